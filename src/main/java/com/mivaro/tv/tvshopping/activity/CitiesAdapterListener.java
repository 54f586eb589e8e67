/*
 * On a province position change, this fills the city wheel with that province's cities and
 * positions it. While initializing it restores cityIndex; otherwise it lands in the middle, so 7
 * cities gives item 3.
 */
package com.mivaro.tv.tvshopping.activity;

import com.mivaro.tv.tvshopping.adapter.ArrayIndexedList;
import com.mivaro.tv.tvshopping.adapter.OnPositionSelectedListener;

final class CitiesAdapterListener implements OnPositionSelectedListener {
	final CitiesActivity activity;

	CitiesAdapterListener(CitiesActivity citiesActivity) {
		this.activity = citiesActivity;
	}

	@Override
	public final void onPositionSelected(int p) {
		activity.wvCity.setAdapter(new ArrayIndexedList(
				activity.cities[p], (byte) 0));
		activity.pendingIndex = activity.cities[p].length;
		if (activity.initializing) {
			activity.wvCity.setCurrentItem(activity.cityIndex);
		} else {
			activity.wvCity.setCurrentItem(activity.pendingIndex / 2);
		}
	}
}
