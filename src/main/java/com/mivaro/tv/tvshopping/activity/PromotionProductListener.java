/*
 * Handles the promotion product list reply: it hides the loading view, then either passes the
 * result list to PromotionActivity.showProducts or shows the shared empty error with the
 * icon_expression4 drawable.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.model.SingleProductInformation;
import com.mivaro.tv.tvshopping.model.SingleProductResp;

import java.util.List;

final class PromotionProductListener implements Response.Listener {
	final PromotionActivity activity;

	PromotionProductListener(PromotionActivity activity) {
		this.activity = activity;
	}

	public final void onResponse(Object response) {
		final SingleProductResp resp = (SingleProductResp)response;
		// A reply arriving after the activity began finishing is dropped, so views of a closing
		// screen are never touched.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		activity.promotionHelper.hideLoading();
		if (resp == null) {
			activity.promotionHelper.showError(activity.getString(R.string.error_empty), R.drawable.icon_expression4, activity);
		} else if (resp.getCode() == 0) {
			int totalCount = 0;
			try {
				totalCount = Integer.valueOf(resp.getTotalcount()).intValue(); 
			} catch (Exception e) {
				totalCount = 0;
			}
			List<SingleProductInformation> products = resp.getResultlist();
			// A null reply, a nonzero code and a null or empty list all show the same error_empty
			// message.
			if (products == null || products.size() == 0) {
				activity.promotionHelper.showError(activity.getString(R.string.error_empty), R.drawable.icon_expression4, activity);
			} else {
				activity.showProducts(products);
			}
		} else {
			activity.promotionHelper.showError(activity.getString(R.string.error_empty), R.drawable.icon_expression4, activity);
		}
	}
}
