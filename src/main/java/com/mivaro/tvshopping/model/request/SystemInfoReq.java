/*
 * Pairs a General block with a system description. The fully qualified
 * com.mivaro.tvshopping.utils.System type keeps it distinct from java.lang.System.
 */
package com.mivaro.tvshopping.model.request;

import com.mivaro.tv.tvshopping.model.request.General;

public class SystemInfoReq {
	private General general;
	private com.mivaro.tvshopping.utils.System system;

	public SystemInfoReq() {
	}

	public SystemInfoReq(General general, com.mivaro.tvshopping.utils.System system) {
		this.general = general;
		this.system = system;
	}

	public General getGeneral() {
		return general;
	}

	public void setGeneral(General general) {
		this.general = general;
	}

	public com.mivaro.tvshopping.utils.System getSystem() {
		return system;
	}

	public void setSystem(com.mivaro.tvshopping.utils.System system) {
		this.system = system;
	}

}
