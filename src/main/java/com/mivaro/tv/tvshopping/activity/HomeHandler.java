/*
 * Runs home-screen work posted as messages: what 101 starts the helper, and what 100 opens the
 * city list at most once.
 */
package com.mivaro.tv.tvshopping.activity;

import android.os.Handler;
import android.os.Message;

import com.mivaro.tv.tvshopping.TvApplication;

final class HomeHandler extends Handler {
	final HomeActivity activity;

    HomeHandler(HomeActivity homeActivity) {
		this.activity = homeActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 101:
			HomeActivity.startHelper(activity);
			break;
			
		case 100:
			// The first-into-app flag is set to "0" before the list opens, so later 100 messages
			// do nothing.
			if ("1".equals(TvApplication.getInstance().getFirstIntoApp())) {
				TvApplication.getInstance().setFirstIntoApp("0");
				activity.openCityList();
			}
			break;
		}
	}
}
