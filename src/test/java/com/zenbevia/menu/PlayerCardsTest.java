/*
 * Tests PlayerCards on hands built from short names such as "h4": the first character is the suit
 * and the rest is the rank, with 12, 13 and 14 as queen, king and ace. It checks the follow-suit
 * rule of isValid, the card that getValidCard picks, the discard order of getRidOfHighCard and the
 * descending order of sortCards.
 */
package com.zenbevia.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PlayerCardsTest {

	static Card card(String card) {
		// Every test card is given to player 1.
		return new Card(card.substring(1), card.charAt(0), 1);
	}

	static PlayerCards hand(String... cards) {
		PlayerCards hand = new PlayerCards();
		for (String card : cards) {
			hand.AddCard(card(card));
		}
		return hand;
	}

	static String name(Card card) {
		return card.type + "" + card.numVal;
	}

	static List<Card> table(Card... cards) {
		return new ArrayList<Card>(List.of(cards));
	}

	@Test
	public void anotherSuitIsValidOnlyOnceTheLeadSuitIsGone() {
		// One heart and twelve spades, so the heart is the only legal reply to a heart lead.
		PlayerCards hand = hand("h4", "s2", "s3", "s4", "s5", "s6", "s7", "s8", "s9", "s10", "s11", "s12", "s13");
		Card lead = card("h10");
		Card spade = hand.spadiList.get(0);
		Card heart = hand.heartList.get(0);
		assertFalse(hand.isValid(lead, spade));
		assertTrue(hand.isValid(lead, heart));
		// Burning the only heart leaves the hand void in hearts, so spades become legal.
		heart.isBurned = true;
		assertTrue(hand.isValid(lead, spade));
	}

	@Test
	public void validCardFollowsSuitOrDiscardsAHighCardWhenVoid() {
		Card lead = card("h10");
		// Twenty runs, each of which must follow with a heart while the hand holds one.
		for (int i = 0; i < 20; i++) {
			assertEquals('h', hand("h4", "h6", "s12", "d14").getValidCard("p1", lead, table(lead)).type);
		}
		// Void in hearts, the discard is the queen of spades, not the ace of clubs.
		assertEquals("s12", name(hand("s12", "c14", "d3").getValidCard("p1", lead, table(lead))));
		// Following a king with the queen of the suit in hand drops the queen.
		Card king = card("s13");
		assertEquals("s12", name(hand("s12", "s3", "s5").getValidCard("p2", king, table(king))));
	}

	@Test
	public void highCardsGoInTheirDiscardOrder() {
		PlayerCards hand = hand("c13", "s13", "d13", "c14", "s14", "d14", "h14", "c12", "s12", "h12", "d12", "h13");
		String[] order = {"h13", "d12", "h12", "s12", "c12", "h14", "d14", "s14", "c14", "d13", "s13", "c13"};
		for (String expected : order) {
			Card discard = hand.getRidOfHighCard();
			assertEquals(expected, name(discard));
			// Passing the discard to updateCardsMatrix keeps the next call from returning it
			// again; once all twelve are gone the call returns null.
			hand.updateCardsMatrix(discard, null, null, null);
		}
		assertEquals(null, hand.getRidOfHighCard());
		// The ace of hearts goes first when the king of hearts was never held or seen.
		assertEquals("h14", name(hand("d12", "h14").getRidOfHighCard()));
	}

	@Test
	public void sortPutsTheHighestRankFirst() {
		List<Card> cards = table(card("d5"), card("d12"), card("d9"), card("d2"), card("d14"));
		List<Card> sorted = new PlayerCards().sortCards(cards);
		String names = "";
		for (Card card : sorted) {
			names += name(card) + " ";
		}
		assertEquals("d14 d12 d9 d5 d2 ", names);
	}
}
