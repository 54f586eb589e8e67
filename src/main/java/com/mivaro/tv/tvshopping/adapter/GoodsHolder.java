/*
 * Holds the views of one product row together with a selected flag and the owning ProductAdapter.
 * ProductAdapter can then rebind a recycled view without looking up its children again.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GoodsHolder {
    public RelativeLayout contentRoot;
    public RelativeLayout topRoot;
    public ImageView coverImage;
    public ImageView iconImage;

    public RelativeLayout playRoot;
    public View divider;
    public TextView countText;

    public View infoView;
    public RelativeLayout footerRoot;
    public TextView originalPriceText;
    public TextView priceText;
    public ImageView badgeImage;
    public TextView statusText;

    public TextView titleText;
    /**
     * A per-view flag, so it moves with the recycled view rather than with a data position.
     */
    public boolean selected;
    /**
     * Lets the holder's users reach the adapter that created it.
     */
    final ProductAdapter adapter;

    GoodsHolder(ProductAdapter adapter) {
        this.adapter = adapter;
    }
}
