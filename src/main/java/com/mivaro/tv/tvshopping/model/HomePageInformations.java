/*
 * Describes one home page item and can be serialized. The three image getters turn the stored
 * relative path into a full URL by prefixing ReqAddressUtils.getImageBaseUrl(). Null or empty
 * values are returned unchanged.
 */
package com.mivaro.tv.tvshopping.model;

import android.text.TextUtils;

import com.mivaro.tv.tvshopping.http.ReqAddressUtils;

import java.io.Serializable;

/**
 * 节目集信息model
 */
public class HomePageInformations implements Serializable {
    private int positionid;

    private String BACKIMG;
    private String ICONS;
    private String img;
    private String displaytype;

    public String getDisplaytype() {
        return displaytype;
    }

    public void setDisplaytype(String displaytype) {
        this.displaytype = displaytype;
    }

    public String getBACKIMG() {
        // The prefix is added on every read and is never stored. Passing a getter result back into
        // the setter would prefix it twice: "a.png" reads as base plus "a.png".
        if (!TextUtils.isEmpty(BACKIMG)) {
            return ReqAddressUtils.getImageBaseUrl() + BACKIMG;
        }
        return BACKIMG;
    }

    public void setBACKIMG(String bACKIMG) {
        BACKIMG = bACKIMG;
    }

    public String getICONS() {
        if (!TextUtils.isEmpty(ICONS)) {
            return ReqAddressUtils.getImageBaseUrl() + ICONS;
        }
        return ICONS;
    }

    public void setICONS(String iCONS) {
        ICONS = iCONS;
    }

    public int getPositionid() {
        return positionid;
    }

    public void setPositionid(int positionid) {
        this.positionid = positionid;
    }

    public String getImg() {
        if (!TextUtils.isEmpty(img)) {
            return ReqAddressUtils.getImageBaseUrl() + img;
        }
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

}
