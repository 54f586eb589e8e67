/*
 * OverScroller that replaces a HorizontalScrollView's internal scroller through reflection. Both
 * startScroll overloads use the fixed 1000 ms duration held in this class and ignore any duration
 * the caller passes.
 */
package com.mivaro.tv.tvshopping.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.HorizontalScrollView;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public final class FixedScroller extends OverScroller {
  private int duration;
  
  public FixedScroller(Context context, Interpolator interpolator) {
    super(context, interpolator);
    duration = 1000;
  }
  
  public final void resetDuration() {
    duration = 1000;
  }
  
  public final void attachTo(HorizontalScrollView scrollView) {
    try {
      // Reads the framework's private mScroller field; if it is missing or cannot be set, the
      // exception is only printed and the view keeps its own scroller.
      Field f = HorizontalScrollView.class.getDeclaredField("mScroller");
      f.setAccessible(true);
      f.set(scrollView, this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  @Override
  public final void startScroll(int startX, int startY, int dx, int dy) {
      // Use the fixed duration
      super.startScroll(startX, startY, dx, dy, duration);
  }
  
  @Override
  public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
      // Ignore received duration, use fixed one instead
      super.startScroll(startX, startY, dx, dy, this.duration);
  }
}
