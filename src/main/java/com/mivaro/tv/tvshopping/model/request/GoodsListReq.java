/*
 * Pairs a GeneralReq with paging values and a city code for a goods list query.
 */
package com.mivaro.tv.tvshopping.model.request;

import com.mivaro.tv.tvshopping.model.GeneralReq;

public class GoodsListReq {
	private GeneralReq generalReq;
	private int pageno;
	/**
	 * Page values are stored unchecked, so zero or negative numbers pass through.
	 */
	private int pagecount;
	private String citycode;

	public GoodsListReq() {
	}

	/**
	 * The parameter named general is stored in the generalReq field. City code is not taken here
	 * and stays null until setCitycode runs.
	 */
	public GoodsListReq(GeneralReq general, int pageno, int pagecount) {
		this.generalReq = general;
		this.pageno = pageno;
		this.pagecount = pagecount;
	}

	public String getCitycode() {
		return citycode;
	}

	public GeneralReq getGeneralReq() {
		return generalReq;
	}

	public int getPagecount() {
		return pagecount;
	}

	public int getPageno() {
		return pageno;
	}

	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}

	public void setGeneralReq(GeneralReq generalReq) {
		this.generalReq = generalReq;
	}

	public void setPagecount(int pagecount) {
		this.pagecount = pagecount;
	}

	public void setPageno(int pageno) {
		this.pageno = pageno;
	}

}
