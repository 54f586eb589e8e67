/*
 * Shows two base-price products as a "today" card and a "tomorrow" card over a background and
 * title image taken from the entry info. onCreate stops playback and reads HomePageInformations
 * from the intent. It scales and styles the views and makes both cards focusable with this
 * activity as their click and focus listener. Only when entry info exists does it post a request
 * tagged "singleProduct". showProducts fills the cards and sets dataLoaded once at least two
 * products arrive, and the focus and click handlers check that state and the product list.
 * onDestroy cancels requests by that same tag.
 */
package com.mivaro.tv.tvshopping.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.baidu.mobstat.StatService;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.http.FastJsonRequest;
import com.mivaro.tv.tvshopping.http.ReqAddressUtils;
import com.mivaro.tv.tvshopping.http.RequestBuilder;
import com.mivaro.tv.tvshopping.model.HomePageInformations;
import com.mivaro.tv.tvshopping.model.SingleProductInformation;
import com.mivaro.tv.tvshopping.model.SingleProductResp;
import com.mivaro.tv.tvshopping.playback.PlayerController;
import com.mivaro.tv.tvshopping.utils.AppUtils;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 底价二级页面
 *
 */
public class SingleProductActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

	private RelativeLayout rootLayout;// 主布局

	private ImageView bgImage;// 背景图片

	private ImageView titleImage;// 标题图片

	private RelativeLayout productInfoLayout;// 商品信息布局

	private TextView hotLineText;// 服务热线

	private RelativeLayout todayLayout;// 今日布局

	private ImageView todayTitleImage;// 今日标题

	ImageView todayPicImage;// 今日商品主图

	ImageView todayPlayImage;// 今日播放标识

	TextView todayNameText;// 今日商品名称

	TextView todayDescribeText;// 今日商品详情

	private RelativeLayout todayPriceLayout;// 今日价格布局

	TextView todayYigouPriceText;// 今日划线价

	/**
	 * Label beside today's struck-through price; its text is set only in showProducts.
	 */
	TextView todayYigouLabel;

	TextView todayCommentText;// 今日评价数

	TextView todayBasePriceText;// 今日底价

	ImageView commentIcon;// 评价图标

	private RelativeLayout tomorrowLayout;// 明日布局

	private ImageView tomorrowTitleImage;// 明日标题

	ImageView tomorrowPicImage;// 商品主图

	private ImageView tomorrowPlayImage;// 明日播放标识

	TextView tomorrowNameText;// 明日商品名称

	TextView tomorrowDescribeText;// 明日描述

	private RelativeLayout tomorrowPriceLayout;// 明日价格布局

	TextView tomorrowYigouPriceText;// 明日划线价

	TextView tomorrowBasePriceText;// 明日底价

	/**
	 * Collects the container of every image load started here: background, title and the two
	 * product pictures.
	 */
	List<ImageContainer> imageContainers = new ArrayList<ImageContainer>();

	private HomePageInformations pageInfo;// 二级页面入口信息

	SingleProductInformation todayProduct;// 当日促销商品

	SingleProductInformation tomorrowProduct;// 明日商品

	List<SingleProductInformation> productList;// 底价商品信息集合

	/**
	 * Set to true only in showProducts, after two products arrive; until then, gaining focus shows
	 * no play mark.
	 */
	boolean dataLoaded = false;// 数据是否加载完成

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_singleproduct);

		// 停止播放任务
		PlayerController.stopPlayback();

		// 通过启动的intent获取二级入口信息
		Intent intent = getIntent();
		// A missing intent, extras bundle or "home_page_info" entry leaves pageInfo null, so the
		// images get empty URLs and no product request is sent.
		if (intent != null) {
			// 获取二级入口
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				pageInfo = (HomePageInformations) bundle.getSerializable("home_page_info");
			}
		}

		bgImage = (ImageView) findViewById(R.id.single_product_bg);
		String imgUrl = "";
		if (pageInfo != null) {
			imgUrl = pageInfo.getBACKIMG();
		}
		// The background is requested at full screen width and height, with the same default color
		// passed for both default arguments.
		imageContainers.add(AppUtils.loadImage(bgImage, R.color.single_product_default_color, R.color.single_product_default_color, imgUrl, TvApplication.getInstance().getScreenWidth(),
				TvApplication.getInstance().getScreenHeight()));

		titleImage = (ImageView) findViewById(R.id.single_product_title);
		ViewHelper.setScaledMargins(60, Integer.MIN_VALUE, 72, Integer.MIN_VALUE, titleImage);
		imgUrl = "";
		if (pageInfo != null) {
			imgUrl = pageInfo.getICONS();
		}
		// The title image is requested at 1060 by 160 scaled units, with -1 passed for both
		// default arguments.
		imageContainers.add(AppUtils.loadImage(titleImage, -1, -1, imgUrl, ViewHelper.scaleWidth(1060), ViewHelper.scaleHeight(160)));

		rootLayout = (RelativeLayout) findViewById(R.id.single_product_root);

		productInfoLayout = (RelativeLayout) findViewById(R.id.product_Information);
		ViewHelper.setScaledMargins(60, 60, 200, Integer.MIN_VALUE, productInfoLayout);

		hotLineText = (TextView) findViewById(R.id.hotLine);
		ViewHelper.setScaledTextSize(36f, hotLineText);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, 60, 90, Integer.MIN_VALUE, hotLineText);

		todayLayout = (RelativeLayout) findViewById(R.id.today_product_information);
		ViewHelper.setScaledSize(1080, 700, todayLayout);

		todayTitleImage = (ImageView) findViewById(R.id.today_product_title);
		ViewHelper.setScaledMargins(20, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, todayTitleImage);

		todayPicImage = (ImageView) findViewById(R.id.today_product_pic);
		ViewHelper.setScaledSize(400, 400, todayPicImage);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, 40, 30, todayPicImage);

		todayPlayImage = (ImageView) findViewById(R.id.today_product_play);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, 25, 200, Integer.MIN_VALUE, todayPlayImage);

		todayNameText = (TextView) findViewById(R.id.today_product_name);
		ViewHelper.setScaledTextSize(36f, todayNameText);
		ViewHelper.setScaledMargins(30, 30, Integer.MIN_VALUE, 10, todayNameText);

		todayDescribeText = (TextView) findViewById(R.id.today_product_describe);
		ViewHelper.setScaledTextSize(30f, todayDescribeText);
		ViewHelper.setScaledMargins(30, 30, Integer.MIN_VALUE, Integer.MIN_VALUE, todayDescribeText);

		todayPriceLayout = (RelativeLayout) findViewById(R.id.today_price_layout);
		ViewHelper.setScaledMargins(30, 30, Integer.MIN_VALUE, 15, todayPriceLayout);

		todayBasePriceText = (TextView) findViewById(R.id.today_base_price);
		ViewHelper.setScaledTextSize(50f, todayBasePriceText);

		todayYigouLabel = (TextView) findViewById(R.id.today_yigou_price_text);
		ViewHelper.setScaledMargins(20, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, todayYigouLabel);
		ViewHelper.setScaledTextSize(30f, todayYigouLabel);

		todayYigouPriceText = (TextView) findViewById(R.id.today_yigou_price);
		ViewHelper.setScaledTextSize(30f, todayYigouPriceText);
		// setFlags replaces the paint's whole flag set, leaving strike-through as its only flag.
		todayYigouPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		commentIcon = (ImageView) findViewById(R.id.comment_icon);

		todayCommentText = (TextView) findViewById(R.id.today_product_comment);
		ViewHelper.setScaledTextSize(30f, todayCommentText);

		todayLayout.setOnClickListener(this);
		todayLayout.setOnFocusChangeListener(this);
		// The card is made focusable so that focus, and the focus handler below, can reach it.
		ViewHelper.setFocusableCompat(todayLayout, true);

		tomorrowLayout = (RelativeLayout) findViewById(R.id.tomorrow_product_information);
		// The tomorrow card is 700 by 700 scaled units, while the today card is 1080 by 700.
		ViewHelper.setScaledSize(700, 700, tomorrowLayout);
		ViewHelper.setScaledMargins(20, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, tomorrowLayout);

		tomorrowPicImage = (ImageView) findViewById(R.id.tomorrow_product_pic);
		ViewHelper.setScaledSize(400, 400, tomorrowPicImage);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, 40, 30, tomorrowPicImage);

		tomorrowTitleImage = (ImageView) findViewById(R.id.tomorrow_product_title);
		ViewHelper.setScaledMargins(20, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, tomorrowTitleImage);

		tomorrowPlayImage = (ImageView) findViewById(R.id.tomorrow_product_play);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, 25, 200, Integer.MIN_VALUE, tomorrowPlayImage);

		tomorrowNameText = (TextView) findViewById(R.id.tomorrow_product_name);
		ViewHelper.setScaledTextSize(36f, tomorrowNameText);
		ViewHelper.setScaledMargins(30, 30, Integer.MIN_VALUE, 10, tomorrowNameText);

		tomorrowDescribeText = (TextView) findViewById(R.id.tomorrow_product_describe);
		ViewHelper.setScaledTextSize(30f, tomorrowDescribeText);
		ViewHelper.setScaledMargins(30, 30, Integer.MIN_VALUE, Integer.MIN_VALUE, tomorrowDescribeText);

		tomorrowPriceLayout = (RelativeLayout) findViewById(R.id.tomorrow_price_Layout);
		ViewHelper.setScaledMargins(30, 30, Integer.MIN_VALUE, 15, tomorrowPriceLayout);

		tomorrowYigouPriceText = (TextView) findViewById(R.id.tomorrow_yigou_price);
		ViewHelper.setScaledMargins(20, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, tomorrowYigouPriceText);
		ViewHelper.setScaledTextSize(30f, tomorrowYigouPriceText);
		// As with today's price, this replaces every other paint flag with strike-through.
		tomorrowYigouPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		tomorrowBasePriceText = (TextView) findViewById(R.id.tomorrow_base_price);
		ViewHelper.setScaledTextSize(50f, tomorrowBasePriceText);

		tomorrowLayout.setOnClickListener(this);
		tomorrowLayout.setOnFocusChangeListener(this);
		ViewHelper.setFocusableCompat(tomorrowLayout, true);

		// 底价
		if (pageInfo != null) {
			// The last three builder arguments are 0, 2 and 0; showProducts needs at least two
			// results. The "singleProduct" tag passed to addRequest is what onDestroy cancels by.
			FastJsonRequest<SingleProductResp> basePriceRequest = new FastJsonRequest<SingleProductResp>(Request.Method.POST, ReqAddressUtils.getBasePriceProductUrl(), SingleProductResp.class,
					(RequestBuilder.getSingleProductJson(TvApplication.getInstance().getCityCode(), pageInfo.getDisplaytype(), pageInfo.getPositionid() + "", 0, 2, 0)), new SingleProductListener(this),
					new SingleProductErrorListener(this));
			TvApplication.getInstance().addRequest(basePriceRequest, "singleProduct");
		}
	}

	/**
	 * Fills both cards from a response; index 0 is treated as today's product and index 1 as
	 * tomorrow's.
	 */
	void showProducts(SingleProductResp resp) {
		if (resp != null) {
			productList = resp.getResultlist();
			// With fewer than two items, nothing is shown and dataLoaded stays false; items after
			// the second are ignored.
			if (productList != null && productList.size() > 1) {
				dataLoaded = true;
				todayProduct = productList.get(0);
				tomorrowProduct = productList.get(1);

				// The picture is requested at the layout-param size set by setScaledSize in
				// onCreate.
				imageContainers.add(AppUtils.loadImage(todayPicImage, R.drawable.icon_good_default, R.drawable.icon_good_default, todayProduct.getListImageUrl(),
						todayPicImage.getLayoutParams().width, todayPicImage.getLayoutParams().height));
				// Today's play mark is shown at once, while tomorrow's appears only when its card
				// gains focus.
				todayPlayImage.setVisibility(View.VISIBLE);
				todayNameText.setText(todayProduct.getGOODSNAME());
				todayDescribeText.setText(todayProduct.getGOODSDESC());
				// Today's price is prefixed with the base_price string, while tomorrow's uses the
				// money string; with a price of 99, the text is base_price followed by 99.
				todayBasePriceText.setText(getResources().getString(R.string.base_price) + todayProduct.getPrice());
				todayYigouLabel.setText(R.string.yigou_price);
				todayYigouPriceText.setText(getResources().getString(R.string.money) + todayProduct.getGOODSPRICE());
				commentIcon.setVisibility(View.VISIBLE);
				// The comment count is followed by a fixed literal suffix rather than a string
				// resource.
				todayCommentText.setText(todayProduct.getCOMMENTCOUNT() + " 条评价");

				imageContainers.add(AppUtils.loadImage(tomorrowPicImage, R.drawable.icon_good_default, R.drawable.icon_good_default, tomorrowProduct.getListImageUrl(),
						tomorrowPicImage.getLayoutParams().width, tomorrowPicImage.getLayoutParams().height));
				tomorrowNameText.setText(tomorrowProduct.getGOODSNAME());
				tomorrowDescribeText.setText(tomorrowProduct.getGOODSDESC());
				tomorrowBasePriceText.setText(getResources().getString(R.string.money) + tomorrowProduct.getPrice());
				tomorrowYigouPriceText.setText(getResources().getString(R.string.money) + tomorrowProduct.getGOODSPRICE());
			}
		}
	}

	@Override
	protected void onDestroy() {
		// The tag must match the one passed to addRequest in onCreate; the cancel runs before
		// super.onDestroy.
		final String TAG = "singleProduct";
		TvApplication.getInstance().cancelAllRequests(TAG);
		super.onDestroy();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// On gaining focus, the card's play mark is shown only once data has loaded, and a focus
		// frame is drawn around the view inside rootLayout.
		if (hasFocus) {
			switch (v.getId()) {
			case R.id.today_product_information:// 今天
				if (dataLoaded) {
					todayPlayImage.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.tomorrow_product_information:// 明天
				if (dataLoaded) {
					tomorrowPlayImage.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
			}
			if (v != null) {
				// If the upper-cased model name contains "MI", the frame gets -26, -26, 52, 52
				// scaled; otherwise it gets -20, -20, 40, 40. The test is a substring match, so a
				// model named "REDMI" or "MINI" also takes the first branch.
				if (Build.MODEL.toUpperCase(Locale.getDefault()).contains("MI")) {
					ViewHelper.showFocusFrame(v, rootLayout, new int[] { ViewHelper.scaleWidth(-26), ViewHelper.scaleHeight(-26), ViewHelper.scaleWidth(52), ViewHelper.scaleHeight(52) });
				} else {
					ViewHelper.showFocusFrame(v, rootLayout, new int[] { ViewHelper.scaleWidth(-20), ViewHelper.scaleHeight(-20), ViewHelper.scaleWidth(40), ViewHelper.scaleHeight(40) });
				}
			}
		} else {
			// On losing focus, the play mark is hidden whether or not data has loaded, so today's
			// mark, shown at first by showProducts, also goes away; the frame is removed from
			// rootLayout.
			switch (v.getId()) {
			case R.id.today_product_information:// 今天
				todayPlayImage.setVisibility(View.GONE);
				break;
			case R.id.tomorrow_product_information:// 明天
				tomorrowPlayImage.setVisibility(View.GONE);
				break;
			default:
				break;
			}
			ViewHelper.removeFocusFrame(rootLayout);
		}

	}

	@Override
	public void onClick(View v) {
		// A click sends an analytics event and then starts playback of the whole product list at
		// the clicked card's index, 0 for today and 1 for tomorrow, with 2 as the last argument.
		String productName;
		switch (v.getId()) {
		case R.id.today_product_information:
			productName = "";
			if (todayProduct != null) {
				productName = todayProduct.getGOODSNAME();
			}
			// The event is sent only for a non-empty product name on a model whose upper-cased
			// name contains neither "MI" nor "MT8127_BOX_P1V1".
			if (!TextUtils.isEmpty(productName) && !Build.MODEL.toUpperCase(Locale.getDefault()).contains("MI") && !Build.MODEL.toUpperCase(Locale.getDefault()).contains("MT8127_BOX_P1V1")) {
				StatService.onEvent(this, "event_today_price", getString(R.string.event_tag_today_price, productName));
			}
			// Playback starts only when at least two products were returned, the same condition
			// under which showProducts sets dataLoaded.
			if (productList != null && productList.size() > 1) {
				AppUtils.startPlay(this, productList, 0, 2);
			}
			break;
		case R.id.tomorrow_product_information:
			productName = "";
			if (tomorrowProduct != null) {
				productName = tomorrowProduct.getGOODSNAME();
			}
			// Uses the same model and name conditions as the today card, under a different event
			// id and tag string.
			if (!TextUtils.isEmpty(productName) && !Build.MODEL.toUpperCase(Locale.getDefault()).contains("MI") && !Build.MODEL.toUpperCase(Locale.getDefault()).contains("MT8127_BOX_P1V1")) {
				StatService.onEvent(this, "event_notice_tomorrow", getString(R.string.event_tag_notice_tomorrow, productName));
			}
			if (productList != null && productList.size() > 1) {
				// Passes index 1 so that playback starts from tomorrow's product.
				AppUtils.startPlay(this, productList, 1, 2);
			}
			break;
		default:
			break;
		}
	}
}
