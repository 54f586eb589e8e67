/*
 * Base for request models that carry the general block, which RequestBuilder fills through
 * setGeneral.
 */
package com.mivaro.tv.tvshopping.model;

public class BasicReq extends BasicModel {

    private GeneralReq general;

    public GeneralReq getGeneral() {
        return general;
    }

    public void setGeneral(GeneralReq general) {
        this.general = general;
    }
}
