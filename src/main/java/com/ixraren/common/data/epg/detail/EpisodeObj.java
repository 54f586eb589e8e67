package com.ixraren.common.data.epg.detail;

import java.io.Serializable;

/**
 * One episode of a virtual site: its vid, title and page url on that site.
 */
public class EpisodeObj extends DetailItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private String vid;
	private String title;
	private String url;
	private String extId;

	@Override
	public String getId() {
		return vid;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public boolean isVirtual() {
		return true;
	}

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setExtId(String extId) {
		this.extId = extId;
	}
}
