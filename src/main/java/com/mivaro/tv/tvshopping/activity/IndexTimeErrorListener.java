package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed time request (no network) skips authorization and enters the app.
 */
final class IndexTimeErrorListener implements Response.ErrorListener {
	final IndexActivity activity;

	IndexTimeErrorListener(IndexActivity indexActivity) {
		this.activity = indexActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError arg0) {
		IndexActivity.enterApp(activity);
	}
}
