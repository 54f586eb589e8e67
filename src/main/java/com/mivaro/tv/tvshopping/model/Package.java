/*
 * Holds one package entry with read-only getters. The class declares no setters and no constructor
 * that takes values, so its fields stay null unless filled by reflection.
 */
package com.mivaro.tv.tvshopping.model;

public class Package {

	private static final long serialVersionUID = 1L;
	private String massocceceId;
	private String productId;
	private String partNumber;
	private String packagePrice;
	private String productName;
	private String egoPrice;

	public String getMassocceceId() {
		return massocceceId;
	}

	public String getProductId() {
		return productId;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPackagePrice() {
		return packagePrice;
	}

	public String getProductName() {
		return productName;
	}

	public String getEgoPrice() {
		return egoPrice;
	}
	
}
