/*
 * Holds the same seven device and release values as the authorization request, but every one is a
 * String, including version code, app type and channel. Values come from the seven-argument
 * constructor or from setters after the empty constructor. They are stored as given, without
 * parsing.
 */
package com.mivaro.tv.tvshopping.model.request;

/**
 *  BasicReq对象
 */
public class BasicReq {
	private String deviceid;
	private String devicetype;
	private String version;
	/**
	 * Because the version code is text, callers must format any number before storing it.
	 */
	private String versioncode;
	private String apptype;
	private String channel;
	private String time;

	public BasicReq() {

	}

	/**
	 * All seven arguments are Strings, so swapping two of them still compiles silently.
	 */
	public BasicReq(String deviceid, String devicetype, String version, String versioncode, String apptype, String channel, String time) {
		this.deviceid = deviceid;
		this.devicetype = devicetype;
		this.version = version;
		this.versioncode = versioncode;
		this.apptype = apptype;
		this.channel = channel;
		this.time = time;
	}

	public String getApptype() {
		return apptype;
	}

	public String getChannel() {
		return channel;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public String getDevicetype() {
		return devicetype;
	}

	public String getTime() {
		return time;
	}

	public String getVersion() {
		return version;
	}

	public String getVersioncode() {
		return versioncode;
	}

	public void setApptype(String apptype) {
		this.apptype = apptype;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public void setDevicetype(String devicetype) {
		this.devicetype = devicetype;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVersioncode(String versioncode) {
		this.versioncode = versioncode;
	}

}
