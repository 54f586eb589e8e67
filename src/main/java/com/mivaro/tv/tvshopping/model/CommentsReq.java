/*
 * Request for one page of goods comments. It does not extend BasicReq, so it declares its own
 * general field. RequestBuilder.getCommentsJson fills it, including the fixed page size of 10, the
 * city code and the shop code.
 */
package com.mivaro.tv.tvshopping.model;

public class CommentsReq {

	private GeneralReq general;
	private String goodsnumber;
	/**
	 * Both ints default to 0 when left unset.
	 */
	private int pageno;
	private int pagesize;

	private String citycode;
	private String shopcode;

	/**
	 * getCommentsJson creates the request through this constructor and then fills every field with
	 * setters.
	 */
	public CommentsReq() {

	}

	/**
	 * Sets only four fields; citycode and shopcode stay null until their setters are called.
	 */
	public CommentsReq(GeneralReq general, String goodsnumber, int pageno, int pagesize) {
		super();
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
