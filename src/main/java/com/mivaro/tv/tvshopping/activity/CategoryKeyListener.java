/*
 * Handles the down key on a category button: it may send a statistics event, then decides whether
 * focus may move into the goods grid of the pager page whose tag matches the button's tag index.
 */
package com.mivaro.tv.tvshopping.activity;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.baidu.mobstat.StatService;
import com.mivaro.tv.tvshopping.R;

import java.util.Locale;

final class CategoryKeyListener implements View.OnKeyListener {
	final CategoryActivity activity;
	private final String category;

	CategoryKeyListener(CategoryActivity categoryActivity, String categoryName) {
		this.activity = categoryActivity;
		this.category = categoryName;
	}

	@Override
	public final boolean onKey(View arg0, int arg1, KeyEvent arg2) {
		if (arg2.getAction() == KeyEvent.ACTION_DOWN && arg1 == KeyEvent.KEYCODE_DPAD_DOWN) {
			Context context = activity;
			if (!TextUtils.isEmpty(category)) {
				// no statistics event on devices whose model contains these names
				if (!Build.MODEL.toUpperCase(Locale.getDefault()).contains("MI")) {
					if (!Build.MODEL.toUpperCase(Locale.getDefault()).contains("MT8127_BOX_P1V1")) {
						StatService.onEvent(context, "event_category", context.getString(R.string.event_tag_category, category));
					}
				}
			}
			Object tag = arg0.getTag();
			int index = 0;
			if (tag != null && tag instanceof Integer) {
				index = (Integer) tag;
			}
			
			// An empty grid consumes the key by returning true, so focus stays on the button and
			// pendingFlag stays set; any statistics event has already been sent at this point.
			View view = activity.goodListPager.findViewWithTag(index);
			if (view != null && view instanceof GridView) {
            	int itemCount = ((GridView) view).getCount();
            	if (itemCount == 0) {
                	return true;
                }
            }
			// Clears the flag set when the button took focus, then returns false so that focus
			// moves down into the grid.
			activity.pendingFlag = false;
		}
		return false;
	}
}
