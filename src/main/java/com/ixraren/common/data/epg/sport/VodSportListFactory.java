/*
 * Parses a sport list response into a SportInfo. It collects channel records ("v" with "props")
 * and filter groups ("p" with "item" children) into lists kept in fields. Both lists are attached
 * to the result only when "vlist" closes. A "page" start creates both lists, so it must come
 * before any "v" or "p" closes. preNodeName holds the name of the last start or end element, which
 * lets a "p" directly after an "item" be skipped together with its items.
 */
package com.ixraren.common.data.epg.sport;

import com.ixraren.common.data.XmlDataLoader;
import com.ixraren.common.data.utils.CommonUtils;
import com.ixraren.common.data.utils.UriUtils;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class VodSportListFactory extends XmlDataLoader<SportInfo> {
	private SportBaseInfo baseInfo;
	private SportFiltersInfo filtersInfo;
	private SportFiltersInfo.SportFilterInfo filterInfo;
	private ArrayList<SportBaseInfo> baseInfoList;
	private ArrayList<SportFiltersInfo> filtersList;
	private ArrayList<SportFiltersInfo.SportFilterInfo> filterList;
	private ArrayList<SportBaseInfo.PropInfo> propList;
	private String preNodeName = "";
	private boolean ignoreItem = false;// 由于数据中存在一个item包含多个p下的item,使用此数据过滤

	@Override
	protected void onStartElement(String nodeName, SportInfo content,
			Attributes attributes)  {
		if ("v".equals(nodeName)) {
			baseInfo = new SportBaseInfo();
		} else if ("page".equals(nodeName)) {
			baseInfoList = new ArrayList<SportBaseInfo>();
			filtersList = new ArrayList<SportFiltersInfo>();
		} else if ("props".equals(nodeName)) {
			// Each "props" start replaces propList, and the previous list stays reachable through
			// the earlier record's props field.
			propList = new ArrayList<SportBaseInfo.PropInfo>();
		} else if ("prop".equals(nodeName)) {
			SportBaseInfo.PropInfo prop = new SportBaseInfo.PropInfo();
			prop.type_id = CommonUtils.parseInt(attributes.getValue("typeid"));
			prop.title = attributes.getValue("title");
			propList.add(prop);
		} else if ("p".equals(nodeName)) {
			// preNodeName is also set by end events, so this matches a "p" whose previous start or
			// end event was an "item".
			if ("item".equals(preNodeName) && "p".equals(nodeName)) {
				// 特殊节省处理,跳过
				ignoreItem = true;
				// Returning early leaves preNodeName as "item" and leaves the enclosing
				// filtersInfo and filterList in place.
				return;
			}
			filtersInfo = new SportFiltersInfo();
			filterList = new ArrayList<SportFiltersInfo.SportFilterInfo>();
			filtersInfo.id = CommonUtils.parseInt(attributes.getValue("id"));
			filtersInfo.title = attributes.getValue("title");
			// The group takes the list object itself, so items added below show up in the group.
			filtersInfo.filterList = filterList;
		} else if ("item".equals(nodeName)) {
			// filter item节点
			if (!ignoreItem) {
				filterInfo = new SportFiltersInfo.SportFilterInfo();
				filterInfo.id = CommonUtils.parseInt(attributes.getValue("id"));
				filterInfo.title = attributes.getValue("title");
				filterList.add(filterInfo);
				// Items carry only attributes, so each one is complete at its start and the field
				// is cleared at once.
				filterInfo = null;
			}
		}
		preNodeName = nodeName;
	}

	@Override
	protected void onEndElement(String nodeName, String value,
			SportInfo content)  {
		if ("count".equals(nodeName)) {
			content.ChannelCount = CommonUtils.parseInt(value);
		} else if ("page_count".equals(nodeName)) {
			content.PageCount = CommonUtils.parseInt(value);
		} else if ("vid".equals(nodeName)) {
			baseInfo.vid = CommonUtils.parseInt(value);
		} else if ("catalog".equals(nodeName)) {
			baseInfo.catalog = value;
		} else if ("vt".equals(nodeName)) {
			baseInfo.vt = CommonUtils.parseInt(value);
		} else if ("title".equals(nodeName)) {
			baseInfo.title = value;
		} else if ("imgurl".equals(nodeName)) {
			baseInfo.imgurl = value;
		} else if ("sloturl".equals(nodeName)) {
			baseInfo.sloturl = value;
		} else if ("vip".equals(nodeName)) {
			baseInfo.isVip = CommonUtils.parseInt(value) != 0;
		} else if ("props".equals(nodeName)) {
			// The list is attached only when "props" closes, so a record without a "props" element
			// keeps props null.
			baseInfo.props = propList;
		} else if ("v".equals(nodeName)) {
			// baseInfoList exists only after a "page" start, so each "v" must sit after one.
			baseInfoList.add(baseInfo);
			baseInfo = null;
		} else if ("p".equals(nodeName)) {
			// filter piece end
			ignoreItem = false;
			// After a skipped nested "p" closes, the enclosing group has already been added and
			// cleared, so the enclosing "p" end finds null and does not add it twice.
			if (filtersInfo != null) {
				filtersList.add(filtersInfo);
			}
			filtersInfo = null;
		} else if ("vlist".equals(nodeName)) {
			// Without a "vlist" end, the result keeps null lists even when records were parsed.
			content.baseInfoList = baseInfoList;
			content.propsInfoList = filtersList;
		}
		preNodeName = nodeName;
	}

	@Override
	protected SportInfo newResult() {
		return new SportInfo();
	}

	@Override
	protected String buildUrl(Object... args) {
		// args[0] fills type through %d and must be an integer type, or String.format throws
		// IllegalFormatConversionException; args[1], args[2] and args[3] fill c, s and property.
		return String
				.format("%slist.api?auth=%s&appver=%s&canal=%s&platform=%s&virtual=%s&type=%d&c=%s&s=%s&showproperty=1&property=%s&userLevel=%s",

				"http://epg.api.tvvendor.example/", "1", UriUtils.Version, UriUtils.Channel,
						"atv", "1", args[0], args[1],
						args[2], args[3], UriUtils.UserLevel);

	}
}
