/*
 * Filter group with id and title, holding its selectable filter entries.
 */
package com.ixraren.common.data.epg.sport;

import java.util.ArrayList;

public class SportFiltersInfo {
	public int id;
	public String title;
	public ArrayList<SportFilterInfo> filterList;

	public static class SportFilterInfo {
		public int id;
		public String title;
	}

}
