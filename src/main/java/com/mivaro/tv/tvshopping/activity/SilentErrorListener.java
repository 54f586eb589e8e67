/*
 * Volley error callback for a PlayFrameActivity that ignores every failure, leaving views and
 * state as they were.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SilentErrorListener implements Response.ErrorListener {
	final PlayFrameActivity activity;

	SilentErrorListener(PlayFrameActivity activity) {
		this.activity = activity;
	}

	public final void onErrorResponse(VolleyError paramVolleyError) {
	}
}
