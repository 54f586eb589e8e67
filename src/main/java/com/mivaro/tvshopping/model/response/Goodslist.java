package com.mivaro.tvshopping.model.response;

/**
 * 商品信息
 */
public class Goodslist {
    private String goodsid;             //商品编号
    private String goodsname;           //商品名称
    private String summary;             //商品描述
    private String goodsnumber;         //货号
    private String actbegintime;        //活动开始时间
    private String actendtimve;         //活动结束时间
    /**
     * Named videopictueurl, so its getter and setter differ from Goods.getVideopictureurl.
     */
    private String videopictueurl;      //视频的截图
    /**
     * Prices here are floats, unlike Goods, where they are strings; an absent price reads as 0
     * instead of null.
     */
    private float goodsprice;           //商品原价格
    private float suningprice;          // 销售价格
    private float qianggouprice;        // 抢购活动价
    private float tuangouprice;         //团购价
    private String colorname;           //商品颜色
    private int number;                 //商品排序
    private String programid;           //视频id
    private String videourl;            // 视频链接
    /**
     * The array reference is stored and returned directly, so changes made by a caller show up in
     * this object.
     */
    private String[] pictures;          //商品图片


    /**
     * Fields keep their defaults: null strings, 0 prices and 0 ordering number.
     */
    public Goodslist() {
        super();
    }

    /**
     * @param goodsid          商品编号
     * @param goodsname        商品名称
     * @param summary          商品描述
     * @param goodsnumber      货号
     * @param actbegintime     活动开始时间
     * @param actendtimve      活动结束时间
     * @param videopictueurl   视频的截图
     * @param goodsprice       商品原价格
     * @param suningprice      销售价格
     * @param qianggouprice    抢购活动价
     * @param tuangouprice     团购价
     * @param colorname        商品颜色
     * @param number           商品排序
     * @param programid        视频id
     * @param videourl         视频链接
     * @param pictures         商品图片
     */
    public Goodslist(String goodsid, String goodsname,
                     String summary, String goodsnumber,
                     String actbegintime, String actendtimve,
                     String videopictueurl, float goodsprice, float suningprice,
                     float qianggouprice, float tuangouprice, String colorname, int number,
                     String programid, String videourl, String[] pictures
    ) {
        // Assigns each argument unchanged; no validation or defaults are applied.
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

    /**
     * 返回货号
     *
     * @return
     */
    public String getGoodsnumber() {
        return goodsnumber;
    }

    /**
     * 设置货号
     *
     * @param goodsnumber
     */
    public void setGoodsnumber(String goodsnumber) {
        this.goodsnumber = goodsnumber;
    }


    /**
     * 返回开始时间
     *
     * @return
     */
    public String getActbegintime() {
        return actbegintime;
    }

    /**
     * 开始时间
     *
     * @param actbegintime
     */
    public void setActbegintime(String actbegintime) {
        this.actbegintime = actbegintime;
    }

    /**
     * 返回结束时间
     *
     * @return
     */
    public String getActendtimve() {
        return actendtimve;
    }

    /**
     * 设置结束时间
     *
     * @param actendtimve
     */
    public void setActendtimve(String actendtimve) {
        this.actendtimve = actendtimve;
    }

    public String getVideopictueurl() {
        return videopictueurl;
    }

    public void setVideopictueurl(String videopictueurl) {
        this.videopictueurl = videopictueurl;
    }

    /**
     * 返回产品ID
     *
     * @return
     */
    public String getGoodsid() {
        return goodsid;
    }

    /**
     * 设置产品ID
     *
     * @param goodsid 产品ID
     */
    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    /**
     * 返回商品名称
     *
     * @return 商品名称
     */
    public String getGoodsname() {
        return goodsname;
    }

    /**
     * 设置商品名称
     *
     * @param goodsname 商品名称
     */
    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    /**
     * 返回商品简介
     *
     * @return 商品的简介
     */
    public String getSummary() {
        return summary;
    }

    /**
     * 设置商品简介
     *
     * @param summary 商品简介
     */
    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * 返回商品价格
     *
     * @return 商品价格
     */
    public float getGoodsprice() {
        return goodsprice;
    }

    /**
     * 设置商品价格
     *
     * @param goodsprice 商品价格
     */
    public void setGoodsprice(float goodsprice) {
        this.goodsprice = goodsprice;
    }

    /**
     * 返回商品小苏宁价格
     *
     * @return 商品小苏宁价格
     */
    public float getSuningprice() {
        return suningprice;
    }

    /**
     * 设置商品小苏宁价格
     *
     * @param suningprice 商品小苏宁价格
     */
    public void setSuningprice(float suningprice) {
        this.suningprice = suningprice;
    }

    /**
     * 返回商品抢购价格
     *
     * @return 商品抢购价格
     */
    public float getQianggouprice() {
        return qianggouprice;
    }

    /**
     * 设置商品抢购价格
     *
     * @param qianggouprice 商品抢购价格
     */
    public void setQianggouprice(float qianggouprice) {
        this.qianggouprice = qianggouprice;
    }

    /**
     * 返回团购价格
     *
     * @return 团购价格
     */
    public float getTuangouprice() {
        return tuangouprice;
    }

    /**
     * 设置团购价格
     *
     * @param tuangouprice 团购价格
     */
    public void setTuangouprice(float tuangouprice) {
        this.tuangouprice = tuangouprice;
    }


    /**
     * 返回商品颜色
     *
     * @return 商品颜色
     */
    public String getColorname() {
        return colorname;
    }

    /**
     * 设置商品颜色
     *
     * @param colorname
     */
    public void setColorname(String colorname) {
        this.colorname = colorname;
    }

    /**
     * 返回商品编号
     *
     * @return
     */
    public int getNumber() {
        return number;
    }

    /**
     * 设置商品编号
     *
     * @param number
     */
    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * 返回视频编号
     *
     * @return
     */
    public String getProgramid() {
        return programid;
    }

    /**
     * 设置视频编号
     *
     * @param programid
     */
    public void setProgramid(String programid) {
        this.programid = programid;
    }

    /**
     * 返回视频链接
     *
     * @return
     */
    public String getVideourl() {
        return videourl;
    }

    /**
     * 设置视频链接
     *
     * @param videourl
     */
    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }


    /**
     * 返回产品图片列表
     *
     * @return
     */
    public String[] getPictures() {
        return pictures;
    }

    /**
     * 设置产品图片列表
     *
     * @param pictures
     */
    public void setPictures(String[] pictures) {
        this.pictures = pictures;
    }

}
