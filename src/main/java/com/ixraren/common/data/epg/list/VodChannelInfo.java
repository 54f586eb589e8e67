/*
 * Mutable record of one listed video, which parsers fill field by field.
 */
package com.ixraren.common.data.epg.list;

public class VodChannelInfo {
		public int vid;
		public String title;
		public String imgurl;
		public String sloturl;
		public String vsTitle;
		public int vsValue;
		public int vt;
		public int type;
		public boolean isVip;
}
