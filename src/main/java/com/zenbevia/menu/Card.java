/*
 * Represents one playing card, from its rank, suit and value as a scored card through to how it is
 * drawn on the table. The constructor reads a numeric rank string, relabels ranks 11 to 14 as J,
 * Q, K and A, and picks a face drawable from the suit character. getWeight turns the card into
 * points for a player's total. The draw methods paint the card onto a Canvas and store the
 * top-left corner, which cardClicked and removeCard read later. The table-drawing methods set
 * isBurned, and after that drawCard and drawP2Card paint nothing.
 */
package com.zenbevia.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

public class Card {
	/**
	 * Top-left corner of the most recent draw; cardClicked and removeCard use it, so before the
	 * first draw they refer to the origin.
	 */
	int x = 0;
	int y = 0;
	String name;
	char type;
	int numVal;
	/**
	 * Face drawable id chosen by the setImage methods; it stays 0 if the rank or suit matched no
	 * branch.
	 */
	int img;
	Canvas canvas;
	Context context;
	/**
	 * Static sizes are read once, when the Card class is first initialized, so later changes to
	 * Trex.density do not resize cards. At a factor of 1 a card is 30 wide and 45 tall.
	 */
	static int cTall = (int) (45 * Trex.density);
	static int cWidth = (int) (30 * Trex.density);
	/**
	 * Set by drawOnTable, drawOnTableXY and drawOnTableP3; once true, drawCard and drawP2Card skip
	 * painting.
	 */
	boolean isBurned = false;
	boolean isTouched = false;
	/**
	 * When true, getWeight doubles the queen bonus and the king-of-hearts bonus.
	 */
	boolean isDoubled = false;
	int bgImg;
	// Index of the player holding this card (0 - 3)
	int player = 0;

	public Card(String s, char t, int pl) {
		name = s;
		// numVal is parsed before name is relabelled, so "12" keeps numVal 12 while name becomes
		// "Q". Text that is not a number throws NumberFormatException.
		numVal = Integer.valueOf(name.trim());
		type = t;
		player = pl;
		// -------------------
		if (name.trim().compareTo("11") == 0)
			name = "J";
		if (name.trim().compareTo("12") == 0)
			name = "Q";
		if (name.trim().compareTo("13") == 0)
			name = "K";
		if (name.trim().compareTo("14") == 0)
			name = "A";
		// -------------------
		if (type == 'd') {
			setImageD();
		}
		// The suit checks are independent; a type other than d, c, h or s calls no setter and
		// leaves img at 0.
		if (type == 'c') {
			setImageC();
		}
		if (type == 'h') {
			setImageH();
		}
		if (type == 's') {
			setImageS();
		}
	}

	/**
	 * Each setter maps ranks 2 to 14 onto that suit's drawable; any other rank leaves img
	 * unchanged.
	 */
	public void setImageD() {
		if (numVal == 2) {
			img = R.drawable.d2;
		} else if (numVal == 3) {
			img = R.drawable.d3;
		} else if (numVal == 4) {
			img = R.drawable.d4;
		} else if (numVal == 5) {
			img = R.drawable.d5;
		} else if (numVal == 6) {
			img = R.drawable.d6;
		} else if (numVal == 7) {
			img = R.drawable.d7;
		} else if (numVal == 8) {
			img = R.drawable.d8;
		} else if (numVal == 9) {
			img = R.drawable.d9;
		} else if (numVal == 10) {
			img = R.drawable.d10;
		} else if (numVal == 11) {
			img = R.drawable.d11;
		} else if (numVal == 12) {
			img = R.drawable.d12;
		} else if (numVal == 13) {
			img = R.drawable.d13;
		} else if (numVal == 14) {
			img = R.drawable.d14;
		}
	}

	public void setImageH() {
		if (numVal == 2) {
			img = R.drawable.h2;
		} else if (numVal == 3) {
			img = R.drawable.h3;
		} else if (numVal == 4) {
			img = R.drawable.h4;
		} else if (numVal == 5) {
			img = R.drawable.h5;
		} else if (numVal == 6) {
			img = R.drawable.h6;
		} else if (numVal == 7) {
			img = R.drawable.h7;
		} else if (numVal == 8) {
			img = R.drawable.h8;
		} else if (numVal == 9) {
			img = R.drawable.h9;
		} else if (numVal == 10) {
			img = R.drawable.h10;
		} else if (numVal == 11) {
			img = R.drawable.h11;
		} else if (numVal == 12) {
			img = R.drawable.h12;
		} else if (numVal == 13) {
			img = R.drawable.h13;
		} else if (numVal == 14) {
			img = R.drawable.h14;
		}
	}

	public void setImageC() {
		if (numVal == 2) {
			img = R.drawable.c2;
		} else if (numVal == 3) {
			img = R.drawable.c3;
		} else if (numVal == 4) {
			img = R.drawable.c4;
		} else if (numVal == 5) {
			img = R.drawable.c5;
		} else if (numVal == 6) {
			img = R.drawable.c6;
		} else if (numVal == 7) {
			img = R.drawable.c7;
		} else if (numVal == 8) {
			img = R.drawable.c8;
		} else if (numVal == 9) {
			img = R.drawable.c9;
		} else if (numVal == 10) {
			img = R.drawable.c10;
		} else if (numVal == 11) {
			img = R.drawable.c11;
		} else if (numVal == 12) {
			img = R.drawable.c12;
		} else if (numVal == 13) {
			img = R.drawable.c13;
		} else if (numVal == 14) {
			img = R.drawable.c14;
		}
	}

	public void setImageS() {
		if (numVal == 2) {
			img = R.drawable.s2;
		} else if (numVal == 3) {
			img = R.drawable.s3;
		} else if (numVal == 4) {
			img = R.drawable.s4;
		} else if (numVal == 5) {
			img = R.drawable.s5;
		} else if (numVal == 6) {
			img = R.drawable.s6;
		} else if (numVal == 7) {
			img = R.drawable.s7;
		} else if (numVal == 8) {
			img = R.drawable.s8;
		} else if (numVal == 9) {
			img = R.drawable.s9;
		} else if (numVal == 10) {
			img = R.drawable.s10;
		} else if (numVal == 11) {
			img = R.drawable.s11;
		} else if (numVal == 12) {
			img = R.drawable.s12;
		} else if (numVal == 13) {
			img = R.drawable.s13;
		} else if (numVal == 14) {
			img = R.drawable.s14;
		}
	}

	/**
	 * Every card is worth a base of 3.75, and diamonds add 10. Any queen adds 25 (50 when
	 * doubled), and the king of hearts adds 75 (150 when doubled). For example, the queen of
	 * diamonds scores 3.75 + 10 + 25 = 38.75, and a doubled king of hearts scores 3.75 + 150 =
	 * 153.75.
	 */
	public double getWeight() {
		double weight = 3.75;
		if (type == 'd') {
			weight += 10;
		}
		if (numVal == 12) {
			weight += isDoubled ? 50 : 25;
		}
		if (numVal == 13 && type == 'h') {
			weight += isDoubled ? 150 : 75;
		}
		return weight;
	}

	/**
	 * The position is stored even when the card is burned, so cardClicked still tests the new
	 * spot. A sandy rounded rectangle 2 pixels larger on each side is drawn first and forms a
	 * border under the bitmap.
	 */
	public void drawCard(int x, int y, Canvas field, Context context) {
		this.x = x;
		this.y = y;
		if (!isBurned) {
			RectF bkg = new RectF(x - 2, y - 2, this.x + cWidth + 2, this.y
					+ cTall + 2);
			Paint paint = new Paint();
			paint.setColor(Color.rgb(222, 184, 135)); // sandy color
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			field.drawRoundRect(bkg, 3, 3, paint);
			// ---------------------------
			paint.setColor(Color.BLACK);
			Resources res = context.getResources();
			Bitmap source = BitmapFactory.decodeResource(res, img);
			Bitmap resizedbitmap = Bitmap.createScaledBitmap(source, cWidth,
					cTall, true);
			field.drawBitmap(resizedbitmap, x, y, null);
		}
	}

	/**
	 * Paints black over the card area recorded by the last draw, x to x+cWidth and y to y+cTall.
	 */
	public void removeCard(Canvas field, Context context) {
		RectF bkg = new RectF(x, y, x + cWidth, y + cTall);
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		field.drawRoundRect(bkg, 3, 3, paint);
	}

	/**
	 * Bounds are inclusive on all four edges and always use the cWidth by cTall size, whatever
	 * size the last draw used.
	 */
	public boolean cardClicked(float x1, float y1) {
		if ((x1 >= x && x1 <= x + cWidth)
				&& (y1 >= y && y1 <= y + cTall))
			return true;
		else
			return false;
	}

	/**
	 * The anchor depends on player. Each pos step then moves the card 5 pixels right and each
	 * maxPos step moves it 5 pixels down. For example, on an 800 by 480 canvas with cWidth 30,
	 * player 0 anchors at x = 400 - 15 = 385, y = 240; with pos 2 and maxPos 1 it lands at 395,
	 * 245. A player outside 0 to 3 keeps the previous x and y. The card is marked burned
	 * afterwards.
	 */
	public void drawOnTable(Canvas field, Context context, int pos, int maxPos) {
		int wdt = field.getWidth(); // Get width and height
		int hgt = field.getHeight();
		// ---------------------------
		// Position depends on the player who played the card
		// ----------------------------
		if (player == 0) {
			x = (wdt / 2 - cWidth / 2);
			y = (hgt / 2);
		} else if (player == 1) {
			x = (wdt / 2 + cWidth);
			y = (hgt / 3 + hgt / 12);
		} else if (player == 2) {
			x = (wdt / 2 - cWidth / 2);
			y = (hgt / 3);
		} else if (player == 3) {
			x = (wdt / 2 - (2 * cWidth));
			y = (hgt / 3 + hgt / 12);
		}
		// ---------------------------------
		// Card position relative to others
		// ---------------------------------
		x = x + pos * 5;
		y = y + maxPos * 5;
		// ---------------------------------
		RectF bkg = new RectF(x - 2, y - 2, x + cWidth + 2, y + cTall + 2);
		Paint paint = new Paint();
		paint.setColor(Color.rgb(222, 184, 135)); // sandy color
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		field.drawRoundRect(bkg, 3, 3, paint);
		// ---------------------------
		paint.setColor(Color.BLACK);
		Resources res = context.getResources();
		Bitmap source = BitmapFactory.decodeResource(res, img);
		Bitmap resizedbitmap = Bitmap.createScaledBitmap(source, cWidth,
				cTall, true);
		field.drawBitmap(resizedbitmap, x, y, null);
		// ----------------------------
		isBurned = true;
	}

	/**
	 * Draws the card at 80% size, so a 30 by 45 card becomes 24 by 36 under a 1-pixel border with
	 * rounder corners. The stored x and y still feed the full-size hit test.
	 */
	public void drawOnTableXY(Canvas field, Context context, int x, int y) {
		// Draw in x and y
		this.x = x;
		this.y = y;
		RectF bkg = new RectF(x - 1, y - 1, this.x + (int) (0.8 * cWidth) + 1,
				this.y + (int) (0.8 * cTall) + 1);
		Paint paint = new Paint();
		paint.setColor(Color.rgb(222, 184, 135)); 
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		field.drawRoundRect(bkg, 5, 5, paint);
		// ---------------------------
		paint.setColor(Color.BLACK);
		Resources res = context.getResources();
		Bitmap source = BitmapFactory.decodeResource(res, img);
		Bitmap resizedbitmap = Bitmap.createScaledBitmap(source,
				(int) (0.8 * cWidth), (int) (0.8 * cTall), true);
		field.drawBitmap(resizedbitmap, x, y, null);
		// ----------------------------
		isBurned = true;
	}

	/**
	 * Uses the same anchor as player 3 in drawOnTable but with no pos or maxPos offset and a white
	 * border, then marks the card burned.
	 */
	public void drawOnTableP3(Canvas field, Context context) {
		// Drawing third player's side on the table
		// ----------------------------
		int wdt = field.getWidth(); // Get width and height
		int hgt = field.getHeight();
		// ----------------------------
		x = (wdt / 2 - (2 * cWidth));
		y = (hgt / 3 + hgt / 12);
		// ----------------------------
		RectF bkg = new RectF(x - 1, y - 1, x + cWidth + 2, y + cTall + 2);
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		field.drawRoundRect(bkg, 3, 3, paint);
		// ---------------------------
		paint.setColor(Color.BLACK);
		Resources res = context.getResources();
		Bitmap source = BitmapFactory.decodeResource(res, img);
		Bitmap resizedbitmap = Bitmap.createScaledBitmap(source, cWidth,
				cTall, true);
		field.drawBitmap(resizedbitmap, x, y, null);
		// ----------------------------
		isBurned = true;
	}

	/**
	 * Draws the face-down image for a hand that is not shown face up. The position is stored even
	 * when the card is burned, but nothing is drawn then.
	 */
	public void drawP2Card(int x, int y, Canvas field, Context context) {
		// ---------------------------
		// Drawing back of card to view it at second player
		// ---------------------------
		this.x = x;
		this.y = y;
		if (!isBurned) {
			bgImg = R.drawable.cbg;
			RectF bkg = new RectF(x - 1, y - 1, this.x + cWidth + 1, this.y
					+ cTall + 1);
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			field.drawRoundRect(bkg, 3, 3, paint);
			// ---------------------------
			Resources res = context.getResources();
			Bitmap source = BitmapFactory.decodeResource(res, bgImg);
			Bitmap resizedbitmap = Bitmap.createScaledBitmap(source, cWidth,
					cTall, true);
			field.drawBitmap(resizedbitmap, x, y, null);
		}
	}

	/**
	 * Swaps width and height so the back lies sideways, cTall wide and cWidth tall. It does not
	 * check isBurned.
	 */
	public void drawP3Card(int x, int y, Canvas field, Context context) {
		// ---------------------------
		// Drawing back of card to view it at third player
		// ---------------------------
		this.x = x;
		this.y = y;
		bgImg = R.drawable.cbg2;
		RectF bkg = new RectF(x - 1, y - 1, this.x + cTall + 1, this.y + cWidth
				+ 1);
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		field.drawRoundRect(bkg, 3, 3, paint);
		Resources res = context.getResources();
		Bitmap source = BitmapFactory.decodeResource(res, bgImg);
		Bitmap resizedbitmap = Bitmap.createScaledBitmap(source, cTall, cWidth,
				true);
		field.drawBitmap(resizedbitmap, x, y, null);
	}

}
