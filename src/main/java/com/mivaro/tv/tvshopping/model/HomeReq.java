package com.mivaro.tv.tvshopping.model;

/**
 * 首页接口Request: the city whose home tiles are asked for.
 */
public class HomeReq extends BasicReq {

	private String citycode;

	public String getCitycode() {
		return citycode;
	}

	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}
}
