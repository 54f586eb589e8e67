/*
 * Handles the server time response, the step before authorization. Code 0 stores the time for the
 * token. It hands that time and the device's Android ID to EncryptUtil before getMd5 runs, then
 * saves the digest as the token key and requests authorization. Other codes enter the app
 * directly, and a null response does nothing.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.mivaro.tv.encrypt.EncryptUtil;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.model.CheckTimeResp;
import com.mivaro.tv.tvshopping.utils.AppUtils;

final class IndexTimeListener implements Response.Listener {
	final IndexActivity activity;

	IndexTimeListener(IndexActivity indexActivity) {
		this.activity = indexActivity;
	}

	@Override
	public final void onResponse(Object arg0) {
		CheckTimeResp checkTimeResp = (CheckTimeResp) arg0;
		if (checkTimeResp != null) {
			if (checkTimeResp.getCode() == 0) {
				String serverTime = checkTimeResp.getServerTime();
				TvApplication.getInstance().setTokenServerTime(serverTime);
				EncryptUtil.setmServerTime(serverTime);
				EncryptUtil.setDeviceid(AppUtils.getAndroidId());
				String md5 = EncryptUtil.getMd5(activity.getApplicationContext());
				TvApplication.getInstance().setTokenKey(md5);
				IndexActivity.requestAuthorization(activity);
			} else {
				IndexActivity.enterApp(activity);
			}
		}
	}
}
