/*
 * Pairs an integer ft with an ordered list of UrlsObj entries and builds itself from one JSON
 * object. PlaySectionObj.build calls build for each element of its segm4u array, and build in turn
 * calls UrlsObj.build for each entry of "urls". The result is serializable along with its nested
 * entries.
 */
package com.ixraren.common.data.virtual.play.model;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Segm4uObj implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Defaults to 0 when the "ft" key is absent.
     */
    private int ft;
    /**
     * Null when "urls" is absent, empty for [], and may contain null elements.
     */
    private List<UrlsObj> urls;

    public Segm4uObj() {
    }

    public Segm4uObj(int ft, List<UrlsObj> urls) {
        this.ft = ft;
        this.urls = urls;
    }

    public static Segm4uObj build(JsonReader jsonReader) throws IOException {
        UrlsObj urlsObj;
        // Consuming the null keeps the enclosing segm4u array loop positioned on the next element.
        if (jsonReader.peek().equals(JsonToken.NULL)) {
            jsonReader.nextNull();
            return null;
        }
        Segm4uObj segm4uObj = new Segm4uObj();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if ("ft".equals(nextName)) {
                segm4uObj.setFt(jsonReader.nextInt());
            } else if ("urls".equals(nextName)) {
                // Attached before filling, so the parsed object always holds the complete list. A
                // JSON null instead of an array makes beginArray throw.
                ArrayList arrayList = new ArrayList();
                segm4uObj.setUrls(arrayList);
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    // JSON nulls become null list entries, so [null, {"segno":1}] gives two
                    // entries with the first null. Index positions match the JSON array.
                    if (jsonReader.peek().equals(JsonToken.NULL)) {
                        jsonReader.nextNull();
                        urlsObj = null;
                    } else {
                        urlsObj = UrlsObj.build(jsonReader);
                    }
                    arrayList.add(urlsObj);
                }
                jsonReader.endArray();
            } else {
                // Unrecognised keys are skipped whole.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return segm4uObj;
    }

    public int getFt() {
        return this.ft;
    }

    public List<UrlsObj> getUrls() {
        return this.urls;
    }

    public void setFt(int ft) {
        this.ft = ft;
    }

    public void setUrls(List<UrlsObj> urls) {
        this.urls = urls;
    }

    @Override
    public String toString() {
        return "Segm4uObj [ft=" + this.ft + ", urls=" + this.urls + "]";
    }
}
