/*
 * Binds a growing list of SingleProductInformation entries to product cards in a horizontally
 * scrolling row, and holds the focus effects for those cards. getView inflates item_promotion for
 * each new view, caches its children in a GoodsHolder tag, resets every size, margin and style to
 * the resting card, then fills prices, labels and the cover image from the product and its
 * goodsFlag. Each bound card gets key, focus and click listeners built with this adapter.
 * scrollRow, moveFocusFrame, enlargeItem and shrinkItem are package-private and not called inside
 * this class; the first two compare the new position with currentPosition, and the last two
 * animate a card between getView's resting values and an enlarged state.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.model.SingleProductInformation;
import com.mivaro.tv.tvshopping.utils.AppUtils;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public final class ProductAdapter extends BaseAdapter {
    /**
     * Null until the first addProducts call; later calls append, so the positions of earlier items
     * never change.
     */
    List<SingleProductInformation> products;
    int selectedIndex;

    Context context;

    ImageView previewImage;

    /**
     * rowScroll is moved by scrollRow and may be null; moveFocusFrame reads and scrolls
     * contentScroll and expects it to be set.
     */
    HorizontalScrollView contentScroll, rowScroll;

    /**
     * Handed to AppUtils.reloadImage on every bind together with the cover view.
     */
    private List<ImageContainer> imageContainers = new ArrayList<ImageContainer>();

    /**
     * While false, AdapterKeyListener consumes left and right D-pad presses on every card bound by
     * getView.
     */
    boolean keyNavigable = true;

    /**
     * Previously focused position: scrollRow and moveFocusFrame compare the new position with it
     * to pick a direction, and nothing in this class updates it, so it has to hold the old
     * position when they run.
     */
    int currentPosition;

    public ProductAdapter(Context context, HorizontalScrollView contentScroll, HorizontalScrollView rowScroll) {
        this.context = context;
        this.contentScroll = contentScroll;
        this.rowScroll = rowScroll;
    }

    // Scrolls the row so that the newly focused item stays in view
    void scrollRow(int distance, int position) {
        // Nothing happens without a row scroll view; distance is used only for middle items, while
        // the first and last items scroll to fixed positions.
        if (rowScroll != null) {
            if (position == 0) {
                rowScroll.smoothScrollTo(0, 0);
            } else if (position == getCount() - 1) {
                // Last item: scroll until scrollX reaches 200, e.g. from 50 it scrolls by 150; at
                // 200 or beyond it stays put.
                if (rowScroll.getScrollX() < 200) {
                    rowScroll.smoothScrollBy(200 - rowScroll.getScrollX(), 0);
                }
            } else if (position > currentPosition) {
                // Moving right scrolls by the full distance only while scrollX is below 200, so it
                // can pass 200 once, e.g. 150 plus 100 ends at 250, after which further right
                // moves do not scroll.
                if (rowScroll.getScrollX() < 200) {
                    rowScroll.smoothScrollBy(distance, 0);
                }
            } else if (position < currentPosition) {
                // Moving left scrolls back by distance with no limit check; a position equal to
                // currentPosition does nothing.
                rowScroll.smoothScrollBy(-distance, 0);
            }
        }
    }

    // Scrolls the content if needed and animates the focus frame to the target item
    void moveFocusFrame(View frame, View target, int position) {
        // Both views are needed; a missing one skips the content scroll as well as the frame
        // animation.
        if (frame != null && target != null) {
            int offset;
            if (position > currentPosition) {
                Rect targetRect = new Rect();
                target.getGlobalVisibleRect(targetRect);
                Rect scrollRect = new Rect();
                contentScroll.getGlobalVisibleRect(scrollRect);
                // space is the distance from the target's visible left edge to the visible right
                // edge of the content scroll view; when it is scaleWidth(420) or less, the content
                // scrolls right by scaleWidth(420 - space), e.g. space 300 scrolls by
                // scaleWidth(120).
                int space = scrollRect.right - targetRect.left;
                if (space <= ViewHelper.scaleWidth(420)) {
                    contentScroll.scrollBy(ViewHelper.scaleWidth(420 - space), 0);
                }
                // The frame stops this far left of the target; position 1 uses 43 where other
                // rightward moves use 40.
                offset = position == 1 ? ViewHelper.scaleWidth(43) : ViewHelper.scaleWidth(40);
            } else if (position < currentPosition) {
                Rect targetRect = new Rect();
                target.getGlobalVisibleRect(targetRect);
                Rect scrollRect = new Rect();
                contentScroll.getGlobalVisibleRect(scrollRect);
                // Mirror of the rightward case: the distance runs from the scroll view's visible
                // left edge to the target's left edge, and the content scrolls left instead.
                int space = targetRect.left - scrollRect.left;
                if (space <= ViewHelper.scaleWidth(420)) {
                    contentScroll.scrollBy(-ViewHelper.scaleWidth(420 - space), 0);
                }
                // Leftward moves use a smaller offset of 30.
                offset = ViewHelper.scaleWidth(30);
            } else {
                // Same position: no scroll, and the frame heads straight to the target's location.
                offset = 0;
            }
            // Both ends are read after the immediate, non-animated scrollBy above, from element 0
            // of ViewHelper.getWindowLocation.
            float from = ViewHelper.getWindowLocation(frame)[0];
            float to = ViewHelper.getWindowLocation(target)[0] - offset;
            // An end value of exactly 0.0 is replaced by scaleWidth(40).
            ValueAnimator animator = ValueAnimator.ofFloat(from, to == 0.0F ? ViewHelper.scaleWidth(40) : to);
            animator.addUpdateListener(new PixelLeftMarginListener(this, frame));
            AnimatorSet set = new AnimatorSet();
            // The set's duration is applied to its child animator, so the slide takes 500 ms.
            set.setDuration(500L);
            set.setTarget(frame);
            set.playTogether(animator);
            // FocusFrameAnimatorListener receives the set's start, end and cancel callbacks.
            set.addListener(new FocusFrameAnimatorListener(this, frame));
            set.start();
        }
    }

    // Enlarges the focused item and shows its details
    void enlargeItem(GoodsHolder holder, int position) {
        RelativeLayout contentRoot = holder.contentRoot;
        if (contentRoot != null) {
            int startLeft;
            int endLeft;
            // The start values equal the resting values getView sets (left 70 at position 0 and 60
            // elsewhere, top 510, size 360 by 480), so the card grows by 20 by 60 while moving 10
            // left and 30 up.
            if (position == 0) {
                startLeft = 70;
                endLeft = 60;
            } else {
                startLeft = 60;
                endLeft = 50;
            }
            ValueAnimator leftAnimator = ValueAnimator.ofFloat(startLeft, endLeft);
            leftAnimator.addUpdateListener(new LeftMarginAnimatorListener(this, contentRoot));
            ValueAnimator topAnimator = ValueAnimator.ofFloat(510.0F, 480.0F);
            topAnimator.addUpdateListener(new TopMarginAnimatorListener(this, contentRoot));
            ValueAnimator widthAnimator = ValueAnimator.ofFloat(360.0F, 380.0F);
            widthAnimator.addUpdateListener(new WidthAnimatorListener(this, contentRoot));
            ValueAnimator heightAnimator = ValueAnimator.ofFloat(480.0F, 540.0F);
            heightAnimator.addUpdateListener(new HeightAnimatorListener(this, contentRoot));
            AnimatorSet set = new AnimatorSet();
            // 100 ms here, while shrinkItem runs its reverse sets in 10 ms.
            set.setDuration(100L);
            set.setTarget(contentRoot);
            set.playTogether(leftAnimator, topAnimator, widthAnimator, heightAnimator);
            set.start();
        }
        ImageView coverImage = holder.coverImage;
        if (coverImage != null) {
            // The cover grows from the 320 square that getView sets to 340.
            ValueAnimator widthAnimator = ValueAnimator.ofFloat(320.0F, 340.0F);
            widthAnimator.addUpdateListener(new ImageWidthAnimatorListener(this, coverImage));
            ValueAnimator heightAnimator = ValueAnimator.ofFloat(320.0F, 340.0F);
            heightAnimator.addUpdateListener(new ImageHeightAnimatorListener(this, coverImage));
            AnimatorSet set = new AnimatorSet();
            set.setDuration(100L);
            set.setTarget(coverImage);
            set.playTogether(widthAnimator, heightAnimator);
            set.start();
        }
        // The icon and a scrolling title appear only while the card is enlarged.
        ViewHelper.setVisibility(holder.iconImage, View.VISIBLE);
        ViewHelper.setMarquee(holder.titleText, true);
        RelativeLayout footerRoot = holder.footerRoot;
        if (footerRoot != null) {
            // The footer height goes from getView's resting 120 to 160.
            ValueAnimator animator = ValueAnimator.ofFloat(120.0F, 160.0F);
            animator.addUpdateListener(new ContainerHeightListener(this, footerRoot));
            AnimatorSet set = new AnimatorSet();
            set.setDuration(100L);
            set.setTarget(footerRoot);
            set.playTogether(animator);
            set.start();
        }
        // Enlarged text state: the price is 40 instead of 36, the original price and badge are
        // hidden even for discounted items, and the comment count is shown.
        ViewHelper.setScaledTextSize(40.0F, holder.priceText);
        ViewHelper.setVisibility(holder.originalPriceText, View.INVISIBLE);
        ViewHelper.setVisibility(holder.badgeImage, View.INVISIBLE);
        ViewHelper.setVisibility(holder.countText, View.VISIBLE);
        // The status text switches from black3 on one line to black4 on exactly two lines, cut
        // with an ellipsis.
        holder.statusText.setTextColor(context.getResources().getColor(R.color.black4));
        holder.statusText.setSingleLine(false);
        holder.statusText.setEllipsize(TextUtils.TruncateAt.END);
        holder.statusText.setLines(2);
    }

    // Restores the item to its normal size when it loses focus
    void shrinkItem(GoodsHolder holder, int position) {
        RelativeLayout contentRoot = holder.contentRoot;
        if (contentRoot != null) {
            int startLeft;
            int endLeft;
            // Runs enlargeItem's animations backwards with the same numbers, through this
            // package's listeners that set margin, width and height on each frame.
            if (position == 0) {
                startLeft = 60;
                endLeft = 70;
            } else {
                startLeft = 50;
                endLeft = 60;
            }
            ValueAnimator leftAnimator = ValueAnimator.ofFloat(startLeft, endLeft);
            leftAnimator.addUpdateListener(new LeftMarginListener(this, contentRoot));
            ValueAnimator topAnimator = ValueAnimator.ofFloat(480.0F, 510.0F);
            topAnimator.addUpdateListener(new TopMarginListener(this, contentRoot));
            ValueAnimator widthAnimator = ValueAnimator.ofFloat(380.0F, 360.0F);
            widthAnimator.addUpdateListener(new WidthListener(this, contentRoot));
            ValueAnimator heightAnimator = ValueAnimator.ofFloat(540.0F, 480.0F);
            heightAnimator.addUpdateListener(new ItemHeightListener(this, contentRoot));
            AnimatorSet set = new AnimatorSet();
            // 10 ms makes the shrink close to instant.
            set.setDuration(10L);
            set.setTarget(contentRoot);
            set.playTogether(leftAnimator, topAnimator, widthAnimator, heightAnimator);
            set.start();
        }
        ImageView coverImage = holder.coverImage;
        if (coverImage != null) {
            ValueAnimator widthAnimator = ValueAnimator.ofFloat(340.0F, 320.0F);
            widthAnimator.addUpdateListener(new ImageWidthListener(this, coverImage));
            ValueAnimator heightAnimator = ValueAnimator.ofFloat(340.0F, 320.0F);
            heightAnimator.addUpdateListener(new ImageHeightListener(this, coverImage));
            AnimatorSet set = new AnimatorSet();
            set.setDuration(10L);
            set.setTarget(coverImage);
            set.playTogether(widthAnimator, heightAnimator);
            set.start();
        }
        ViewHelper.setMarquee(holder.titleText, false);
        ViewHelper.setVisibility(holder.iconImage, View.INVISIBLE);
        RelativeLayout footerRoot = holder.footerRoot;
        if (footerRoot != null) {
            ValueAnimator animator = ValueAnimator.ofFloat(160.0F, 120.0F);
            animator.addUpdateListener(new RelativeLayoutHeightListener(this, footerRoot));
            AnimatorSet set = new AnimatorSet();
            set.setDuration(10L);
            set.setTarget(footerRoot);
            set.playTogether(animator);
            set.start();
        }
        ViewHelper.setScaledTextSize(36.0F, holder.priceText);
        // getView sets selected to true for goodsFlag 1 or 2, so only those cards get their
        // original price and badge back.
        if (holder.selected) {
            ViewHelper.setVisibility(holder.originalPriceText, View.VISIBLE);
            ViewHelper.setVisibility(holder.badgeImage, View.VISIBLE);
        } else {
            ViewHelper.setVisibility(holder.originalPriceText, View.INVISIBLE);
            ViewHelper.setVisibility(holder.badgeImage, View.INVISIBLE);
        }
        ViewHelper.setVisibility(holder.countText, View.INVISIBLE);
        // Restores the single-line black3 status style that getView sets.
        holder.statusText.setTextColor(context.getResources().getColor(R.color.black3));
        holder.statusText.setSingleLine(true);
        holder.statusText.setEllipsize(TextUtils.TruncateAt.END);
        holder.statusText.setLines(1);
    }

    public final void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public final void setPreviewImage(ImageView image) {
        previewImage = image;
    }

    public final void addProducts(List<SingleProductInformation> products) {

        // The list is created on first use and each call appends; a null argument makes addAll
        // throw NullPointerException. notifyDataSetChanged is not called here.
        if (this.products == null) {
            this.products = new ArrayList<SingleProductInformation>();
        }

        this.products.addAll(products);
    }

    @Override
    public final int getCount() {
        // Reports 0 until addProducts has created the list.
        return products != null ? products.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Positions at or past the end give null instead of an exception; products must already
        // exist.
        return products.size() > position ? products.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself.
        return position;
    }

    @Override
    public final View getView(int position, View contentView, ViewGroup parent) {

        GoodsHolder holder;
        // Recycling: a new view is inflated and its child views are cached in a GoodsHolder stored
        // as the tag; a reused view hands its holder back.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.item_promotion, null);

            holder = new GoodsHolder(this);

            holder.topRoot = (RelativeLayout) contentView.findViewById(R.id.root);
            holder.contentRoot = (RelativeLayout) contentView.findViewById(R.id.content_root);
            holder.coverImage = (ImageView) contentView.findViewById(R.id.image);
            holder.iconImage = (ImageView) contentView.findViewById(R.id.play);
            holder.playRoot = (RelativeLayout) contentView.findViewById(R.id.activity_root);
            holder.infoView = contentView.findViewById(R.id.activity_left);
            holder.titleText = (TextView) contentView.findViewById(R.id.activity);

            holder.divider = contentView.findViewById(R.id.activity_rigth);

            holder.footerRoot = (RelativeLayout) contentView.findViewById(R.id.bottom_root);
            holder.priceText = (TextView) contentView.findViewById(R.id.price);
            holder.originalPriceText = (TextView) contentView.findViewById(R.id.price2);
            holder.badgeImage = (ImageView) contentView.findViewById(R.id.price_line);
            holder.countText = (TextView) contentView.findViewById(R.id.comment);
            holder.statusText = (TextView) contentView.findViewById(R.id.name);

            contentView.setTag(holder);
        } else {
            holder = (GoodsHolder) contentView.getTag();
        }

        // Every bind resets sizes, margins, text sizes and colours to the resting card, since a
        // recycled view may still carry the enlarged values from enlargeItem.
        ViewHelper.setScaledSize(360, 480, holder.contentRoot);
        if (position == 0) {
            // The first card gets a left margin of 70 instead of 60; enlargeItem and shrinkItem
            // start from these same numbers.
            ViewHelper.setScaledMargins(70, Integer.MIN_VALUE, 510, Integer.MIN_VALUE, holder.contentRoot);
        } else {
            ViewHelper.setScaledMargins(60, Integer.MIN_VALUE, 510, Integer.MIN_VALUE, holder.contentRoot);
        }

        ViewHelper.setFocusableCompat(holder.contentRoot, true);
        // New listeners are made on each bind so they hold this position and holder, not those the
        // recycled view showed before.
        holder.contentRoot.setOnKeyListener(new AdapterKeyListener(this));
        holder.contentRoot.setOnFocusChangeListener(new ItemFocusListener(this, holder, position));
        holder.contentRoot.setOnClickListener(new ItemClickListener(this, position));
        ViewHelper.setScaledSize(320, 320, holder.coverImage);
        ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, 20, Integer.MIN_VALUE, holder.coverImage);
        ViewHelper.setScaledSize(108, 108, holder.iconImage);
        ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, 126, Integer.MIN_VALUE, holder.iconImage);

        ViewHelper.setScaledSize(Integer.MIN_VALUE, 60, holder.playRoot);
        ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, 20, Integer.MIN_VALUE, holder.playRoot);

        ViewHelper.setScaledSize(20, Integer.MIN_VALUE, holder.infoView);

        ViewHelper.setScaledSize(Integer.MIN_VALUE, Integer.MIN_VALUE, holder.titleText);
        ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, holder.titleText);
        ViewHelper.setScaledTextSize(30.0F, holder.titleText);
        holder.titleText.setTextColor(context.getResources().getColor(R.color.white2));
        holder.titleText.setMaxWidth(ViewHelper.scaleWidth(265));
        ViewHelper.setMarquee(holder.titleText, false);

        ViewHelper.setScaledSize(35, Integer.MIN_VALUE, holder.divider);

        ViewHelper.setScaledSize(Integer.MIN_VALUE, 120, holder.footerRoot);
        ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, holder.footerRoot);

        ViewHelper.setScaledSize(Integer.MIN_VALUE, Integer.MIN_VALUE, holder.priceText);
        ViewHelper.setScaledMargins(20, Integer.MIN_VALUE, 10, Integer.MIN_VALUE, holder.priceText);
        ViewHelper.setScaledTextSize(36.0F, holder.priceText);
        holder.priceText.setTextColor(context.getResources().getColor(R.color.red2));

        ViewHelper.setScaledSize(Integer.MIN_VALUE, Integer.MIN_VALUE, holder.originalPriceText);
        ViewHelper.setScaledMargins(15, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, holder.originalPriceText);
        ViewHelper.setScaledTextSize(28.0F, holder.originalPriceText);
        holder.originalPriceText.setTextColor(context.getResources().getColor(R.color.black2));

        ViewHelper.setScaledSize(Integer.MIN_VALUE, Integer.MIN_VALUE, holder.badgeImage);
        ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, 15, holder.badgeImage);
        ViewHelper.setScaledSize(Integer.MIN_VALUE, Integer.MIN_VALUE, holder.countText);
        ViewHelper.setScaledMargins(Integer.MIN_VALUE, 20, Integer.MIN_VALUE, 5, holder.countText);
        ViewHelper.setScaledTextSize(28.0F, holder.countText);
        holder.countText.setTextColor(context.getResources().getColor(R.color.black2));

        ViewHelper.setScaledSize(Integer.MIN_VALUE, Integer.MIN_VALUE, holder.statusText);
        ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, holder.statusText);
        ViewHelper.setScaledTextSize(30.0F, holder.statusText);
        holder.statusText.setTextColor(context.getResources().getColor(R.color.black3));
        ViewHelper.setMarquee(holder.statusText, false);

        if (holder != null) {
            SingleProductInformation item = null;
            // A position past the end leaves item null, and no product data is bound.
            if (products.size() > position) {
                item = products.get(position);
            }

            if (item != null) {

                holder.contentRoot.setBackgroundResource(R.drawable.bg_good_normal);

                String goodsNumber = item.getGOODSNUMBER();
                String shopCode = item.getSHOPCODE();

                // 设置Tag
                StringBuilder sb = new StringBuilder();
                // The tag format is position_goodsNumber_shopCode, e.g. position 3, goods number
                // 1001 and shop code S2 give 3_1001_S2.
                sb.append(position).append("_").append(goodsNumber).append("_").append(shopCode);
                holder.coverImage.setTag(sb.toString());

                String imgUrl = item.getListImageUrl();
                // Both drawable arguments are the same default icon; the image is requested at
                // scaleWidth(400) by scaleHeight(400).
                AppUtils.reloadImage(holder.coverImage, imageContainers, R.drawable.icon_good_default, R.drawable.icon_good_default, imgUrl, ViewHelper.scaleWidth(400), ViewHelper.scaleHeight(400));
                holder.iconImage.setBackgroundResource(R.drawable.icon_play_big);
                // Hidden until enlargeItem shows it.
                ViewHelper.setVisibility(holder.iconImage, View.INVISIBLE);

                holder.footerRoot.setBackgroundResource(R.drawable.bg_promotion_bottom);
                holder.playRoot.setBackgroundResource(R.drawable.icon_activity);

                String MINIMUMSELLINGPRICE = item.getPrice();
                String INITIALPRICE = item.getGOODSPRICE();
                String goodsFlag = item.getGoodsFlag();
                String cutDesc = item.getCutDesc();
                // A null or empty cut description becomes an empty string before it can be used as
                // the flag 2 title.
                if (TextUtils.isEmpty(cutDesc)) {
                    cutDesc = "";
                }

                // 是否显示促销活动标识
                if ("1".equals(goodsFlag)) {
                    // Flag 1 shows the activity row with a fixed title; flags 1 and 2 both show
                    // the original price with the line image and set selected, which shrinkItem
                    // later reads.
                    ViewHelper.setVisibility(holder.playRoot, View.VISIBLE);
                    holder.titleText.setText(context.getString(R.string.goods_flag_1));
                    holder.priceText.setText(context.getString(R.string.price, MINIMUMSELLINGPRICE));
                    holder.selected = true;
                    ViewHelper.setVisibility(holder.originalPriceText, View.VISIBLE);
                    holder.originalPriceText.setText(context.getString(R.string.price, INITIALPRICE));
                    ViewHelper.setVisibility(holder.badgeImage, View.VISIBLE);
                    holder.badgeImage.setBackgroundResource(R.drawable.icon_price_line);

                } else if ("2".equals(goodsFlag)) {
                    // Flag 2 differs from flag 1 only in its title, taken from the cut
                    // description.
                    ViewHelper.setVisibility(holder.playRoot, View.VISIBLE);
                    holder.titleText.setText(cutDesc);
                    holder.priceText.setText(context.getString(R.string.price, MINIMUMSELLINGPRICE));
                    holder.selected = true;
                    ViewHelper.setVisibility(holder.originalPriceText, View.VISIBLE);
                    holder.originalPriceText.setText(context.getString(R.string.price, INITIALPRICE));
                    ViewHelper.setVisibility(holder.badgeImage, View.VISIBLE);
                    holder.badgeImage.setBackgroundResource(R.drawable.icon_price_line);
                } else if ("3".equals(goodsFlag)) {
                    // Flag 3 hides the activity row, original price and line image, clears
                    // selected, and leaves titleText as it was.
                    ViewHelper.setVisibility(holder.playRoot, View.INVISIBLE);
                    holder.priceText.setText(context.getString(R.string.price, MINIMUMSELLINGPRICE));
                    holder.selected = false;
                    ViewHelper.setVisibility(holder.originalPriceText, View.INVISIBLE);
                    ViewHelper.setVisibility(holder.badgeImage, View.INVISIBLE);
                    holder.badgeImage.setBackgroundResource(R.drawable.icon_price_line);
                } else {
                    // Any other flag, null included, behaves the same as flag 3.
                    ViewHelper.setVisibility(holder.playRoot, View.INVISIBLE);
                    holder.priceText.setText(context.getString(R.string.price, MINIMUMSELLINGPRICE));
                    holder.selected = false;
                    ViewHelper.setVisibility(holder.originalPriceText, View.INVISIBLE);
                    ViewHelper.setVisibility(holder.badgeImage, View.INVISIBLE);
                    ViewHelper.setVisibility(holder.badgeImage, View.INVISIBLE);
                    holder.badgeImage.setBackgroundResource(R.drawable.icon_price_line);
                }

                String COMMENTCOUNT = item.getCOMMENTCOUNT();
                // The comment count is formatted now but hidden; only enlargeItem makes it
                // visible.
                holder.countText.setText(context.getString(R.string.comment, COMMENTCOUNT));

                ViewHelper.setVisibility(holder.countText, View.INVISIBLE);

                String GOODSNAME = item.getGOODSNAME();

                // The product name goes into statusText, whose line count and colour enlargeItem
                // and shrinkItem switch.
                holder.statusText.setText(GOODSNAME);

            }
        }
        return contentView;
    }
}
