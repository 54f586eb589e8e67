/*
 * Supplies comment rows for a ListView. addComments appends Comment items to an internal list, and
 * getView inflates product_comment_item once per recycled row, sizes its views with ViewHelper,
 * then fills in nickname, star rating, post time and text. Each bind attaches a new
 * CommentKeyListener, which reads scrollStep and writes selectedPosition on this adapter, so the
 * two classes share those fields.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.model.Comment;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 评论列表适配器
 * 
 *
 */
public final class CommentAdapter extends InflaterAdapter<Comment> {

    private List<Comment> comments;
    Context context;
    /**
     * Pixel distance that CommentKeyListener passes to smoothScrollBy on each down key press; up
     * presses use its negative.
     */
    int scrollStep = 50; // scroll step

    /**
     * Written by CommentKeyListener, clamped to the range 0 to getCount(), just before it calls
     * notifyDataSetChanged.
     */
    public int selectedPosition = 0;

    public CommentAdapter(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // Created here and never set back to null in this class, so getCount can call size()
        // without a null check.
        comments = new ArrayList<Comment>();
    }

    @Override
    public void clearItems() {

        if (comments != null) {
            // Empties the list in place, so later addComments calls append to the same list
            // object.
            comments.clear();

        }
    }

    public void addComments(List<Comment> comments) {
        if (this.comments == null) {
            this.comments = new ArrayList<Comment>();
        }
        // Appends rather than replaces, so batches pile up until clearItems runs; a null argument
        // makes addAll throw NullPointerException.
        this.comments.addAll(comments);
    }

    private LayoutInflater inflater;

    // 项目总数
    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        // 初始化视图
        if (convertView == null) {
            holder = new CommentViewHolder();
            convertView = inflater.inflate(R.layout.product_comment_item, null);
            holder.root = (RelativeLayout) convertView.findViewById(R.id.product_comment_root);
            holder.nickNameText = (TextView) convertView.findViewById(R.id.comment_nick_name);
            ViewHelper.setScaledTextSize(30.0F, holder.nickNameText);
            ViewHelper.setScaledMargins(40, Integer.MIN_VALUE, 35, Integer.MIN_VALUE, holder.nickNameText);

            // 设置Ratingbar高度：MIBOX上为固定值，其他设备为星星图片的高度。
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_start_on);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.comment_ratingbar);
            // The model name is upper-cased first, so the match ignores case; for example, a model
            // "MiBox3" contains "MIBOX".
            if (Build.MODEL.toUpperCase(Locale.getDefault()).contains("MIBOX")) {
                ViewHelper.setScaledSize(Integer.MIN_VALUE, 30, holder.ratingBar);
            } else {
                ((RelativeLayout.LayoutParams) holder.ratingBar.getLayoutParams()).height = bitmap.getHeight();
            }
            ViewHelper.setScaledMargins(45, Integer.MIN_VALUE, 38, Integer.MIN_VALUE, holder.ratingBar);

            holder.timeText = (TextView) convertView.findViewById(R.id.comment_time);
            ViewHelper.setScaledTextSize(28.0F, holder.timeText);

            ViewHelper.setScaledMargins(Integer.MIN_VALUE, 40, 40, Integer.MIN_VALUE, holder.timeText);

            holder.contentText = (TextView) convertView.findViewById(R.id.comment_content);
            ViewHelper.setScaledTextSize(30.0F, holder.contentText);
            ViewHelper.setScaledMargins(40, 40, 30, Integer.MIN_VALUE, holder.contentText);

            // Storing the holder in the tag lets the else branch reuse the looked-up views when
            // the row is recycled.
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        // 填充布局
        Comment comment = comments.get(position);
        holder.nickNameText.setText(comment.getNICKNAME());
        // The score is turned into text and parsed as a float, so a score of 4 becomes 4.0 stars;
        // text that is not a number makes parseFloat throw NumberFormatException.
        holder.ratingBar.setRating(Float.parseFloat(String.valueOf(comment.getSCORE())));
        holder.timeText.setText(comment.getPOSTTIME());
        holder.contentText.setText(comment.getCOMMENT());

        // Each bind replaces the row's previous listener, so a recycled row reports its current
        // position, not an older one.
        holder.root.setOnKeyListener(new CommentKeyListener(this, convertView, position));

        return convertView;
    }


}
