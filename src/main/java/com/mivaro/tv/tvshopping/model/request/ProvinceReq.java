/*
 * Pairs a General block with a store id, and with no constructor declared, both start null.
 */
package com.mivaro.tv.tvshopping.model.request;

public class ProvinceReq {
	private General general;
	private String storeId;

	public General getGeneral() {
		return general;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setGeneral(General general) {
		this.general = general;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

}
