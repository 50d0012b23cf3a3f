/*
 * A custom Android view that runs a four-seat trick-taking card game, with one touch-driven seat
 * ("p") and three computer seats ("p1", "p2", "p3"). The constructor deals 13 cards to each seat
 * and picks the seat holding the seven of hearts as the first kingdom owner. It then reads the
 * stored settings and starts fourKingdomLoop. In a trick, playRound and onTouch choose each seat's
 * card at once, and the waitForPc tasks reveal the computer cards after delays. The last reveal
 * runs nowAllCardsOnTable, then the handleEaten/drawEaten slide animation, then newRound and
 * askForNewRound, which scores the trick and starts the next trick or kingdom. All of these share
 * state through fields (table cards, reveal flags, roundOwner, tmpC, kingdomCounter), and onDraw
 * renders from those fields alone.
 */
package com.zenbevia.menu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class GameController extends View implements View.OnTouchListener {

	/**
	 * Log tag for the touch point logged at the end of onTouch.
	 */
	private static final String TAG = "DrawView";
	float scale;
	int imgKing;
	int imgGreen;
	int imgBg;

	/**
	 * Static pool with room for 10 streams; cardSound plays when a card first appears on the table
	 * and eatSound when a finished trick is collected.
	 */
	public static SoundPool sounds;
	public static int cardSound, eatSound;
	
	/**
	 * Set when a tap opens the score dialog so that further taps don't open a second one;
	 * fourKingdomLoop clears it again.
	 */
	static boolean showScoreTable = false;
	/**
	 * Seat key ("p", "p1", "p2", "p3") whose kingdom is in play; askForNewRound rotates it p -> p1
	 * -> p2 -> p3 -> p when a kingdom ends, and onDraw puts the king icon beside that seat.
	 */
	String currentKingdom; 
	String nextKingdom;
	
	Bitmap photoBitmap;
	Bitmap resizedBg ;
	Point point;
	/**
	 * True only while the touch seat may play; onTouch ignores card taps otherwise.
	 */
	boolean pShoudPlay=false;
	boolean askForNewRound = false;
	boolean endOfRound = false;
	/**
	 * Seat key that led the current trick; it selects the onTouch branch that accepts the human
	 * card and is passed to getOwner to judge the trick.
	 */
	String roundOwner= "";
	/**
	 * Seat index 0-3 that starts the playTrex chain; the waitForPc tasks stop passing the turn
	 * when it comes back to this seat.
	 */
	int roundOwnerInt = 0;
	/**
	 * Number of tricks finished in the current kingdom; askForNewRound ends the kingdom on the
	 * trick that finds it at 12, i.e. the thirteenth, matching 13 cards a hand.
	 */
	int tmpC = 0;
	int counter = 1;
	/**
	 * Reveal flags: a computer card can be chosen before it is shown, and onDraw draws it only
	 * after its waitForPc task sets the flag; onTouch also waits for p3c before the human may
	 * follow.
	 */
	boolean p1c = false;
	boolean p2c = false;
	boolean p3c = false;
	
	boolean newGame = true;

	/**
	 * Rows are kingdoms 0-3 and columns are seats in the order p, p1, p2, p3, matching the names
	 * passed in makeDialog.
	 */
	int scoreArr[][];
	
	/**
	 * Row of scoreArr for the kingdom in play; fillScoreArr writes to it before it is incremented.
	 */
	int kingdomCounter = 0;
	
	/**
	 * 0 runs the trick layout in onDraw and onTouch; any other value runs the suit-list layout.
	 */
	int gameMode = 0;
	/**
	 * Offsets added to every table card in onDraw; handleEaten steps them so the finished trick
	 * slides toward its winner, and askForNewRound resets them to 0.
	 */
	int drawCounterX=0;
	int drawCounterY=0;
	boolean drawP3Eaten = false;
	
	/**
	 * Card each seat has on the table in the current trick, or null when that seat has not played
	 * yet.
	 */
	Card pcOnTable = null;
	Card pc1OnTable = null;
	Card pc2OnTable = null;
	Card pc3OnTable = null;

	/**
	 * Per-card flags that make the card sound play once per card rather than on every redraw;
	 * askForNewRound clears them.
	 */
	boolean pcSound = false;
	boolean pc1Sound = false;
	boolean pc2Sound = false;
	boolean pc3Sound = false;

	boolean isTrexOn;
	
	boolean gameSound =true;
	boolean gameGreen = false;
	/**
	 * Multiplies the computer-play delays; at 0.5 a 2000 ms reveal happens after 1000 ms.
	 */
	double gameSpeed = 1.0 ;
	
	Player p = new Player("You","p");
	Player p1 = new Player("Mamdoh","p1");
	Player p2 = new Player("Hamoda","p2");
	Player p3 = new Player("Khaled","p3");

	/**
	 * Suit tables for the non-zero game mode, indexed directly by a card's numVal; size 15 lets
	 * values 2-14 be used as indexes, which onDraw walks from 14 down to 2.
	 */
	Card[] dList = new Card[15];
	Card[] sList = new Card[15];
	Card[] hList = new Card[15];
	Card[] cList = new Card[15];
	
	
	List<Point> points = new ArrayList<Point>();
	Paint paint = new Paint();
	/**
	 * Filled from getContext() at field initialisation and set again to the constructor argument
	 * once setup is done.
	 */
	Context context = this.getContext();
	
	/**
	 * The touch seat's hand from pc.getAllCardsList(); onTouch hit-tests these cards.
	 */
	Card[] cards;
	Card[] tmpCards;
	
	Bitmap bm;
	
	PlayerCards pc;
	PlayerCards pc1;
	PlayerCards pc2;
	PlayerCards pc3;
	
	RandomCard randomCard;
	GameCalculator gameCalculator;

	/**
	 * Cards played in the current trick, in play order, passed to getValidCard so a computer
	 * seat's choice can depend on what is already down.
	 */
	List<Card> onTableList;

	public GameController(Context context) {
		super(context);
		
		// Display density factor for this screen.
		scale = this.getContext().getResources().getDisplayMetrics().density;
		setFocusable(true);
        setFocusableInTouchMode(true);
		setOnTouchListener(this);
		imgKing = R.drawable.king;
		imgGreen = R.drawable.green;
		imgBg = R.drawable.table;
		// The pool is static, so each new controller replaces the one used by every instance.
		sounds = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		cardSound = sounds.load(context, R.drawable.sound, 1);
		eatSound = sounds.load(context, R.drawable.sound2, 1);
		
		cards = new Card[13];
		tmpCards = new Card[4];
		// Decoded once here; onDraw rescales it to the canvas size when the green table is on.
		bm = BitmapFactory.decodeResource(context.getResources(), imgBg);
		bm = Bitmap.createScaledBitmap(bm, bm.getWidth(), bm.getHeight(), true);
		
		pc = new PlayerCards();
		pc1 = new PlayerCards();
		pc2 = new PlayerCards();
		pc3 = new PlayerCards();
		
		randomCard = new RandomCard();
		
		// distributeCards must run first because initializeTable searches the new hands for the
		// seven of hearts to set currentKingdom, which fourKingdomLoop needs.
		this.distributeCards();
		this.initializeTable();
		this.initializeScoreArr();
	
		this.paint.setColor(Color.BLUE);
		this.paint.setAntiAlias(true);
		
		this.context = context;
		gameCalculator = new GameCalculator();
		
		this.paint.setColor(Color.BLUE);
		this.paint.setAntiAlias(true);
		invalidate();
		
		// Reads the options stored under MenuActivity.PREFS_NAME; a missing key reads as false.
		SharedPreferences settings = context.getSharedPreferences(MenuActivity.PREFS_NAME, Context.MODE_PRIVATE);
		gameMode = 0; // 0 = normal  1 = trex

		// a stored true turns the option off
		boolean tmp2 = settings.getBoolean("sound", false);
		// With no stored value, sound stays on.
		if (!tmp2) {
			gameSound = true;
		} else {
			gameSound = false;
		}
		
		tmp2 = settings.getBoolean("graphics", false);
		if (!tmp2) {
			gameGreen = true;
		} else {
			gameGreen = false;
		}
		
		// Any stored true halves every scaled delay; otherwise gameSpeed stays 1.0.
		if (settings.getBoolean("speed", false)) {
			gameSpeed = 0.5; // Fast
		}
		((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		
		onTableList = new ArrayList<Card>();
		
		// Starts the first kingdom, which needs currentKingdom already set by initializeTable.
		fourKingdomLoop();
	}
	
	/**
	 * Seat names are listed in the same column order as scoreArr; isfinished is true only when
	 * called after the fourth kingdom.
	 */
	private void makeDialog(Context context, boolean isfinished){
		
		String Players[] = {p.name,p1.name,p2.name,p3.name};
		new ScoreTable(context, scoreArr , Players, isfinished);
    }
	
	/**
	 * Allocates 4 kingdoms x 4 seats, all starting at 0.
	 */
	public void initializeScoreArr(){
		scoreArr = new int[4][4];
		for(int i=0; i<scoreArr.length; i++){
			scoreArr[i] = new int[4];
			for(int j=0; j<4; j++){
				scoreArr[i][j] = 0;
			}
		}
	}
	
	/**
	 * Stores each seat's kingdom total negated in the current row, e.g. a total of 35 is stored as
	 * -35; the <=3 guard keeps the row index inside the 4 rows.
	 */
	public void fillScoreArr(){
		if(kingdomCounter<=3){
			scoreArr[kingdomCounter][0] = (int) p.calculatePlayerTotal() * -1;
			scoreArr[kingdomCounter][1] = (int) p1.calculatePlayerTotal() * -1;
			scoreArr[kingdomCounter][2] = (int) p2.calculatePlayerTotal() * -1;
			scoreArr[kingdomCounter][3] = (int) p3.calculatePlayerTotal() * -1;
		}
	}
	
	/**
	 * Called after fillScoreArr so that the next kingdom's totals start from 0.
	 */
	public void resetPlayersTotal(){
		p.total = 0;
		p1.total = 0;
		p2.total = 0;
		p3.total = 0;
	}
	
	
	/**
	 * Dispatches on currentKingdom to the matching seat, using playRound with its key or playTrex
	 * with its index (p=0, p1=1, p2=2, p3=3).
	 */
	public void fourKingdomLoop(){
		
		invalidate();
		
		showScoreTable = false;
		if(currentKingdom.compareTo("p1") == 0){
			if(!isTrexOn){
				playRound("p1");
			}else{
				playTrex(1);
			}
			
		}else if(currentKingdom.compareTo("p2") == 0){
			if(!isTrexOn){
				playRound("p2");
			}else{
				playTrex(2);
			}
			
		}else if(currentKingdom.compareTo("p3") == 0){
			if(!isTrexOn){
				playRound("p3");
			}else{
				playTrex(3);
			}
			
		}else if(currentKingdom.compareTo("p") == 0){
			if(!isTrexOn){
				playRound("p");
			}else{
				playTrex(0);
			}
			
		}
		invalidate();
	}
	
	/**
	 * Clears the table and the reveal flags, then hands the first turn to the owner: the touch
	 * seat gets pShoudPlay, and a computer seat is scheduled after gameSpeed*1000 ms; each
	 * waitForPc task then passes the turn on to the next seat in order.
	 */
	public void playTrex(int player){
		p1c = false; p2c = false; p3c = false;
		pShoudPlay = false;
		pcOnTable = null;
		pc1OnTable = null;
		pc2OnTable = null;
		pc3OnTable = null;
		if(player == 0){
			roundOwnerInt = player;
			pShoudPlay = true;
		} 
		if(player == 1){
			roundOwnerInt = player;
			waitForPc1( (int) (gameSpeed * 1000), false);
		}
		if(player == 2){
			roundOwnerInt = player;
			waitForPc2( (int) (gameSpeed * 1000), false);
		}
		if(player == 3){
			roundOwnerInt = player;
			waitForPc3( (int) (gameSpeed * 1000), false);
		}
	}
	
	/**
	 * The leader's card comes from getCardRandom, and each seat after it up to p3 follows the led
	 * card through getValidCard. All of these are chosen at once but revealed at 500, 2000 and
	 * 3000 ms times gameSpeed. The human then follows in onTouch, and seats before the leader play
	 * after the human. For example, when p2 leads, p2 and then p3 are placed, and onTouch's p2
	 * branch later adds p1's card.
	 */
	public void playRound(String player){
		p1c = false; p2c = false; p3c = false;
		this.onTableList = new ArrayList<Card>();
		if(player.compareTo("p") == 0){
			roundOwner = "p";
			pShoudPlay = true;
		}
		if(player.compareTo("p1") == 0){
			roundOwner = "p1";
			pc1OnTable = pc1.getCardRandom();
			this.onTableList.add(pc1OnTable);  
			pc2OnTable = pc2.getValidCard("p1", pc1OnTable, this.onTableList);
			this.onTableList.add(pc2OnTable);
			pc3OnTable = pc3.getValidCard("p1", pc1OnTable, this.onTableList);
			this.onTableList.add(pc3OnTable);
			
			waitForPc1( (int) (gameSpeed * 500), false);
			waitForPc2( (int) (gameSpeed * 2000), false);
			waitForPc3( (int) (3000 * gameSpeed), false);
			
			
			// The human may tap now, but the follow branches in onTouch also require p3c, so a tap
			// counts only after p3's card is shown.
			pShoudPlay = true;
		}
		if(player.compareTo("p2") == 0){
			roundOwner = "p2";
			pc2OnTable = pc2.getCardRandom();
			this.onTableList.add(pc2OnTable);
			pc3OnTable = pc3.getValidCard("p2", pc2OnTable, this.onTableList);
			this.onTableList.add(pc3OnTable);
			
			waitForPc2( (int) (gameSpeed * 500), false);
			waitForPc3( (int) (gameSpeed * 2000), false);
			
			pShoudPlay = true;
		}
		if(player.compareTo("p3") == 0){
			roundOwner = "p3";
			pc3OnTable = pc3.getCardRandom();  
			this.onTableList.add(pc3OnTable);
			
			waitForPc3( (int) (gameSpeed * 500), false);
			
			pShoudPlay = true;
		}
		
	}
	
	@Override  
	public void onDraw(Canvas canvas) {
		// Clears the previous frame, so each draw repaints everything from the fields.
		canvas.drawColor(Color.BLACK);
		if(this.gameGreen){
			// Scales the table image to the full canvas before drawing it.
			bm = Bitmap.createScaledBitmap(bm, canvas.getWidth(), canvas.getHeight(), true);
			canvas.drawBitmap(bm, 0,0, null);
		}else{
			canvas.drawColor(Color.BLACK);
		}
		
		this.paint.setTextSize(20);
		this.paint.setColor(Color.WHITE);
		this.paint.setTypeface(MenuActivity.tf);
		
		// Names sit at the four seats: touch seat at the bottom, p1 on the right, p2 at the top
		// and p3 on the left.
		canvas.drawText(p.name, (canvas.getWidth()/2) - 150 - 80 , canvas.getHeight() - 105 - 5, paint);
		canvas.drawText(p1.name, canvas.getWidth()  - 80 - 10 , canvas.getHeight()/2 - 65 - 50 - 25, paint);
		canvas.drawText(p2.name, canvas.getWidth()/2 - 150 - 20 ,  25, paint);
		canvas.drawText(p3.name,  (Card.cTall/2)  - 5 - 15,  canvas.getHeight()/2 - 65 - 50 - 25, paint);
		
		
		this.paint.setColor(Color.BLACK);
		// Marks the seat that owns the current kingdom with the king icon.
		if(this.currentKingdom.compareTo("p1") == 0){
			drawKing(canvas, canvas.getWidth() - 80 + 20 ,   canvas.getHeight()/2 - 65 - 50 - 80);
		}
		if(this.currentKingdom.compareTo("p2") == 0){
			drawKing(canvas, (canvas.getWidth()/2 - 150) ,   (Card.cTall/2));
		}
		if(this.currentKingdom.compareTo("p3") == 0){
			drawKing(canvas, (Card.cTall/2)  - 5,  canvas.getHeight()/2 - 65 - 50 - 80);
		}
		if(this.currentKingdom.compareTo("p") == 0){
			drawKing(canvas, (canvas.getWidth()/2) - 150 - 120   ,   canvas.getHeight() - 95 - 40);
		}
		
		drawScoreIcon(canvas, this.context);
		
		Card[] tmpCards;
		
		// Only the first draw after construction takes this path: it shows the hands alone, clears
		// newGame and returns, so later draws also show the table cards.
		if(this.newGame){
			tmpCards = pc.GetNotBurned();
			if(tmpCards!=null){
				for(int i=0; i<tmpCards.length; i++){
					tmpCards[i].drawCard(( canvas.getWidth()  - ((Card.cWidth+14) * tmpCards.length))/2 + (Card.cWidth +15)*i, 
							canvas.getHeight() - Card.cTall - 10, canvas, context);
				}
			}
			tmpCards = pc1.GetNotBurned();
			if(tmpCards!=null){
				for(int i=0; i<tmpCards.length; i++){
					tmpCards[i].drawP3Card( (canvas.getWidth()-  Card.cTall -10), ( (canvas.getHeight()/2) - 65 - 35 + (i*10)), canvas, context);
				}
			}
			if(tmpCards!=null){
				tmpCards = pc2.GetNotBurned();
			}
			for(int i=0; i<tmpCards.length; i++){
				tmpCards[i].drawP2Card(  ((canvas.getWidth()/2) - 65 - 25) + (i*10)  , 10 , canvas, context);
			}
			if(tmpCards!=null){
				tmpCards = pc3.GetNotBurned();
			}
			for(int i=0; i<tmpCards.length; i++){
				tmpCards[i].drawP3Card( 10, ( (canvas.getHeight()/2) - 65 - 35 + (i*10)), canvas, context);
			}
			
			this.newGame = false;
			return;
		}
		
		// The touch seat's card is drawn as soon as it is set, but each computer card waits for
		// its reveal flag; all table cards share the drawCounter offsets so that they slide
		// together during the eaten animation.
		if(this.gameMode == 0){
			if(this.pcOnTable != null){
				this.pcOnTable.drawOnTable(canvas,context, this.drawCounterX,this.drawCounterY );
				if(!this.pcSound && this.gameSound){
					sounds.play(cardSound, 1, 1, 0, 0, 1.5f);
					this.pcSound = true;
				}
			}
			if(this.pc1OnTable != null && this.p1c){
				this.pc1OnTable.drawOnTable(canvas,context, this.drawCounterX,this.drawCounterY );
				if(!this.pc1Sound && this.gameSound){
					sounds.play(cardSound, 1, 1, 0, 0, 1.5f);
					this.pc1Sound = true;
				}
			}
			if(this.pc2OnTable != null && this.p2c){
				this.pc2OnTable.drawOnTable(canvas,context, this.drawCounterX,this.drawCounterY );
				if(!this.pc2Sound && this.gameSound){
					sounds.play(cardSound, 1, 1, 0, 0, 1.5f);
					this.pc2Sound = true;
				}
			}
			if(this.pc3OnTable != null && this.p3c){
				this.pc3OnTable.drawOnTable(canvas,context, this.drawCounterX,this.drawCounterY );
				if(!this.pc3Sound && this.gameSound){
					sounds.play(cardSound, 1, 1, 0, 0, 1.5f);
					this.pc3Sound = true;
				}
			}
			
			
		}else{
			// One row per suit (d, s, h, c at y 110, cTall+110, 2*cTall+110, 3*cTall+110) and one
			// column per value, each 0.75 of a card width apart; i=14 lands in column 0 at the
			// left edge of the centred 13-column block and i=2 in column 12.
			for (int i=14;i>=2;i--){
				if(this.dList[i]!=null){
		 	      this.dList[i].drawOnTableXY(canvas,context, canvas.getWidth()/2 - (int) (Card.cWidth*0.75)*13/2 + ((int) (Card.cWidth*0.75 * (14-i)))  , 110 );
		 	    }
		 	    if(this.sList[i]!=null){
		 	      this.sList[i].drawOnTableXY(canvas,context, canvas.getWidth()/2 - (int) (Card.cWidth*0.75)*13/2 + ((int) (Card.cWidth*0.75 * (14-i)))  , Card.cTall + 100 + 10  );
		 	    }
		 	    if(this.hList[i]!=null){
		 	    	this.hList[i].drawOnTableXY(canvas,context, canvas.getWidth()/2 - (int) (Card.cWidth*0.75)*13/2 + ((int) (Card.cWidth*0.75 * (14-i)))  , Card.cTall*2 + 100 + 10 );
		 	    }
		 	    if(this.cList[i]!=null){
		 	      this.cList[i].drawOnTableXY(canvas,context, canvas.getWidth()/2 - (int) (Card.cWidth*0.75)*13/2 + ((int) (Card.cWidth*0.75 * (14-i)))  , Card.cTall*3 + 100 + 10  );
		 	    }
			}
		}
		
		
		// The touch seat's hand is centred at the bottom: with width 800, cWidth 50 and 5 cards, x
		// starts at (800-64*5)/2 = 240 and steps by 65.
		tmpCards = pc.GetNotBurned();
		if(tmpCards!=null){
			for(int i=0; i<tmpCards.length; i++){
				tmpCards[i].drawCard(( canvas.getWidth()  - ((Card.cWidth+14) * tmpCards.length))/2 + (Card.cWidth+15)*i, 
						canvas.getHeight() - Card.cTall - 10, canvas, context);
			}
		}
		
		// Computer hands are drawn as stacks shifted 10 px per card: p1 down the right side, p2
		// across the top and p3 down the left side.
		tmpCards = pc1.GetNotBurned();
		if(tmpCards!=null){
			for(int i=0; i<tmpCards.length; i++){
				tmpCards[i].drawP3Card( (canvas.getWidth()-  Card.cTall -10), ( (canvas.getHeight()/2) - 65 - 35 + (i*10)), canvas, context);
			}
		}
		tmpCards = pc2.GetNotBurned();
		if(tmpCards!=null){
			for(int i=0; i<tmpCards.length; i++){
				tmpCards[i].drawP2Card(  ((canvas.getWidth()/2) - 65 - 25) + (i*10)  , 10 , canvas, context);
			}
		}
		tmpCards = pc3.GetNotBurned();
		if(tmpCards!=null){
			for(int i=0; i<tmpCards.length; i++){
				tmpCards[i].drawP3Card( 10, ( (canvas.getHeight()/2) - 65 - 35 + (i*10)), canvas, context);
			}
		}
		
	
		this.paint.setTextSize(20);
		
		
	}
	
	/**
	 * Decodes and scales the icon to 30x30 on every call, so the work repeats on each frame that
	 * shows the king.
	 */
	public void drawKing(Canvas canvas, float x , float y){
		Bitmap bm = BitmapFactory.decodeResource(context.getResources(), imgKing);
		Bitmap resizedbitmap = Bitmap.createScaledBitmap(bm, 30, 30, true);
		canvas.drawBitmap(resizedbitmap,x,y, null);
    }
	
	public void drawGreen(Canvas canvas, float x , float y){
		Bitmap bm = BitmapFactory.decodeResource(context.getResources(), imgGreen);
		Bitmap resizedbitmap = Bitmap.createScaledBitmap(bm, 30, 30, true);
		canvas.drawBitmap(resizedbitmap,x,y, null);
    }
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	
		// Kept in a field only so that it can be logged at the end.
		point = new Point();
		point.x = event.getX();
		point.y = event.getY();
		int motionX = (int) point.x;
		int motionY = (int) point.y;
		
		// The top-left 100x100 px area, where drawScoreIcon writes "Score", opens the dialog; the
		// tap still goes on to the card checks below.
		if(motionX < 100 && motionY < 100 && ! showScoreTable){
			showScoreTable = true;
			makeDialog(this.context, false);
		}
			
		if(this.gameMode == 0){
			// When the human leads, any untouched tapped card is played without a validity check,
			// since the lead sets the suit. The three computer replies are chosen against it, and
			// the reveal of p3's card ends the trick.
			if(this.pShoudPlay && roundOwner.compareTo("p") == 0){
				for(int i=0; i<cards.length; i++){
					if( (cards[i].cardClicked(motionX, motionY)) && (!cards[i].isTouched)){
						this.pcOnTable = cards[i];
						this.onTableList.add(pcOnTable);
						cards[i].isTouched = true;
						this.pcOnTable.isTouched = true;
						this.pcOnTable.isBurned = true;
						this.pShoudPlay = false;
						invalidate();
	
						this.pc1OnTable = pc1.getValidCard("p", pcOnTable, this.onTableList);
						this.onTableList.add(pc1OnTable);
						this.pc2OnTable = pc2.getValidCard("p", pcOnTable, this.onTableList);
						this.onTableList.add(pc2OnTable);
						this.pc3OnTable = pc3.getValidCard("p", pcOnTable, this.onTableList);
						this.onTableList.add(pc3OnTable);
						waitForPc1( (int) (500*gameSpeed), false);
						waitForPc2( (int) (2000*gameSpeed), false);
						waitForPc3( (int) (3000*gameSpeed), true);
					}
				}
			} 
			// When p1 leads, the human plays last, so a valid card ends the trick here directly,
			// with no further reveal needed.
			if(this.pShoudPlay && roundOwner.compareTo("p1") == 0 && p3c){
				for(int i=0; i<cards.length; i++){
					if( (cards[i].cardClicked(motionX, motionY)) && (!cards[i].isTouched) ){
						if( pc.isValid(this.pc1OnTable, cards[i])){
							this.pcOnTable = cards[i];
							this.onTableList.add(pcOnTable);
							cards[i].isTouched = true;
							this.pcOnTable.isTouched = true;
							this.pcOnTable.isBurned = true;
							this.pShoudPlay = false;
							invalidate();
				  				
							this.endOfRound = true;
							this.askForNewRound = true;
		
							this.drawCounterX = 0;
							this.drawCounterX = 0;
							this.drawP3Eaten = true;
							nowAllCardsOnTable();
						}
					}
				}
			}
			// When p2 leads, only p1 remains after the human; p1 follows p2's led card, and its
			// reveal ends the trick.
			if(this.pShoudPlay && roundOwner.compareTo("p2") == 0 && p3c){
				for(int i=0; i<cards.length; i++){
					if( (cards[i].cardClicked(motionX, motionY)) && (!cards[i].isTouched) ){
						if( pc.isValid(this.pc2OnTable, cards[i])){
							this.pcOnTable = cards[i];
							this.onTableList.add(pcOnTable);
							cards[i].isTouched = true;
							this.pcOnTable.isTouched = true;
							this.pcOnTable.isBurned = true;
							this.pShoudPlay = false;
							invalidate();
							
							this.pc1OnTable = pc1.getValidCard("p2", pc2OnTable,this.onTableList);
							this.onTableList.add(pc1OnTable);
							waitForPc1( (int) (500*gameSpeed), true);
		  					invalidate();
		
						}
					}
				}
			} 
			// When p3 leads, p1 and p2 follow p3's led card after the human, and p2's reveal ends
			// the trick.
			if(this.pShoudPlay && roundOwner.compareTo("p3") == 0 && p3c){
				for(int i=0; i<cards.length; i++){
					if( (cards[i].cardClicked(motionX, motionY)) && (!cards[i].isTouched) ){
						if( pc.isValid(this.pc3OnTable, cards[i])){
							this.pcOnTable = cards[i];
							this.onTableList.add(pcOnTable);
							cards[i].isTouched = true;
							this.pcOnTable.isTouched = true;
							this.pcOnTable.isBurned = true;
							this.pShoudPlay = false;
				
							invalidate();
				  				
							pc1OnTable = pc1.getValidCard("p3", pc3OnTable,this.onTableList);
							this.onTableList.add(pc1OnTable);
					
							pc2OnTable = pc2.getValidCard("p3", pc3OnTable,this.onTableList);
							this.onTableList.add(pc2OnTable);
					
							waitForPc1( (int) (500*gameSpeed), false);
							waitForPc2( (int) (2000*gameSpeed), true);
		  					invalidate();
		
						}
					}
				}
			} 
		}else{
			// A valid card is placed in its suit table at index numVal. Every seat's matrix is
			// then updated, and the turn passes to p1: a new playTrex(1) if p1 owns the round,
			// otherwise p1 plays after 1000 ms times gameSpeed.
			if(this.pShoudPlay){
				for(int i=0; i<cards.length; i++){
					if( (cards[i].cardClicked(motionX, motionY)) && (!cards[i].isTouched)){
						if( pc.isValidTrexCard(cards[i])){
							this.pShoudPlay = false;
							if(cards[i].type == 'd'){
					 			this.dList[cards[i].numVal] = cards[i];
					 		}else if(cards[i].type == 'h'){
					 			this.hList[cards[i].numVal] = cards[i];
					 		}else if(cards[i].type == 's'){
					 			this.sList[cards[i].numVal] = cards[i];
					 		}else if(cards[i].type == 'c'){
					 			this.cList[cards[i].numVal] = cards[i];
					 		}
							
							cards[i].isBurned = true;
							cards[i].isTouched = true;
							this.pcOnTable = cards[i];
							
							pc.updateCardsMatrix(pcOnTable, pc1OnTable, pc2OnTable, pc3OnTable);
							pc1.updateCardsMatrix(pcOnTable, pc1OnTable, pc2OnTable, pc3OnTable);
							pc2.updateCardsMatrix(pcOnTable, pc1OnTable, pc2OnTable, pc3OnTable);
							pc3.updateCardsMatrix(pcOnTable, pc1OnTable, pc2OnTable, pc3OnTable);
							
							invalidate();
							
							if(this.roundOwnerInt == 1){
								playTrex(1);
							}else{
								waitForPc1( (int) (1000*gameSpeed), false);
							}
						
						}
					}
				}
		
				// If isTruePass holds, the human turn is skipped and passed on in the same way as
				// after a played card, with a 700 ms base delay.
				if(this.pShoudPlay && pc.isTruePass() ){
					this.pShoudPlay = false;
					if(this.roundOwnerInt == 1){
						playTrex(1);
					}else{
						waitForPc1( (int) (700*gameSpeed), false);
					}
				}
				
			}
		}

		Log.d(TAG, "point: " + point);
		
		// Returning true keeps the touch events coming to this listener.
		return true;
	}
	
	/**
	 * Runs once a trick's four cards are all down. It updates the computer seats' matrices while
	 * the table cards still exist and gives the trick to getOwner's winner, who leads the next
	 * trick. When tmpC reaches 12, the kingdom ends instead: the kingdom rotates, that kingdom's
	 * score row is filled, and the hands are redealt.
	 */
	public void askForNewRound(){
		
		pc1.updateCardsMatrix(pcOnTable, pc1OnTable, pc2OnTable, pc3OnTable);
		pc2.updateCardsMatrix(pcOnTable, pc1OnTable, pc2OnTable, pc3OnTable);
		pc3.updateCardsMatrix(pcOnTable, pc1OnTable, pc2OnTable, pc3OnTable);
		// tmpC counts the tricks already finished, so tricks 1-12 take this branch and the
		// thirteenth, arriving with tmpC at 12, takes the else branch.
		if(tmpC < 12 ){
			p1c = false; p2c = false; p3c = false;
			String ownerP = gameCalculator.getOwner(roundOwner, pcOnTable, pc1OnTable, pc2OnTable, pc3OnTable);
			
			if(ownerP.compareTo("p") == 0){
				p.addEatenCards(pcOnTable, pc1OnTable, pc2OnTable,pc3OnTable);
			}
			if(ownerP.compareTo("p1") == 0){
				p1.addEatenCards(pcOnTable, pc1OnTable, pc2OnTable,pc3OnTable);
			}
			if(ownerP.compareTo("p2") == 0){
				p2.addEatenCards(pcOnTable, pc1OnTable, pc2OnTable,pc3OnTable);
			}
			if(ownerP.compareTo("p3") == 0){
				p3.addEatenCards(pcOnTable, pc1OnTable, pc2OnTable,pc3OnTable);
			}
			
			pcOnTable=null;
			pc1OnTable=null;
			pc2OnTable=null;
			pc3OnTable=null;
			
			this.drawCounterX=0;
			this.drawCounterY=0;
			
			invalidate();
			
			tmpC++;
			
			this.pShoudPlay = false;
			this.askForNewRound = false;
			this.pcSound = false;
			this.pc1Sound = false;
			this.pc2Sound = false;
			this.pc3Sound = false;

			// The winner leads next: playRound places the computer cards, or gives the touch seat
			// the lead.
			playRound(ownerP);
			
		}else{
			tmpC = 0;
			p1c = false; p2c = false; p3c = false;
			String ownerP = gameCalculator.getOwner(roundOwner, pcOnTable, pc1OnTable, pc2OnTable, pc3OnTable);
			
			if(ownerP.compareTo("p") == 0){
				p.addEatenCards(pcOnTable, pc1OnTable, pc2OnTable,pc3OnTable);
			}
			if(ownerP.compareTo("p1") == 0){
				p1.addEatenCards(pcOnTable, pc1OnTable, pc2OnTable,pc3OnTable);
			}
			if(ownerP.compareTo("p2") == 0){
				p2.addEatenCards(pcOnTable, pc1OnTable, pc2OnTable,pc3OnTable);
			}
			if(ownerP.compareTo("p3") == 0){
				p3.addEatenCards(pcOnTable, pc1OnTable, pc2OnTable,pc3OnTable);
			}
			
			pcOnTable=null;
			pc1OnTable=null;
			pc2OnTable=null;
			pc3OnTable=null;
			
			roundOwner = "";
			pShoudPlay = false;
			this.pcSound = false;
			this.pc1Sound = false;
			this.pc2Sound = false;
			this.pc3Sound = false;
			this.drawCounterX=0;
			this.drawCounterY=0;
			
			invalidate();
			
			//NEW KINGDOM.. 
			if(currentKingdom.compareTo("p") == 0){
				currentKingdom = "p1";
			}else if(currentKingdom.compareTo("p1") == 0){
				currentKingdom = "p2";
			}else if(currentKingdom.compareTo("p2") == 0){
				currentKingdom = "p3";
			}else if(currentKingdom.compareTo("p3") == 0){
				currentKingdom = "p";
			}
			
			// kingdomCounter 0, 1 and 2 fill their row and deal again; at 3 the fourth row is
			// filled and the final dialog is shown, so a game is four kingdoms.
			if(kingdomCounter<=2){
				fillScoreArr();
				kingdomCounter++;
				resetPlayersTotal();
				p1c = false; p2c = false; p3c = false;
				// The new deal keeps the rotated currentKingdom; the seven-of-hearts search in
				// initializeTable only runs from the constructor.
				distributeCards();
				pShoudPlay=false;
		 		askForNewRound = false;
		 		fourKingdomLoop();
			}else{
				fillScoreArr();
				makeDialog(this.context ,true);
			}
			
		}
		
	}

	public void setCards(Card[] cards) {
		this.cards = cards;
	}
	
	/**
	 * Replaces all four hands and the random source, then deals round-robin p1, p2, p3, p for 13
	 * rounds, 52 cards in all. The first character of each drawn string becomes the card's type,
	 * which onTouch compares with 'd', 'h', 's' and 'c', and the trimmed rest becomes its value.
	 * The last argument is the seat index 1, 2, 3 or 0.
	 */
	public void distributeCards(){
		
		this.randomCard = new RandomCard();
		this.pc = new PlayerCards();
		this.pc1 = new PlayerCards();
		this.pc2 = new PlayerCards();
		this.pc3 = new PlayerCards();

		for(int i=0;i<13;i++){
			String tmp = randomCard.getRandom();
			Card tmpCard = new Card( (tmp.trim().substring(1)) , tmp.charAt(0), 1 );
			this.pc1.AddCard(tmpCard);
			
			tmp = randomCard.getRandom();
			tmpCard = new Card( (tmp.trim().substring(1)) , tmp.charAt(0), 2 );
			
			this.pc2.AddCard(tmpCard);
			
			tmp = randomCard.getRandom();
			tmpCard = new Card( (tmp.trim().substring(1)) , tmp.charAt(0), 3 );
			this.pc3.AddCard(tmpCard);
			
			tmp = randomCard.getRandom();
			tmpCard = new Card( (tmp.trim().substring(1)) , tmp.charAt(0), 0 );
			this.pc.AddCard(tmpCard);
		}
		
		// The touch seat's hand becomes the card array that onTouch hit-tests.
		this.cards = this.pc.getAllCardsList();
		
		this.p.setPlayerCards(pc);
		this.p1.setPlayerCards(pc1);
		this.p2.setPlayerCards(pc2);
		this.p3.setPlayerCards(pc3);

	}
	
	/**
	 * The first seat, in the order p, p1, p2, p3, holding the seven of hearts owns the first
	 * kingdom, and nextKingdom is the seat after it; if none holds it, only a toast is shown.
	 */
	public void initializeTable(){
		this.p.setPlayerCards(pc);
		this.p1.setPlayerCards(pc1);
		this.p2.setPlayerCards(pc2);
		this.p3.setPlayerCards(pc3);
		
		if(this.p.hasSevenHeart()){
			currentKingdom = "p";
			nextKingdom = "p1";
		}
		else if(this.p1.hasSevenHeart()){
			currentKingdom = "p1";
			nextKingdom = "p2";
		}
		else if(this.p2.hasSevenHeart()){
			currentKingdom = "p2";
			nextKingdom = "p3";
		}
		else if(this.p3.hasSevenHeart()){
			currentKingdom = "p3";
			nextKingdom = "p";
		}else{
			Toast.makeText(context, "Error no one got 7 heart", Toast.LENGTH_LONG).show();
		}
	}
	

	
	/**
	 * Writes the "Score" label at x = cTall/2 - 20, y = 25, inside the top-left area that onTouch
	 * treats as the score button.
	 */
	public void drawScoreIcon(Canvas canvas, Context context){

	    float x = 0;
	    float y = 0;

	    RectF ovaler = new RectF(x, y, x + 5, y + 5); // set bounds of rectangle
	    Paint p = new Paint(); 

	    p.setColor(Color.WHITE);
	    p.setTextSize(20);
	    p.setTypeface(MenuActivity.tf);

		canvas.drawText("Score",  (Card.cTall/2)  - 5 - 15,  25, p);
	    p.setColor(Color.WHITE);
	    p.setTypeface(MenuActivity.tf);
	    p.setColor(Color.BLACK);
	}
	
	
	/**
	 * Sleeps delay ms on a background thread; onPostExecute then runs on the main thread, where
	 * the fields and invalidate are used. In trick mode it reveals p1's card, and it ends the
	 * trick when endsRound is set. In the other mode, p1 picks from the suit tables, every matrix
	 * is updated, and the turn goes to p2: a new playTrex(2) if p2 owns the round, otherwise a
	 * fixed 1500 ms wait that gameSpeed does not scale.
	 */
	public void waitForPc1( final int delay, final boolean endsRound){
		 
		new AsyncTask<Void, Void, Void>() {
		        @Override
		        protected Void doInBackground(Void... params) {
		            try {
		                Thread.sleep(delay);
		            } catch (InterruptedException e) {
		            }
		            return null;
		        }
		 
		        @Override
		        protected void onPostExecute(Void result) {
		        	if(GameController.this.gameMode == 0){
		        		GameController.this.p1c = true;
						
						if(endsRound){
							GameController.this.endOfRound = true;
							GameController.this.askForNewRound = true;
							invalidate();
							GameController.this.drawCounterX = 0;
							GameController.this.drawCounterX = 0;
							GameController.this.drawP3Eaten = true;
							nowAllCardsOnTable();
						}else{
							invalidate();
						}
						
					}else{ // gameMode == 1
						GameController.this.pc1OnTable = GameController.this.pc1.getTrexCard(dList,sList,hList,cList);
						GameController.this.pc.updateCardsMatrix(GameController.this.pcOnTable,GameController.this.pc1OnTable,GameController.this.pc2OnTable,GameController.this.pc3OnTable);
						GameController.this.pc1.updateCardsMatrix(GameController.this.pcOnTable,GameController.this.pc1OnTable,GameController.this.pc2OnTable,GameController.this.pc3OnTable);
						GameController.this.pc2.updateCardsMatrix(GameController.this.pcOnTable,GameController.this.pc1OnTable,GameController.this.pc2OnTable,GameController.this.pc3OnTable);
						GameController.this.pc3.updateCardsMatrix(GameController.this.pcOnTable,GameController.this.pc1OnTable,GameController.this.pc2OnTable,GameController.this.pc3OnTable);
						invalidate();
						if(GameController.this.roundOwnerInt == 2){
							playTrex(2);
						}else{
							
							waitForPc2( 1500, false);
						}
					}
		        }
		    }.execute((Void[]) null);
	}
	
	/**
	 * Same as waitForPc1 for seat p2, passing the turn to p3, or to a new playTrex(3) when p3 owns
	 * the round.
	 */
	public void waitForPc2( final int delay, final boolean endsRound){
		 
		new AsyncTask<Void, Void, Void>() {
		        @Override
		        protected Void doInBackground(Void... params) {
		            try {
		                Thread.sleep(delay);
		            } catch (InterruptedException e) {
		            }
		            return null;
		        }
		 
		        @Override
		        protected void onPostExecute(Void result) {
		        	if(GameController.this.gameMode == 0){
		        		GameController.this.p2c = true;
						if(endsRound){
							GameController.this.endOfRound = true;
							GameController.this.askForNewRound = true;
							invalidate();
							GameController.this.drawCounterX = 0;
							GameController.this.drawCounterY = 0;
							GameController.this.drawP3Eaten = true;
							nowAllCardsOnTable();
						}else{
							invalidate();
						}
						
					}else{ // gameMode == 1
						GameController.this.pc2OnTable = GameController.this.pc2.getTrexCard(dList,sList,hList,cList);
				 		GameController.this.pc.updateCardsMatrix(GameController.this.pcOnTable,GameController.this.pc1OnTable,GameController.this.pc2OnTable,GameController.this.pc3OnTable);
				 		GameController.this.pc1.updateCardsMatrix(GameController.this.pcOnTable,GameController.this.pc1OnTable,GameController.this.pc2OnTable,GameController.this.pc3OnTable);
				 		GameController.this.pc2.updateCardsMatrix(GameController.this.pcOnTable,GameController.this.pc1OnTable,GameController.this.pc2OnTable,GameController.this.pc3OnTable);
				 		GameController.this.pc3.updateCardsMatrix(GameController.this.pcOnTable,GameController.this.pc1OnTable,GameController.this.pc2OnTable,GameController.this.pc3OnTable);
						invalidate();
						if(GameController.this.roundOwnerInt == 3){
							playTrex(3);
						}else{
							waitForPc3( 1500, false);
						}
						
					}
		        }
		    }.execute((Void[]) null);
	}	
	
	/**
	 * Same as waitForPc1 for seat p3; in the non-zero mode the turn returns to the touch seat,
	 * through a new playTrex(0) if it owns the round or by setting pShoudPlay.
	 */
	public void waitForPc3( final int delay, final boolean endsRound){
		 
		new AsyncTask<Void, Void, Void>() {
		        @Override
		        protected Void doInBackground(Void... params) {
		            try {
		                Thread.sleep(delay);
		            } catch (InterruptedException e) {
		            }
		            return null;
		        }
		 
		        @Override
		        protected void onPostExecute(Void result) {
		        	if(GameController.this.gameMode == 0){
		        		GameController.this.p3c = true;
						if(endsRound){
							GameController.this.endOfRound = true;
							GameController.this.askForNewRound = true;
							invalidate();
							GameController.this.drawCounterX = 0;
							GameController.this.drawCounterX = 0;
							GameController.this.drawP3Eaten = true;
							nowAllCardsOnTable();
						}else{
							invalidate();
							
						}
						
					}else{ // gameMode == 1
						GameController.this.pc3OnTable = GameController.this.pc3.getTrexCard(dList,sList,hList,cList);
				 		GameController.this.pc.updateCardsMatrix(GameController.this.pcOnTable,GameController.this.pc1OnTable,GameController.this.pc2OnTable,GameController.this.pc3OnTable);
				 		GameController.this.pc1.updateCardsMatrix(GameController.this.pcOnTable,GameController.this.pc1OnTable,GameController.this.pc2OnTable,GameController.this.pc3OnTable);
				 		GameController.this.pc2.updateCardsMatrix(GameController.this.pcOnTable,GameController.this.pc1OnTable,GameController.this.pc2OnTable,GameController.this.pc3OnTable);
				 		GameController.this.pc3.updateCardsMatrix(GameController.this.pcOnTable,GameController.this.pc1OnTable,GameController.this.pc2OnTable,GameController.this.pc3OnTable);
						invalidate();
						if(GameController.this.roundOwnerInt == 0){
							playTrex(0);
						}else{
							GameController.this.pShoudPlay = true;
						}
						
					}
		        }
		    }.execute((Void[]) null);
	}
	
	/**
	 * Waits a fixed 700 ms after the slide animation so that the collected trick stays visible
	 * briefly before askForNewRound clears it.
	 */
	public void newRound(){

		new AsyncTask<Void, Void, Void>() {
		        @Override
		        protected Void doInBackground(Void... params) {
		            try {
		                Thread.sleep(700);
		            } catch (InterruptedException e) {
		            }
		            return null;
		        }
		 
		        @Override
		        protected void onPostExecute(Void result) {
		        	GameController.this.askForNewRound();
		        }
		    }.execute((Void[]) null);
	}
	
	
	/**
	 * Waits 700 ms times gameSpeed (350 ms at fast speed) so that the last card is seen in place
	 * before the trick slides away, then starts the animation and the eat sound.
	 */
	public void nowAllCardsOnTable(){
		new AsyncTask<Void, Void, Void>() {
	        @Override
	        protected Void doInBackground(Void... params) {
	            try {
	                Thread.sleep((int) (700.0 * gameSpeed));
	            } catch (InterruptedException e) {
	            }
	            return null;
	        }
	 
	        @Override
	        protected void onPostExecute(Void result) {
	        	GameController.this.handleEaten();
				if(gameSound){
					sounds.play(eatSound, 1, 1, 0, 0, 1.5f);
				}
	        }
	    }.execute((Void[]) null);
    }
		
		

	/**
	 * Moves the trick offset one step toward the winner's side and repeats through drawEaten. p
	 * goes +Y until 30, p1 +X until 40, p2 -Y until -30 and p3 -X until -40, and then newRound
	 * settles the trick. The 30 and 40 limits bound the number of steps, one a frame.
	 */
	public void handleEaten(){
		// Recomputed on every step from the same four table cards, so the direction stays fixed
		// for the whole animation; for example, a trick won by p is drawn at Y offsets 1 to 29,
		// and the step that reaches 30 calls newRound.
		String ownerP = gameCalculator.getOwner(roundOwner, pcOnTable, pc1OnTable, pc2OnTable, pc3OnTable);
		
		if(ownerP.compareTo("p") == 0){
			this.drawCounterY++;
			this.drawCounterX=0;
			if(this.drawCounterY < 30){
				drawEaten();
			}else{
				this.newRound();
			}
		}else if(ownerP.compareTo("p1") == 0){
			this.drawCounterY = 0;
			this.drawCounterX++;
			if(this.drawCounterX < 40){
				drawEaten();
			}else{
				this.newRound();
			}
		}else if(ownerP.compareTo("p2") == 0){
			this.drawCounterY--;
			this.drawCounterX=0;
			if(this.drawCounterY > -30){
				drawEaten();
			}else{
				this.newRound();
			}
		}else if(ownerP.compareTo("p3") == 0){
			this.drawCounterY=0;
			this.drawCounterX--;
			if(this.drawCounterX > -40){
				drawEaten();
			}else{
				this.newRound();
			}
		}
	}
	
	/**
	 * Each handleEaten step runs from its own posted callback, so the repeated steps don't nest on
	 * the call stack.
	 */
	public void drawEaten(){
		invalidate();
		// The next step waits for the next frame, so each offset is drawn.
		postOnAnimation(new Runnable() {
			@Override
			public void run() {
				handleEaten();
			}
		});
	}

}
