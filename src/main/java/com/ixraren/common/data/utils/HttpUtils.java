package com.ixraren.common.data.utils;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Small HTTP GET and POST helpers: the parameters go as a form, the reply body comes back as text,
 * or null when the request fails or the status is not 200.
 */
public final class HttpUtils {
	private static final int TIMEOUT = 15000;

	public static String httpGet(String url, Bundle params) {
		return httpGet(url, params, TIMEOUT);
	}

	public static String httpGet(String url, Bundle params, int timeout) {
		String query = encode(params);
		return request(query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query, null, timeout);
	}

	public static String httpGets(String url, Bundle params) {
		return httpGet(url, params);
	}

	public static String httpPost(String url, Bundle params) {
		return request(url, encode(params), TIMEOUT);
	}

	private static String encode(Bundle params) {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (String key : params.keySet()) {
				Object value = params.get(key);
				try {
					sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8")).append('=')
							.append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
				} catch (IOException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return sb.toString();
	}

	private static String request(String url, String form, int timeout) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			if (form != null) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (IOException e) {
			LogUtils.e("HttpUtils", e.toString());
			return null;
		} finally {
			if (connection != null) connection.disconnect();
		}
	}
}
