/*
 * Turns messages into visibility changes on the play screen's views; codes other than 1001 to 1004
 * are ignored.
 */
package com.mivaro.tv.tvshopping.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.mivaro.tv.tvshopping.playback.ImageLoadHolder;

/**
 * 播放界面消息处理
 */
final class PlayFrameHandler extends Handler {
	final PlayFrameActivity activity;

	PlayFrameHandler(PlayFrameActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			activity.downTipImage.setVisibility(View.GONE);
			activity.singleDownTipImage.setVisibility(View.GONE);
			break;
			
		case 1002:
			// Hides the shared QR code image, still keeping its layout space, and shows the
			// full-screen logo and phone views in its place.
			ImageLoadHolder.qrCodeImage.setVisibility(View.INVISIBLE);
			activity.fullScreenLogo.setVisibility(View.VISIBLE);
			activity.fullScreenPhone.setVisibility(View.VISIBLE);
			break;
			
		case 1003:
			// Codes 1003 and 1004 hide and show the network error view.
			activity.netErrorView.setVisibility(View.GONE);
			break;
			
		case 1004:
			activity.netErrorView.setVisibility(View.VISIBLE);
			break;
		}
	}
}
