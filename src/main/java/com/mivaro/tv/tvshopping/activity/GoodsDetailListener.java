/*
 * Handles a goods detail reply for one entry of the shared AppState.goods list: it hides the
 * activity's loading view, then copies the reply's stock flag (getHasStorage) into the entry at
 * the index given at construction.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.model.GoodDetailResp;
import com.mivaro.tv.tvshopping.model.GoodsDetailResp;
import com.mivaro.tv.tvshopping.utils.AppState;

/**
 * 商品详情
 */
final class GoodsDetailListener implements Response.Listener {
	final PlayFrameActivity activity;
	private final int index;

	GoodsDetailListener(PlayFrameActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	public final void onResponse(Object paramObject) {
		final GoodDetailResp detailResp = (GoodDetailResp)paramObject;
		// Loading is hidden before any null check, so it goes away even when the reply is empty.
		PlayFrameActivity.hideLoading(activity);
		if (detailResp != null) {
			GoodsDetailResp info = detailResp.getGoodsInformation();
			if (info != null) {
				String buyFlag = info.getHasStorage();
				if (AppState.goods != null && AppState.goods.size() > index) {
					AppState.goods.get(index).setBuyFlag(buyFlag);
					TvApplication.getInstance().setCityName(buyFlag);
				}
			}
		}
	}
}
