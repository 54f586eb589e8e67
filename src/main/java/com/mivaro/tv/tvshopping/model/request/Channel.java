/*
 * Names four distribution channels as enum constants without fields or methods.
 */
package com.mivaro.tv.tvshopping.model.request;

public enum Channel {
	MARKET_ANDROID, WANDOUJIA, PPTV_SERVER, MARKET_360;
}
