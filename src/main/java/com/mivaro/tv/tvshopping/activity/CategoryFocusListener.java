/*
 * Reacts to a category button gaining focus: it sets pendingFlag, which CategoryKeyListener
 * clears, hides the right tip, and selects the matching category and pager page.
 */
package com.mivaro.tv.tvshopping.activity;

import android.view.View;

final class CategoryFocusListener implements View.OnFocusChangeListener {
	final CategoryActivity activity;

	CategoryFocusListener(CategoryActivity categoryActivity) {
		this.activity = categoryActivity;
	}

	@Override
	public final void onFocusChange(View arg0, boolean hasFocus) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (hasFocus) {
			activity.pendingFlag = true;
			activity.hideRightTip();
			Object tag = arg0.getTag();
			// The index comes from the button's Integer tag; a missing or non-Integer tag means
			// page 0.
			int index = 0;
			if (tag != null && tag instanceof Integer) {
				index = (Integer) tag;
			}
			activity.selectCategory(index);
			
			activity.goodListPager.setCurrentItem(index, true);
		}
	}
}
