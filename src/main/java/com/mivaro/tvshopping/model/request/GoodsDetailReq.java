/*
 * Holds a goods detail query: a General block, a goods ID and a city code, set through the
 * three-argument constructor or the setters. It extends BasicReq and declares its own general
 * field.
 */
package com.mivaro.tvshopping.model.request;

public class GoodsDetailReq extends BasicReq{
	private General general;
	/** 商品ID**/
	private String goodsid;
	/**城市id **/
	private String citycode;
	
	public GoodsDetailReq() {
		super();
	}
	
	public GoodsDetailReq(General general, String goodsid, String citycode) {
		super();
		this.general = general;
		this.goodsid = goodsid;
		this.citycode = citycode;
	}
	
	public General getGeneral() {
		return general;
	}
	public void setGeneral(General general) {
		this.general = general;
	}
	public String getGoodsid() {
		return goodsid;
	}
	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public String getCitycode() {
		return citycode;
	}

	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}
	
}
