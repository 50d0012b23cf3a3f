/*
 * Launches MenuActivity and checks its four labels: their text, their shared MenuActivity.tf
 * typeface, which activity each click starts, and the cyan colour a label shows while it is
 * touched.
 */
package com.zenbevia.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	MenuActivity menu;

	/** Starts the menu as the launcher does: from the intent that the manifest resolves. */
	@Before
	@SuppressWarnings("unchecked")
	public void launch() throws Exception {
		// Resolving the launch intent from the manifest also checks that MenuActivity is the
		// declared entry point, since the cast below fails otherwise.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zenbevia.menu");
		Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		menu = (MenuActivity) Robolectric.buildActivity(start, launch).setup().get();
	}

	@Test
	public void labelsOpenTheGameAndSettingsAndExitCloses() {
		int[] ids = {R.id.start, R.id.quick, R.id.settings, R.id.exit};
		String[] words = {"Start", "Quick", "Settings", "Exit"};
		assertNotNull(MenuActivity.tf);
		for (int i = 0; i < ids.length; i++) {
			TextView label = (TextView) menu.findViewById(ids[i]);
			assertEquals(words[i], label.getText().toString());
			// assertSame requires every label to use the same Typeface object.
			assertSame(MenuActivity.tf, label.getTypeface());
		}

		menu.findViewById(R.id.start).performClick();
		// getNextStartedActivity consumes the intent, so each click is checked against its own
		// started activity.
		assertEquals(Trex.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.settings).performClick();
		assertEquals(SettingsActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertFalse(menu.isFinishing());
		menu.findViewById(R.id.exit).performClick();
		// Exit finishes the menu rather than starting another activity.
		assertTrue(menu.isFinishing());
	}

	@Test
	public void touchedLabelShowsItIsPressedUntilReleased() {
		TextView label = (TextView) menu.findViewById(R.id.settings);
		// Colour before the touch, which ACTION_UP must restore.
		int normal = label.getCurrentTextColor();
		long t = SystemClock.uptimeMillis();
		label.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(Color.CYAN, label.getCurrentTextColor());
		label.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(normal, label.getCurrentTextColor());
		// The touch is a tap too: the label's own click still runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(SettingsActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
