/*
 * Application subclass that stores itself in a static field on creation, so getInstance returns
 * null until onCreate runs. onCreate records screen metrics into static fields, fills the device
 * identifiers, installs the crash handler, builds the shared Volley request queue and image
 * loader, and configures the statistics SDK. Token, city, time and first-entry values are cached
 * in fields and persisted as strings in the private "sdp_report" preferences file, which the
 * getters read back from. exitApp resets launch state and broadcasts a finish action. A static
 * block loads the native "util" library when the class is initialised.
 */
package com.mivaro.tv.tvshopping;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.Volley;
import com.baidu.mobstat.StatService;
import com.ixraren.common.data.util.Config;
import com.ixraren.common.data.util.DeviceInfo;
import com.mivaro.tv.tvshopping.playback.ImageLoadHolder;
import com.mivaro.tv.tvshopping.model.CitiesResp;
import com.mivaro.tv.tvshopping.utils.BitmapCache;
import com.mivaro.tv.tvshopping.utils.AppUtils;
import com.mivaro.tv.tvshopping.utils.CrashHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TvApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null before the application object has been created.
     */
    private static TvApplication instance = null;
	private RequestQueue requestQueue = null;
	private ImageLoader imageLoader;
	private String firstIntoApp;
	private String token = null;
	private String tokenKey = null;
	private String sessionKey = null;
	private String cityInfo = null;
	private String cityCode;
	private String cityName = "";
	private boolean needsFirstLaunch = true;
	/**
	 * When true, isCityDefault returns false whatever cityName holds.
	 */
	public boolean skipCityCheck;
	private List<CitiesResp> cities = new ArrayList<CitiesResp>();
	private Map<String,String> cityMap = new HashMap<String,String>();
	private String clientTime;
	private String sourceTime;
	
	/**
	 * Filled with nulls: 31 entries, and 31 rows of 50. The getters return the live arrays and the
	 * setters swap in the caller's arrays, so writes through either side are shared.
	 */
	private String[] stringList = new String[31];
	private String[][] stringTable = new String[31][50];
	
    private int screenWidth,screenHeight;
    private float pixelDensity;
    
	private SharedPreferences prefs = null;
	
    /**
     * Starts true, is cleared by deactivate and set again by exitApp. isActive() reports this
     * field, not the static isActive flag declared below.
     */
    private boolean firstLaunch = true;
	
    public static TvApplication getInstance() {
        return instance;
    }
    
    public void setSourceTime(String sourceTime) {
		this.sourceTime = sourceTime;
	}

	public void setClientTime(String clientTime) {
		this.clientTime = clientTime;
	}
	
    public String getCityName() {
		return cityName;
	}
    
    public void setCityName(String cityName) {
		this.cityName = cityName;
	}
    
    /**
     * Reads the static instance's cityName. It returns true for "Y" or the initial empty string,
     * and false for null or any other name. It always returns false while skipCityCheck is set.
     */
    public boolean isCityDefault(){
    	if (skipCityCheck) return false;
    	String city = instance.cityName;
		return "Y".equals(city) || "".equals(city);
    }
    
    public List<CitiesResp> getCities() {
		return cities;
	}

	public void setCities(List<CitiesResp> cities) {
		this.cities = cities;
	}
	
	public Map<String, String> getCityMap() {
		return cityMap;
	}

	public void setCityMap(Map<String, String> cityMap) {
		this.cityMap = cityMap;
	}
	
	public String[] getStringList() {
		return stringList;
	}

	public void setStringList(String[] stringList) {
		this.stringList = stringList;
	}

	public String[][] getStringTable() {
		return stringTable;
	}

	public void setStringTable(String[][] stringTable) {
		this.stringTable = stringTable;
	}
	
	/**
	 * Clears the shared video frame, restores firstLaunch so isActive() is true again, and
	 * broadcasts the finish action. It does not stop the process itself.
	 */
	public void exitApp() {
        ImageLoadHolder.videoFrame = null;
        this.firstLaunch = true;
        Intent intent = new Intent();
        intent.setAction("com.mivaro.tv.tvshopping.intent.action.FINISH");
        this.sendBroadcast(intent);
    }

	/**
	 * -1 marks the static metrics as unset. onCreate fills them only while density is still
	 * negative, so a second onCreate in the same process keeps the first values.
	 */
	public static float density = -1;
    public static float screenHeightPx = -1;
    public static float dpHeight = -1;
    public static float screenWidthPx = -1;
    public static float dpWidth = -1;
    public static float densityDpi = -1;
    public static float scaledDensity = -1;
    
    /**
     * The cast applies to screenWidthPx alone, so the rest is integer arithmetic that truncates:
     * 1920 gives 430, and 1280 gives 550400 / 1920 = 286.
     */
    public static int getScaledWidth() {
        return (int) screenWidthPx * 430 / 1920;
    }
    
    /**
     * Same integer truncation as the width: 1080 gives 260, and 720 gives 187200 / 1080 = 173.
     */
    public static int getScaledHeight() {
        return (int) screenHeightPx * 260 / 1080;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance works for anything reached during the rest of this
        // method.
        instance = this;
        
        DeviceInfo.appContext = getApplicationContext();
        DeviceInfo.cachedDeviceId = DeviceInfo.getDeviceFingerprint();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        pixelDensity = this.getResources().getDisplayMetrics().density;
        if(this.density < 0){
            this.density = metrics.density;
            this.densityDpi = metrics.densityDpi;
            this.scaledDensity = metrics.scaledDensity;
            
            this.screenHeightPx = (float)(metrics.heightPixels);
            // Heights from 672 to 720 pixels are stored as 720, so 696 becomes 720. dpHeight below
            // is derived from the snapped value.
            if(this.screenHeightPx>=672 && this.screenHeightPx<=720){
            	this.screenHeightPx = 720;
            }
            
            this.screenWidthPx = (float)(metrics.widthPixels);
            
            // dp size is pixels divided by density: 1920 px wide at density 2.0 gives a dpWidth of
            // 960.
            this.dpHeight = screenHeightPx / density;
            this.dpWidth = screenWidthPx / density;
            System.out.println("density : " + density + "  pixelWidth:  " + screenWidthPx + "  pixelHeight: " + screenHeightPx + " Xdpi: " + metrics.xdpi
                    + "  Ydpi:  " + metrics.ydpi);
        }
        Config.deviceModel = getApplicationContext().getString(R.string.channel);
        
        // channelCode takes the fingerprint cached just above, not a channel resource. The channel
        // string goes to Config.deviceModel instead.
        channelCode = DeviceInfo.cachedDeviceId;
        deviceId = DeviceInfo.getDeviceId();
        versionCode = DeviceInfo.getVersionCode();
        WindowManager wm2 = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        Display display2 = wm2.getDefaultDisplay();
        screenWidth = display2.getWidth();
        screenHeight = display2.getHeight();
        pixelDensity = this.getResources().getDisplayMetrics().density;
        CrashHandler crashHandler = CrashHandler.getInstance();
        // 注册crashHandler
        crashHandler.install();

        // The queue is built once here and shared by addRequest, addTaggedRequest and
        // cancelAllRequests. The image loader sends its requests through the same queue and caches
        // bitmaps in BitmapCache's single instance.
        VolleyLog.DEBUG = false;
		requestQueue = Volley.newRequestQueue(this);
		
        imageLoader = new ImageLoader(requestQueue, BitmapCache.getInstance());
        
        // Build.MODEL is upper-cased before the contains check, so a model reported in lower case
        // still matches.
        String brand = Build.MODEL.toUpperCase(Locale.getDefault());
        Context context = getApplicationContext();
        if (!brand.contains("MT8127_BOX_P1V1")){
        	//如果为私有盒子版本，不设置sdk的TV模式。
				StatService.setForTv(context, true);
		}
        //关闭调试模式
				StatService.setDebugOn(false);
    }

    public final float getPixelDensity() {
    	 return this.pixelDensity;
    }

	public final int getScreenWidth() {
		return screenWidth;
	}

	public final int getScreenHeight() {
		return screenHeight;
	}

    public final boolean isActive() {
        return firstLaunch;
    }

    public final void deactivate() {
        firstLaunch = false;
    }

    public static String channelCode;
    public static String deviceId;
    public static int versionCode;
    public static boolean isActive = false;

    /**
     * Does nothing before onCreate has created the queue. Otherwise Volley cancels every queued
     * request whose tag equals the given one.
     */
    public final void cancelAllRequests(Object tag){
    	if(requestQueue!=null)
    		requestQueue.cancelAll(tag);
    }
    
    /**
     * 取消请求
     */
    public static void cancelImage(ImageContainer imageContainer) {
        if (imageContainer != null) {
            imageContainer.cancelRequest();
        }
    }

	public final ImageLoader getImageLoader() {
		return imageLoader;
	}
	
	/**
	 * A null or empty tag becomes "VolleyRequestTag", and the queue is created on demand if
	 * missing, so the request is always queued. Passing "VolleyRequestTag" to cancelAllRequests
	 * cancels every request added here without a tag.
	 */
	public final <T> void addTaggedRequest(Request<T> req, String tag){  
        //设置请求的标志，为空时使用默认标志
        req.setTag(TextUtils.isEmpty(tag) ? "VolleyRequestTag" : tag);  
        VolleyLog.d("Adding request to queue: %s", req.getUrl());  
        if (null == requestQueue) {  
        	requestQueue = Volley.newRequestQueue(this.getApplicationContext());  
        }  
        requestQueue.add(req);  
  
    }
	
	/**
	 * Unlike addTaggedRequest, this does not queue the request while the queue is null. A null tag
	 * leaves the request's existing tag in place.
	 */
	public final void addRequest(Request<?> req, Object tag) { 
		if(null!=requestQueue){
			if (tag != null) {  
				req.setTag(tag);  
			}  
			requestQueue.add(req);
		}
    }
	
	/**
	 * Kept only in preferences with no field cache, so every read goes to the preferences file.
	 */
	public final void setServerTime(String serverTime) {
		this.putPref("serverTime", serverTime);
	}
	
	/**
	 * Falls back to AppUtils.formatNow with the pattern "yyyy-MM-dd HH:mm:ss" when nothing is
	 * stored, and the fallback is not written back. getTokenServerTime works the same way.
	 */
	public final String getServerTime() {
		return getPref("serverTime", AppUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
	}
	
	public final void setTokenServerTime(String tokenServerTime) {
		this.putPref("tokenServerTime", tokenServerTime);
	}
	
	public final String getTokenServerTime() {
		return getPref("tokenServerTime", AppUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
	}

	public final void setToken(String token) {
		this.token = token;
		this.putPref("token_info", token);
	}

	/**
	 * The field acts as a cache: a null or empty value triggers a read of "token_info", defaulting
	 * to "". getTokenKey, getCityInfo, getCityCode and getFirstIntoApp follow the same pattern
	 * with their own keys and defaults.
	 */
	public final String getToken() {
		if (TextUtils.isEmpty(token)) {
			this.token = getPref("token_info", "");
		}
		return token;
	}

	public final void setTokenKey(String tokenKey) {
		this.tokenKey = tokenKey;
		this.putPref("token_key", tokenKey);
	}

	public final String getTokenKey() {
		if (TextUtils.isEmpty(tokenKey)) {
			this.tokenKey = getPref("token_key", "");
		}
		return tokenKey;
	}

	/**
	 * Null or empty input is ignored, so the stored city info can be replaced but not cleared
	 * through this setter.
	 */
	public final void setCityInfo(String cityInfo) {
		if (!TextUtils.isEmpty(cityInfo)) {
			this.cityInfo = cityInfo;
			this.putPref("city_info", cityInfo);
		}
	}

	public final String getCityInfo() {
		if (TextUtils.isEmpty(cityInfo)) {
			this.cityInfo = getPref("city_info", "");
		}
		return cityInfo;
	}

	public final void setCityCode(String cityCode) {
		this.cityCode = cityCode;
		this.putPref("CITY_CODE", cityCode);
	}

	/**
	 * When nothing is stored, the default "9173" is returned and kept in the field but not
	 * persisted.
	 */
	public final String getCityCode() {
		if (TextUtils.isEmpty(cityCode)) {
			this.cityCode = getPref("CITY_CODE", "9173");
		}
		return cityCode;
	}
	
	public final void setFirstIntoApp(String firstIntoApp) {
		this.firstIntoApp = firstIntoApp;
		this.putPref("is_first_into_app", firstIntoApp);
	}

	/**
	 * Returns "1" until a value has been stored.
	 */
	public final String getFirstIntoApp() {
		if (TextUtils.isEmpty(firstIntoApp)) {
			this.firstIntoApp = getPref("is_first_into_app", "1");
		}
		return firstIntoApp;
	}

    private String getPref(String key, String value) {
		return getPrefs().getString(key, value);
	}
    
    private void putPref(String key, String value) {
    	// commit() writes synchronously before returning, so each setter blocks its calling thread
    	// on disk I/O.
    	getPrefs().edit().putString(key, value).commit();
	}
    
    /**
     * Opens the private "sdp_report" file on first use and reuses the same SharedPreferences
     * object afterwards.
     */
    private SharedPreferences getPrefs() {
		if (prefs == null) {
		    prefs = this.getSharedPreferences("sdp_report", Context.MODE_PRIVATE);
		}
		return prefs;
	}
    
    public final void markFirstLaunchDone() {
        this.needsFirstLaunch = false;
        this.putPref("is_first_launch", "false");
    }
    
    static {
        // Runs when the class is initialised, before onCreate. If the "util" library cannot be
        // loaded, class initialisation fails with an error.
        System.loadLibrary("util");
    }
}
