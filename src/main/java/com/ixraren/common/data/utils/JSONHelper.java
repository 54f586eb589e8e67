package com.ixraren.common.data.utils;

import com.alibaba.fastjson.JSON;

/**
 * Objects to JSON text, through fastjson.
 */
public final class JSONHelper {
	public static String toJSON(Object object) {
		return JSON.toJSONString(object);
	}
}
