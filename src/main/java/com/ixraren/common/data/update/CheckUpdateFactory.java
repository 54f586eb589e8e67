/*
 * Builds the URL for the update check and parses its JSON reply into a VersionInfo through
 * VersionInfo.build.
 */
package com.ixraren.common.data.update;

import android.util.JsonReader;

import com.ixraren.common.data.JsonDataLoader;
import com.ixraren.common.data.utils.UriUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 版本相关接口
 */
public class CheckUpdateFactory extends JsonDataLoader<VersionInfo>{

	@Override
	protected String buildUrl(Object... args) {

		/*
		 * 参数：channel, deviceid, platform, devicetype（URL编码）, osv, sv
		 */
		
		String targetPhoneType="";
		// Only devicetype (args[3]) is URL-encoded. If the encoding exception occurs, it stays an
		// empty string. The other five args go in unchanged.
		try {
			targetPhoneType = URLEncoder.encode((String)args[3], "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		// CheckUpdataHost comes right before the path with no separator, so the host value must
		// supply the trailing slash.
		String url = String.format("%scheck_update?channel=%s&deviceid=%s&platform=%s&devicetype=%s&osv=%s&sv=%s", 
				UriUtils.CheckUpdataHost, args[0], args[1], args[2], targetPhoneType, args[4], args[5]);
		return url;
	}

	@Override
	protected VersionInfo parseJson(JsonReader reader) throws IOException {
		return VersionInfo.build(reader);
	}


}
