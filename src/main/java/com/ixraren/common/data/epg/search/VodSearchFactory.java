/*
 * Parses a search response into a VodSearchInfo through SAX-style callbacks. newResult supplies
 * the result, and a "v" start opens a channel record in the shared currentInfo field. Child
 * element ends fill that record, and the "v" end appends it to Channels. Count and page totals go
 * straight onto the result. buildUrl formats the request from three caller arguments.
 */
package com.ixraren.common.data.epg.search;

import com.ixraren.common.data.XmlDataLoader;
import com.ixraren.common.data.epg.list.VodChannelInfo;
import com.ixraren.common.data.utils.CommonUtils;
import com.ixraren.common.data.utils.UriUtils;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class VodSearchFactory extends XmlDataLoader<VodSearchInfo>
{
    private VodChannelInfo currentInfo;
    
    @Override
    protected void onStartElement(String nodeName, VodSearchInfo content, Attributes attributes) 
    {
        if ("v".equals(nodeName))
        {
            currentInfo = new VodChannelInfo();
        }
    }

    @Override
    protected void onEndElement(String nodeName, String value, VodSearchInfo content) 
    {
        if ("count".equals(nodeName))
        {
            content.ChannelCount = CommonUtils.parseInt(value);
        }
        else if ("page_count".equals(nodeName))
        {
            content.PageCount = CommonUtils.parseInt(value);
        }
        else if ("countInPage".equals(nodeName))
        {
            if (content.Channels == null)
            {
                // Channels is created only here and sized by the reported count, so a countInPage
                // element must close before the first "v" closes; a later countInPage keeps the
                // existing list.
                content.Channels = new ArrayList<VodChannelInfo>(CommonUtils.parseInt(value));
            }
        }
        else if ("vid".equals(nodeName))
        {
            // This and the following field branches need an open "v", because currentInfo is null
            // outside one.
            currentInfo.vid = CommonUtils.parseInt(value);
        }
        else if ("title".equals(nodeName))
        {
            currentInfo.title = value;
        }
        else if ("imgurl".equals(nodeName))
        {
            currentInfo.imgurl = value;
        }
        else if ("sloturl".equals(nodeName))
        {
            currentInfo.sloturl = value;
        }
        else if("vsTitle".equals(nodeName))
        {
            currentInfo.vsTitle = value;
        }
        else if ("vsValue".equals(nodeName))
        {
            currentInfo.vsValue = CommonUtils.parseInt(value);
        }
        else if ("type".equals(nodeName))
        {
            currentInfo.type = CommonUtils.parseInt(value);
        }
        else if ("vip".equals(nodeName))
        {
            // Any nonzero number marks the record as VIP: "1" or "2" gives true, and "0" gives
            // false.
            currentInfo.isVip = CommonUtils.parseInt(value) != 0;
        }
        else if ("v".equals(nodeName))
		{
			content.Channels.add(currentInfo);
			currentInfo = null;
		}
    }

    @Override
    protected VodSearchInfo newResult()
    {
        return new VodSearchInfo();
    }

    @Override
	protected String buildUrl(Object... args) {
        // Exactly three arguments are read, filling c, s and k in that order, and contenType is
        // always 0; fewer arguments throw ArrayIndexOutOfBoundsException.
        return String.format("%ssearch_smart.api?auth=%s&appver=%s&canal=%s&platform=%s&virtual=%s"
                +"&c=%s&s=%s&k=%s&contenType=%d&userLevel=%s",
                
                "http://search.api.tvvendor.example/", "1", UriUtils.Version, UriUtils.Channel, "atv", "1",
                args[0],args[1],args[2],0,UriUtils.UserLevel);
	}
}
