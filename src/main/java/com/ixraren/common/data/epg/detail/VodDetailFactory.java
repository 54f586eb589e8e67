/*
 * Parses the XML detail of one video into a VodDetailObj. Scalar child elements are stored when
 * they close, and each one maps to a setter. Playlinks and virtual sites with their episodes are
 * built from attributes when they open. The working lists are shared fields, so the XML order
 * matters: video_list before each playlink2, virtual before each site, and a site before its
 * episodes. After parsing, execute asks the object to sync the first virtual site whose episode
 * list is incomplete.
 */
package com.ixraren.common.data.epg.detail;

import com.ixraren.common.data.XmlDataLoader;
import com.ixraren.common.data.utils.CommonUtils;
import com.ixraren.common.data.utils.UriUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class VodDetailFactory extends XmlDataLoader<VodDetailObj> {
	private VodDetailObj videoInfo;
	/**
	 * Created at video_list and handed to the result when video_list closes.
	 */
	private List<PlaylinkObj> playlinkObjList;
	/**
	 * Created at virtual and attached to the result when virtual closes.
	 */
	private List<SiteObj> siteObjList;
	private PlaylinkObj playLinkObj;
	private SiteObj siteObj;
	private EpisodeObj episodeObj;
	/**
	 * Points at the list of the most recent site, so each episode is added to the site above it.
	 */
	private List<EpisodeObj> episodeObjList;

	@Override
	protected void onStartElement(String localName, VodDetailObj tmpObj,
			Attributes attributes)  {
		if ("video_list".equals(localName)) {
			playlinkObjList = new ArrayList<PlaylinkObj>();
		} else if ("playlink2".equals(localName)) {
			String title = attributes.getValue("title");// title="第1集
			playLinkObj = new PlaylinkObj();
			playLinkObj.setId(attributes.getValue("id"));
			playLinkObj.setTitle(title);
			playLinkObj.setSloturl(attributes.getValue("sloturl"));
		} else if ("virtual".equals(localName)) {
			siteObjList = new ArrayList<SiteObj>();
		} else if ("site".equals(localName)) {
			siteObj = new SiteObj();
			siteObjList.add(siteObj);
			siteObj.setTitle(attributes.getValue("title"));
			siteObj.setSiteId(attributes.getValue("siteid"));
			siteObj.setTotal(CommonUtils.parseInt(attributes.getValue("total")));
			// Each site gets its own fresh episode list, and that list is the object later filled
			// by episode elements.
			episodeObjList = new ArrayList<EpisodeObj>();
			siteObj.setEpisList(episodeObjList);

		} else if ("episode".equals(localName)) {
			episodeObj = new EpisodeObj();
			episodeObj.setVid(attributes.getValue("vid"));
			episodeObj.setTitle(attributes.getValue("title"));
			episodeObj.setUrl(attributes.getValue("url"));
			episodeObj.setExtId(attributes.getValue("extid"));
			episodeObjList.add(episodeObj);
			episodeObj = null;
		}

	}

	@Override
	protected void onEndElement(String localName, String value,
			VodDetailObj videoObj)  {
		if ("vid".equals(localName)) { // vid
			videoObj.setVid(value);
		} else if ("title".equals(localName)) { // 标题
			videoObj.setTitle(value);
		} else if ("type".equals(localName)) { // 类型
			videoObj.setType(CommonUtils.parseInt(value));
		} else if ("vt".equals(localName)) { // 库
			videoObj.setVt(CommonUtils.parseInt(value));
		} else if ("cataId".equals(localName)) { // 类目cataId
			videoObj.setCataId(CommonUtils.parseInt(value));
		} else if ("catalog".equals(localName)) { // 频道
			videoObj.setCatalog(value);
		} else if ("director".equals(localName)) { // 导演
			videoObj.setDirector(value);
		} else if ("act".equals(localName)) { // 演员
			videoObj.setAct(value);
		} else if ("year".equals(localName)) { // 年份
			videoObj.setYear(value);
		} else if ("area".equals(localName)) { // 地区
			videoObj.setArea(value);
		} else if ("imgurl".equals(localName)) {
			// imgurl
			videoObj.setImgurl(value);
		} else if ("sloturl".equals(localName)) {
			videoObj.setSloturl(value);
		} else if ("state".equals(localName)) { // 当前集数
			videoObj.setState(CommonUtils.parseInt(value));
		} else if ("total_state".equals(localName)) { // 总集数
			videoObj.setTotal_state(CommonUtils.parseInt(value));
		} else if ("note".equals(localName)) { // 更新到
			videoObj.setNote(value);
		} else if ("mark".equals(localName)) { // 评分
			videoObj.setMark(value);
		} else if ("duration".equals(localName)) { // 时长
			videoObj.setDuration(CommonUtils.parseInt(value));
		} else if ("durationSecond".equals(localName)) { // 秒
			videoObj.setDurationSecond(CommonUtils.parseInt(value));
		} else if ("content".equals(localName)) { // 简介
			videoObj.setContent(value);
		} else if ("vip".equals(localName)) { // 是否是会员
			// Any nonzero parsed value counts as VIP. For example, 1 and 2 both give true.
			videoObj.setVip(CommonUtils.parseInt(value) != 0 ? true : false);
		} else if ("vsValue".equals(localName)) { // 标签
			videoObj.setVsValue(CommonUtils.parseInt(value));
		} else if ("vsTitle".equals(localName)) { // 角标
			videoObj.setVsTitle(value);
		} else if ("video_list_count".equals(localName)) { // 总集数
			videoObj.setVideo_list_count(CommonUtils.parseInt(value));
		} else if ("video_list_page_count".equals(localName)) { // 总页数
			videoObj.setVideo_list_page_count(CommonUtils.parseInt(value));
		} else if ("infoId".equals(localName)) { // 用于获得多满频道的播放地址时获取更多集数的必须参数
			videoObj.setInfoId(value);
		} else if ("playlink2".equals(localName)) {
			playlinkObjList.add(playLinkObj);
			playLinkObj = null;
		} else if ("video_list".equals(localName)) {
			videoObj.setPlayLinkObjs(playlinkObjList);
		} else if ("virtual".equals(localName)) {
			videoObj.setSiteObjs(siteObjList);
		}

	}

	@Override
	protected VodDetailObj newResult() {
		// The new result is also kept in videoInfo.
		videoInfo = new VodDetailObj();
		return videoInfo;
	}

	@Override
	protected String buildUrl(Object... params) {
		// Only params[0], the vid, is variable. Version 3, auth=1 and virtual=1 are fixed.
		String uri = String.format("%sdetail.api?ver=%s&userLevel=%s&platform=%s&vid=%s&auth=%s&virtual=%s",
				"http://epg.api.ixraren.com/", 3, UriUtils.UserLevel, "atv", params[0], 1,1);
		return uri;
	}
	
	@Override
	protected VodDetailObj execute(Object... objects) {
		// Post-processing runs only on a non-null parsed result.
		VodDetailObj videoObj = super.execute(objects);
		// sync the first virtual site whose episode list is incomplete
		if (videoObj != null){
			List<SiteObj> siteObjs = videoObj.getSiteObjs();
			if (siteObjs != null && siteObjs.size() > 0){
				Iterator<SiteObj> iterator = siteObjs.iterator();
				SiteObj siteObj;
				while (iterator.hasNext()) {
					siteObj = iterator.next();
					// Sites with no episodes, or with at least total episodes, are skipped.
					// Example: total 40 with 20 parsed episodes is synced, while total 20 with 20
					// episodes is skipped.
					if (siteObj.getEpisList() == null) {
						continue;
					} else if (siteObj.getEpisList().size() <= 0) {
						continue;
					} else if (siteObj.getTotal() <= siteObj.getEpisList().size()) {
						continue;
					}
					// Only the first qualifying site is synced, and the break stops the loop
					// there.
					videoObj.syncVirSiteDetailViaId(siteObj.getSiteId());
					break;
				}
			}
		}
		return videoObj;
	}

}
