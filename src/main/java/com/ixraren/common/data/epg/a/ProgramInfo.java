/*
 * Mutable public-field holder for one program's links, image, counts, description and index.
 */
package com.ixraren.common.data.epg.a;

public class ProgramInfo {

	public int type;
	public String name;
	public String url;
	public String image;
	public boolean hd;
	public int total;
	public int count;
	public String description;
	public int index;

}
