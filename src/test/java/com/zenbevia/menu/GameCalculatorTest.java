package com.zenbevia.menu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameCalculatorTest {
	GameCalculator calculator = new GameCalculator();

	@Test
	public void onlyTheLeadSuitWinsAndTheHighestRankTakesIt() {
		// p1 leads hearts: p's ace of spades is off suit, p2's nine is the highest heart.
		assertEquals("p2", calculator.getOwner("p1", new Card("14", 's', 0), new Card("5", 'h', 1),
				new Card("9", 'h', 2), new Card("3", 'h', 3)));
		// Nobody beats p3's ten of diamonds in its suit.
		assertEquals("p3", calculator.getOwner("p3", new Card("13", 'c', 0), new Card("4", 'd', 1),
				new Card("14", 'c', 2), new Card("10", 'd', 3)));
	}

	@Test
	public void seatZeroIsNamedP() {
		assertEquals("p", calculator.getOwner("p3", new Card("12", 'c', 0), new Card("14", 'd', 1),
				new Card("2", 'c', 2), new Card("4", 'c', 3)));
		assertEquals("p", calculator.getOwner("p", new Card("10", 's', 0), new Card("9", 's', 1),
				new Card("14", 'h', 2), new Card("2", 's', 3)));
	}
}
