/*
 * Holds the common request fields: device identity and type, version string and number, app type,
 * channel, time, user id and session id. Other request objects in this package embed it as their
 * general part. It is filled either by the nine-argument constructor or field by field through
 * setters, and no value is validated.
 */
package com.mivaro.tv.tvshopping.model.request;

/**
 * 通用的请求对象
 */
public class General {
	private String deviceid;
	private String devicetype;// 设备类型
	private String version;
	/**
	 * Version code, app type and channel are ints here, so the empty constructor leaves them at
	 * zero.
	 */
	private int versioncode;
	private int apptype;
	private int channel;
	private String time;
	/**
	 * User id and session id are the two fields absent from the authorization and basic requests,
	 * and both stay null until set.
	 */
	private String userid;
	private String sessionid;

	public General() {

	}

	/**
	 * Fills every field, sessionid included.
	 */
	public General(String deviceid, String devicetype, String version, int versioncode, int apptype, int channel, String time, String userid, String sessionid) {
		this.deviceid = deviceid;
		this.devicetype = devicetype;
		this.version = version;
		this.versioncode = versioncode;
		this.apptype = apptype;
		this.channel = channel;
		this.time = time;
		this.userid = userid;
		this.sessionid = sessionid;
	}

	public int getApptype() {
		return apptype;
	}

	public int getChannel() {
		return channel;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public String getDevicetype() {
		return devicetype;
	}

	public String getSessionid() {
		return sessionid;
	}

	public String getTime() {
		return time;
	}

	public String getUserid() {
		return userid;
	}

	public String getVersion() {
		return version;
	}

	public int getVersioncode() {
		return versioncode;
	}

	public void setApptype(int apptype) {
		this.apptype = apptype;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public void setDevicetype(String devicetype) {
		this.devicetype = devicetype;
	}

	/**
	 * Assigns sessionid after construction.
	 */
	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVersioncode(int versioncode) {
		this.versioncode = versioncode;
	}

}
