/*
 * Holds one play-history entry as a plain bean of goods and media fields with getters and setters.
 * It also has a list image URL that is built on demand: getListImageUrl fills listImageUrl from
 * ImageUrlBuilder using GOODSNUMBER the first time it finds the field empty, then returns the
 * stored value. GOODSNUMBER should therefore be set before the first read.
 */
package com.mivaro.tv.tvshopping.model;

import android.text.TextUtils;

import com.mivaro.tv.tvshopping.utils.ImageUrlBuilder;

public class PlayHistoryRecordes {
	
	private String GOODSID;
	private String GOODSIMAGE;
	private String GOODSNAME;
	private String GOODSNUMBER;
	private String GOODSPRICE;
	private int MEDIA_ID;
	private String PATH;
	private String Price;
	private String SHOPCODE;
	
	/**
	 * Cache for the list image URL; null or empty means it has not been built yet.
	 */
	private String listImageUrl;
	public String getListImageUrl() {
		// Once a non-empty URL is stored, later changes to GOODSNUMBER do not affect it; the URL
		// is rebuilt only while this field is null or empty.
		if (TextUtils.isEmpty(listImageUrl)) {
			this.listImageUrl = ImageUrlBuilder.buildImageUrl(this.GOODSNUMBER);
		}
		return listImageUrl;
	}
	public String getGOODSID() {
		return GOODSID;
	}
	public void setGOODSID(String gOODSID) {
		GOODSID = gOODSID;
	}
	public String getGOODSIMAGE() {
		return GOODSIMAGE;
	}
	public void setGOODSIMAGE(String gOODSIMAGE) {
		GOODSIMAGE = gOODSIMAGE;
	}
	public String getGOODSNAME() {
		return GOODSNAME;
	}
	public void setGOODSNAME(String gOODSNAME) {
		GOODSNAME = gOODSNAME;
	}
	public String getGOODSNUMBER() {
		return GOODSNUMBER;
	}
	public void setGOODSNUMBER(String gOODSNUMBER) {
		GOODSNUMBER = gOODSNUMBER;
	}
	public String getGOODSPRICE() {
		return GOODSPRICE;
	}
	public void setGOODSPRICE(String gOODSPRICE) {
		GOODSPRICE = gOODSPRICE;
	}
	public int getMEDIA_ID() {
		return MEDIA_ID;
	}
	public void setMEDIA_ID(int mEDIA_ID) {
		MEDIA_ID = mEDIA_ID;
	}
	public String getPATH() {
		return PATH;
	}
	public void setPATH(String pATH) {
		PATH = pATH;
	}
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public String getSHOPCODE() {
		return SHOPCODE;
	}
	public void setSHOPCODE(String sHOPCODE) {
		SHOPCODE = sHOPCODE;
	}
	/**
	 * Passing null or an empty string makes the next getListImageUrl call rebuild the URL from
	 * GOODSNUMBER.
	 */
	public void setListImageUrl(String listImageUrl) {
		this.listImageUrl = listImageUrl;
	}
	
	
}
