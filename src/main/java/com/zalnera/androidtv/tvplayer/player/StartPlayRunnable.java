/*
 * UI-thread step that plays the URL on the lookup thread's view with whatever
 * TVVideoView.playerClass the lookup set.
 */
package com.zalnera.androidtv.tvplayer.player;

final class StartPlayRunnable implements Runnable {
    final PlayInfoThread thread;
    private final String url;

    StartPlayRunnable(PlayInfoThread tvplayinfothread, String url2) {
        this.thread = tvplayinfothread;
        this.url = url2;
    }

    public final void run() {
        this.thread.viewRef.get().playUrl(TVVideoView.playerClass, this.url);
    }
}
