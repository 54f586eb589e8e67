/*
 * Carries a request with goodsnumber, telephone and price, all kept as Strings, on top of
 * BasicReq's common fields.
 */
package com.mivaro.tv.tvshopping.model;

public class NumberProcessingReq extends BasicReq {

    private String goodsnumber;

    private String telephone;

    /**
     * Sent as text; no numeric format is enforced here.
     */
    private String price;

    public String getGoodsnumber() {
        return goodsnumber;
    }

    public void setGoodsnumber(String goodsnumber) {
        this.goodsnumber = goodsnumber;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
