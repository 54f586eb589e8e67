/*
 * Shows a horizontally scrolling promotion list over a wide background image, using entry info
 * that comes with the launching intent. onCreate reads HomePageInformations and scales each view
 * through ViewHelper. It attaches a FixedScroller to the background scroll view and binds a
 * ProductAdapter, holding both scroll views, to the PromotionView. It then shows a LoadingOverlay
 * and posts one product request whose listeners receive this activity. showProducts appends the
 * returned items, adds a hidden focus frame, focuses the first item and sets a selected index.
 */
package com.mivaro.tv.tvshopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.adapter.ProductAdapter;
import com.mivaro.tv.tvshopping.http.FastJsonRequest;
import com.mivaro.tv.tvshopping.http.ReqAddressUtils;
import com.mivaro.tv.tvshopping.http.RequestBuilder;
import com.mivaro.tv.tvshopping.model.HomePageInformations;
import com.mivaro.tv.tvshopping.model.SingleProductInformation;
import com.mivaro.tv.tvshopping.model.SingleProductResp;
import com.mivaro.tv.tvshopping.utils.AppUtils;
import com.mivaro.tv.tvshopping.utils.ViewHelper;
import com.mivaro.tv.tvshopping.view.FixedScroller;
import com.mivaro.tv.tvshopping.view.LoadingOverlay;
import com.mivaro.tv.tvshopping.view.PromotionView;

import java.util.ArrayList;
import java.util.List;

public class PromotionActivity extends BaseActivity {

	RelativeLayout rootLayout;// 主布局

	private HorizontalScrollView bgScroll;
	private ImageView bgImage;
	PromotionView promotionView;
	private HorizontalScrollView contentScroll;
	LoadingOverlay promotionHelper;
	private HomePageInformations pageInfo;// 二级页面入口信息

	ProductAdapter itemAdapter;

	private String displayType;
	private String positionId;
	private int pageIndex;

	/**
	 * Image loads started here are kept so onDestroy can cancel them; this class only adds the
	 * background load.
	 */
	private List<ImageContainer> imageContainers = new ArrayList<ImageContainer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promotion);
		// 通过启动的intent获取二级入口信息
		Intent intent = getIntent();
		if (intent != null) {
			// 获取二级入口
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				pageInfo = (HomePageInformations) bundle.getSerializable("home_page_info");
				// Without entry info, displayType and positionId stay null and pageIndex stays 0,
				// and the request at the end of onCreate is still built with these values.
				if (pageInfo != null) {
					displayType = pageInfo.getDisplaytype();
					// Appending "" turns the numeric position id into the string form the request
					// builder takes.
					positionId = pageInfo.getPositionid() + "";
					pageIndex = 0;
				}
			}
		}

		rootLayout = (RelativeLayout) findViewById(R.id.root);
		ViewHelper.setScaledSize(Integer.MIN_VALUE, Integer.MIN_VALUE, rootLayout);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, rootLayout);

		bgScroll = (HorizontalScrollView) findViewById(R.id.bg_root);
		ViewHelper.setScaledSize(Integer.MIN_VALUE, Integer.MIN_VALUE, bgScroll);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, bgScroll);

		FixedScroller bgHelper = new FixedScroller(this, new AccelerateDecelerateInterpolator());
		bgHelper.resetDuration();
		bgHelper.attachTo(bgScroll);

		bgImage = (ImageView) findViewById(R.id.bg_content);
		ViewHelper.setScaledSize(2120, Integer.MIN_VALUE, bgImage);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, bgImage);

		String imgUrl = "";
		if (pageInfo != null) {
			imgUrl = pageInfo.getBACKIMG();
		}
		// When no entry info was passed, the background is requested with an empty URL.
		imageContainers.add(AppUtils.loadImage(bgImage, 0, 0, imgUrl, 0, 0));

		contentScroll = (HorizontalScrollView) findViewById(R.id.content_root);
		ViewHelper.setScaledSize(Integer.MIN_VALUE, Integer.MIN_VALUE, contentScroll);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, contentScroll);
		// Smooth scrolling is turned off only for the content scroll view; the background scroll
		// view keeps the FixedScroller attached above.
		contentScroll.setSmoothScrollingEnabled(false);

		promotionView = (PromotionView) findViewById(R.id.content);
		ViewHelper.setScaledSize(Integer.MIN_VALUE, Integer.MIN_VALUE, promotionView);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, promotionView);
		// The adapter gets both scroll views as well as the activity, so it can act on the content
		// and the background.
		itemAdapter = new ProductAdapter(this, contentScroll, bgScroll);
		promotionView.setAdapter(itemAdapter);

		promotionHelper = new LoadingOverlay(this, rootLayout);
		promotionHelper.resetBackground();
		promotionHelper.hideRetry();
		promotionHelper.resetTextColor();
		promotionHelper.setSmallText();
		// The overlay is shown before the request is queued.
		promotionHelper.showLoading();

		// Asks for items 0 to 100 of page 0, pageIndex going as the category id; the listeners get this activity and call back
		// into showProducts.
		FastJsonRequest<SingleProductResp> request = new FastJsonRequest<SingleProductResp>(Request.Method.POST, ReqAddressUtils.getBasePriceProductUrl(), SingleProductResp.class,
				(RequestBuilder.getSingleProductJson(TvApplication.getInstance().getCityCode(), displayType, positionId, 0, 100, pageIndex)), new PromotionProductListener(this),
				new PromotionErrorListener(this));
		TvApplication.getInstance().addRequest(request, null);
	}

	void showProducts(List<SingleProductInformation> list) {
		// A null or empty list, or a missing adapter, leaves the screen unchanged.
		if (list != null && list.size() != 0 && itemAdapter != null) {
			// Items are appended to what the adapter already holds, not swapped in, and the view
			// is then told to refresh.
			itemAdapter.addProducts(list);
			itemAdapter.notifyDataSetChanged();
			ProductAdapter adapter = itemAdapter;
			// 焦点框
			ImageView focusView = new ImageView(this);
			// The focus frame is 420 by 580 scaled units at left 40 and top 460, added to
			// rootLayout invisible and passed to the adapter as its preview image.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewHelper.scaleWidth(420), ViewHelper.scaleHeight(580));
			params.leftMargin = ViewHelper.scaleWidth(40);
			params.topMargin = ViewHelper.scaleHeight(460);
			focusView.setLayoutParams(params);
			focusView.setBackgroundResource(R.drawable.bg_focus);
			if (rootLayout != null) {
				rootLayout.addView(focusView);
			}
			ViewHelper.setVisibility(focusView, View.INVISIBLE);
			adapter.setPreviewImage(focusView);
			// This relies on PromotionView having created its first child once the data change was
			// announced.
			ViewHelper.requestFocusView(promotionView.getChildAt(0).findViewById(R.id.content_root));
			int size = list.size();
			// 200 按商品数（至多 5 个）均分
			int step = 200 / (size <= 5 ? size : 5);
			itemAdapter.setSelectedIndex(step);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy and cancels each tracked image load through TvApplication.
		for (ImageContainer imageContainer : imageContainers) {
			TvApplication.getInstance().cancelImage(imageContainer);
		}
	}
}
