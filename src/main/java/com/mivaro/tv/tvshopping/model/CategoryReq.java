/*
 * Category request: a city code and an int position id, plus the general block inherited from
 * BasicReq.
 */
package com.mivaro.tv.tvshopping.model;

public class CategoryReq extends BasicReq {

    /**
     * The field is spelled cityecode, and its getter and setter follow that spelling.
     */
    private String cityecode;
    private int positionid;

    public String getCityecode() {
        return cityecode;
    }

    public int getPositionid() {
        return positionid;
    }

    public void setCityecode(String cityecode) {
        this.cityecode = cityecode;
    }

    public void setPositionid(int positionid) {
        this.positionid = positionid;
    }

}
