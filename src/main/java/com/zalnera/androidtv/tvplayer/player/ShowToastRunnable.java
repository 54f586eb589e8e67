/*
 * Runnable posted by PlayInfoThread.showError that shows a string resource as a toast on the given
 * activity, with duration 1, which is Toast.LENGTH_LONG.
 */
package com.zalnera.androidtv.tvplayer.player;

import android.app.Activity;
import android.widget.Toast;

final class ShowToastRunnable implements Runnable {
    final PlayInfoThread thread;
    private final Activity activity;
    private final int messageResId;

    ShowToastRunnable(PlayInfoThread tvplayinfothread, Activity a, int resid) {
        this.thread = tvplayinfothread;
        this.activity = a;
        this.messageResId = resid;
    }

    public final void run() {
        Toast.makeText(this.activity, this.messageResId, 1).show();
    }
}
