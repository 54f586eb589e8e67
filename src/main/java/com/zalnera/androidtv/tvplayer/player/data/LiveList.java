/*
 * Holds one page of live listings: paging counters set by the caller, and a list of LiveVideo
 * entries that grows through addVideoToList. LiveVideo records one live item: what is playing now
 * and next with times as strings, its rating, hot and pv counts, and a free flag. Neither class
 * checks the values it stores, so getters return whatever the setters put in.
 */
package com.zalnera.androidtv.tvplayer.player.data;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveList implements Serializable{

    /**
     * Fixed serialVersionUID values keep saved instances readable while fields change compatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Type codes exposed as public constants; nothing in this class reads them.
     */
    public static final int RADIO_STATION_TYPE = 210712;
    public static final int CITY_TV_TYPE = 156;
    public static final int SATELLITE_TV_TYPE = 164;
    public static final int SPORTS_TV_TYPE = 5;

    /**
     * Paging counters are stored as given; no setter checks that page or countInPage fit within
     * count or page_count.
     */
    private int count;
    private int countInPage;
    private int page;
    private int page_count;
    /**
     * The list is created with the object and never reassigned, so getVideosList never returns
     * null.
     */
    private ArrayList<LiveVideo> videosList = new ArrayList<LiveVideo>();
    
    /**
     * Appends without checking for duplicates or null entries.
     */
    public void addVideoToList(LiveVideo video){
        videosList.add(video);
    }
    public int getCount() {
        return count;
    }
    public int getCountInPage() {
        return countInPage;
    }
    public int getPage() {
        return page;
    }
    public int getPageCount() {
        return page_count;
    }
    /**
     * Returns the internal list itself, so a caller's changes to it change this object.
     */
    public ArrayList<LiveVideo> getVideosList() {
        return videosList;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public void setCountInPage(int countInPage) {
        this.countInPage = countInPage;
    }
    public void setPage(int page) {
        this.page = page;
    }
    /**
     * Stores into page_count, the field that getPageCount reads.
     */
    public void setPageCount(int pageCount) {
        this.page_count = pageCount;
    }
    /**
     * Prints only the four counters and leaves out the videos.
     */
    @Override
    public String toString() {
        return "[(count, "+getCount()+"), (page_count, "+getPageCount()+"), (countInPage, "
        +getCountInPage()+"), (page, "+getPage()+")]";
    }
    
    /**
     * Static nested, so it can be created and serialized without a LiveList instance.
     */
    public static class LiveVideo implements Serializable {
		private static final long serialVersionUID = -4184985575824579043L;
		/**
		 * Entries count as free unless setFreeInfo(false) is called.
		 */
		private boolean isFree = true;// 是否免费，默认免费
        private int bitrate;
        private String content;
        private String endTime;
        private String flag;
        private int hot;
        private String imgurl;
        private float mark;
        private String note;
        private String nowplay;
        private String nowplay_begin_time;
        private String onlinetime;
        private String playlink = "";
        private long pv;
        private String sectionId;
        private String resolution;
        private String sloturl;
        private String title;
        private int type;
        private int vid;
        private String willplay;
        private String willplay_begin_time;
        
        /**
         * Text fields start as empty strings so their getters return "" rather than null. endTime
         * and sectionId are not set here and stay null, and playlink already starts as "".
         */
        public LiveVideo() {
            this.title = "";
            this.imgurl = "";
            this.sloturl = "";
            this.note = "";
            this.resolution = "";
            this.flag = "";
            this.content = "";
            this.onlinetime = "";
            this.nowplay = "";
            this.nowplay_begin_time = "";
            this.willplay = "";
            this.willplay_begin_time = "";
        }
        
        /**
         * Chains to the no-argument constructor first, so the string defaults also apply.
         */
        public LiveVideo(int vid) {
            this();
            this.vid = vid;
        }
        public int getBitrate() {
            return bitrate;
        }
        public String getContent() {
            return content;
        }
        public String getEndTime() {
          return endTime;
        }
        public String getFlag() {
            return flag;
        }

        /**
         * The getter and setter for isFree are named getFreeInfo and setFreeInfo.
         */
        public boolean getFreeInfo() {
            return isFree;
        }
        public int getHot() {
            return hot;
        }
        public String getImgURL() {
            return imgurl;
        }
        public float getMark() {
            return mark;
        }
        public String getNote() {
            return note;
        }
        public String getNowPlayBeginTime() {
            return nowplay_begin_time;
        }
        public String getNowPlayName() {
            return nowplay;
        }
        public String getOnlineTime() {
            return onlinetime;
        }
        public long getPV() {
            return pv;
        }
        public String getResolution() {
            return resolution;
        }
        public String getSectionId() {
            return sectionId;
        }
        public String getSlotURL() {
            return sloturl;
        }
        public String getTitle() {
            return title;
        }
        public int getType() {
            return type;
        }
        public int getVid() {
            return vid;
        }
        public String getWillPlayBeginTime() {
            return willplay_begin_time;
        }
        public String getWillPlayName() {
            return willplay;
        }
        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }
        /**
         * Setters accept null, which replaces the empty-string default.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public void setEndTime(String endTime) {
          this.endTime = endTime;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
        public void setFreeInfo(boolean f) {
            this.isFree = f;
        }
        public void setHot(int hot) {
            this.hot = hot;
        }
        /**
         * setImgUrl and getImgURL differ in case but share the imgurl field.
         */
        public void setImgUrl(String url) {
            this.imgurl = url;
        }
        
        public void setMark(float mark) {
            this.mark = mark;
        }
        public void setNote(String note) {
            this.note = note;
        }
        
        public void setNowPlayBeginTime(String nowplay_begin_time) {
            this.nowplay_begin_time = nowplay_begin_time;
        }
        public void setNowPlayName(String nowplay) {
            this.nowplay = nowplay;
        }
        public void setOnlineTime(String onlinetime) {
            this.onlinetime = onlinetime;
        }
        public void setPV(long pv) {
            this.pv = pv;
        }
        public void setResolution(String resolution) {
            this.resolution = resolution;
        }
        public void setSectionId(String value) {
            this.sectionId = value;
        }
        public void setSlotURL(String url) {
            this.sloturl = url;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setType(int type) {
            this.type = type;
        }
        public void setVid(int vid) {
            this.vid = vid;
        }
        public void setWillPlayBeginTime(String willplay_begin_time) {
            this.willplay_begin_time = willplay_begin_time;
        }
        public void setWillPlayName(String willplay) {
            this.willplay = willplay;
        }
        /**
         * Prints vid, title, the two URLs, content, online time and the now and next fields;
         * bitrate, mark, hot, pv, type, the free flag and the rest are left out.
         */
        @Override
        public String toString() {
            return "[(vid, "+getVid()+"), (title, "+getTitle()+"), (imgurl, "+getImgURL()+
                    "), (sloturl, "+getSlotURL()+"), (content, "+getContent()+"), " +
                    "(onlinetime, "+getOnlineTime()+"), (nowplay, "+getNowPlayName()+
                    "), (nowplay_begintime, "+getNowPlayBeginTime()+"), " +
                    "(willplay, "+getWillPlayName()+"), " +
                    "(willplay_begintime, "+getWillPlayBeginTime()+")]";
        }
    }
}
