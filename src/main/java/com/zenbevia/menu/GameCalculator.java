package com.zenbevia.menu;

/**
 * Works out who takes a trick of four cards.
 */
public class GameCalculator {
	String roundOwner;
	Card[] cardsOnTable;

	/**
	 * s names the leader: "p" for player 0, or "p1" to "p3". Only cards of the leader's suit can
	 * win, and the highest numVal wins. Any other s is returned unchanged. All four cards must be
	 * non-null.
	 */
	public String getOwner(String s, Card c0, Card c1, Card c2, Card c3) {
		String owner = s;
		// get the cards on the round
		roundOwner = s;
		cardsOnTable = new Card[4];
		cardsOnTable[0] = c0;
		cardsOnTable[1] = c1;
		cardsOnTable[2] = c2;
		cardsOnTable[3] = c3;
		// Test if one of the cards is greater in number than p0 //
		int biggestNum;
		if (s.compareTo("p") == 0) {
			biggestNum = cardsOnTable[0].numVal;
			for (int i = 1; i < cardsOnTable.length; i++) {
				if (cardsOnTable[i].type == cardsOnTable[0].type) {
					if (cardsOnTable[i].numVal > biggestNum) {
						biggestNum = cardsOnTable[i].numVal;
						owner = "p" + i;
					}
				}
			}
		}
		// Test if one of the cards is greater in number than p1 //
		// ---------------------------------------------------------- //
		if (s.compareTo("p1") == 0) {
			biggestNum = cardsOnTable[1].numVal;
			for (int i = 0; i < cardsOnTable.length; i++) {
				if (cardsOnTable[i].type == cardsOnTable[1].type) {// test the
																	// type of
																	// the tested
																	// card
					if (cardsOnTable[i].numVal > biggestNum) {
						biggestNum = cardsOnTable[i].numVal;
						owner = "p" + i;
					}
				}
			}
		}
		// Test if one of the cards is greater in number than p2 //
		// ---------------------------------------------------------- //
		if (s.compareTo("p2") == 0) {
			biggestNum = cardsOnTable[2].numVal;
			for (int i = 0; i < cardsOnTable.length; i++) {
				if (cardsOnTable[i].type == cardsOnTable[2].type) {// test the
																	// type of
																	// the tested
																	// card
					if (cardsOnTable[i].numVal > biggestNum) {
						biggestNum = cardsOnTable[i].numVal;
						owner = "p" + i;
					}
				}
			}
		}
		// Test if one of the cards is greater in number than p3 //
		// ---------------------------------------------------------- //
		if (s.compareTo("p3") == 0) {
			biggestNum = cardsOnTable[3].numVal;
			for (int i = 0; i < cardsOnTable.length; i++) {
				if (cardsOnTable[i].type == cardsOnTable[3].type) {// test the
																	// type of
																	// the tested
																	// card
					if (cardsOnTable[i].numVal > biggestNum) {
						biggestNum = cardsOnTable[i].numVal;
						owner = "p" + i;
					}
				}
			}
		}
		// Player 0 is always reported as "p", never "p0".
		if (owner.compareTo("p0") == 0) {
			owner = "p";
		}
		return owner;
	}
}
