/*
 * Holds a product detail reply on top of BasicResp's common fields. Prices, names and hasStorage
 * are strings, while the two flags and imageNum are ints. The class can be built empty and filled
 * through setters, or built in one step with the constructor that takes every field.
 */
package com.mivaro.tv.tvshopping.model;

/**
 * 获取商品详情返回model
 */
public class GoodsDetailResp extends BasicResp {

    private String productId;
    private String productCode;
    private String productName;
    private String productFeature;
    private String promotionPrice;
    private String marketPrice;
    /**
     * Int fields default to 0 when never set, unlike the String fields here, which default to
     * null.
     */
    private int qianggouFlag;
    private String qianggouPrice;
    private String qianggouActId;
    private int tuangouFlag;
    private String tuangouActId;
    private String tuangouPrice;
    /**
     * Kept as a String, not a boolean, so callers must compare its text themselves.
     */
    private String hasStorage;
    /**
     * Int count; it stays 0 if the reply omits it.
     */
    private int imageNum;
    private String netPrice;
    private String bigPrtyPrice;
    
 
    /**
     * Leaves every String null and every int 0 until the setters are called.
     */
    public GoodsDetailResp() {
        super();
    }

    /**
     * Parameters follow the field declaration order. Many neighbouring parameters are Strings, so
     * swapped arguments still compile. Note the qianggou group takes price before act id, but the
     * tuangou group takes act id before price.
     */
    public GoodsDetailResp(String productId, String productCode, String productName, String productFeature,
            String promotionPrice, String marketPrice, int qianggouFlag, String qianggouPrice, String qianggouActId,
            int tuangouFlag, String tuangouActId, String tuangouPrice, String hasStorage, int imageNum,
            String netPrice, String bigPrtyPrice) {
        super();
        this.productId = productId;
        this.productCode = productCode;
        this.productName = productName;
        this.productFeature = productFeature;
        this.promotionPrice = promotionPrice;
        this.marketPrice = marketPrice;
        this.qianggouFlag = qianggouFlag;
        this.qianggouPrice = qianggouPrice;
        this.qianggouActId = qianggouActId;
        this.tuangouFlag = tuangouFlag;
        this.tuangouActId = tuangouActId;
        this.tuangouPrice = tuangouPrice;
        this.hasStorage = hasStorage;
        this.imageNum = imageNum;
        this.netPrice = netPrice;
        this.bigPrtyPrice = bigPrtyPrice;
    }
    
    public String getBigPrtyPrice() {
        return bigPrtyPrice;
    }


    public void setBigPrtyPrice(String bigPrtyPrice) {
        this.bigPrtyPrice = bigPrtyPrice;
    }


    public String getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(String netPrice) {
        this.netPrice = netPrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductFeature() {
        return productFeature;
    }

    public void setProductFeature(String productFeature) {
        this.productFeature = productFeature;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getQianggouFlag() {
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
        return hasStorage;
    }

    public void setHasStorage(String hasStorage) {
        this.hasStorage = hasStorage;
    }

    public int getImageNum() {
        return imageNum;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

}
