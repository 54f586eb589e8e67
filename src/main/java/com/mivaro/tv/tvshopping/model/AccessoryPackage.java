/*
 * Holds a named group of Package entries together with a size kept as a string, through plain
 * getters and setters.
 */
package com.mivaro.tv.tvshopping.model;

import java.util.List;

public class AccessoryPackage {

	// 全局版本序列号
	private static final long serialVersionUID = 1L;
	private String groupName;
	private List<Package> packages;
	/**
	 * size is stored separately from packages, and nothing here keeps it equal to the list's
	 * length.
	 */
	private String size;

	public String getGroupName() {
		return groupName;
	}

	public List<Package> getPackages() {
		return packages;
	}

	public String getSize() {
		return size;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setPackages(List<Package> packages) {
		this.packages = packages;
	}

	public void setSize(String size) {
		this.size = size;
	}

}
