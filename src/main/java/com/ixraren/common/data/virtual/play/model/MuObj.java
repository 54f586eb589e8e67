/*
 * A single stream choice: an integer ft paired with a url, serializable and filled from one JSON
 * object by build. In this package PlaySectionObj.build calls it for each element of its m3u and
 * m4u arrays, and VirPlayObj matches ft values to pick a url.
 */
package com.ixraren.common.data.virtual.play.model;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Serializable;

public class MuObj implements Serializable {
    private static final long serialVersionUID = 1;
    private int ft;
    private String url;

    public MuObj() {
    }

    public MuObj(int ft, String url) {
        this.ft = ft;
        this.url = url;
    }

    public static MuObj build(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed before returning null, so the caller's reader stays aligned on
        // the next array element or key.
        if (jsonReader.peek().equals(JsonToken.NULL)) {
            jsonReader.nextNull();
            return null;
        }
        MuObj muObj = new MuObj();
        jsonReader.beginObject();
        // Unknown keys are skipped. A missing "ft" leaves 0 and a missing "url" leaves null, so
        // {"url":"a"} yields ft=0, url="a".
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if ("ft".equals(nextName)) {
                muObj.setFt(jsonReader.nextInt());
            } else if ("url".equals(nextName)) {
                muObj.setUrl(jsonReader.nextString());
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return muObj;
    }

    public int getFt() {
        return this.ft;
    }

    public String getUrl() {
        return this.url;
    }

    public void setFt(int ft) {
        this.ft = ft;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "MuObj [ft=" + this.ft + ", url=" + this.url + "]";
    }
}
