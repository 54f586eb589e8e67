/*
 * Registers itself as the list's scroll listener on construction and turns scroll events into two
 * callbacks. It reports the visible range once after the first layout with items, and again each
 * time scrolling stops. It also asks for the next page when scrolling stops on the last loaded
 * item while the fragment reports more items in total.
 */
package com.mivaro.tv.tvshopping.utils;

import android.widget.AbsListView;

import com.mivaro.tv.tvshopping.fragment.GoodListFragment;

public final class ScrollPagingListener implements AbsListView.OnScrollListener {

	private GoodListFragment fragment;

	private AbsListView listView;

	private ScrollCallback callback;

	private int index;

	/**
	 * Starts true and is cleared after the first range report, so the initial visible-range
	 * callback fires only once per listener.
	 */
	private boolean pending = true;

	public ScrollPagingListener(GoodListFragment fragment,
			AbsListView listView, ScrollCallback callback, int index) {
		this.fragment = fragment;
		this.listView = listView;
		this.callback = callback;
		this.index = index;
		this.listView.setOnScrollListener(this);
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		StringBuilder sb = new StringBuilder();
		sb.append("onScroll:").append("index=").append(index)
				.append(";firstVisibleItem=").append(firstVisibleItem)
				.append(";visibleItemCount=").append(visibleItemCount)
				.append(";totalItemCount=").append(totalItemCount);
		// The first onScroll with items present and the top item visible is treated as the initial
		// layout, giving images a chance to load before the user scrolls.
		if (pending && firstVisibleItem == 0 && totalItemCount > 0) {
			pending = false;
			callback.onVisibleRangeChanged(view, view.getFirstVisiblePosition(),
					view.getLastVisiblePosition());
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		StringBuilder sb = new StringBuilder();
		sb.append("onScrollStateChanged:").append("scrollState=")
				.append(scrollState);
		// Ranges are only reported when scrolling stops, which avoids work for every frame of a
		// fling.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			int firstVisibleIndex = view.getFirstVisiblePosition();
			int lastVisibleIndex = view.getLastVisiblePosition();
			int itemsCount = view.getCount();
			callback.onVisibleRangeChanged(view, firstVisibleIndex,
					lastVisibleIndex);
			// Paging needs three things: more items on the server than loaded, an odd last visible
			// index, and that index being the last loaded item. The odd check assumes the list
			// shows two items per row.
			if (fragment.getTotalCount() > itemsCount
					&& lastVisibleIndex % 2 == 1
					&& lastVisibleIndex == itemsCount - 1) {
				// The page number is the count of full 60-item pages loaded: with 60 items and
				// last index 59, onPageLoad(1) is called; with 120 items it asks for page 2.
				int pageNum = itemsCount / 60;
				callback.onPageLoad(pageNum);
			}
		}
	}
}
