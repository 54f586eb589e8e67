package com.mivaro.tv.tvshopping.fragment;

/**
 * Receives the list index chosen in the bottom movie gallery, already mapped by getIntPosition.
 */
public interface OnPageIndexListener {
    public abstract void onPositionSelected(int position);
}
