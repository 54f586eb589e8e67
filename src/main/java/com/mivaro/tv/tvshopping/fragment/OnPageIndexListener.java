package com.mivaro.tv.tvshopping.fragment;

/**
 * Receives the list index chosen in the bottom movie gallery, already mapped by wrapPosition.
 */
public interface OnPageIndexListener {
    public abstract void setSelectedIndex(int position);
}
