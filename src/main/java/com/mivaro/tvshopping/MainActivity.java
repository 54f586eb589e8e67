/*
 * Runs the main shopping screen of a TV app: a cover-flow gallery of goods with a video window,
 * goods details, rotating comments and a full-screen mode with a buy panel and a small bottom
 * gallery. Server replies arrive on httpHandler, which onCreate installs as
 * SendRequestUtil.handler. The version reply (7) triggers the goods list request, and the
 * end-of-wait reply (2) dismisses the start screen and plays the first item. The static goodsList
 * and index are the state shared by the key handlers, both galleries and the playback methods.
 * Left/right keys move index, switch a cover and restart playback after a delay, and OK switches
 * to full screen.
 */
package com.mivaro.tvshopping;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.ppmedia.MeetSDK;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnera.androidtv.tvplayer.player.TVMediaLoading;
import com.zalnera.androidtv.tvplayer.player.TVPlayerParams;
import com.zalnera.androidtv.tvplayer.player.TVVideoView;
import com.zalnera.androidtv.tvplayer.player.base.BaseMediaPlayer;
import com.zalnera.androidtv.tvplayer.player.util.BuildSettings;
import com.zalnera.androidtv.tvplayer.player.util.CommonUtils;
import com.zalnera.androidtv.tvplayer.player.util.ParseUtil;
import com.ixraren.common.data.player.DecodedUrlInfo;
import com.ixraren.common.data.utils.PPTVBase64Encoding;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tvshopping.coverflow.MySurfaceView;
import com.mivaro.tvshopping.coverflowsmall.SmallSurfaceView;
import com.mivaro.tvshopping.http.SendRequestUtil;
import com.mivaro.tvshopping.model.TvApplication;
import com.mivaro.tvshopping.model.response.BasicResponse;
import com.mivaro.tvshopping.model.response.CitiesResp;
import com.mivaro.tvshopping.model.response.Comment;
import com.mivaro.tvshopping.model.response.Goods;
import com.mivaro.tvshopping.model.response.GoodsDetailResp;
import com.mivaro.tvshopping.model.response.OtherInfoSearchResp;
import com.mivaro.tvshopping.model.response.Province;
import com.mivaro.tvshopping.model.response.Version;
import com.mivaro.tvshopping.model.response.VersionResp;
import com.mivaro.tvshopping.update.VersionUpdate;
import com.mivaro.tvshopping.utils.BitmapUtil;
import com.mivaro.tvshopping.utils.CommonUtil;
import com.mivaro.tvshopping.utils.Constants;
import com.mivaro.tvshopping.utils.PowerKeyObserver;
import com.mivaro.tvshopping.utils.ViewUtil;
import com.mivaro.tvshopping.view.CountdownTimerView;
import com.mivaro.tvshopping.view.ImageShowLayout;
import com.mivaro.tvshopping.view.MarqueeText;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Besides driving the screen, receives callbacks for a selection in the bottom movie list, the buy
 * panel's loop-play switch, the end of a countdown and paging in the detail-image layout.
 */
public class MainActivity extends FragmentActivity implements BottomMovieListFragment.VideoSelectedCallBack,BuyFragment.OnLoopPlayStateListener, CountdownTimerView.OnTimeCountdownComplete,ImageShowLayout.OnShowDetailImageListener{
	public static final String TAG = "MainActivity";
    public static final String SCHEME_HTTP = "http";
    public static final String SCHEME_PPTV = "pptv";
    public static final String SCHEME_PPTVS = "pptvs";
    public static final String SCHEME_ZALNERA2 = "zalnera2";
    public static final String SCHEME_VIDEO = "video";
    public static final String SCHEME_PPVOD = "ppvod";

    public static final String HOST_PLAYER = "player";

    public static final String PARAM_CHANNEL_ID = "channel_id";
    public static final String PARAM_SOURCE = "source";
    public static final String PARAM_START_POS = "start_pos";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_VIDEO_ID = "video_id";

    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

	/**
	 * Static so that the galleries, the goods list and the selection outlive this instance and are
	 * reachable without a reference to it. goodsList is filled outside this class and read here by
	 * position.
	 */
	public static MySurfaceView mGallery= null;
	public static List<Goods> goodsList; 
	public static List<Province> provinceList;
	public static List<CitiesResp> citiesList;
	/**
	 * Position in goodsList of the item on screen. Every move wraps around, so it stays within
	 * 0..size-1 whenever the list is non-empty.
	 */
	public static int index = 0;
	public static int zTrans = 0;
	public static String sqrcodeurl = null;
	/**
	 * Lock for left/right keys in windowed mode. It is cleared when a key starts a slide and set
	 * again when mHandler gets 3002 (slide finished) or 3005 (city change settled).
	 */
	private static boolean isLeftRightKey = true;
	public static boolean isAminBuyShow = false;
	public static Handler AnimHandler;
	/**
	 * Item whose name, price, comments and video are currently shown. It keeps its old value when
	 * index is out of range.
	 */
	public static Goods goods = null;
	private TVVideoView mVideoView;
	private TVMediaLoading mLoadingView;
	private View main_txt_bg;
	private TextView net_error_txt;
	TextView bottom_goods_name;
	private TextView tx_agoprice;
	private TextView goods_line;
	private View net_error_anim;
	private ImageView net_error_view;
	private ImageView go_down_img;
	private ImageView go_left_img;
	private ImageView go_right_img;
	private ImageView go_right_first_img;
	private AnimationDrawable animationDrawable;
	CountdownTimerView layoutNormalScreenTimer;
	private TextView evalute_text, Display_evaluation, loading;
	private Animation alphaScaleEnitAnimation;
	private Animation alphaScaleExitAnimation;
	DownloadManager downlaodManager;
	private long downloadReference = -1L;
	private MarqueeText mGoodsName;
	private TextView mGoodsInfo;
	private TextView mCurrPrice;
	private RelativeLayout infoLayout;
	private RelativeLayout commentLayout;
	private LinearLayout evalute;
	private float[] mCenterRect;
	float density;
	private DecimalFormat df = new DecimalFormat("#0.00");
	private PowerKeyObserver mPowerKeyObserver;
	private long onStart = 0;
	/**
	 * Province names by row, and per row up to 50 city names. processCity fills both and never
	 * writes more than 31 rows.
	 */
	public String[] provinces = new String[31];
	public String cities[][] = new String[31][50];
	/**
	 * Maps a city name, with any trailing 市 removed, to its city number. The number is what
	 * makeGoodsListRequest receives for the current mCity.
	 */
	private Map<String, String> cityMap = new HashMap<String, String>();
	/**
	 * -1 means no pick from the bottom list or small gallery yet.
	 */
	private int videoSelectedIndex = -1;
	private RatingBar myRatingBar = null;
	private TextView dateTextView = null;
	SmallSurfaceView mSmallGallery = null;
	FrameLayout layoutBottomVideo = null;
	public ArrayList<BitmapDrawable> mBitmaps = null;
	RelativeLayout gallery_view;
	/**
	 * Empty when no full-screen panel is open, otherwise "BUY_TAG" or "BUY_VEDIO_CHOOSE_TAG".
	 * showViewByFullScreen compares against it, so a stale value blocks reopening the same panel.
	 */
	String currentFragmentTag = "";
	String arrayFragmentTag[] = { "BUY_TAG" };
	CountdownTimerView layoutFullScreenTimer = null;
	/**
	 * Both flags are set when a slide starts and cleared by mHandler cases 3002 and 3003, so a key
	 * can start only one slide at a time.
	 */
	private boolean isBigGallerySlid = false;
	private boolean isSmallGallerySlid = false;
	FragmentManager mFragmentManager;
	private ImageShowLayout detailImageLayout = null;
	RelativeLayout playLoyout, playTopLoyout, videoLayout;
	Animation anim_back = null;
	Animation anim_exit = null;
	Animation anim_show_next = null;
	/**
	 * Time of the last Back press in windowed mode. A second press within 2000 ms exits.
	 */
	long backKeyTime = 0;
	private int mVideoPlayTime = 0;
	float scale;
	public String qrcodeurl;
	String mCity = "南京";
	String mProvince = "江苏";
	public String mCityCode = "9173";
	/**
	 * Handles volume and connectivity broadcasts while registered; registerReceiver and
	 * unregisterReceiver pair it with the activity's start and stop.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, android.content.Intent intent) {
			String action = intent.getAction();
			if (VOLUME_CHANGED_ACTION.equals(action)) {
				changeVolumn();
			}
			if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent
					.getAction())) {
				// The extra is true only when all connectivity is lost, so losing the network
				// shows the error animation and regaining it does nothing.
				boolean noconnect = intent.getBooleanExtra(
						ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
				if (noconnect) {
					netErrorAnim();
				}
			}
		};
	};

	/**
	 * Called when a video ends with isTrue set. Full screen advances without the big-gallery
	 * animation and keeps the buy panel flow, while windowed mode slides the big gallery to the
	 * next cover.
	 */
	BaseMediaPlayer.OnPlayCompletionListener onPlayCompletionListener = new BaseMediaPlayer.OnPlayCompletionListener() {

		@Override
		public void onPalyCompletion(boolean isTrue) {
			if (isTrue) {
				if (isFullScreen()) {
					playNextVideoInfo();
				} else {
					playNextVideo();
				}

			}
		}
	};

	BaseMediaPlayer.OnNetErrorListener onNetErrorListener = new BaseMediaPlayer.OnNetErrorListener() {

		@Override
		public void onNetError(boolean isTrue) {
			netErrorAnim();
		}
	};
	/**
	 * Hands each goods image to both gallery renderers at the same position, with gallery_bg as
	 * the fallback resource. A gallery or renderer not yet built is skipped, so those covers keep
	 * their default image.
	 */
	Goods.OnImageLoadListener onImageLoadListener = new Goods.OnImageLoadListener(){

		@Override
		public void onImageLoadComplete(int index, String imageUri,
				Bitmap bitmap) {
			if(mGallery!=null&&mGallery.mRenderer!=null){
				mGallery.mRenderer.LoadImage(index,
						bitmap, R.drawable.gallery_bg);
			}
			if(mSmallGallery!=null&&mSmallGallery.mRenderer!=null){
				mSmallGallery.mRenderer.LoadImage(index,
						bitmap, R.drawable.gallery_bg);
			}
		}
		
	};
	public int provinceIndex = 0;
	/**
	 * Receives SendRequestUtil results by message code: 2 wait ended, 20/21 provinces and cities,
	 * 7 version check, 17 network error, 18 invalid service, 19/5 purchase result, 4 shop info, 3
	 * comments, 6 goods detail. Results run on the main thread, so views can be touched directly.
	 */
	public Handler httpHandler = new Handler() {
		public void handleMessage(Message msg) {
			Object object = msg.obj;
			switch (msg.what) {
			case 2:
				doEndWaiting(true);
				break;
			case 20:
				// Province names are copied into provinces in list order. processCity later
				// rewrites rows from provinceIndex onward.
				final Province[] provincesList = provinceList.toArray(new Province[provinceList.size()]);
				for(int i=0;i<provincesList.length;i++){
					provinces[i] = provincesList[i].getProvinceName();
					SendRequestUtil.makeCitesListRequest();
				}
				break;
			case 21:
				processCity();
				break;
			case 7:
				VersionResp versionresp = (VersionResp)msg.obj;
				// An upgrade is offered only when the server version code is greater than the
				// installed one. Example: server 12 and local 11 with upgradeflag 1 updates at
				// once; with any other flag a dialog asks. Every path that does not update
				// requests the goods list for the current city, so loading the goods waits on this
				// reply.
				if(versionresp!=null&&versionresp.getVersion()!=null&&versionresp.getCode()==0){
					final Version version = versionresp.getVersion();
					if(version.getVersioncode()>TvApplication.mAppVersionCode){
						 if(version.getUpgradeflag()==1){
							 sendRequestUpdateVersion(version.getUpgradeurl());
						 }else{
							 AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
							 builder.setMessage("是否更新？")
							 .setPositiveButton("确定", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									sendRequestUpdateVersion(version.getUpgradeurl());
								}
							}).setNegativeButton("取消",  new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									 SendRequestUtil.makeGoodsListRequest(onImageLoadListener,cityMap.get(mCity));
								}
							});
							AlertDialog dialog = builder.create();
							dialog.show();
						 }
					}else{
						 SendRequestUtil.makeGoodsListRequest(onImageLoadListener,cityMap.get(mCity));
					}
				}else{
					 SendRequestUtil.makeGoodsListRequest(onImageLoadListener,cityMap.get(mCity));
				}
				break;
			case 17:
				// Only a reply that carries an object shows the error animation.
				if (object != null) {
					netErrorAnim();
				}
				break;
			case 18:
				// doEndWaiting(false) hides the start screen only if goods exist. The explicit
				// hide after it removes the start screen in every case, so the user is not left on
				// it.
				CommonUtils.showToast(MainActivity.this, getResources().getString(R.string.service_invalide_error));
				doEndWaiting(false);
				startLayout.setVisibility(View.GONE);
				break;
			case 19:
				Fragment bg = mFragmentManager.findFragmentByTag("BUY_TAG");
				if (bg != null) {
					((BuyFragment) bg).showBuyFailed();
				}

				break;
			case 4:
				// qrcodeurl is a template whose '*' is later replaced by the goods id. The logo
				// request is queued under its own tag, and both its success and error callbacks
				// set the bundled logo resource on the full-screen logo view.
				OtherInfoSearchResp otherInfo = (OtherInfoSearchResp) msg.obj;
				if (otherInfo != null) {
					qrcodeurl = otherInfo.getQrcodeurl();
					if (!TextUtils.isEmpty(otherInfo.getLogourl())) {
						ImageRequest imgRequest = new ImageRequest(
								otherInfo.getLogourl(),
								new Response.Listener<Bitmap>() {
									@Override
									public void onResponse(Bitmap response) {
										iv_full_screen_logo
												.setImageResource(R.drawable.logo);
									}
								}, 0, 0, Bitmap.Config.ARGB_8888,
								new Response.ErrorListener() {
									@Override
									public void onErrorResponse(
											VolleyError error) {
										iv_full_screen_logo
												.setImageResource(R.drawable.logo);
									}
								});
						TvApplication.getInstance().addRequestQueue(imgRequest,
								"TAG_LOGO_IMAGE_LOAD_REQUEST");
						qrcodeurl = otherInfo.getQrcodeurl();
						if (otherInfo.getTel() != null) {
							"".equals(otherInfo.getTel());
						}
						tx_screen_buy_phone.invalidate();
					}
				}
				break;
			case 3:
				// Comments arrived for a goods item. Rotation restarts from the first comment only
				// if it is the one on screen. Removing the pending r first keeps a single
				// five-second rotation loop.
				Goods good = (Goods) msg.obj;
				if (goods != null && good.getGoodsid().equals(goods.getGoodsid())) {
					goods.setShowCommentsIndex(0);
					mHandler.removeCallbacks(r);
					mHandler.sendEmptyMessage(SHOW_COMMENT);
				}
				break;
			case 5:
				BasicResponse phoneResp = (BasicResponse) msg.obj;
				if (phoneResp != null && phoneResp.getCode() == 0) {
					Fragment fragment = mFragmentManager
							.findFragmentByTag("BUY_TAG");
					if (fragment != null) {
						((BuyFragment) fragment).showBuySuccess();
					}
				} else {
					Fragment fragment = mFragmentManager
							.findFragmentByTag("BUY_TAG");
					if (fragment != null) {
						((BuyFragment) fragment).showBuyFailed();
					}
				}
				break;
			case 6:
				// A detail reply redraws the price only when its id matches the current goods. The
				// price becomes the money prefix plus two decimals, so "1999.5" is shown as the
				// prefix followed by 1999.50.
				GoodsDetailResp goodsItem = (GoodsDetailResp) msg.obj;
				if (goodsItem != null
						&& goods != null
						&& goods.getGoodsid()
								.equals(goodsItem.getGoodsid())) {
					if (goods.getSuningprice() != null) {
						mCurrPrice.setText(getString(R.string.money)
								+ df.format(Float.valueOf(goods.getSuningprice())));
					} else {
						mCurrPrice.setText("");
					}
				}
				break;

			}
		}
	};

	public MainActivity() {
		super();
	}

	/**
	 * Groups citiesList by province code in a HashMap, which keeps one entry per province.
	 * Provinces are therefore ordered by hash iteration, not by server order. For each province it
	 * scans every city, stores the names in that province's row of cities and fills cityMap. It
	 * then trims each row and publishes both tables to CitiesActivity. If the list is null, only
	 * the start screen is hidden.
	 */
	public void processCity(){
		if(citiesList!=null){
			final int csize = citiesList.size();
			final CitiesResp[] citesList = citiesList.toArray(new CitiesResp[csize]);
			Map<String,CitiesResp> province = new HashMap<String, CitiesResp>();
			for(CitiesResp c:citiesList){
				province.put(c.getProvinceCode(), c);
			}
			Set<Map.Entry<String, CitiesResp>> set = province.entrySet();
			Iterator<Map.Entry<String,CitiesResp>> iterator = set.iterator();
			while(iterator.hasNext()){
				Map.Entry<String,CitiesResp> mapentry = iterator.next();
				CitiesResp cityObj = mapentry.getValue();
				int cityCount = 0;
				// provinceIndex is an instance field, so rows continue from its current value. The
				// check stops before row 31 to stay inside the 31-row arrays.
				if(provinceIndex>=31){
					break;
				}
				provinces[provinceIndex] = cityObj.getProvinceName();
				for(CitiesResp c:citesList){
					String currentCode = cityObj.getProvinceCode();
					String itemCode = c.getProvinceCode();
					if(currentCode.equals(itemCode)){
						String city = c.getCityName();
						// Example: a name ending in 市 loses that last character, so the chooser
						// and cityMap use the short name that mCity holds.
						if(city.endsWith("市")){
							city = city.subSequence(0, city.length()-1).toString();
						}
						cityMap.put(city, c.getCityNo());
						cities[provinceIndex][cityCount] = city;
						cityCount++;
					}
				}
				provinceIndex++;
			}
			 String city[] = null;
			 // Trims each row to the length of its non-null prefix. A row whose first null is at
			 // position 3 becomes a String[3] holding those three names.
			 for(int i=0;i<cities.length;i++){
				String[]arr = cities[i];
				for(int k=0;k<arr.length;k++){
					if(cities[i][k]==null){
						city = new String[k];
						break;
					}
				}
				for(int j=0;j<arr.length;j++){
					if(cities[i][j]!=null){
						city[j] = cities[i][j];
					}
				}
				CitiesActivity.cities[i]=city;
			}
			CitiesActivity.provinces = provinces;
		}else{
			startLayout.setVisibility(View.GONE);
		}
	}
	/**
	 * Only a URL starting with http (any case) starts VersionUpdate. An empty or other URL falls
	 * through to the goods list request, so a bad upgrade entry does not stop start-up.
	 */
	private void sendRequestUpdateVersion(String url) {
        if (!TextUtils.isEmpty(url) && url.toLowerCase().startsWith("http")) {
            new VersionUpdate(this,url);
        } else {
            SendRequestUtil.makeGoodsListRequest(onImageLoadListener,cityMap.get(mCity));
        }
    }
	/**
	 * mHandler code that shows the next comment. showCoverByInfo sends the same value as the
	 * literal 3001.
	 */
	protected static final int SHOW_COMMENT = 3001;

	/**
	 * The buy panel appears 10 seconds after full screen or a new item starts, unless a key
	 * cancels it first.
	 */
	private static final int BUY_SHOW_DELAY_TIME = 10 * 1000;

	/**
	 * At most one delayed show is pending at a time. The old runnable is removed through the old
	 * handler before both are replaced, because a removal through the new handler would not find
	 * it. When the timer fires, showViewByFullScreen ignores the request if the screen is no
	 * longer full.
	 */
	private void showBuyFragmentDelayed(int delayTime) {
		// Cancel the pending show before scheduling a new one
		if (showBuyHandler != null && runnable != null) {
			showBuyHandler.removeCallbacks(runnable);
		}
		showBuyHandler = new Handler();
		runnable = new Runnable() {
			@Override
			public void run() {
				buyfragment = (BuyFragment) mFragmentManager
						.findFragmentByTag("BUY_TAG");
				showViewByFullScreen("BUY_TAG");
				if (buyfragment != null) {
					buyfragment.getbuyBtn().requestFocus();
				}
				go_down_img.setVisibility(View.GONE);
				go_right_first_img.setVisibility(View.GONE);
				go_right_img.setVisibility(View.VISIBLE);
			}
		};
		showBuyHandler.postDelayed(runnable,delayTime);
	}

	Handler showBuyHandler;
	Runnable runnable;

	private BuyFragment buyfragment;

	/**
	 * True only when the current tag says the buy panel is up and the fragment still exists in the
	 * manager. After releaseFragment it is false even if the tag was left set.
	 */
	public boolean isShowBuyFragment() {
		boolean result = false;
		if (currentFragmentTag != null && currentFragmentTag.equals("BUY_TAG")) {
			Fragment fragment = mFragmentManager.findFragmentByTag("BUY_TAG");
			if (fragment != null) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * The small bottom gallery's visibility is the only record that the video-choice panel is
	 * open.
	 */
	private boolean isShowVedioFragment() {
		boolean result = false;
		if (gallery_view != null) {
			if (gallery_view.getVisibility() == View.VISIBLE) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Builds JSON with the Wi-Fi MAC and a device id, falling back from the telephony id to the
	 * MAC and then to ANDROID_ID when each is empty. Any exception, such as a SecurityException
	 * from the telephony call, makes it return null. onCreate ignores the result.
	 */
	public static String getDeviceInfo(Context context) {
		try {
			org.json.JSONObject json = new org.json.JSONObject();
			android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			String device_id = tm.getDeviceId();
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			String mac = wifi.getConnectionInfo().getMacAddress();
			json.put("mac", mac);
			if (TextUtils.isEmpty(device_id)) {
				device_id = mac;
			}
			if (TextUtils.isEmpty(device_id)) {
				device_id = android.provider.Settings.Secure.getString(
						context.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
			}
			json.put("device_id", device_id);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private String mModel = null;

	/**
	 * Stores Build.MODEL in mModel. onCreate must call this before init and the rating-bar setup,
	 * because both read mModel for model-specific layout.
	 */
	public String getDeviceName(Context context) {
		mModel = Build.MODEL;
		Log.d("DeviceName", mModel);

		return mModel;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getDeviceInfo(this);
		getDeviceName(this);
		// Must run before any goods request, because mCity selects the city number that request
		// sends.
		initCityInfo();
		 SendRequestUtil.makeCitesListRequest();
		ViewUtil.init(this);
		scale = ViewUtil.getScaleRate();
		setContentView(R.layout.activity_main);
		createDefaultReflectedImage();
		 // The handler is set before the auth request so its reply is delivered to httpHandler.
		 SendRequestUtil.handler = httpHandler;
		 SendRequestUtil.makeAuthRequest();
		initGoodsView();
		// The exit animation leaves the video window at alpha 0 and the enter animation at alpha
		// 1. Other code reads alpha > 0 to mean the window is showing, for OK to go full screen
		// and for playNextVideo to fade out.
		alphaScaleExitAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.alpha_scale_exit);
		alphaScaleExitAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				playLoyout.setAlpha(0.0f);
			}
		});
		alphaScaleEnitAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.alpha_scale_enit);
		alphaScaleEnitAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				playLoyout.setAlpha(1.0f);
			}
		});
		
		mFragmentManager = getSupportFragmentManager();
		init();
		anim_show_next = AnimationUtils.loadAnimation(this, R.anim.img_move_in);
		anim_back = AnimationUtils.loadAnimation(this, R.anim.img_move_out);
		anim_exit = AnimationUtils.loadAnimation(this, R.anim.img_move_last);
		myRatingBar = (RatingBar) findViewById(R.id.evalute_Ratingbar);
		ViewUtil.scaleView(myRatingBar);
		myRatingBar.setRating(5);
		// This model gets a fixed 15-pixel rating bar height and its own margins.
		if(mModel.contains("MiBOX2")){
				LinearLayout.LayoutParams prarm1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, 15);
			myRatingBar.setLayoutParams(prarm1);
			 ViewUtil.setViewMargin(myRatingBar,11, 0,20, 0);
        }
		dateTextView = (TextView) findViewById(R.id.current_Date);
		ViewUtil.scaleView(dateTextView);
		dateTextView.setText("");
		startLayout = (RelativeLayout) findViewById(R.id.startLayoutId);
		// Static so other classes can request the video-choice panel; message 1 opens it in full
		// screen.
		AnimHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				
				case 1:
					showViewByFullScreen("BUY_VEDIO_CHOOSE_TAG");
					break;
				default:
					break;
				}
			}
		};
		initPlay();
		// index is static and can keep a value from an earlier instance in the same process, so it
		// starts again at the first item.
		index = 0;
		registerReceiver();
		setPlayLoyoutFocus();
	}

	/**
	 * Shows details for index, drops any buy panel, then plays. Playback starts only once the
	 * start screen is gone.
	 */
	private void showCoverInfo() {
		showCoverByInfo();
		releaseFragment();
		playVideoPre();
	}

	private void showCoverByInfo() {
		if (goodsList != null && goodsList.size() > 0 && index >= 0 && index < goodsList.size()) {
			goods = goodsList.get(index);
		}
		if (goods != null) {
			if (isFullScreen()) {
				String[] pics = goods.getPictures();
				ArrayList<String> picsArr = new ArrayList<String>();
				for (String url : pics) {
					picsArr.add(url);
				}
				detailImageLayout.setUriList(picsArr);
			}
			if (!TextUtils.isEmpty(qrcodeurl) && !TextUtils.isEmpty(goods.getGoodsid())) {
				sqrcodeurl = qrcodeurl.replace("*", goods.getGoodsid());
			} else {
				sqrcodeurl = "";
			}
			mGoodsName.setText(goods.getGoodsname());
			mGoodsInfo.setText(goods.getSummary());
			if (goods.getSuningprice() == null) {
				mCurrPrice.setText("");
			} else {
				mCurrPrice.setText(getString(R.string.money)+ df.format(Float.valueOf(goods.getSuningprice())));
			}
			
			layoutNormalScreenTimer.setVisibility(View.GONE);
			tx_agoprice.setVisibility(View.GONE);
			
			if (goods.getComments() != null && goods.getComments().length > 0) {
				goods.setShowCommentsIndex(0);
				mHandler.removeCallbacks(r);
				mHandler.sendEmptyMessage(3001);
			} else {
				myRatingBar.setRating(5);
				dateTextView.setText("");
				Display_evaluation.setText("评论");
			}
		}
	}

	/**
	 * Same detail update for a given position, then releases the panel and plays. The parameter
	 * shadows the static index, so only goods changes here. The key handler has already moved
	 * index.
	 */
	private void showCoverInfo(int index) {
		if (goodsList != null && goodsList.size() > 0 && index >= 0
				&& index < goodsList.size()) {
			goods = goodsList.get(index);
		}
		if (goods != null) {
			if (isFullScreen()) {
				String[] pics = goods.getPictures();
				ArrayList<String> picsArr = new ArrayList<String>();
				for (String url : pics) {
					picsArr.add(url);
				}
				detailImageLayout.setUriList(picsArr);
			}
			if (!TextUtils.isEmpty(qrcodeurl) && !TextUtils.isEmpty(goods.getGoodsid())) {
				sqrcodeurl = qrcodeurl.replace("*", goods.getGoodsid());
			} else {
				sqrcodeurl = "";
			}
			mGoodsName.setText(goods.getGoodsname());
			mGoodsInfo.setText(goods.getSummary());
			if (goods.getSuningprice() == null) {
				mCurrPrice.setText("");
			} else {
				mCurrPrice.setText(getString(R.string.money) + df.format(Float.valueOf(goods.getSuningprice())));
			}
			layoutNormalScreenTimer.setVisibility(View.GONE);
			tx_agoprice.setVisibility(View.GONE);
			
			if (goods.getComments() != null && goods.getComments().length > 0) {
				goods.setShowCommentsIndex(0);
				mHandler.removeCallbacks(r);
				mHandler.sendEmptyMessage(SHOW_COMMENT);
			} else {
				myRatingBar.setRating(5);
				dateTextView.setText("");
				Display_evaluation.setText("评论");
			}
		}
		releaseFragment();
		playVideoByWaitingEnd();
	}

	/**
	 * SHOW_COMMENT shows one comment and schedules the next in 5 s. It wraps to the first comment
	 * when past the end, so with 3 comments position 3 goes back to 0. The loop stops once the
	 * goods has no comments. 3002 ends a big-gallery slide: it unlocks the keys and, in windowed
	 * mode, shows and plays the item at arg1. 3003 ends a small-gallery slide, and 3005 unlocks
	 * left/right after a city change.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(final android.os.Message msg) {
			switch (msg.what) {
			case SHOW_COMMENT:
				if (goods != null && goods.getComments() != null
						&& goods.getComments().length > 0) {
					if (goods.getShowCommentsIndex() >= goods.getComments().length) {
						goods.setShowCommentsIndex(0);
					}
					int position = goods.getShowCommentsIndex();
					if (position < goods.getComments().length) {
						Comment comment = goods.getComments()[position];
						myRatingBar.setRating(Float.parseFloat(String
								.valueOf(comment.getScore())));
						// A 19-character timestamp is cut to its first 11 characters; shorter
						// values are shown whole.
						if (comment.getPosttime().length() >= 11) {
							dateTextView.setText(comment.getPosttime()
									.substring(0, 11));
						} else {
							dateTextView.setText(comment.getPosttime());
						}
						Display_evaluation.setText(comment.getNickname() + ":"
								+ comment.getComment());
					}
					goods.setShowCommentsIndex(goods.getShowCommentsIndex() + 1);
					mHandler.postDelayed(r, 5000);
				}
				break;
			case 3002:
				int position = msg.arg1;
				isBigGallerySlid = false;
				if(!isFullScreen()){
					isLeftRightKey = true;
					showCoverInfo(position);
				}
				break;
			case 3003:
				isSmallGallerySlid = false;
				break;
			case 3005:
				isLeftRightKey = true;
				break;
			}
		};
	};

	/**
	 * Held in a field so removeCallbacks(r) can cancel the pending comment tick before a new
	 * rotation starts.
	 */
	Runnable r = new Runnable() {
		public void run() {
			mHandler.sendEmptyMessage(SHOW_COMMENT);
		}
	};

	/**
	 * Only when the default image file is absent, loads gallery_bg, keeps a copy in
	 * BitmapUtil.defaultBitmap and builds a reflected version from it. Failures are printed and
	 * skipped.
	 */
	private void createDefaultReflectedImage(){
		boolean isExist = BitmapUtil.isFileExists(Constants.DEFAULT_DIRECTORY_IMAGE+"defaultProductImage.png");
		if(!isExist){
			Bitmap defaultImage = null;
			Bitmap defaultProductImage = null;
			try {
				defaultImage = BitmapUtil.loadDefaultBitmap(TvApplication.getInstance().getApplicationContext(),R.drawable.gallery_bg);
				BitmapUtil.defaultBitmap=Bitmap.createBitmap(defaultImage);
				if(defaultImage!=null){
					defaultProductImage = BitmapUtil.createReflectedBitmap(defaultImage);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if((defaultProductImage!=null)&&(defaultProductImage.isRecycled())){
				defaultProductImage.recycle();
			}
			if((defaultImage!=null)&&(defaultImage.isRecycled())){
				defaultImage.recycle();
			}
		}
	}
	/**
	 * With a delay, after 3 s it resets both galleries to the first item and hides the small
	 * gallery. It then shows the details, removes the start screen, shows the logo and phone, and
	 * plays. Without a delay it only hides the start screen, and only when goods exist.
	 */
	private void doEndWaiting(boolean isDelay) {
		if(isDelay)
			delay_Handler.postDelayed(new Runnable() {
	             @Override
	            public void run() {
	            	index = 0;
					mGallery.SetCurSelectImgID(index);
					mSmallGallery.SetGalleryDisplayState(false);
					mSmallGallery.SetCurSelectImgID(index);
					galleryOutAnim();
					gallery_view.setVisibility(View.INVISIBLE);
					// The playVideoPre inside showCoverInfo does nothing yet because the start
					// screen is still visible. The explicit call after hiding it is what starts
					// playback.
					showCoverInfo();
					startLayout.setVisibility(View.GONE);
					imageLogo.setVisibility(View.VISIBLE);
					tx_screen_buy_phone.setVisibility(View.VISIBLE);
					playVideoPre();
	            }
	        }, 3000);
		else{
			if(goodsList!=null&&goodsList.size()!=0){
			startLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Plays only after the start screen is gone. Windowed mode uses the delayed fade-in path and
	 * full screen plays at once.
	 */
	private void playVideoPre() {
		if (startLayout != null) {
			if (View.GONE == startLayout.getVisibility()) {
				if(!isFullScreen()){
					playVideoDelay();
				}else{
					playVideo();
				}
			}
		}
	}

	private void playVideoByWaitingEnd() {
		if (startLayout != null) {
			if (View.GONE == startLayout.getVisibility()) {
				if(!isFullScreen()){
					playVideoDelay();
				}else{
					playVideo();
				}
			}
		}
	}
	/**
	 * Runs MESSAES_DEVIO_WAIT_TIME after playVideoDelay: it hides the gallery's centre frame and
	 * fades in the video window.
	 */
	Runnable playRunnable = new Runnable() {
		
		@Override
		public void run() {
			mGallery.SetGalleryCenterRectDisplayState(false);
			playVideoStepTwo();
		}
	};
	final int MESSAES_DEVIO_WAIT_TIME = 4000;
	/**
	 * Message id on gallery_handler that plays at once; 4000 ms is the fade-in delay used by
	 * playVideoDelay.
	 */
	final int MESSAES_ID_DEVIO_WAIT_TIME = 4369;
	/**
	 * Stops the current video and cancels any pending fade-in, so rapid cover changes leave only
	 * one. It then starts loading the new stream while the window is hidden and fades it in 4 s
	 * later.
	 */
	private void playVideoDelay() {
		finishPlay();
		gallery_handler.removeCallbacks(playRunnable);
		playVideoStepOne();
		gallery_handler.postDelayed(playRunnable, MESSAES_DEVIO_WAIT_TIME);
	}
	@SuppressLint("HandlerLeak")
	public Handler gallery_handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				setBuyAmin();
				break;
			case MESSAES_ID_DEVIO_WAIT_TIME:
				playVideo();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * An empty time leaves both countdowns unchanged; otherwise both get the same end time.
	 */
	private void setCountDownTimer(String time) {
		if (!TextUtils.isEmpty(time)) {
			if(layoutNormalScreenTimer!=null){
				layoutNormalScreenTimer.setEndTime(time);
			}
			if(layoutFullScreenTimer!=null){
				layoutFullScreenTimer.setEndTime(time);
			}
		}
	}

	private void initGoodsView() {
		mGoodsName = (MarqueeText) findViewById(R.id.goods_text);
		ViewUtil.scaleView(mGoodsName);
		mGoodsInfo = (TextView) findViewById(R.id.goods_info_text);
		ViewUtil.scaleView(mGoodsInfo);
		layoutNormalScreenTimer = (CountdownTimerView) findViewById(R.id.layoutNormalScreenTimer);
		ViewUtil.scaleView(layoutNormalScreenTimer);
		layoutNormalScreenTimer.setTimeCountdownListener(this);
		mCurrPrice = (TextView) findViewById(R.id.tx_currprice);
		ViewUtil.scaleView(mCurrPrice);
	}

	/**
	 * Shows the full-screen top bar once. Panic buying shows the countdown in place of the phone
	 * text, and the reverse otherwise.
	 */
	private void showTop(boolean isPanicBuying) {
		if (playTopLoyout != null) {
			if(playTopLoyout.getVisibility()!=View.VISIBLE){
				if(isPanicBuying){
					layoutFullScreenTimer.setVisibility(View.VISIBLE);
					tx_full_screen_buy_phone.setVisibility(View.GONE);
				}else{
					layoutFullScreenTimer.setVisibility(View.GONE);
					tx_full_screen_buy_phone.setVisibility(View.VISIBLE);
				}
				playTopLoyout.setVisibility(View.VISIBLE);
			}
		}
	}

	private void hideTop() {
		if (playTopLoyout != null) {
			if (playTopLoyout.getVisibility() == View.VISIBLE) {
				playTopLoyout.setVisibility(View.GONE);
			}
		}
	}

	private ImageView iv_full_screen_logo = null;
	private TextView tx_full_screen_buy_phone = null;
	private TextView tx_screen_buy_phone = null;
	private Handler delay_Handler = new Handler();
	private RelativeLayout startLayout = null;

	/**
	 * Binds and scales the full-screen, gallery, comment and arrow views and starts with the top
	 * bar hidden. The video window begins at alpha 0, so nothing shows until the enter animation
	 * runs.
	 */
	private void init() {
		playTopLoyout = (RelativeLayout) findViewById(R.id.playTopLoyout);
		iv_full_screen_logo = (ImageView) findViewById(R.id.iv_full_screen_logo);
		ViewUtil.scaleView(iv_full_screen_logo);
		tx_full_screen_buy_phone = (TextView) findViewById(R.id.tx_full_screen_buy_phone);
		ViewUtil.scaleView(tx_full_screen_buy_phone);
		tx_screen_buy_phone = (TextView) findViewById(R.id.tx_screen_buy_phone);
		ViewUtil.scaleView(tx_screen_buy_phone);
		layoutFullScreenTimer = (CountdownTimerView) findViewById(R.id.layoutFullScreenTimer);
		ViewUtil.scaleView(layoutFullScreenTimer);
		layoutFullScreenTimer.setTimeCountdownListener(this);
		hideTop();

		detailImageLayout = (ImageShowLayout) findViewById(R.id.fl_show_images);
		detailImageLayout.setShowDetailImageListener(this);
		imageLogo = (ImageView) findViewById(R.id.imageLogo);
		ViewUtil.scaleView(imageLogo);
		evalute = (LinearLayout) findViewById(R.id.evalute);
		ViewUtil.scaleView(evalute);
		evalute_text = (TextView) findViewById(R.id.evalute_text);
		ViewUtil.scaleView(evalute_text);
		Display_evaluation = (TextView) findViewById(R.id.Display_evaluation);
		ViewUtil.scaleView(Display_evaluation);
		videoLayout = (RelativeLayout) findViewById(R.id.videoLayout);
		playLoyout = (RelativeLayout) findViewById(R.id.playLoyout);
		ViewUtil.scaleView(playLoyout);
		playLoyout.setAlpha(0.0f);
		// Model-specific windowed margins. The Back key restores the same values when leaving full
		// screen, so change both places together.
		if (mModel != null && mModel.contains("MagicBox")) {
			ViewUtil.setViewMargin(playLoyout, 441, 441, 182, 323);
		}
		else
		{
			ViewUtil.setViewMargin(playLoyout, 412, 410, 170, 300);
		}
		// The big gallery is given mHandler, whose case 3002 finishes its slides.
		mGallery = new MySurfaceView(MainActivity.this, mHandler);
		videoLayout.addView(mGallery);
		initSmallGalleryLayout();
		tx_agoprice = (TextView) findViewById(R.id.tx_agoprice);
		ViewUtil.scaleView(tx_agoprice);
		// Strike-through marks the earlier price.
		tx_agoprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		go_left_img = (ImageView) findViewById(R.id.left_img);
		ViewUtil.scaleView(go_left_img);
		go_right_img = (ImageView) findViewById(R.id.right_img);
		ViewUtil.scaleView(go_right_img);
		go_down_img = (ImageView) findViewById(R.id.down_img);
		ViewUtil.scaleView(go_down_img);
		go_right_first_img = (ImageView) findViewById(R.id.img_right_first);
		ViewUtil.scaleView(go_right_first_img);
		net_error_anim = findViewById(R.id.net_error_anim);
		ViewUtil.scaleView(net_error_anim);
		net_error_view = (ImageView) findViewById(R.id.net_error);
		ViewUtil.scaleView(net_error_view);
		net_error_txt = (TextView) findViewById(R.id.net_error_txt);
		ViewUtil.scaleView(net_error_txt);
		main_txt_bg = findViewById(R.id.main_txt_bg);
		ViewUtil.scaleView(main_txt_bg);
		commentLayout = (RelativeLayout) findViewById(R.id.CommentLayout);
		ViewUtil.scaleView(commentLayout);
		goods_line = (TextView) findViewById(R.id.goods_line);
		ViewUtil.scaleView(goods_line);
		infoLayout = (RelativeLayout) findViewById(R.id.infoLayout);
		ViewUtil.scaleView(infoLayout);
	}
	/**
	 * Fires after 15 s with no small-gallery activity: it hides the panel, plays cover animation 4
	 * and asks gallery_handler to show the buy panel.
	 */
	Runnable smallGalleryRunnable = new Runnable() {
		
		@Override
		public void run() {
			gallery_view.setVisibility(View.INVISIBLE);
			mSmallGallery.switchCover(4);
			if(gallery_handler!=null){
				gallery_handler.sendEmptyMessage(0);
			}
		}
	};
	private void showSmallGallery(){
		showView();
	}
	/**
	 * Builds the small gallery once; later calls find mSmallGallery set and do nothing.
	 */
	private void initSmallGalleryLayout() {
		if (mSmallGallery == null) {
			gallery_view = (RelativeLayout) findViewById(R.id.gallery_view);
			ViewUtil.scaleView(gallery_view);
			ImageView gallery_left = (ImageView) findViewById(R.id.gallery_left);
			ViewUtil.scaleView(gallery_left);
			ImageView gallery_right = (ImageView) findViewById(R.id.gallery_right);
			ViewUtil.scaleView(gallery_right);
			bottom_goods_name = (TextView) findViewById(R.id.bottom_goods_name);
			ViewUtil.scaleView(bottom_goods_name);
			layoutBottomVideo = (FrameLayout) findViewById(R.id.layoutBottomVideo);
			ViewUtil.scaleView(layoutBottomVideo);
			mSmallGallery = new SmallSurfaceView(MainActivity.this, mHandler);
			mSmallGallery.SetGalleryDisplayState(false);
			layoutBottomVideo.addView(mSmallGallery);
		}
	}
	
	private Handler smallGalleryHandler = new Handler();
	
	/**
	 * Opens the small gallery only if it is not already visible. The pending timeout is cancelled
	 * before a new 15 s one is posted, so only one is ever queued.
	 */
	public void showView() {
		if (gallery_view!=null&&gallery_view.getVisibility() != View.VISIBLE) {
			mSmallGallery.SetGalleryDisplayState(true);
			gallery_view.setVisibility(View.VISIBLE);
			galleryInAnim();
			callBackBySmallGallery();
			smallGalleryHandler.postDelayed(smallGalleryRunnable, 15000);
		}
	}

	public void callBackBySmallGallery() {
		if (smallGalleryHandler != null) {
			smallGalleryHandler.removeCallbacks(smallGalleryRunnable);
		}
	}

	public void galleryInAnim() {
		if (mSmallGallery != null) {
			mSmallGallery.switchCover(3);
		}
	}

	public void galleryOutAnimAndBuyAmin() {
		galleryOutAnim();
		setBuyAmin();
	}

	/**
	 * Animation 4 closes the small gallery, the panel becomes GONE and its timeout is cancelled,
	 * so it cannot fire after the panel closes.
	 */
	public void galleryOutAnim() {
		if (mSmallGallery != null) {
			mSmallGallery
					.switchCover(4);
		}
		if (gallery_view != null) {
			if (gallery_view.getVisibility() == View.VISIBLE) {
				gallery_view.setVisibility(View.GONE);
			}
		}

		callBackBySmallGallery();
	}

	/**
	 * Each move restarts the 15 s timeout, and animation 2 moves left while 1 moves right. index
	 * is not changed here; OK later reads the small gallery's selection.
	 */
	public void setSmallGallerySelectedPosition(boolean leftFlag) {
		if (goodsList != null && goodsList.size() > 0) {
			if (mSmallGallery != null) {
				if (smallGalleryHandler != null) {
					smallGalleryHandler.removeCallbacks(smallGalleryRunnable);
					smallGalleryHandler.postDelayed(smallGalleryRunnable,
							15000);
				}
				if (leftFlag) {
					mSmallGallery
							.switchCover(2);
				} else {
					mSmallGallery
							.switchCover(1);
				}
			}
		}
	}

	/**
	 * Windowed video bounds from a 1920-wide design scaled by scale. At scale 1.5 the size is 1680
	 * by 940, since 627 × 1.5 = 940.5 is truncated.
	 */
	private RelativeLayout.LayoutParams VideoLayoutParams() {
		RelativeLayout.LayoutParams playLayoutParams = new RelativeLayout.LayoutParams(
				(int) (1120 * scale), (int) (627 * scale));
		playLayoutParams.setMargins((int) (412 * scale), (int) (170 * scale),
				(int) (410 * scale), (int) (300 * scale));
		return playLayoutParams;
	}

	private void setPositionByVideos(boolean leftFlag) {
		setSmallGallerySelectedPosition(leftFlag);
	}

	@Override
	public void onVideoSelected(int selectedIndex) {
		setPlayLoyoutFocus();
		this.videoSelectedIndex = selectedIndex;
	}

	/**
	 * Acts only in full screen and only for a tag different from the current one. While detail
	 * images are open, only the buy panel may replace them. The current panel is hidden first. The
	 * buy fragment is created and added to the back stack on first use and shown again afterwards,
	 * and the record is updated last.
	 */
	private void showViewByFullScreen(String showFragmentTag) {
		if (!TextUtils.isEmpty(showFragmentTag)
				&& !showFragmentTag.equals(currentFragmentTag)
				&& isFullScreen()) {
			if (!isShowBuyImages() || (showFragmentTag.equals("BUY_TAG"))) {
				hideViewByFullScreen();
				if (showFragmentTag.equals("BUY_TAG")) {
					Fragment fragment = mFragmentManager
							.findFragmentByTag(showFragmentTag);
					FragmentTransaction fragmentTransaction = mFragmentManager
							.beginTransaction();
					if (fragment == null) {
						fragment = new BuyFragment();
						fragmentTransaction.add(R.id.playBottomLoyout,
								fragment, showFragmentTag);
						fragmentTransaction.addToBackStack(showFragmentTag);
						fragmentTransaction.commit();
					} else {
						fragmentTransaction.show(fragment).commit();
					}
				} else if (showFragmentTag.equals("BUY_VEDIO_CHOOSE_TAG")) {
					showSmallGallery();
				}
				currentFragmentTag = showFragmentTag;
			}
		}
	}

	/**
	 * Pops each listed tag inclusively, so the next buy panel is a new fragment, and clears the
	 * current tag.
	 */
	private void releaseFragment() {
		for (int i = 0; i < arrayFragmentTag.length; i++) {
			Fragment fragmet = mFragmentManager
					.findFragmentByTag(arrayFragmentTag[i]);
			if (fragmet != null) {
				mFragmentManager.popBackStackImmediate(arrayFragmentTag[i],
						FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
		}
		currentFragmentTag = "";
	}

	/**
	 * The buy fragment is hidden, not removed, so showViewByFullScreen can show it again, and
	 * focus goes back to the video window. Any other tag closes the small gallery.
	 */
	private void hideViewByFullScreen() {
		if (!TextUtils.isEmpty(currentFragmentTag)) {
			if (currentFragmentTag.equals("BUY_TAG")) {
				Fragment showFragment = mFragmentManager
						.findFragmentByTag(currentFragmentTag);
				if (showFragment != null) {
					mFragmentManager.beginTransaction().hide(showFragment)
							.commit();
					setPlayLoyoutFocus();
				}
			} else {
				galleryOutAnim();
			}
			currentFragmentTag = "";
		}
	}

	/**
	 * Records the start time and wires the loading view, loop play and end/error listeners into
	 * the player. The native player's root is set to this app's private data directory, and its
	 * status is reset.
	 */
	private void initPlay() {
		onStart = SystemClock.elapsedRealtime();

		mVideoView = (TVVideoView) findViewById(R.id.tv_player_videoview);
		mVideoView.setFocusable(true);
		mVideoView.setFocusableInTouchMode(true);
		mLoadingView = (TVMediaLoading) findViewById(R.id.loadingview);
		ViewUtil.scaleView(mLoadingView);
		loading = (TextView) findViewById(R.id.loading);
		ViewUtil.scaleView(loading);
		mLoadingView.show("");
		mVideoView.mLoadingView = mLoadingView;
		mVideoView.setLoopPlay(true);
		if(onPlayCompletionListener!=null){
			mVideoView.setOnPlayCompletionListener(onPlayCompletionListener);
		}
		if(onNetErrorListener!=null){
			mVideoView.setOnNetErrorListener(onNetErrorListener);
		}
		MeetSDK.AppRootDir = "/data/data/" + getPackageName() + "/";
     	MeetSDK.setPlayerStatus(0);
	}

	/**
	 * Immediate playback: stops the old stream, shows the loading view, fades the window in when
	 * windowed, then loads the current goods video.
	 */
	private void playVideo() {
		finishPlay();
		if (mLoadingView != null) {
			if (View.VISIBLE != mLoadingView.getVisibility()) {
				mLoadingView.setVisibility(View.VISIBLE);
			}
			mLoadingView.show("");
		}
		if (!isFullScreen()) {
			playLoyout.startAnimation(alphaScaleEnitAnimation);
		}
		playVideoInfo();
	}
	
	/**
	 * First half of delayed playback: loading view and stream start, with no fade, which
	 * playRunnable adds later.
	 */
	private void playVideoStepOne() {
		if (mLoadingView != null) {
			if (View.VISIBLE != mLoadingView.getVisibility()) {
				mLoadingView.setVisibility(View.VISIBLE);
			}
			mLoadingView.show("");
		}
		playVideoInfo();
	}
	private void playVideoStepTwo() {
		if (!isFullScreen()) {
			playLoyout.startAnimation(alphaScaleEnitAnimation);
		}
	}

	/**
	 * Keeps the small gallery on index. The "will play" text is set only while the small gallery
	 * or the buy panel's movie view is visible. If the URL cannot be turned into player
	 * parameters, a toast appears unless the start screen is up, and the next item is tried. A
	 * success is logged as an event_play statistic with the goods id.
	 */
	private void playVideoInfo() {
		if (mSmallGallery.GetCurSelectImgID() != index) {
			mSmallGallery.SetCurSelectImgID(index);
		}
		if ((mSmallGallery.getVisibility() == View.VISIBLE || buyfragment
				.getBuyMoview() == View.VISIBLE)
				&& goodsList.get(index) != null && !TextUtils.isEmpty(goodsList.get(index).getGoodsname()))
			loading.setText("即将播放: " + goodsList.get(index).getGoodsname());
		if (goods != null && !TextUtils.isEmpty(goods.getVideourl())) {
			mGallery.SetGalleryCenterRectDisplayState(true);
			boolean playFlag = setPlayParam(goods.getVideourl());
			if(!playFlag){
				if (startLayout != null) {
					if(startLayout.getVisibility() != View.VISIBLE){
						Toast.makeText(this, getResources().getString(R.string.play_url_error), Toast.LENGTH_SHORT).show();
					}
				}
				playNextVideo();
			} else {
				String playEvent = "goodsId" + goods.getGoodsid();
				StatService.onEvent(MainActivity.this, "event_play", playEvent);
			}
		}
	}

	/**
	 * Returns true only when player parameters were set. "pptvs" is tested before "http", and an
	 * "https" URL takes the http branch. Any other scheme, including plain "pptv", returns false
	 * and so skips to the next item.
	 */
	private boolean setPlayParam(String url) {
		if (!TextUtils.isEmpty(url)) {
		    onStart = SystemClock.elapsedRealtime();
			if (url.startsWith(SCHEME_PPTVS)) {
				int schemeLen = (SCHEME_PPTVS + "://").length();
				String encodedStr = url.substring(schemeLen);

				// Only the text before the first '&' is decoded. Example: "ABC&source=7" decodes
				// "ABC" and then appends "&source=7". A leading '&' (index 0) decodes the whole
				// string.
				int ptIndex = encodedStr.indexOf("&");
				String pptvinfo = encodedStr;
				if (ptIndex > 0) {
					pptvinfo = encodedStr.substring(0, ptIndex);
				}
				try {
					// Decoding failures are ignored and the text is used as it stands.
					pptvinfo = URLDecoder.decode(pptvinfo, "UTF-8");
				} catch (Exception e) {
				}
				try {
					pptvinfo = PPTVBase64Encoding.decode(pptvinfo, "zalnera");
				} catch (Exception e) {
				}
				if (ptIndex > 0) {
					pptvinfo += encodedStr.substring(ptIndex);
				}
				Uri uri = Uri.parse(SCHEME_PPTVS + "://" + pptvinfo);
				String type = uri.getQueryParameter(PARAM_TYPE);
				String channelId = uri.getQueryParameter(PARAM_CHANNEL_ID);
				String videoId = uri.getQueryParameter(PARAM_VIDEO_ID);
				String startPos = uri.getQueryParameter(PARAM_START_POS);

				TVPlayerParams tVPlayerParams = new TVPlayerParams();
				tVPlayerParams.source = uri.getQueryParameter(PARAM_SOURCE);
				tVPlayerParams.channelId = channelId;
				tVPlayerParams.videoId = videoId;

				// Only the ppvod and zalnera2 types are playable, as pt "3" with a start position
				// and pt "4". Any other type returns false.
				if (TextUtils.equals("ppvod", type)) {
					tVPlayerParams.startPos = ParseUtil.parseInt(startPos);
					tVPlayerParams.pt = "3";
				} else if (TextUtils.equals("zalnera2", type)) {
					tVPlayerParams.pt = "4";
				} else {
					return false;
				}
				mVideoView.setParams(tVPlayerParams);
				tVPlayerParams.onStart(onStart);
				return true;
			} else if (url.startsWith(SCHEME_HTTP)) {
				// The web URL must carry encodedStr and source parameters. The channel id comes
				// from decoding encodedStr.
				Map<String, String> cmdMap = CommonUtils.parseWebUrl(url);
				String encodedStr = cmdMap.get("encodedStr");

				DecodedUrlInfo urlInfo = PPTVBase64Encoding.decode(encodedStr);
				TVPlayerParams tVPlayerParams = new TVPlayerParams();
				tVPlayerParams.channelId = String.valueOf(urlInfo.getChannelID());
				tVPlayerParams.source = cmdMap.get("source");

				mVideoView.setParams(tVPlayerParams);
				tVPlayerParams.onStart(onStart);
				return true;
			}
		}
		return false;
	}

	/**
	 * Any child in the detail-image layout means picture browsing is open.
	 */
	private boolean isShowBuyImages() {
		boolean result = false;
		if (detailImageLayout != null) {
			if (detailImageLayout.getChildCount() > 0) {
				result = true;
			}
		}
		return result;
	}

	public void setVedioAmin() {
		showViewByFullScreen("BUY_VEDIO_CHOOSE_TAG");
	}

	/**
	 * Opens the buy panel and, if a fragment was found earlier, shows its message, focuses its
	 * button and animates it in.
	 */
	public void setBuyAmin() {
		showViewByFullScreen("BUY_TAG");
		if (buyfragment != null) {
			buyfragment.getBuyMsg().setVisibility(View.VISIBLE);
			buyfragment.getbuyBtn().requestFocus();
			buyfragment.buyInAnim();
		}
	}

	private void changeVolumn() {
		// Percent of the music stream. It is passed on only while the player reports DMR video.
		int volume = getMusicVolume();
		if (mVideoView.isDmrVideo()) {
			// volume level, then mute state
			TVVideoView.notifySdk(MainActivity.this, 14, volume);
			TVVideoView.notifySdk(MainActivity.this, 15, volume == 0);
		}
	}

	boolean isLeft = true;

	/**
	 * Volume keys go to the system. Every other key is ignored (false) while the start screen
	 * shows, and consumed (true) otherwise. In full screen, a buy panel in its buy state handles
	 * the key first.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// volume keys are left to the system
		if ((KeyEvent.KEYCODE_VOLUME_DOWN == keyCode)
				|| (KeyEvent.KEYCODE_VOLUME_UP == keyCode)) {
			return super.onKeyDown(keyCode, event);
		}
		if (startLayout != null && startLayout.getVisibility() != View.VISIBLE) {
			if (isFullScreen()) {
				tx_screen_buy_phone.setVisibility(View.GONE);
				imageLogo.setVisibility(View.GONE);
				if (isShowBuyFragment()) {
					Fragment fragment = mFragmentManager.findFragmentByTag("BUY_TAG");
					if (fragment != null) {
						boolean buyState = ((BuyFragment) fragment).getBuyState();
						if (buyState) {
							if (((BuyFragment) fragment).keyDown(keyCode)) {
								return true;
							}
						}
					}
				}
			} else {
				hideTop();
			}
			buyfragment = (BuyFragment) mFragmentManager
					.findFragmentByTag("BUY_TAG");
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (!isFullScreen()) {
					// Two presses within 2000 ms exit the app; the first only warns and stamps the
					// time.
					if (System.currentTimeMillis() - backKeyTime > 2000) {
						Toast.makeText(MainActivity.this, getResources().getString(R.string.click_again_exit_app),Toast.LENGTH_SHORT).show();
						backKeyTime = System.currentTimeMillis();
					} else {
						finish();
					}
				} else {
					// In full screen, Back closes the innermost layer first: detail images, then
					// the small gallery (which opens the buy panel). Otherwise it returns to
					// windowed mode, restoring looping, the gallery, the logos, the margins and
					// the focus, and cancelling the delayed buy panel.
					if (isShowBuyImages()) {
						detailImageLayout.clearAllResource();
					} else if (isShowVedioFragment()) {
						MainActivity.this.galleryOutAnimAndBuyAmin();
					}else{
						mGallery.SetGalleryDisplayState(true);
						mGallery.SetGalleryCenterRectDisplayState(false);
						onChangeLoopPlayState(true);
						tx_screen_buy_phone.setVisibility(View.VISIBLE);
						imageLogo.setVisibility(View.VISIBLE);
						go_right_img.setVisibility(View.GONE);
						go_left_img.setVisibility(View.GONE);
						go_down_img.setVisibility(View.GONE);
						go_right_first_img.setVisibility(View.GONE);
						if (showBuyHandler != null && runnable != null) {
							showBuyHandler.removeCallbacks(runnable);
						}
						mGoodsName.setVisibility(View.VISIBLE);
						mGoodsName.setVisibility(View.VISIBLE);
						hideViewByFullScreen();
						hideTop();
						if (mModel != null && mModel.contains("MagicBox")) {
							ViewUtil.setViewMargin(playLoyout, 441, 441, 182, 323);
						}
						else
						{
							ViewUtil.setViewMargin(playLoyout, 412, 410, 170, 300);
						}
						playLoyout.invalidate();
						releaseFragment();
						setPlayLoyoutFocus();
					}
				}
				result = true;
									break;
				// Ignored while the buy panel's movie or success view is up. With the buy panel
				// open it slides out towards the bottom gallery, with the small gallery open it
				// closes and the buy panel returns, and otherwise the small gallery opens. The tag
				// is cleared so showViewByFullScreen accepts it.
				case KeyEvent.KEYCODE_DPAD_UP:
					if (isFullScreen()) {
						go_down_img.setVisibility(View.GONE);
						go_right_first_img.setVisibility(View.GONE);
						go_right_img.setVisibility(View.VISIBLE);
						if (buyfragment != null) {
							if(buyfragment.getBuyMoview() == View.VISIBLE ||buyfragment.getBuySuccess()== View.VISIBLE)
							return true;
						}
						if (isShowBuyFragment()) {
							if (!isShowBuyImages()) {
								if(buyfragment!=null){
									bottom_goods_name.setVisibility(View.INVISIBLE);
									bottom_goods_name.setText(goodsList.get(index).getGoodsname());
									buyfragment.buyOutAnim("bottomGallery");
								}
								
							}

						} else if (isShowVedioFragment()) {
							galleryOutAnimAndBuyAmin();
							if (showBuyHandler != null && runnable != null) {
								showBuyHandler.removeCallbacks(runnable);
							}
						} else {
							
							if (showBuyHandler != null && runnable != null) {
								showBuyHandler.removeCallbacks(runnable);
							}
							currentFragmentTag = "";
							setVedioAmin();
						}
					} 
					result = true;
					break;
				// Same as Up, except the bottom goods name is not refreshed before the buy panel
				// slides out.
				case KeyEvent.KEYCODE_DPAD_DOWN:
					if (isFullScreen()) {
						go_down_img.setVisibility(View.GONE);
						go_right_first_img.setVisibility(View.GONE);
						go_right_img.setVisibility(View.VISIBLE);
						if (buyfragment != null) {
							if (buyfragment.getBuyMoview() == View.VISIBLE || buyfragment.getBuySuccess() == View.VISIBLE) {
								return true;
							}
						}
						if (isShowBuyFragment()) {
							if (!isShowBuyImages()) {
								if (buyfragment != null) {
									buyfragment.buyOutAnim("bottomGallery");
								}

							}
						} else if (isShowVedioFragment()) {
							if (showBuyHandler != null && runnable != null) {
								showBuyHandler.removeCallbacks(runnable);
							}
							galleryOutAnimAndBuyAmin();
						} else {
							if (showBuyHandler != null && runnable != null) {
								showBuyHandler.removeCallbacks(runnable);
							}
							currentFragmentTag = "";
							setVedioAmin();
						}

					}
					result = true;
					break;
				// Windowed: the key lock allows one slide until mHandler gets 3002. index moves
				// back with wrap, so 0 in a 5-item list becomes 4. Playback stops, any pending
				// fade-in is cancelled and the window fades out while cover animation 2 runs.
				case KeyEvent.KEYCODE_DPAD_LEFT:
					if (!isFullScreen()) {
						if(!isLeftRightKey){
							return true;
						}
						isLeftRightKey = false;
						mGallery.SetGalleryCenterRectDisplayState(true);
						if (!isBigGallerySlid) {
								if (goodsList != null && goodsList.size() > 0
										&& index >= 0) {
									index = index - 1;
									if (index < 0) {
										index = goodsList.size() - 1;
									}
									MainActivity.this.finishPlay();
									isBigGallerySlid = true;
									if(gallery_handler!=null&&playRunnable!=null){
										gallery_handler.removeCallbacks(playRunnable);
									}
									mGallery.switchCover(
											2,
											index);
									playLoyout.startAnimation(alphaScaleExitAnimation);
								}
							isLeft = true;
						}
					} else {
						// Full screen: pages detail images back and keeps focus on the buy button,
						// or moves the small gallery once per slide. isSmallGallerySlid blocks
						// repeats until 3003.
						if (isShowBuyFragment()) {
							if (isShowBuyImages()) {
								detailImageLayout.goToRight(false);
							}
							if (buyfragment != null) {
								if (buyfragment.getBuyMsg().getVisibility() == View.VISIBLE) {
									buyfragment.getbuyBtn().requestFocus();
								}
							}
						} else if (isShowVedioFragment()) {
							if (!isSmallGallerySlid) {
								isSmallGallerySlid = true;
								setPositionByVideos(true);
								if (goodsList != null && goodsList.size() > 0
										&& index >=0) {
									bottom_goods_name.setVisibility(View.INVISIBLE);
									bottom_goods_name.setText(goodsList.get(index).getGoodsname());
								}
							}
						} else {
							if (isShowBuyImages()) {
								detailImageLayout.goToRight(false);
							}
							this.callBackBySmallGallery();
						}
					}
					result = true;
					break;
				// Windowed mirror of Left: index 4 in a 5-item list wraps to 0, and cover
				// animation 1 runs.
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					if (!isFullScreen()) {
						if(!isLeftRightKey){
							return true;
						}
						isLeftRightKey = false;
						mGallery.SetGalleryCenterRectDisplayState(true);
						if (!isBigGallerySlid) {
								if (goodsList != null && goodsList.size() > 0
										&& index < goodsList.size()) {
									index = index + 1;
									if (index >= goodsList.size()) {
										index = 0;
									}
									MainActivity.this.finishPlay();
									isBigGallerySlid = true;
									if(gallery_handler!=null&&playRunnable!=null){
										gallery_handler.removeCallbacks(playRunnable);
									}
									mGallery.switchCover(
											1,
											index);
									playLoyout.startAnimation(alphaScaleExitAnimation);
								}
								isLeft = false;
						}
					} else {
							go_down_img.setVisibility(View.GONE);
							go_right_first_img.setVisibility(View.GONE);
						go_right_img.setVisibility(View.VISIBLE);
						if (isShowVedioFragment()) {
							if (!isSmallGallerySlid) {
								isSmallGallerySlid = true;
								setPositionByVideos(false);
								if (goodsList != null && goodsList.size() > 0
										&& index < goodsList.size()) {
									bottom_goods_name.setVisibility(View.INVISIBLE);
									bottom_goods_name.setText(goodsList.get(index).getGoodsname());
								}
							}
						} else if (isShowBuyFragment()) {
							detailImageLayout.goToRight(true);
							if (buyfragment != null) {
								if (buyfragment.getBuyMsg().getVisibility() == View.VISIBLE) {
									buyfragment.getbuyBtn().requestFocus();
								}
							}
						} else {
							detailImageLayout.goToRight(true);
						}
					}
					result = true;
					break;
				// Windowed: goes full screen only while the video window is visible (alpha > 0).
				// Full screen: with no panel open it shows the buy panel. With the small gallery
				// open, a new pick becomes index, the details update, the buy panel is scheduled
				// in 10 s and the new video plays after 1 s. Picking the current item only closes
				// the gallery.
				case KeyEvent.KEYCODE_DPAD_CENTER:
				case KeyEvent.KEYCODE_ENTER:
						if(!isFullScreen()){
							if(playLoyout.getAlpha()>0){
								setFullScreen();
								mGallery.SetGalleryDisplayState(false);
							}
						}else{
					go_down_img.setVisibility(View.GONE);
					go_right_first_img.setVisibility(View.GONE);
					go_right_img.setVisibility(View.VISIBLE);
					if (showBuyHandler != null && runnable != null) {
						showBuyHandler.removeCallbacks(runnable);
					}
					if (!isShowBuyFragment() && !isShowVedioFragment()){
						showViewByFullScreen("BUY_TAG");
						if(buyfragment!=null){
							buyfragment.buyInAnim();
						}
					}else{
						if(isShowVedioFragment()){
							videoSelectedIndex = mSmallGallery.GetCurSelectImgID();
							Log.e(TAG, "---全屏 OK键，videoSelectedIndex:"
									+ videoSelectedIndex);
							if(videoSelectedIndex >-1&&videoSelectedIndex!=index){
								index = videoSelectedIndex;
								mGallery.SetCurSelectImgID(videoSelectedIndex);
								galleryOutAnim();
								showCoverByInfo();
								showBuyFragmentDelayed(BUY_SHOW_DELAY_TIME);
								gallery_handler.postDelayed(new Runnable() {
									
									@Override
									public void run() {
										playVideoInfo();
									}
								}, 1000);
							}else{
								galleryOutAnim();
								showBuyFragmentDelayed(BUY_SHOW_DELAY_TIME);
							}
						}
					}
				}
				result = true;
				break;
			// The city chooser opens only in windowed mode, and its answer comes back through
			// onActivityResult.
			case KeyEvent.KEYCODE_MENU:
				if(!isFullScreen()){
					Intent intent = new Intent(this,CitiesActivity.class);
					startActivityForResult(intent, 0x0101);
				}
				result = true;
				break;
			default:
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Stretches the video window to match its parent with zero margins and loads the goods
	 * pictures. It schedules the buy panel in 10 s and shows the top bar in phone mode. The
	 * first-right arrow appears only when the goods has pictures.
	 */
	private void setFullScreen() {
			if (!isFullScreen()) {
				if (goods != null) {
					String[] pics = goods.getPictures();
					ArrayList<String> picsArr = new ArrayList<String>();
					for (String url : pics) {
						picsArr.add(url);
					}
					detailImageLayout.setUriList(picsArr);
				}
				RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				layout.setMargins(0, 0, 0, 0);
				playLoyout.setLayoutParams(layout);
				playLoyout.invalidate();
				
				showBuyFragmentDelayed(BUY_SHOW_DELAY_TIME);
				showTop(false);
				tx_screen_buy_phone.setVisibility(View.GONE);
				imageLogo.setVisibility(View.GONE);
				if (goods != null && goods.getPictures() != null
						&& goods.getPictures().length > 0) {
					go_right_first_img.setVisibility(View.VISIBLE);
					go_right_img.setVisibility(View.GONE);
				} else {
					go_right_first_img.setVisibility(View.GONE);
					go_right_img.setVisibility(View.GONE);
				}
				go_down_img.setVisibility(View.VISIBLE);
				mGoodsName.setVisibility(View.GONE);
			}
	}

	/**
	 * Full screen is inferred from the window's laid-out size matching the screen width or height.
	 * It reflects the last layout pass, so it stays false right after setFullScreen changes the
	 * params, until layout runs.
	 */
	private boolean isFullScreen() {
		boolean reuslt = false;
		if (playLoyout != null) {
			if (TvApplication.pixelWidth == playLoyout.getWidth()
					|| TvApplication.pixelHeight == playLoyout.getHeight()) {
				reuslt = true;
			}
		}
		return reuslt;
	}

	private void setPlayLoyoutFocus() {
		if (!playLoyout.isFocused()) {
			playLoyout.requestFocus();
		}
	}

	private static final int RESULT_CITY_CHOOSE = 0x0201;
	/**
	 * Only resultCode RESULT_CITY_CHOOSE is handled, whatever the request code. cityInfo is
	 * "province,city". Left/right keys are locked for 5 s (3005 unlocks them) while goods for the
	 * new city's number are requested.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_CITY_CHOOSE) {
			String cityInfoString = data.getExtras().getString("cityInfo");
			if (!TextUtils.isEmpty(cityInfoString)) {
				String[] cityInfoArray = cityInfoString.split(",");
				mProvince = cityInfoArray[0];
				mCity = cityInfoArray[1];
				Toast.makeText(this, "您选择的城市是:" + mProvince + "," + mCity,Toast.LENGTH_LONG).show();
				if(cityMap!=null){
					 isLeftRightKey = false;
					 mHandler.sendEmptyMessageDelayed(3005, 5000);
					 SendRequestUtil.makeGoodsListRequest(onImageLoadListener,cityMap.get(mCity));
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Called from onCreate and onRestart and undone in onStop, so receivers and the power-key
	 * observer exist only between start and stop. Registration errors are swallowed. A power-key
	 * press finishes the activity.
	 */
	private void registerReceiver() {
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction(VOLUME_CHANGED_ACTION);
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			registerReceiver(mReceiver, filter);
			downloadReceiver = new DownloadCompleteReceiver();
			registerReceiver(downloadReceiver, new IntentFilter(
					DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		} catch (Exception e) {

		}
		mPowerKeyObserver = new PowerKeyObserver(this);
		mPowerKeyObserver
				.setPowerKeyListener(new PowerKeyObserver.OnPowerKeyListener() {
					@Override
					public void onPowerKeyPressed() {
						MainActivity.this.finish();
					}
				});
		mPowerKeyObserver.startListen();
	}

	private int getMusicVolume() {
		AudioManager mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int current = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Integer percent of the maximum: current 7 of 15 gives 700 / 15 = 46.
		int value = current * 100 / max;
		return value;
	}

	protected void uninit() {
		unregisterReceiver();
		// A broadcast is also sent on the device family that BuildSettings reports.
		if (BuildSettings.isTCL()) {
			Intent i = new Intent("com.android.tcl.videoexit");
			sendBroadcast(i);
		}
	}

	private void unregisterReceiver() {
		try {
			unregisterReceiver(mReceiver);
			if (downloadReceiver != null) {
				unregisterReceiver(downloadReceiver);
			}
		} catch (Exception e) {
		}
		if (mPowerKeyObserver != null) {
			mPowerKeyObserver.stopListen();
		}
	}

	@Override
    protected void onStart() {
        super.onStart();
        // On first launch, the city chooser opens after a short delay.
        if(TvApplication.getInstance().isFirstLaunch()){
        	showCityChooser();
        }
    }

	@Override
	protected void onRestart() {
		super.onRestart();
		registerReceiver();
		ImageLoader.getInstance().denyNetworkDownloads(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		overridePendingTransition(R.anim.activity_enter, 0);
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onStop() {
		// Stops playback, drops receivers, blocks image network loads and clears the image memory
		// cache. onRestart allows network loads again.
		super.onStop();
		finishPlay();
		uninit();
		ImageLoader.getInstance().denyNetworkDownloads(true);
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().stop();
	}

	@Override
	protected void onDestroy() {
		// Recycles each goods item's two bitmaps, clears and resets the items, and empties the
		// static list, so no later instance sees stale goods before the app exits.
		if (goodsList != null) {
			Iterator<Goods> it = goodsList.iterator();
			while (it.hasNext()) {
				Goods goodsItem = it.next();
				if (goodsItem != null) {
					Bitmap bitmap = goodsItem.getFullScreenVideoBitmap();
					if (bitmap != null) {
						if (!bitmap.isRecycled()) {
							bitmap.recycle();
						}
					}
					goodsItem.setFullScreenVideoBitmap(null);
					bitmap = goodsItem.getVideopictureBitmap();
					if (bitmap != null) {
						if (!bitmap.isRecycled()) {
							bitmap.recycle();
						}
					}
					goodsItem.setVideopictureBitmap(null);
					it.remove();
					goodsItem.reset();
				}
			}
			goodsList.clear();
		}
		super.onDestroy();
		TvApplication.getInstance().exit();
	}

	/**
	 * Resets the native player status. Playback is stopped only when parameters exist and are not
	 * already marked stopped.
	 */
	public void finishPlay() {
		MeetSDK.setPlayerStatus(0);
		if (mVideoView != null && mVideoView.getParams() != null
				&& !mVideoView.getParams().stopPlayBack){
			mVideoView.stopPlayback(true);
		}
	}

	@Override
	public void onTimeCountdownComplete(boolean isTrue) {
		Toast.makeText(MainActivity.this, "抢购倒计时已经结束", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onChangeLoopPlayState(boolean state) {
		Log.e("MainActivity", "---设置视频循环标识：" + state);
		if (mVideoView != null) {
			mVideoView.setLoopPlay(state);
		}
	}

	/**
	 * Advances index with wrap and runs big-gallery animation 1, and showCoverInfo then plays the
	 * item. Full screen keeps focus on the window and schedules the buy panel. Windowed fades the
	 * window out only if it is showing.
	 */
	private void playNextVideo() {
		if (goodsList != null && goodsList.size() > 0 && index < goodsList.size()) {
			index = index + 1;
			if (index >= goodsList.size()) {
				index = 0;
			}
			mGallery.switchCover(
					1,
					index);
			showCoverInfo();
		}
		isLeft = false;
		if (isFullScreen()) {
			playLoyout.requestFocus();
			playLoyout.setSelected(true);
			
			showBuyFragmentDelayed(BUY_SHOW_DELAY_TIME);
		}else{
			if(playLoyout.getAlpha()>0){
				playLoyout.startAnimation(alphaScaleExitAnimation);
			}
			
		}
	}

	/**
	 * Full-screen advance with no big-gallery animation. It shows the next name in the loading
	 * view, syncs the gallery, closes panels, schedules the buy panel and starts the video after 1
	 * s.
	 */
	private void playNextVideoInfo() {
		if (goodsList != null && goodsList.size() > 0 && index < goodsList.size()) {
			index = index + 1;
			if (index >= goodsList.size()) {
				index = 0;
			}
		}
		mLoadingView.setVisibility(View.VISIBLE);
		mLoadingView.show("");
		if(goodsList.get(index)!=null&&!TextUtils.isEmpty(goodsList.get(index).getGoodsname())){
			loading.setText("即将播放: " + goodsList.get(index).getGoodsname());
		}
		mGallery.SetCurSelectImgID(index);
		showCoverByInfo();
		hideViewByFullScreen();
		releaseFragment();
		showBuyFragmentDelayed(BUY_SHOW_DELAY_TIME);
		gallery_handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				playVideoInfo();
			}
		}, 1000);
	}

	/**
	 * A negative state shows the left arrow and stops looping the video;
	 * zero hides the arrow and loops again.
	 */
	@Override
	public void onShowDetailImage(int id) {
		// Positive ids change nothing.
		if (id < 0) {
			if (go_left_img.getVisibility() != View.VISIBLE) {
				go_left_img.setVisibility(View.VISIBLE);
			}
			if (mVideoView != null && mVideoView.getLoopPlay()) {
				onChangeLoopPlayState(false);
			}
		} else if (id == 0) {
			if (go_left_img.getVisibility() == View.VISIBLE) {
				go_left_img.setVisibility(View.GONE);
			}
			onChangeLoopPlayState(true);
		}
	}

	ImageView imageLogo;

	/**
	 * Shows the network error animation for 4 s. The frame animation comes from the error view's
	 * background and is stopped by the delayed runnable.
	 */
	public void netErrorAnim() {
		net_error_anim.setVisibility(View.VISIBLE);
		animationDrawable = (AnimationDrawable) net_error_view.getBackground();
		if (animationDrawable != null) {
			animationDrawable.start();
		}
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				animationDrawable.stop();
				net_error_anim.setVisibility(View.GONE);
			}
		}, 4000);
	}

	DownloadCompleteReceiver downloadReceiver;

	/**
	 * Queues only http(s) URLs, and only when the public Downloads directory exists. The queue id
	 * is kept so the completion receiver reacts only to this download.
	 */
	private void downloadFile(String filePath) {
		if (!TextUtils.isEmpty(filePath)
				&& filePath.toLowerCase().startsWith("http")) {
				if(CommonUtil.isExistPublicDirectory(Environment.DIRECTORY_DOWNLOADS)){
					downlaodManager = (DownloadManager) this
							.getSystemService(Context.DOWNLOAD_SERVICE);
					DownloadManager.Request downloadRequest = new DownloadManager.Request(
							Uri.parse(filePath));
					downloadRequest
							.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
									| DownloadManager.Request.NETWORK_WIFI);
					downloadRequest.setVisibleInDownloadsUi(false);
					downloadRequest.setAllowedOverRoaming(false);
					downloadReference = downlaodManager.enqueue(downloadRequest);
				}
		}
	}

	class DownloadCompleteReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction() != null
					&& intent.getAction().equals(
							DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
				long downlaodId = intent.getLongExtra(
						DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
				// Other apps' downloads are ignored. A matching id records the download, then the
				// row is queried. Only a successful status opens the local file as a package to
				// install. The shortened path is only logged.
				if (downloadReference == downlaodId) {
					SendRequestUtil.makeDownloadRecordRequest();
						DownloadManager.Query query = new DownloadManager.Query();
						query.setFilterById(downlaodId);
						Cursor cursor = downlaodManager.query(query);
						if (cursor.moveToFirst()) {
							int columnIndex = cursor
									.getColumnIndex(DownloadManager.COLUMN_STATUS);
							int status = cursor.getInt(columnIndex);
							if (DownloadManager.STATUS_SUCCESSFUL == status) {
								String filePath = cursor.getString(cursor
										.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
								String newFilePath = filePath;
								int strIndex = filePath.lastIndexOf("mnt/");
								if (strIndex > -1) {
									newFilePath = filePath
											.substring(strIndex + 4);
								}
								Log.e(TAG, "filePath:" + filePath + " newFilePath:"
										+ newFilePath);
								try {
									Intent tmpIntent = new Intent(
											Intent.ACTION_VIEW);
									tmpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									tmpIntent
											.setDataAndType(
													Uri.parse(filePath),
													"application/vnd.android.package-archive");
									startActivity(tmpIntent);
									Log.e(TAG, "---install version end---");
								} catch (Exception ex) {
									Log.e(TAG, ex.getMessage());
								}
							}
						}
				}
			}
		}
	}

	/**
	 * Falls back to the default province and city when nothing is stored or the stored province is
	 * empty.
	 */
	void initCityInfo(){
		String cityInfoString = TvApplication.getInstance().getCityInfo();
		String[] cityInfoArray = CommonUtil.getCityInfo(cityInfoString);
		if(cityInfoArray!=null&&!"".equals(cityInfoArray[0])){
			mProvince = cityInfoArray[0];
			mCity = cityInfoArray[1];
		}else{
			mProvince = "江苏";
			mCity = "南京";
		}
	}
	/**
	 * Opens the city chooser after 1 s with the same request code as the Menu key.
	 */
	void showCityChooser(){
		 new Handler().postDelayed(new Runnable(){    
		        public void run() {    
		        Intent intent = new Intent(MainActivity.this,CitiesActivity.class);
				startActivityForResult(intent, 0x0101);
		        }    
		     }, 1000); 
	}
}
