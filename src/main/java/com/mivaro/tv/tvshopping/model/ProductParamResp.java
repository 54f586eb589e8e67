/*
 * Response bean for product parameters that extends BasicResp with an error code and a list of
 * ProductParam entries.
 */
package com.mivaro.tv.tvshopping.model;

import java.util.List;

public class ProductParamResp extends BasicResp{

	private static final long serialVersionUID = 1L;

	private String errorCode;    //错误码
	
	/**
	 * Stays null until setParameters is called, so callers should check it before iterating.
	 */
	private List<ProductParam> parameters;  //参数列表

	public String getErrorCode() {
		return errorCode;
	}

	public List<ProductParam> getParameters() {
		return parameters;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setParameters(List<ProductParam> parameters) {
		this.parameters = parameters;
	}
}
