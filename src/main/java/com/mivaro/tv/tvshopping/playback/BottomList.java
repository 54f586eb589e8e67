package com.mivaro.tv.tvshopping.playback;

/**
 * The bottom goods list's state as the player sees it: the listener its covers go to, and its
 * display state (1 after the player has moved on to another item).
 */
public final class BottomList {
    public OnImageLoadedListener imageListener;
    public int state;

    public final void setState(int state) {
        this.state = state;
    }
}
