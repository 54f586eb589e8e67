/*
 * Callback that receives one int position through onPositionSelected.
 */
package com.mivaro.tv.tvshopping.adapter;

/**
 * Position changed listener
 * 
 */
public interface OnPositionSelectedListener {
    void onPositionSelected(final int position);
}
