package com.mivaro.tv.tvshopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebView;

public class TouchWebView extends WebView {

	public TouchWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TouchWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent paramKeyEvent){

		// Only DPAD_LEFT goes to the WebView. Every other key returns false
		// unhandled, so it passes on to the parent.
		if (paramKeyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
			return super.dispatchKeyEvent(paramKeyEvent);  
		}
		return false;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		invalidate();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
