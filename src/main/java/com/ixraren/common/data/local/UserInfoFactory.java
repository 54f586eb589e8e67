package com.ixraren.common.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixraren.common.data.SharedPreferencesFactory;
import com.ixraren.common.data.passport.UserInfo;

/**
 * The stored passport login. No stored user name means nobody is logged in.
 */
public class UserInfoFactory extends SharedPreferencesFactory {

	public UserInfoFactory(Context context) {
		super(context, "passport_user");
	}

	public UserInfo getLoginedUserInfo() {
		SharedPreferences prefs = getSharedPreferences();
		String username = prefs.getString("username", null);
		if (username == null) {
			return null;
		}
		UserInfo user = new UserInfo();
		user.username = username;
		user.token = prefs.getString("token", null);
		user.nickname = prefs.getString("nickname", null);
		user.vipType = prefs.getInt("vipType", 0);
		user.isYearVip = prefs.getBoolean("isYearVip", false);
		user.vipValidDate = prefs.getString("vipValidDate", null);
		user.isVipValid = prefs.getBoolean("isVipValid", false);
		return user;
	}
}
