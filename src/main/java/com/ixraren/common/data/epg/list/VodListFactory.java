/*
 * Parses a paged video list into a VodListInfo. Each v element opens a VodChannelInfo, whose
 * fields are set as child elements close, and the entry is appended when v closes. count and
 * page_count set the totals. The request URL comes from five positional params plus two optional
 * flags kept between calls.
 */
package com.ixraren.common.data.epg.list;

import com.ixraren.common.data.XmlDataLoader;
import com.ixraren.common.data.utils.CommonUtils;
import com.ixraren.common.data.utils.UriUtils;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class VodListFactory extends XmlDataLoader<VodListInfo> {

	/**
	 * These flags stay set across requests until changed through their setters.
	 */
	private boolean isVt21;
	private boolean isVip;
	
	private VodChannelInfo mCurrentInfo;

	@Override
	protected void onStartElement(String localName, VodListInfo tmpObj, Attributes attributes)  {
		if ("v".equals(localName)) {
			mCurrentInfo = new VodChannelInfo();
		}
	}

	@Override
	protected void onEndElement(String localName, String value, VodListInfo tmpObj)  {
		if ("count".equals(localName)) { // video_list_count
			tmpObj.ChannelCount = CommonUtils.parseInt(value);
		} else if ("page_count".equals(localName)) { // video_list_page_count
			tmpObj.PageCount = CommonUtils.parseInt(value);
		} else if ("countInPage".equals(localName)) {
			// The Channels list is created only when countInPage closes, so v entries must come
			// after it in the feed. Repeated countInPage elements keep the existing list.
			if(tmpObj.Channels == null)
				tmpObj.Channels = new ArrayList<VodChannelInfo>();
		} else if ("vid".equals(localName)) { // vid
			mCurrentInfo.vid = CommonUtils.parseInt(value);
		} else if ("title".equals(localName)) { // title
			mCurrentInfo.title = value;
		} else if ("imgurl".equals(localName)) { // imgurl
			mCurrentInfo.imgurl = value;
		} else if ("sloturl".equals(localName)) { // sloturl
			mCurrentInfo.sloturl = value;
		} else if ("vsTitle".equals(localName)) { // vsTitle
			mCurrentInfo.vsTitle = value;
		} else if ("vsValue".equals(localName)) { // vsValue
			mCurrentInfo.vsValue = CommonUtils.parseInt(value);
		} else if ("vt".equals(localName)) { // vt
			mCurrentInfo.vt = CommonUtils.parseInt(value);
		} else if ("type".equals(localName)) { // type
			mCurrentInfo.type = CommonUtils.parseInt(value);
		} else if ("vip".equals(localName)) { // 是否是会员 0无需会员，1会员可看
			// Any nonzero value marks the entry as VIP.
			mCurrentInfo.isVip = CommonUtils.parseInt(value) != 0;
		} else if ("v".equals(localName)) {
			tmpObj.Channels.add(mCurrentInfo);
			mCurrentInfo = null;
		}
	}

	@Override
	protected VodListInfo newResult() {
		return new VodListInfo();
	}
	
	@Override
	protected String buildUrl(Object... params) {
		// The params fill type, c, s, tag and order in that order.
		String uri = String.format("%slist.api?auth=%s&appver=%s&canal=%s&platform=%s&virtual=%s&type=%s" +
				"&c=%s&s=%s&tag=%s&order=%s&contype=0&coverPre=sp423&userLevel=%s", 
				"http://epg.api.ixraren.com/", 1, UriUtils.Version, UriUtils.Channel, "atv", 1, 
				params[0], params[1], params[2], params[3], params[4], UriUtils.UserLevel);
		// Example: with both flags set, the URL ends with "&vt=21&vip=1".
		if (isVt21){
			uri += "&vt=21";
			
		}
		if (isVip){
			uri += "&vip=1";
		}
		return uri;
	}
	
	public void setIsVt21(boolean isVt21){
		this.isVt21 = isVt21;
	}
	public void setIsVip(boolean isVip){
		this.isVip = isVip;
	}
}
