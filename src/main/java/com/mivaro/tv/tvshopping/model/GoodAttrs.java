/*
 * Read-only holder for a response made of a success flag, an error code and a list of Parameter
 * entries.
 */
package com.mivaro.tv.tvshopping.model;

import java.util.List;

public class GoodAttrs {
	private String isSuccess;
	private String errorCode;
	private List<Parameter> parameters;
	public String getErrorCode() {
		return errorCode;
	}
	public String getIsSuccess() {
		return isSuccess;
	}
	public List<Parameter> getParameters() {
		return parameters;
	}
}
