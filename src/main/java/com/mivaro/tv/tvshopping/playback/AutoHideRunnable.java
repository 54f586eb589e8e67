/*
 * Runs when the choose panel's idle timer ends: it hides the panel, sends the gallery message 4,
 * then asks MessageHandler to show the buy fragment.
 */
package com.mivaro.tv.tvshopping.playback;

import android.view.View;

final class AutoHideRunnable implements Runnable {
    @Override
    public final void run() {
        ImageLoadHolder.choosePanel.setVisibility(View.INVISIBLE);
        ImageLoadHolder.galleryView.postEmptyMessage(4);
        if (ImageLoadHolder.messageHandler != null) {
            ImageLoadHolder.messageHandler.sendEmptyMessage(0);
        }
    }
}
