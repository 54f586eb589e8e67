/*
 * A failed encryption code request does not stop startup; it goes straight on to request the
 * server time without setting a new key.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class IndexEncryptErrorListener implements Response.ErrorListener {
	final IndexActivity activity;

	IndexEncryptErrorListener(IndexActivity indexActivity) {
		this.activity = indexActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError arg0) {
		IndexActivity.requestServerTime(activity);
	}
}
