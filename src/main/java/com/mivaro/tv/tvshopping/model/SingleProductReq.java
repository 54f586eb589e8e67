/*
 * Request bean for a paged single-product list that extends BasicReq with city, display type,
 * position, category and paging values.
 */
package com.mivaro.tv.tvshopping.model;

public class SingleProductReq extends BasicReq {

	private String citycode;
	private String displaytype;
	private String positionid;
	/**
	 * The int fields default to 0 when their setters are not called, so an unset category, page
	 * number or page size reads back as 0, not as missing.
	 */
	private int categid;
	private int pageno;
	private int pagesize;

	public int getCategid() {
		return categid;
	}

	public String getCitycode() {
		return citycode;
	}

	public String getDisplaytype() {
		return displaytype;
	}

	public int getPageno() {
		return pageno;
	}

	public int getPagesize() {
		return pagesize;
	}

	public String getPositionid() {
		return positionid;
	}

	public void setCategid(int categid) {
		this.categid = categid;
	}

	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}

	public void setDisplaytype(String displaytype) {
		this.displaytype = displaytype;
	}

	public void setPageno(int pageno) {
		this.pageno = pageno;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

	public void setPositionid(String positionid) {
		this.positionid = positionid;
	}

}
