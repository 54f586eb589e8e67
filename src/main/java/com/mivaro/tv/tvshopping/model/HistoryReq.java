/*
 * Carries the parameters of a play history request on top of BasicReq's common fields, as plain
 * getter and setter pairs.
 */
package com.mivaro.tv.tvshopping.model;

public class HistoryReq extends BasicReq {
	/**
	 * The only underscored name here; its accessors keep it as getMedia_id and setMedia_id.
	 */
	private String media_id;
	private String deviceid;
	
	private String citycode;
	
	private String shopcode;
	
	private String goodsnumber;

	public String getMedia_id() {
		return media_id;
	}

	public void setMedia_id(String media_id) {
		this.media_id = media_id;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getShopcode() {
        return shopcode;
    }

    public void setShopcode(String shopcode) {
        this.shopcode = shopcode;
    }

    public String getGoodsnumber() {
        return goodsnumber;
    }

    public void setGoodsnumber(String goodsnumber) {
        this.goodsnumber = goodsnumber;
    }
	
}
