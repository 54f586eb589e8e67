/*
 * Dialog button listener that restarts playback on any click by calling startPlay(true) on the
 * activity's video view, and does nothing when that view is null.
 */
package com.zalnera.androidtv.tvplayer.player;

import android.content.DialogInterface;

final class PlayDialogClickListener implements DialogInterface.OnClickListener {
    final TVPlayerActivity activity;

    PlayDialogClickListener(TVPlayerActivity playeractivity) {
        this.activity = playeractivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (activity.videoView != null) {
            activity.videoView.startPlay(true);
        }
    }
}
