/*
 * Feeds a carousel of product tiles. With at least five products it reports a thousand times as
 * many rows and maps each row back by position modulo the product count, so scrolling seems
 * endless. getView binds each tile's image, name and play icon, loading the image through
 * AppUtils.reloadImage with the shared imageContainers list. The name bar and play icon start
 * hidden. focusItem and unfocusItem, given a row's holder, switch a tile between its focused look
 * and its normal look.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.model.SingleProductInformation;
import com.mivaro.tv.tvshopping.utils.AppUtils;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public final class VideoSelectAdapter extends BaseAdapter {
    private Context context;
    /**
     * Every bind adds the image request returned by loadImage to this list, and cancels and
     * removes the request the same image view held before.
     */
    private List<ImageLoader.ImageContainer> imageContainers = new ArrayList();
    /**
     * Created lazily by addProducts; getCount and getDataSize report 0 until then.
     */
    private List<SingleProductInformation> products;

    public VideoSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends, so calls build up. The caller must notify the adapter before views rebind.
     */
    public final void addProducts(List<SingleProductInformation> productInformations) {
        if (this.products == null) {
            this.products = new ArrayList();
        }
        this.products.addAll(productInformations);
    }

    @Override
    public final int getCount() {
        if (this.products != null) {
            int size = this.products.size();
            // Five products give 5000 rows while four give just 4; only lists of five or more
            // repeat.
            if (size >= 5) {
                return size * 1000;
            }
            return size;
        }
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        int i;
        if (this.products != null) {
            i = this.products.size();
        } else {
            i = 0;
        }
        // Maps a row to its product. With 6 products, row 4321 gives 4321 % 6 = 1.
        return this.products != null ? this.products.get(position % i) : null;
    }

    @Override
    public final long getItemId(int position) {
        // Ids are the row number, so repeats of one product get different ids.
        return (long) position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        VideoSelectHolder holder;
        // A view is inflated once and its holder kept in the tag; later binds reuse the holder.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_video_select, null);
            holder = new VideoSelectHolder(this);
            holder.root = (RelativeLayout) view.findViewById(R.id.root);
            holder.contentRoot = (RelativeLayout) view.findViewById(R.id.content_root);
            holder.whiteBg = (RelativeLayout) view.findViewById(R.id.white_bg);
            holder.image = (ImageView) view.findViewById(R.id.image);
            holder.play = (ImageView) view.findViewById(R.id.play);
            holder.nameRoot = (RelativeLayout) view.findViewById(R.id.name_root);
            holder.nameText = (TextView) view.findViewById(R.id.name);
            view.setTag(holder);
        } else {
            holder = (VideoSelectHolder) view.getTag();
        }
        // Sizes, colours and the marquee are reset on every bind, because a recycled view may
        // still be enlarged from focusItem; for example, whiteBg goes back from 240 to 220.
        ViewHelper.setScaledSize(280, 280, holder.contentRoot);
        ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, holder.contentRoot);
        ViewHelper.setScaledSize(220, 220, holder.whiteBg);
        ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, holder.whiteBg);
        ViewHelper.setScaledSize(Integer.MIN_VALUE, Integer.MIN_VALUE, holder.image);
        ViewHelper.setScaledMargins(10, 10, 10, 10, holder.image);
        ViewHelper.setScaledSize(Integer.MIN_VALUE, Integer.MIN_VALUE, holder.play);
        ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, holder.play);
        ViewHelper.setScaledSize(Integer.MIN_VALUE, 42, holder.nameRoot);
        ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, holder.nameRoot);
        ViewHelper.setScaledSize(Integer.MIN_VALUE, Integer.MIN_VALUE, holder.nameText);
        ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, holder.nameText);
        ViewHelper.setScaledTextSize(28.0F, holder.nameText);
        holder.nameText.setTextColor(this.context.getResources().getColor(R.color.black3));
        ViewHelper.setMarquee(holder.nameText, false);
        if (holder != null) {
            int productSize;
            if (this.products != null) {
                productSize = this.products.size();
            } else {
                productSize = 0;
            }
            int index;
            // Uses the same modulo mapping as getItem. An empty list gives index 0 and then no
            // product, so the view is returned without product data.
            if (productSize == 0) {
                index = 0;
            } else {
                index = position % productSize;
            }
            SingleProductInformation product;
            if (this.products.size() > index) {
                product = this.products.get(index);
            } else {
                product = null;
            }
            if (product != null) {
                holder.contentRoot.setBackgroundResource(android.R.color.transparent);
                // The view id becomes the row number, so tiles in different rows get different
                // ids.
                holder.contentRoot.setId(position);
                holder.whiteBg.setBackgroundResource(R.drawable.bg_good_normal);
                String itemId = product.getGOODSNUMBER();
                String shopCode = product.getSHOPCODE();
                // Joins row, goods number and shop code with underscores; row 12 gives "12_"
                // followed by the two codes.
                String tag = String.valueOf(position) + "_" + itemId + "_" + shopCode;
                holder.image.setTag(tag);
                String imgUrl = product.getListImageUrl();
                // The default product icon serves as both fallback drawables, and the request size
                // is ViewHelper's scaled 400 by 400.
                AppUtils.reloadImage(holder.image, imageContainers, R.drawable.icon_good_default, R.drawable.icon_good_default, imgUrl, ViewHelper.scaleWidth(400), ViewHelper.scaleHeight(400));
                holder.play.setBackgroundResource(R.drawable.icon_play_mini);
                // The play icon and name bar stay hidden until focusItem shows them.
                ViewHelper.setVisibility(holder.play, View.INVISIBLE);
                holder.nameRoot.setBackgroundColor(this.context.getResources().getColor(R.color.black5));
                ViewHelper.setVisibility(holder.nameRoot, View.INVISIBLE);
                String name = product.getGOODSNAME();
                holder.nameText.setText(name);
            }
        }
        return view;
    }

    public static void focusItem(VideoSelectHolder holder) {
        holder.contentRoot.setBackgroundResource(R.drawable.bg_focus);
        // Grows the white backing from 220 to 240 scaled units. unfocusItem undoes each change
        // made here.
        ViewHelper.setScaledSize(240, 240, holder.whiteBg);
        ViewHelper.setVisibility(holder.play, View.VISIBLE);
        ViewHelper.setVisibility(holder.nameRoot, View.VISIBLE);
        ViewHelper.setMarquee(holder.nameText, true);
    }

    public static void unfocusItem(VideoSelectHolder holder) {
        holder.contentRoot.setBackgroundResource(android.R.color.transparent);
        ViewHelper.setScaledSize(220, 220, holder.whiteBg);
        ViewHelper.setVisibility(holder.play, View.INVISIBLE);
        ViewHelper.setVisibility(holder.nameRoot, View.INVISIBLE);
        ViewHelper.setMarquee(holder.nameText, false);
    }

    /**
     * The real product count, unlike getCount, which can be 1000 times larger.
     */
    public final int getDataSize() {
        return this.products != null ? this.products.size() : 0;
    }

}
