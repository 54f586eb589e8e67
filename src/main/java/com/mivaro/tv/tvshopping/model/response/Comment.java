/*
 * Carries one user rating of a goods item as flat fields. Each field has a plain getter and setter
 * whose name keeps the field's upper-case spelling, e.g. COMMENT through getCOMMENT and
 * setCOMMENT. Times and flags are held as strings, as received.
 */
package com.mivaro.tv.tvshopping.model.response;

public class Comment {
	private String COMMENT;// 评分内容 
	private String GOODSNUMBER;// 商品编码 
	private String ICONURL;// 头像URL 
	/**
	 * ID, SCORE and SORT are ints, so an unset value reads 0.
	 */
	private int ID;// 评分ID 
	/**
	 * Kept as a string, so its accepted values are not enforced here.
	 */
	private String IMPORTFLAG;// 是否审核通过 
	private String NICKNAME;// 用户昵称 
	private String OPERATOR;// 操作人员 
	private String POSTTIME;// 评分的时间 
	private int SCORE;// 评分 
	/**
	 * Nothing here checks the value; any int other than 0 or 1 is stored as is.
	 */
	private int SORT;// 非审核评论:0;审核评论:1 
	private String UPDATETIME;// 更新时间 
	private String USERID;// 用户ID 

	public String getCOMMENT() {
		return COMMENT;
	}
	public String getGOODSNUMBER() {
		return GOODSNUMBER;
	}
	public String getICONURL() {
		return ICONURL;
	}
	public int getID() {
		return ID;
	}
	public String getIMPORTFLAG() {
		return IMPORTFLAG;
	}
	public String getNICKNAME() {
		return NICKNAME;
	}
	public String getOPERATOR() {
		return OPERATOR;
	}
	public String getPOSTTIME() {
		return POSTTIME;
	}
	public int getSCORE() {
		return SCORE;
	}
	public int getSORT() {
		return SORT;
	}
	public String getUPDATETIME() {
		return UPDATETIME;
	}
	public String getUSERID() {
		return USERID;
	}
	public void setCOMMENT(String comment) {
		COMMENT = comment;
	}
	public void setGOODSNUMBER(String goodsNumber) {
		GOODSNUMBER = goodsNumber;
	}
	public void setICONURL(String iconUrl) {
		ICONURL = iconUrl;
	}
	public void setID(int id) {
		ID = id;
	}
	public void setIMPORTFLAG(String importFlag) {
		IMPORTFLAG = importFlag;
	}
	public void setNICKNAME(String nickname) {
		NICKNAME = nickname;
	}
	public void setOPERATOR(String operator) {
		OPERATOR = operator;
	}
	public void setPOSTTIME(String postTime) {
		POSTTIME = postTime;
	}
	public void setSCORE(int score) {
		SCORE = score;
	}
	public void setSORT(int sort) {
		SORT = sort;
	}
	public void setUPDATETIME(String updateTime) {
		UPDATETIME = updateTime;
	}
	public void setUSERID(String userId) {
		USERID = userId;
	}
}
