/*
 * Read-only result of a review query: a return code, totals for records and pages, counts of good,
 * middling and bad evaluations, an error message, and the list of Evaluation entries. No setters
 * exist, so values only arrive through whatever fills these private fields.
 */
package com.mivaro.tv.tvshopping.model;

import java.util.List;

public class GoodEvaluations {
	private String returnCode;
	/**
	 * Totals are kept as strings, so callers must parse them before doing arithmetic such as
	 * paging.
	 */
	private String totalRecords;
	private String totalPages;
	private String goodEvaluate;
	private String midEvaluate;
	private String badEvaluate;
	private String errorMsg;
	private List<Evaluation> productReviewList;
	public String getBadEvaluate() {
		return badEvaluate;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public String getGoodEvaluate() {
		return goodEvaluate;
	}
	public String getMidEvaluate() {
		return midEvaluate;
	}
	public List<Evaluation> getProductReviewList() {
		return productReviewList;
	}
	public String getReturnCode() {
		return returnCode;
	}
	public String getTotalPages() {
		return totalPages;
	}
	public String getTotalRecords() {
		return totalRecords;
	}
	
}
