package com.mivaro.tv.tvshopping.model;

import java.util.List;

/**
 * 分类列表接口Response
 */
public class CategoryResp extends BasicResp {

	private List<Category> categoryList;

	public List<Category> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(List<Category> categoryList) {
		this.categoryList = categoryList;
	}
}
