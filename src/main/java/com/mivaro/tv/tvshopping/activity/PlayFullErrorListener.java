/*
 * Volley error callback bound to a PlayFullActivity; a failed request changes no view or state.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PlayFullErrorListener implements Response.ErrorListener {
	final PlayFullActivity activity;

    PlayFullErrorListener(PlayFullActivity activity) {
        this.activity = activity;
	}
	
    public final void onErrorResponse(VolleyError paramVolleyError) {
	}
}
