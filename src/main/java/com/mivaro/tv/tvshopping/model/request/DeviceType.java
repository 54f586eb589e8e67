/*
 * Defines two device kinds, Android TV and iOS, as enum constants.
 */
package com.mivaro.tv.tvshopping.model.request;

public enum DeviceType {
	ANDROID_TV, IOS;
}
