/*
 * Dialog listener that, for any button, first clears the video view's play params when the view
 * exists and then finishes the activity.
 */
package com.zalnera.androidtv.tvplayer.player;

import android.content.DialogInterface;

final class StopPlayerFinishListener implements DialogInterface.OnClickListener {
    final TVPlayerActivity activity;

    StopPlayerFinishListener(TVPlayerActivity playeractivity) {
        this.activity = playeractivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (activity.videoView != null) {
            activity.videoView.setPlayParams((TVPlayerParams) null);
        }
        activity.finish();
    }
}
