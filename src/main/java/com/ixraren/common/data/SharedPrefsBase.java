/*
 * Base for preference wrappers: the SharedPreferences file named in the constructor is opened
 * lazily on the first getPrefs call, in mode 0 (MODE_PRIVATE), and cached after that.
 */
package com.ixraren.common.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsBase {
	
	private Context context;
	private String prefsName;
	private SharedPreferences prefs;
	
	protected SharedPrefsBase(Context context, String prefsName) {
		this.prefsName = prefsName;
		this.context = context;
	}
	
	protected final SharedPreferences getPrefs() {
		if (prefs == null) {
			prefs = context.getSharedPreferences(prefsName, 0);
		}
		return prefs;
	}
}
