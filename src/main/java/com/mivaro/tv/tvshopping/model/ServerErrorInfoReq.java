/*
 * Request bean for reporting a server error: package name, URL, method, error code and parameters
 * held as Strings, plus a GeneralReq.
 */
package com.mivaro.tv.tvshopping.model;

/**
 * 服务器反馈错误请求
 */
public class ServerErrorInfoReq {
	private String packageName;
	
	private String url;
	
	private String method;
	
	private String errorCode;
	
	/**
	 * Parameters are held as one String, so any structure in them has to be encoded by whoever
	 * sets it.
	 */
	private String parameters;
	
	/**
	 * Unlike the request classes that extend BasicReq, this class keeps its GeneralReq in a field
	 * that stays null until setGeneral is called.
	 */
	private GeneralReq general;

	public String getErrorCode() {
		return errorCode;
	}

	public GeneralReq getGeneral() {
		return general;
	}

	public String getMethod() {
		return method;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getParameters() {
		return parameters;
	}

	public String getUrl() {
		return url;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setGeneral(GeneralReq general) {
		this.general = general;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setParameters(String parameters) {
		this.parameters = parameters;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
}
