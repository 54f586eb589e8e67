/*
 * Groups a General block with a telephone number, a goods number and a price for a single request.
 */
package com.mivaro.tv.tvshopping.model.request;

public class NumberProcessingReq {
	private General general;
	private String telephone;
	private String goodsnumber;
	/**
	 * Price is held as a String, so no numeric parsing or rounding happens here and the text stays
	 * exactly as passed.
	 */
	private String price;

	public NumberProcessingReq() {
	}

	/**
	 * The three String arguments come in the order telephone, goods number, price.
	 */
	public NumberProcessingReq(General general, String telephone, String goodsnumber, String price) {
		this.general = general;
		this.telephone = telephone;
		this.goodsnumber = goodsnumber;
		this.price = price;
	}

	public General getGeneral() {
		return general;
	}

	public String getGoodsnumber() {
		return goodsnumber;
	}

	public String getPrice() {
		return price;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setGeneral(General general) {
		this.general = general;
	}

	public void setGoodsnumber(String goodsnumber) {
		this.goodsnumber = goodsnumber;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

}
