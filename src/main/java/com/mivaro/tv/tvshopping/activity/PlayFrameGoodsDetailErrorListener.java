/*
 * On a goods detail request failure, only logs the Volley error message under an empty tag; the
 * activity reference is kept but not used.
 */
package com.mivaro.tv.tvshopping.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PlayFrameGoodsDetailErrorListener implements Response.ErrorListener {
	final PlayFrameActivity activity;

	PlayFrameGoodsDetailErrorListener(PlayFrameActivity activity) {
		this.activity = activity;
	}

	public final void onErrorResponse(VolleyError paramVolleyError) {
		Log.i("", "商品详情...... Error..." + paramVolleyError.getMessage());
	}
}
