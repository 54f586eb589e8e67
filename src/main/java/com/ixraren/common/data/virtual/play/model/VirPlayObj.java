/*
 * Model of a play response that also answers the PlayInfo queries. Every ft question goes through
 * getMuObjs, so the lists in the play section decide which quality values exist and which url each
 * maps to. getFtList feeds checkFtExist, getHigherFt and getLowerFt, and getVideoUrl feeds
 * checkIfCanPlay. Several PlayInfo methods return constants instead of stored data.
 * PlayRequest.parseJson fills every field except query.
 */
package com.ixraren.common.data.virtual.play.model;

import com.ixraren.common.data.play.model.PlayInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VirPlayObj implements PlayInfo, Serializable {
    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = -8671;
    private String info;
    private String next;
    private PlaySectionObj play;
    private List<QueryObj> query;
    private boolean result;
    private int step;
    private String weburl;

    public VirPlayObj() {
    }

    public VirPlayObj(boolean result, String info, String next, int step, String weburl, List<QueryObj> query, PlaySectionObj play) {
        this.result = result;
        this.info = info;
        this.next = next;
        this.step = step;
        this.weburl = weburl;
        this.query = query;
        this.play = play;
    }

    // Prefers the m3u list and falls back to m4u when it is empty.
    private List<MuObj> getMuObjs() {
        if (this.play != null) {
            List<MuObj> m3u = this.play.getM3u();
            // For example, an m3u list that is empty and an m4u list with two entries makes the
            // m4u list the one used.
            if (m3u != null && m3u.size() > 0) {
                return m3u;
            }
            List<MuObj> m4u = this.play.getM4u();
            if (m4u != null && m4u.size() > 0) {
                return m4u;
            }
        }
        // Null when play is null or both lists are null or empty, so callers get null or false
        // instead of an empty result.
        return null;
    }

    @Override
    public boolean checkFtExist(int i) {
        List<Integer> ftList = getFtList();
        // A null or empty ft list answers false at once.
        if (ftList == null || ftList.size() <= 0) {
            return false;
        }
        for (Integer ft : ftList) {
            if (i == ft.intValue()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean checkIfCanPlay(int i) {
        String videoUrl = getVideoUrl(i);
        // True only when a url is found and is not the empty string. For example, ft=2 mapped to
        // "" counts as unplayable.
        return (videoUrl == null || "".equals(videoUrl)) ? false : true;
    }

    @Override
    public int getEndTime() {
        // Always 0, like getStrTime, since no timing data is stored.
        return 0;
    }

    @Override
    public String getError() {
        // Returns the parsed "info" text. setError ignores its argument, so this value changes
        // only through setInfo.
        return this.info;
    }

    @Override
    public List<Integer> getFtList() {
        List<MuObj> muObjs = getMuObjs();
        if (muObjs != null) {
            // A new list each call, in source order with duplicates kept, so changing it does not
            // affect the stored MuObj list.
            ArrayList arrayList = new ArrayList();
            for (MuObj muObj : muObjs) {
                arrayList.add(Integer.valueOf(muObj.getFt()));
            }
            return arrayList;
        }
        return null;
    }

    @Override
    public int getHigherFt(int i) {
        // Returns the largest ft, not the next step up. With fts [1,2,3], i=1 gives 3, while i=3
        // or i=5 gives -1 because nothing exceeds i.
        int highest = i;
        List<Integer> ftList = getFtList();
        if (ftList != null && ftList.size() > 0) {
            for (Integer ft : ftList) {
                int value = ft.intValue();
                if (highest < value) {
                    highest = value;
                }
            }
            if (highest != i) {
                return highest;
            }
        }
        return -1;
    }

    public String getInfo() {
        return this.info;
    }

    @Override
    public int getLowerFt(int i) {
        // Returns the smallest ft below i, not the next step down. With fts [1,2,3], i=3 gives 1,
        // and i=1 gives -1.
        int lowest = i;
        List<Integer> ftList = getFtList();
        if (ftList != null && ftList.size() > 0) {
            for (Integer ft : ftList) {
                int value = ft.intValue();
                if (lowest > value) {
                    lowest = value;
                }
            }
            if (lowest != i) {
                return lowest;
            }
        }
        return -1;
    }

    public String getNext() {
        return this.next;
    }

    public PlaySectionObj getPlay() {
        return this.play;
    }

    public List<QueryObj> getQuery() {
        return this.query;
    }

    public boolean getResult() {
        return this.result;
    }

    public int getStep() {
        return this.step;
    }

    @Override
    public long getStrTime() {
        return 0;
    }

    public String getTitle() {
        // Always empty, because the response carries no title.
        return "";
    }

    @Override
    public String getVideoUrl(int i) {
        // Returns the url of the first entry whose ft equals i, so with duplicate fts the later
        // ones are never chosen. Null when no entry matches.
        List<MuObj> muObjs = getMuObjs();
        if (muObjs == null || muObjs.size() <= 0) {
            return null;
        }
        for (MuObj muObj : muObjs) {
            if (muObj.getFt() == i) {
                return muObj.getUrl();
            }
        }
        return null;
    }

    @Override
    public String getVt() {
        // Always null, and isZalneRa2 and isPPVod below return fixed false and true, whatever was
        // parsed.
        return null;
    }

    public String getWeburl() {
        return this.weburl;
    }

    @Override
    public boolean isZalneRa2() {
        return false;
    }

    @Override
    public boolean isPPVod() {
        return true;
    }

    @Override
    public void setError(String error) {
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setPlay(PlaySectionObj play) {
        this.play = play;
    }

    public void setQuery(List<QueryObj> query) {
        this.query = query;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    @Override
    public String toString() {
        // The query list prints as "null" after parsing because parseJson never sets it.
        return "VirPlayObj [result=" + this.result + ", info=" + this.info + ", next=" + this.next + ", step=" + this.step + ", weburl=" + this.weburl + ", query=" + this.query + ", play=" + this.play + "]";
    }
}
