/*
 * Holds a reply with a phone number, a logo URL and a QR code URL, on top of BasicResp's common
 * fields.
 */
package com.mivaro.tv.tvshopping.model;

public class OtherInfoSearchResp extends BasicResp {

    private String tel;
    private String logourl;
    private String qrcodeurl;

    public OtherInfoSearchResp() {
        super();
    }
    
    /**
     * Arguments go in the order tel, logourl, qrcodeurl. All three are Strings, so a wrong order
     * still compiles.
     */
    public OtherInfoSearchResp(String tel, String logourl, String qrcodeurl) {
        super();
        this.tel = tel;
        this.logourl = logourl;
        this.qrcodeurl = qrcodeurl;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public String getQrcodeurl() {
        return qrcodeurl;
    }

    public void setQrcodeurl(String qrcodeurl) {
        this.qrcodeurl = qrcodeurl;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

}
