/*
 * Footer click handler installed by showMessage; with retry allowed, it restores the loading
 * layout and requests the page again.
 */
package com.mivaro.tv.tvshopping.utils;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final LoadMoreScrollListener owner;
    private final boolean enable;

    RetryClickListener(LoadMoreScrollListener owner, boolean enable) {
        this.owner = owner;
        this.enable = enable;
    }

    @Override
    public void onClick(View v) {
        if (enable) {// 是否允许 重试
            owner.notRecordLayout.setVisibility(View.GONE);
            owner.loadLayout.setVisibility(View.VISIBLE);
            owner.loading = false;
            // Stepping back cancels the increment loadNextPage is about to make, e.g. 3 → 2 → 3,
            // so the same page is requested again.
            if (owner.pageIndex > 0) {
                owner.pageIndex--;
            }
            owner.loadNextPage();
        }
    }
}
