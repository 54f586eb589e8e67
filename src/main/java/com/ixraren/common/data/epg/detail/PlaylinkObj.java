package com.ixraren.common.data.epg.detail;

import java.io.Serializable;

/**
 * One playlink2 of the detail's video list.
 */
public class PlaylinkObj extends DetailItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String sloturl;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public boolean isVirtual() {
		return false;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSloturl(String sloturl) {
		this.sloturl = sloturl;
	}
}
