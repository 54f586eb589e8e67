/*
 * Handles the home response. The menu loading indicator is hidden first. A null response or a
 * nonzero code then shows the empty-data error, and code 0 hands the data to showHomeData.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.model.HomeResp;

final class HomeListener implements Response.Listener {
	final HomeActivity activity;

	HomeListener(HomeActivity homeActivity) {
		this.activity = homeActivity;
	}

	@Override
	public final void onResponse(Object arg0) {
		HomeResp homeResp = (HomeResp) arg0;
		activity.menuView.hideLoading();
		if (homeResp == null || homeResp.getCode() != 0) {
			activity.menuView.showError(activity.getString(R.string.error_empty), R.drawable.icon_expression4, activity);
		} else {
			HomeActivity.showHomeData(activity, homeResp);					
		}
	}
}
