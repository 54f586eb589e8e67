/*
 * Holds a number request: a General block plus telephone, goods number and price, all kept as
 * strings. Values are stored exactly as given to the four-argument constructor or the setters,
 * without parsing or checks, so the caller decides how the price is formatted.
 */
package com.mivaro.tvshopping.model.request;

public class NumberProcessingReq {
	private General general;
	/** 电话号码** */
	private String telephone;
	/** 号码** */
	private String goodsnumber;
	/** 价钱** */
	private String price;
	
	public NumberProcessingReq() {
	}
	public NumberProcessingReq(General general, String telephone,
			String goodsnumber, String price) {
		this.general = general;
		this.telephone = telephone;
		this.goodsnumber = goodsnumber;
		this.price = price;
	}

	public General getGeneral() {
		return general;
	}

	public void setGeneral(General general) {
		this.general = general;
	}

	public String getGoodsnumber() {
		return goodsnumber;
	}

	public void setGoodsnumber(String goodsnumber) {
		this.goodsnumber = goodsnumber;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

}
