/*
 * Volley success callback for a PlayFullActivity that casts the reply to BasicResp; neither
 * outcome of its code check changes any view or state.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.mivaro.tv.tvshopping.model.BasicResp;

final class PlayFullResponseListener implements Response.Listener {
	final PlayFullActivity activity;

    PlayFullResponseListener(PlayFullActivity activity) {
        this.activity = activity;
	}
	
    public final void onResponse(Object paramObject) {
        BasicResp basicResp = (BasicResp)paramObject;
		if (basicResp != null) {
			if (basicResp.getCode() == 0) {
			} else {
			}
		}
	}
}
