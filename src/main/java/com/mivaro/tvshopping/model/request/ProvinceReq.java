/*
 * Holds a General block and a store ID, both set only through setters.
 */
package com.mivaro.tvshopping.model.request;

public class ProvinceReq {
	private General general;
	private String storeId;

	public General getGeneral() {
		return general;
	}

	public void setGeneral(General general) {
		this.general = general;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
}
