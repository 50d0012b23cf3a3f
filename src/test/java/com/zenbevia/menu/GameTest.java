/*
 * Drives a Trex activity and its GameController under Robolectric. start stores the settings and
 * then builds the activity, tap and playTrick send touches to the game view, and waitFor polls
 * game fields until the computer seats have acted. The helpers index seats 0 to 3 as p, p1, p2 and
 * p3, so table(), players() and hands() must keep the SEATS order. Tests read and write
 * GameController fields directly, such as tmpC and kingdomCounter, to jump to the end of a
 * kingdom.
 */
package com.zenbevia.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the game as a device does: the view is drawn after each step and the main looper idled,
 * while the computer players' delays run on AsyncTask's own thread. Each test ends with no task
 * in flight.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Seat names in seat order; indexOf on this list turns a roundOwner or currentKingdom string
	 * into an array index, e.g. "p2" gives 2.
	 */
	static final String[] SEATS = {"p", "p1", "p2", "p3"};
	Trex trex;
	GameController game;
	/**
	 * Offscreen 800x480 bitmap that frame() draws the game into, so the drawing code runs after
	 * each start, tap and poll.
	 */
	Canvas canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));

	void start(boolean soundOff, boolean blackTable) {
		// Preferences are written before the activity is built, and the first test checks how the
		// game reads them at start: a true "sound" gives gameSound false, a true "graphics" gives
		// gameGreen false, and a true "speed" gives a gameSpeed of 0.5.
		RuntimeEnvironment.getApplication().getSharedPreferences(MenuActivity.PREFS_NAME, 0).edit()
				.putBoolean("sound", soundOff).putBoolean("graphics", blackTable).putBoolean("speed", true).commit();
		trex = Robolectric.buildActivity(Trex.class, new Intent(RuntimeEnvironment.getApplication(), Trex.class))
				.setup().get();
		game = trex.complexGame;
		frame();
	}

	void frame() {
		shadowOf(Looper.getMainLooper()).idle();
		game.draw(canvas);
	}

	void waitFor(BooleanSupplier done) throws InterruptedException {
		// Allows 30 seconds of wall time; each pass sleeps 20 ms, then idles the looper and
		// redraws so that posted work can take effect.
		long end = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			assertTrue("the game stalled", System.currentTimeMillis() < end);
			Thread.sleep(20);
			frame();
		}
	}

	boolean humanTurn() {
		// The human may act when pShoudPlay is set and either he leads the trick or p3c is set.
		return game.pShoudPlay && (game.roundOwner.equals("p") || game.p3c);
	}

	void tap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		// A down followed by an up at the same point and time makes one tap; frame() then lets the
		// game react to it.
		game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		frame();
	}

	void tap(Card card) {
		// Aims at the card's centre, using its x and y and the shared Card.cWidth and cTall sizes.
		tap(card.x + Card.cWidth / 2, card.y + Card.cTall / 2);
	}

	Card[] table() {
		return new Card[] {game.pcOnTable, game.pc1OnTable, game.pc2OnTable, game.pc3OnTable};
	}

	Player[] players() {
		return new Player[] {game.p, game.p1, game.p2, game.p3};
	}

	PlayerCards[] hands() {
		return new PlayerCards[] {game.pc, game.pc1, game.pc2, game.pc3};
	}

	/** Every seat holds 13 unplayed cards of its own, 52 different in all. */
	void assertFreshDeal() {
		Set<String> dealt = new HashSet<String>();
		for (int seat = 0; seat < 4; seat++) {
			Card[] hand = hands()[seat].GetNotBurned();
			assertEquals(13, hand.length);
			for (Card card : hand) {
				// Each card records the seat that holds it.
				assertEquals(seat, card.player);
				dealt.add(card.type + "" + card.numVal);
			}
		}
		// 52 distinct suit-and-rank keys over four 13-card hands means that no card was dealt
		// twice.
		assertEquals(52, dealt.size());
	}

	/**
	 * Waits for the human's turn and plays one trick. When he follows, holding the lead suit and
	 * another, the off-suit card is tapped first and must be refused. Returns the trick's four
	 * cards, by seat, once the winner has eaten them; element 4 is the lead card.
	 */
	Card[] playTrick() throws InterruptedException {
		waitFor(this::humanTurn);
		Card[] hand = game.pc.GetNotBurned();
		// By default the human plays the last of his unplayed cards.
		Card pick = hand[hand.length - 1];
		if (!game.roundOwner.equals("p")) {
			// When another seat leads, the lead card is read from that seat's table slot.
			Card lead = table()[List.of(SEATS).indexOf(game.roundOwner)];
			List<Card> follow = game.pc.getNotBurnedOfType(lead.type);
			// The refusal check needs both the lead suit and another suit in hand: with no card of
			// the lead suit any card is legal, and with only that suit there is no off-suit card
			// to tap.
			if (!follow.isEmpty() && follow.size() < hand.length) {
				for (Card card : hand) {
					if (card.type != lead.type) {
						tap(card);
						// A refused tap leaves the human's table slot empty and the card unburned.
						assertEquals(null, game.pcOnTable);
						assertFalse(card.isBurned);
						break;
					}
				}
				// The last card of the lead suit is played instead.
				pick = follow.get(follow.size() - 1);
			}
		}
		// Saved before the tap because roundOwner moves to the trick's winner once the trick is
		// eaten.
		String leader = game.roundOwner;
		tap(pick);
		assertEquals(pick, game.pcOnTable);
		Card[] trick = table();
		Card lead = trick[List.of(SEATS).indexOf(leader)];
		// Every seat must have a card on the table by now, or the loop fails; seat 0 is skipped
		// because the game already refused the human's off-suit tap.
		for (int seat = 1; seat < 4; seat++) {
			assertTrue("seat " + seat + " must follow suit", trick[seat].type == lead.type
					|| hands()[seat].getNotBurnedOfType(lead.type).isEmpty());
		}
		// The trick is over once the human's table slot has been cleared.
		waitFor(() -> game.pcOnTable == null);
		return new Card[] {trick[0], trick[1], trick[2], trick[3], lead};
	}

	static int winner(Card[] trick) {
		// The highest numVal in the lead suit (element 4) wins and off-suit cards never count,
		// e.g. a heart lead with s14, h5, h9 and h3 goes to the h9 seat.
		int best = -1;
		for (int seat = 0; seat < 4; seat++) {
			if (trick[seat].type == trick[4].type && (best < 0 || trick[seat].numVal > trick[best].numVal)) {
				best = seat;
			}
		}
		return best;
	}

	@Test
	public void gameStartDealsAndAppliesTheStoredSettings() throws InterruptedException {
		start(true, true);
		assertFreshDeal();
		for (int seat = 0; seat < 4; seat++) {
			// Only the holder of the seven of hearts owns the first kingdom.
			assertEquals(players()[seat].hasSevenHeart(), game.currentKingdom.equals(SEATS[seat]));
		}
		assertFalse(game.gameSound);
		assertFalse(game.gameGreen);
		assertEquals(0.5, game.gameSpeed, 0);
		playTrick();
		// With sound off, neither sound resource may have been played during the trick.
		assertFalse(shadowOf(GameController.sounds).wasResourcePlayed(R.drawable.sound));
		assertFalse(shadowOf(GameController.sounds).wasResourcePlayed(R.drawable.sound2));
		waitFor(this::humanTurn);
	}

	@Test
	public void theWinnerEatsTheTrickAndLeadsTheNext() throws InterruptedException {
		start(false, false);
		assertTrue(game.gameGreen);
		for (int i = 0; i < 3; i++) {
			Card[] trick = playTrick();
			int winner = winner(trick);
			List<Card> eaten = players()[winner].eatenCards;
			// The winner's last four eaten cards are this trick's cards in seat order.
			assertEquals(List.of(trick[0], trick[1], trick[2], trick[3]), eaten.subList(eaten.size() - 4, eaten.size()));
			assertEquals(SEATS[winner], game.roundOwner);
			// tmpC counts the tricks played in the current kingdom.
			assertEquals(i + 1, game.tmpC);
		}
		assertTrue(shadowOf(GameController.sounds).wasResourcePlayed(R.drawable.sound));
		assertTrue(shadowOf(GameController.sounds).wasResourcePlayed(R.drawable.sound2));
		waitFor(this::humanTurn);
	}

	@Test
	public void kingdomsAreScoredPassOnAndTheFinalTableEndsTheGame() throws InterruptedException {
		start(true, false);
		String oldKingdom = game.currentKingdom;
		PlayerCards oldHand = game.pc;
		// With tmpC at 12, the next trick is the thirteenth, which ends the kingdom and scores it.
		game.tmpC = 12;
		Card[] trick = playTrick();
		int winner = winner(trick);
		double weight = 0;
		for (int seat = 0; seat < 4; seat++) {
			weight += trick[seat].getWeight();
		}
		for (int seat = 0; seat < 4; seat++) {
			// Only the winner scores in row 0, as the negated integer part of the summed weights,
			// e.g. weights 3.75, 13.75, 3.75 and 3.75 give -25.
			assertEquals(seat == winner ? -(int) weight : 0, game.scoreArr[0][seat]);
		}
		assertEquals(1, game.kingdomCounter);
		// The kingdom passes to the next seat and wraps from p3 back to p.
		assertEquals(SEATS[(List.of(SEATS).indexOf(oldKingdom) + 1) % 4], game.currentKingdom);
		// The new deal replaces the human's hand object.
		assertNotSame(oldHand, game.pc);
		assertFreshDeal();

		// Counter 3 with tmpC 12 makes this trick end the fourth and last kingdom.
		game.kingdomCounter = 3;
		game.tmpC = 12;
		playTrick();
		Dialog table = ShadowDialog.getLatestDialog();
		assertTrue(table.isShowing());
		assertTrue(shadowOf(table).getTitle().toString().contains("Final Score"));
		// Row 3 of scoreArr holds p's calculatePlayerTotal, negated and truncated.
		assertEquals(-(int) game.p.calculatePlayerTotal(), game.scoreArr[3][0]);
		assertFalse(trex.isFinishing());
		// A click on the final table's title finishes the game activity.
		table.findViewById(android.R.id.title).performClick();
		assertTrue(trex.isFinishing());
	}

	@Test
	public void aTapOnScoreOpensTheTableAndItsTitleOrBackClosesIt() throws InterruptedException {
		start(true, false);
		// A tap near the top-left corner opens the score table.
		tap(10, 10);
		Dialog table = ShadowDialog.getLatestDialog();
		assertTrue(table.isShowing());
		assertTrue(GameController.showScoreTable);
		// Five rows: a header of player names after a leading cell, then one row per kingdom whose
		// first cell is its number, so the fifth row starts with "4".
		ViewGroup rows = (ViewGroup) ((ViewGroup) table.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(5, rows.getChildCount());
		ViewGroup names = (ViewGroup) rows.getChildAt(0);
		for (int seat = 0; seat < 4; seat++) {
			assertEquals(players()[seat].name, ((TextView) names.getChildAt(seat + 1)).getText().toString());
		}
		assertEquals("4", ((TextView) ((ViewGroup) rows.getChildAt(4)).getChildAt(0)).getText().toString());
		// A click on the title and the back key both close the table and clear showScoreTable, and
		// neither finishes the activity.
		table.findViewById(android.R.id.title).performClick();
		assertFalse(table.isShowing());
		assertFalse(GameController.showScoreTable);

		tap(10, 10);
		table = ShadowDialog.getLatestDialog();
		assertTrue(table.isShowing());
		table.onBackPressed();
		frame();
		assertFalse(table.isShowing());
		assertFalse(GameController.showScoreTable);
		assertFalse(trex.isFinishing());
		waitFor(this::humanTurn);
	}
}
