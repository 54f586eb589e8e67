/*
 * A RelativeLayout with four public links to other instances, one per direction, all null at
 * first; nothing here reads or sets them, so callers must assign and use them.
 */
package com.mivaro.tv.tvshopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {
	public MyRelativeLayout leftNeighbor = null;
	public MyRelativeLayout upNeighbor = null;
	public MyRelativeLayout rightNeighbor = null;
	public MyRelativeLayout downNeighbor = null;

	public MyRelativeLayout(Context context) {
		super(context);
	}

	public MyRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
