/*
 * Replaces the ScrollView's own handling of up and down D-pad presses with fixed-step scrolling;
 * every other key and action goes to normal dispatch.
 */
package com.mivaro.tv.tvshopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ScrollView;

import com.mivaro.tv.tvshopping.TvApplication;

public class MyScrollView extends ScrollView {

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
				// Each press moves one sixth of the screen height from TvApplication, e.g. 180 px
				// on a 1080 px screen, and is consumed so focus does not move.
				scrollBy(0, -TvApplication.getInstance().getScreenHeight() / 6);

				return true;
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
				scrollBy(0, TvApplication.getInstance().getScreenHeight() / 6);
				return true;
			}
		}

		return super.dispatchKeyEvent(event);
	}
}
