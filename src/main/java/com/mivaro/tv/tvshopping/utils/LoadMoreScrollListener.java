/*
 * Drives page-by-page loading for a ListView. When the last data row scrolls into view, it
 * increments pageIndex and asks the LoadMoreCallback for more rows, while a footer row shows
 * loading, a message or a retry link. Callers must set the callback before reset or any scrolling.
 * They report the total through setTotalCount and each page's row count through onItemsLoaded,
 * which clears the loading flag that blocks overlapping requests. Once every row has arrived, the
 * footer is removed through a posted FooterRemover. RetryClickListener reaches back into the
 * package-private fields.
 */
package com.mivaro.tv.tvshopping.utils;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.adapter.BaseListAdapter;

public final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    /** 总页数 */
    private int maxPages;

    private Activity activity;

    private ListView listView;

    private LoadMoreCallback callback;

    private View footView;
    private TextView retryText;

    private int pageSize;

    /**
     * Goes true after the first onItemsLoaded and back to false only in reset.
     */
    private boolean hasMore;

    /**
     * Running sum of the lengths passed to onItemsLoaded.
     */
    private int itemCount;

    /**
     * header ，未使用
     */
    private View headerView;
    private BaseListAdapter<?> adapter;
    private String loadingText;

    private int lastPage;
    private View loadingView;
    private View errorView;
    View notRecordLayout;
    View loadLayout;

    private int totalCount;
    private View emptyView;

    /**
     * Incremented before each callback, so the first request sees 1; RetryClickListener steps it
     * back to repeat a page.
     */
    int pageIndex;

    /**
     * True from a request until onItemsLoaded, so scroll events cannot start a second request.
     */
    boolean loading;

    private TextView hintText;

    public LoadMoreScrollListener(Activity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;

        // 查找所有的浮窗View
        loadingView = this.activity.getLayoutInflater().inflate(R.layout.loading, null);
        errorView = this.activity.getLayoutInflater().inflate(R.layout.loading_error, null);
        emptyView = this.activity.getLayoutInflater().inflate(R.layout.loading_emptyview, null);

        // 移除浮窗
        ((ViewGroup) this.listView.getParent()).removeView(loadingView);
        ((ViewGroup) this.listView.getParent()).removeView(errorView);
        ((ViewGroup) this.listView.getParent()).removeView(emptyView);

        // 加入浮窗
        ((ViewGroup) this.listView.getParent()).addView(loadingView);
        ((ViewGroup) this.listView.getParent()).addView(errorView);
        ((ViewGroup) this.listView.getParent()).addView(emptyView);

        // 默认隐藏所有浮窗
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        if ((headerView != null)) {
            this.listView.addHeaderView(headerView);
        }

        footView = this.activity.getLayoutInflater().inflate(R.layout.loading_footview, null);
        TextView loadText = (TextView) footView.findViewById(R.id.load_text);
        if (loadingText != null) {
            loadText.setText(loadingText);
        }
        notRecordLayout = footView.findViewById(R.id.not_record_layout);
        loadLayout = footView.findViewById(R.id.loadLayout);
        hintText = (TextView) footView.findViewById(R.id.hint_text);
        retryText = (TextView) footView.findViewById(R.id.retry_text);
        SpannableString content = new SpannableString("\ufffd\ufffd\ufffd\ufffd");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        retryText.setText(content);

        if ((footView != null)) {
            this.listView.addFooterView(footView);
        }

        // pageSize only feeds the lastPage calculation in onScroll.
        pageSize = 20;
        hasMore = false;
        itemCount = 0;
        totalCount = 0;
        pageIndex = 0;
        pendingLoad = false;
        loading = false;

        footView.setOnClickListener(new FooterClickListener(this));
    }

    /**
     * The message replaces the loading layout, and the retry link shows only when isReConnect is
     * true. Each call installs a new RetryClickListener with the same flag, so a message without
     * retry makes footer clicks do nothing.
     */
    private void showMessage(String message, boolean isReConnect) {
        hintText.setText(message);
        notRecordLayout.setVisibility(View.VISIBLE);
        loadLayout.setVisibility(View.GONE);
        if (isReConnect) {
            retryText.setVisibility(View.VISIBLE);
        } else {
            retryText.setVisibility(View.GONE);
        }
        footView.setOnClickListener(new RetryClickListener(this, isReConnect));
    }

    private void hideStatusViews() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // Detaching the empty view stops the ListView from toggling it on its own.
        listView.setEmptyView(null);
    }

    /**
     * Set when a nonzero total arrives; lets loadNextPage post the footer removal once.
     */
    boolean pendingLoad;

    final void loadNextPage() {
        if (loading) {
            return;
        }

        // Example: totalCount 45 and itemCount 40 request another page; at 45 of 45 no request is
        // made and the footer is removed instead.
        boolean loadNextPage = totalCount > itemCount || pageIndex < maxPages;
        boolean loadAll = !hasMore; // the first page loads before any total is known
        if (loadNextPage || loadAll) {
            loading = true;
            pageIndex++;
            callback.onLoadMore();
        } else {
            if (pendingLoad) {
                listView.post(new FooterRemover(this));
                pendingLoad = false;
            }
        }
    }

    /**
     * Restarts from the first page. Removing and re-adding the footer leaves exactly one, even if
     * FooterRemover had taken it off. The closing loadNextPage always requests, because hasMore is
     * false.
     */
    public final void reset() {
        hasMore = false;
        itemCount = 0;
        totalCount = 0;
        pageIndex = 0;
        pendingLoad = false;
        loading = false;

        listView.removeFooterView(footView);
        listView.addFooterView(footView);

        notRecordLayout.setVisibility(View.GONE);
        loadLayout.setVisibility(View.VISIBLE);
        hideStatusViews();
        loadNextPage();
    }

    public final void setTotalCount(int totalItemCount) {
        this.totalCount = totalItemCount;
        if (this.totalCount == 0) {
            // A zero total shows a final message with no retry link.
            showMessage("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", false);
        } else {
            this.pendingLoad = true;
        }
    }

    public final void setCallback(LoadMoreCallback callback) {
        this.callback = callback;
    }

    public final void setSmallPageSize() {
        pageSize = 10;
    }

    /**
     * Must be called after every callback, even with 0 rows, or loading stays true and no further
     * page is requested.
     */
    public final void onItemsLoaded(int length) {
        itemCount += length;
        loading = false;

        // A known total with an empty page offers retry, which repeats the same page.
        if (totalCount != 0 && length == 0) {
            // 有总数，但是没有新数据加载
            showMessage("\ufffd\ufffd\ufffd\ufffd\ufffd\ucce3\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd!", true);
        }

        if (!hasMore) {
            boolean hasMore = true;
            this.hasMore = hasMore;
        }
    }

    public final void resetPageIndex() {
        // 1, not 0, as if the first page had already been requested.
        this.pageIndex = 1;
    }

    public final void removeFooter() {
        listView.removeFooterView(footView);
    }

    public final void hideFooter() {
        // INVISIBLE keeps the footer's height, unlike removeFooter.
        footView.setVisibility(View.INVISIBLE);
        hideStatusViews();
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        /** 是否到达最后一条数据 */
        boolean atEnd = view.getLastVisiblePosition() == view.getCount() - 2;

        if (atEnd) {
            loadNextPage();
        }

        // Looked up once. A list with a footer wraps its adapter in HeaderViewListAdapter, and the
        // inner adapter must be a BaseListAdapter or the cast fails.
        if (adapter == null) {
            ListAdapter wrapperdAdapter = listView.getAdapter();
            if (wrapperdAdapter instanceof HeaderViewListAdapter){
                adapter = (BaseListAdapter<?>) ((HeaderViewListAdapter) wrapperdAdapter).getWrappedAdapter();
            } else {
                adapter = (BaseListAdapter<?>) wrapperdAdapter;
            }
        }


        // Example: last visible position 45 with pageSize 20 gives page 2.
        int p = view.getLastVisiblePosition() * 1 / pageSize;

        if (lastPage != p) {
            lastPage = view.getLastVisiblePosition() * 1 / pageSize;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
