/*
 * Shows the landscape main menu and sends taps to the next screen. onCreate loads a font from
 * assets into a static Typeface and applies it to four menu labels. It also attaches the touch
 * listener and this click handler to the start, settings and exit labels. onClick dispatches on
 * the view id: start opens the Trex activity, settings opens SettingsActivity and exit finishes
 * this activity.
 */
package com.zenbevia.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.google.ads.AdView;

public class MenuActivity extends Activity implements OnClickListener {
	public static final String PREFS_NAME = "sampleGameSettings";
	boolean[] settingsHolder = new boolean[3];
	/**
	 * Static, so it stays null until the first onCreate and stays set after this activity is
	 * destroyed.
	 */
	public static Typeface tf;
	TextView tv;
	TextView tv2;
	TextView tv4;
	TextView tv1;
	TextView tv3;
	private AdView adView;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.main);

		
		tf = Typeface.createFromAsset(getAssets(),
				"data/fonts/Adelfy_free-version.ttf");
		tv = (TextView) findViewById(R.id.start);
		tv1 = (TextView) findViewById(R.id.quick);
		tv2 = (TextView) findViewById(R.id.settings);
		tv4 = (TextView) findViewById(R.id.exit);
		tv.setTypeface(tf);
		tv1.setTypeface(tf);
		tv2.setTypeface(tf);
		tv4.setTypeface(tf);
		tv.setOnTouchListener(new CustomTouchListener());
		tv2.setOnTouchListener(new CustomTouchListener());
		tv4.setOnTouchListener(new CustomTouchListener());
		tv.setOnClickListener(this);
		tv2.setOnClickListener(this);
		tv4.setOnClickListener(this);

	}

	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

		// Each branch turns the tapped label white; for start and settings the new activity is
		// launched from this menu.
		switch (v.getId()) {
		case R.id.start:
			Intent m = new Intent(this, Trex.class);
			startActivity(m);
			tv.setTextColor(Color.WHITE);
			break;
		case R.id.quick:
			tv1.setTextColor(Color.WHITE);
			break;
		case R.id.settings:
			tv2.setTextColor(Color.WHITE);

			Intent i = new Intent(MenuActivity.this, SettingsActivity.class);
			startActivity(i);
			break;
		case R.id.exit:

			tv4.setTextColor(Color.WHITE);
			finish();
			break;
		}
	}

	/**
	 * Builds an informational dialog whose Close handler has an empty body; the button still
	 * closes the dialog, because an AlertDialog dismisses itself when a button is pressed.
	 */
	private void makeDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(MenuActivity.this);
		dialog.setMessage("This card game gets the most entertaining \n"
				+ "type of Trex game which is the -Complex-in \twhish you play the Queens,"
				+ " King, Dimond \tand Collections at the same time.\t"
				+ "Doubled cards will be provided with\t" + "the comming updates !!!");
		dialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}

		});

		dialog.show();

	}
}
