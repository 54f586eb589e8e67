/*
 * Binds product records to large list rows. addProducts appends SingleProductInformation items,
 * and getView inflates item_goodlist once per recycled row, then resizes its views on every bind
 * depending on the device model. It fills in the title, description, comment count and prices.
 * goodsFlag picks the layout: flags 1 and 2 show a promotion badge and a second price, and any
 * other value hides both. A one-shot flag shows the play icon for position 0, and only row 0 gets
 * a scrolling badge text.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.model.SingleProductInformation;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 商品列表适配器
 */
public final class ProductListAdapter extends BaseAdapter {
    private Context context;

    /**
     * Set by the creator and used only to build the local tag string in getView.
     */
    private int index;

    /**
     * Null until the first addProducts call; getCount treats null as zero rows.
     */
    private List<SingleProductInformation> products;

    /** 获取商品列表 */
    public List<SingleProductInformation> getProducts() {
        return products;
    }

    /** 添加商品 */
    public void addProducts(List<SingleProductInformation> products) {
        if (this.products == null) {
            this.products = new ArrayList<SingleProductInformation>();
        }
        // Appends, so successive batches build up in the same list; a null argument makes addAll
        // throw NullPointerException.
        this.products.addAll(products);
    }

    /** true 表示第一个item等待被选中 */
    private boolean firstItemPending = true;

    public ProductListAdapter(Context context, int index) {
        this.context = context;
        this.index = index;
    }

    // 项目总数
    @Override
    public int getCount() {
        return products != null ? products.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Throws if products is still null or the position is out of range.
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        String tag = "getView:index=" + index + ";position=" + position;

        GoodsViewHolder holder;
        // 初始化视图
        if (convertView == null) {
            holder = new GoodsViewHolder(this);
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_goodlist, null);
            holder.emptyLayout = (RelativeLayout) convertView
                    .findViewById(R.id.empty);
            holder.rootLayout = (RelativeLayout) convertView
                    .findViewById(R.id.root);
            holder.imageLayout = (RelativeLayout) convertView
                    .findViewById(R.id.img_layout);
            holder.image = (ImageView) convertView.findViewById(R.id.img);
            holder.activityRoot = (RelativeLayout) convertView
                    .findViewById(R.id.activity_root);
            holder.activityLeft = convertView.findViewById(R.id.activity_left);
            holder.activityText = (TextView) convertView
                    .findViewById(R.id.activity);
            holder.activityRight = convertView
                    .findViewById(R.id.activity_rigth);
            holder.playIcon = (ImageView) convertView.findViewById(R.id.play);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.descriptionText = (TextView) convertView
                    .findViewById(R.id.description);
            holder.priceText = (TextView) convertView.findViewById(R.id.price);
            holder.price2Root = (RelativeLayout) convertView
                    .findViewById(R.id.price2_root);
            holder.price2Text = (TextView) convertView.findViewById(R.id.price2);
            holder.price2Line = (ImageView) convertView
                    .findViewById(R.id.price2_line);
            holder.commentIcon = (ImageView) convertView
                    .findViewById(R.id.comment_icon);
            holder.commentText = (TextView) convertView
                    .findViewById(R.id.comment);
            // Storing the holder in the tag lets the else branch reuse the looked-up views when
            // the row is recycled.
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }

        // The icon is shown only if the list itself has focus when position 0 is first bound. Once
        // the flag is false, later binds never set the icon here.
        if (position == 0 && firstItemPending && parent.isFocused()) {
            firstItemPending = false;
            holder.playIcon.setVisibility(View.VISIBLE);
        }
        // 填充布局
        if (holder != null) {

            ViewHelper.setScaledSize(920, 440, holder.emptyLayout);
            // Upper-casing makes the "MI" match ignore case. For other models, a root of 880x400
            // with 20-unit margins on both sides fills 920x440, the same as the empty layout.
            if (Build.MODEL.toUpperCase(Locale.getDefault()).contains("MI")) {
                ViewHelper.setScaledMargins(25, 25, 25, 25, holder.rootLayout);
                ViewHelper.setScaledSize(872, 392, holder.rootLayout);
            } else {
                ViewHelper.setScaledMargins(20, 20, 20, 20, holder.rootLayout);
                ViewHelper.setScaledSize(880, 400, holder.rootLayout);
            }
            holder.rootLayout.setBackgroundResource(R.drawable.bg_good_normal);

            // 图片背景 IMG
            ViewHelper.setScaledMargins(20, Integer.MIN_VALUE, 20, Integer.MIN_VALUE, holder.imageLayout);
            ViewHelper.setScaledSize(360, 360, holder.image);
            holder.image.setBackgroundResource(R.drawable.icon_good_default);

            ViewHelper.setScaledMargins(0, Integer.MIN_VALUE, 20, Integer.MIN_VALUE, holder.activityRoot);
            ViewHelper.setScaledSize(Integer.MIN_VALUE, 60, holder.activityRoot);
            holder.activityRoot.setBackgroundResource(R.drawable.icon_activity);

            ViewHelper.setScaledSize(20, Integer.MIN_VALUE, holder.activityLeft);
            ViewHelper.setScaledTextSize(30.0F, holder.activityText);
            // Caps the badge text at 360 scaled width units.
            holder.activityText.setMaxWidth(ViewHelper.scaleWidth( 360));
            // Marquee is turned off on every bind, so a recycled view that last showed row 0 stops
            // scrolling; it is turned back on below only for position 0.
            ViewHelper.setMarquee(holder.activityText, false);
            ViewHelper.setScaledSize(35, Integer.MIN_VALUE, holder.activityRight);

            holder.playIcon.setBackgroundResource(R.drawable.play_selected);

            ViewHelper.setScaledMargins(50, Integer.MIN_VALUE, 50, Integer.MIN_VALUE, holder.nameText);
            ViewHelper.setScaledSize(400, Integer.MIN_VALUE, holder.nameText);
            ViewHelper.setScaledTextSize(34.0F, holder.nameText);

            ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, 20, Integer.MIN_VALUE, holder.descriptionText);
            ViewHelper.setScaledSize(400, Integer.MIN_VALUE, holder.descriptionText);
            ViewHelper.setScaledTextSize(30.0F, holder.descriptionText);

            ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, 22, Integer.MIN_VALUE, holder.priceText);
            ViewHelper.setScaledTextSize(48.0F, holder.priceText);

            ViewHelper.setScaledMargins(20, Integer.MIN_VALUE, 15, Integer.MIN_VALUE, holder.price2Root);
            ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, holder.price2Text);
            ViewHelper.setScaledTextSize(30.0F, holder.price2Text);
            ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, 26, Integer.MIN_VALUE, holder.price2Line);
            holder.price2Line.setBackgroundResource(R.drawable.icon_price_line);

            ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, 15, Integer.MIN_VALUE, holder.commentIcon);
            ViewHelper.setScaledSize(30, 24, holder.commentIcon);
            holder.commentIcon.setBackgroundResource(R.drawable.icon_comment);

            ViewHelper.setScaledMargins(10, Integer.MIN_VALUE, -10, Integer.MIN_VALUE, holder.commentText);
            ViewHelper.setScaledTextSize(30.0F, holder.commentText);
        }
        if (holder != null) {
            SingleProductInformation item = null;
            // A position past the end leaves item null, so the row keeps its earlier content.
            if (products.size() > position)
                item = products.get(position);
            if (item != null) {
                // 商品ID
                String goodsId = item.getGOODSNUMBER();
                // 商户ID
                String shopId = item.getSHOPCODE();

                String picUrlTag;
                // For example, position 0, goods number "G7" and shop "S1" give the tag "0_G7_S1".
                picUrlTag = "" + position + "_" + goodsId + "_" + shopId;
                holder.image.setTag(picUrlTag);

                String price = item.getPrice();
                String vipPrice = item.getGOODSPRICE();
                // 商品标签1-微店价：倒三角(显示两个价格)
                // 2-优惠价：活动标记优惠折扣2折 （显示两个价格）
                // 3-这时只会显示销售价一个
                String goodsFlag = item.getGoodsFlag();
                // 活动标记描述
                String cutDesc = item.getCutDesc();
                // A missing or empty cutDesc becomes "", so flag 2 then shows a blank badge text.
                if(TextUtils.isEmpty(cutDesc)){
                    cutDesc = "";
                }
                // Calling equals on the constant keeps a null goodsFlag from throwing; a null or
                // unknown flag falls through to the final else branch.
                if ("1".equals(goodsFlag)) {
                    // 微店价
                    ViewHelper.setVisibility(holder.activityRoot, View.VISIBLE);
                    // Flag 1 badges always show the fixed goods_flag_1 string. Both prices use the
                    // R.string.price format, with vipPrice taken from GOODSPRICE.
                    holder.activityText.setText(context
                            .getString(R.string.goods_flag_1));
                    holder.priceText.setText(context.getString(R.string.price,
                            price));
                    ViewHelper.setVisibility(holder.price2Root, View.VISIBLE);
                    holder.price2Text.setText(context.getString(R.string.price,
                            vipPrice));
                } else if ("2".equals(goodsFlag)) {
                    // 优惠价
                    ViewHelper.setVisibility(holder.activityRoot, View.VISIBLE);
                    // Flag 2 badges show the item's own cutDesc text instead of a fixed string.
                    holder.activityText.setText(cutDesc);
                    holder.priceText.setText(context.getString(R.string.price,
                            price));
                    ViewHelper.setVisibility(holder.price2Root, View.VISIBLE);
                    holder.price2Text.setText(context.getString(R.string.price,
                            vipPrice));
                } else if ("3".equals(goodsFlag)) {
                    // 销售价
                    ViewHelper.setVisibility(holder.activityRoot, View.INVISIBLE);
                    // INVISIBLE hides the badge and second price but keeps their space, so rows
                    // stay aligned.
                    holder.priceText.setText(context.getString(R.string.price,
                            price));
                    ViewHelper.setVisibility(holder.price2Root, View.INVISIBLE);
                } else {
                    // 销售价
                    ViewHelper.setVisibility(holder.activityRoot, View.INVISIBLE);
                    // Any flag other than "1", "2" or "3" is shown the same as flag 3, with the
                    // sale price alone.
                    holder.priceText.setText(context.getString(R.string.price,
                            price));
                    ViewHelper.setVisibility(holder.price2Root, View.INVISIBLE);
                }
                // 标题
                String name = item.getGOODSNAME();
                holder.nameText.setText(name);
                // 介绍
                String description = item.getGOODSDESC();
                holder.descriptionText.setText(description);
                // 评论条数
                String comment = item.getCOMMENTCOUNT();
                // The comment count is put into the R.string.comment format resource.
                holder.commentText.setText(context.getString(R.string.comment,
                        comment));

                // Only row 0 gets the scrolling badge text; every other row keeps marquee off from
                // the earlier setMarquee(false) call.
                if (position == 0) {

                    ViewHelper.setMarquee(holder.activityText, true);
                }
            }
        }
        return convertView;
    }
}
