/*
 * Copies a goods detail reply's stock flag (getHasStorage) into the AppState.goods entry at the
 * constructor's index.
 */
package com.mivaro.tv.tvshopping.activity;

import android.util.Log;

import com.android.volley.Response;
import com.mivaro.tv.tvshopping.model.GoodDetailResp;
import com.mivaro.tv.tvshopping.utils.AppState;

/**
 * 商品详情
 */
final class PlayFrameGoodsDetailListener implements Response.Listener {
	final PlayFrameActivity activity;
    private final int index;
    
	PlayFrameGoodsDetailListener(PlayFrameActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}
	
    public final void onResponse(Object paramObject) {
		final GoodDetailResp resp = (GoodDetailResp)paramObject;
		Log.i("", "商品详情...... ok...");
		// These checks drop a null reply, a null or empty list and an index past the end, e.g.
		// index 3 when the list holds 3 goods, before anything is written.
		if (resp != null
			&&  AppState.goods != null 
			&& AppState.goods.size() > 0
			&& index < AppState.goods.size() ) {
			if (resp.getGoodsInformation() != null) {
				String buyFlag = resp.getGoodsInformation().getHasStorage();
				AppState.goods.get(index).setBuyFlag(buyFlag);
			}
		}
	}
}
