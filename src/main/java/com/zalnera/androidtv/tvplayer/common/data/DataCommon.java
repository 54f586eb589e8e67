/*
 * Holds process-wide static client settings: the platform, a numeric version and client type, a
 * version query fragment, and a user control mode copied from the build settings. The nested
 * platform enum turns each constant into a lowercase identifier string through toString.
 */
package com.zalnera.androidtv.tvplayer.common.data;

import com.zalnera.androidtv.tvplayer.player.util.BuildSettings;

public final class DataCommon {

	public static PLATFORM platform = PLATFORM.ATV;
	public static int version = 2;
	public static int clientType = 1;

	/**
	 * The forward assignment gives versionParam its value, and the next declaration has no
	 * initializer, so it does not reset it; with version 2 both strings are "&ver=2".
	 */
	public static String versionQuery = versionParam = "&ver=" + version;
	public static String versionParam;

	public static String userControlMode = BuildSettings.userControlMode;

	public enum PLATFORM {

		ANDROID_PHONE, ANDROID3, ANDROID_TV, ANDROID_TV3, ANDROID_PAD, 
		IPHONE1, IPHONE2, IPHONE3, IPHONE4, IPAD, 
		PPBOX, SILVERLIGHT, HONEY, ATV;

		/**
		 * ANDROID_TV and PPBOX share "stb"; every constant has its own case, so no current
		 * constant reaches the default.
		 */
		public final String toString() {
			switch (this) {
			case ANDROID_TV:
			case PPBOX:
				return "stb";
			case ATV:
				return "atv";
			case ANDROID3:
				return "android3";
			case ANDROID_PHONE:
				return "android";
			case ANDROID_TV3:
				return "tmpatv";
			case ANDROID_PAD:
				return "apad";
			case SILVERLIGHT:
				return "silverlight";
			case HONEY:
				return "honey";
			case IPHONE1:
				return "iphone1";
			case IPHONE2:
				return "iphone2";
			case IPHONE3:
				return "iphone3";
			case IPHONE4:
				return "iphone4";
			case IPAD:
				return "ipad";
			default:
				return "";
			}
		}

	}
}
