/*
 * Response bean for the single-product list that extends BasicResp with a list of
 * SingleProductInformation entries and a total count.
 */
package com.mivaro.tv.tvshopping.model;

import java.util.List;

/**
 * 单品列表应答
 * 
 * */
public class SingleProductResp extends BasicResp {
	private static final long serialVersionUID = 1L;
	private List<SingleProductInformation> resultlist;
	/**
	 * Kept as a String, so any numeric use needs parsing and a null check.
	 */
	private String totalcount;

	public List<SingleProductInformation> getResultlist() {
		return resultlist;
	}

	public String getTotalcount() {
		return totalcount;
	}

	public void setResultlist(List<SingleProductInformation> resultlist) {
		this.resultlist = resultlist;
	}

	public void setTotalcount(String totalcount) {
		this.totalcount = totalcount;
	}
}
