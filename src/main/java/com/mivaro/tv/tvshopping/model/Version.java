/*
 * Holds the newest version's details: a description, an upgrade flag, an upgrade URL, a version
 * code and a version name.
 */
package com.mivaro.tv.tvshopping.model;

/**
 * 最新版本信息对象
 * 
 * */
public class Version {
	private String description;// 更新内容描述
	/**
	 * upgradeflag and versioncode are ints that read as 0 until set, so a missing value cannot be
	 * told apart from an explicit 0.
	 */
	private int upgradeflag;// 升级标识
	private String upgradeurl;// 升级地址
	private int versioncode;// 新版本version
	private String versionname;// 新版名称

	public String getDescription() {
		return description;
	}

	public int getUpgradeflag() {
		return upgradeflag;
	}

	public String getUpgradeurl() {
		return upgradeurl;
	}

	public int getVersioncode() {
		return versioncode;
	}

	public String getVersionname() {
		return versionname;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setUpgradeflag(int upgradeflag) {
		this.upgradeflag = upgradeflag;
	}

	public void setUpgradeurl(String upgradeurl) {
		this.upgradeurl = upgradeurl;
	}

	public void setVersioncode(int versioncode) {
		this.versioncode = versioncode;
	}

	public void setVersionname(String versionname) {
		this.versionname = versionname;
	}
}
