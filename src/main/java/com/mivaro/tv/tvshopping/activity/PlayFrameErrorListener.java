/*
 * Volley error callback bound to a PlayFrameActivity; a failed request leaves every view and state
 * unchanged.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PlayFrameErrorListener implements Response.ErrorListener {
	final PlayFrameActivity activity;

	PlayFrameErrorListener(PlayFrameActivity activity) {
		this.activity = activity;
	}

	public final void onErrorResponse(VolleyError paramVolleyError) {
	}
}
