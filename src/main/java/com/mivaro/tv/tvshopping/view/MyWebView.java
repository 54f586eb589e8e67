/*
 * A WebView that requests a redraw on every measure pass and refuses all key events.
 */
package com.mivaro.tv.tvshopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebView;

public class MyWebView extends WebView {

	public MyWebView(Context context) {
		super(context);
	}

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyWebView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Both branches return false without calling super, so no key reaches the WebView's own
		// handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {

			return false;
		}

		return false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		invalidate();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
