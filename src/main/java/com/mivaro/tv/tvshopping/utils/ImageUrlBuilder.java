/*
 * Builds the URL of a product's 400x400 image from its product id, choosing the host prefix from
 * the configured environment. An environment matching none of the four cases leaves the prefix
 * empty, so the result is only the file name.
 */
package com.mivaro.tv.tvshopping.utils;

import android.text.TextUtils;

import com.mivaro.tv.tvshopping.Configure;
import com.mivaro.tv.tvshopping.Configure.ENVI;

public final class ImageUrlBuilder {

	public static String buildImageUrl(String pid) {
		// A null or empty id returns an empty string, which loadImage also treats as no url.
		if (TextUtils.isEmpty(pid)) {
			return "";
		}

		StringBuffer sb = new StringBuffer();
		String prefix = "";
		if (Configure.environment == ENVI.PRD) {
			prefix = "http://image.shop.example/b2c/catentries/";
		} else if (Configure.environment == ENVI.SIT) {
			prefix = "http://image.shop.example/b2c/catentries/";
		} else if (Configure.environment == ENVI.PRE) {
			prefix = "http://preimage.shop.example/b2c/catentries/";
		} else if (Configure.environment == ENVI.LOCAL) {
			prefix = "http://10.24.8.93/b2c/catentries/";
		}
		sb.append(prefix);
		// Ids shorter than 14 characters get nine leading zeros: "12345" becomes
		// "00000000012345_1_400x400.jpg". Ids of 14 or more characters are used as they are, after
		// trimming.
		if (pid.length()<14) {
			sb.append(("000000000" + pid).trim()).append("_1_400x400.jpg");
		}else {
			sb.append(pid.trim()).append("_1_400x400.jpg");
		}
		return sb.toString();
	}
}
