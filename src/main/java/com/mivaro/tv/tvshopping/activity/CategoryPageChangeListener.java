/*
 * When the goods pager settles on a page, this keeps the category selection in step and carries
 * the grid focus position across pages. The page's GridView is looked up by its Integer tag and
 * the matching GoodListFragment comes from the adapter. The activity's scroll bounds then decide
 * which grid item is selected. Afterwards the fragment's page indicator and visible range are
 * refreshed. For an empty page the indicator is reset and focus returns to that page's category
 * button.
 */
package com.mivaro.tv.tvshopping.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.mivaro.tv.tvshopping.fragment.GoodListFragment;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

final class CategoryPageChangeListener implements
     ViewPager.OnPageChangeListener {
	final CategoryActivity activity;

    CategoryPageChangeListener(CategoryActivity categoryActivity) {
		this.activity = categoryActivity;
	}

	@Override
	public final void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public final void onPageSelected(int arg0) {
		activity.hideRightTip();
		activity.selectCategory(arg0);
		View view = activity.goodListPager.findViewWithTag(arg0);
		if (view == null || !(view instanceof GridView)) {
			return;
		} 
		
		int count = activity.categoryAdapter.getCount();
		
		// Page indexes at or past the adapter count do nothing beyond the category selection
		// above.
		if (count > arg0) {
			GoodListFragment fragment = (GoodListFragment) activity.categoryAdapter.getItem(arg0);
			
			if (fragment == null) {
				return;
			}
			
			int allCount = ((GridView) view).getCount();
			if (allCount > 0) {
				int[] scrollBounds = activity.getScrollBounds();
				if (scrollBounds != null && scrollBounds.length == 2) {
					int column = scrollBounds[0];
					int line = scrollBounds[1];
					if (column == 0) { // 第1列处理
						if (line == 0) {
							((GridView) view).setSelection(0);
						} else if (line == 1) {
							if (allCount >= 3) {
								((GridView) view).setSelection(2);
							} else {
								((GridView) view).setSelection(0);
							}
						}
					} else if (column == 1) { // 第2列处理
						if (line == 0) {
							if (allCount >= 2) {
								((GridView) view).setSelection(1);
							} else {
								((GridView) view).setSelection(0);
							}
						} else if (line == 1) {
							if (allCount >= 4) {
								((GridView) view).setSelection(3);
							} else if (allCount >= 2) {
								((GridView) view).setSelection(1);
							} else {
								((GridView) view).setSelection(0);
							}
						}
					}
				} else {
					((GridView) view).setSelection(0);
				}
				
				int currPostion = ((GridView) view).getSelectedItemPosition();
				
				fragment.updatePageIndicator(currPostion, fragment.getTotalCount());
				fragment.onVisibleRangeChanged((GridView) view, 
						((GridView) view).getFirstVisiblePosition(), 
						((GridView) view).getLastVisiblePosition());				
			} else {
				fragment.updatePageIndicator(0, 0);
				// Focus moves to the button only when the container has a child at this page index
				// and that child is not already focused.
				if (activity.categoryContainer == null || activity.categoryContainer.getChildCount() <= arg0) {
					return;
				}
				Button btnCategory = (Button)activity.categoryContainer.getChildAt(arg0);
				if (btnCategory != null && !btnCategory.isFocused()) {
					ViewHelper.requestFocusView(btnCategory);
				}
			}
		}
	}
}
