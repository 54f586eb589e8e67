/*
 * Plain mutable holder for one media entry's fields and flags.
 */
package com.ixraren.common.data.d;

public final class MediaEntry {

	public String code;
	public String name;
	public String tag;
	public int rank;
	public boolean enabled;
	public String url;
	public boolean selected;
	
}
