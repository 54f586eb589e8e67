package com.mivaro.tv.tvshopping.playback;

final class HideRunnable implements Runnable {
    @Override
    public final void run() {
        ImageLoadHolder.resetGallery();
        ImageLoadHolder.cancelHideCallbacks();
    }
}
