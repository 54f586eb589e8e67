/*
 * On a code 0 product response, this keeps the list on the activity, starts playback from its
 * first product and toggles the video layout. Any other response is ignored.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.mivaro.tv.tvshopping.model.SingleProductResp;
import com.mivaro.tv.tvshopping.playback.PlayerController;

final class HomeProductListener implements Response.Listener {
	final HomeActivity activity;

	HomeProductListener(HomeActivity homeActivity) {
		this.activity = homeActivity;
	}

	@Override
	public final void onResponse(Object arg0) {
		SingleProductResp response = (SingleProductResp) arg0;
		if (response != null && response.getCode() == 0) {
			activity.singleProducts = response.getResultlist();
			PlayerController.playProducts(activity.singleProducts, 0);
			activity.toggleVideoLayout();
		}
	}
}
