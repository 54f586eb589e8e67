/*
 * Holds one product of the single-product list that SingleProductResp carries. It is a bean of
 * text fields for goods, media, stock and pricing, with getters and setters. Every field is a
 * String, so counts, prices and stock arrive unparsed and callers convert them as needed.
 * getListImageUrl derives the list image URL lazily from GOODSNUMBER through ImageUrlBuilder and
 * caches it in listImageUrl, so GOODSNUMBER has to be set before the first read.
 */
package com.mivaro.tv.tvshopping.model;

import android.text.TextUtils;

import com.mivaro.tv.tvshopping.utils.ImageUrlBuilder;

/**
 * 单品模块产品信息
 * 
 */
public class SingleProductInformation {
	private String COMMENTCOUNT;
	private String GOODSDESC;
	private String GOODSIMAGE;
	private String GOODSNAME;
	private String GOODSNUMBER;
	private String GOODSPRICE;
	private String GOODSTYPE;
	private String ICONS;
	/**
	 * MEDIAID is a String here while PlayHistoryRecordes keeps MEDIA_ID as an int, so values moved
	 * between the two need converting.
	 */
	private String MEDIAID;
	private String OPERATOR;
	private String Price;
	private String SHOPCODE;
	private String STOCK;
	private String UPDATETIME;
	private String VIDEOURL;

	/**
	 * Cache for the list image URL; null or empty means not yet built, which makes getListImageUrl
	 * build it.
	 */
	private String listImageUrl;
	private String goodsid;
	private String goodsFlag;

	private String cutDesc; // 直降优惠信息

	public String getCOMMENTCOUNT() {
		return COMMENTCOUNT;
	}

	public String getCutDesc() {
		return cutDesc;
	}

	public String getGOODSDESC() {
		return GOODSDESC;
	}

	public String getGOODSIMAGE() {
		return GOODSIMAGE;
	}

	public String getGOODSNAME() {
		return GOODSNAME;
	}

	public String getGOODSNUMBER() {
		return GOODSNUMBER;
	}

	public String getGOODSPRICE() {
		return GOODSPRICE;
	}

	public String getGOODSTYPE() {
		return GOODSTYPE;
	}

	public String getGoodsFlag() {
		return goodsFlag;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public String getICONS() {
		return ICONS;
	}

	public String getListImageUrl() {
		// The check treats null and "" alike; once a non-empty URL is stored, later changes to
		// GOODSNUMBER do not affect it.
		if (TextUtils.isEmpty(listImageUrl)) {
			this.listImageUrl = ImageUrlBuilder.buildImageUrl(this.GOODSNUMBER);
		}
		return listImageUrl;
	}

	public String getMEDIAID() {
		return MEDIAID;
	}

	public String getOPERATOR() {
		return OPERATOR;
	}

	public String getPrice() {
		return Price;
	}

	public String getSHOPCODE() {
		return SHOPCODE;
	}

	public String getSTOCK() {
		return STOCK;
	}

	public String getUPDATETIME() {
		return UPDATETIME;
	}

	public String getVIDEOURL() {
		return VIDEOURL;
	}

	public void setCOMMENTCOUNT(String cOMMENTCOUNT) {
		COMMENTCOUNT = cOMMENTCOUNT;
	}

	public void setCutDesc(String cutDesc) {
		this.cutDesc = cutDesc;
	}

	public void setGOODSDESC(String gOODSDESC) {
		GOODSDESC = gOODSDESC;
	}

	public void setGOODSIMAGE(String gOODSIMAGE) {
		GOODSIMAGE = gOODSIMAGE;
	}

	public void setGOODSNAME(String gOODSNAME) {
		GOODSNAME = gOODSNAME;
	}

	public void setGOODSNUMBER(String gOODSNUMBER) {
		GOODSNUMBER = gOODSNUMBER;
	}

	public void setGOODSPRICE(String gOODSPRICE) {
		GOODSPRICE = gOODSPRICE;
	}

	public void setGOODSTYPE(String gOODSTYPE) {
		GOODSTYPE = gOODSTYPE;
	}

	public void setGoodsFlag(String goodsFlag) {
		this.goodsFlag = goodsFlag;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public void setICONS(String iCONS) {
		ICONS = iCONS;
	}

	/**
	 * Overrides the built URL; passing null or an empty string makes the next getListImageUrl
	 * rebuild it from GOODSNUMBER.
	 */
	public void setListImageUrl(String listImageUrl) {
		this.listImageUrl = listImageUrl;
	}

	public void setMEDIAID(String mEDIAID) {
		MEDIAID = mEDIAID;
	}

	public void setOPERATOR(String oPERATOR) {
		OPERATOR = oPERATOR;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public void setSHOPCODE(String sHOPCODE) {
		SHOPCODE = sHOPCODE;
	}

	public void setSTOCK(String sTOCK) {
		STOCK = sTOCK;
	}

	public void setUPDATETIME(String uPDATETIME) {
		UPDATETIME = uPDATETIME;
	}

	public void setVIDEOURL(String vIDEOURL) {
		VIDEOURL = vIDEOURL;
	}
}
