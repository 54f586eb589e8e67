package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Verification failure is ignored and startup does not continue from here.
 */
final class IndexAuthVerifyErrorListener implements Response.ErrorListener {
	final IndexActivity activity;

	IndexAuthVerifyErrorListener(IndexActivity indexActivity) {
		this.activity = indexActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError arg0) {
		
	}
}
