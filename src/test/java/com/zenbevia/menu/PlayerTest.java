/*
 * Checks Player: hasSevenHeart depends on the suit of the seven in the hand, and
 * calculatePlayerTotal sums getWeight over every card passed to addEatenCards, giving 0 before
 * anything has been eaten.
 */
package com.zenbevia.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayerTest {

	/** A full hand of thirteen hearts, but the seven is of the suit given. */
	static Player holding(char sevenOf) {
		PlayerCards hand = new PlayerCards();
		for (int rank = 2; rank <= 14; rank++) {
			// Rank 7 takes the given suit and every other rank is a heart.
			hand.AddCard(new Card("" + rank, rank == 7 ? sevenOf : 'h', 0));
		}
		Player player = new Player("You", "p");
		player.setPlayerCards(hand);
		return player;
	}

	@Test
	public void onlyTheSevenOfHeartsOwnsTheFirstKingdom() {
		assertTrue(holding('h').hasSevenHeart());
		assertFalse(holding('d').hasSevenHeart());
	}

	@Test
	public void totalSumsTheWeightsOfEveryEatenCard() {
		Player player = new Player("You", "p");
		assertEquals(0, player.calculatePlayerTotal(), 0);
		player.addEatenCards(new Card("2", 's', 0), new Card("12", 'd', 1), new Card("13", 'h', 2), new Card("4", 'c', 3));
		player.addEatenCards(new Card("3", 's', 0), new Card("5", 's', 1), new Card("6", 's', 2), new Card("7", 's', 3));
		// 3.75 + 38.75 + 78.75 + 3.75 for the first trick plus 15 for four plain spades gives 140.
		assertEquals(3.75 + 38.75 + 78.75 + 3.75 + 4 * 3.75, player.calculatePlayerTotal(), 0);
	}
}
