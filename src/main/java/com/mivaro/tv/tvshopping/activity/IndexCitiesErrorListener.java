/*
 * A failed city list request still enters the app; no cities are stored, so the cached list is
 * left as it was.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class IndexCitiesErrorListener implements Response.ErrorListener {
	final IndexActivity activity;

	IndexCitiesErrorListener(IndexActivity indexActivity) {
		this.activity = indexActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError arg0) {
		IndexActivity.enterApp(activity);
	}
}
