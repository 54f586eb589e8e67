package com.ixraren.common.data.virtual.play.model;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Serializable;

/**
 * Describes one entry in a Segm4uObj url list: a segment number, a duration, a file size and a
 * url, built from one JSON object and serializable. Every field has a setter, and absent keys keep
 * Java defaults, 0 for the numbers and null for url.
 */
public class UrlsObj implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Kept as long and read with nextLong, so values past the int range still fit.
     */
    private long duration;
    /**
     * Also long, read with nextLong, so sizes above 2147483647 parse without overflow.
     */
    private long filesize;
    /**
     * An int, so a "segno" value outside the int range or with a fraction makes nextInt throw.
     */
    private int segno;
    private String url;

    public UrlsObj() {
    }

    /**
     * The parameter order (segno, duration, filesize, url) differs from the field order. Duration
     * and filesize are both long, so swapping them still compiles.
     */
    public UrlsObj(int segno, long duration, long filesize, String url) {
        this.segno = segno;
        this.duration = duration;
        this.filesize = filesize;
        this.url = url;
    }

    public static UrlsObj build(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and gives null, which the urls loop in Segm4uObj also handles
        // itself.
        if (jsonReader.peek().equals(JsonToken.NULL)) {
            jsonReader.nextNull();
            return null;
        }
        UrlsObj urlsObj = new UrlsObj();
        jsonReader.beginObject();
        // For example {"segno":2,"url":"u"} gives segno=2, url="u", and duration and filesize stay
        // 0.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if ("segno".equals(nextName)) {
                urlsObj.setSegno(jsonReader.nextInt());
            } else if ("duration".equals(nextName)) {
                urlsObj.setDuration(jsonReader.nextLong());
            } else if ("filesize".equals(nextName)) {
                urlsObj.setFilesize(jsonReader.nextLong());
            } else if ("url".equals(nextName)) {
                urlsObj.setUrl(jsonReader.nextString());
            } else {
                // Unknown keys are skipped whole, so added server fields do not break parsing.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return urlsObj;
    }

    public long getDuration() {
        return this.duration;
    }

    public long getFilesize() {
        return this.filesize;
    }

    public int getSegno() {
        return this.segno;
    }

    public String getUrl() {
        return this.url;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public void setSegno(int segno) {
        this.segno = segno;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "UrlsObj [segno=" + this.segno + ", duration=" + this.duration + ", filesize=" + this.filesize + ", url=" + this.url + "]";
    }
}
