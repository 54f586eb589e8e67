/*
 * Holds one product parameter as a name and content pair; ProductParamResp carries a list of
 * these.
 */
package com.mivaro.tv.tvshopping.model;

public class ProductParam {
	private String parameterName;        //参数名称
	private String parameterContents;    //参数内容
	public String getParameterContents() {
		return parameterContents;
	}
	public String getParameterName() {
		return parameterName;
	}
	public void setParameterContents(String parameterContents) {
		this.parameterContents = parameterContents;
	}
	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}
}
