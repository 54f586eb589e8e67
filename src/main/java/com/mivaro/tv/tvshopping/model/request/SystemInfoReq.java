/*
 * Pairs a General block with one system information object, set through the two-argument
 * constructor or the setters. Neither value is checked for null.
 */
package com.mivaro.tv.tvshopping.model.request;

import com.mivaro.tv.tvshopping.utils.m;

public class SystemInfoReq {
	private General general;
	private m system;

	public SystemInfoReq() {
	}

	public SystemInfoReq(General general, m system) {
		this.general = general;
		this.system = system;
	}

	public General getGeneral() {
		return general;
	}

	public m getSystem() {
		return system;
	}

	public void setGeneral(General general) {
		this.general = general;
	}

	public void setSystem(m system) {
		this.system = system;
	}

}
