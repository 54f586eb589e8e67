/*
 * Response describing one item, extending BasicResp with string fields for identity, pricing,
 * description, comment count, video, colour and an activity window. All fields are exposed through
 * plain getters and setters that store and return values unchanged, with no parsing or validation.
 * The only non-string field is the quantity.
 */
package com.mivaro.tv.tvshopping.model;

public class GoodResp extends BasicResp {
	private String goodsid;
	private String goodsname;
	private String goodsnumber;
	/**
	 * goodsprice and suningprice are separate fields that are never derived from each other; each
	 * holds whatever string was set.
	 */
	private String goodsprice;
	private String pictureUrl;
	private String summary;
	/**
	 * Kept as a string, so a count has to be parsed before any numeric comparison.
	 */
	private String commentNums;
	private String suningprice;
	private String videourl;
	private String videopictureurl;
	private String programid;
	private String colorname;
	private String activity;
	/**
	 * Both activity times are stored as raw strings; nothing here parses them or checks that the
	 * begin time comes before the end time.
	 */
	private String actbegintime;
	/**
	 * The name actendtimve is used as it stands by its getter and setter, and any rename must
	 * change all three together.
	 */
	private String actendtimve;
	/**
	 * A primitive int, so it defaults to 0 when never set, unlike GoodDetail's quantity, which
	 * starts at 1.
	 */
	private int number;
	public String getActbegintime() {
		return actbegintime;
	}
	public String getActendtimve() {
		return actendtimve;
	}
	public String getActivity() {
		return activity;
	}
	public String getColorname() {
		return colorname;
	}
	public String getCommentNums() {
		return commentNums;
	}
	public String getGoodsid() {
		return goodsid;
	}
	public String getGoodsname() {
		return goodsname;
	}
	public String getGoodsnumber() {
		return goodsnumber;
	}
	public String getGoodsprice() {
		return goodsprice;
	}
	public int getNumber() {
		return number;
	}
	public String getPictureUrl() {
		return pictureUrl;
	}
	public String getProgramid() {
		return programid;
	}
	public String getSummary() {
		return summary;
	}
	public String getSuningprice() {
		return suningprice;
	}
	public String getVideopictureurl() {
		return videopictureurl;
	}
	public String getVideourl() {
		return videourl;
	}
	public void setActbegintime(String actbegintime) {
		this.actbegintime = actbegintime;
	}
	public void setActendtimve(String actendtimve) {
		this.actendtimve = actendtimve;
	}
	public void setActivity(String activity) {
		this.activity = activity;
	}
	public void setColorname(String colorname) {
		this.colorname = colorname;
	}
	public void setCommentNums(String commentNums) {
		this.commentNums = commentNums;
	}
	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}
	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}
	public void setGoodsnumber(String goodsnumber) {
		this.goodsnumber = goodsnumber;
	}
	public void setGoodsprice(String goodsprice) {
		this.goodsprice = goodsprice;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}
	public void setProgramid(String programid) {
		this.programid = programid;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setSuningprice(String suningprice) {
		this.suningprice = suningprice;
	}
	public void setVideopictureurl(String videopictureurl) {
		this.videopictureurl = videopictureurl;
	}
	public void setVideourl(String videourl) {
		this.videourl = videourl;
	}
	

}
