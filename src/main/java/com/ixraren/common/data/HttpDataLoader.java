/*
 * Fetches a URL built by a subclass and turns the response body into a T through the subclass's
 * parseStream. load is the public entry and hands its arguments to execute. execute calls
 * buildUrl, then sends a form POST when getPostParams returns a list, or a plain GET when it
 * returns null. Only a 200 response reaches parseStream; any other status gives null, and so do a
 * malformed URL or an IOException, which are also logged.
 */
package com.ixraren.common.data;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public abstract class HttpDataLoader<T> {
	
	private HttpURLConnection connection;
	private HttpPost postRequest;
	
	/**
	 * The default of null selects the GET branch; a subclass returns name/value pairs to switch to
	 * a UTF-8 form-encoded POST.
	 */
	protected ArrayList<NameValuePair> getPostParams() {
		return null;
	}
	
	protected abstract String buildUrl(Object... args);
	protected abstract T parseStream(InputStream is) throws IOException;
	
	/**
	 * Both branches use 15000 ms connect and read timeouts. Exceptions other than
	 * MalformedURLException and IOException, including runtime ones from parseStream, are not
	 * caught here.
	 */
	protected T execute(Object... args) {
		T result = null;
        try {
        	String urlStr=buildUrl(args);		
			Log.i("httpfactorybase",urlStr);
			
			if(getPostParams()!=null){
			HttpParams httpParameters = new BasicHttpParams();
		    HttpConnectionParams.setConnectionTimeout(httpParameters, 15000);
		    HttpConnectionParams.setSoTimeout(httpParameters, 15000);
		    HttpClient httpClient = new DefaultHttpClient(httpParameters);
		    postRequest =  new HttpPost(urlStr);
		    UrlEncodedFormEntity entity = new UrlEncodedFormEntity(getPostParams(),HTTP.UTF_8);
		    postRequest.setEntity(entity);
		    HttpResponse response = httpClient.execute(postRequest);
		    if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
		    	// The whole POST body is read into a string first, so parseStream sees an
		    	// in-memory byte stream rather than the network stream.
		    	String str = EntityUtils.toString(response.getEntity(),HTTP.UTF_8);
		    	ByteArrayInputStream is = new ByteArrayInputStream(str.getBytes());
		    	try {
		    		result = parseStream(is);
		    	} finally {
		    		is.close();
		    	}
		    }
			}else{
	        URL url = new URL(urlStr);
	        
			connection = (HttpURLConnection) url.openConnection();
			connection.setReadTimeout(15000);
			connection.setConnectTimeout(15000);
			connection.connect();
			
			int statusCode = connection.getResponseCode();
			if (statusCode == 200) {
				// The stream is closed in finally even when parseStream throws, so subclasses need
				// not close it.
				InputStream is = connection.getInputStream();
				try {
					result = parseStream(is);
				} finally {
					is.close();
				}
			}
			}
		} catch (MalformedURLException e) {
			Log.e("httpfactorybase", e.toString());
		} catch (IOException e) {
			Log.e("httpfactorybase", e.toString());
		}
		return result;
	}
	
	public final T load(Object...args) {
		return execute(args);
	}
}
