/*
 * Plain serializable holder of four strings (apiurl, method, postdata, parseurl) with accessors
 * and no parsing of its own. It is the element type of VirPlayObj's query list, which
 * PlayRequest.parseJson never fills, so values arrive only through the constructor or setters.
 */
package com.ixraren.common.data.virtual.play.model;

import java.io.Serializable;

public class QueryObj implements Serializable {
    private static final long serialVersionUID = 1;
    private String apiurl;
    private String method;
    private String parseurl;
    private String postdata;

    public QueryObj() {
    }

    /**
     * The argument order apiurl, method, postdata, parseurl differs from the field declaration
     * order, so two swapped strings would still compile.
     */
    public QueryObj(String apiurl, String method, String postdata, String parseurl) {
        this.apiurl = apiurl;
        this.method = method;
        this.postdata = postdata;
        this.parseurl = parseurl;
    }

    public String getApiurl() {
        return this.apiurl;
    }

    public String getMethod() {
        return this.method;
    }

    public String getParseurl() {
        return this.parseurl;
    }

    public String getPostdata() {
        return this.postdata;
    }

    public void setApiurl(String apiurl) {
        this.apiurl = apiurl;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParseurl(String parseurl) {
        this.parseurl = parseurl;
    }

    public void setPostdata(String postdata) {
        this.postdata = postdata;
    }

    @Override
    public String toString() {
        // Uses the constructor's order rather than the field order.
        return "QueryObj [apiurl=" + this.apiurl + ", method=" + this.method + ", postdata=" + this.postdata + ", parseurl=" + this.parseurl + "]";
    }
}
