/*
 * ProvincesListResp holds the list of Province entries from a response. The list is null unless it
 * is passed to the constructor or setter.
 */
package com.mivaro.tvshopping.model.response;

import java.util.List;

/**
 * 省份信息类
 */
public class ProvincesListResp {

    private List<Province> provinceList = null;

    /**
     * Leaves provinceList null.
     */
    public ProvincesListResp() {

    }

    public ProvincesListResp(List<Province> provincelist) {
        super();
        this.provinceList = provincelist;
    }

    public List<Province> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<Province> provincelist) {
        this.provinceList = provincelist;
    }

}
