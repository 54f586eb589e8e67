/*
 * Carries the parameters of a product detail request on top of the common fields inherited from
 * BasicReq, as plain getter and setter pairs.
 */
package com.mivaro.tv.tvshopping.model;

public class GoodsDetailReq extends BasicReq {

    private String citycode;

    private String goodsnumber;
    
    private String shopcode;
    
    private String productid;

    /**
     * This field is separate from productid above. The two differ only in case and each has its
     * own accessors, so setting one leaves the other null.
     */
    private String productId;

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getGoodsnumber() {
        return goodsnumber;
    }

    public void setGoodsnumber(String goodsnumber) {
        this.goodsnumber = goodsnumber;
    }

    public String getShopcode() {
        return shopcode;
    }

    public void setShopcode(String shopcode) {
        this.shopcode = shopcode;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

}
