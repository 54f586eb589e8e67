/*
 * Handles a failed promotion request by hiding the helper's loading indicator and showing the
 * network error message with its icon, unless the activity is gone or finishing.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mivaro.tv.tvshopping.R;

final class PromotionErrorListener implements Response.ErrorListener {
	final PromotionActivity activity;

	PromotionErrorListener(PromotionActivity promotionActivity) {
		this.activity = promotionActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError arg0) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		activity.promotionHelper.hideLoading();
		activity.promotionHelper.showError(activity.getString(R.string.network_exception), R.drawable.icon_expression2, activity);
	}
}
