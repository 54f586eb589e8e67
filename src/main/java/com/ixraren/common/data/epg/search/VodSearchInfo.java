/*
 * Holds one parsed search page: total channel count, page count and channel records.
 */
package com.ixraren.common.data.epg.search;

import com.ixraren.common.data.epg.list.VodChannelInfo;

import java.util.ArrayList;

public class VodSearchInfo
{
    public int ChannelCount;
    public int PageCount;
    public ArrayList<VodChannelInfo> Channels;
}
