/*
 * Callback that reports a single boolean state change to its listener.
 */
package com.mivaro.tv.tvshopping.fragment;

public interface StateCallback {
    public abstract void onStateChanged(boolean flag);
}
