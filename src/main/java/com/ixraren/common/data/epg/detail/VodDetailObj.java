/*
 * Holds the parsed detail of one video and turns it into a playable list. The parser fills it
 * through the setters. The list then comes from the playlinks, or, when there are none, from the
 * first site that has episodes; getCurrentSite and getVideoList both follow this rule.
 * syncVirSiteDetailViaId replaces one site's episodes with a longer list fetched by
 * VirtualSiteParser. It uses infoId and that site's total, so both must be set before it is
 * called.
 */
package com.ixraren.common.data.epg.detail;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VodDetailObj implements Serializable {

	private static final long serialVersionUID = 1L;

	private String vid; //	视频ID
	private int vt;
	private int type;
	private String title;
	private int cataId;		//	栏目ID	
	private String catalog;	//	栏目名称
	private String director;//	导演
	private String act;	   //	主演	
	private String year;// 	年份	
	private String area;// 	地区	
	private String imgurl;
	private String sloturl;
	private int state;
	private int total_state;
	private String note;
	private String mark;
	private int duration;
	private int durationSecond;
	private String content;
	private boolean isVip;// 	是否是VIP视频	
	private int vsValue;
	private String vsTitle;
	private int video_list_count;
	private int video_list_page_count;
	private String infoId;

	/**
	 * Sites of the virtual listing, each with its own episode list; they are used only when
	 * playLinkObjs is null or empty.
	 */
	private List<SiteObj> siteObjs;
	/**
	 * Direct playlinks; when this list is non-empty it takes precedence over siteObjs in
	 * getCurrentSite and getVideoList.
	 */
	private List<PlaylinkObj> playLinkObjs;

	public String getAct() {
		return act;
	}

	public String getArea() {
		return area;
	}

	public int getCataId() {
		return cataId;
	}

	public String getCatalog() {
		return catalog;
	}

	public String getContent() {
		return content;
	}

	/**
	 * @return the first site with episodes, or null when there are playlinks or no such site.
	 */
	public SiteObj getCurrentSite() {
		boolean b;
		SiteObj siteObj;
		// b is true only when there are no playlinks, so a single playlink makes this method
		// return null whatever the sites hold.
		if (playLinkObjs != null && playLinkObjs.size() > 0) {
			b = false;
		} else {
			b = true;
		}
		if (b) {
			if (siteObjs != null && siteObjs.size() > 0) {
				siteObj = siteObjs.get(0);
				List<EpisodeObj> episodes = siteObj.getEpisList();
				if (episodes != null && episodes.size() > 0)
					return siteObj;
				else {
					// The first site has no episodes, so the list is scanned with null entries
					// skipped: for sites A with 0 and B with 3 episodes, B is returned.
					for (SiteObj currSite : siteObjs) {
						if (currSite != null) {
							episodes = currSite.getEpisList();
							if (episodes != null && episodes.size() > 0)
								return currSite;
						}
					}
				}
			}
			return null;
		}
		return null;
	}

	public String getDirector() {
		return director;
	}

	public int getDuration() {
		return duration;
	}

	public int getDurationSecond() {
		return durationSecond;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getInfoId() {
		return infoId;
	}

	public String getMark() {
		return mark;
	}

	public String getNote() {
		return note;
	}

	/**
	 * Never returns null; when the field is unset a new empty list is handed out, and adding to
	 * that list does not change this object.
	 */
	public List<PlaylinkObj> getPlayLinkObjs() {
		return playLinkObjs == null ? new ArrayList<PlaylinkObj>() : playLinkObjs;
	}

	public List<SiteObj> getSiteObjs() {
		return siteObjs;
	}

	public String getSloturl() {
		return sloturl;
	}

	public int getState() {
		return state;
	}

	public String getTitle() {
		return title;
	}

	public int getTotal_state() {
		return total_state;
	}

	public int getType() {
		return type;
	}

	public String getVid() {
		return vid;
	}

	/**
	 * Returns a new list on each call: the playlinks if there are any, else the episodes of the
	 * first site whose list is non-empty, else an empty list; it never returns null.
	 */
	public List<DetailItem> getVideoList() {
		boolean b;
		List<DetailItem> items = new ArrayList<DetailItem>();
		if (playLinkObjs != null && playLinkObjs.size() > 0) {
			b = false;
		} else {
			b = true;
		}
		if (b) {
			if (siteObjs != null) {
				// Only the first site with episodes contributes, so sites A empty, B with 3 and C
				// with 5 episodes yield B's 3 episodes.
				for (SiteObj site : siteObjs) {
					if (site != null) {
						List<EpisodeObj> episodes = site.getEpisList();
						if (episodes != null && episodes.size() > 0) {
							for (EpisodeObj episode : episodes) {
								items.add(episode);
							}
							return items;
						}
					}
				}
			}
		} else {
			// This branch is reached only when playLinkObjs is non-empty, so iterating it cannot
			// hit null.
			for (PlaylinkObj item : playLinkObjs) {
				items.add(item);
			}
			return items;
		}
		return items;
	}

	public int getVideo_list_count() {
		return video_list_count;
	}

	public int getVideo_list_page_count() {
		return video_list_page_count;
	}

	public String getVsTitle() {
		return vsTitle;
	}

	public int getVsValue() {
		return vsValue;
	}

	public int getVt() {
		return vt;
	}

	public String getYear() {
		return year;
	}

	public boolean isVip() {
		return isVip;
	}

	public void setAct(String act) {
		this.act = act;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setCataId(int cataId) {
		this.cataId = cataId;
	}

	public void setCatalog(String catalog) {
		this.catalog = catalog;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDirector(String director) {
		this.director = director;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setDurationSecond(int durationSecond) {
		this.durationSecond = durationSecond;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setPlayLinkObjs(List<PlaylinkObj> playLinkObjs) {
		this.playLinkObjs = playLinkObjs;
	}

	public void setSiteObjs(List<SiteObj> siteObjs) {
		this.siteObjs = siteObjs;
	}

	public void setSloturl(String sloturl) {
		this.sloturl = sloturl;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotal_state(int total_state) {
		this.total_state = total_state;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setVideo_list_count(int video_list_count) {
		this.video_list_count = video_list_count;
	}

	public void setVideo_list_page_count(int video_list_page_count) {
		this.video_list_page_count = video_list_page_count;
	}

	public void setVip(boolean isVip) {
		this.isVip = isVip;
	}

	public void setVsTitle(String vsTitle) {
		this.vsTitle = vsTitle;
	}

	public void setVsValue(int vsValue) {
		this.vsValue = vsValue;
	}

	public void setVt(int vt) {
		this.vt = vt;
	}

	public void setYear(String year) {
		this.year = year;
	}

	/**
	 * Needs siteObjs and infoId to be set. Every site's episode list is cleared first. The site
	 * whose id matches then gets a list loaded with infoId and its total as the two request
	 * arguments. If no site matches, all lists stay null and nothing is loaded.
	 */
	public void syncVirSiteDetailViaId(String siteId) {
		SiteObj site = null;
		for (SiteObj currSite : siteObjs) {
			// All sites are cleared, not just the matching one, so after this call getVideoList
			// can only return the matched site's episodes.
			currSite.setEpisList(null);
			if (siteId.equals(currSite.getSiteId()))
				site = currSite;
		}
		if (site != null) {
			// The total goes in as a string and VirtualSiteParser uses it as the page size, so a
			// total of 40 asks for 40 episodes in one page.
			site.setEpisList((List<EpisodeObj>) new VirtualSiteParser(siteId).load(infoId, String.valueOf(site.getTotal())));
			Log.i("", "alex syncVir-->" + site.getEpisList());
		}
	}

	@Override
	public String toString() {
		// Only the site list is printed; the other fields are left out.
		return "VodDetailObj [siteObjs=" + siteObjs + "]";
	}

}
