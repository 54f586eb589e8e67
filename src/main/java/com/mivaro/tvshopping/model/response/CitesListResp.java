/*
 * Holds the list of city entries from a response; the list stays null until setCityList is called.
 */
package com.mivaro.tvshopping.model.response;

import java.util.List;

public class CitesListResp {
    private List<CitiesResp> cityList = null;

    public List<CitiesResp> getCityList() {
        return cityList;
    }

    public void setCityList(List<CitiesResp> cityList) {
        this.cityList = cityList;
    }
}
