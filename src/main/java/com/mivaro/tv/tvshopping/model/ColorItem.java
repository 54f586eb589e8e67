/*
 * Serializable colour option pairing an id with its name, colorNm, with serialVersionUID fixed at
 * 1.
 */
package com.mivaro.tv.tvshopping.model;

import java.io.Serializable;

public class ColorItem implements Serializable{

	private static final long serialVersionUID = 1L;
	private String colorId;

	private String colorNm;

	public String getColorId() {
		return colorId;
	}

	public String getColorNm() {
		return colorNm;
	}

	public void setColorId(String colorId) {
		this.colorId = colorId;
	}

	public void setColorNm(String colorNm) {
		this.colorNm = colorNm;
	}

}
