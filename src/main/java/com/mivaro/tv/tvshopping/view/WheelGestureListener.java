/*
 * Turns touch gestures into wheel motion. A touch-down stops a running scroll, a drag moves the
 * wheel by the finger's vertical distance, and a fling passes a velocity to the wheel's scroller
 * and starts the handler loop that animates it.
 */
package com.mivaro.tv.tvshopping.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WheelView wheel;
    WheelGestureListener(final WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        if (wheel.scrolling) {
            // The touch is consumed only if it interrupts a running scroll.
            wheel.scroller.forceFinished(true);
            wheel.cancelMessages();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        wheel.notifyScrollingStarted();
        // distanceY is the old position minus the new one, so it is negated to follow the finger.
        wheel.doScroll((int) -distanceY);
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The absolute pixel position, for example item 3 at height 40 with offset 5, gives 125.
        // The scroll handler measures its deltas from this value.
        wheel.scrollStart = wheel.currentItem * wheel.getItemHeight() + wheel.scrollOffset;
        int startOffset;
        int endOffset;
        if (wheel.cyclic) {
            // A cyclic wheel gets an almost unbounded fling range in both directions.
            startOffset = Integer.MAX_VALUE;
        } else {
            startOffset = wheel.adapter.size() * wheel.getItemHeight();
        }
        if (wheel.cyclic) {
            endOffset = -startOffset;
        } else {
            endOffset = 0;
        }
        wheel.scroller.fling(0, wheel.scrollStart, 0, (int) -velocityY / 2, 0, 0, endOffset, startOffset);
        wheel.scheduleScroll();
        return true;
    }
}
