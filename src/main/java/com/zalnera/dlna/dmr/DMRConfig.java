/*
 * Keeps the DMR settings in one private SharedPreferences file: an enabled flag, a token and a
 * remote-enabled flag. Each accessor opens the file by name and reads or writes one key. Writes
 * use commit, so they finish before the method returns. Changing the DMR flag also starts or stops
 * DMRSdkService.
 */
package com.zalnera.dlna.dmr;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class DMRConfig {
	private final static String DMR_FILE = "dmr_config";
	public final static String DMR_ENABLED = "dmr_enabled";

	public final static String DMR_TOKEN = "dmr_token";
	
	public final static String REMOTE_ENABLED = "remote_enabled";

	/**
	 * defaultValue is returned only when the flag has never been stored.
	 */
	public static boolean isDMREnabled(Context context, boolean defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(DMR_FILE, Context.MODE_PRIVATE);
		return sp.getBoolean(DMR_ENABLED, defaultValue);
	}

	public static void setDMREnabled(Context context, boolean enabled) {
		SharedPreferences sp = context.getSharedPreferences(DMR_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(DMR_ENABLED, enabled);
		editor.commit();

		// The service is started or stopped only after the flag is saved, so the service sees the
		// new value if it reads this file.
		if (enabled) {
			context.startService(new Intent(context, DMRSdkService.class));
		} else {
			context.stopService(new Intent(context, DMRSdkService.class));
		}
	}

	public static String getToken(Context context) {
		SharedPreferences sp = context.getSharedPreferences(DMR_FILE, Context.MODE_PRIVATE);
		// Returns null until setToken has stored a value.
		return sp.getString(DMR_TOKEN, null);
	}

	public static void setToken(Context context, String token) {
		SharedPreferences sp = context.getSharedPreferences(DMR_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(DMR_TOKEN, token);
		editor.commit();
	}
	
	public static boolean isRemoteEnabled(Context context, boolean defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(DMR_FILE, Context.MODE_PRIVATE);
		return sp.getBoolean(REMOTE_ENABLED, defaultValue);
	}
	
	/**
	 * The remote flag can only be set to true here; no method in this class clears it.
	 */
	public static void setRemoteEnabled(Context context) {
		SharedPreferences sp = context.getSharedPreferences(DMR_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(REMOTE_ENABLED, true);
		editor.commit();
	}
}
