/*
 * Lists device kinds as plain enum constants with no extra data.
 */
package com.mivaro.tvshopping.model.request;

public enum DeviceType {
	ANDROID_TV,
	IOS;
}
