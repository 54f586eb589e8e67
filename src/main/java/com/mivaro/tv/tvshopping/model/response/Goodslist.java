/*
 * Holds one goods record as flat fields with a plain getter and setter each, filled either through
 * the full constructor or field by field after the empty one. Unlike Goods, the four prices are
 * floats, and there is no comment, bitmap, listener or cover-fallback logic, so every getter
 * returns the stored value unchanged.
 */
package com.mivaro.tv.tvshopping.model.response;

public class Goodslist {

    private String goodsid;// 商品Id
    private String goodsname;// 商品名称
    private String summary;// 活动摘要
    private String goodsnumber;// 商品编码
    private String actbegintime;// 活动开始时间
    private String actendtimve;// 活动结束时间
    /**
     * The accessors keep the spelling videopictueurl, unlike Goods.videopictureurl, so code
     * copying between the two types has to name each spelling as it stands.
     */
    private String videopictueurl;// 视频封面地址
    /**
     * Prices are float, so an unset price reads 0.0f and cannot be told apart from a real zero.
     * Float also keeps only about seven significant digits, e.g. 12345.67f is stored as
     * 12345.669921875.
     */
    private float goodsprice;// 商品标称价
    private float suningprice;// 商品实际售价
    private float qianggouprice;// 商品抢购价格
    private float tuangouprice;// 商品团购价格
    private String colorname;// 商品颜色
    private int number;// 实际抢购数量
    private String programid;

    private String videourl;

    /**
     * The array is stored and returned by reference with no copy, so changes a caller makes
     * through either end show up in this record.
     */
    private String[] pictures;

    /**
     * Leaves strings and the array null and numbers 0 until setters are called.
     */
    public Goodslist() {

    }

    /**
     * Parameters follow field order, with the four prices between videopictueurl and colorname, so
     * swapping two float arguments compiles without error and silently mixes prices.
     */
    public Goodslist(String goodsid, String goodsname, String summary, String goodsnumber, String actbegintime,
            String actendtimve, String videopictueurl, float goodsprice, float suningprice, float qianggouprice,
            float tuangouprice, String colorname, int number, String programid, String videourl, String[] pictures) {
        super();
        this.goodsid = goodsid;
        this.goodsname = goodsname;
        this.summary = summary;
        this.goodsnumber = goodsnumber;
        this.actbegintime = actbegintime;
        this.actendtimve = actendtimve;
        this.videopictueurl = videopictueurl;
        this.goodsprice = goodsprice;
        this.suningprice = suningprice;
        this.qianggouprice = qianggouprice;
        this.tuangouprice = tuangouprice;
        this.colorname = colorname;
        this.number = number;
        this.programid = programid;
        this.videourl = videourl;
        this.pictures = pictures;
    }

    public String getActbegintime() {
        return actbegintime;
    }

    public String getActendtimve() {
        return actendtimve;
    }

    public String getColorname() {
        return colorname;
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

    public float getGoodsprice() {
        return goodsprice;
    }

    public int getNumber() {
        return number;
    }

    public String[] getPictures() {
        return pictures;
    }

    public String getProgramid() {
        return programid;
    }

    public float getQianggouprice() {
        return qianggouprice;
    }

    public String getSummary() {
        return summary;
    }

    public float getSuningprice() {
        return suningprice;
    }

    public float getTuangouprice() {
        return tuangouprice;
    }

    /**
     * Returns null when never set; there is no fallback to pictures or any cover.
     */
    public String getVideopictueurl() {
        return videopictueurl;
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

    public void setColorname(String colorname) {
        this.colorname = colorname;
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

    public void setGoodsprice(float goodsprice) {
        this.goodsprice = goodsprice;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPictures(String[] pictures) {
        this.pictures = pictures;
    }

    public void setProgramid(String programid) {
        this.programid = programid;
    }

    public void setQianggouprice(float qianggouprice) {
        this.qianggouprice = qianggouprice;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSuningprice(float suningprice) {
        this.suningprice = suningprice;
    }

    public void setTuangouprice(float tuangouprice) {
        this.tuangouprice = tuangouprice;
    }

    public void setVideopictueurl(String videopictueurl) {
        this.videopictueurl = videopictueurl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

}
