/*
 * Broadcast receiver for the player activity. DMR TV commands go to handleCommand. When DLNA is
 * on, a volume change is sent to the DMR as command 14 along with a mute toggle. A connectivity
 * broadcast that reports no connection finishes the activity.
 */
package com.zalnera.androidtv.tvplayer.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PlayerReceiver extends BroadcastReceiver {
    final TVPlayerActivity activity;

    PlayerReceiver(TVPlayerActivity playeractivity) {
        this.activity = playeractivity;
    }

    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.zalnera.dlna.dmr.ACTION_DMR_TV".equals(action)) {
            activity.handleCommand(intent.getExtras());
        } else if ("android.media.VOLUME_CHANGED_ACTION".equals(action)) {
            int volume = activity.getVolumePercent();
            if (activity.videoView.isDlnaEnabled()) {
                TVVideoView.sendDmrCommand(activity, 14, volume);
                // The mute toggle is true exactly when the volume percent is 0.
                TVVideoView.sendDmrToggle(activity, volume == 0);
            }
        }
        // Checked apart from the chain above because these actions never match the DMR or volume
        // actions.
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            boolean network = intent.getBooleanExtra("noConnectivity", false);
            if (network) {
                activity.finish();
            }
        } else if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
        }
    }
}
