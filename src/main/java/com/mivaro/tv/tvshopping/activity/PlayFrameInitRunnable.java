/*
 * Refreshes the activity's videoLooping and buyShowing flags from DeviceInfo, and when either is
 * false hides both down tips and passes the handler, fragment manager, context and buyTags to
 * DeviceInfo.handleBackState.
 */
package com.mivaro.tv.tvshopping.activity;

import android.view.View;

import com.mivaro.tv.tvshopping.playback.DeviceInfo;

final class PlayFrameInitRunnable implements Runnable {
	final PlayFrameActivity activity;

    PlayFrameInitRunnable(PlayFrameActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.videoLooping = DeviceInfo.getInstance().isChooseVisible();
        activity.buyShowing = DeviceInfo.getInstance().isBuyTagShown(PlayFrameActivity.fragmentManager);
        // Only when both flags are true is nothing changed; e.g. false and true still takes this
        // branch.
        if ((!activity.videoLooping) || (!activity.buyShowing)){
    		activity.downTipImage.setVisibility(View.GONE);
    		activity.singleDownTipImage.setVisibility(View.GONE);
    	
            DeviceInfo.getInstance().handleBackState(activity.handler, 
            		activity.buyShowing, 
            		activity.videoLooping, 
            		PlayFrameActivity.fragmentManager, 
            		activity.context, 
            		activity.buyTags);
        }
        
    }
}
