package com.mivaro.tv.tvshopping.adapter;

import com.mivaro.tv.tvshopping.view.WheelView;

/**
 * Wheel scroll listener interface.
 * <p>Its methods are called when scrolling of a wheel starts and when it finishes.
 */
public interface OnWheelScrollListener {

    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
