package com.zenbevia.menu;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Shows a touched label as pressed while the finger is down and restores its colour on release
 * or cancel. It returns false, so the label's onClick still runs.
 */
public class CustomTouchListener implements View.OnTouchListener {
	ColorStateList normal;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		TextView label = (TextView) v;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			normal = label.getTextColors();
			label.setTextColor(Color.CYAN);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			label.setTextColor(normal);
			break;
		}
		return false;
	}
}
