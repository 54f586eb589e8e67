package com.mivaro.tv.tvshopping.model.response;

/**
 * Each entry pairs a city with its province by both code and name, so a single list can be grouped
 * by province.
 */
public class CitiesResp {
	/**
	 * 城市名称 
	 */
    private String cityName;
    /**
     * 城市编码 
     */
    private String cityNo;
    /**
     * 省份编码 
     */
    private String provinceCode;
    /**
     * 省份名称 
     */
    private String provinceName;

    /**
	 * @return the cityName
	 */
	public String getCityName() {
		return cityName;
	}

	/**
	 * @return the cityNo
	 */
	public String getCityNo() {
		return cityNo;
	}

	/**
	 * @return the provinceCode
	 */
	public String getProvinceCode() {
		return provinceCode;
	}

	/**
	 * @return the provinceName
	 */
	public String getProvinceName() {
		return provinceName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * @param cityNo the cityNo to set
	 */
	public void setCityNo(String cityNo) {
		this.cityNo = cityNo;
	}

	/**
	 * @param provinceCode the provinceCode to set
	 */
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	/**
	 * @param provinceName the provinceName to set
	 */
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

}
