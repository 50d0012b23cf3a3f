/*
 * Keeps one player's names, hand and the cards won from tricks. setPlayerCards must be called
 * before hasSevenHeart, which reads the hand. addEatenCards adds four cards at a time, and
 * calculatePlayerTotal sums their getWeight values.
 */
package com.zenbevia.menu;

import java.util.ArrayList;
import java.util.List;

public class Player {
	public String name;
	public String shortName;
	public PlayerCards playerCards;
	public List<Card> eatenCards = new ArrayList<Card>();
	// ------------------------------
	int total;

	public Player(String inName, String shortName) {
		name = inName;
		this.shortName = shortName;
		total = 0;
	}

	public void setPlayerCards(PlayerCards pc) {
		playerCards = pc;
	}

	/**
	 * playerCards must already be set, or this dereferences null; it returns on the first seven of
	 * hearts found.
	 */
	public boolean hasSevenHeart() {
		Card[] cards = playerCards.getAllCardsList();

		for (int i = 0; i < cards.length; i++) {
			if (cards[i].numVal == 7 && cards[i].type == 'h')
				return true;
		}

		return false;
	}

	/**
	 * The local total shadows the field, which stays 0. For example, a trick holding the queen of
	 * spades and three clubs scores 28.75 + 3 × 3.75 = 40.
	 */
	public double calculatePlayerTotal() {
		double total = 0;
		if (eatenCards.size() > 0) {
			for (int i = 0; i < eatenCards.size(); i++) {
				total += eatenCards.get(i).getWeight();
			}
		} else {
			total = 0;
		}
		return total;
	}

	/**
	 * Appends in argument order without checking for duplicates.
	 */
	public void addEatenCards(Card a, Card b, Card c, Card d) {
		eatenCards.add(a);
		eatenCards.add(b);
		eatenCards.add(c);
		eatenCards.add(d);
	}
}
