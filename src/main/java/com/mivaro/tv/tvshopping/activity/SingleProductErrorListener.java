/*
 * Failure callback for the single product request; it does nothing, so a failed request leaves the
 * screen unchanged.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SingleProductErrorListener implements Response.ErrorListener {
	final SingleProductActivity activity;

	SingleProductErrorListener(SingleProductActivity singleProductActivity) {
		this.activity = singleProductActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError arg0) {
	}
}
