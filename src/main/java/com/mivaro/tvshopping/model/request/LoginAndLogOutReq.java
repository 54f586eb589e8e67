/*
 * Pairs a General block, imported from the com.mivaro.tv.tvshopping package rather than this one,
 * with an array of login records. The array is stored and returned as the same reference.
 */
package com.mivaro.tvshopping.model.request;

import com.mivaro.tv.tvshopping.model.request.General;
import com.mivaro.tvshopping.utils.LoginData;

public class LoginAndLogOutReq {
	private General general;
	private LoginData[] logindatalist;

	public LoginAndLogOutReq() {
	}

	public LoginAndLogOutReq(General general, LoginData[] logindatalist) {
		this.general = general;
		this.logindatalist = logindatalist;
	}

	public General getGeneral() {
		return general;
	}

	public void setGeneral(General general) {
		this.general = general;
	}

	public LoginData[] getLogindatalist() {
		return logindatalist;
	}

	public void setLogindatalist(LoginData[] logindatalist) {
		this.logindatalist = logindatalist;
	}
	
	
}
