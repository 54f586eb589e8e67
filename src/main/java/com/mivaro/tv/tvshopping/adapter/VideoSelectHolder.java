/*
 * Caches the views of one video-select tile. VideoSelectAdapter can then rebind a recycled view,
 * and focusItem and unfocusItem can restyle it, without new lookups.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class VideoSelectHolder {
    public RelativeLayout root;
    public RelativeLayout contentRoot;
    public RelativeLayout whiteBg;
    public ImageView image;
    public ImageView play;
    public RelativeLayout nameRoot;
    public TextView nameText;
    final VideoSelectAdapter adapter;

    public VideoSelectHolder(VideoSelectAdapter adapter) {
        this.adapter = adapter;
    }

}
