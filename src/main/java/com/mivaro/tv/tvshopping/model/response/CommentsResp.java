/*
 * Extends BasicResponse with resultlist, the Comment records returned, which stays null until set.
 */
package com.mivaro.tv.tvshopping.model.response;

import java.util.List;

public class CommentsResp extends BasicResponse {
	private List<Comment> resultlist;

	public List<Comment> getResultlist() {
		return resultlist;
	}

	public void setResultlist(List<Comment> resultlist) {
		this.resultlist = resultlist;
	}
}
