/*
 * Pairs a General block with an array of login data entries for a login or logout request.
 */
package com.mivaro.tv.tvshopping.model.request;

import com.mivaro.tv.tvshopping.utils.j;

public class LoginAndLogOutReq {
	private General general;
	private j[] logindatalist;

	public LoginAndLogOutReq() {
	}

	/**
	 * Stores the array reference itself, so later changes to the caller's array show through.
	 */
	public LoginAndLogOutReq(General general, j[] logindatalist) {
		this.general = general;
		this.logindatalist = logindatalist;
	}

	public General getGeneral() {
		return general;
	}

	public j[] getLogindatalist() {
		return logindatalist;
	}

	public void setGeneral(General general) {
		this.general = general;
	}

	public void setLogindatalist(j[] logindatalist) {
		this.logindatalist = logindatalist;
	}

}
