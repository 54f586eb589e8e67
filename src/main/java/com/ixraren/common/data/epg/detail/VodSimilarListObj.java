/*
 * Holds recommended videos. The list stays null until the parser attaches it.
 */
package com.ixraren.common.data.epg.detail;

import com.ixraren.common.data.epg.list.VodChannelInfo;

import java.util.ArrayList;

public class VodSimilarListObj {
	private ArrayList<VodChannelInfo> list ;
	
	public VodSimilarListObj() {
		
	}
	public ArrayList<VodChannelInfo> getList() {
		return list;
	}
	public void setList(ArrayList<VodChannelInfo> list) {
		this.list = list;
	}
}
