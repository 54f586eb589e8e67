/*
 * Parses a video detail response into a VodDetailObj and then completes one site's episode list.
 * newResult creates the object and onEndElement copies each simple element's text into it.
 * onStartElement builds playlinks, sites and episodes from attributes, keeping the current list in
 * fields so nested elements attach to the right parent. execute runs the parse through the base
 * class. For the first site with fewer parsed episodes than its total, it then calls
 * syncVirSiteDetailViaId to fetch the rest.
 */
package com.ixraren.common.data.epg.detail;

import com.ixraren.common.data.XmlDataLoader;
import com.ixraren.common.data.util.Config;
import com.ixraren.common.data.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class VodDetailParser extends XmlDataLoader {

	/**
	 * Object under construction; these fields carry partial state between start and end callbacks,
	 * so one instance should not parse two responses at once.
	 */
	private VodDetailObj detail;
	
	private List<PlaylinkObj> playlinks;
	
	private PlaylinkObj playlink;
	
	private List<SiteObj> sites;
	
	private SiteObj site;
	
	private List<EpisodeObj> episodes;
	
	private EpisodeObj episode;

	/**
	 * args[0] is the video id; the other query values are fixed here or taken from Config.
	 */
	@Override
	protected final String buildUrl(Object... args) {
		return String.format("%sdetail.api?ver=%s&userLevel=%s&platform=%s&vid=%s&auth=%s&virtual=%s", "http://epg.api.example/", "3", Config.sourceType, "atv", args[0], "1", "1");
	}

	@Override
	protected final void onEndElement(String name, String content, Object result) {
		VodDetailObj detail = (VodDetailObj) result;
		if ("vid".equals(name)) {
			detail.setVid(content);
		} else if ("title".equals(name)) {
			detail.setTitle(content);
		} else if ("type".equals(name)) {
			// Numeric elements go through NumberUtil.parseIntOrZero, the same helper used for site
			// totals below.
			detail.setType(NumberUtil.parseIntOrZero(content));
		} else if ("vt".equals(name)) {
			detail.setVt(NumberUtil.parseIntOrZero(content));
        } else if ("cataId".equals(name)) {
        	detail.setCataId(NumberUtil.parseIntOrZero(content));
        } else if ("catalog".equals(name)) {
        	detail.setCatalog(content);
        } else if ("director".equals(name)) {
        	detail.setDirector(content);
        } else if ("act".equals(name)) {
        	detail.setAct(content);
        } else if ("year".equals(name)) {
        	detail.setYear(content);
        } else if ("area".equals(name)) {
        	detail.setArea(content);
        } else if ("imgurl".equals(name)) {
        	detail.setImgurl(content);
        } else if ("sloturl".equals(name)) {
        	detail.setSloturl(content);
        } else if ("state".equals(name)) {
        	detail.setState(NumberUtil.parseIntOrZero(content));
        } else if ("total_state".equals(name)) {
        	detail.setTotal_state(NumberUtil.parseIntOrZero(content));
        } else if ("note".equals(name)) {
        	detail.setNote(content);
        } else if ("mark".equals(name)) {
        	detail.setMark(content);
        } else if ("duration".equals(name)) {
        	detail.setDuration(NumberUtil.parseIntOrZero(content));
        } else if ("durationSecond".equals(name)) {
        	detail.setDurationSecond(NumberUtil.parseIntOrZero(content));
        } else if ("content".equals(name)) {
        	detail.setContent(content);
        } else if ("vip".equals(name)) {
        	// Any non-zero number counts as VIP: "1" gives true and "0" gives false.
        	detail.setVip(NumberUtil.parseIntOrZero(content) != 0);
        } else if ("vsValue".equals(name)) {
        	detail.setVsValue(NumberUtil.parseIntOrZero(content));
        } else if ("vsTitle".equals(name)) {
        	detail.setVsTitle(content);
        } else if ("video_list_count".equals(name)) {
        	detail.setVideo_list_count(NumberUtil.parseIntOrZero(content));
        } else if ("video_list_page_count".equals(name)) {
        	detail.setVideo_list_page_count(NumberUtil.parseIntOrZero(content));
        } else if ("infoId".equals(name)) {
        	detail.setInfoId(content);
        } else if ("playlink2".equals(name)) {
        	// A playlink is added only when its element closes, after onStartElement created it;
        	// the field is then reset, so each object is added once.
        	playlinks.add(playlink);
        	playlink = null;
        } else if ("video_list".equals(name)) {
        	// The list is attached when video_list closes; playlink2 elements must sit inside it,
        	// since video_list's start creates the list they join.
        	detail.setPlayLinkObjs(playlinks);
        } else if ("virtual".equals(name)) {
        	// Sites are attached when virtual closes, mirroring the video_list handling.
        	detail.setSiteObjs(sites);
        }
	}

	@Override
	protected final void onStartElement(String name, Object result, Attributes attrs) {
		if ("video_list".equals(name)) {
			playlinks = new ArrayList<PlaylinkObj>();
		} else if ("playlink2".equals(name)) {
			String title = attrs.getValue("title");
			playlink = new PlaylinkObj();
			playlink.setId(attrs.getValue("id"));
			playlink.setTitle(title);
			playlink.setSloturl(attrs.getValue("sloturl"));
		} else if ("virtual".equals(name)) {
			sites = new ArrayList<SiteObj>();
		} else if ("site".equals(name)) {
			// The site is added and given its episode list before its episodes arrive, so later
			// episode elements append to this site through the episodes field; a virtual start
			// must come first to create sites.
			site = new SiteObj();
			sites.add(site);
			site.setTitle(attrs.getValue("title"));
			site.setSiteId(attrs.getValue("siteid"));
			site.setTotal(NumberUtil.parseIntOrZero(attrs.getValue("total")));
			episodes = new ArrayList<EpisodeObj>();
			site.setEpisList(episodes);
		} else if ("episode".equals(name)) {
			// Episodes carry only attributes, so they are built and added on start, into the list
			// of the most recent site.
			episode = new EpisodeObj();
			episode.setVid(attrs.getValue("vid"));
			episode.setTitle(attrs.getValue("title"));
			episode.setUrl(attrs.getValue("url"));
			episode.setExtId(attrs.getValue("extid"));
			episodes.add(episode);
			episode = null;
		}
	}

	@Override
	protected final Object newResult() {
		// A new object for each parse; onEndElement and execute cast the result to VodDetailObj,
		// so this is the type they require.
		detail = new VodDetailObj();
		return detail;
	}
	
	@Override
	protected final Object execute(Object... args) {
		// When the base execute returns null, it is passed through unchanged.
		VodDetailObj detail = (VodDetailObj) super.execute(args);
		List<SiteObj> siteObjs;
		if (detail != null) {
			siteObjs = detail.getSiteObjs();
			if (siteObjs != null && siteObjs.size() > 0) {
				// load the full episode list for the first site whose list is incomplete
				for (SiteObj site : siteObjs) {
					// Sites with empty lists are skipped even when their total is positive. A
					// total of 40 with 20 parsed episodes triggers a reload, while a total of 20
					// with 20 episodes does not.
					if (site.getEpisList() != null && site.getEpisList().size() > 0) {
						if (site.getTotal() > site.getEpisList().size()) {
							detail.syncVirSiteDetailViaId(site.getSiteId());
							break;	// just *one*
						}
					}
				}
			}
		}
		return detail;
	}

}
