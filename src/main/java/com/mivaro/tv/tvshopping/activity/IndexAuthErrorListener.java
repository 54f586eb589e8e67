package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed authorization request enters the app, as a refused one does.
 */
final class IndexAuthErrorListener implements Response.ErrorListener {
	final IndexActivity activity;

	IndexAuthErrorListener(IndexActivity indexActivity) {
		this.activity = indexActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError arg0) {
		IndexActivity.enterApp(activity);
	}
}
