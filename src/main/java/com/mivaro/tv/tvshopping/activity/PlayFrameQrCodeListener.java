/*
 * On a successful other-info reply, meaning non-null with code 0, stores its QR code URL in the
 * static ImageLoadHolder.urlTemplate; any other reply keeps the previous template.
 */
package com.mivaro.tv.tvshopping.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.mivaro.tv.tvshopping.model.OtherInfoSearchResp;
import com.mivaro.tv.tvshopping.playback.ImageLoadHolder;

final class PlayFrameQrCodeListener implements Response.Listener {

	final PlayFrameActivity activity;

	PlayFrameQrCodeListener(PlayFrameActivity activity) {
		this.activity = activity;
	}

	public final void onResponse(Object paramObject) {
		final OtherInfoSearchResp resp = (OtherInfoSearchResp)paramObject;
		if (resp != null && resp.getCode() == 0 && resp != null) {
			ImageLoadHolder.urlTemplate = resp.getQrcodeurl();
			if (!TextUtils.isEmpty(resp.getLogourl())) {
			}
		}
	}
}
