/*
 * Drives the scroller animation one message at a time. Each message advances the scroller, scrolls
 * the wheel by the pixels moved since the previous message, and reposts itself until the scroller
 * finishes.
 */
package com.mivaro.tv.tvshopping.view;

import android.os.Handler;
import android.os.Message;

final class WheelScrollHandler extends Handler {
    final WheelView wheel;
    WheelScrollHandler(final WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public final void handleMessage(Message msg) {
        wheel.scroller.computeScrollOffset();
        int currY = wheel.scroller.getCurrY();
        // For example, a scrollStart of 120 and a currY of 100 pass 20 to doScroll, and 100
        // becomes the base for the next message.
        int delta = wheel.scrollStart - currY;
        wheel.scrollStart = currY;

        if (delta != 0) {
            wheel.doScroll(delta);
        }

        // The test passes only when currY equals the final position, which forces the scroller to
        // finish on that same message.
        if (Math.abs(currY - wheel.scroller.getFinalY()) <= 0) {
            currY = wheel.scroller.getFinalY();
            wheel.scroller.forceFinished(true);
        }
        if (!wheel.scroller.isFinished()) {
            // Reposts the same message code to drive the next frame; code 0 ends with
            // finishScrolling, any other with notifyScrollingFinished.
            wheel.scrollHandler.sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
            wheel.finishScrolling();
        } else {
            wheel.notifyScrollingFinished();
        }
    }
}
