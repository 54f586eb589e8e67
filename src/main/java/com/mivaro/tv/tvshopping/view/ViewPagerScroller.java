package com.mivaro.tv.tvshopping.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Scroller that forces every page scroll to run for one configured duration, 2000 ms unless
 * changed.
 */
public final class ViewPagerScroller extends Scroller {
    private int duration = 2000;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public final void setDuration(int time) {
        this.duration = time;
    }

    /**
     * Replaces the pager's internal scroller with this one via reflection.
     *
     * @param pager
     */
    public final void attachTo(ViewPager pager) {
        // Any reflection failure is only logged, so the pager keeps its own scroller and default
        // timing.
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(pager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    // The requested duration is ignored; the configured one is always used.
    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int durations) {
        // The requested duration is dropped, so flings and programmatic page changes all take the
        // same time.
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
