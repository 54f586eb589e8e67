/*
 * Passes a code 0 single product response to showProducts. A null response or any other code is
 * ignored, leaving the screen unchanged.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.mivaro.tv.tvshopping.model.SingleProductResp;

final class SingleProductListener implements Response.Listener {
	final SingleProductActivity activity;

	SingleProductListener(SingleProductActivity singleProductActivity) {
		this.activity = singleProductActivity;
	}

	@Override
	public final void onResponse(Object arg0) {
		SingleProductResp resp = (SingleProductResp) arg0;
		if (resp != null && resp.getCode() == 0) {
			activity.showProducts(resp);
		}
	}
}
