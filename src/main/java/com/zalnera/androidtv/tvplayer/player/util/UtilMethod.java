/*
 * Shared player helpers, mostly static, with the few instance methods reached through the lazily
 * created getInstance singleton. The P2P engine helpers set MediaSDK paths and configuration
 * before starting it, and turn its numeric return code into a boolean. getP2PMode combines
 * ConfigUtil, DownloadConfig, NetworkUtils and BuildSettings values into a mode string. Several
 * helpers reach View and Gallery methods through reflection, logging and swallowing any failure.
 */
package com.zalnera.androidtv.tvplayer.player.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Gallery;

import com.zalnera.androidtv.tvplayer.player.data.DownloadConfig;
import com.zalnera.sdk.MediaSDK;
import com.ixraren.common.data.utils.LogUtils;

import java.io.File;
import java.lang.reflect.Method;

/**
 * UtilMethod: 提供一些共用的方法，采用单例模式
 * 
 */
public class UtilMethod {
	private static final String TAG = "UtilMethod";
	private static final long ONE_SECOND = 1000;
	private static final long ONE_MINUTE = 60;
	/**
	 * Set true on the first startP2PEngine call, so that guarded block runs at most once per
	 * process.
	 */
	private static boolean mRegisterBreakpad = false;
	private static UtilMethod instance;
	/**
	 * Pixels added on every side of a view's hit rectangle by enlargeClickArea.
	 */
	private static final int ENLARGE = 15;

	private UtilMethod() {
	}

	/**
	 * Synchronized so concurrent first calls still create only one instance.
	 */
	public static synchronized UtilMethod getInstance() {
		if (instance == null) {
			instance = new UtilMethod();
		}
		return instance;
	}

	public static void enlargeViewHitRect(View v) {
		enlargeClickArea(v);
	}

	/**
	 * 对当前传入的View的点击区域进行扩大化处理
	 * 
	 * @param view
	 */
	public static void enlargeClickArea(final View view) {
		Class<View> c = View.class;
		ViewParent vp = view.getParent();
		// Only a View parent can hold a TouchDelegate; a null or non-View parent leaves the view
		// unchanged.
		if (c.isInstance(vp)) {
			final View parent = (View) vp;
			// Posted to the parent's queue so the hit rect is read after pending layout. Example:
			// a 100x40 view at (10,10) gets the touch rect (-5,-5)-(125,65).
			parent.post(new Runnable() {

				@Override
				public void run() {
					Rect bounds = new Rect();
					view.getHitRect(bounds);
					bounds.left -= ENLARGE;
					bounds.right += ENLARGE;
					bounds.bottom += ENLARGE;
					bounds.top -= ENLARGE;

					TouchDelegate touchDelegate = new TouchDelegate(bounds,
							view);
					// A parent holds one TouchDelegate, so enlarging a second child of the same
					// parent replaces the first child's delegate.
					parent.setTouchDelegate(touchDelegate);
				}
			});
		}
	}

	// 获取当前界面是否在launcher中
	public boolean isInLauncher(String activityLabel, Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top task's top activity is checked, and get(0) throws if no task is returned.
		// activityLabel must be a fully qualified class name, since it is compared with
		// getClassName.
		ActivityManager.RunningTaskInfo info = (ActivityManager.RunningTaskInfo) am.getRunningTasks(1).get(0);
		String activityName;
		activityName = info.topActivity.getClassName();
		if (activityName.equals(activityLabel)) {

			return true;
		} else {
			return false;
		}
	}

	/**
	 * 检查网络链接是否良好
	 * 
	 * @param context
	 * @return
	 */
	public boolean isNetWorkOk(Context context) {
		boolean checkNet = NetworkUtils.isNetworkAvailable(context);
		return checkNet;
	}

	/**
	 * Read-add-write of the running total stored by DownloadConfig; the value is summed in
	 * whatever unit callers pass.
	 */
	public void addPlayTime(Context context, long addTime) {
		long playVideoTime = DownloadConfig.getInstance(context).getPlayTime();
		playVideoTime += addTime;
		DownloadConfig.getInstance(context).setPlayTime(playVideoTime);
	}

	// 获取机器名称
	public static String getDeviceName() {
		// Produces "MANUFACTURER|MODEL|DEVICE", e.g. "A|B|C".
		StringBuilder appenderUserAgent = new StringBuilder();
		appenderUserAgent.append(android.os.Build.MANUFACTURER);
		appenderUserAgent.append("|");
		appenderUserAgent.append(android.os.Build.MODEL);
		appenderUserAgent.append("|");
		appenderUserAgent.append(android.os.Build.DEVICE);
		return appenderUserAgent.toString();
	}

	public static void hideIME(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
				.getWindowToken(), 0);
	}
	
	public static boolean startP2PEngine(Context context) {
		boolean result = true;
	    if (!mRegisterBreakpad) {
	        try
	        {
        		mRegisterBreakpad = true;
	        }
	        catch (Throwable e)
	        {
	        	LogUtils.e(TAG, e.toString());
	        }
	    }
    	// A null context returns false without touching MediaSDK.
    	if (context != null) {
    		// 调用 MediaSDK 前，需要先执行如下初始化
	        String gid = "12";
	        String pid = "161";
	        String auth = "YOUR_MEDIASDK_AUTH_KEY";
	        
	        // The lib path is the "lib" folder beside the cache directory, e.g. cache
	        // "/data/x/cache" gives "/data/x/lib".
	        File appDir = context.getCacheDir();
			File libDir = appDir.getParentFile();
			String cachePath = appDir.getAbsolutePath();
			String libPath  = libDir.getAbsolutePath() + "/lib";
			LogUtils.d(TAG, "cachePath:"+cachePath+"\r\nlibPath:"+libPath);
	        // These static fields and setConfig calls are made before startP2PEngine, as the
	        // comment above requires; SDK logging is switched off.
	        MediaSDK.libPath = libPath;
	        MediaSDK.logPath = cachePath;
	        MediaSDK.logOn = false;

	        MediaSDK.setConfig("", "CommonConfigModule", "config_path", cachePath);
	        // The HTTP and RTSP managers are given listen addresses on all interfaces.
	        MediaSDK.setConfig("", "HttpManager", "addr", "0.0.0.0:9007+");
	        MediaSDK.setConfig("", "RtspManager", "addr", "0.0.0.0:5055+");
	        // ret stays -1 when the start call throws, so a thrown error counts the same as a
	        // returned -1.
	        long ret = -1;
	        try {
	        	ret = MediaSDK.startP2PEngine(gid, pid, auth);
	        } catch (Throwable e) {
	        	LogUtils.e(TAG, e.toString());
	        }
	        LogUtils.d(TAG, "startP2PEngine:"+ret);
	        // Only -1 and 9 count as failure; any other code, e.g. 0, leaves result true.
	        if (ret == -1 || ret == 9) {
            	result = false;
            }
    	} else {
    		result = false;
    	}
    	
    	return result;
	}
	
	public static String getPPBpxVersion(Context context) {
		// Starts the engine first and ignores its result; version stays null if the query throws.
		startP2PEngine(context);
        String version = null;
        try {
        	version = MediaSDK.getPPBoxVersion();
        } catch (Throwable e) {
        	LogUtils.e(TAG, e.toString());
    	}
        return version;
	}
	
	/**
	 * Returns a mode string; checks run in order, and the first match returns.
	 */
	public static String getP2PMode(Context context, int videoLen, String bwt_type, int ft, String cataId) {
		String result = "2";

		// This one catalog id forces "0" before any configuration is read.
		if(cataId!=null && cataId.equalsIgnoreCase("210660")){
			result = "0";
			return result;
		}
		
		// True only when DownloadConfig compatibility is on and either getPPPlayer is set or the
		// configured playmode is "1".
		boolean isCompatibility = DownloadConfig.getCompatibility(context) && (ConfigUtil.getPPPlayer(context) || "1".equals(ConfigUtil.getP2PPlaymode(context))? true : false);
		// A non-positive length chooses "1" or "2" from compatibility alone, with no network or
		// duration checks.
		if (videoLen <= 0) {
			result = isCompatibility ? "1" : "2";
		} else {
			int cfgTvP2p = ConfigUtil.getTVP2pNetMode(context);	// -1: ppbox, 0: httpdown, 1: hybrid
			int cfg3gP2p = ConfigUtil.get3GP2pNetMode(context);	// 0: disable, 1: enable
			int cfgDuration = ConfigUtil.getDuration(context);	// 3gp2p判断视频时长，单位:秒
			
			// Short videos return "0"; e.g. cfgDuration 300 and videoLen 120 gives "0". Both
			// values are compared directly, so they must share a unit.
			if ( videoLen <= cfgDuration ) {
				return "0";
			}
			
			// http下载质量列表，这些视频强制使用http下载引擎
			String tomp4BWT = ConfigUtil.getTomp4(context);
			if (!TextUtils.isEmpty(tomp4BWT)) {
				// Pipe-separated, case-insensitive list; e.g. "hd|sd" with bwt_type "SD" returns
				// "0". A null bwt_type matches nothing.
				String[] tomp4 = tomp4BWT.split("\\|");
				for (String bwt : tomp4) {
					if (bwt.equalsIgnoreCase(bwt_type))
					return "0";
				}
			}
			
			// On a mobile network the result stays "0" unless cfg3gP2p is 1, which then picks "1"
			// when compatible, "3" when cfgTvP2p is -1 and BuildSettings.isPPBox() is true, or
			// else the configured playmode.
			if (NetworkUtils.isMobileNetwork(context)) {
				
				result = "0";
				
				if (1 == cfg3gP2p) {	// 开启手机网络ppbox
					if (isCompatibility) {
						result = "1";
					} else {
						if (cfgTvP2p == -1 && BuildSettings.isPPBox()) {
							result = "3";
						} else {
							String playmode = ConfigUtil.getP2PPlaymode(context);
							// The stored playmode is returned as-is, so callers can receive values
							// other than the literals above.
							result = playmode;		
						}
					}
				}
			} else {			
				// On other networks only cfgTvP2p == 1 enables P2P; e.g. cfgTvP2p -1 here yields
				// "0".
				result = "0";
				if (1 == cfgTvP2p) {
					if (isCompatibility) {
						result = "1";
					} else {
						String playmode = ConfigUtil.getP2PPlaymode(context);
						result = playmode;
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * 改变 Gallery 的当前选中项到下一项，并且回调 OnItemSelectedListener
	 * 
	 * @param gallery
	 * @return
	 */
	public static boolean galleryMoveNext(Gallery gallery) {
		// Reaches Gallery's non-public moveNext by reflection; returns false for a null or empty
		// gallery or when reflection fails.
		boolean res = false;
		if (gallery != null && gallery.getCount() > 0) {
			Class<Gallery> galleryClass = Gallery.class;
			try {
				Method moveNextMethod = galleryClass
						.getDeclaredMethod("moveNext");
				moveNextMethod.setAccessible(true);
				res = (Boolean) moveNextMethod.invoke(gallery);
			} catch (Exception exception) {
				LogUtils.e(TAG, exception.toString());
			}
		}
		return res;
	}

	/**
	 * 改变 Gallery 的当前选中项到上一项，并且回调 OnItemSelectedListener
	 * 
	 * @param gallery
	 * @return
	 */
	public static boolean galleryMovePrevious(Gallery gallery) {
		// Mirrors galleryMoveNext with movePrevious.
		boolean res = false;
		if (gallery != null && gallery.getCount() > 0) {
			Class<Gallery> galleryClass = Gallery.class;
			try {
				Method movePreviousMethod = galleryClass
						.getDeclaredMethod("movePrevious");
				movePreviousMethod.setAccessible(true);
				res = (Boolean) movePreviousMethod.invoke(gallery);
			} catch (Exception exception) {
				LogUtils.e(TAG, exception.toString());
			}
		}
		return res;
	}
	
	/**
	 * 设置 View 的 SystemUiVisibility
	 * 
	 * @param activity
	 * @param show
	 *            false 为不显示 System UI true 为显示 System UI
	 */
	public static void setSystemUiVisibility(Activity activity, boolean show) {
		// On API 14 and up, hide-navigation is applied and then low-profile together with
		// hide-navigation, since each call replaces the flag value. Below API 11 nothing is done.
		if (Build.VERSION.SDK_INT >= 14) {
			// 设置 View 的 SystemUiVisibility Flag 隐藏导航栏
			setSystemUiVisibility(
					activity.getWindow().getDecorView(),
					show ? View.SYSTEM_UI_FLAG_VISIBLE
							: View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			// 设置 View 的 SystemUiVisibility Flag 进入低调模式
			setSystemUiVisibility(
					activity.getWindow().getDecorView(),
					show ? View.SYSTEM_UI_FLAG_VISIBLE
							: View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		} else if (Build.VERSION.SDK_INT >= 11) {
			// 设置 View 的 SystemUiVisibility Flag 进入低调模式
			setSystemUiVisibility(
					activity.getWindow().getDecorView(),
					show ? View.SYSTEM_UI_FLAG_VISIBLE
							: View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}
	}

	/**
	 * 设置 View 的 SystemUiVisibility
	 * 
	 * @param view
	 * @param systemUiVisibility
	 */
	private static void setSystemUiVisibility(View view, int systemUiVisibility) {
		// Looked up by reflection on View; any failure is logged and the flag is not applied.
		try {
			Class<View> viewClass = View.class;
			Method setSystemUiVisibilityMethod = viewClass.getDeclaredMethod(
					"setSystemUiVisibility",
					new Class<?>[] { int.class });
			setSystemUiVisibilityMethod.setAccessible(true);
			setSystemUiVisibilityMethod.invoke(view,
					new Object[] { systemUiVisibility });
		} catch (Exception exception) {
			LogUtils.e(TAG, exception.toString());
		}
	}
	
	/**
	 * Returns false only for a null context; the engine's return code is logged but not reflected
	 * in the result.
	 */
	public static boolean stopP2PEngine(Context context) {
		boolean result = true;
		if (context == null) {
			result = false;
		} else {
			long ret = -1;
			try {
				ret = MediaSDK.stopP2PEngine();
			} catch (Throwable e) {
				LogUtils.e(TAG, e.toString());
			}
			LogUtils.d(TAG, "stopP2PEngine:"+ret);
		}
		return result;			
	}
	
}
