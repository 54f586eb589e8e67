/*
 * Runs a Volley request whose response body is decoded as text and parsed by fastjson into an
 * instance of the class given to the constructor. That instance is then passed to the success
 * listener. The constructor stores the class, the listener and an optional string body, then adds
 * a JSON Content-Type header and sets a retry policy. Volley reads the headers and body through
 * getHeaders and getBody, builds the result in parseNetworkResponse, and hands a successful result
 * to deliverResponse. A parsing failure becomes a ParseError for the error listener.
 */
package com.mivaro.tvshopping.http.toolbox;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.mivaro.tvshopping.utils.TVShoppingConstants;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class FastJsonRequest<T> extends Request<T> {

    final String TAG ="FastJsonRequest";
	private Class<T> mClass;

    private Response.Listener<T> mListener;

    private HashMap<String, String> headers = new HashMap<String, String>();

    private String mRequestBody;

    public FastJsonRequest(int method, String url, Class<T> clazz,
            String requestBody, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mClass = clazz;
        mListener = listener;

        mRequestBody = requestBody;

        init(url);
    }

    private void init(String url) {
        addHeaderContentType();
        // The first timeout is 30000 ms, with one retry and a backoff multiplier of 1. Volley adds
        // timeout times multiplier before retrying, so the retry waits 60000 ms.
        setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }

    /**
     * The first value for a key wins. The constructor has already added Content-Type, so a later
     * call with that key leaves the header unchanged.
     */
    public void addHeader(String key, String value) {
        if (!headers.containsKey(key)) {
            headers.put(key, value);
        }
    }

    public void addHeaderContentType() {
        addHeader("Content-Type", TVShoppingConstants.PROTOCOL_CONTENT_TYPE_JSON);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return super.getParams();
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
    	 Response<T> retVal;
        try {
        	// The charset comes from the response headers and falls back to UTF-8 when none is
        	// given.
        	String jsonAsUTF8 = new String(
                  response.data,HttpHeaderParser.parseCharset(response.headers, "utf-8"));
			System.out.println("........jsonString:   " + jsonAsUTF8);

          T obj =JSON.parseObject(jsonAsUTF8,mClass);
          retVal =  Response.success(obj,
                  HttpHeaderParser.parseCacheHeaders(response));
              } catch (UnsupportedEncodingException e) {
                  retVal = Response.error(new ParseError(e));
              } catch (Exception je) {
                  retVal = Response.error(new ParseError(je));
              }
        return retVal;
      }

	@Override
	public String getBodyContentType() {
		return "Content-Type";
	}

    /**
     * Returns the request body encoded as UTF-8, or null when no body is set.
     */
    @Override
    public byte[] getBody() {
        try {
            return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            Log.e(TAG, String.format("Unsupported Encoding while trying to get the bytes of %s using %s",
                    mRequestBody, "utf-8"));

            // Returning null after the log sends the request with no body.
            return null;
        }
    }
}
