/*
 * Parses a live schedule collection into a SportsLiveCenterInfo. Each "sections" element becomes
 * one day entry that holds its "section" items, and each section takes the catalog and stream
 * parsed inside it. Because "id" and "title" appear at several levels, flag records which of
 * collection, section, catalog or stream started last, and onEndElement routes text by it. flag
 * changes only on starts, so an "id" after a catalog closes but before the next start still goes
 * to the catalog. buildUrl reads no arguments.
 */
package com.ixraren.common.data.livecenter.sports;

import com.ixraren.common.data.XmlDataLoader;
import com.ixraren.common.data.utils.CommonUtils;
import com.ixraren.common.data.utils.UriUtils;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class LiveCenterFactory extends XmlDataLoader<SportsLiveCenterInfo> {

	private SportsLiveCenterBaseInfo livecenterBaseInfo;

	private ArrayList<SportsLiveCenterBaseInfo> livecenterBaseInfos;

	private List<SportsLiveCenterItemInfo> itemInfoList;

	private SportsLiveCenterItemInfo itemInfo;

	private SportsLiveCenterCategoryInfo category;

	private SportsLiveCenterStreamInfo stream;

	/**
	 * An empty flag means no routed element has started, so an early "id" or "title" is ignored.
	 */
	private String flag = "";

	@Override
	protected void onStartElement(String nodeName, SportsLiveCenterInfo content, Attributes attributes)  {
		if ("collection".equals(nodeName)) {
			livecenterBaseInfos = new ArrayList<SportsLiveCenterBaseInfo>();
			flag = "collection";
		} else if ("sections".equals(nodeName)) {
			livecenterBaseInfo = new SportsLiveCenterBaseInfo();
			// The day attribute is stored as raw text.
			livecenterBaseInfo.date = attributes.getValue("day");
			itemInfoList = new ArrayList<SportsLiveCenterItemInfo>();
		} else if ("section".equals(nodeName)) {
			itemInfo = new SportsLiveCenterItemInfo();
			flag = "section";
		} else if ("catalog".equals(nodeName)) {
			category = new SportsLiveCenterCategoryInfo();
			flag = "catalog";
		} else if ("stream".equals(nodeName)) {
			stream = new SportsLiveCenterStreamInfo();
			flag = "stream";
		}
	}

	@Override
	protected void onEndElement(String nodeName, String value, SportsLiveCenterInfo content)  {
		if ("id".equals(nodeName)) {
			if (flag.endsWith("collection")) {
				content.id = CommonUtils.parseInt(value);
			} else if (flag.equals("section")) {
				itemInfo.id = value;
			} else if (flag.equals("catalog")) {
				category.id = CommonUtils.parseInt(value);
			} else if (flag.equals("stream")) {
				stream.id = CommonUtils.parseInt(value);
			}
		} else if ("title".equals(nodeName)) {
			if (flag.equals("collection")) {
				content.title = value;
			} else if (flag.equals("section")) {
				itemInfo.title = value;
			} else if (flag.equals("catalog")) {
				category.title = value;
			} else if (flag.equals("stream")) {
				stream.title = value;
			}
		} else if ("start_time".equals(nodeName)) {
			itemInfo.startTime = value;
		} else if ("end_time".equals(nodeName)) {
			itemInfo.endTime = value;
		} else if ("channel_id".equals(nodeName)) {
			if (flag.equals("stream")) {
				stream.channelId = value;
			}
		} else if ("ispay".equals(nodeName)) {
			// This branch does not check flag, so it needs a stream to have been opened in the
			// current section.
			stream.isPay = CommonUtils.parseInt(value) != 0;
		} else if ("section".equals(nodeName)) {
			// category and stream are cleared after use, so a section lacking them gets none.
			itemInfo.categoryInfo = category;
			itemInfo.streamInfo = stream;
			category = null;
			stream = null;
			long endTime = CommonUtils
					.tryParseLong(itemInfo.endTime, "yyyy-MM-dd HH:mm:ss");
			// The test is strict, so a section whose end time equals the current time is dropped.
			long current = CommonUtils.getCurrentTime();
			// only sections that have not ended yet are kept
			if (current < endTime) {
				itemInfoList.add(itemInfo);
			}
			itemInfo = null;
		} else if ("sections".equals(nodeName)) {
			// A day whose sections were all dropped still gets one item, titled "empty", so its
			// list is never empty.
			if (itemInfoList.size() == 0) {
				itemInfo = new SportsLiveCenterItemInfo();
				itemInfo.title = "empty";
				itemInfoList.add(itemInfo);
			}
			// Clears the reference so the placeholder is not reused by the next section.
			itemInfo = null;
			livecenterBaseInfo.mDatas = itemInfoList;
			// livecenterBaseInfos is created only by a "collection" start, so each "sections" must
			// sit inside one.
			livecenterBaseInfos.add(livecenterBaseInfo);
		}else if("collection".equals(nodeName)){
			// The day list reaches the result only when "collection" closes.
			content.baseInfos=livecenterBaseInfos;
			livecenterBaseInfo = null;
		}
	}

	@Override
	protected SportsLiveCenterInfo newResult() {
		return new SportsLiveCenterInfo();
	}

	@Override
	protected String buildUrl(Object... args) {
		// The query is fixed (id=2, type=day, start=4, end=10), and any passed arguments are
		// ignored.
		String url = String
				.format("%scollection?appver=%s&platform=%s&auth=%s&userlevel=%s&id=2&type=day&start=4&end=10",
				"http://livecenter.tvvendor.example/api/v1/", UriUtils.Version, "atv", "1",
						UriUtils.UserLevel);
		return url;
	}

}
