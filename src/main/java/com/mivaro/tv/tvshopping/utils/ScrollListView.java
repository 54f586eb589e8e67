/*
 * LinearLayout that forces vertical orientation in its layout-inflation constructor, whatever
 * orientation the XML attributes set.
 */
package com.mivaro.tv.tvshopping.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ScrollListView extends LinearLayout {
	public ScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
	}
}
