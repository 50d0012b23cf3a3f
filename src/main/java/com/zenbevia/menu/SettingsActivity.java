/*
 * Lets the user toggle three stored preferences (sound, table color and player speed) by tapping
 * text labels. Each tap writes the negation of the cached flag to the shared preferences file and
 * commits. It then rereads all flags and relabels, so settingsHolder and the labels follow what is
 * stored. A back tap finishes the Activity.
 */
package com.zenbevia.menu;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.ads.AdView;

public class SettingsActivity extends Activity implements View.OnClickListener {
    /**
     * Cache of the stored flags by index: 0 trex, 1 sound, 2 graphics, 3 speed; each defaults to
     * false when its key is absent.
     */
    private boolean[] settingsHolder = new boolean[4];

    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView speed;
    private AdView adView;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        tv1 = (TextView)findViewById(R.id.sound);
        tv3 = (TextView)findViewById(R.id.graphics);
        tv4 = (TextView)findViewById(R.id.back);
      	speed=(TextView)findViewById(R.id.speed);

        tv1.setTypeface(MenuActivity.tf);
       	tv3.setTypeface(MenuActivity.tf);
       	tv4.setTypeface(MenuActivity.tf);
       	speed.setTypeface(MenuActivity.tf);
       	
        tv1.setOnTouchListener(new CustomTouchListener());
        tv3.setOnTouchListener(new CustomTouchListener());
        tv4.setOnTouchListener(new CustomTouchListener());
        speed.setOnTouchListener(new CustomTouchListener());
 
        tv1.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        speed.setOnClickListener(this);
       
    
        // Flags must be loaded before setText, which reads them to pick each label.
        getSettings();
        setText();
    }
    
    @Override
    public void onDestroy() {
    	if (adView != null) {
    		adView.destroy();
    		}
    	super.onDestroy();
    	}

    private void setText() {
        // Each label is picked from its flag; for example a stored sound value of true shows
        // "Sound off".
        tv1.setText(settingsHolder[1] ? "Sound off" : "Sound on");
        tv3.setText(settingsHolder[2] ? "Black Table" : "Green Table");
        speed.setText(settingsHolder[3] ? "Fast Players" : "Slow Players");
    }

    private void getSettings() {
        // The same file and keys are written in onClick.
        SharedPreferences settings = getSharedPreferences(MenuActivity.PREFS_NAME, MODE_PRIVATE);

        settingsHolder[0] = settings.getBoolean("trex", false);
        settingsHolder[1] = settings.getBoolean("sound", false);
        settingsHolder[2] = settings.getBoolean("graphics", false);
        settingsHolder[3] = settings.getBoolean("speed", false);
    }

    @Override
    public void onClick(View v) {
        SharedPreferences settings = getSharedPreferences(MenuActivity.PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // While this screen is shown, the hardware volume keys then adjust the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        switch (v.getId()) {
        case R.id.sound:
            // The new value comes from the cached flag, which is current because every commit here
            // is followed by getSettings.
            editor.putBoolean("sound", !settingsHolder[1]);
            tv1.setTextColor(Color.WHITE);
            break;
        case R.id.graphics:
            editor.putBoolean("graphics", !settingsHolder[2]);
            tv3.setTextColor(Color.WHITE);
            break;
        case R.id.speed:
        	editor.putBoolean("speed", !settingsHolder[3]);
              speed.setTextColor(Color.WHITE);
              break;
        case R.id.back:
             // finish() returns, so the color change and the empty commit below still run.
             finish();
        	tv4.setTextColor(Color.WHITE);
       
            break;
        }
        
        // commit writes synchronously, so the reread after it sees the new value: with sound
        // false, a tap writes true, getSettings reads true, and the label becomes "Sound off".
        editor.commit();
        getSettings();
        setText();
    }
}
