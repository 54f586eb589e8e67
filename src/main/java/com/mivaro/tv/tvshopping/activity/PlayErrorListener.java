/*
 * On a Volley failure, only hides the owning PlayFrameActivity's loading view so the screen does
 * not stay in its loading state.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PlayErrorListener implements Response.ErrorListener {
final PlayFrameActivity activity;
	
	PlayErrorListener(PlayFrameActivity activity) {
		this.activity = activity;
	}
	
	public final void onErrorResponse(VolleyError paramVolleyError) {
		PlayFrameActivity.hideLoading(activity);
	}
}
