/*
 * Channel record extended with a vt number, a catalog and typed property entries.
 */
package com.ixraren.common.data.epg.sport;

import com.ixraren.common.data.epg.list.VodChannelInfo;

import java.util.ArrayList;

public class SportBaseInfo extends VodChannelInfo{
	public int vt;
	public String catalog;
	public ArrayList<PropInfo> props;
	public static class PropInfo {
		public int type_id;
		public String title;
	}
}
