/*
 * Plain holder for one version record: the versioncode and upgradeflag ints plus the versionname,
 * upgradeurl and description strings. The ints start at 0 and the strings at null until the
 * setters or the five-argument constructor fill them, and no value is checked.
 */
package com.mivaro.tv.tvshopping.model.response;

/**
 * 版本信息
 *
 */
public class Version {
	private String description = null;
	private int upgradeflag;
	private String upgradeurl = null;
	private int versioncode;
	private String versionname = null;

	public Version() {
	}

	/**
	 * Arguments come in a different order from the fields (versioncode, versionname, upgradeurl,
	 * upgradeflag, description), so swapping the two ints or any two strings still compiles and
	 * silently stores the wrong values.
	 */
	public Version(int versioncode, String versionname, String upgradeurl,int upgradeflag, String description) {

		this.versioncode = versioncode;
		this.versionname = versionname;
		this.upgradeurl = upgradeurl;
		this.upgradeflag = upgradeflag;
		this.description = description;
	}
	
	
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
