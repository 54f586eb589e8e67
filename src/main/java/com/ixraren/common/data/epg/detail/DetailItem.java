/*
 * Common type for detail list entries: an id, a title and a virtual flag.
 */
package com.ixraren.common.data.epg.detail;

public abstract class DetailItem {

	public abstract String getId();

	public abstract String getTitle();

	public abstract boolean isVirtual();

}
