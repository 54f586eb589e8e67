package com.ixraren.common.data.util;

/**
 * 数据包相关配置
 */
public final class Config {
	public static final String appVersion = DeviceInfo.getVersionName();
	public static String partnerId, secondaryKey;
	public static String deviceModel, sourceType = "0";
	
	// 服务器信息
	/** API server base url */
	public static final String apiBaseUrl = "http://tv.api.example/";
	// 配置服务器
	public static final String configBaseUrl = "http://android.config.example/";
}
