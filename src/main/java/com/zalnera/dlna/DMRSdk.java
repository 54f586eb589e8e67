/*
 * Loads a native DMR library when constructed and exposes its functions as native methods. The
 * constructor first tries an absolute path in the lib folder beside the app's cache directory. On
 * any Throwable it falls back to System.loadLibrary with a second name; if both fail it only
 * prints the error, so later native calls throw.
 */
package com.zalnera.dlna;

import android.content.Context;

import java.io.File;

public class DMRSdk {
	
	public DMRSdk(Context context) {
		boolean isSuccess = true;
		try {
			File cache = context.getCacheDir();
	    	// For a cache dir of <data>/cache this gives <data>/lib/.
	    	String libPath = cache.getParentFile().getAbsolutePath() + "/lib/";
	    	String v7_front = libPath + "libpplive_dmr_jni.so";
	    	System.load(v7_front);
		} catch (Throwable e) {
			e.printStackTrace();
			isSuccess = false;
		}
		if (!isSuccess) {
			try {
				System.loadLibrary("zalnera_dmr_jni");
			} catch (Throwable e) {
				e.printStackTrace();
			}
	    }
	}
	
	/**
	 * 启动DMR服务
	 * @param fiendlyName 友好名称
	 * @param id 设备唯一标识
	 * @param port 服务监听端口
	 * @param capability 能力
	 */
	public native void startDMR(String fiendlyName, String id, int port, DmrCallback icon, String capability);
	/**
	 * 停止DMR服务
	 */
	public native void stopDMR();
	/**
	 * 设置服务回调函数
	 */
	public native void setCallback(DmrCallback callback);
	
	/**
	 * DMRSdkService passes the device model, the string "box", the OS release and a device id.
	 */
	public native void remoteDownloadInit(String modle, String termUrl, String version, String deviceid);
	
	public native void remoteClose();
	
	/**
	 * (状态)改变位置
	 * @param position 新位置
	 */
	public native void notifyPositionChange(int position);
	/**
	 * (状态)改变总长度
	 * @param duration 总长度
	 */
	public native void notifyDurationChange(int duration);
	public native void notifyVolumeChange(int volume);
	public native void notifyMuteChange(boolean muted);
	/**
	 * (状态)改变播放状态
	 * @param state 播放状态
	 */
	public native void notifyPlayStateChange(int state);
}
