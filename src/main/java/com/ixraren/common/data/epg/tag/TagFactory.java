/*
 * Parses a tag list into an ArrayList of TagInfo. Each "tag" start opens a record in mCurrentInfo,
 * a "name" end sets its Name, and the "tag" end appends the record and clears the field. buildUrl
 * fills type and dimension from the first two arguments.
 */
package com.ixraren.common.data.epg.tag;

import com.ixraren.common.data.XmlDataLoader;
import com.ixraren.common.data.utils.UriUtils;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TagFactory extends XmlDataLoader<ArrayList<TagInfo>>
{
    private TagInfo mCurrentInfo;
    
    @Override
    protected void onStartElement(String nodeName, ArrayList<TagInfo> content, Attributes attributes) 
    {
        if ("tag".equals(nodeName))
		{
            mCurrentInfo = new TagInfo();
		}
    }

    @Override
    protected void onEndElement(String nodeName, String value, ArrayList<TagInfo> content) 
    {
        if ("name".equals(nodeName))
		{
		    // A "name" element outside a "tag" finds mCurrentInfo null.
		    mCurrentInfo.Name = value;
		}
        else if ("tag".equals(nodeName))
        {
            content.add(mCurrentInfo);
            mCurrentInfo = null;
        }
    }

    @Override
    protected ArrayList<TagInfo> newResult()
    {
        // The capacity of 10 only sizes the first allocation, and the list grows past it.
        return new ArrayList<TagInfo>(10);
    }

    @Override
	protected String buildUrl(Object... args) {
        return String.format("%stags-ex.api?auth=%s&appver=%s&canal=%s&platform=%s&type=%s&dimension=%s&userLevel=%s",
                "http://epg.api.tvvendor.example/", "1", UriUtils.Version, UriUtils.Channel, "atv", args[0], args[1], UriUtils.UserLevel);
	}
}
