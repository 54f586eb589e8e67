/*
 * ListView that replaces D-pad up and down focus movement with pixel scrolling in steps of one
 * sixth of the screen height taken from TvApplication, keeping its own running total in
 * scrollOffset to decide when to stop.
 */
package com.mivaro.tv.tvshopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ListView;

import com.mivaro.tv.tvshopping.TvApplication;

public class MyListView extends ListView{


	/**
	 * Sum of the steps scrolled by the key handler; other scrolling does not change it.
	 */
	private int scrollOffset = 0;
	
	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN)	{
			if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_UP){
				// Both keys return true even when the limit stops the scroll, so up and down never
				// move the selection. Example: screen height 1080 gives 180-pixel steps, and down
				// keeps scrolling while the total is below computeVerticalScrollRange.
				if(scrollOffset > 0) {
					scrollBy(0, - TvApplication.getInstance().getScreenHeight() /6);
					scrollOffset -= TvApplication.getInstance().getScreenHeight()/6;
				}
				return true;
			} else if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_DOWN){
				if(scrollOffset <this.computeVerticalScrollRange()) {
					scrollBy(0, TvApplication.getInstance().getScreenHeight() /6);
					scrollOffset += TvApplication.getInstance().getScreenHeight()/6;
				}
				return true;
			}
		}
		
		// Key releases and all other keys take the normal ListView path.
		return super.dispatchKeyEvent(event);
	}
	
	
	
}
