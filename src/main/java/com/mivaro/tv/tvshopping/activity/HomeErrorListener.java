/*
 * Handles a failed home request by hiding the menu's loading indicator and showing the network
 * error message with its icon.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mivaro.tv.tvshopping.R;

final class HomeErrorListener implements Response.ErrorListener {
	final HomeActivity activity;

	HomeErrorListener(HomeActivity homeActivity) {
		this.activity = homeActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError arg0) {
		activity.menuView.hideLoading();
		activity.menuView.showError(activity.getString(R.string.network_exception), R.drawable.icon_expression2, activity);
	}
}
