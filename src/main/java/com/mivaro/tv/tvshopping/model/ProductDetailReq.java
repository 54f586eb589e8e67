/*
 * Request bean for product details that extends BasicReq and identifies a product by goods number,
 * goods id and shop code.
 */
package com.mivaro.tv.tvshopping.model;

public class ProductDetailReq extends BasicReq {
	/**
	 * storeId and catalogId start with fixed defaults, so a caller needs their setters only to
	 * send other values; the other three fields start null.
	 */
	private String storeId = "10052";
	private String catalogId = "10051";
	private String goodsnumber;
	private String goodsid;
	private String Shopcode;
	
	public String getCatalogId() {
		return catalogId;
	}
	public String getGoodsid() {
		return goodsid;
	}
	public String getGoodsnumber() {
		return goodsnumber;
	}
	public String getShopcode() {
		return Shopcode;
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
	public void setShopcode(String shopcode) {
		Shopcode = shopcode;
	}
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
}
