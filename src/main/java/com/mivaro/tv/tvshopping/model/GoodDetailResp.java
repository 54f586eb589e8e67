/*
 * Response wrapper that extends BasicResp and carries one GoodsDetailResp object through a plain
 * getter and setter.
 */
package com.mivaro.tv.tvshopping.model;

public class GoodDetailResp extends BasicResp {
	private static final long serialVersionUID = 1L;
	
	private GoodsDetailResp goodsInformation;

	public GoodsDetailResp getGoodsInformation() {
		return goodsInformation;
	}

	public void setGoodsInformation(GoodsDetailResp goodsInformation) {
		this.goodsInformation = goodsInformation;
	}
}
