/*
 * Starts playback for one clicked product. It passes the adapter's context, its full product list
 * and the row position to AppUtils.startPlay.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.view.View;

import com.mivaro.tv.tvshopping.utils.AppUtils;

final class ItemClickListener implements View.OnClickListener
{
    final ProductAdapter adapter;
    /**
     * Fixed at construction, so a recycled view needs a new listener for its new position.
     */
    private final int position;

    ItemClickListener(ProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.startPlay(adapter.context, adapter.products, position, 3);
    }
}
