/*
 * Loads the category list over HTTP and turns the JSON reply into HomeInfo entries. buildUrl makes
 * a request from the CMS host, version and user level held in UriUtils. parseJson walks the
 * top-level object and reads only the "data" array, mapping each element's known keys onto one
 * HomeInfo. Every result is tagged as a category.
 */
package com.ixraren.common.data.cms.home;

import android.text.TextUtils;
import android.util.JsonReader;

import com.ixraren.common.data.JsonDataLoader;
import com.ixraren.common.data.util.DeviceInfo;
import com.ixraren.common.data.utils.UriUtils;

import java.io.IOException;
import java.util.ArrayList;

/*******************************************************************************
 * @ClassName:分类数据通过Http
 *                      访问，并将返回的结果按HomeInfo模型的定义方式进行解析返回。
 ********************************************************************************/
public class CategoryFactory extends JsonDataLoader<ArrayList<HomeInfo>> {

	public CategoryFactory() {
	}

	@Override
	protected ArrayList<HomeInfo> parseJson(JsonReader reader)
			throws IOException {
		// Only the "data" array's elements become entries; all other top-level keys are skipped,
		// so a reply without "data" yields an empty list.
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
						} else if (name.equals("bgimg")) {
							// An empty or missing bgimg keeps whatever background was already set;
							// a non-empty one replaces it, including one already derived from
							// color.
							String bg = reader.nextString();
							if (!TextUtils.isEmpty(bg))
								info.background = bg;
						} else if (name.equals("color")) {
							// The color fallback applies only while no background is set. If color
							// comes before a non-empty bgimg, the bgimg wins in the end.
							int color = reader.nextInt();
							if (TextUtils.isEmpty(info.background))
								info.background = DeviceInfo.getMetroItemBackground(color);
						} else if (name.equals("epg_id")) {
							info.contentId = reader.nextInt();
						} else if (name.equals("title")) {
							info.title = reader.nextString();
						} else if (name.equals("icon")) {
							info.icon=reader.nextString();
						} else if (name.equals("layout_type")) {
							info.layoutType = HomeInfo.LayoutType
									.createType(reader.nextInt());
						} else {
							reader.skipValue();
						}
					}
					// Set after all keys are read, so every entry is a category whatever the JSON
					// holds. Unlike HomeFactory, layoutType stays null when layout_type is absent.
					info.contentType = HomeInfo.ContentType.CATEGORY;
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
		// For example, a CmsHost ending in a slash gives
		// "<host>category?version=<v>&userLevel=<u>".
		return String.format("%scategory?version=%s&userLevel=%s",
				UriUtils.CmsHost, UriUtils.Version, UriUtils.UserLevel);
	}
}
