/*
 * Holds the "play" section of a play response: default settings, a parse url, and three stream
 * lists, m4u and m3u of MuObj and segm4u of Segm4uObj. build reads one JSON object and hands each
 * array element to the element type's own build. A list stays null when its key is absent and is
 * empty when the array is [], so callers can tell the two apart. VirPlayObj reads m3u and m4u
 * through the getters to resolve ft values into urls.
 */
package com.ixraren.common.data.virtual.play.model;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlaySectionObj implements Serializable {
    private static final long serialVersionUID = 1;
    private int defaultft;
    private String defaulttype;
    /**
     * Null when the key was absent. Elements may themselves be null, one for each JSON null in the
     * array.
     */
    private List<MuObj> m3u;
    private List<MuObj> m4u;
    /**
     * Defaults to false when "mayParse" is absent.
     */
    private boolean mayParse;
    private String parseurl;
    private int playertype;
    /**
     * Elements may be null, one for each JSON null in the array.
     */
    private List<Segm4uObj> segm4u;

    public PlaySectionObj() {
    }

    /**
     * The parameter order (defaulttype, defaultft, playertype, mayParse, parseurl, m4u, m3u,
     * segm4u) differs from the field order, so check positions when calling it. The lists are
     * stored by reference.
     */
    public PlaySectionObj(String defaulttype, int defaultft, int playertype, boolean mayParse, String parseurl, List<MuObj> m4u, List<MuObj> m3u, List<Segm4uObj> segm4u) {
        this.defaulttype = defaulttype;
        this.defaultft = defaultft;
        this.playertype = playertype;
        this.mayParse = mayParse;
        this.parseurl = parseurl;
        this.m4u = m4u;
        this.m3u = m3u;
        this.segm4u = segm4u;
    }

    public static PlaySectionObj build(JsonReader jsonReader) throws IOException {
        MuObj muObj;
        // A null section is consumed and reported as null, matching what PlayRequest.parseJson
        // stores through setPlay.
        if (jsonReader.peek().equals(JsonToken.NULL)) {
            jsonReader.nextNull();
            return null;
        }
        PlaySectionObj playSectionObj = new PlaySectionObj();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if ("defaulttype".equals(nextName)) {
                playSectionObj.setDefaulttype(jsonReader.nextString());
            } else if ("defaultft".equals(nextName)) {
                playSectionObj.setDefaultft(jsonReader.nextInt());
            } else if ("playertype".equals(nextName)) {
                playSectionObj.setPlayertype(jsonReader.nextInt());
            } else if ("mayParse".equals(nextName)) {
                playSectionObj.setMayParse(jsonReader.nextBoolean());
            } else if ("parseurl".equals(nextName)) {
                playSectionObj.setParseurl(jsonReader.nextString());
            } else if ("m4u".equals(nextName)) {
                // The list is attached before it is filled, so once the array is read the object
                // holds all its elements. A JSON null in place of the array makes beginArray
                // throw.
                ArrayList m4uList = new ArrayList();
                playSectionObj.setM4u(m4uList);
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    // Null elements are kept as null entries, so the list size equals the array
                    // length. For example [{"ft":1,"url":"a"}, null] gives two entries, the second
                    // null. MuObj.build would also return null here, and this branch gives the
                    // same result.
                    if (jsonReader.peek().equals(JsonToken.NULL)) {
                        jsonReader.nextNull();
                        muObj = null;
                    } else {
                        muObj = MuObj.build(jsonReader);
                    }
                    m4uList.add(muObj);
                }
                jsonReader.endArray();
            } else if ("m3u".equals(nextName)) {
                // Parsed the same way as m4u: elements keep their order and null entries are
                // preserved.
                ArrayList m3uList = new ArrayList();
                playSectionObj.setM3u(m3uList);
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    if (jsonReader.peek().equals(JsonToken.NULL)) {
                        jsonReader.nextNull();
                        muObj = null;
                    } else {
                        muObj = MuObj.build(jsonReader);
                    }
                    m3uList.add(muObj);
                }
                jsonReader.endArray();
            } else if ("segm4u".equals(nextName)) {
                ArrayList segm4uList = new ArrayList();
                playSectionObj.setSegm4u(segm4uList);
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    // No null check here: Segm4uObj.build itself consumes a JSON null and returns
                    // null, so null entries are kept as they are for m4u and m3u.
                    segm4uList.add(Segm4uObj.build(jsonReader));
                }
                jsonReader.endArray();
            } else {
                // Unknown keys are skipped whole, so a nested value cannot throw off the object
                // loop.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return playSectionObj;
    }

    public int getDefaultft() {
        return this.defaultft;
    }

    public String getDefaulttype() {
        return this.defaulttype;
    }

    public List<MuObj> getM3u() {
        return this.m3u;
    }

    public List<MuObj> getM4u() {
        return this.m4u;
    }

    public boolean getMayParse() {
        return this.mayParse;
    }

    public String getParseurl() {
        return this.parseurl;
    }

    public int getPlayertype() {
        return this.playertype;
    }

    public List<Segm4uObj> getSegm4u() {
        return this.segm4u;
    }

    public void setDefaultft(int defaultft) {
        this.defaultft = defaultft;
    }

    public void setDefaulttype(String defaulttype) {
        this.defaulttype = defaulttype;
    }

    public void setM3u(List<MuObj> m3u) {
        this.m3u = m3u;
    }

    public void setM4u(List<MuObj> m4u) {
        this.m4u = m4u;
    }

    public void setMayParse(boolean mayParse) {
        this.mayParse = mayParse;
    }

    public void setParseurl(String parseurl) {
        this.parseurl = parseurl;
    }

    public void setPlayertype(int playertype) {
        this.playertype = playertype;
    }

    public void setSegm4u(List<Segm4uObj> segm4u) {
        this.segm4u = segm4u;
    }

    @Override
    public String toString() {
        // Lists are rendered with their own toString, so nested MuObj and Segm4uObj values appear
        // in full and null lists print as "null".
        return "PlaySectionObj [defaulttype=" + this.defaulttype + ", defaultft=" + this.defaultft + ", playertype=" + this.playertype + ", mayParse=" + this.mayParse + ", parseurl=" + this.parseurl + ", m4u=" + this.m4u + ", m3u=" + this.m3u + ", segm4u=" + this.segm4u + "]";
    }
}
