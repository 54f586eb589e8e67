/*
 * Handles the encryption code response. A non-empty code becomes the EncryptUtil key, and the
 * server time is requested either way. A null response stops here without any further request.
 */
package com.mivaro.tv.tvshopping.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.mivaro.tv.encrypt.EncryptUtil;
import com.mivaro.tv.tvshopping.model.EncryptCodeResp;

final class IndexEncryptListener implements Response.Listener {
	final IndexActivity activity;

	IndexEncryptListener(IndexActivity indexActivity) {
		this.activity = indexActivity;
	}

	@Override
	public final void onResponse(Object arg0) {
		EncryptCodeResp encryptCodeResp = (EncryptCodeResp) arg0;
		if (encryptCodeResp != null) {
			String encryptKey = encryptCodeResp.getEncryptCode();
			if (!TextUtils.isEmpty(encryptKey)) {
				EncryptUtil.setKey(encryptKey);
			}
			IndexActivity.requestServerTime(activity);
		}
	}
}
