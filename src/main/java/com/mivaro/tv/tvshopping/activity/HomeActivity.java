/*
 * Builds a TV home screen of six focusable tiles, posts a home-page request for the current city
 * code, and fills tiles 2 to 4 with images from the response while tile 1 hosts an inline video
 * window that plays a separately fetched product list. Both requests are tagged, and each listener
 * is built with the activity, so releaseResources can cancel whatever is still in flight. The
 * video window lives in the static ImageLoadHolder.videoFrame and so outlives a single activity
 * instance. Pressing the menu key opens a city list; a chosen city cancels everything, resets the
 * product list and reloads the page.
 */
package com.mivaro.tv.tvshopping.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.http.FastJsonRequest;
import com.mivaro.tv.tvshopping.http.ReqAddressUtils;
import com.mivaro.tv.tvshopping.http.RequestBuilder;
import com.mivaro.tv.tvshopping.model.HomePageInformations;
import com.mivaro.tv.tvshopping.model.HomeResp;
import com.mivaro.tv.tvshopping.model.SingleProductInformation;
import com.mivaro.tv.tvshopping.model.SingleProductResp;
import com.mivaro.tv.tvshopping.playback.PlayerController;
import com.mivaro.tv.tvshopping.playback.ImageLoadHolder;
import com.mivaro.tv.tvshopping.utils.AppState;
import com.mivaro.tv.tvshopping.utils.AppUtils;
import com.mivaro.tv.tvshopping.utils.StatEvents;
import com.mivaro.tv.tvshopping.utils.VersionUpdater;
import com.mivaro.tv.tvshopping.utils.ViewHelper;
import com.mivaro.tv.tvshopping.view.LoadingOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeActivity extends BaseActivity implements
		OnClickListener, OnFocusChangeListener {

	private ImageView backgroundImage;
	private ImageView logo;
	private TextView anText;
	private TextView menuKeyText;
	private TextView modifyCityText;

	ImageView position1Image;
	ImageView position2Image;
	ImageView position3Image;
	ImageView position4Image;
	private ImageView position5Image;
	private ImageView position6Image;
	private RelativeLayout cityRoot;
	private RelativeLayout rootLayout;
	LoadingOverlay menuView;
	VersionUpdater locationHelper;
	/**
	 * Static flag read on resume: when true it is cleared and the focus frame is redrawn around
	 * tile 1.
	 */
	public static boolean needsRefresh = false;
	/**
	 * Static, so it survives across instances in the same process; cleared on the first onResume.
	 */
	public static boolean firstStart = true;
	/**
	 * Set once a city is picked; after that, showHomeData no longer toggles the video frame or
	 * rebinds the player for position 1.
	 */
	boolean cityChanged = false;
	/**
	 * Products for tile 1; when null or empty, clicking tile 1 only shows a toast and onResume
	 * skips restarting playback.
	 */
	List<SingleProductInformation> singleProducts;
	private long lastBackPressTime = 0;
	/**
	 * True until the first onResume, which moves the focus frame to tile 1.
	 */
	private boolean pendingInitialFocus = true;
	/**
	 * Every image load started here is kept so releaseResources can cancel pending loads.
	 */
	List<ImageContainer> imageContainers = new ArrayList<ImageContainer>();
	private static long exitIntervalMillis = 2000;
	/**
	 * 上一个页面返回的标志
	 */
	private boolean returningFromPage = false;
	/**
	 * Receives messages 100 and 101, posted from onCreate and removed in releaseResources.
	 */
	Handler handler = new HomeHandler(this);

	/**
	 * 释放所有资源
	 */
	private void releaseResources() {
		// Tags match the ones passed to addRequest in loadHomeData and showHomeData.
		TvApplication.getInstance().cancelAllRequests("home");
		TvApplication.getInstance().cancelAllRequests("goodList");
		for (ImageContainer container : imageContainers) {
			TvApplication.getInstance().cancelImage(container);
		}
		if (handler != null) {
			// Same message codes that onCreate posts with delays.
			handler.removeMessages(100);
			handler.removeMessages(101);
		}
		if (locationHelper != null) {
			locationHelper.cancelCheck();
		}
		PlayerController.stopPlayback();
	}

	final void highlightFocus(View v) {
		if (v != null) {
			// Any model string containing those two letters anywhere takes the larger frame:
			// scaled -26, -26, 52, 52 instead of -20, -20, 40, 40; in both sets each positive
			// value is twice the negative one.
			if (Build.MODEL.toUpperCase(Locale.getDefault())
					.contains("MI")) {
				ViewHelper.showFocusFrame(v, rootLayout, new int[] { ViewHelper.scaleWidth(-26),
						ViewHelper.scaleHeight(-26), ViewHelper.scaleWidth(52), ViewHelper.scaleHeight(52) });
			} else {
				ViewHelper.showFocusFrame(v, rootLayout, new int[] { ViewHelper.scaleWidth(-20),
						ViewHelper.scaleHeight(-20), ViewHelper.scaleWidth(40), ViewHelper.scaleHeight(40) });
			}
		}
	}

	/**
	 * 根据首页数据填充各个位置，位置1加载商品列表
	 */
	static void showHomeData(HomeActivity activity, HomeResp resp) {
		if (resp != null) {
			// Each entry is routed by position id; unknown ids are ignored, and a repeated id
			// loads another image and overwrites that tile's tag.
			for (HomePageInformations informations : resp.getHomePageInformations()) {
				int positionid = informations.getPositionid();
				String img = informations.getImg();
				if (3 == positionid) {
					// The returned container is kept for cancellation, and the tag carries the
					// entry so onClick can read its display type.
					activity.imageContainers.add(AppUtils.loadImage(activity.position3Image,
							R.drawable.bg_home_default, R.drawable.bg_home_default, img,
							activity.position3Image.getLayoutParams().width,
							activity.position3Image.getLayoutParams().height));
					activity.position3Image.setTag(informations);
					continue;
				}
				if (1 == positionid) {
					// On the first load this toggles the frame that onCreate already created
					// (scaled width 800 becomes 801) and binds the player; after a city change
					// both steps are skipped.
					if (!activity.cityChanged) {
						activity.toggleVideoLayout();
						PlayerController.bindPlayerViews(activity);
					}
					String url = ReqAddressUtils.getGoodListUrl();
					Class<SingleProductResp> cls = SingleProductResp.class;
					// Product query is built from the current city code plus fixed arguments.
					String reqParams = RequestBuilder.getSingleProductJson(TvApplication
							.getInstance().getCityCode(), "2", "1", 0, 60, 0);
					HomeProductListener responseListener = new HomeProductListener(activity);
					HomeProductErrorListener errorListener = new HomeProductErrorListener(activity);
					FastJsonRequest<SingleProductResp> request = new FastJsonRequest<SingleProductResp>(
							Method.POST, url, cls, reqParams, responseListener,
							errorListener);
					// Tagged goodList so releaseResources can cancel it.
					TvApplication.getInstance().addRequest(request, "goodList");
					// Moves the focus frame to tile 1 each time a position-1 entry is handled.
					ViewHelper.removeFocusFrame(activity.rootLayout);
					activity.highlightFocus(activity.position1Image);
					continue;
				}
				if (2 == positionid) {
					activity.imageContainers.add(AppUtils.loadImage(activity.position2Image,
							R.drawable.bg_home_default, R.drawable.bg_home_default, img,
							activity.position2Image.getLayoutParams().width,
							activity.position2Image.getLayoutParams().height));
					activity.position2Image.setTag(informations);
					continue;
				}
				if (4 == positionid) {
					activity.imageContainers.add(AppUtils.loadImage(activity.position4Image,
							R.drawable.bg_home_default, R.drawable.bg_home_default, img,
							activity.position4Image.getLayoutParams().width,
							activity.position4Image.getLayoutParams().height));
					activity.position4Image.setTag(informations);
				}
			}
			return;
		}
	}

	final void openCityList() {
		Intent intent = new Intent();
		intent.setClass(HomeActivity.this, CitiesActivity.class);
		// Request code 100 is the one onActivityResult accepts.
		startActivityForResult(intent, 100);
	}

	static void startHelper(HomeActivity activity) {
		// Kept in a field so releaseResources can cancel the check.
		activity.locationHelper = new VersionUpdater(activity);
		activity.locationHelper.checkVersion();
	}

	/**
	 * 加载首页数据
	 */
	private void loadHomeData() {
		// Shows the loading overlay before the request is queued.
		menuView.showLoading();
		String url = ReqAddressUtils.getHomeUrl();
		Class<HomeResp> cls = HomeResp.class;
		// Reads the city code at call time, so a city set just before this call is used.
		String reqParams = RequestBuilder.getHomeJson(TvApplication
				.getInstance().getCityCode());
		HomeListener responseListener = new HomeListener(this);
		HomeErrorListener errorListener = new HomeErrorListener(this);
		FastJsonRequest<HomeResp> request = new FastJsonRequest<HomeResp>(
				Method.POST, url, cls, reqParams, responseListener,
				errorListener);
		TvApplication.getInstance().addRequest(request, "home");
	}

	/**
	 * 创建视频窗口，已存在时切换其宽度
	 */
	final void toggleVideoLayout() {
		// First call creates an 800 by 450 frame (scaled) at left 620, top 200 and adds it to the
		// root. Later calls flip the width between scaled 800 and 801; any other width, such as
		// FILL_PARENT (-1) left by a tile 1 click, becomes 800 while the height stays as it was.
		if (null == ImageLoadHolder.videoFrame) {
			LayoutParams lp = new LayoutParams(
					ViewHelper.scaleWidth(800), 
					ViewHelper.scaleHeight(450));
			lp.leftMargin = ViewHelper.scaleWidth(620);
			lp.topMargin = ViewHelper.scaleHeight(200);
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.root);
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.root);
			ImageLoadHolder.videoFrame = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_video, null);
			ImageLoadHolder.videoFrame.setLayoutParams(lp);
			rootLayout.addView(ImageLoadHolder.videoFrame);
		} else {
			LayoutParams lp = (LayoutParams) ImageLoadHolder.videoFrame
					.getLayoutParams();
			if (null == lp) {
				// Without layout params the method returns before the focusable flag is set below.
				return;
			}
			int curWidth = lp.width;
			int width = ViewHelper.scaleWidth(800);
			if (curWidth == ViewHelper.scaleWidth(800)) {
				width = ViewHelper.scaleWidth(801);
			} else if (curWidth == ViewHelper.scaleWidth(801)) {
				width = ViewHelper.scaleWidth(800);
			}
			lp.width = width;
		}
		// Keeps D-pad focus on the tiles instead of the video frame.
		ViewHelper.setFocusableCompat(ImageLoadHolder.videoFrame, false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result from the city list with data counts; an empty city code is also
		// ignored.
		if (requestCode == 100 && resultCode == RESULT_OK && null != data) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				String cityCode = extras.getString("cityCode");
				if (!TextUtils.isEmpty(cityCode)) {
					// The city is stored before releaseResources and loadHomeData, so the new home
					// request uses it and the old city's requests, images and playback are stopped
					// first.
					TvApplication.getInstance().setCityCode(cityCode);
					cityChanged = true;
					releaseResources();
					if (null != singleProducts && singleProducts.size() > 0) {
						// Dropping the list makes a tile 1 click show the empty toast until a new
						// list arrives.
						singleProducts.clear();
						singleProducts = null;
					}
					loadHomeData();
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		long currentTime = System.currentTimeMillis();
		// Example: a press at 10000 ms followed by one at 11500 ms differ by 1500, which is not
		// over 2000, so the app exits; a second press at 12500 ms would show the toast again and
		// restart the window.
		if (currentTime - lastBackPressTime > exitIntervalMillis) {
			Toast.makeText(this, getString(R.string.exit_tip), Toast.LENGTH_SHORT).show();
			lastBackPressTime = currentTime;
		} else {
			TvApplication.getInstance().exitApp();
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		// Without a tag the type stays empty and none of the launches below match.
		String displayType = "";
		Bundle bundle = null;
		Object tag = v.getTag();
		if (tag != null && tag instanceof HomePageInformations) {
			HomePageInformations page = (HomePageInformations) tag;
			displayType = page.getDisplaytype();
			bundle = new Bundle();
			bundle.putSerializable("home_page_info", page);
		}
		// Type "0" opens the goods list, "1" a single product and "4" a promotion; any other type
		// opens nothing, and the id switch below runs either way.
		if ("0".equals(displayType)) {
			AppUtils.startActivity(this, GoodListActivity.class, bundle);
		} else if ("1".equals(displayType)) {
			AppUtils.startActivity(this, SingleProductActivity.class, bundle);
		} else if ("4".equals(displayType)) {
			AppUtils.startActivity(this, PromotionActivity.class, bundle);
		}

		switch (v.getId()) {
		case R.id.position1:
			// Tile 1 needs a loaded product list before playing.
			if (null == singleProducts || singleProducts.size() == 0) {
				Toast.makeText(this, getString(R.string.error_empty), Toast.LENGTH_SHORT).show();
				return;
			}
			ViewHelper.removeFocusFrame(rootLayout);
			// The video frame is stretched to fill the root before full playback starts at
			// AppState.index.
			LayoutParams lp = new LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			lp.leftMargin = 0;
			lp.topMargin = 0;
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.root);
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.root);
			if (null != ImageLoadHolder.videoFrame) {
				ImageLoadHolder.videoFrame.setLayoutParams(lp);
			}
			StatEvents.trackPosition(HomeActivity.this, "1");
			AppUtils.startPlay(HomeActivity.this, singleProducts,
					AppState.index, 1);
			break;
		case R.id.position2:
			// Marks that a page was opened from tiles 2 to 6, so onPause stops playback and
			// onResume restarts it.
			returningFromPage = true;
			StatEvents.trackPosition(HomeActivity.this, "2");
			break;
		case R.id.position3:
			returningFromPage = true;
			StatEvents.trackPosition(HomeActivity.this, "3");
			break;
		case R.id.position4:
			returningFromPage = true;
			StatEvents.trackPosition(HomeActivity.this, "4");
			break;
		case R.id.position5:
			returningFromPage = true;
			// The bundle is null when this tile carries no tag.
			AppUtils.startActivity(this, CategoryActivity.class, bundle);
			StatEvents.trackPosition(HomeActivity.this, "5");
			break;
		case R.id.position6:
			returningFromPage = true;
			AppUtils.startActivity(this, HistoryActivity.class, bundle);
			StatEvents.trackPosition(HomeActivity.this, "6");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		rootLayout = (RelativeLayout) findViewById(R.id.root);
		backgroundImage = (ImageView) findViewById(R.id.bg);
		// Sized to the full screen; the container is kept so the load can be cancelled.
		ImageContainer container = AppUtils.loadImage(backgroundImage,
				R.drawable.bg_home, R.drawable.bg_home, "",
				TvApplication.getInstance().getScreenWidth(),
				TvApplication.getInstance().getScreenHeight());
		imageContainers.add(container);

		logo = (ImageView) findViewById(R.id.logo);
		ViewHelper.setScaledMargins(62, Integer.MIN_VALUE, 64, Integer.MIN_VALUE, logo);
		ViewHelper.setScaledSize(275, 81, logo);
		logo.setBackgroundResource(R.drawable.icon_logo);

		cityRoot = (RelativeLayout) findViewById(R.id.city_root);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, 60, 90, Integer.MIN_VALUE, cityRoot);
		anText = (TextView) findViewById(R.id.an);
		ViewHelper.setScaledTextSize(36.0F, anText);
		menuKeyText = (TextView) findViewById(R.id.menu_key);
		ViewHelper.setScaledTextSize(36.0F, menuKeyText);
		modifyCityText = (TextView) findViewById(R.id.modify_city);
		ViewHelper.setScaledTextSize(36.0F, modifyCityText);

		position3Image = (ImageView) findViewById(R.id.position3);
		ViewHelper.setScaledMargins(60, Integer.MIN_VALUE, 200, Integer.MIN_VALUE, position3Image);
		ViewHelper.setScaledSize(540, 700, position3Image);
		ViewHelper.setFocusableCompat(position3Image, true);
		position3Image.setOnClickListener(this);
		position3Image.setOnFocusChangeListener(this);
		// Explicit D-pad neighbours route moves from tiles 3, 2 and 4 toward tile 1.
		position3Image.setNextFocusRightId(R.id.position1);
		position3Image.setBackgroundResource(R.drawable.bg_home_default);

		position1Image = (ImageView) findViewById(R.id.position1);
		ViewHelper.setScaledMargins(20, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, position1Image);
		ViewHelper.setScaledSize(800, 450, position1Image);
		ViewHelper.setFocusableCompat(position1Image, true);
		position1Image.setOnClickListener(this);
		position1Image.setOnFocusChangeListener(this);
		position1Image.setBackgroundResource(R.drawable.bg_position1_default);

		position2Image = (ImageView) findViewById(R.id.position2);
		ViewHelper.setScaledMargins(20, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, position2Image);
		ViewHelper.setScaledSize(420, 450, position2Image);
		ViewHelper.setFocusableCompat(position2Image, true);
		position2Image.setOnClickListener(this);
		position2Image.setOnFocusChangeListener(this);
		position2Image.setNextFocusLeftId(R.id.position1);
		position2Image.setBackgroundResource(R.drawable.bg_home_default);

		position4Image = (ImageView) findViewById(R.id.position4);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, 20, Integer.MIN_VALUE, position4Image);
		ViewHelper.setScaledSize(800, 230, position4Image);
		ViewHelper.setFocusableCompat(position4Image, true);
		position4Image.setOnClickListener(this);
		position4Image.setOnFocusChangeListener(this);
		position4Image.setNextFocusUpId(R.id.position1);
		position4Image.setBackgroundResource(R.drawable.bg_home_default);

		position5Image = (ImageView) findViewById(R.id.position5);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, position5Image);
		ViewHelper.setScaledSize(200, 230, position5Image);
		ViewHelper.setFocusableCompat(position5Image, true);
		position5Image.setOnClickListener(this);
		position5Image.setOnFocusChangeListener(this);
		position5Image.setBackgroundResource(R.drawable.bg_position5_default);

		position6Image = (ImageView) findViewById(R.id.position6);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, position6Image);
		ViewHelper.setScaledSize(200, 230, position6Image);
		ViewHelper.setFocusableCompat(position6Image, true);
		position6Image.setOnClickListener(this);
		position6Image.setOnFocusChangeListener(this);
		position6Image.setBackgroundResource(R.drawable.bg_position6_default);

		// Creates the video frame before any data arrives.
		toggleVideoLayout();
		menuView = new LoadingOverlay(this, rootLayout);
		menuView.resetBackground();
		menuView.setSmallText();
		menuView.resetTextColor();
		menuView.hideRetry();
		loadHomeData();
		// Posted at 3 s and 8 s after creation; releaseResources removes both if they have not
		// fired.
		handler.sendEmptyMessageDelayed(100, 3000);
		handler.sendEmptyMessageDelayed(101, 8000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels requests, image loads, messages, the update check and playback.
		releaseResources();
		// The static frame is cleared only when it is attached to this activity's root layout, so
		// a frame attached elsewhere is kept.
		if (ImageLoadHolder.videoFrame != null
				&& ImageLoadHolder.videoFrame.getParent() == rootLayout) {
			ImageLoadHolder.videoFrame = null;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			highlightFocus(v);
		} else {
			ViewHelper.removeFocusFrame(rootLayout);
		}
	}

	@Override
	/**
	 * 覆盖菜单键，打开切换城市列表
	 * 
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the menu key-down is consumed, opening the city list; other keys take the default
		// path.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_MENU) {
			openCityList();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Playback stops only when leaving through tiles 2 to 6, which set the flag; leaving
		// through tile 1 keeps it running.
		if (returningFromPage) {
			PlayerController.stopPlayback();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		firstStart = false;
		if (returningFromPage) {
			returningFromPage = false;
			// Restarts playback from index 0: toggles the frame width, drops the old video view,
			// rebinds the player and starts the list again.
			if (null != singleProducts && singleProducts.size() > 0) {
				toggleVideoLayout();
				AppState.index = 0;
				PlayerController.videoView = null;
				PlayerController.bindPlayerViews(this);
				PlayerController.playProducts(singleProducts, AppState.index);
				PlayerController.loadingText.setText("加载中");
			}
		}
		// First resume draws the focus frame around tile 1, since nothing has focus yet.
		if (pendingInitialFocus) {
			pendingInitialFocus = false;
			ViewHelper.removeFocusFrame(rootLayout);
			highlightFocus(position1Image);
		}

		if (needsRefresh) {
			needsRefresh = false;
			ViewHelper.removeFocusFrame(rootLayout);
			highlightFocus(position1Image);
		}
	}
}
