package com.ixraren.common.data.epg.detail;

import java.io.Serializable;
import java.util.List;

/**
 * A virtual site of the detail: its id, title, episode total and the episodes loaded so far.
 */
public class SiteObj implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;
	private String siteId;
	private int total;
	private List<EpisodeObj> episList;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<EpisodeObj> getEpisList() {
		return episList;
	}

	public void setEpisList(List<EpisodeObj> episList) {
		this.episList = episList;
	}
}
