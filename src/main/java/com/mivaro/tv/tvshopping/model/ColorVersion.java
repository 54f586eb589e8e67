/*
 * Record linking a colour id, a version id, a product id and a part number, all strings. It has
 * accessors only, so nothing checks or relates the four values.
 */
package com.mivaro.tv.tvshopping.model;

public class ColorVersion {

	private static final long serialVersionUID = 1L;
	/**
	 * 颜色Id
	 * */
	private String colorId;

	/**
	 * Held exactly as set; no link to the colour, version or product id is enforced here.
	 */
	private String partNumber;
	/**
	 * 商品Id
	 * */
	private String productId;
	/**
	 * 版本Id
	 * */
	private String versionId;

	public String getColorId() {
		return colorId;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getProductId() {
		return productId;
	}

	public String getVersionId() {
		return versionId;
	}

	public void setColorId(String colorId) {
		this.colorId = colorId;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setVersionId(String versionId) {
		this.versionId = versionId;
	}
}
