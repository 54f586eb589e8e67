/*
 * Reacts to focus on one ProductAdapter row. Gaining focus enlarges the row, moves the preview
 * frame onto its top area, scrolls the row and records it as current; losing focus shrinks it.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.view.View;

final class ItemFocusListener implements View.OnFocusChangeListener {
    final ProductAdapter adapter;
    private final GoodsHolder holder;
    private final int position;

    ItemFocusListener(ProductAdapter adapter, GoodsHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        if (focused) {
            adapter.enlargeItem(holder, position);
            adapter.moveFocusFrame(adapter.previewImage, holder.topRoot, position);
            adapter.scrollRow(adapter.selectedIndex, position);
            // Set after the three calls, so any of them that reads currentPosition still sees the
            // previously focused row.
            adapter.currentPosition = position;
        } else {
            adapter.shrinkItem(holder, position);
        }
    }
}
