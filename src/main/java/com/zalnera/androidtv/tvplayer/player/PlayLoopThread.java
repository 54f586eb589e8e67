/*
 * Background poller that waits two seconds and then, about once a second until stopped is set,
 * reads the P2P engine's PlayInfo while the view has a loading overlay.
 */
package com.zalnera.androidtv.tvplayer.player;

import com.zalnera.androidtv.tvplayer.player.data.PlayInfo;
import com.zalnera.androidtv.tvplayer.player.util.P2PEngineUtilNew;

import java.lang.ref.WeakReference;

final class PlayLoopThread extends Thread {
    /**
     * Set by the owner to end the loop; checked before each sleep and again right after each poll.
     */
    boolean stopped;
    private WeakReference<TVVideoView> viewRef;

    public PlayLoopThread(TVVideoView tvvideoview) {
        this.viewRef = new WeakReference<>(tvvideoview);
    }

    public final void run() {
        // An interruption or any other exception, including a cleared weak view, ends the thread
        // quietly.
        try {
            Thread.sleep(2000);
            while (!this.stopped) {
                Thread.sleep(1000);
                PlayInfo holder = P2PEngineUtilNew.getPlayInfo();
                if (this.stopped) {
                    return;
                }
                if (holder != null && this.viewRef.get().mediaLoading != null) {
                    int rate = holder.download.percent;
                }
            }
        } catch (InterruptedException e) {
        } catch (Exception e2) {
        }
    }
}
