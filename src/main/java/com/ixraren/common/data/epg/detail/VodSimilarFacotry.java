/*
 * Parses a recommendation feed into a VodSimilarListObj. Each item opens a new VodChannelInfo,
 * which receives id, title and cover picture as child elements close. The item is appended on its
 * end tag, and the whole list is attached when items closes.
 */
package com.ixraren.common.data.epg.detail;

import com.ixraren.common.data.XmlDataLoader;
import com.ixraren.common.data.epg.list.VodChannelInfo;
import com.ixraren.common.data.utils.CommonUtils;
import com.ixraren.common.data.utils.UriUtils;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class VodSimilarFacotry extends XmlDataLoader<VodSimilarListObj> {

	private ArrayList<VodChannelInfo> list ;
	private VodChannelInfo vInfo ;
	
	@Override
	protected void onStartElement(String localName, VodSimilarListObj tmpObj,
			Attributes attributes)  {
		if("items".equals(localName)) {
			list = new ArrayList<VodChannelInfo>() ;
		}else if("item".equals(localName)) {
			vInfo = new VodChannelInfo() ;
		}
	}

	@Override
	protected void onEndElement(String localName, String value,
			VodSimilarListObj tmpObj)  {
		if("id".equals(localName)) {
			vInfo.vid = CommonUtils.parseInt(value) ;
		}else if("title".equals(localName)) {
			vInfo.title = value ;
		}else if("coverPic".equals(localName)) {
			// The cover value is a relative path, so it is prefixed with a fixed image host.
			vInfo.imgurl = "http://img24.zalnera.cn/" + value ;
		}else if("item".equals(localName)) {
			list.add(vInfo) ;
		}else if("items".equals(localName)) {
			// Until items closes, the result's list stays null.
			tmpObj.setList(list) ;
		}
	}

	@Override
	protected VodSimilarListObj newResult() {
		return new VodSimilarListObj();
	}
	
	@Override
	protected String buildUrl(Object... params) {
		// params[0] is the video id. The request asks for four results with virtual channels
		// shown.
		return String.format("http://recommend.ixraren.com/api/1.0/recommend?"
				+ "video=%s&canal=%s&appver=%s&num=4&src=34&"
				+ "caller=detail_page&includePay=0&contype=0&coolUser=0&showVirtualChannel=%s&userLevel=%s", 
				params[0], UriUtils.Channel, UriUtils.Version, 1, UriUtils.UserLevel);
	}
}
