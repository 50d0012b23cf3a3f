/*
 * Draws 52 times from one RandomCard and checks that each string is a suit letter from "chsd"
 * followed by a rank from 2 to 14, and that no card repeats.
 */
package com.zenbevia.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class RandomCardTest {

	@Test
	public void drawsTheFiftyTwoCardsEachOnce() {
		RandomCard deck = new RandomCard();
		Set<String> drawn = new HashSet<String>();
		for (int i = 0; i < 52; i++) {
			String card = deck.getRandom();
			assertTrue(card, "chsd".indexOf(card.charAt(0)) >= 0);
			int rank = Integer.parseInt(card.substring(1));
			assertTrue(card, rank >= 2 && rank <= 14);
			drawn.add(card);
		}
		assertEquals(52, drawn.size());
	}
}
