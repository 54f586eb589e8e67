/*
 * Holds the views of one play-history row, looked up once in HistoryAdapter.getView and reused
 * through the row's tag; adapter records the HistoryAdapter that created it.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class HistoryViewHolder {

	// 空布局
    RelativeLayout emptyLayout;
    // 根布局
    RelativeLayout rootLayout;

    // 图片布局
    RelativeLayout historyImageLayout;

    // 商品主图
    ImageView image;

    // 播放标记
    ImageView playIcon;

    // 标题
    TextView nameText;
    // 价格
    TextView priceText;

    final HistoryAdapter adapter;

    HistoryViewHolder(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

}
