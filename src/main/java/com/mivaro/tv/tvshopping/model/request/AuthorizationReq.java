/*
 * Carries seven device and release values: an identifier, a type name, a version string and
 * number, an app type, a channel and a time. The seven-argument constructor fills them all at
 * once. Alternatively, the no-argument constructor leaves them empty and the setters fill them one
 * by one. Nothing checks or converts any value.
 */
package com.mivaro.tv.tvshopping.model.request;

/**
 * 验证需要的总体的类对象
 */
public class AuthorizationReq {
	private String deviceid;
	private String devicetype;
	private String version;
	/**
	 * The numeric version is stored apart from the version string, and the two are never compared.
	 */
	private int versioncode;
	private int apptype;
	private int channel;
	/**
	 * The time is a plain string, so its format is whatever the caller supplies.
	 */
	private String time;
	
	public AuthorizationReq(){
		
	}
	
	public AuthorizationReq(String deviceid, String devicetype,
			String version, int versioncode, int apptype, int channel, String time) {
		this.deviceid = deviceid;
		this.devicetype = devicetype;
		this.version = version;
		this.versioncode = versioncode;
		this.apptype = apptype;
		this.channel = channel;
		this.time = time;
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

	public String getTime() {
		return time;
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

	public void setTime(String time) {
		this.time = time;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVersioncode(int versioncode) {
		this.versioncode = versioncode;
	}
}
