/*
 * Caches one comment row's views, found once in CommentAdapter.getView and kept in the row's tag,
 * so recycled rows skip findViewById.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class CommentViewHolder {

	/**
     * 评论内容视图持有者
     */
    RelativeLayout root;
    // 昵称
    TextView nickNameText;
    // 评论星级
    RatingBar ratingBar;
    // 评论时间
    TextView timeText;
    // 评论内容
    TextView contentText;
}
