/*
 * Holds four ints with getters and setters. The fields are package-private, so classes in this
 * package can also set them directly.
 */
package com.ixraren.common.data.player;

public class DecodedUrlInfo {
	int channelID;
	int setID;
	int cataID;
	int source;
	
	
	/**
	 * Joins the four values with commas in field order. For example, channelID 1, setID 2, cataID
	 * 3 and source 4 give "1,2,3,4".
	 */
	@Override
	public String toString() {
		return new StringBuilder(String.valueOf(channelID)).append(",").append(setID).append(",").append(cataID).append(",").append(source).toString();
	}
	public int getChannelID() {
		return channelID;
	}
	public void setChannelID(int channelID) {
		this.channelID = channelID;
	}
	public int getSetID() {
		return setID;
	}
	public void setSetID(int setID) {
		this.setID = setID;
	}
	public int getCataID() {
		return cataID;
	}
	public void setCataID(int cataID) {
		this.cataID = cataID;
	}
	public int getSource() {
		return source;
	}
	public void setSource(int source) {
		this.source = source;
	}
	
}
