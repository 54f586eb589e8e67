/*
 * Lists distribution channel names as plain enum constants with no extra data.
 */
package com.mivaro.tvshopping.model.request;

public enum Channel {
	MARKET_ANDROID,
	WANDOUJIA,
	PPTV_SERVER,
	MARKET_360;
}
