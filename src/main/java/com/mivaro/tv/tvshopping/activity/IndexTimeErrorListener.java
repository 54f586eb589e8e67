package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Time request failure is ignored, so startup does not continue from here.
 */
final class IndexTimeErrorListener implements Response.ErrorListener {
	final IndexActivity activity;

	IndexTimeErrorListener(IndexActivity indexActivity) {
		this.activity = indexActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError arg0) {
	}
}
