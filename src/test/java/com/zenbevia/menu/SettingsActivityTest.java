/*
 * Clicks each settings label twice and checks that each click flips its boolean in the
 * MenuActivity.PREFS_NAME preferences and swaps its text, then checks that Back finishes the
 * activity.
 */
package com.zenbevia.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	@Test
	public void eachLabelTogglesItsStoredFlagAndBackCloses() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		SharedPreferences prefs = settings.getSharedPreferences(MenuActivity.PREFS_NAME, 0);
		int[] ids = {R.id.sound, R.id.graphics, R.id.speed};
		String[] keys = {"sound", "graphics", "speed"};
		String[][] texts = {{"Sound on", "Sound off"}, {"Green Table", "Black Table"}, {"Slow Players", "Fast Players"}};
		for (int i = 0; i < ids.length; i++) {
			TextView label = (TextView) settings.findViewById(ids[i]);
			assertEquals(texts[i][0], label.getText().toString());
			label.performClick();
			// Read with default false, so true shows that the first click stored the flag.
			assertTrue(prefs.getBoolean(keys[i], false));
			assertEquals(texts[i][1], label.getText().toString());
			label.performClick();
			// Read with default true, so false shows that the second click stored false rather
			// than removing the key.
			assertEquals(false, prefs.getBoolean(keys[i], true));
			assertEquals(texts[i][0], label.getText().toString());
		}
		settings.findViewById(R.id.back).performClick();
		assertTrue(settings.isFinishing());
	}
}
