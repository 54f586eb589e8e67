/*
 * Handles the city list response. A non-empty list is stored on the application and onCitiesReady
 * runs. The app is then entered even when the list is empty or missing. A null response does
 * nothing.
 */
package com.mivaro.tv.tvshopping.activity;

import com.android.volley.Response;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.model.CitesListResp;
import com.mivaro.tv.tvshopping.model.CitiesResp;

import java.util.List;

final class IndexCitiesListener implements Response.Listener {
	final IndexActivity activity;

	IndexCitiesListener(IndexActivity indexActivity) {
		this.activity = indexActivity;
	}

	@Override
	public final void onResponse(Object arg0) {
		CitesListResp response = (CitesListResp) arg0;
		if (response != null) {
			List<CitiesResp> cities = response.getCityList();
			if (cities != null && cities.size() > 0) {
				TvApplication.getInstance().setCities(cities);
				IndexActivity.onCitiesReady();
			}
			IndexActivity.enterApp(activity);
		}
	}
}
