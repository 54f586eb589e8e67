/*
 * City entry built with code, name and owning province. It also holds province names and a city
 * table as static arrays that every instance and caller share.
 */
package com.mivaro.tv.tvshopping.model;

public class Cities {
	/**
	 * Both static arrays are shared process-wide and start null. allProvinces has an accessor
	 * pair, while allCities is read and written directly.
	 */
	public static String[] allProvinces;
    public static String[][] allCities;
	private String cityCode;

	private String cityName;

	private String cityOfProvince;

    /**
     * Arguments are taken in the order code, name, province.
     */
    public Cities(String ctCode, String ctName, String ctPrv) {
        cityCode = ctCode;
        cityName = ctName;
        cityOfProvince=ctPrv;
    }

    public static String[] getAllProvinces() {
        return allProvinces;
    }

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
