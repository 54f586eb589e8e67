/*
 * Stand-in: the vendor's P2P engine (com.zalnera.sdk.MediaSDK), a native library that no registry
 * serves. Only the members the project calls are here. The engine does not start:
 * startP2PEngine returns -1, which UtilMethod takes as a failure, so playback uses the direct URL.
 * getPort answers the ports that UtilMethod configures (HTTP 9007, RTSP 5055).
 */
package com.zalnera.sdk;

public class MediaSDK {
	public static String libPath;
	public static String logPath;
	public static boolean logOn;

	public static short getPort(String type) {
		return (short) ("rtsp".equals(type) ? 5055 : 9007);
	}

	public static void setConfig(String name, String module, String key, String value) {
	}

	public static long startP2PEngine(String gid, String pid, String auth) {
		return -1;
	}

	public static String getPPBoxVersion() {
		return null;
	}

	public static long stopP2PEngine() {
		return -1;
	}

	public static void setPlayInfo(String channelId, String info) {
	}
}
