/*
 * Posted by DeviceInfo.handleBackState one second after a new gallery pick, it keeps that call's
 * arguments. It starts the next video and then runs skipBadVideo, which moves on to further goods
 * when the picked goods' URL fails to play.
 */
package com.mivaro.tv.tvshopping.playback;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentManager;

final class SkipBadVideoRunnable implements Runnable {

    private final FragmentManager manager;
    private final Context context;
    private final String[] tags;
    private final Handler handler;
    final DeviceInfo owner;

    SkipBadVideoRunnable(DeviceInfo owner, Context context, String[] tags, FragmentManager fragmentManager, Handler handler) {
        this.owner = owner;
        this.context = context;
        this.tags = tags;
        this.manager = fragmentManager;
        this.handler = handler;
    }

    @Override
    public final void run() {
        PlayerController.playNext();
        owner.skipBadVideo(context, tags, manager, handler);
    }
}
