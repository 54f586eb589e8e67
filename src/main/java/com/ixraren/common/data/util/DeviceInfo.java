package com.ixraren.common.data.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.ixraren.common.data.epg.detail.DetailItem;
import com.ixraren.common.data.prefs.SysCachePrefs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;
import java.util.List;

public final class DeviceInfo {
	public static Context appContext;
	public static String cachedDeviceId;
	
	public static String getVersionName() {
		PackageInfo packageInfo = getPackageInfo();
		return packageInfo != null ? packageInfo.versionName : null;
	}
	
	static public boolean allTitlesNumeric(String liveType, List<DetailItem> items) {
		if ("21".equals(liveType)) {
			int number = items.size();
			int i = 0;
			if (number > 5) {
				number = 5;
			}
			while (i < number) {
				if (!NumberUtil.isNumeric(items.get(i).getTitle())) {
					return false;
				}
				++i;
			}
			return true;
		}
		return false;
	}
	
	/** The device id set at start-up, or the fingerprint when none is set yet. */
	public static String getDeviceId() {
		if (cachedDeviceId == null) {
			cachedDeviceId = getDeviceFingerprint();
		}
		return cachedDeviceId;
	}

	/** The Wi-Fi MAC address, or "" when there is none. */
	public static String getLocalMacAddress() {
		WifiInfo wifiInfo = ((WifiManager) appContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
		String mac = wifiInfo != null ? wifiInfo.getMacAddress() : null;
		return mac != null ? mac : "";
	}

	/** A tile background for a colour code given by the server: the colour as #RRGGBB. */
	public static String getMetroItemBackground(int color) {
		return String.format("#%06X", color & 0xFFFFFF);
	}

	public static int getVersionCode() {
		PackageInfo packageInfo = getPackageInfo();
		return packageInfo != null ? packageInfo.versionCode : -1;
	}
	
	public final static String getDeviceFingerprint() {
        TelephonyManager telMan = (TelephonyManager)appContext.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = telMan.getDeviceId();
        if (deviceId == null) {
        	deviceId = "";
        }
        
        String androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    	if (androidId == null) {
    		androidId = "";
    	}
        String build_serial;
    	if (Build.VERSION.SDK_INT >= 9) {
    		if((build_serial = Build.SERIAL) == null) {
    			build_serial = "";
    		}
    	} else {
    		build_serial = getSerialFromProperty();
    	}

        String wifiMacAddress;
        WifiInfo wifiInfo = ((WifiManager) appContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        if (wifiInfo != null) {
        	if ((wifiMacAddress = wifiInfo.getMacAddress()) == null) {
        		wifiMacAddress = "";
        	}
        } else {
        	wifiMacAddress = "";
        }

        StringBuilder builder = new StringBuilder().append(deviceId).append(androidId).append(build_serial).append(wifiMacAddress);
        
        String sha1Fingerpint = null;
        try {
			sha1Fingerpint = sha1Hex(builder.length() == 0 ? new SysCachePrefs(appContext).getOrCreateUuid() : builder.toString());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

       return sha1Fingerpint;
	}
	
	private final static String getSerialFromProperty() {
		String serial = "";
		try {
			Class<?> c = Class.forName("android.os.Build");
			Method method = c.getDeclaredMethod("getString", Class.forName("java.lang.String"));
			if (!method.isAccessible())
				method.setAccessible(true);			
			serial = (String) method.invoke(new Build(), "ro.serialno");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return serial;
	}
	
	private static PackageInfo getPackageInfo() {
		PackageManager packageManager = appContext.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageInfo;
	}

	private final static String sha1Hex(String txt) throws NoSuchAlgorithmException {
		MessageDigest md;
		md = MessageDigest.getInstance("SHA-1");

		// 把字符串转换成数组
		byte[] b = md.digest(txt.getBytes());
		Formatter formatter = new Formatter();
		try {
			for (byte item : b) {
				formatter.format("%02x", item);
			}
			return formatter.toString();
		} finally {
			formatter.close();
		}
	}
}
