package com.mivaro.tv.tvshopping.model;

/**
 * 加密码接口Response: the code handed to EncryptUtil.setKey.
 */
public class EncryptCodeResp extends BasicResp {

	private String encryptCode;

	public String getEncryptCode() {
		return encryptCode;
	}

	public void setEncryptCode(String encryptCode) {
		this.encryptCode = encryptCode;
	}
}
