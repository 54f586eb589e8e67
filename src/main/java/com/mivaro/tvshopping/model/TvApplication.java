/*
 * Sets up process-wide state when the app starts and holds it for the rest of the code. onCreate
 * stores the instance for getInstance, fills in the AtvUtils context and device ID, and measures
 * the screen into the static size fields. On that first measure it also configures the image
 * loader. The class owns a Volley queue that is created on first use. It caches the token, user
 * name and city in fields backed by the "sdp_report" shared preferences: a getter reads the stored
 * value only while its field is empty, and each setter writes through to storage.
 */
package com.mivaro.tvshopping.model;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.zalnera.androidtv.utils.TvUtils;
import com.ixraren.common.data.utils.AtvUtils;
import com.ixraren.common.data.utils.UriUtils;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tvshopping.utils.CommonUtil;
import com.mivaro.tvshopping.utils.Constants;

public class TvApplication extends Application{

	public static final String VOLLEY_TAG = "VolleyRequestTag";
	private static TvApplication  instance = null;
	private RequestQueue requestQueue = null;
	private String key = null;
	private String currentUserName = null;
	private String mCityInfo = null;  // 城市信息
	private SharedPreferences sharedPreferences = null;
	private boolean isFirstLaunch = true ;

	public static String mDeviceID;// 设备ID
	public static String mAppVersionName;// 版本名称
	public static int mAppVersionCode;// 版本号
	
	/**
	 * 屏幕资源相关
	 * */
	/** 屏幕缩放密度 **/
	public static float density = -1;
	
	public static float pixelHeight = -1;
	public static float dpiHeight = -1;

	public static float pixelWidth = -1;
	public static float dpiWidth = -1;
	
	public static float densityDpi = -1;
	public static float scaledensity = -1;

	

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// The static context is assigned before the AtvUtils calls below, and the ID they generate
		// is then copied into mDeviceID.
		AtvUtils.sContext = getApplicationContext();
		AtvUtils.mDeviceID = AtvUtils.generateUUID();
		initScreen();
		UriUtils.Channel = getApplicationContext().getString(R.string.channel);
		
		
		mDeviceID = AtvUtils.mDeviceID;
		mAppVersionName = AtvUtils.getAppVersionName();
		mAppVersionCode = AtvUtils.getAppVersionCode();
	}
	
	public static TvApplication getInstance(){
		return instance;
	}
	
	private void initScreen() {
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(localDisplayMetrics);
		// Because density starts at -1, the measuring and the image loader setup run only once per
		// process, even if initScreen is called again.
		if (density < 0) {
			density = localDisplayMetrics.density;
			densityDpi = localDisplayMetrics.densityDpi;
			scaledensity = localDisplayMetrics.scaledDensity;
			pixelHeight = localDisplayMetrics.heightPixels;
			
			// Heights from 672 to 720 are snapped to 720. For example, a 672-pixel-high display
			// gives dpiHeight = 720 / density rather than 672 / density.
			if (pixelHeight >= 672 && pixelHeight <= 720) {
				pixelHeight = 720f;
			}
			pixelWidth = localDisplayMetrics.widthPixels;
			dpiHeight = pixelHeight / density;
			dpiWidth = pixelWidth / density;
			System.out.println("density : " + density 
					+ "  pixelWidth:  " + pixelWidth
					+ "  pixelHeight: " + pixelHeight
					+ " Xdpi: " + localDisplayMetrics.xdpi
					+ "  Ydpi:  " + localDisplayMetrics.ydpi);
			initImageLoader();
		}
	}
	
	
	public void exit(){
		System.exit(0);
	}

	
	/**
	 * Uses the key field as it stands, without the load from preferences that getToken performs.
	 */
	public String getSessionID(String currentTime){
		return CommonUtil.getRequestKey(key,mDeviceID,currentTime);
	}
	
	
	
	public void initImageLoader() {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory().discCache(
						new TotalSizeLimitedDiscCache(TvUtils.getImageCacheDirectory(),
								Constants.DISK_IMAGECACHE_SIZE))
				.memoryCache(new WeakMemoryCache())
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
	}
	
	
	public RequestQueue getRequestQueue(){
		// The queue is created on first use, so cancelRequestByTag does nothing until some request
		// has been queued.
		if(requestQueue == null){
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return requestQueue;
	}
	
	public <T> void addRequestQueue(Request<T> requst,String tag){
		// A null or empty tag falls back to VOLLEY_TAG, so cancelRequestByTag(VOLLEY_TAG) cancels
		// all such requests together.
		requst.setTag(TextUtils.isEmpty(tag)? VOLLEY_TAG : tag);
		VolleyLog.d("Adding request to queue: %s", requst.getUrl());
		getRequestQueue().add(requst);
	}
	
	public void cancelRequestByTag(String tag) {
		if (requestQueue != null && !TextUtils.isEmpty(tag)) {
			requestQueue.cancelAll(tag);
		}
	}
	
	
	public String getToken(){
		// An empty cached value triggers a read of "token_info". The result can still be null if
		// nothing was ever stored.
		if(TextUtils.isEmpty(key)){
			key = getSharedValue("token_info");
		}
		return key;
	}
	
	public void setToken(String token){
		this.key = token;
		setSharedValue("token_info", token);
	}
	
	private  SharedPreferences getSharedPreference(){
		if(sharedPreferences == null){
			sharedPreferences = getSharedPreferences("sdp_report", MODE_PRIVATE );
		}
		return sharedPreferences;
	}
	
	public String getCurrentUserName(){
		if(TextUtils.isEmpty(currentUserName)){
			currentUserName = getSharedValue("user_name");
		}
		return currentUserName;
	}
	
	public void setCurrentUserName(String userName){
		this.currentUserName = userName;
		setSharedValue("user_name", userName);
	}
	
	public String getCityInfo(){
		if(TextUtils.isEmpty(mCityInfo)){
			mCityInfo = getSharedValue("city_info");
		}
		return mCityInfo;
	}
	
	public void setCityInfo(String city){
		// A null or empty city is ignored, leaving both the cached field and the stored value
		// unchanged.
		if(!TextUtils.isEmpty(city)){
			mCityInfo = city;
			setSharedValue("city_info", city);
		}
	}
	
	public boolean isFirstLaunch(){
		// Returns true unless setLaunched has stored "false". A missing value or any other string
		// counts as a first launch.
		String firstLaunch = getSharedValue("is_first_launch");
		if("false".equals(firstLaunch)){
			return false;
		}else {
			isFirstLaunch = true;
		}
		return isFirstLaunch;
	}
	
	public void setLaunched(){
		isFirstLaunch = false;
		setSharedValue("is_first_launch","false");
	}
	
	public String getSharedValue(String key){
		return getSharedPreference().getString(key, null);
	}
	
	public void setSharedValue(String key,String value){
		// An empty key is skipped, and commit writes synchronously before returning.
		if(!TextUtils.isEmpty(key)){
			getSharedPreference().edit().putString(key, value).commit();
		}
	}
	
	public static int viewHeight(int height) {
		// Scales a size given for a 1080-pixel-high layout. pixelHeight is cast to int before
		// multiplying, so 720 * 100 / 1080 = 66 after integer division. The result is negative if
		// initScreen has not run yet.
		return (int) TvApplication.pixelHeight * height / 1080;
	}

	public static int viewWidth(int width) {
		// Applies the same scaling against a 1920-pixel-wide layout, e.g. 1280 * 300 / 1920 = 200.
		return (int) TvApplication.pixelWidth * width / 1920;
	}
}
