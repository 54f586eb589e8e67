package com.mivaro.tv.tvshopping.model;

/**
 * 版本检测接口Response: the newest version under "version".
 */
public class VersionResp extends BasicResp {

	private Version version;

	public Version getVersion() {
		return version;
	}

	public void setVersion(Version version) {
		this.version = version;
	}
}
