/*
 * Loads the home screen entries over HTTP and parses the JSON reply into HomeInfo items. The URL
 * is built from the CMS host, version and user level in UriUtils. Each element of the top-level
 * "data" array becomes one HomeInfo, and unknown keys are skipped. Content type and layout get
 * defaults when the reply leaves them out.
 */
package com.ixraren.common.data.cms.home;

import android.util.JsonReader;

import com.ixraren.common.data.JsonDataLoader;
import com.ixraren.common.data.utils.UriUtils;

import java.io.IOException;
import java.util.ArrayList;

/*******************************************************************************
 * @ClassName:Home数据通过Http
 *                      访问，并将返回的结果按HomeInfo模型的定义方式进行解析返回。
 ********************************************************************************/
public class HomeFactory extends JsonDataLoader<ArrayList<HomeInfo>> {

	public HomeFactory() {
	}

	@Override
	protected ArrayList<HomeInfo> parseJson(JsonReader reader)
			throws IOException {
		ArrayList<HomeInfo> resultArray = new ArrayList<HomeInfo>(10);
		reader.beginObject();
		while (reader.hasNext()) {
			if (reader.nextName().equals("data")) {
				reader.beginArray();
				while (reader.hasNext()) {
					reader.beginObject();
					HomeInfo info = new HomeInfo();
					while (reader.hasNext()) {
						String name = reader.nextName();
						if (name.equals("id")) {
							info.id = reader.nextInt();
						}else if (name.equals("bgimg")) {
							// Unlike CategoryFactory, bgimg is taken as-is, so an empty string is
							// stored rather than ignored.
							info.background = reader.nextString();
						}  else if (name.equals("content_id")) {
							info.contentId = reader.nextInt();
						} else if (name.equals("title")) {
							info.title = reader.nextString();
						} else if (name.equals("content_type")) {
							info.contentType = HomeInfo.ContentType.createType(reader
									.nextInt());
						} else if (name.equals("layout_type")) {
							info.layoutType = HomeInfo.LayoutType
									.createType(reader.nextInt());
						} else if(name.equals("imgs")){
							// Each string in the imgs array is kept in order. The list replaces
							// any earlier one if the key repeats.
							ArrayList<String> imgs = new ArrayList<String>(2);
							reader.beginArray();
							while(reader.hasNext()){
								imgs.add(reader.nextString());
							}
							info.imgs = imgs;
							reader.endArray();
						}else {
							reader.skipValue();
						}
					}
					// The default depends on whether an imgs key was present. An empty imgs array
					// still counts as present, giving SPCIAL; no imgs key gives VIDEO.
					if(info.contentType == null){
						if(info.imgs !=null){
							info.contentType = HomeInfo.ContentType.SPCIAL;
						}else{
							info.contentType = HomeInfo.ContentType.VIDEO;
						}
					}
					// This guarantees a non-null layoutType for every home entry.
					if(info.layoutType == null){
						info.layoutType = HomeInfo.LayoutType.UNKNOW;
					}
					resultArray.add(info);
					reader.endObject();
				}
				reader.endArray();
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
		return resultArray;
	}

	@Override
	protected String buildUrl(Object... params) {
		// This mirrors CategoryFactory's URL but uses the "home" path.
		return String.format("%shome?version=%s&userLevel=%s",
				UriUtils.CmsHost, UriUtils.Version,UriUtils.UserLevel);
	}
}
