/*
 * Loads the episode list of one virtual site as an XML feed. Each site element sets curSiteId, and
 * each episode element under a site whose id equals siteId becomes an EpisodeObj, built from its
 * attributes and appended to the result list. The list comes from newResult, and the request URL
 * from buildUrl.
 */
package com.ixraren.common.data.epg.detail;

import com.ixraren.common.data.XmlDataLoader;
import com.ixraren.common.data.utils.UriUtils;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The same list instance is reused across loads, so a list returned earlier is emptied by the next
 * newResult call.
 */
public class VirDetailFactory extends XmlDataLoader<List<EpisodeObj>> {
	private EpisodeObj episodeObj;
	private List<EpisodeObj> episodeObjList;
	private String curSiteId;
	/**
	 * Site whose episodes are kept. Episodes are matched against it, so it must be set before
	 * parsing.
	 */
	private String siteId;
	public VirDetailFactory(String siteId) {
		this.siteId = siteId;
		this.episodeObjList = null;
	}
	public VirDetailFactory() {
	}
	
	public void setSiteId(String siteId){
		this.siteId = siteId;
	}

	@Override
	protected void onStartElement(String localName, List<EpisodeObj> tmpObj,
			Attributes attributes)  {
		if ("site".equals(localName)) {
			curSiteId = attributes.getValue("siteid");
		} else if ("episode".equals(localName)) {
			// Episodes under any other site are skipped. Example: siteId "7" while curSiteId is
			// "3" adds nothing.
			if (!siteId.equals(curSiteId)) {
				return;
			}
			episodeObj = new EpisodeObj();
			episodeObj.setVid(attributes.getValue("vid"));
			episodeObj.setTitle(attributes.getValue("title"));
			episodeObj.setUrl(attributes.getValue("url"));
			episodeObj.setExtId(attributes.getValue("extid"));
			tmpObj.add(episodeObj);
			// Each episode is complete from its attributes alone, so nothing is carried over to
			// onEndElement.
			episodeObj = null;
		}

	}

	@Override
	protected void onEndElement(String localName, String value,
			List<EpisodeObj> tmpObj)  {
		
	}

	/**
	 * The first call allocates the list, and later calls clear and return that same list.
	 */
	@Override
	protected List<EpisodeObj> newResult() {
		if (null == episodeObjList) {
			episodeObjList = new ArrayList<EpisodeObj>();
		}else{
			episodeObjList.clear();
		}
		return episodeObjList;
	}

	@Override
	protected String buildUrl(Object... params) {
		// params[0] is sent as infoid and params[1] as pagesize. The page is fixed at 1, and the
		// site id comes from the field, not from params.
		String uri = String.format(
				"%sgetvchannel?infoid=%s&pagesize=%s&nowpage=%s&platform=%s&siteid=%s&userLevel=%s", "http://epg.api.ixraren.com/",
				params[0], params[1], 1, "atv", siteId, UriUtils.UserLevel);
		return uri;
	}

}
