/*
 * Draws a vertical wheel of text items taken from an IndexedList. The current item is drawn
 * separately in the label paint at the centre row, with an optional label beside it. The
 * surrounding items are rendered into one multi-line StaticLayout built around currentItem.
 * scrollOffset slides that layout during a drag or animation, and doScroll turns whole item
 * heights of offset into changes of currentItem. Touch goes through a GestureDetector, and
 * animated scrolling uses a Scroller plus messages to scrollHandler. Each change made through
 * scrollToItem is reported to the value listeners. reset drops the layouts, and onDraw or
 * measureWidth rebuilds them lazily.
 */
package com.mivaro.tv.tvshopping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.activity.CitiesActivity;
import com.mivaro.tv.tvshopping.activity.ItemSelectListener;
import com.mivaro.tv.tvshopping.adapter.IndexedList;
import com.mivaro.tv.tvshopping.adapter.OnPositionSelectedListener;
import com.mivaro.tv.tvshopping.adapter.OnWheelScrollListener;

import java.util.LinkedList;
import java.util.List;

/**
 * Text wheel view.
 */
public class WheelView extends View {
    /** Top and bottom shadows colors */
    private static final int[] shadowColors = new int[] { 0xff111111, 0x00AAAAAA, 0x00AAAAAA };

    /** Additional items height (is added to standard text item height) */
    public static int extraPadding = 0;
    /** Text size */
    public static int textSize;
    /** Top and bottom items offset (to hide that) */
    private static final int itemPadding = WheelView.textSize / 5;
    /** Additional offset */
    public static int provinceOffset = 0;
    /**
     * provinceOffset and cityOffset lift the current-value text by that many pixels on the wheel
     * named province_wheel or city_wheel respectively.
     */
    public static int cityOffset = 0;
    /** Current value & label text color */
    int labelColor = 0xFF9D3BE6;
    /**
     * While null, touch events are consumed without reaching the gesture detector, and
     * scrollToItem does nothing.
     */
    IndexedList adapter = null;
    /** Items layout */
    private StaticLayout itemLayout;
    /** Items paint */
    private TextPaint itemPaint;
    /** Label paint */
    private TextPaint labelPaint;
    /**
     * Colour of the surrounding items; labelColor is used for the current value and the label.
     */
    int itemColor = 0xFF282828;
    /**
     * Index shown in the centre row; scrollToItem keeps it within 0..size-1 whenever it sets it.
     */
    int currentItem = 0;
    /**
     * Single-line layout of the current item in labelPaint; it is null while scrolling, so the
     * centre row then comes from itemLayout instead.
     */
    private StaticLayout currentLayout;
    /** Items width */
    private int itemWidth = 0;
    /** Label width */
    private int labelWidth = 0;
    private Drawable selectDrawable;
    /** Visible items */
    private int visibleItems = 7;
    /**
     * Text drawn to the right of the items; when null or empty, no label width is reserved.
     */
    private String label;
    /** Gesture detector */
    private GestureDetector gestureDetector;
    /**
     * True from notifyScrollingStarted until notifyScrollingFinished; it makes buildText include
     * the current item and keeps currentLayout null.
     */
    boolean scrolling;
    /** Item height */
    private int itemHeight = 0;
    /** Cyclic flag */
    boolean cyclic = true;
    /** Scrolling listeners */
    private List<OnWheelScrollListener> scrollListeners = new LinkedList<OnWheelScrollListener>();
    /** Gesture listeners */
    private GestureDetector.SimpleOnGestureListener gestureListener = new WheelGestureListener(this);

    /** Top and bottom shadows */
    private GradientDrawable topShadow;
    /** The view states */
    private final int idleState = 0;
    /** Notification of wheel value change events */
    private List<OnPositionSelectedListener> valueListeners = new LinkedList<OnPositionSelectedListener>();
    /** State of the wheel */
    private final int scrollingState = 1;
    /** Scrolling handler */
    Handler scrollHandler = new WheelScrollHandler(this);
    /** Bottom shadows */
    private GradientDrawable bottomShadow;
    /** Wheel Name **/
    String wheelName;
    public ItemSelectListener changeListener;
    /** Wheel key listener */
    public View.OnKeyListener keyListener = new WheelKeyListener(this);
    /** Wheel focus listener */
    public View.OnFocusChangeListener focusListener = new WheelFocusListener(this);

    /**
     * Set in createLayouts from wheelName: normal alignment for city_wheel, opposite for
     * province_wheel, otherwise left as it was.
     */
    Layout.Alignment alignment;

    /**
     * Constructor
     */
    public WheelView(Context context) {
        super(context);
        // Every constructor ends here, so the gesture detector, scroller and key and focus
        // listeners exist before any event arrives.
        init(context);
    }

    /**
     * Constructor
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Constructor
     */
    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /** Label layout */
    private StaticLayout labelLayout;

    /**
     * Sets the item select listener
     *
     * @param listener
     *            the listener
     */
    public final void setChangeListener(ItemSelectListener listener) {
        changeListener = listener;
    }

    /**
     * Sets the adapter
     *
     * @param adapter
     *            the adapter
     */
    public final void setAdapter(IndexedList adapter) {
        this.adapter = adapter;
        // Dropping the layouts makes the next draw rebuild them from the new adapter; currentItem
        // is not changed here.
        reset();
        invalidate();
    }

    /**
     * Adds wheel changing listener
     *
     * @param listener
     *            the listener
     */
    public final void addValueListener(OnPositionSelectedListener listener) {
        valueListeners.add(listener);
    }

    /**
     * Sets wheel Name
     *
     * @param name
     *            the wheel name
     */
    public final void setWheelName(String name) {
        wheelName = name;
    }

    /**
     * Whether wheel can be scrolled infinitely
     *
     * @param cyclic
     *            the cyclic flag
     */
    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        // Cyclic mode changes how getItemTextAt wraps indexes, so the cached layouts are dropped.
        invalidate();
        reset();
    }

    /**
     * Gets current value
     *
     * @return the value
     */
    public final int getCurrentItem() {
        return currentItem;
    }

    /**
     * Sets the current item
     *
     * @param index
     *            the item index
     */
    public final void setCurrentItem(int index) {
        // Jumps without animation; out-of-range indexes wrap in cyclic mode and are ignored
        // otherwise.
        scrollToItem(index);
    }

    public final String getItemAt(int index) {
        // Reads the adapter directly without wrapping the index, so an adapter must be set first.
        return adapter.getText(index);
    }

    /**
     * Notifies listeners about starting scrolling
     */
    final void notifyScrollingStarted() {
        if (!scrolling) {
            // The guard makes repeated calls during one scroll flip the flag only once.
            scrolling = true;
            for (OnWheelScrollListener listener : scrollListeners) {
            }
        }
    }

    /**
     * Notifies listeners about ending scrolling
     */
    final void notifyScrollingFinished() {
        if (scrolling) {
            for (OnWheelScrollListener listener : scrollListeners) {
            }
            scrolling = false;
        }
        // Layouts are dropped even when no scroll was active, so the next draw rebuilds them with
        // currentLayout back and scrollOffset at zero.
        reset();
        invalidate();
    }

    /**
     * Scrolls the wheel by the given distance and moves the current item accordingly
     *
     * @param delta
     *            the scrolling distance
     */
    void doScroll(int delta) {
        int pos = 0;
        scrollOffset += delta;
        // count is the number of whole item heights in the offset, truncated toward zero; a
        // positive offset slides content down and moves to earlier items.
        int count = scrollOffset / getItemHeight();
        int position = currentItem - count;
        // Cyclic wrap: with 10 items a position of -3 becomes 7.
        if (cyclic && adapter.size() > 0) {
            while (position < 0) {
                position += adapter.size();
            }
            pos = position % adapter.size();
        } else if (scrolling) {
            if (position < 0) {
                count = currentItem;
            } else if (position >= adapter.size()) {
                count = currentItem - adapter.size() + 1;
                pos = adapter.size() - 1;
            } else {
                pos = position;
            }
        } else {
            // When not scrolling, the position is clamped to 0..size-1 and count is not adjusted.
            pos = Math.min(Math.max(position, 0), adapter.size() - 1);
        }
        // Saved because scrollToItem calls reset, which zeroes scrollOffset. For example, height
        // 60, currentItem 5, offset 0 and delta 130 give count 2, item 3 and a leftover of 10.
        int offset = scrollOffset;
        if (pos != currentItem) {
            scrollToItem(pos);
        } else {
            invalidate();
        }
        // keep only the remainder that did not move the current item
        scrollOffset = offset - getItemHeight() * count;
        // An offset beyond the view height is folded back to between one and two heights; for
        // example, height 400 and offset 950 give 550.
        if (scrollOffset > getHeight()) {
            scrollOffset = scrollOffset % getHeight() + getHeight();
        }
    }

    /**
     * Schedules the next scroll step
     */
    void scheduleScroll() {
        // Posts message 0 after cancelling any pending scroll messages of either id.
        sendScrollMessage(0);
    }

    /**
     * Switches the label to the highlighted color
     */
    void highlightLabel() {
        // Only the colour field changes; it shows on the next draw, since no invalidate is made
        // here.
        labelColor = 0xFFAE41FF;
    }

    /**
     * Scroller
     */
    Scroller scroller;
    /**
     * Scrolling starting position
     */
    int scrollStart;
    /**
     * Scrolling offset
     */
    int scrollOffset;

    /**
     * Scrolls the wheel to the given item
     *
     * @param index
     *            the item index
     */
    public final void smoothScrollTo(int index) {
        // stopping previous scrolling
        scroller.forceFinished(true);
        // starting new scrolling
        scrollStart = currentItem * getItemHeight();
        // Distance in pixels between item positions; for example, from item 2 to item 5 with
        // height 60 it is 180.
        int distance = index * getItemHeight() - scrollStart;
        // The 10 ms duration makes the move almost immediate.
        scroller.startScroll(0, scrollStart, 0, distance, 10);
        sendScrollMessage(0);
        notifyScrollingStarted();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After a reset the layouts are rebuilt here: with no item width yet, the full
        // measureWidth path runs against the current width; otherwise only createLayouts runs.
        if (itemLayout == null) {
            if (itemWidth == 0) {
                measureWidth(getWidth(), MeasureSpec.EXACTLY);
            } else {
                createLayouts(itemWidth, labelWidth);
            }
        }
        // Nothing is drawn until a positive item width has been worked out.
        if (itemWidth > 0) {
            canvas.save();
            // Skip padding space and hide a part of top and bottom items
            canvas.translate(10, -WheelView.textSize / 5);
            // Draw the items
            canvas.save();
            // The first layout line sits one item above the visible rows, so shifting up by the
            // second line's top hides it; scrollOffset then slides the whole list.
            canvas.translate(0, -itemLayout.getLineTop(1) + scrollOffset);
            itemPaint.setColor(itemColor);
            itemPaint.setTextSize(WheelView.textSize);
            itemPaint.setFakeBoldText(false);
            itemPaint.drawableState = getDrawableState();
            itemLayout.draw(canvas);
            canvas.restore();
            labelPaint.setColor(labelColor);
            // The label paint is set to 63 density-scaled pixels here, replacing the textSize it
            // was created with.
            labelPaint.setTextSize((int) (63 * CitiesActivity.density));
            labelPaint.setFakeBoldText(true);
            labelPaint.drawableState = getDrawableState();
            // Draw the label
            Rect textRect = new Rect();
            // These bounds are read in unshifted layout coordinates. Because the items were drawn
            // one line higher, this line's top matches where the current item appears; for
            // example, 3 × 60 = 180 for seven rows of 60.
            itemLayout.getLineBounds(visibleItems / 2, textRect);
            if (labelLayout != null) {
                canvas.save();
                canvas.translate(itemLayout.getWidth() + 8, textRect.top);
                labelLayout.draw(canvas);
                canvas.restore();
            }
            // Draw current value
            if (currentLayout != null) {
                canvas.save();
                // Only the wheels named province_wheel and city_wheel are moved down to the centre
                // row, less their offset.
                if ("province_wheel".equals(wheelName)) {
                    canvas.translate(0, textRect.top - provinceOffset);
                } else if ("city_wheel".equals(wheelName)) {
                    canvas.translate(0, textRect.top - cityOffset);
                }
                currentLayout.draw(canvas);
                canvas.restore();
            }
            canvas.restore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Determine the width
        int width = measureWidth(widthSize, widthMode);
        // Determine the height
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Without an exact height, the height follows visibleItems rows; before any item
            // layout exists, getDesiredHeight returns 0.
            height = getDesiredHeight(itemLayout);
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A finger lift that the gesture detector does not consume snaps the wheel to an item;
        // every event is reported as handled, including while the adapter is null.
        if (adapter != null && !gestureDetector.onTouchEvent(event)
                && event.getAction() == MotionEvent.ACTION_UP) {
            finishScrolling();
        }
        return true;
    }

    /**
     * Creates layouts
     *
     * @param widthItems
     *            width of items layout
     * @param widthLabel
     *            width of label layout
     */
    private void createLayouts(int widthItems, int widthLabel) {
        // The alignment follows the wheel name and is set before any layout is built with it.
        if ("city_wheel".equals(wheelName)) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if ("province_wheel".equals(wheelName)) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        // An existing layout is widened when it is not wider than the target; a wider one, or none
        // at all, is rebuilt from buildText.
        if (itemLayout == null || (itemLayout.getWidth() > widthItems)) {
            // With a label present, the items are aligned opposite, toward the label.
            itemLayout = new StaticLayout(buildText(scrolling), itemPaint,
                    widthItems, widthLabel > 0 ? Layout.Alignment.ALIGN_OPPOSITE
                            : alignment, 1, extraPadding, false);
        } else {
            itemLayout.increaseWidthTo(widthItems);
        }
        // Holds only the current item's text, and only while not scrolling; the empty string is
        // used when there is no adapter or no text.
        if (!scrolling && (currentLayout == null || currentLayout.getWidth() > widthItems)) {
            String text = adapter != null ? adapter.getText(currentItem) : null;
            currentLayout = new StaticLayout(text != null ? text : "", labelPaint, widthItems,
                    alignment, 1, extraPadding, false);
        } else if (scrolling) {
            currentLayout = null;
        } else {
            currentLayout.increaseWidthTo(widthItems);
        }
        if (widthLabel > 0) {
            if (labelLayout == null || (labelLayout.getWidth() > widthLabel)) {
                labelLayout = new StaticLayout(label, labelPaint, widthLabel, alignment,
                        1, extraPadding, false);
            } else {
                labelLayout.increaseWidthTo(widthLabel);
            }
        }
    }

    /**
     * Measures view width
     *
     * @param size
     *            the size
     * @param mode
     *            the measure mode
     * @return the view width
     */
    private int measureWidth(int size, int mode) {
        int width;
        int addition = 0;
        boolean isAddition = true;
        // Paints, drawables and shadows are created on the first measure and reused after that.
        if (itemPaint == null) {
            itemPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
            itemPaint.setTextSize(WheelView.textSize);
        }
        if (labelPaint == null) {
            labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG | Paint.DITHER_FLAG);
            labelPaint.setTextSize(WheelView.textSize);
        }
        if (selectDrawable == null) {
            selectDrawable = getContext().getResources().getDrawable(R.drawable.select_bg);
        }
        if (topShadow == null) {
            topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
        }
        if (bottomShadow == null) {
            bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
        }
        // compute if the view can accommodate desire width
        int iMaxLen = getMaxItemLength();
        if (iMaxLen > 0) {
            // Item width is estimated as the character count times the width of "0"; for example,
            // 5 characters at 30 px give 150, then 10 px more is added below.
            float fChWidth = FloatMath.ceil(Layout.getDesiredWidth("0", itemPaint));
            itemWidth = (int) (iMaxLen * fChWidth);
        } else {
            itemWidth = 0;
        }
        itemWidth += 10;
        labelWidth = 0;
        if (label != null && label.length() > 0) {
            labelWidth = (int) FloatMath.ceil(Layout.getDesiredWidth(label, labelPaint));
        }
        // An exact spec keeps the given size, and the text widths are fitted into it below.
        if (mode == MeasureSpec.EXACTLY) {
            width = size;
        } else {
            // Adds 20 px of padding, plus an 8 px gap when there is a label.
            width = itemWidth + addition + labelWidth + 20;
            if (labelWidth > 0)
                width += 8;
            // Check against our minimum width
            width = Math.max(width, getSuggestedMinimumWidth());
            // isAddition stays true only for an exact spec or when an AT_MOST limit cut the width;
            // otherwise the natural widths are kept.
            if (mode == MeasureSpec.AT_MOST && size < width) {
                width = size;
            } else
                isAddition = false;
        }
        if (isAddition) {
            // left is the space for text after 28 px of padding.
            int left = width - 20 - 8;
            if (left <= 0) {
                labelWidth = itemWidth = 0;
            }
            // With a label, left is split in proportion to the natural widths; for example, left
            // 272, item 200 and label 100 give item 181 and label 91. Without a label, the 8 px
            // gap goes back to the items.
            if (labelWidth > 0) {
                double textSpaceWidth = (double) (itemWidth + labelWidth);
                itemWidth = (int) ((double) itemWidth * left / textSpaceWidth);
                labelWidth = left - itemWidth;
            } else {
                itemWidth = left += 8;
            }
        }
        if (itemWidth > 0) {
            createLayouts(itemWidth, labelWidth);
        }
        return width;
    }

    /**
     * Initializes the view
     */
    private void init(Context context) {
        gestureDetector = new GestureDetector(context, gestureListener);
        // Long-press detection is off, so holding a finger does not stop a later drag from being
        // reported as a scroll.
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        setOnKeyListener(keyListener);
        setOnFocusChangeListener(focusListener);
    }

    /**
     * Builds view text to be displayed
     *
     * @return the text
     */
    private String buildText(boolean correct) {
        StringBuilder itemsText = new StringBuilder();
        // Builds lines from currentItem - addItems to currentItem + addItems, joined by newlines
        // with none at the end; for seven rows that is 9 lines, from currentItem - 4 to
        // currentItem + 4. Missing indexes give empty lines.
        int addItems = visibleItems / 2 + 1;
        for (int i = currentItem - addItems; i <= currentItem + addItems; i++) {
            // When correct is false, the current item's line is left blank, because currentLayout
            // draws that item instead.
            if (correct || i != currentItem) {
                String text = getItemTextAt(i);
                if (text != null) {
                    itemsText.append(text);
                }
            }
            if (i < currentItem + addItems) {
                itemsText.append("\n");
            }
        }
        return itemsText.toString();
    }

    private void reset() {
        // Forces both layouts to be rebuilt on the next draw and drops any partial scroll; the
        // cached itemHeight is not cleared.
        itemLayout = null;
        currentLayout = null;
        scrollOffset = 0;
    }

    /**
     * Computes desired height for layout
     *
     * @param layout
     *            the layout
     * @return the desired layout height
     */
    private int getDesiredHeight(Layout layout) {
        if (layout == null) {
            return 0;
        }
        // Subtracts the two partial rows that onDraw trims, textSize / 5 each. For example, rows
        // of 60, seven items, textSize 50 and no extra padding give 420 - 20 = 400.
        int padding = WheelView.textSize / 5 * 2;
        int desired = getItemHeight() * visibleItems - padding - extraPadding;
        // Check against our minimum height
        desired = Math.max(desired, getSuggestedMinimumHeight());
        return desired;
    }

    /**
     * Returns the length of the longest item text
     *
     * @return the max item length
     */
    private int getMaxItemLength() {
        int addItems;
        if (adapter == null) {
            return 0;
        } else if ((addItems = adapter.getPosition()) > 0) {
            return addItems;
        } else {
            addItems = visibleItems / 2;
            int start = Math.max(currentItem - addItems, 0);
            String maxText = null;
            for (int i = start, end = Math.min(currentItem + visibleItems, adapter.size()); i < end; i++) {
                String text = adapter.getText(i);
                if (text != null && (maxText == null || maxText.length() < text.length())) {
                    maxText = text;
                }
            }
            if (maxText != null) {
                return maxText.length();
            } else {
                return 0;
            }
        }
    }

    final void scrollToItem(int index) {
        if (adapter == null || adapter.size() == 0) {
            return;
        }
        // Out-of-range indexes wrap in cyclic mode, so -2 with 10 items becomes 8; otherwise they
        // are ignored.
        if (index < 0 || index >= adapter.size()) {
            if (cyclic) {
                while (index < 0) {
                    index += adapter.size();
                }
                index %= adapter.size();
            } else {
                return;
            }
        }
        // Index 0 always passes this check, so selecting item 0 again still resets the layouts and
        // notifies listeners.
        if (index != currentItem || currentItem == 0) {
            // reset also clears scrollOffset, so a caller that needs the leftover offset must save
            // it first, as doScroll does.
            reset();
            int lastIndex = currentItem;
            currentItem = index;
            notifyValueChanged(currentItem);
            invalidate();
        }
    }

    final int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        } else if (itemLayout != null && itemLayout.getLineCount() > 2) {
            itemHeight = itemLayout.getLineTop(2) - itemLayout.getLineTop(1);
            return itemHeight;
        }
        // Before that, the height is estimated from the view; for example, 420 / 7 = 60.
        return getHeight() / visibleItems;
    }

    /**
     * Returns text item by index
     *
     * @param index
     *            the item index
     * @return the item or null
     */
    private String getItemTextAt(int index) {
        if (adapter == null || adapter.size() == 0) {
            return null;
        }
        int length = adapter.size();
        // In cyclic mode any index wraps into range; otherwise out-of-range indexes give null,
        // which buildText renders as an empty line.
        if ((index < 0 || index >= length) && !cyclic) {
            return null;
        } else {
            while (index < 0) {
                index += length;
            }
            index %= length;
        }
        return adapter.getText(index);
    }

    /**
     * Cancels scrolling
     */
    final void cancelMessages() {
        // Clears both ids the wheel sends, 0 and scrollingState, so the next message sent is the
        // only one of either id pending.
        scrollHandler.removeMessages(0);
        scrollHandler.removeMessages(scrollingState);
    }

    /**
     * Sends scroll message
     *
     * @param message
     *            the message id
     */
    final void sendScrollMessage(int message) {
        cancelMessages();
        scrollHandler.sendEmptyMessage(message);
    }

    final void finishScrolling() {
        if (adapter != null) {
            scrollStart = 0;
            int offset = scrollOffset;
            int itemHeight = getItemHeight();
            // needToIncrease checks that there is an item in the offset's direction to move to.
            boolean needToIncrease = offset > 0 ? currentItem < adapter.size() : currentItem > 0;
            // More than half an item dragged moves the offset by one item height plus 1. For
            // example, with height 60 an offset of 40 becomes -21, while an offset of 20 stays 20.
            // The scroller then animates that distance over 400 ms.
            if ((cyclic || needToIncrease) && Math.abs((float) offset) > (float) itemHeight / 2) {
                if (offset < 0) {
                    offset += itemHeight + 1;
                } else {
                    offset -= itemHeight + 1;
                }
            }
            // An offset of at most 1 px counts as aligned, and scrolling ends at once.
            if (Math.abs(offset) > 1) {
                scroller.startScroll(0, 0, 0, offset, 400);
                sendScrollMessage(scrollingState);
            } else {
                notifyScrollingFinished();
            }
        }
    }

    /**
     * 重置滚轮显示条数
     */
    public final void resetVisibleCount() {
        // Restores seven rows; the layouts are not dropped here, so buildText uses the new count
        // only after the next reset.
        visibleItems = 7;
        invalidate();
    }

    protected final void notifyValueChanged(int newValue) {
        // Listeners are called in the order they were added, on the calling thread.
        for (OnPositionSelectedListener listener : valueListeners) {
            listener.onPositionSelected(newValue);
        }
    }
}
