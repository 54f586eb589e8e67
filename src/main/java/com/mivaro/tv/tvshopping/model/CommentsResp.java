/*
 * One page of comments: the list for this page and a total count, plus the fields inherited from
 * BasicResp.
 */
package com.mivaro.tv.tvshopping.model;

import java.util.List;

public class CommentsResp extends BasicResp {

	private List<Comment> resultlist;

	/**
	 * Reported alongside the list and not derived from its size here.
	 */
	private int totalcount;
	
	public List<Comment> getResultlist() {
		return resultlist;
	}

	public int getTotalcount() {
		return totalcount;
	}

	public void setResultlist(List<Comment> resultlist) {
		this.resultlist = resultlist;
	}

	public void setTotalcount(int totalcount) {
		this.totalcount = totalcount;
	}
    
}
