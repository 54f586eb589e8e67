package com.mivaro.tvshopping.model;

import com.mivaro.tv.tvshopping.TvApplication;

/**
 * The open screens: popAll closes them all, through the app's own exit (its FINISH broadcast,
 * which every BaseActivity obeys).
 */
public class ActivityStack {
	public static void popAll() {
		TvApplication.getInstance().exitApp();
	}
}
