/*
 * UI-thread step that resets TVVideoView.playerClass to null and then plays the URL on the lookup
 * thread's view, so the call always passes null.
 */
package com.zalnera.androidtv.tvplayer.player;

final class PlayUrlRunnable implements Runnable {
    final PlayInfoThread thread;
    private final String url;

    PlayUrlRunnable(PlayInfoThread tvplayinfothread, String uri) {
        this.thread = tvplayinfothread;
        this.url = uri;
    }

    public final void run() {
        TVVideoView.playerClass = null;
        this.thread.viewRef.get().playUrl(TVVideoView.playerClass, this.url);
    }
}
