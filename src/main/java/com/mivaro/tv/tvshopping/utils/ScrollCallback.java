/*
 * Callback that ScrollPagingListener uses to report the visible item range and to ask for the next
 * page.
 */
package com.mivaro.tv.tvshopping.utils;

import android.widget.AbsListView;

public interface ScrollCallback {


	public void onVisibleRangeChanged(AbsListView view, int firstVisbleIndex, int lastVisibleIndex);

	public void onPageLoad(int page);
}
