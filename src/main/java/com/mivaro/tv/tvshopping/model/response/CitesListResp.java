/*
 * Holds the city records, each a CitiesResp, in cityList, which stays null until set.
 */
package com.mivaro.tv.tvshopping.model.response;

import java.util.List;

public class CitesListResp {
	/**
	 * 城市信息列表 
	 */
	private List<CitiesResp> cityList = null;

	public List<CitiesResp> getCityList() {
		return cityList;
	}

	public void setCityList(List<CitiesResp> cityList) {
		this.cityList = cityList;
	}

}
