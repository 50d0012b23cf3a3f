/*
 * Full-screen landscape Activity that hosts the game view, first recording display density and
 * size in static fields for other code to read.
 */
package com.zenbevia.menu;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

public class Trex extends Activity {

	GameController complexGame;
	public static float density;
	public static int screenWidth, screenHeight;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features must be requested before any content is set, so this call comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Display d = getWindowManager().getDefaultDisplay();
		density = getResources().getDisplayMetrics().density;
		screenWidth=d.getWidth();
		screenHeight=d.getHeight();
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		complexGame = new GameController(this);
		setContentView(complexGame);
		// Focus lets the game view receive key events.
		complexGame.requestFocus();
	}

}
