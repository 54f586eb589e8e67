package com.mivaro.tv.tvshopping.model;

/**
 * 所有响应实体类的基类: code 0 means the request succeeded, desc carries the server's message.
 */
public class BasicResp extends BasicModel {

	private int code;
	private String desc;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	@Override
	public String toString() {
		return "BasicResp [code=" + code + ", desc=" + desc + "]";
	}
}
