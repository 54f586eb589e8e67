/*
 * Wraps the list of CitiesResp records. The list stays null until setCityList is called.
 */
package com.mivaro.tv.tvshopping.model;

import java.util.List;

public class CitesListResp {
	private List<CitiesResp> cityList = null;

	public List<CitiesResp> getCityList() {
		return cityList;
	}

	public void setCityList(List<CitiesResp> cityList) {
		this.cityList = cityList;
	}

}
