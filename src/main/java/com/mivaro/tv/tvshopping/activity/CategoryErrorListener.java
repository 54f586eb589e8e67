/*
 * Handles a failed category request by hiding the top bar loading indicator and showing the
 * network error message with its icon, unless the activity is gone or finishing.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mivaro.tv.tvshopping.R;

final class CategoryErrorListener implements Response.ErrorListener {
	final CategoryActivity activity;

	CategoryErrorListener(CategoryActivity categoryActivity) {
		this.activity = categoryActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError arg0) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		activity.topBarController.hideLoading();
		activity.topBarController.showError(activity.getString(R.string.network_exception), R.drawable.icon_expression2, activity);
	}
}
