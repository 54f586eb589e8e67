package com.ixraren.common.data.epg.detail;

/**
 * Common read-only view of a playable item; isVirtual separates virtual-site entries from regular
 * ones.
 */
public abstract class Video {
	public abstract String getId();

	public abstract String getTitle();

	public abstract boolean isVirtual();
}
