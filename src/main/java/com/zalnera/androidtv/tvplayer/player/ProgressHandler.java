/*
 * Handler that, while DLNA is enabled on the view, sends the playback duration (command 12) and
 * position (command 10) to the DMR and then reschedules itself.
 */
package com.zalnera.androidtv.tvplayer.player;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ProgressHandler extends Handler {
    final TVVideoView view;

    ProgressHandler(TVVideoView videoview) {
        view = videoview;
    }

    public final void handleMessage(Message msg) {
        Log.i("TVVideoView", "----handleMessage()---msg.what:" + msg.what);
        switch (msg.what) {
            case 1:
                if (view.dlnaEnabled) {
                    int progress = view.getCurrentPosition();
                    int progress2 = view.getDuration();
                    TVVideoView.sendDmrCommand(view.getContext(), 12, progress2);
                    TVVideoView.sendDmrCommand(view.getContext(), 10, progress);
                    // Pending ticks are removed first so only one stays queued. For example, a
                    // position of 2350 waits 650 ms. When DLNA is off, nothing is queued and the
                    // updates stop.
                    removeMessages(1);
                    // reschedule on the next full second of playback
                    sendMessageDelayed(obtainMessage(1), (long) (1000 - (progress % 1000)));
                }
                break;
            default:
                break;
        }
    }
}
