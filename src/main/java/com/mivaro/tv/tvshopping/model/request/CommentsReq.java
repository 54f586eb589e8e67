/*
 * Bundles a shared general request with a goods number and paging values for a comments query. The
 * four-argument constructor sets general, goods number, page number and page size. City code and
 * shop code stay null until their setters run.
 */
package com.mivaro.tv.tvshopping.model.request;

import com.mivaro.tv.tvshopping.model.GeneralReq;

public class CommentsReq {
	private GeneralReq general;
	private String goodsnumber;
	private String citycode;
	private String shopcode;
	/**
	 * Page number and page size stay zero when the empty constructor is used and no setter
	 * follows.
	 */
	private int pageno;
	private int pagesize;

	public CommentsReq() {
	}

	public CommentsReq(GeneralReq general, String goodsnumber, int pageno, int pagesize) {
		this.general = general;
		this.goodsnumber = goodsnumber;
		this.pageno = pageno;
		this.pagesize = pagesize;
	}

	public String getCitycode() {
		return citycode;
	}

	public GeneralReq getGeneral() {
		return general;
	}

	public String getGoodsnumber() {
		return goodsnumber;
	}

	public int getPageno() {
		return pageno;
	}

	public int getPagesize() {
		return pagesize;
	}

	public String getShopcode() {
		return shopcode;
	}

	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}

	public void setGeneral(GeneralReq general) {
		this.general = general;
	}

	public void setGoodsnumber(String goodsnumber) {
		this.goodsnumber = goodsnumber;
	}

	public void setPageno(int pageno) {
		this.pageno = pageno;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

	public void setShopcode(String shopcode) {
		this.shopcode = shopcode;
	}

}
