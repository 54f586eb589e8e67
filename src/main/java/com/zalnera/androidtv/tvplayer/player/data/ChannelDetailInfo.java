/*
 * Wraps the VodDetailObj parsed from a detail XML string and exposes its fields; most getters
 * answer null, -1, 0 or "" when vodDetailObj is null. Site lookups search the site list either for
 * the first site that has episodes or for a given site id. Episode URLs are then matched by video
 * id within that site. Two static helpers search a PlayObj's lists by ft value.
 */
package com.zalnera.androidtv.tvplayer.player.data;

import com.ixraren.common.data.epg.detail.DetailItem;
import com.ixraren.common.data.epg.detail.EpisodeObj;
import com.ixraren.common.data.epg.detail.SiteObj;
import com.ixraren.common.data.epg.detail.VodDetailObj;
import com.ixraren.common.data.epg.detail.VodDetailParser;
import com.ixraren.common.data.play.model.ChannelObj;
import com.ixraren.common.data.play.model.DtObj;
import com.ixraren.common.data.play.model.File;
import com.ixraren.common.data.play.model.FileItem;
import com.ixraren.common.data.play.model.PlayInfo;
import com.ixraren.common.data.play.model.PlayObj;

import java.util.List;
import java.io.Serializable;

public class ChannelDetailInfo implements Serializable,Cloneable{

	private static final long serialVersionUID = 1L;
    private VodDetailObj vodDetailObj = null;
    
	public ChannelDetailInfo(String detailXml) {
		super();
		
		VodDetailParser vodDetailParser = new VodDetailParser();
		// Every getter reads this one parsed object; nothing is parsed again later.
		vodDetailObj = (VodDetailObj) vodDetailParser.load(detailXml);
	}

	/**
	 * Returns the bwt of the first DtObj whose ft equals defaultFt. It returns "" when mPlayInfo
	 * is not a PlayObj (null included), has no list, or has no match.
	 */
	public static String getDT_bwt(int defaultFt,PlayInfo mPlayInfo) {
		if (mPlayInfo instanceof PlayObj) {
			List<DtObj> dtObjList = ((PlayObj) mPlayInfo).getDtObjs();
			if (dtObjList != null) {
				for (DtObj dtObj : dtObjList) {
					if (defaultFt == dtObj.getFt()) {
						return dtObj.getBwt();
					}
				}
			}
		}
		return "";
	}
	
	/**
	 * Walks from the PlayObj to its channel, file and item list, and returns the first FileItem
	 * with the given ft; any null step or a missing match gives null.
	 */
	public static FileItem getFileItemByFt(int ft, PlayInfo mPlayInfo){
		if (mPlayInfo instanceof PlayObj) {
			ChannelObj channelObj = ((PlayObj)mPlayInfo).getChannelObj();
			if (channelObj != null) {
				File mFile = channelObj.getFile();
				if (mFile != null) {
					List<FileItem> itemList = mFile.getItemList();
					if (itemList != null) {
						for (FileItem fileItem : itemList) {
							if (ft == fileItem.getFt()) {
								return fileItem;
							}
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * When isCurSite is true, the id is ignored and the first site with a non-empty episode list
	 * wins. Otherwise the first site whose id equals id is returned, and a null id matches none.
	 */
	private SiteObj getSiteObjViaId(boolean isCurSite, String id) {
		 List<SiteObj> siteList = getSiteObjs();
	     if(siteList != null && siteList.size() > 0 ){
	    	 for(SiteObj site : siteList){
	    		 if(isCurSite){
	    			 //取出节目数量大于0的站点作为有效站点
	    			 if(site.getEpisList() != null && site.getEpisList().size() > 0){
	    				 return site;
	    			 }
	    		 }else{
		    		 if(id != null && id.equals(site.getSiteId())){
		    			 return site;
		    		 }
	    		 }
	    	 }
	     }
		return null;
	}
	public String getCataId(){
        return vodDetailObj != null ? String.valueOf(vodDetailObj.getCataId()) : null;
	}
	
	public String getCurSiteId() {
		// The empty id is ignored in this mode; "" is returned when no site has episodes.
		SiteObj siteObj = getSiteObjViaId(true, "");
		return null != siteObj ? siteObj.getSiteId() : "";
	}
	public String getImgurl() {
        return vodDetailObj != null ? vodDetailObj.getImgurl() : null;
	}
	public List<SiteObj> getSiteObjs() {
        return vodDetailObj != null ? vodDetailObj.getSiteObjs() : null;
	}

	public String getSloturl(){
        return vodDetailObj != null ? vodDetailObj.getSloturl() : null;
	}

	public String getTitle() {
        return vodDetailObj != null ? vodDetailObj.getTitle() : null;
	}
	public String getType() {
        return vodDetailObj != null ? String.valueOf(vodDetailObj.getType()) : null;
	}

	public long getVid(){
        return vodDetailObj != null ? Long.valueOf(vodDetailObj.getVid()) : -1;
	}
	public String getVidAtIndex(int index) {
        VodDetailObj vodDetail = this.vodDetailObj;
        List<DetailItem> list = vodDetail.getVideoList();
        // An index at or past the end gives null rather than an exception.
        return  list.size() > index ? list.get(index).getId() : null;
	}

	public List<DetailItem> getVideoList(){
        return vodDetailObj != null ? vodDetailObj.getVideoList() : null;
	}

	/**
	 * Linear search that returns the title of the first video with a matching id, or null if none
	 * matches.
	 */
	public String getVideoTitleViaId(String id) {
        String title = null;
        List<DetailItem> videoList = getVideoList();
        for (DetailItem video : videoList) {
            if(id.equals(video.getId())){
            	title = video.getTitle();
            	break;
            }
        }
		return title;
	}

	public int getVideo_list_count() {
        List<DetailItem> videoList = getVideoList();
		return videoList != null ? videoList.size():0;
	}

	public String getVirEpisodeUrlViaId(String siteId, String id) {
		String virtualUrl = null;
		// "" is returned only when both ids are null; otherwise null means the site or the episode
		// was not found.
		if(null != siteId || null != id){
			SiteObj site = getSiteObjViaId(false, siteId);
			if(site != null){
				List<EpisodeObj> episodeList = site.getEpisList();
				if(episodeList != null && episodeList.size() > 0){
					for (EpisodeObj episode : episodeList) {
						if(id.equals(episode.getVid())){
							virtualUrl = episode.getUrl();
							break;
						}
					}
				}
			}
		}else{
            virtualUrl = "";
        }
		return virtualUrl;
	}

	public String getVsTitle() {
        return vodDetailObj != null ? String.valueOf (vodDetailObj.getVsValue()) : null;
	}

	public String getVt() {
        return vodDetailObj != null ? String.valueOf(vodDetailObj.getVt()) : null;
	}

	/**
	 * Takes the flag from the first video only; it is false when there is no detail or no videos.
	 */
	public boolean isVirturl() {
		boolean isVirtual = false;
        if (vodDetailObj != null &&
                vodDetailObj.getVideoList().size() > 0){
            isVirtual = vodDetailObj.getVideoList().get(0).isVirtual();
        }
        return isVirtual;
	}
	public void syncVirSiteDetailViaId(String curSiteId) {
        vodDetailObj.syncVirSiteDetailViaId(curSiteId);
	}
	@Override
	public String toString() {
		return "ChannelDetailInfo [vodDetailObj=" + vodDetailObj + "]";
	}
}
