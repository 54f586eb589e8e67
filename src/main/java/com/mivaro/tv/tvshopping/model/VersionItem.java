/*
 * Holds one version entry as an id and a name pair, both plain Strings set through the setters.
 */
package com.mivaro.tv.tvshopping.model;

/**
 * 版本信息对象
 * 
 * */
public class VersionItem {
	private static final long serialVersionUID = 1L;
	private String versionId;// 版本信息主键
	private String versionNm;// 版本名称

	public String getVersionId() {
		return versionId;
	}

	public String getVersionNm() {
		return versionNm;
	}

	public void setVersionId(String versionId) {
		this.versionId = versionId;
	}

	public void setVersionNm(String versionNm) {
		this.versionNm = versionNm;
	}
}
