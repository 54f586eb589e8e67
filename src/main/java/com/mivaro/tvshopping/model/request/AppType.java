/*
 * Lists application kinds as plain enum constants with no extra data.
 */
package com.mivaro.tvshopping.model.request;

public enum AppType {
	LOTTERY,
	VIDEOSHOPPING,
	SHOPPING;
}
