/*
 * Advances the shared playlist when a video finishes. It moves AppState.index one step with
 * wrap-around, starts the next playable item through playWithFallback, and then notifies the
 * registered playback listener.
 */
package com.mivaro.tv.tvshopping.playback;

import android.widget.RelativeLayout;

import com.zalnera.androidtv.tvplayer.player.base.PlayCompletionListener;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.utils.AppState;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

final class AutoPlayCallback implements PlayCompletionListener {

    @Override
    public final void onComplete() {
        // Example: with 5 goods, index 4 wraps to 0; any other index grows by one.
        if (AppState.index == AppState.goods.size() - 1) {
            AppState.index = 0;
        } else {
            AppState.index++;
        }

        PlayerController.playWithFallback();

        if (PlayerController.playbackListener != null) {
        	PlayerController.playbackListener.onPlaybackChanged();
        }

        // toggles the frame width between the scaled 800 and 801 values
        if (!TvApplication.isActive && ImageLoadHolder.videoFrame != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)ImageLoadHolder.videoFrame.getLayoutParams();
            if (params != null) {
                int w = params.width;
                // Only a width exactly equal to one of the two scaled values is touched. Any other
                // width is left alone, and nothing happens while the app is active.
                if (w == ViewHelper.scaleWidth(800) || w == ViewHelper.scaleWidth(801)) {
                    int w2 = ViewHelper.scaleWidth(800);
                    if (w == ViewHelper.scaleWidth(800)) {
                        w2 = ViewHelper.scaleWidth(801);
                    } else if (w == ViewHelper.scaleWidth(801)) {
                        w2 = ViewHelper.scaleWidth(800);
                    }
                    params.width = w2;
                }
            }
        }
        
    }
}
