/*
 * Reads and writes app settings in two SharedPreferences files: the download file through instance
 * methods, and the config file through static methods. Some instance getters pass straight through
 * to ConfigUtil with the stored context. The player and software-decode compatibility results are
 * each saved together with the app version name and OS release, and are ignored once either one
 * changes. Every write uses commit, so it finishes before the method returns.
 */
package com.zalnera.androidtv.tvplayer.player.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.zalnera.androidtv.tvplayer.common.data.DataCommon;
import com.zalnera.androidtv.tvplayer.player.util.BuildSettings;
import com.zalnera.androidtv.tvplayer.player.util.ConfigUtil;
import com.zalnera.androidtv.tvplayer.player.util.DirectoryManager;

import java.io.File;

public final class DownloadConfig {

	private static final String TAG = "DownloadConfig";
	/**
	 * 储存文件路径，保存使用过的目录，供下次进入时显示
	 */
	private static final String STORAGE_DIRECTORY = "STORAGE_DIRECTORY";

	private static final String RELEASE = "release";
	private static final String VERSION_NAME = "version_name";

	private static final String CREATED_SHORTCUT = "shortcut_mark";//桌面快捷方式标签
	private static final String USER_MANUAL = "user_manual2";//是否显示引导页
	public static final String FAVORITE_PROMPT_COUNT = "favorite_Prompt_Count"; //收藏引导提示次数
	public static final String HISTORY_PROMPT_COUNT = "history_Prompt_Count"; //历史引导提示次数
	public static final String DOWNLOAD_PROMPT_COUNT = "download_Prompt_Count";
	
	private static final String KEY_ENABLE_CHANGE_CONTROL="KEY_ENABLE_CHANGE_CONTROL";
	private static final String KEY_USER_CONTROL_MODE="KEY_USER_CONTROL_MODE";
	/**
	 * isUserManual compares the stored value with this one, so raising it makes the guide report
	 * as due once more on every install.
	 */
	private static final int USER_MANUAL_VERSION = 6;//显示引导页版本
	private static final int USER_MANUAL_COUNT = 2;//引导页出现的次数
	
	public static final String PROMPT_1 = "prompt_1";	// 是否是第一次提示.
	public static final String PROMPT_2 = "prompt_2";	// 是否是第二次提示.
	public static final String PROMPT_3 = "prompt_3";	// 是否是第三次提示.
	public static final String FIRST_PROMPT = "first_prompt";	// 是否是第一次提示.
	
	/**
	 * 最大任务数
	 */
	private static final String MAX_TASK_COUNT = "maxTaskCount";
	/**
	 * 最大同时下载数
	 */
	private static final String MAX_RUN_COUNT = "maxRunCount";

	private static final String PLAYER_COMPATIBILITY = "player_compatibility";
	private static final String SOFTWARE_DECODE_COMPATIBILITY = "software_decode_compatibility";
	private static final String SOFTWARE_DECODE_RELEASE = "software_decode_release";
	private static final String SOFTWARE_DECODE_VERSION_NAME = "software_decode_version_name";

	private static final String DMC_ENABLE = "dmc_enable";// DMC开关

	public static final int DMC_STATUS_DISABLE = 0;
	public static final int DMC_STATUS_ENABLE = 1;
	public static final int DMC_STATUS_LOGIN = 2;
	public static final int DMC_STATUS_VIP = 3;

	public static final int SDK_MODE_CLOSE = 0;
	public static final int SDK_MODE_OPEN = 1;

	private static final String SHARED_PREFERENCE_NAME = "download";
	private static final String CONFIG_NAME = "pptv";

	/**
	 * 默认的存储目录
	 */
	public static final String DEFAULT_DIRECTORY = DirectoryManager.PAD_DOWNLOAD_DIR;
	public static final String CONTROL_MODE_CODE = "control_mode_code";//导航方式 

	/**
	 * Defaults returned by getMaxRunCount and getMaxTaskCount when the keys are absent.
	 */
	private final int maxRunCount = 1;
	private final int maxTaskCount = 99;

	private SharedPreferences sharedPrefs;
	private Context mContext;

	/**
	 * Private, so instances come only from getInstance.
	 */
	private DownloadConfig(Context context) {
		mContext = context;
		sharedPrefs = context.getSharedPreferences(SHARED_PREFERENCE_NAME,
				Context.MODE_PRIVATE);
	}

	public static DownloadConfig getInstance(Context context) {
		// A new instance on every call, not a singleton; the application context keeps no Activity
		// reachable.
		return new DownloadConfig(context.getApplicationContext());
	}

	public boolean isStartDMC() {
		// Needs both a nonzero status from ConfigUtil and the local switch on, e.g. status 2 with
		// the switch on gives true, while status 0 gives false either way.
		return (getDMCStatus() != DMC_STATUS_DISABLE && isDMCEnable());
	}

	public void setDMCEnable(boolean enable) {
		Editor editor = sharedPrefs.edit();
		editor.putBoolean(DMC_ENABLE, enable);
		editor.commit();
	}

	public boolean isDMCEnable() {
		// Defaults to true when the switch has never been set.
		return sharedPrefs.getBoolean(DMC_ENABLE, true);
	}

	public void reset() {
		ConfigUtil.reset(mContext);
	}

	public String getGeoid() {
		return ConfigUtil.getGeoid(mContext);
	}

	public int getP2PDownload() {
		return ConfigUtil.getP2PDownload(mContext);
	}

	public int getDMCStatus() {
		return ConfigUtil.getDMCStatus(mContext);
	}

	public boolean isAdEnable() {
			// Returns true without consulting any stored setting.
			return true;
	}

	public boolean isInmobiEnable() {

		return true;
	}

	public boolean isPushOpen() {
		return ConfigUtil.isPushOpen(mContext);
	}

	public int getPushPeriod() {
		return ConfigUtil.getPushPeriod(mContext);
	}

	public String getStorageDirectory() {
		String directory = null;
		// On Xiaomi builds the saved directory is ignored; /mnt/usb is scanned for a writable
		// directory whose name does not start with "sdcard", and a download subfolder inside it is
		// returned.
		if (BuildSettings.isXiaomi()) {
			try {
				File file = new File("/mnt/usb");
				File paths[] = file.listFiles();
				if (paths != null && paths.length > 0) {
					// listFiles gives no guaranteed order, so which device is picked when several
					// qualify depends on the file system.
					for (File f : paths) {
						if (f.isDirectory() && f.canWrite()) {
							if (!f.getName().startsWith("sdcard")) {
								file = new File(f, "pptv/download");
								directory = file.getCanonicalPath();
								break;
							}
						}
					}
				}
			} catch (Exception e) {
			}
		} else {
			// Other builds return the saved path, or DEFAULT_DIRECTORY if none was saved.
			directory = sharedPrefs.getString(STORAGE_DIRECTORY,
					DEFAULT_DIRECTORY);
		}
		return directory;
	}

	/**
	 * The value saved here is never read back on Xiaomi builds, because the getter scans the USB
	 * mount instead.
	 */
	public void setStorageDirectory(String directory) {
		Editor editor = sharedPrefs.edit();
		editor.putString(STORAGE_DIRECTORY, directory);
		editor.commit();
	}

	public int getMaxRunCount() {
		return sharedPrefs.getInt(MAX_RUN_COUNT, maxRunCount);
	}

	public int getMaxTaskCount() {
		return sharedPrefs.getInt(MAX_TASK_COUNT, maxTaskCount);
	}

	public boolean isAllowMobileNetwork() {
		return ConfigUtil.isAllowMobileNetwork(mContext);
	}

	public long getPlayTime() {
		return ConfigUtil.getPlayTime(mContext);
	}

	public void setPlayTime(long playTime) {
		ConfigUtil.setPlayTime(mContext, playTime);
	}

	public boolean isUserManual() {
		// Reading also records the current version, so the next call returns false: a stored 5
		// against version 6 returns true and stores 6, and a fresh install reads 0 and returns
		// true.
		int lastVersion = sharedPrefs.getInt(USER_MANUAL, 0);
		Editor editor = sharedPrefs.edit();
		editor.putInt(USER_MANUAL, USER_MANUAL_VERSION);
		editor.commit();
		return (lastVersion != USER_MANUAL_VERSION);
	}
	
	/**取控制模式改变标记*/
	public static boolean isEnableChangeMode(Context context) {
		final SharedPreferences sp = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
		boolean changeFlag = false;
		try {
			// getBoolean throws ClassCastException if the key holds another type; the catch
			// deletes that entry and falls back to the build default.
			changeFlag = sp.getBoolean(KEY_ENABLE_CHANGE_CONTROL, BuildSettings.isEnableChangeMode());
		}catch (Exception e) {
			final Editor editor = sp.edit();
			editor.remove(KEY_ENABLE_CHANGE_CONTROL);
			editor.commit();
			changeFlag = BuildSettings.isEnableChangeMode();
		}
		return changeFlag;
	}
	
	/**存控制模式改变标记*/
	public static void setEnableChangeMode(Context context, boolean preChangeMode) {
		// The static methods use the config file, not the download file that the instance methods
		// use.
		final Editor editor = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE).edit();
		try {
			editor.putBoolean(KEY_ENABLE_CHANGE_CONTROL, preChangeMode);
			editor.commit();
			return;
		
		}catch (Exception e) {
			editor.remove(KEY_ENABLE_CHANGE_CONTROL);
			editor.commit();
		}
	}

	/**取设备控制模式*/
	public static String getUserControlMode(Context context) {
		final SharedPreferences sp = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
		// Sentinel returned when no mode is stored or the stored value cannot be read as a string.
		String pno = "@userControlMode.31415926PI@";
		try {
			pno = sp.getString(KEY_USER_CONTROL_MODE, pno);
		}catch (Exception e) {
			Editor editor = sp.edit();
			editor.remove(KEY_USER_CONTROL_MODE);
			editor.commit();
		}
		return pno;
	}
	
	/**存设备控制模式*/
	public static void setUserControlMode(Context context, final String controlMode) {
		Editor editor = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE).edit();
		try {
			editor.putString(KEY_USER_CONTROL_MODE, controlMode);
			editor.commit();
			// The in-memory copy is updated only if the commit did not throw.
			DataCommon.userControlMode = controlMode;
		}catch (Exception e) {
			editor.remove(KEY_USER_CONTROL_MODE);
			editor.commit();
		}
	}
	
	/**取出收藏，历史次数*/
	public static int getPromptCount(Context context,String storeFileName) {
		// Each counter lives in its own preferences file, named by storeFileName, under the same
		// key; it defaults to 0.
		final SharedPreferences sp = context.getSharedPreferences(storeFileName, Context.MODE_PRIVATE);
		int pno = 0;
		try {
			pno = sp.getInt(KEY_USER_CONTROL_MODE, pno);
		}catch (Exception e) {
			Editor editor = sp.edit();
			editor.remove(KEY_USER_CONTROL_MODE);
			editor.commit();
		}
		return pno;
	}
	
	/**存收藏，历史次数*/
	public static void setPromptCount(Context context,String storeFileName, int nCount) {
		Editor editor = context.getSharedPreferences(storeFileName, Context.MODE_PRIVATE).edit();
		try {
			editor.putInt(KEY_USER_CONTROL_MODE, nCount);
			editor.commit();
		}catch (Exception e) {
			editor.remove(KEY_USER_CONTROL_MODE);
			editor.commit();
		}
	}
	
	/**标记收藏，历史提示*/
	public static boolean hasPrompt(Context context,String key) {
		final SharedPreferences sp = context.getSharedPreferences(CONFIG_NAME,
				Context.MODE_PRIVATE);
		// Returns the previous state and marks the key as shown, so the first call returns false
		// and later calls return true.
		boolean prompt = sp.getBoolean(key,false);
		if(!prompt){
			Editor editor = sp.edit();
			editor.putBoolean(key,true);
			editor.commit();
		}
		return prompt;
	}

	/**
	 * 检查版本和release是否变化，如果变化，以前保存的检查结果作废，需要重新检查
	 * */
	public static final boolean needCheck(Context context) {
		// If the package lookup fails, the version name stays empty and is compared as such.
		String now_version_name = "";
		try {
			now_version_name = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		String now_release = android.os.Build.VERSION.RELEASE;
		SharedPreferences prefs = context.getSharedPreferences(CONFIG_NAME,
				Context.MODE_PRIVATE);
		String old_version_name = prefs.getString(VERSION_NAME, "");
		String old_release = prefs.getString(RELEASE, "");
		// A check is needed when either value differs; on first run nothing is stored, so the
		// empty defaults differ from the real values.
		if(old_version_name.equals(now_version_name)&&old_release.equals(now_release)){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * 版本和release未变化时，返回保存的播放兼容性结果，否则返回false
	 * */
	public static final boolean getCompatibility(Context context) {
		// False is returned both when a new check is due and when the saved result was false, so
		// false does not tell the two apart.
		final boolean b1 = needCheck(context);
		if (!b1) {
			SharedPreferences prefs = context.getSharedPreferences(CONFIG_NAME,
					Context.MODE_PRIVATE);
			final boolean checkResult = prefs.getBoolean(PLAYER_COMPATIBILITY,
					false);
			return checkResult;
		}
		return false;
	}

	/**
	 * 保存兼容测试的结果以及当前的版本和release
	 * */
	public static final void setCompatibility(Context context,
			boolean compatibility) {
		String now_version_name = "";
		try {
			now_version_name = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		String now_release = android.os.Build.VERSION.RELEASE;

		SharedPreferences prefs = context.getSharedPreferences(CONFIG_NAME,
				Context.MODE_PRIVATE);
		// Version, release and result go into one commit, so a saved result always matches the
		// values it was checked against.
		Editor editor = prefs.edit();
		editor.putString(VERSION_NAME, now_version_name);
		editor.putString(RELEASE, now_release);
		editor.putBoolean(PLAYER_COMPATIBILITY, compatibility);
		editor.commit();
	}

	/**
	 * 软解码是否需要check，版本或release变化时需要重新检查
	 * */
	public static final boolean needCheckSoftwareDecode(Context context) {
		// Same test as needCheck but with its own keys, so saving one result does not mark the
		// other check as done.
		String now_version_name = "";
		try {
			now_version_name = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		String now_release = android.os.Build.VERSION.RELEASE;
		SharedPreferences prefs = context.getSharedPreferences(CONFIG_NAME,
				Context.MODE_PRIVATE);
		String old_version_name = prefs.getString(
				SOFTWARE_DECODE_VERSION_NAME, "");
		String old_release = prefs.getString(SOFTWARE_DECODE_RELEASE, "");
		if(old_version_name.equals(now_version_name)&&old_release.equals(now_release)){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * 不需要重新检查时，返回保存的软解码兼容性结果，否则返回false
	 * */
	public static final boolean getSoftwareDecodeCompatibility(Context context) {
		// As with getCompatibility, a false here may mean either that a check is due or that the
		// check failed.
		if (!needCheckSoftwareDecode(context)) {
			SharedPreferences prefs = context.getSharedPreferences(CONFIG_NAME,
					Context.MODE_PRIVATE);
			final boolean checkResult = prefs.getBoolean(
					SOFTWARE_DECODE_COMPATIBILITY, false);
			return checkResult;
		} else {
			return false;
		}
	}

	public static final void setSoftwareDecodeCompatibility(Context context,
			boolean compatibility) {
		String now_version_name = "";
		try {
			now_version_name = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		String now_release = android.os.Build.VERSION.RELEASE;

		SharedPreferences prefs = context.getSharedPreferences(CONFIG_NAME,
				Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		// Stores the current version and release with the result, so the result stays valid until
		// either of them changes.
		editor.putString(SOFTWARE_DECODE_VERSION_NAME, now_version_name);
		editor.putString(SOFTWARE_DECODE_RELEASE, now_release);
		editor.putBoolean(SOFTWARE_DECODE_COMPATIBILITY, compatibility);
		editor.commit();
	}

	/**
	 * 设置桌面快捷方式已创建标签
	 */
	public static void setShortcutCreated(Context context){
		// A failed write is ignored, so the flag may stay unset.
		try {
			Editor editor = context.getSharedPreferences(
					SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
			editor.putBoolean(CREATED_SHORTCUT, true);
			editor.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * 桌面快捷方式是否已经创建
	 */
	public static boolean isShortcutCreated(Context context){
		try {
			SharedPreferences sp = context.getSharedPreferences(
					SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
			return sp.getBoolean(CREATED_SHORTCUT, false);
		} catch (Exception e) {
		}
		// If reading throws, the shortcut is reported as already created.
		return true;
	}

}
