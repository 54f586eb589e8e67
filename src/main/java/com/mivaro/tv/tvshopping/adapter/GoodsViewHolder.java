/*
 * Caches the subviews of one product-list row. ProductListAdapter.getView fills these fields when
 * a row is first inflated and reads them back from the row's tag on reuse. The activity views form
 * the promotion badge, and the price2 views are shown only for goods flags 1 and 2.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GoodsViewHolder {
	
	// 空布局
    RelativeLayout emptyLayout;
    // 根布局
    RelativeLayout rootLayout;

    // 图片布局
    RelativeLayout imageLayout;

    // 商品主图
    ImageView image;

    // 微店信息布局
    RelativeLayout activityRoot;

    // 微店信息布局左侧部分
    View activityLeft;
    // 微店信息
    TextView activityText;
    // 微店信息布局右侧部分
    View activityRight;

    // 播放标记
    ImageView playIcon;

    // 标题
    TextView nameText;
    // 描述
    TextView descriptionText;
    // 价格
    TextView priceText;

    // VIP或微店标识布局
    RelativeLayout price2Root;
    // VIP或微店价格
    TextView price2Text;
    // VIP或微店价格删除线
    ImageView price2Line;

    // 评论图标
    ImageView commentIcon;
    // 评论条数
    TextView commentText;
    
    /**
     * The adapter that created this holder, set once in the constructor.
     */
    final ProductListAdapter adapter;

    GoodsViewHolder(ProductListAdapter adapter) {
        this.adapter = adapter;
    }

}
