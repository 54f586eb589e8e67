package com.mivaro.tv.tvshopping.model.response;

/**
 * 商品详情响应类 
 */
public class GoodsDetailResp extends BasicResponse {

    /**
     * 商品ID 
     */
    private String goodsid;

    /**
     * 商品编码 
     */
    private String goodsnumber;

    /**
     * 商品名称 
     */
    private String goodsname;

    /**
     * 卖点 
     */
    private String feature;

    /**
     * 商品售价 
     */
    private String suningPrice;

    /**
     * 商品标称价 
     */
    private String marketPrice;

    /**
     * 抢购标识 0 无，1 有 
     */
    private int qianggouFlag;

    /**
     * 抢购价 
     */
    private String qianggouPrice;

    /**
     * 抢购活动ID 
     */
    private String qianggouActId;

    /**
     * 团购标识 0 无，1 有 
     */
    private int tuangouFlag;

    /**
     * 团购活动ID 
     */
    private String tuangouActId;

    /**
     * 团购价 
     */
    private String tuangouPrice;

    /**
     * 是否有库存 1 有，0 无 
     */
    private String hasStorage;

    /**
     * 图片数量 
     */
    private int imageNum;

    /**
     * Leaves the flags 0 and imageNum 0, which matches the comments' "none" value for qianggouFlag
     * and tuangouFlag.
     */
    public GoodsDetailResp() {
        super();
    }

    /**
     * Argument order follows the field order, and the two flags are ints while hasStorage is a
     * String. Passing "1" versus 1 for these must match their types.
     */
    public GoodsDetailResp(String goodsid, String goodsnumber, String goodsname, String feature, String suningPrice,
            String marketPrice, int qianggouFlag, String qianggouPrice, String qianggouActId, int tuangouFlag,
            String tuangouActId, String tuangouPrice, String hasStorage, int imageNum) {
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

    /**
     * @return the feature
     */
    public String getFeature() {
        return feature;
    }

    /**
     * @return the goodsid
     */
    public String getGoodsid() {
        return goodsid;
    }

    /**
     * @return the goodsname
     */
    public String getGoodsname() {
        return goodsname;
    }

    /**
     * @return the goodsnumber
     */
    public String getGoodsnumber() {
        return goodsnumber;
    }

    /**
     * @return the hasStorage
     */
    public String getHasStorage() {
        return hasStorage;
    }

    /**
     * @return the imageNum
     */
    public int getImageNum() {
        return imageNum;
    }

    /**
     * @return the marketPrice
     */
    public String getMarketPrice() {
        return marketPrice;
    }

    /**
     * @return the qianggouActId
     */
    public String getQianggouActId() {
        return qianggouActId;
    }

    /**
     * @return the qianggouFlag
     */
    public int getQianggouFlag() {
        return qianggouFlag;
    }

    /**
     * @return the qianggouPrice
     */
    public String getQianggouPrice() {
        return qianggouPrice;
    }

    /**
     * @return the suningPrice
     */
    public String getSuningPrice() {
        return suningPrice;
    }

    /**
     * @return the tuangouActId
     */
    public String getTuangouActId() {
        return tuangouActId;
    }

    /**
     * @return the tuangouFlag
     */
    public int getTuangouFlag() {
        return tuangouFlag;
    }

    /**
     * @return the tuangouPrice
     */
    public String getTuangouPrice() {
        return tuangouPrice;
    }

    /**
     * @param feature the feature to set
     */
    public void setFeature(String feature) {
        this.feature = feature;
    }

    /**
     * @param goodsid the goodsid to set
     */
    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    /**
     * @param goodsname the goodsname to set
     */
    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    /**
     * @param goodsnumber the goodsnumber to set
     */
    public void setGoodsnumber(String goodsnumber) {
        this.goodsnumber = goodsnumber;
    }

    /**
     * @param hasStorage the hasStorage to set
     */
    public void setHasStorage(String hasStorage) {
        this.hasStorage = hasStorage;
    }

    /**
     * @param imageNum the imageNum to set
     */
    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

    /**
     * @param marketPrice the marketPrice to set
     */
    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * @param qianggouActId the qianggouActId to set
     */
    public void setQianggouActId(String qianggouActId) {
        this.qianggouActId = qianggouActId;
    }

    /**
     * @param qianggouFlag the qianggouFlag to set
     */
    public void setQianggouFlag(int qianggouFlag) {
        this.qianggouFlag = qianggouFlag;
    }

    /**
     * @param qianggouPrice the qianggouPrice to set
     */
    public void setQianggouPrice(String qianggouPrice) {
        this.qianggouPrice = qianggouPrice;
    }

    /**
     * @param suningPrice the suningPrice to set
     */
    public void setSuningPrice(String suningPrice) {
        this.suningPrice = suningPrice;
    }

    /**
     * @param tuangouActId the tuangouActId to set
     */
    public void setTuangouActId(String tuangouActId) {
        this.tuangouActId = tuangouActId;
    }

    /**
     * @param tuangouFlag the tuangouFlag to set
     */
    public void setTuangouFlag(int tuangouFlag) {
        this.tuangouFlag = tuangouFlag;
    }

    /**
     * @param tuangouPrice the tuangouPrice to set
     */
    public void setTuangouPrice(String tuangouPrice) {
        this.tuangouPrice = tuangouPrice;
    }

}
