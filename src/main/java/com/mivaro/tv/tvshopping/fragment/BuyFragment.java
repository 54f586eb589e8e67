/*
 * Runs the buy panel shown at the bottom of playback: goods name and price, a buy button, an order
 * page with a phone number field driven by a 12-key on-screen numpad, a QR code, and success and
 * error hints. onCreateView inflates the layout, and initScreen looks up and scales every view and
 * links the numpad keys. loadGoodsDetail then redraws the QR code and queues a goods-detail
 * request. setPriceView fills the price area from a GoodDetailResp. onClick handles the buy and
 * submit buttons, and handleKeyCode maps D-pad, Enter and Back codes onto focus moves and page
 * changes. They share AppState goods data and a set of focus and animation flags, and the host
 * must be a PlayFrameActivity that also implements StateCallback.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.zxing.WriterException;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.activity.ErWeiMaFullScreenActivity;
import com.mivaro.tv.tvshopping.activity.PlayFrameActivity;
import com.mivaro.tv.tvshopping.activity.PlayFrameActivity;
import com.mivaro.tv.tvshopping.http.FastJsonRequest;
import com.mivaro.tv.tvshopping.http.ReqAddressUtils;
import com.mivaro.tv.tvshopping.http.RequestBuilder;
import com.mivaro.tv.tvshopping.model.GoodDetailResp;
import com.mivaro.tv.tvshopping.model.Goods;
import com.mivaro.tv.tvshopping.playback.DeviceInfo;
import com.mivaro.tv.tvshopping.utils.AppState;
import com.mivaro.tv.tvshopping.utils.DisplayUtils;
import com.mivaro.tv.tvshopping.utils.ViewHelper;
import com.mivaro.tv.tvshopping.view.MarqueeText;
import com.mivaro.tv.tvshopping.view.MyRelativeLayout;
import com.mivaro.tv.tvshopping.view.QrCodeEncoder;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * The buy button is held in a static field so the static helpers can reach it without a fragment
 * reference; each new view built by onCreateView replaces it.
 */
public class BuyFragment extends BaseFragment implements View.OnClickListener {
	static Button buyButton;
	private MyRelativeLayout num0Key;
	MyRelativeLayout num1Key;
	private MyRelativeLayout num2Key;
	private MyRelativeLayout num3Key;
	private MyRelativeLayout num4Key;
	private MyRelativeLayout num5Key;
	private MyRelativeLayout num6Key;
	private MyRelativeLayout num7Key;
	private MyRelativeLayout num8Key;
	private MyRelativeLayout num9Key;
	MyRelativeLayout numDeleteKey;
	private MyRelativeLayout numGarbageKey;// 垃圾桶
	/**
	 * The numpad key that D-pad moves start from; initScreen sets it to num1Key, and handleKeyCode
	 * moves it along the neighbor links.
	 */
	MyRelativeLayout focusedKey;
	MarqueeText goodsNameView;
	TextView priceView;
	TextView oldPriceView;
	private TextView successMsgView;// 订单成功提示
	private ImageView qrImage; // 二维码
	private View rootView;
	private QrCodeEncoder qrEncoder;
	private View erWeiMaFullscreenView;
	private Handler successHandler;
	private Runnable successHideTask;
	private TextView errorMsgView;
	AnimationDrawable phoneErrorAnimation; // 输入电话错误提示动画
	Button submitButton; // 提交按钮
	Runnable phoneErrorHideTask; // 电话号码错误隐藏延时线程
	Handler buyErrorHandler; // 购买错误隐藏延时句柄
	Runnable buyErrorHideTask; // 购买错误隐藏延时线程
	/**
	 * Prints at least one integer digit and exactly two decimals, so 99.5 becomes "99.50" and 3
	 * becomes "3.00".
	 */
	DecimalFormat priceFormat =  new DecimalFormat("#0.00");
	/**
	 * Position id taken from PlayFrameActivity; the value 2 selects the layout with a
	 * struck-through original price and the buy-click path gated on PlayFrameActivity.startIndex.
	 */
	int playMode;
	
	View buyMovieView; // 订单提交页面
	Context appContext; // context
	EditText phoneInput; // 手机号输入
	View phoneErrorView; // 手机号输入错误提示
	private ImageView phoneAnimImage;
	
	private Animation softKeyOutAnim; // 虚拟键盘隐藏动画
	View softKeyView; // 虚拟键盘
 
	private Handler phoneErrorHandler; // 电话号码错误隐藏延时句柄
	View buySuccessView; // 抢购成功页
	/**
	 * Set true when onBuyClicked opens the order page and when Back closes the numpad; Back clears
	 * it when leaving the order page, the success page or the buy message. Readers get it through
	 * isKeyboardShowing.
	 */
	boolean keyboardShowing = false;
	/**
	 * While false, appendPhoneDigit ignores digits and Left/Right move between the phone field,
	 * submit button and QR image instead of between numpad keys; Back clears it when it closes the
	 * numpad.
	 */
	boolean phoneInputActive = false;
	String phoneNumber;
	/**
	 * Right clears it when focus goes to the submit button, and Left and Back set it again; Enter
	 * opens the full-screen QR activity only while it is false.
	 */
	Boolean submitSelected = true;  //是否在手机号输入框上
	/**
	 * Two-state toggle for Left and Right between the phone field and the submit button;
	 * dismissing an error hint with either key sets it, which steers where that same press moves
	 * focus.
	 */
	boolean leftFocusFlag = false;
	private boolean erWeiHiddenFlag = false; //是否全屏隐藏二维码
	/**
	 * Set when Right moves focus onto the QR image; Left and Back clear it, and Right does nothing
	 * further while it is set.
	 */
	private boolean qrFocusFlag = false;
	Animation bottomBuyInAnim = null;
	/**
	 * hideBuyMsg, hideMovieView and hideBuySuccess start their out-animations only while the
	 * matching lock below is 0.
	 */
	int buyAnimLock = 0;  //确保动画不重复加载
	int movieAnimLock = 0;
	int successAnimLock = 0;
	int pageIndex = 0;

	float screenScale;
	RelativeLayout priceLayout;
	RelativeLayout priceLinearLayout;
	TextView stopSellText;
	RelativeLayout buyMsgLayout;

	/**
	 * Builds the panel in a fixed order. initScreen must run before loadGoodsDetail, which reads
	 * the visibility of buyMovieView and erWeiMaFullscreenView, and before the listeners are
	 * attached to the fields it assigns.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		appContext = getActivity();
		rootView = inflater.inflate(R.layout.bottom_buy, container, false);
		// The hosting activity must be a PlayFrameActivity, or this cast throws ClassCastException.
		playMode = ((PlayFrameActivity)getActivity()).getPositionId();
		// 获取各页面
		initScreen(rootView);
		
		// 加载渐隐渐现动画
		AnimationUtils.loadAnimation(getActivity(), R.anim.soft_key_in);
		// This one instance is reused: Back starts it each time it closes the numpad, while
		// showSoftKey loads a fresh in-animation on every call.
		softKeyOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.soft_key_out);
		
		DeviceInfo.updatePlayHost();
		
		//加载当前商品
		if (AppState.currentGoods != null) {
			goodsNameView.setText(AppState.currentGoods.getGoodsname());
		}
		
		//设置商品名称居中或靠右
		TextPaint paint = goodsNameView.getPaint();
		// The name is measured with goodsNameView's own paint, so the text size set in initScreen
		// applies. A name narrower than buy_goods_name_width is right-aligned, and so is an absent
		// one, which measures as 0. A wider name keeps the layout's gravity.
		float length = 0;
		if (AppState.currentGoods != null) {
	    	length = paint.measureText(AppState.currentGoods.getGoodsname());
		}
    	float dimensionDimension = getResources().getDimension(R.dimen.buy_goods_name_width);
		if (length < dimensionDimension) {
			goodsNameView.setGravity(Gravity.RIGHT);
		}
		
		//加载当前商品的商品详情数据
    	if (AppState.goods != null) {
	    	// The name shown above came from currentGoods before this refresh. Doing the refresh
	    	// here keeps currentGoods at AppState.index even when loadGoodsDetail returns early
	    	// because the order page or the full-screen QR view is showing.
	    	AppState.currentGoods = AppState.goods.get(AppState.index);
    	}
		loadGoodsDetail();
		
		//手机号键盘
		phoneInput.setOnKeyListener(new PhoneKeyListener(this));
		
		//手机号输入监听
		phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
		
	    //购买按钮监听
	   buyButton.setOnClickListener(this);
		  
		   //确认按钮的监听
		submitButton.setOnClickListener(this);
		
		return rootView;
	}
	
	/**
	 * Every view field is assigned here, so nothing else may touch them before this runs. Sizes
	 * and margins go through DisplayUtils and ViewHelper, and some values depend on a substring of
	 * the upper-cased Build.MODEL.
	 */
	private void initScreen (View view) {
		
		//初始化适配类
		DisplayUtils.init(getActivity());
		screenScale = DisplayUtils.getScreenScale();
		// DisplayUtils.init has to come before getScreenScale and any adapt call, all of which
		// depend on it.
		DisplayUtils.adapt((RelativeLayout)view.findViewById(R.id.bottom_buy_root));
		
		priceLayout = (RelativeLayout)view.findViewById(R.id.price_layout);
		// Models whose name contains MIBOX get 25 and 25 for the second and fourth margin values;
		// all other models get 20 and 35.
		if (Build.MODEL.toUpperCase(Locale.getDefault()).contains("MIBOX")) {
			ViewHelper.setScaledMargins(20, 25, Integer.MIN_VALUE, 25, priceLayout);
		} else {
			ViewHelper.setScaledMargins(20, 20, Integer.MIN_VALUE, 35, priceLayout);
		}
		      
		priceLinearLayout = (RelativeLayout)view.findViewById(R.id.price_linearlayout);
		if (Build.MODEL.toUpperCase(Locale.getDefault()).contains("MIBOX")) {
			ViewHelper.setScaledMargins(Integer.MIN_VALUE, 74, Integer.MIN_VALUE, Integer.MIN_VALUE, priceLinearLayout);
		} else {
			ViewHelper.setScaledMargins(Integer.MIN_VALUE, 54, Integer.MIN_VALUE, Integer.MIN_VALUE, priceLinearLayout);
		}
		       
		stopSellText = (TextView)view.findViewById(R.id.stop_sell);
		ViewHelper.setScaledTextSize(48F, stopSellText);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, 45, stopSellText);
		     
		buyMsgLayout =  (RelativeLayout) view.findViewById(R.id.buy_msg);
		// The checks run in order, so the first match decides: LETVX60 or MSG gives 260, MITV
		// gives 270 plus its own background, and anything else gives 230. setPriceView later
		// replaces both the background and the width.
		if (Build.MODEL.toUpperCase(Locale.getDefault()).contains("LETVX60")) {
			ViewHelper.setScaledSize(Integer.MIN_VALUE, 260, buyMsgLayout);
		} else {
			if (Build.MODEL.toUpperCase(Locale.getDefault()).contains("MSG")) {
				ViewHelper.setScaledSize(Integer.MIN_VALUE, 260, buyMsgLayout);
			} else {
				if (Build.MODEL.toUpperCase(Locale.getDefault()).contains("MITV")) {
					ViewHelper.setScaledSize(Integer.MIN_VALUE, 270, buyMsgLayout);
					buyMsgLayout.setBackgroundResource(R.drawable.buy_btn_bg_xiaomi);
				} else {
					ViewHelper.setScaledSize(Integer.MIN_VALUE, 230, buyMsgLayout);
				}
			}
		}
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, 40, Integer.MIN_VALUE, 40, buyMsgLayout);

		       
		/* 获取订单成功提示页面*/
		buySuccessView = view.findViewById(R.id.buy_success);
		DisplayUtils.adapt(buySuccessView);
		
		RelativeLayout backgroundView = (RelativeLayout)view.findViewById(R.id.success_bg_view);
		DisplayUtils.adapt(backgroundView);
		
		LinearLayout topView = (LinearLayout) view.findViewById(R.id.top_view);
		DisplayUtils.adapt(topView);
		TextView successTitleView = (TextView) view.findViewById(R.id.success);
		DisplayUtils.adapt(successTitleView);
		TextView successSecondTitleView = (TextView) view.findViewById(R.id.success_remainds);
		DisplayUtils.adapt(successSecondTitleView);
		
		submitButton = (Button)view.findViewById(R.id.but_submit);
		// The submit text size comes from DisplayUtils.getTextScale rather than
		// ViewHelper.setScaledTextSize, which the other texts use.
		submitButton.setTextSize(DisplayUtils.getTextScale());
		DisplayUtils.adapt(submitButton);
		
		buyButton = (Button)view.findViewById(R.id.btn_buy);
		ViewHelper.setScaledTextSize(48F, buyButton);
		buyButton.setBackgroundResource(android.R.color.transparent);
		buyMovieView = view.findViewById(R.id.buy_movie);
		DisplayUtils.adapt(buyMovieView);
		
		erWeiMaFullscreenView = view.findViewById(R.id.er_wei_ma_fullscreen);
		
		RelativeLayout phoneLayout = (RelativeLayout)view.findViewById(R.id.phoneView);
		DisplayUtils.adapt(phoneLayout);
		LinearLayout basicLayout = (LinearLayout)view.findViewById(R.id.baiscLayout);
		DisplayUtils.adapt(basicLayout);
		LinearLayout inputLayout = (LinearLayout)view.findViewById(R.id.buy_type);
		DisplayUtils.adapt(inputLayout);
		TextView title_1 = (TextView)view.findViewById(R.id.type_1);
		DisplayUtils.adapt(title_1);
		TextView tip = (TextView)view.findViewById(R.id.type_1_1);
		DisplayUtils.adapt(tip);
		TextView numberView = (TextView)view.findViewById(R.id.type_1_2);
		DisplayUtils.adapt(numberView);
		TextView numberTipView = (TextView)view.findViewById(R.id.type_1_3);
		DisplayUtils.adapt(numberTipView);
		//设置分割线的边距
		View lineView = view.findViewById(R.id.line);
		DisplayUtils.adapt(lineView);
		ViewHelper.setScaledMargins(1300, Integer.MIN_VALUE, Integer.MIN_VALUE,42,lineView);
		//设置文字的边距
		LinearLayout leftLayout = (LinearLayout)view.findViewById(R.id.left_layout);
		ViewHelper.setScaledMargins(60, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, leftLayout);
		TextView PhoneNumView = (TextView)view.findViewById(R.id.type_2);
		DisplayUtils.adapt(PhoneNumView);
		TextView inputHint = (TextView)view.findViewById(R.id.type_2_1);
		DisplayUtils.adapt(inputHint);
		
		//虚拟按键框
		softKeyView = view.findViewById(R.id.soft_key);
		DisplayUtils.adapt(softKeyView);
		
		phoneInput = (EditText)view.findViewById(R.id.phone_num);
		phoneInput.setInputType(InputType.TYPE_NULL); // 不主动打开系统软键盘
		DisplayUtils.adapt(phoneInput);
		qrImage = (ImageView)view.findViewById(R.id.ewmImgId);
		ViewHelper.setScaledMargins(40, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, qrImage);
		DisplayUtils.adapt(qrImage);
		
		//二维码文字描述
		TextView describeView = (TextView)view.findViewById(R.id.er_wei_ma_describe);
		ViewHelper.setScaledTextSize(48F, describeView);
		TextView describeTopView = (TextView)view.findViewById(R.id.er_wei_top);
		ViewHelper.setScaledTextSize(36F, describeTopView);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE, 40, 60, Integer.MIN_VALUE, describeTopView);
		
		//设置文字提醒内容
		CharSequence guess = getActivity().getResources().getText(R.string.first_word_tip);
		CharSequence qrcode = getActivity().getResources().getText(R.string.er_wei_ma_tip);
		CharSequence update = getActivity().getResources().getText(R.string.upgrad_tip);
		// The three tip strings are joined with two spaces into the single line at the top of the
		// QR panel.
		String result = guess + "  " + qrcode + "  " + update;
		describeTopView.setText(result);		
		
		//设置订单成功提示
		successMsgView = (TextView)view.findViewById(R.id.buy_success_msg);
		DisplayUtils.adapt(successMsgView);
		
		//设置商品信息
			goodsNameView = (MarqueeText)(view.findViewById(R.id.buy_goodsName));
			if (Build.MODEL.toUpperCase(Locale.getDefault()).contains("MITV")) {
				ViewHelper.setScaledMargins(40, 20, 37, Integer.MIN_VALUE, goodsNameView);
			} else {
				ViewHelper.setScaledMargins(40, 20, 30, Integer.MIN_VALUE, goodsNameView);
			}
			ViewHelper.setScaledTextSize(36F, goodsNameView); 
			
			priceView = (TextView)(view.findViewById(R.id.buy_price));
			ViewHelper.setScaledTextSize(60F, priceView);
			ViewHelper.setScaledMargins(Integer.MIN_VALUE, -15, Integer.MIN_VALUE, Integer.MIN_VALUE, priceView);
			oldPriceView = (TextView)view.findViewById(R.id.old_price);
			ViewHelper.setScaledTextSize(36F, oldPriceView);
			ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, 22, Integer.MIN_VALUE, oldPriceView);
			// setFlags replaces the paint's whole flag set with strike-through only; it does not
			// add to the existing flags.
			oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			
		ViewHelper.setScaledSize(Integer.MIN_VALUE, 325, view.findViewById(R.id.bg_view));
		
		/* 提示动画*/
		phoneErrorView = view.findViewById(R.id.phone_error_anim);
		DisplayUtils.adapt(phoneErrorView);
		errorMsgView = (TextView)(view.findViewById(R.id.error_msg));
		DisplayUtils.adapt(errorMsgView);
		phoneAnimImage = (ImageView)(view.findViewById(R.id.phone_animation_picture));
		DisplayUtils.adapt(phoneAnimImage);
		
		/* 软键盘设置*/
		num1Key = (MyRelativeLayout)(view.findViewById(R.id.num_1));
		DisplayUtils.adapt(num1Key);
		TextView num_1_1 = (TextView)view.findViewById(R.id.num_1_1);
		DisplayUtils.adapt(num_1_1);
		num2Key = (MyRelativeLayout)(view.findViewById(R.id.num_2));
		DisplayUtils.adapt(num2Key);
		TextView num_2_2 = (TextView)view.findViewById(R.id.num_2_2);
		DisplayUtils.adapt(num_2_2);
		num3Key = (MyRelativeLayout)(view.findViewById(R.id.num_3));
		DisplayUtils.adapt(num3Key);
		TextView num_3_3 = (TextView)view.findViewById(R.id.num_3_3);
		DisplayUtils.adapt(num_3_3);
		LinearLayout line_2 = (LinearLayout)view.findViewById(R.id.line_2);
		DisplayUtils.adapt(line_2);
		num4Key = (MyRelativeLayout)(view.findViewById(R.id.num_4));
		DisplayUtils.adapt(num4Key);
		TextView num_4_4 = (TextView)view.findViewById(R.id.num_4_4);
		DisplayUtils.adapt(num_4_4);
		num5Key = (MyRelativeLayout)(view.findViewById(R.id.num_5));
		DisplayUtils.adapt(num5Key);
		TextView num_5_5 = (TextView)view.findViewById(R.id.num_5_5);
		DisplayUtils.adapt(num_5_5);
		num6Key = (MyRelativeLayout)(view.findViewById(R.id.num_6));
		DisplayUtils.adapt(num6Key);
		TextView num_6_6 = (TextView)view.findViewById(R.id.num_6_6);
		DisplayUtils.adapt(num_6_6);
		LinearLayout line_3 = (LinearLayout)view.findViewById(R.id.line_3);
		DisplayUtils.adapt(line_3);
		num7Key = (MyRelativeLayout)(view.findViewById(R.id.num_7));
		DisplayUtils.adapt(num7Key);
		TextView num_7_7 = (TextView)view.findViewById(R.id.num_7_7);
		DisplayUtils.adapt(num_7_7);
		num8Key = (MyRelativeLayout)(view.findViewById(R.id.num_8));
		DisplayUtils.adapt(num8Key);
		TextView num_8_8 = (TextView)view.findViewById(R.id.num_8_8);
		DisplayUtils.adapt(num_8_8);
		num9Key = (MyRelativeLayout)(view.findViewById(R.id.num_9));
		DisplayUtils.adapt(num9Key);
		TextView num_9_9 = (TextView)view.findViewById(R.id.num_9_9);
		DisplayUtils.adapt(num_9_9);
		LinearLayout line_4 = (LinearLayout)view.findViewById(R.id.line_4);
		DisplayUtils.adapt(line_4);
		num0Key = (MyRelativeLayout)(view.findViewById(R.id.num_0));
		DisplayUtils.adapt(num0Key);
		TextView num_0_0 = (TextView)view.findViewById(R.id.num_0_0);
		DisplayUtils.adapt(num_0_0);
		numDeleteKey = (MyRelativeLayout)(view.findViewById(R.id.num_delete));
		DisplayUtils.adapt(numDeleteKey);
		ImageView num_delete_img = (ImageView)view.findViewById(R.id.num_delete_img);
		DisplayUtils.adapt(num_delete_img);
		numGarbageKey = (MyRelativeLayout)(view.findViewById(R.id.num_garbage));
		DisplayUtils.adapt(numGarbageKey);
		ImageView num_garbage_img = (ImageView)view.findViewById(R.id.num_garbage_img);
		DisplayUtils.adapt(num_garbage_img);
		
		/* 键盘监听*/
		BuyNumpadClickListener listener = new BuyNumpadClickListener(this);
		num1Key.setOnClickListener(listener);
		num2Key.setOnClickListener(listener);
		num3Key.setOnClickListener(listener);
		num4Key.setOnClickListener(listener);
		num5Key.setOnClickListener(listener);
		num6Key.setOnClickListener(listener);
		num7Key.setOnClickListener(listener);
		num8Key.setOnClickListener(listener);
		num9Key.setOnClickListener(listener);
		num0Key.setOnClickListener(listener);
		numDeleteKey.setOnClickListener(listener);
		numGarbageKey.setOnClickListener(listener);
		
		/* 初始化虚拟键盘位置关系*/
		num1Key.leftNeighbor = num3Key;
		num1Key.rightNeighbor = num2Key;
		num1Key.upNeighbor = numDeleteKey;
		num1Key.downNeighbor = num4Key;
		
		num2Key.leftNeighbor = num1Key;
		num2Key.rightNeighbor = num3Key;
		num2Key.upNeighbor = num0Key;
		num2Key.downNeighbor = num5Key;
	
		num3Key.leftNeighbor = num2Key;
		num3Key.rightNeighbor = num1Key;
		num3Key.upNeighbor = numGarbageKey;
		num3Key.downNeighbor = num6Key;
	
		num4Key.leftNeighbor = num6Key;
		num4Key.rightNeighbor = num5Key;
		num4Key.upNeighbor = num1Key;
		num4Key.downNeighbor = num7Key;
	
		num5Key.leftNeighbor = num4Key;
		num5Key.rightNeighbor = num6Key;
		num5Key.upNeighbor = num2Key;
		num5Key.downNeighbor = num8Key;
	
		num6Key.leftNeighbor = num5Key;
		num6Key.rightNeighbor = num4Key;
		num6Key.upNeighbor = num3Key;
		num6Key.downNeighbor = num9Key;
	
		num7Key.leftNeighbor = num9Key;
		num7Key.rightNeighbor = num8Key;
		num7Key.upNeighbor = num4Key;
		num7Key.downNeighbor = numDeleteKey;
	
		num8Key.leftNeighbor = num7Key;
		num8Key.rightNeighbor = num9Key;
		num8Key.upNeighbor = num5Key;
		num8Key.downNeighbor = num0Key;
	
		num9Key.leftNeighbor = num8Key;
		num9Key.rightNeighbor = num7Key;
		num9Key.upNeighbor = num6Key;
		num9Key.downNeighbor = numGarbageKey;
	
		num0Key.leftNeighbor = numDeleteKey;
		num0Key.rightNeighbor = numGarbageKey;
		num0Key.upNeighbor = num8Key;
		num0Key.downNeighbor = num2Key;
	
		numDeleteKey.leftNeighbor = numGarbageKey;
		numDeleteKey.rightNeighbor = num0Key;
		numDeleteKey.upNeighbor = num7Key;
		numDeleteKey.downNeighbor = num1Key;
	
		numGarbageKey.leftNeighbor = num0Key;
		numGarbageKey.rightNeighbor = numDeleteKey;
		numGarbageKey.upNeighbor = num9Key;
		numGarbageKey.downNeighbor = num3Key;
		
		// Each newly built view starts numpad navigation at key 1.
		focusedKey = num1Key;
	}
	
	/**
	 * Redraws the QR code from AppState.host and, when there is a current goods item, queues a
	 * request for its details. Every path returns buyButton.
	 */
	public final Button loadGoodsDetail() {
		
		//订单页或二维码全屏显示时不加载
		if (buyMovieView.getVisibility() == View.VISIBLE || (erWeiMaFullscreenView.getVisibility()==View.VISIBLE)) {
			return buyButton;
		}
 		
		if (AppState.goods != null) {
			AppState.currentGoods = AppState.goods.get(AppState.index);
		}
		// The QR code follows the goods too: it encodes the page of the goods now current.
		DeviceInfo.updatePlayHost();
		//二维码生成与添加
		String host = AppState.host;
		// An empty or null host hides the QR image. On a WriterException the stack trace is
		// printed and the previous bitmap stays on screen.
		if(host==null || host.equals("")){
			qrImage .setVisibility(View.GONE);
		}else {
			if (!TextUtils.isEmpty(host)) {
				qrEncoder = new QrCodeEncoder(host, getActivity());
				try {
					qrImage.setImageBitmap(QrCodeEncoder.createQrBitmap(host));
				} catch (WriterException e) {
					e.printStackTrace();
				}
			}
		}
		// Without a current goods item no request is sent, but the QR code above has already been
		// updated.
		if (AppState.currentGoods == null) {
			return buyButton;
		}
	    Goods goods = AppState.currentGoods;
		// The index is read now and handed to the success listener together with this fragment, so
		// that listener gets the position that was current when the request was made.
		int index = AppState.index;
		String url = ReqAddressUtils.getGoodsDetailUrl();
		Uri.Builder b = Uri.parse(url).buildUpon();

		// 传递给requestjson
		FastJsonRequest<GoodDetailResp> requestJson = new FastJsonRequest<GoodDetailResp>(1,
				b.toString(), GoodDetailResp.class,
				RequestBuilder.getGoodsDetailJson(goods),
				new GoodsDetailSuccessListener(this,index),
				new GoodsDetailErrorListener(this));
		// The request is queued through TvApplication under the tag "goodsDetailRequest".
		TvApplication.getInstance().addTaggedRequest(
				requestJson, "goodsDetailRequest");
		return buyButton;
	}
	
	//视频播放监听器 
	private StateCallback loopPlayListener;
	/**
	 * The host activity must implement StateCallback or attaching throws IllegalStateException;
	 * together with the cast in onCreateView, the host has to be a PlayFrameActivity that
	 * implements StateCallback.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof StateCallback) {
			loopPlayListener = (StateCallback) activity;
		} else {
			throw new IllegalStateException("BuyFragment接口OnLoopPlayStateListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Once the fragment is detached, notifyLoopPlayState does nothing.
		loopPlayListener = null;
	}


	// notify回调
	public final void notifyLoopPlayState(boolean state) {
		if (null != loopPlayListener) {
			loopPlayListener.onStateChanged(state);
		}
	}
	
	/* 设置价格*/
	static void setPriceView(BuyFragment fragment, GoodDetailResp resp) {
		String bigPrtyPrice = resp.getGoodsInformation().getBigPrtyPrice();
		String promotionPrice = resp.getGoodsInformation().getPromotionPrice();
		String netPrice = resp.getGoodsInformation().getNetPrice();
		String price = "";
		int width;
		if (!TvApplication.getInstance().isCityDefault()) {
			// 停售
			fragment.priceLayout.setVisibility(View.GONE);
			buyButton.setVisibility(View.GONE);
			if (Build.MODEL.toUpperCase(Locale.getDefault()).contains("MITV")) {
				fragment.buyMsgLayout.setBackgroundResource(R.drawable.buy_img_unsell_xiaomi_tv);
			} else {
				fragment.buyMsgLayout.setBackgroundResource(R.drawable.buy_img_unsell);
			}
			ViewHelper.setScaledSize(540, 230, fragment.buyMsgLayout);
			fragment.stopSellText.setVisibility(View.VISIBLE);
			width = 540;
		} else {
			if (Build.MODEL.toUpperCase(Locale.getDefault()).contains("MITV")) {
				fragment.buyMsgLayout.setBackgroundResource(R.drawable.buy_btn_bg_xiaomi);
			} else {
				if (Build.MODEL.toUpperCase(Locale.getDefault()).contains("MIBOX")) {
					fragment.buyMsgLayout.setBackgroundResource(R.drawable.buy_btn_bg_xiaomi);
				} else {
					fragment.buyMsgLayout.setBackgroundResource(R.drawable.buy_btn_bg_pic);
				}
			}
			fragment.priceLayout.setVisibility(View.VISIBLE);
			buyButton.setVisibility(View.VISIBLE);
			fragment.stopSellText.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(bigPrtyPrice)) {
				fragment.priceView.setText(fragment.appContext.getResources().getString(R.string.money)
						+ fragment.priceFormat.format(Float.valueOf(bigPrtyPrice)) + "  ");
				price = fragment.priceFormat.format(Float.valueOf(bigPrtyPrice));
			} else if (!TextUtils.isEmpty(promotionPrice)) {
				fragment.priceView.setText(fragment.appContext.getResources().getString(R.string.money)
						+ fragment.priceFormat.format(Float.valueOf(promotionPrice)) + "  ");
				price = fragment.priceFormat.format(Float.valueOf(promotionPrice));
			} else if (!TextUtils.isEmpty(netPrice)) {
				fragment.priceView.setText(fragment.appContext.getResources().getString(R.string.money)
						+ fragment.priceFormat.format(Float.valueOf(netPrice)) + "  ");
				price = fragment.priceFormat.format(Float.valueOf(netPrice));
			}
			// 原价
			if (fragment.playMode == 2) {
				if (!TextUtils.isEmpty(netPrice)) {
					fragment.oldPriceView.setText(fragment.appContext.getResources().getString(R.string.money)
							+ fragment.priceFormat.format(Float.valueOf(netPrice)));
				} else if (!TextUtils.isEmpty(promotionPrice)) {
					fragment.oldPriceView.setText(fragment.appContext.getResources().getString(R.string.money)
							+ fragment.priceFormat.format(Float.valueOf(promotionPrice)));
				}
			} else {
				fragment.oldPriceView.setVisibility(View.GONE);
				ViewHelper.setScaledMargins(Integer.MIN_VALUE, 40, Integer.MIN_VALUE, Integer.MIN_VALUE,
						fragment.priceLinearLayout);
			}
			// 根据价格长度计算购买提示宽度
			if (fragment.playMode == 2) {
				// The width of the buy message grows with the length of the price text. Example,
				// off the MIBOX models, with price "99.00" (5 characters) and netPrice "129.00" (6
				// characters): 6*40 + 104 + 7*20 + 120 = 604 before scaling. A null netPrice
				// counts as length 0.
				int netLength = netPrice == null ? 0 : netPrice.length();
				width = Build.MODEL.toUpperCase(Locale.getDefault()).contains("MIBOX")
						? (price.length() + 1) * 40 + 134 + (netLength + 1) * 20 + 120
						: (price.length() + 1) * 40 + 104 + (netLength + 1) * 20 + 120;
			} else {
				// Off the MIBOX models, a price of "99.50" gives (5+1)*40 + 94 + 120 = 454 before
				// scaling. If every price is empty, price stays "" and the width is 254.
				width = Build.MODEL.toUpperCase(Locale.getDefault()).contains("MIBOX")
						? (price.length() + 1) * 40 + 144 + 120
						: (price.length() + 1) * 40 + 94 + 120;
			}
		}
		// AppState.currentGoods is used here without a null check, so callers need a current goods
		// item.
		fragment.goodsNameView.setText(AppState.currentGoods.getGoodsname());
		((RelativeLayout.LayoutParams) fragment.buyMsgLayout.getLayoutParams()).width = ViewHelper.scaleWidth(width);
		// The buy message is shown with its in-animation only while the order page is hidden; the
		// new width applies either way.
		if (fragment.buyMovieView.getVisibility() != View.VISIBLE) {
			fragment.buyMsgLayout.setVisibility(View.VISIBLE);
			fragment.showBuyMsg();
		}
	}
	
	// 软键盘输入数字，手机号按 3-4-4 分段
	static void appendPhoneDigit(BuyFragment fragment, String digit) {
		if (fragment.phoneInputActive) {
			int length = fragment.phoneInput.getText().length();
			fragment.phoneNumber = fragment.phoneInput.getText().toString();
			if (length == 3) {
				fragment.phoneInput.setText(fragment.phoneNumber + " " + digit);
			} else if (length == 8) {
				fragment.phoneInput.setText(fragment.phoneNumber + " " + digit);
			} else {
				fragment.phoneInput.setText(fragment.phoneNumber + digit);
			}
		}
	}
	
	// 显示虚拟键盘
	static void showSoftKey(BuyFragment fragment) {
		// The numpad starts at alpha 0.3 before its in-animation, and SoftKeyInListener receives
		// that animation's callbacks.
		fragment.softKeyView.setAlpha(0.3F);
		Animation anim = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.soft_key_in);
		anim.setAnimationListener(new SoftKeyInListener(fragment));
		fragment.softKeyView.startAnimation(anim);
	}
	
	/**
	 * Lets the package's listener classes reset the Left/Right toggle without touching the field
	 * directly.
	 */
	static void clearLeftFocusFlag(BuyFragment fragment) {
		fragment.leftFocusFlag = false;
	}
	
	static void clearKeyboardShowing(BuyFragment fragment) {
		fragment.keyboardShowing = false;
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_buy: // 抢购按钮
			// In playMode 2, buying is blocked only while PlayFrameActivity.startIndex is 1. In
			// other modes, the goods item at AppState.index must have a buyFlag of "Y" or ""; a
			// null flag blocks buying.
			if(playMode==2){
				if(PlayFrameActivity.startIndex!=1){
					onBuyClicked();
				}
			}else if (AppState.goods.get(AppState.index).getBuyFlag()!=null&&(AppState.goods.get(AppState.index).getBuyFlag().equals("Y")||AppState.goods.get(AppState.index).getBuyFlag().equals(""))) {
					onBuyClicked();
			}		
			break;
		case R.id.but_submit:
			// The 13 characters are 11 digits plus the two separator spaces that appendPhoneDigit
			// inserts. The first three characters must equal one of the listed prefixes; since
			// each pattern is plain digits, matches works here as an exact comparison.
			if(phoneInput.getText().length()==13 ) { // 按下了确定
				
			
				String medie = phoneInput.getText().toString();
				medie  = medie.substring(0, 3);
				boolean isZn = false;
				String[] znNumber={"134","135","136","137","138","139","150","151","152","157","158","159","182","187","188",
									"147","130","131","132","155","156","186","145","185","133","153","189","170","177",
									"173","176","178","180","181","183","184"};
				for (int i = 0; i < znNumber.length; i++) {
					if (medie.matches(znNumber[i])) {
						isZn = true;
						break;
					}
				}
			   	if(isZn) {
		   			Context context = getActivity();
		   			String deviceId = DeviceInfo.getDeviceId();
		   			String phoneNumber = phoneInput.getText().toString();
		   			if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(phoneNumber)) {
		   				// Any model whose name contains "MI", which covers MIBOX and MITV too,
		   				// reports no event, and neither does MT8127_BOX_P1V1; the order page is
		   				// sent out in every case.
		   				if (!Build.MODEL.toUpperCase(Locale.getDefault()).contains("MI")) {
		   					if (!Build.MODEL.toUpperCase(Locale.getDefault()).contains("MT8127_BOX_P1V1")) {
		   						StatService.onEvent(context, "event_phone_commit", context.getString(R.string.event_tag_phone_commit, deviceId, phoneNumber));
		   					}
		   				}
		   			}
		    		hideMovieView("submit");
		    		break;
			    }	
				
				// If the hint is already showing, nothing happens, so its running 8-second timer
				// is not restarted. A bad prefix uses PrefixErrorHideTask and a wrong length uses
				// LengthErrorHideTask.
				if(phoneErrorView.getVisibility()!=View.VISIBLE) {
		    		errorMsgView.setText(getResources().getString(R.string.phone_error));
		    		phoneErrorView.setVisibility(View.VISIBLE);
		    		phoneErrorAnimation = (AnimationDrawable)phoneAnimImage.getBackground();
		    		phoneErrorAnimation.start();
		    		// 启动隐藏动画线程
		    		phoneErrorHandler = new Handler();
		    		phoneErrorHideTask = new PrefixErrorHideTask(this);
		    		if((phoneErrorHandler != null) && (phoneErrorHideTask != null)){
		    			phoneErrorHandler.removeCallbacks(phoneErrorHideTask);
		    		}
		    		// 延迟8秒隐藏错误动画
					phoneErrorHandler.postDelayed(phoneErrorHideTask, 8000);
				}
			} else {
				
				if(phoneErrorView.getVisibility()!=View.VISIBLE) {
		    		errorMsgView.setText(getResources().getString(R.string.phone_error));
		    		phoneErrorView.setVisibility(View.VISIBLE);
		    		phoneErrorAnimation = (AnimationDrawable)phoneAnimImage.getBackground();
		    		phoneErrorAnimation.start();
		    		// 启动隐藏动画线程
		    		phoneErrorHandler = new Handler();
		    		phoneErrorHideTask = new LengthErrorHideTask(this);
		    		if((phoneErrorHandler != null) && (phoneErrorHideTask != null)){
		    			phoneErrorHandler.removeCallbacks(phoneErrorHideTask);
		    		}
		    		// 延迟8秒隐藏错误动画
					phoneErrorHandler.postDelayed(phoneErrorHideTask, 8000);
				}

			}
		default:
			break;
		}
	}
	
	/**
	 * The source tag goes to BottomBuyOutListener. While buyAnimLock is not 0 the animation is not
	 * started, so that listener is never called for this request.
	 */
	public final void hideBuyMsg(String from) {
		Animation buyMsgAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_buy_out);
		buyMsgAnim.setAnimationListener(new BottomBuyOutListener(this, from));
		if (buyAnimLock == 0) {
			buyMsgLayout.startAnimation(buyMsgAnim);
		}
	}
	
	/**
	 * The order of steps is: report the buy event under the same model filter as submit, send the
	 * buy message out, then select the phone field with the caret at its end while the numpad
	 * stays hidden. After that it marks keyboardShowing, pauses loop play through the host and
	 * focuses the phone field.
	 */
	public final void onBuyClicked() {
		Context context = getActivity();
		String deviceId = DeviceInfo.getDeviceId();
		if (!TextUtils.isEmpty(deviceId)) {
			if (!Build.MODEL.toUpperCase(Locale.getDefault()).contains("MI")) {
				if (!Build.MODEL.toUpperCase(Locale.getDefault()).contains("MT8127_BOX_P1V1")) {
					StatService.onEvent(context, "event_buy", context.getString(R.string.event_tag_buy, deviceId));
				}
			}
		}
		hideBuyMsg("qianggouButton");
		phoneInput.setSelected(true);
		softKeyView.setVisibility(View.GONE);
    	phoneInput.setSelection(phoneInput.getText().length());
		keyboardShowing = true;
		notifyLoopPlayState(false);
		phoneInput.requestFocus();
	}

	// 显示购买提示
	public final void showBuyMsg() {
		if (bottomBuyInAnim == null) {
			bottomBuyInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_buy_in);
			bottomBuyInAnim.setAnimationListener(new BottomBuyInListener (this));
		}
		buyMsgLayout.startAnimation(bottomBuyInAnim);
	}
	
	// 提交页，显示提交门神页动画
	public final void showMovieView () {
		Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_in);
		buyMovieView.startAnimation(anim);
	}
	
	// 提交页，隐藏提交门神页动画
	private void hideMovieView (String from) {
		Animation anim = AnimationUtils.loadAnimation(getActivity(),
				R.anim.bottom_out);
		anim.setAnimationListener(new BottomMovieOutListener (this, from));
		// The order page is animated out, and BottomMovieOutListener notified with the source,
		// only while movieAnimLock is 0.
		if (movieAnimLock == 0) {
			buyMovieView.startAnimation(anim);
		}
	}
	
	/**
	 * Skipped while successAnimLock is not 0, in which case BuyAnimationListener is never called.
	 */
	public final void hideBuySuccess() {
		Animation buySuccessAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.buy_success_out);
		buySuccessAnim.setAnimationListener(new BuyAnimationListener(this));
		if (successAnimLock == 0) {
			buySuccessView.startAnimation(buySuccessAnim);
		}
	}
	
	/**
	 * The message combines the goods name, the goods number and the phone field text.
	 * BuySuccessHideTask runs after 10 seconds, unless Back cancels it first and hides the page
	 * itself.
	 */
	public final void showBuySuccess () {
		buySuccessView.setVisibility(View.VISIBLE);
		if (AppState.currentGoods != null) {
			successMsgView.setText("订单信息："+AppState.currentGoods.getGoodsname()+"("+AppState.currentGoods.getGoodsnumber()+")  "+"您的手机号："+phoneInput.getText().toString());
		}
		Animation buySuccessInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.buy_success);
		buySuccessView.startAnimation(buySuccessInAnim);
		 successHandler = new Handler();
		 successHideTask = new BuySuccessHideTask(this);
		 successHandler.postDelayed(successHideTask, 10000);
	}
	   
	/**
	 * Uses the same hint view and animation as the phone errors, but with the buy_error text. It
	 * does not check whether the hint is already showing, so each call posts another 8-second
	 * task.
	 */
	public final void showBuyError () {
		errorMsgView.setText(getResources().getString(R.string.buy_error));
		phoneErrorView.setVisibility(View.VISIBLE);
		phoneErrorAnimation = (AnimationDrawable)phoneAnimImage.getBackground();
		phoneErrorAnimation.start();
		// 启动隐藏动画线程
		buyErrorHandler = new Handler();
		buyErrorHideTask = new BuyErrorHideTask(this);
		buyErrorHandler.postDelayed(buyErrorHideTask, 8000);
	}
	
	public final int getMovieVisibility(){
		return buyMovieView.getVisibility();
	}
	
	public final int getBuySuccessVisibility() {
		return buySuccessView.getVisibility();
	}
	public final boolean isKeyboardShowing() {
		return keyboardShowing;
	}
	/**
	 * Every key code ends in a return of true, so the caller always treats the key as handled,
	 * including codes with no case here.
	 */
	public final boolean handleKeyCode(int keyCode) {
		Intent intent;
		switch (keyCode) {
		// DPAD_CENTER or ENTER opens the full-screen QR activity
		// only when the QR image has focus, the order page is visible, and the keypad, submit
		// focus, full-screen flag and success page are all off.
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			if (buySuccessView.getVisibility() == View.VISIBLE) {
			} else {
				if (softKeyView.getVisibility() != View.VISIBLE) {
					if (!erWeiHiddenFlag && !submitSelected && !(buySuccessView.getVisibility() == View.VISIBLE)) {
						if (qrFocusFlag) {
							if (getMovieVisibility() == View.VISIBLE) {
								intent = new Intent();
								intent.setClass(getActivity(),ErWeiMaFullScreenActivity.class);
								startActivity(intent);
							}
						}
					}
				}
			}
			break;
		// A visible error hint is dismissed first, and its timer cancelled. Because leftFocusFlag
		// is then set, this same press moves focus to the phone field. While the success page or
		// the full-screen QR view is showing, focus does not move.
		case KeyEvent.KEYCODE_DPAD_LEFT:
			if (phoneErrorView.getVisibility() == View.VISIBLE) {
				phoneErrorAnimation.stop();
				phoneErrorView.setVisibility(View.GONE);
				if ((phoneErrorHandler != null) && (phoneErrorHideTask != null)) {
					phoneErrorHandler.removeCallbacks(phoneErrorHideTask);
				}
				leftFocusFlag = true;
			}
			if (buySuccessView.getVisibility() == View.VISIBLE) {
			} else {
				if (erWeiMaFullscreenView.getVisibility() == View.VISIBLE) {
				} else {
					// With the numpad inactive and focus off the phone field, Left goes to submit,
					// so from the QR image one Left reaches submit and a second reaches the phone
					// field. With the numpad active, focus moves to the left neighbor key.
					if (!phoneInputActive && !leftFocusFlag && !submitSelected) {
						leftFocusFlag = true;
						qrFocusFlag = false;
						focusedKey.clearFocus();
						submitButton.requestFocus();
						submitButton.setSelected(true);
						qrImage.setSelected(false);
					} else if (!phoneInputActive){
						leftFocusFlag = false;
						focusedKey.clearFocus();
						phoneInput.requestFocus();
						phoneInput.setSelection(phoneInput.getText().length());
						phoneInput.setSelected(true);
						submitButton.setSelected(false);
						submitSelected = true;
					} else {
						if (softKeyView.getVisibility()==View.VISIBLE){
							focusedKey.leftNeighbor.requestFocus();
							focusedKey = focusedKey.leftNeighbor;
						}
					}
				}
			}
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			if (phoneErrorView.getVisibility() == View.VISIBLE) {
				phoneErrorAnimation.stop();
				phoneErrorView.setVisibility(View.GONE);
				if ((phoneErrorHandler != null) && (phoneErrorHideTask != null)) {
					phoneErrorHandler.removeCallbacks(phoneErrorHideTask);
				}
				leftFocusFlag = true;
			}

			// Starting from the phone field, Right goes to submit. A second Right goes to the QR
			// image and, if the order page is showing, opens the full-screen QR activity. Once on
			// the QR image, Right does nothing, and with the numpad active it moves to the right
			// neighbor key.
			if (buySuccessView.getVisibility() == View.VISIBLE) {
			} else {
				if (erWeiMaFullscreenView.getVisibility() == View.VISIBLE) {
				} else {
					if (!phoneInputActive && !leftFocusFlag && !qrFocusFlag) {
						leftFocusFlag = true;
						focusedKey.clearFocus();
						submitButton.requestFocus();
						phoneInput.setSelected(false);
						submitSelected = false;
					} else if (!phoneInputActive && !qrFocusFlag){
						leftFocusFlag = false;
						qrFocusFlag = true;
						focusedKey.clearFocus();
						submitButton.clearFocus();
						phoneInput.setSelected(false);
						submitButton.setSelected(false);
						ViewHelper.requestFocusView(qrImage);
						if (getMovieVisibility() == View.VISIBLE) {
							intent = new Intent();
							intent.setClass(getActivity(),
									ErWeiMaFullScreenActivity.class);
							startActivity(intent);
						}
					} else if(!phoneInputActive){

					} else {
						if (softKeyView.getVisibility()==View.VISIBLE) {
							focusedKey.rightNeighbor.requestFocus();
							focusedKey = focusedKey.rightNeighbor;
						}
					}
				}
			}
			break;
		// Up and Down act only while the numpad is visible, following the wrapping column links
		// set in initScreen.
		case KeyEvent.KEYCODE_DPAD_UP:
			if (softKeyView.getVisibility()==View.VISIBLE) {
				focusedKey.upNeighbor.requestFocus();
				focusedKey = focusedKey.upNeighbor;
			}
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			if (softKeyView.getVisibility() == View.VISIBLE) {
				focusedKey.downNeighbor.requestFocus();
				focusedKey = focusedKey.downNeighbor;
			}
			break;
		// Back closes the full-screen QR view first, and the numpad second. Otherwise it resumes
		// loop play and then leaves the order page, the success page or the buy message, in that
		// priority. If none of those is showing, it resets to the buy message with the other pages
		// hidden.
		case KeyEvent.KEYCODE_BACK:
			if (erWeiMaFullscreenView.getVisibility() == View.VISIBLE) {
				erWeiMaFullscreenView.setVisibility(View.GONE);
				erWeiHiddenFlag = false;
			} else {
				if (softKeyView.getVisibility() == View.VISIBLE) {
					focusedKey.clearFocus();
					num1Key.clearFocus();
					phoneInput.requestFocus();
					phoneInput.setSelection(phoneInput.getText().length());
					phoneInput.setSelected(true);
					softKeyView.setSelected(false);
					softKeyView.setVisibility(View.GONE);
					softKeyView.startAnimation(softKeyOutAnim);
					String phone = phoneInput.getText().toString();
					// After the numpad closes, keyboardShowing stays true and phoneInputActive
					// goes false, so Left/Right go back to moving between the phone field, submit
					// and the QR image.
					keyboardShowing = true;
					phoneInputActive = false;
				} else {
					notifyLoopPlayState(true);
					if ((buyMovieView.getVisibility() == View.VISIBLE) || (buySuccessView.getVisibility() == View.VISIBLE)||(buyMsgLayout.getVisibility()==View.VISIBLE) ){
						if (buyMovieView.getVisibility() == View.VISIBLE) {
							if (phoneErrorAnimation!=null){
								phoneErrorAnimation.stop();
							}
							phoneErrorView.setVisibility(View.GONE);
							if((phoneErrorHandler != null) && (phoneErrorHideTask != null)){
								phoneErrorHandler.removeCallbacks(phoneErrorHideTask);
							}
							// The focus flags are reset to the phone-field state so that the next
							// time the order page opens, navigation starts from the phone field.
							leftFocusFlag = false;
							focusedKey.clearFocus();
							phoneInput.requestFocus();
							phoneInput.setSelection(phoneInput.getText().length());
							phoneInput.setSelected(true);
							submitSelected = true;
							qrFocusFlag = false;
							qrImage.setSelected(false);
							keyboardShowing = false;
								hideMovieView("back");
						} else if (buySuccessView.getVisibility() == View.VISIBLE) {
							// The pending 10-second auto-hide is cancelled so that it does not run
							// hideBuySuccess a second time.
							if(successHandler != null && successHideTask != null){
								successHandler.removeCallbacks(successHideTask);
							}
							keyboardShowing = false;
							hideBuySuccess();
						}else if (buyMsgLayout.getVisibility()==View.VISIBLE){
							keyboardShowing = false;
						}
						
						return true;
						
					} else {
						phoneErrorView.setVisibility(View.GONE);
						if (phoneErrorAnimation!=null){
							phoneErrorAnimation.stop();
						}
						if((buyErrorHandler != null) && (buyErrorHideTask != null)){
							buyErrorHandler.removeCallbacks(buyErrorHideTask);
						}
							buyMsgLayout.setVisibility(View.VISIBLE);
							showBuyMsg();
						keyboardShowing = false;
						buyMovieView.setVisibility(View.GONE);
						buySuccessView.setVisibility(View.GONE);
					}
				}
			}
		}
		return true;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


}
