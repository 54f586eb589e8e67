/*
 * Binds play-history records to rows. addProducts appends records, and getView inflates
 * item_history once per recycled row, resizes its views with ViewHelper on every bind depending on
 * the device model, then fills in the name and price. The image view gets a default background and
 * a tag built from the row position, goods number and shop code. A one-shot flag shows the play
 * icon the first time position 0 is bound.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.model.PlayHistoryRecordes;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 播放历史适配器
 */
public final class HistoryAdapter extends BaseAdapter {
    private Context context;

    /**
     * Null until the first addProducts call; getCount treats null as zero rows, while getItem
     * needs the list to exist.
     */
    private List<PlayHistoryRecordes> products;

    /** 获取商品列表 */
    public List<PlayHistoryRecordes> getProducts() {
        return products;
    }

    /** 添加商品 */
    public void addProducts(List<PlayHistoryRecordes> products) {
        // The list is created lazily, so repeated calls append to the same list.
        if (this.products == null) {
            this.products = new ArrayList<PlayHistoryRecordes>();
        }
        this.products.addAll(products);
    }

    /** true 表示第一个item等待被选中 */
    private boolean firstItemPending = true;

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    // 项目总数
    @Override
    public int getCount() {
        // Returns 0 before any records are added, so an empty list shows no rows instead of
        // failing.
        return products != null ? products.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HistoryViewHolder holder;
        // 初始化视图
        if (convertView == null) {
            holder = new HistoryViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_history, null);
            holder.emptyLayout = (RelativeLayout) convertView
                    .findViewById(R.id.empty);
            holder.rootLayout = (RelativeLayout) convertView
                    .findViewById(R.id.root);
            holder.historyImageLayout = (RelativeLayout) convertView
                    .findViewById(R.id.history_img_layout);
            holder.image = (ImageView) convertView.findViewById(R.id.img);
            holder.playIcon = (ImageView) convertView.findViewById(R.id.play);
            holder.priceText = (TextView) convertView.findViewById(R.id.price);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            // Storing the holder in the tag lets the else branch reuse the looked-up views when
            // the row is recycled.
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }

        // Only the first bind of position 0 makes the icon visible. The flag then stays false, so
        // later binds leave the icon's visibility as the reused view already has it.
        if (position == 0 && firstItemPending) {
            firstItemPending = false;
            holder.playIcon.setVisibility(View.VISIBLE);
        }
        // 填充布局
        if (holder != null) {

            // These sizes are set on every bind, not just at inflation, so recycled rows get the
            // same layout again.
            ViewHelper.setScaledSize(470,480, holder.emptyLayout);
            // Models whose upper-cased name contains "MI" get 25-unit margins and a 422x432 root.
            // Other models get 20-unit margins and a 430x440 root, which with margins on both
            // sides fills 470x480, the same as the empty layout.
            if (Build.MODEL.toUpperCase(Locale.getDefault()).contains("MI")) {
                ViewHelper.setScaledMargins(25, 25, 25, 25, holder.rootLayout);
                ViewHelper.setScaledSize(422, 432, holder.rootLayout);
            } else {
                ViewHelper.setScaledMargins(20, 20, 20, 20, holder.rootLayout);
                ViewHelper.setScaledSize(430, 440, holder.rootLayout);
            }
            holder.rootLayout.setBackgroundResource(R.drawable.bg_good_normal);

            // 图片背景 IMG
            ViewHelper.setScaledMargins(65, Integer.MIN_VALUE, 20, Integer.MIN_VALUE, holder.historyImageLayout);
            ViewHelper.setScaledSize(300, 300, holder.image);
            holder.image.setBackgroundResource(R.drawable.icon_good_default);

            holder.playIcon.setBackgroundResource(R.drawable.play_selected);

            ViewHelper.setScaledMargins(20, Integer.MIN_VALUE, -5, Integer.MIN_VALUE, holder.priceText);
            ViewHelper.setScaledSize(400, Integer.MIN_VALUE, holder.priceText);
            ViewHelper.setScaledTextSize(36.0F, holder.priceText);

            ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, -5, Integer.MIN_VALUE, holder.nameText);
            ViewHelper.setScaledSize(400, Integer.MIN_VALUE, holder.nameText);
            ViewHelper.setScaledTextSize(28.0F, holder.nameText);


        }
        if (holder != null) {
            PlayHistoryRecordes item = null;
            // A position past the end leaves item null, so the row keeps whatever text it had
            // before.
            if (products.size() > position)
                item = products.get(position);
            if (item != null) {
                // 商品ID
                String goodsId = item.getGOODSNUMBER();
                // 商户ID
                String shopId = item.getSHOPCODE();

                String picUrlTag;
                // For position 2, goods number "A1" and shop code "S9", the tag is "2_A1_S9"; a
                // null ID appears as "null" in the tag.
                picUrlTag = "" + position + "_" + goodsId + "_" + shopId;
                holder.image.setTag(picUrlTag);
                // 标题
                String name = item.getGOODSNAME();
                holder.nameText.setText(name);

                String price = item.getPrice();
                // The price is put into the R.string.price format resource, not shown as raw text.
                holder.priceText.setText(context.getString(R.string.price,
                        price));
            }
        }
        return convertView;
    }
}
