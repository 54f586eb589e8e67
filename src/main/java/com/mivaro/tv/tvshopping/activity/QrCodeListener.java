/*
 * Stores the QR code URL from a successful other-info reply (non-null, code 0) in the static
 * ImageLoadHolder.urlTemplate; failed or null replies keep the previous value.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.mivaro.tv.tvshopping.model.OtherInfoSearchResp;
import com.mivaro.tv.tvshopping.playback.ImageLoadHolder;

final class QrCodeListener implements Response.Listener {
	final PlayFrameActivity activity;

	QrCodeListener(PlayFrameActivity activity) {
		this.activity = activity;
	}

	public final void onResponse(Object paramObject) {
		final OtherInfoSearchResp resp = (OtherInfoSearchResp)paramObject;
		if (resp != null && resp.getCode() == 0
				&& resp != null) {
			ImageLoadHolder.urlTemplate = resp.getQrcodeurl();
		}
	}
}
