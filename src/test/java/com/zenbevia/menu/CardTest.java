/*
 * Checks Card.getWeight against fixed values: a 3.75 base, plus 10 for a diamond, 25 for a queen
 * and 75 for the king of hearts, with isDoubled doubling the queen's and king's extra, e.g.
 * doubled king 3.75 + 150.
 */
package com.zenbevia.menu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CardTest {

	@Test
	public void weightAddsDiamondsQueensAndTheKingOfHeartsToTheBase() {
		assertEquals(3.75, new Card("13", 's', 0).getWeight(), 0);
		assertEquals(13.75, new Card("5", 'd', 0).getWeight(), 0);
		assertEquals(28.75, new Card("12", 'c', 0).getWeight(), 0);
		assertEquals(38.75, new Card("12", 'd', 0).getWeight(), 0);
		assertEquals(78.75, new Card("13", 'h', 0).getWeight(), 0);
		Card queen = new Card("12", 'h', 0);
		queen.isDoubled = true;
		assertEquals(53.75, queen.getWeight(), 0);
		Card king = new Card("13", 'h', 0);
		king.isDoubled = true;
		assertEquals(153.75, king.getWeight(), 0);
	}
}
