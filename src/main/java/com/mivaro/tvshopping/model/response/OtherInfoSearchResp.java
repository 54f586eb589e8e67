/*
 * OtherInfoSearchResp carries three string values from a response: a phone number, a logo URL and
 * a QR-code URL. It adds no logic of its own.
 */
package com.mivaro.tvshopping.model.response;

public class OtherInfoSearchResp extends BasicResponse {

    private String tel;
    private String logourl;
    private String qrcodeurl;

    public OtherInfoSearchResp() {
        super();
    }

    /**
     * Values are stored as given; none are checked or trimmed.
     */
    public OtherInfoSearchResp(String tel, String logourl, String qrcodeurl) {
        super();
        this.tel = tel;
        this.logourl = logourl;
        this.qrcodeurl = qrcodeurl;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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

}
