/*
 * Holds a paged comments query for one goods ID: a General block, the page number and the page
 * size. It has an empty constructor, an all-field constructor, and matching getters and setters,
 * none of which check their values.
 */
package com.mivaro.tvshopping.model.request;

public class CommentsReq {
	private General general;
	/** 商品ID**/
	private String goodsid;
	/** 当前第几页**/
	private int pageno;
	/** 每页多少记录**/
	private int pagecount;
	
	public CommentsReq() {
	}
	
	public CommentsReq(General general, String goodsid, int pageno, int pagecount) {
		this.general = general;
		this.goodsid = goodsid;
		this.pageno = pageno;
		this.pagecount = pagecount;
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
	public int getPageno() {
		return pageno;
	}
	public void setPageno(int pageno) {
		this.pageno = pageno;
	}
	public int getPagecount() {
		return pagecount;
	}
	public void setPagecount(int pagecount) {
		this.pagecount = pagecount;
	}
}
