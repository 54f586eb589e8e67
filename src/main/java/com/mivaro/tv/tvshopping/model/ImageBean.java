/*
 * Holds an index and a product code as a mutable pair, each read and written only through its
 * getter and setter.
 */
package com.mivaro.tv.tvshopping.model;

public class ImageBean {

	private int  index;
    private String productCode;	
	
    
    public int getIndex() {
		return index;
	}
	
	public String getProductCode() {
		return productCode;
	}


	public void setIndex(int index) {
		this.index = index;
	}
	
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}


	
	
}
