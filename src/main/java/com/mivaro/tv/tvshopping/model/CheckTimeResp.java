package com.mivaro.tv.tvshopping.model;

/**
 * 服务器时间接口Response: the server time as text (yyyy-MM-dd HH:mm:ss).
 */
public class CheckTimeResp extends BasicResp {

	private String serverTime;

	public String getServerTime() {
		return serverTime;
	}

	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}
}
