/*
 * The footer's first click handler does nothing; showMessage later replaces it with a
 * RetryClickListener.
 */
package com.mivaro.tv.tvshopping.utils;

import android.view.View;

final class FooterClickListener implements View.OnClickListener {
    final LoadMoreScrollListener owner;

    FooterClickListener(LoadMoreScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
