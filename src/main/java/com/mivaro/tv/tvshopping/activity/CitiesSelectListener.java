/*
 * Records each wheel choice in the static provinceName and cityName of CitiesActivity. A province
 * pick refreshes the city wheel and takes its middle city as the choice, so 5 cities gives item 2.
 * Otherwise the position names the city directly. Either way, initializing ends afterwards.
 */
package com.mivaro.tv.tvshopping.activity;

import com.mivaro.tv.tvshopping.adapter.ArrayIndexedList;

final class CitiesSelectListener implements ItemSelectListener {
	final CitiesActivity activity;

	CitiesSelectListener(CitiesActivity citiesActivity) {
		this.activity = citiesActivity;
	}

	@Override
	public final void onSelect(int position) {
		if (activity.wvProvince.isFocused()) {
			com.mivaro.tv.tvshopping.activity.CitiesActivity.provinceName = activity.wvProvince
					.getItemAt(position);
			activity.updateCityWheelState(CitiesActivity.provinceName);
			activity.wvCity
					.setAdapter(new ArrayIndexedList(
							activity.cities[position], (byte) 0));
			activity.pendingIndex = activity.cities[position].length;
			CitiesActivity.cityName = activity.wvCity.getItemAt(activity.pendingIndex / 2);
		} else {
			CitiesActivity.cityName = activity.wvCity.getItemAt(position);
		}
		activity.finishInitializing();
	}
}
