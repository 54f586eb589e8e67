/*
 * Wraps one private SharedPreferences file that holds per-user usage counters, the set of user
 * keys those counters belong to, the TIME_OFFSET value and cached server values. Callers register
 * themselves through getCurUserName and add to their counters through putMap; WayHepler reads
 * everything back, posts it and then clears the file.
 */
package com.ixraren.common.data.way;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixraren.common.data.local.UserInfoFactory;
import com.ixraren.common.data.passport.UserInfo;
import com.ixraren.common.data.util.DeviceInfo;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class WayPreference {

	public static final String TIME_OFFSET = "time_offset";
	
	private static final String WAY_PRE_NAME = "way_preference";
	private static final String WAY_USERS = "way_users";
	
	public static final String GET_PREFIX = "Key_get_prefix";

	/**
	 * get preference instance
	 */
	public static SharedPreferences getPreference(Context c) {
		return c.getSharedPreferences(WAY_PRE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * get preference editor
	 */
	public static SharedPreferences.Editor getEditor(Context c) {
		return getPreference(c).edit();
	}

	/**
	 * get username if login else get uuid
	 */
	public static String getCurUserName(Context c) {
		// Falls back to the device fingerprint when nobody is logged in, and registers the
		// returned key so a later upload includes it.
		UserInfoFactory factory = new UserInfoFactory(c);
		UserInfo user = factory.getLoginedUserInfo();
		String UserDataPrefix = null;
		if (user != null) {
			UserDataPrefix = user.username;
		} else {
			UserDataPrefix = DeviceInfo.getDeviceFingerprint();
		}
		addUser(c, UserDataPrefix);
		return UserDataPrefix;
	}

	/**
	 * get user list
	 * @return key1,key2,key3,key4, and so on
	 */
	public static Set<String> getUserList(Context c){
		// Returns null, not an empty set, when no user has been registered yet or after a clear.
		return getPreference(c).getStringSet(WAY_USERS, null);
	}
	
	/**
	 * add values to cached userdata
	 */
	public static void putMap(Context c, Map<String, Integer> params) {
		// Adds each value to the stored count rather than replacing it, so a stored 3 plus 2 gives
		// 5; a missing key counts as 0.
		SharedPreferences sp = getPreference(c);
		SharedPreferences.Editor edit = sp.edit();

		Set<String> keySet = params.keySet();
		if (keySet != null && keySet.size() > 0) {
			for (String key : keySet) {
				int preValue = sp.getInt(key, 0);
				edit.putInt(key, params.get(key) + preValue);
			}
			edit.commit();
		}
	}

	/**
	 * clear all userdata
	 */
	public static void clear(Context c){
		// Removes every key in the file, including TIME_OFFSET, the user list and the cached
		// server values.
		getEditor(c).clear().commit();
	}
	
	/**
	 * add user(username or uuid) to user list
	 */
	private static void addUser(Context c, String value){
		SharedPreferences sp = getPreference(c);
		Set<String> userSet = sp.getStringSet(WAY_USERS, null);
		boolean isExist = false;
		
		// An existing key is found by this scan and skipped, so each key is added to the set at
		// most once.
		if(userSet != null && userSet.size() > 0){
			for(String str : userSet){
				if(str.equals(value)){
					isExist = true;
					break;
				}
			}
		}else{
			userSet = new TreeSet<String>();
		}
		
		if(!isExist){
			// the set returned by getStringSet must not be modified, so write a copy
			userSet = new TreeSet<String>(userSet);
			userSet.add(value);
			SharedPreferences.Editor e = sp.edit();
			e.putStringSet(WAY_USERS, userSet);
			e.commit();
		}
	}
}
