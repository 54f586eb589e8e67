/*
 * Category entry: a position id string, an int goods category id and a display name.
 */
package com.mivaro.tv.tvshopping.model;

public class Category {
	/**
	 * Kept as a string here, while CategoryReq sends positionid as an int, so callers must convert
	 * between the two.
	 */
	private String positionid;

	private int goodscategid;

	private String categoryname;

	public String getCategoryname() {
		return categoryname;
	}

	public int getGoodscategid() {
		return goodscategid;
	}

	public String getPositionid() {
		return positionid;
	}

	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}

	public void setGoodscategid(int goodscategid) {
		this.goodscategid = goodscategid;
	}

	public void setPositionid(String positionid) {
		this.positionid = positionid;
	}

	

}
