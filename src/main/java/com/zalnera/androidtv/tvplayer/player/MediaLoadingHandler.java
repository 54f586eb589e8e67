/*
 * Handler tied to one TVMediaLoading instance that keeps the reference but passes each message on
 * to the base Handler without further handling.
 */
package com.zalnera.androidtv.tvplayer.player;

import android.os.Handler;
import android.os.Message;

final class MediaLoadingHandler extends Handler {
    final TVMediaLoading loading;

    MediaLoadingHandler(TVMediaLoading mediaLoading) {
        this.loading = mediaLoading;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
