/*
 * GoodsDetailResp holds one product's detail fields on top of BasicResponse: identity, name,
 * feature text, market and sale prices, and the flash-sale and group-buy data. Each activity is
 * described by an int flag (0 or 1), a price and an activity id. The class only stores values.
 * Nothing here checks that a price or id is present when its flag is 1, so callers should read the
 * flag before reading the matching price.
 */
package com.mivaro.tvshopping.model.response;

public class GoodsDetailResp extends BasicResponse {

    //商品id
    private String goodsid;

    //商品编码
    private String goodsnumber;

    //商品名称
    private String goodsname;

    /**
     * 功能
     */
    private String feature;

    /**
     * 苏宁价
     */
    private String suningPrice;

    /**
     * 市场价
     */
    private String marketPrice;

    /**
     * 是否是抢购 0：否；1：是
     */
    private int qianggouFlag;

    /**
     * 抢购价，如果qianggouFlag为是才返回此字段
     */
    private String qianggouPrice;

    /**
     * 抢购活动编号 ，如果qianggouFlag为是才返回此字段
     */
    private String qianggouActId;

    /**
     * 是否是团购 0：否；1：是
     */
    private int tuangouFlag;

    /**
     * 团购活动编号
     */
    private String tuangouActId;

    /**
     * 团购价，如果tuangouFlag为是才返回此字段
     */
    private String tuangouPrice;

    /**
     * 有无库存 0：无，1：有
     */
    private String hasStorage;

    /**
     * 商品图片个数（可反复读取）
     */
    private int imageNum;

    /**
     * Builds an empty instance: the int flags and imageNum are 0 and every String is null until
     * the setters fill them.
     */
    public GoodsDetailResp() {
        super();
    }

    //@formatter:off
    public GoodsDetailResp(String goodsid, String goodsnumber, String goodsname, String feature,
			String suningPrice, String marketPrice, int qianggouFlag, String qianggouPrice,
			String qianggouActId, int tuangouFlag, String tuangouActId, String tuangouPrice,
			String hasStorage, int imageNum) {
		// Each argument is stored as given, with no validation of the flags, prices or counts.
		super();
		this.goodsid = goodsid;
		this.goodsnumber = goodsnumber;
		this.goodsname = goodsname;
		this.feature = feature;
		this.suningPrice = suningPrice;
		this.marketPrice = marketPrice;
		this.qianggouFlag = qianggouFlag;
		this.qianggouPrice = qianggouPrice;
		this.qianggouActId = qianggouActId;
		this.tuangouFlag = tuangouFlag;
		this.tuangouActId = tuangouActId;
		this.tuangouPrice = tuangouPrice;
		this.hasStorage = hasStorage;
		this.imageNum = imageNum;
	}
    //@formatter:on

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsnumber() {
        return goodsnumber;
    }

    public void setGoodsnumber(String goodsnumber) {
        this.goodsnumber = goodsnumber;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getSuningPrice() {
        return suningPrice;
    }

    public void setSuningPrice(String suningPrice) {
        this.suningPrice = suningPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getQianggouFlag() {
        // Returns the raw int with no range check, so values other than 0 and 1 pass through
        // unchanged.
        return qianggouFlag;
    }

    public void setQianggouFlag(int qianggouFlag) {
        this.qianggouFlag = qianggouFlag;
    }

    public String getQianggouPrice() {
        return qianggouPrice;
    }

    public void setQianggouPrice(String qianggouPrice) {
        this.qianggouPrice = qianggouPrice;
    }

    public String getQianggouActId() {
        return qianggouActId;
    }

    public void setQianggouActId(String qianggouActId) {
        this.qianggouActId = qianggouActId;
    }

    public int getTuangouFlag() {
        // Like qianggouFlag, this is an int with no checking; callers compare it against 1 to
        // detect a group buy.
        return tuangouFlag;
    }

    public void setTuangouFlag(int tuangouFlag) {
        this.tuangouFlag = tuangouFlag;
    }

    public String getTuangouActId() {
        return tuangouActId;
    }

    public void setTuangouActId(String tuangouActId) {
        this.tuangouActId = tuangouActId;
    }

    public String getTuangouPrice() {
        return tuangouPrice;
    }

    public void setTuangouPrice(String tuangouPrice) {
        this.tuangouPrice = tuangouPrice;
    }

    public String getHasStorage() {
        // Unlike the two activity flags, stock status is a String, so callers must compare it as
        // text, for example "1".equals(getHasStorage()), instead of numerically.
        return hasStorage;
    }

    public void setHasStorage(String hasStorage) {
        this.hasStorage = hasStorage;
    }

    public int getImageNum() {
        // Defaults to 0 when it is not set, which callers should treat as no images.
        return imageNum;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

}
