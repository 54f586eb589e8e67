/*
 * Request bean for product parameters that extends BasicReq and carries store, catalog, goods
 * number and goods id values.
 */
package com.mivaro.tv.tvshopping.model;

public class ProductParamReq extends BasicReq {
	/**
	 * Unlike ProductDetailReq, none of these fields has a default, so each one stays null until
	 * its setter is called.
	 */
	private String storeId;
	private String catalogId;
	private String goodsnumber;
	private String goodsid;
	public String getCatalogId() {
		return catalogId;
	}
	public String getGoodsid() {
		return goodsid;
	}
	public String getGoodsnumber() {
		return goodsnumber;
	}
	public String getStoreId() {
		return storeId;
	}
	public void setCatalogId(String catalogId) {
		this.catalogId = catalogId;
	}
	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}
	public void setGoodsnumber(String goodsnumber) {
		this.goodsnumber = goodsnumber;
	}
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
}
