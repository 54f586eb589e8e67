/*
 * Request bean that extends BasicReq with a token key, device id, client time and type for
 * checking authorization.
 */
package com.mivaro.tv.tvshopping.model;

/**
 * 校验apkey合法性请求
 * 
 */
public class VerifyAuthReq extends BasicReq {

	private String tokenKey;// 身份主键
	private String deviceid;
	/**
	 * clientTime is a String, so the caller chooses its format before calling setClientTime.
	 */
	private String clientTime;
	private String type;

	public String getClientTime() {
		return clientTime;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public String getTokenKey() {
		return tokenKey;
	}

	public String getType() {
		return type;
	}

	public void setClientTime(String clientTime) {
		this.clientTime = clientTime;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public void setTokenKey(String tokenKey) {
		this.tokenKey = tokenKey;
	}

	public void setType(String type) {
		this.type = type;
	}
}
