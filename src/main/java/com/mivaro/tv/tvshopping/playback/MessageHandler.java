/*
 * Dispatches messages on the Looper it was created on: 0 shows the buy fragment, 200 opens the
 * choose panel and 4369 resets the player; other codes are dropped.
 */
package com.mivaro.tv.tvshopping.playback;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ImageLoadHolder.showBuyFragment();
                break;
            case 200:
                ImageLoadHolder.showChoosePanel();
                break;
            case 4369:
                PlayerController.resetPlayer();
                break;
            default:
                break;
        }
    }
}
