/*
 * Describes one city by code, name and province, with plain per-instance accessors. Two static
 * arrays, shared by all instances and every caller, hold the province and city lists and stay null
 * until assigned.
 */
package com.mivaro.tv.tvshopping.model.response;

/**
 * <P>
 * 功能描述：定义城市对象
 * </P>
 */

public class Cities {

	private String cityCode;// 城市编号
	private String cityName;// 城市名称
	private String cityOfProvince;	// 城市对应的省份
	public static String[] allProvinces = null;	// 所有省份
	/**
	 * Has no static accessors, unlike allProvinces, so it is read and set only through the public
	 * field.
	 */
	public static String[][] allCities = null; // 所有城市
	

	public Cities(String cityCode, String cityName, String cityOfProvince) {
		super();
		this.cityCode = cityCode;
		this.cityName = cityName;
		this.cityOfProvince = cityOfProvince;
	}

	/**
	 * @return the allProvinces
	 */
	public static String[] getAllProvinces() {
		return allProvinces;
	}

	/**
	 * @param allProvinces
	 *            the allProvinces to set
	 */
	public static void setAllProvinces(String[] allProvinces) {
		Cities.allProvinces = allProvinces;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCityOfProvince() {
		return cityOfProvince;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCityOfProvince(String cityOfProvince) {
		this.cityOfProvince = cityOfProvince;
	}
}
