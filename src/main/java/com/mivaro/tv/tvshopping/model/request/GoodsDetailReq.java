/*
 * Describes a goods detail query as a General block plus goods id, city code, product id and shop
 * code. Because it extends BasicReq, it also inherits seven string fields, which its own
 * constructors leave null.
 */
package com.mivaro.tv.tvshopping.model.request;

/**
 * 请求商品详情需要的对象
 */

public class GoodsDetailReq extends BasicReq{
	private General general;
	private String goodsid;
	private String citycode;
	private String productid;
	private String shopcode;

	public GoodsDetailReq() {
	}

	/**
	 * Sets only general, goods id and city code, so product id and shop code must be set
	 * afterwards.
	 */
	public GoodsDetailReq(General general, String goodsid, String citycode) {
		this.general = general;
		this.goodsid = goodsid;
		this.citycode = citycode;
	}

	public String getCitycode() {
		return citycode;
	}

	public General getGeneral() {
		return general;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public String getProductid() {
		return productid;
	}

	public String getShopcode() {
		return shopcode;
	}

	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}

	public void setGeneral(General general) {
		this.general = general;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public void setShopcode(String shopcode) {
		this.shopcode = shopcode;
	}

}
