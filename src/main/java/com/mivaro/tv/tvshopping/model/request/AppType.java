/*
 * Defines three fixed application kinds as enum constants, with no fields or methods.
 */
package com.mivaro.tv.tvshopping.model.request;

public enum AppType {
	LOTTERY, VIDEOSHOPPING, SHOPPING;
}
