/*
 * Failure callback for the home product request; it does nothing, so a failure leaves the screen
 * unchanged.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class HomeProductErrorListener implements Response.ErrorListener {
	final HomeActivity activity;

	HomeProductErrorListener(HomeActivity homeActivity) {
		this.activity = homeActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError arg0) {
	}
}
