/*
 * Carries the tel, logourl and qrcodeurl strings on top of whatever BasicResponse holds; they are
 * set all at once by the three-argument constructor or one by one through the setters, and stay
 * null after the no-argument constructor until set.
 */
package com.mivaro.tv.tvshopping.model.response;

/**
 *获取二维码响应类
 *
 */
public class OtherInfoSearchResp extends BasicResponse {
	private String tel;
	private String logourl;
	private String qrcodeurl;
	
	public OtherInfoSearchResp(){
		
	}
	
	public OtherInfoSearchResp(String tel,String logourl,String qrcodeurl){
		this.tel = tel;
		this.logourl = logourl;
		this.qrcodeurl = qrcodeurl;
	}

	public String getLogourl() {
		return logourl;
	}

	public String getQrcodeurl() {
		return qrcodeurl;
	}

	public String getTel() {
		return tel;
	}

	public void setLogourl(String logurl) {
		this.logourl = logurl;
	}

	public void setQrcodeurl(String qrcodeurl) {
		this.qrcodeurl = qrcodeurl;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	
	
	
}
