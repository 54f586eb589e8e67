/*
 * Holds the home page reply: the HomePageInformations items plus a showstyle string, on top of
 * BasicResp's common fields.
 */
package com.mivaro.tv.tvshopping.model;

import java.util.List;

/**
 * 消息集信息model
 */
public class HomeResp extends BasicResp {
    private List<HomePageInformations> homePageInformations;

    /**
     * Kept as raw text from the reply; nothing here checks or converts it.
     */
    private String showstyle;

    public List<HomePageInformations> getHomePageInformations() {
        return homePageInformations;
    }

    public void setHomePageInformations(List<HomePageInformations> homePageInformations) {
        this.homePageInformations = homePageInformations;
    }

    public String getShowstyle() {
        return showstyle;
    }

    public void setShowstyle(String showstyle) {
        this.showstyle = showstyle;
    }

}
