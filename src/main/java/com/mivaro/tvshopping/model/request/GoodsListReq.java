/*
 * Holds a paged goods list query with a General block, page number, page size and city code. The
 * three-argument constructor leaves citycode null, so setCitycode has to be called to send a city.
 */
package com.mivaro.tvshopping.model.request;

public class GoodsListReq {
	private String citycode;
	private General general;
	/** 当前第几页**/
	private int pageno;
	/** 每页多少记录**/
	private int pagecount;
	
	public String getCitycode() {
		return citycode;
	}

	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}

	public GoodsListReq() {

	}
	
	public GoodsListReq(General general, int pageno, int pagecount) {
		this.general = general;
		this.pageno = pageno;
		this.pagecount = pagecount;
	}
	
	public General getGeneral() {
		return general;
	}
	public void setGeneral(General general) {
		this.general = general;
	}
	public int getPageno() {
		return pageno;
	}
	public void setPageno(int pageno) {
		this.pageno = pageno;
	}
	public int getPagecount() {
		return pagecount;
	}
	public void setPagecount(int pagecount) {
		this.pagecount = pagecount;
	}
}
