/*
 * Shows one product's detail page in a web view. setSelectedProduct copies the list and picks the
 * goods id, goods number and shop code. onCreateView sizes the views, configures the web view and
 * then calls loadDetail. loadDetail posts a detail request built from those three values, tagged
 * "productDetail", to listener objects that hold this fragment.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;

import com.android.volley.Request;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.http.FastJsonRequest;
import com.mivaro.tv.tvshopping.http.ReqAddressUtils;
import com.mivaro.tv.tvshopping.http.RequestBuilder;
import com.mivaro.tv.tvshopping.model.SingleProductInformation;
import com.mivaro.tv.tvshopping.utils.ViewHelper;
import com.mivaro.tv.tvshopping.view.MyWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品页面的“详情”页卡
 */
public class ProductDetaiFragment extends BaseFragment {

	private View rootView;
	MyWebView webView;
	private String shopCode, goodsNumber, goodsId;
	private ImageView downTipView;//下一步的图片提示
	private List<SingleProductInformation> products;

	public ProductDetaiFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("CheckWay", "走了ProductDetaiFragment的onCreate()方法");
	}

	/** 获取商品详情 */
	public final void loadDetail() {
		//请求URL
		String url = ReqAddressUtils.getProductDetailUrl();
		//请求JSON
		String requestJSON = RequestBuilder.getProductDetailJson(goodsNumber,goodsId,shopCode);
		FastJsonRequest<String> request = new FastJsonRequest<String>(
				Request.Method.POST, url, String.class, requestJSON,
				new DetailResponseListener(this), new DetailErrorListener(
						this));

		request.skipNextParse();

		TvApplication.getInstance().addRequest(request, "productDetail");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.product_detail_fragment, null);
		webView=(MyWebView) rootView.findViewById(R.id.webview_good_display);
		ViewHelper.setScaledSize(1914, Integer.MIN_VALUE, webView);
		
		downTipView = (ImageView) rootView.findViewById(R.id.down_tip);
		
		//Tip
		ViewHelper.setScaledMargins(Integer.MIN_VALUE,
				Integer.MIN_VALUE, Integer.MIN_VALUE, 10,
				downTipView);
		
		// The page is laid out at its own viewport width and zoomed out to fit, and the web view
		// does not pick a node to focus when it gains focus.
		webView.getSettings().setNeedInitialFocus(false);
		WebSettings settings = webView.getSettings();  
		settings.setUseWideViewPort(true);                         
		settings.setLoadWithOverviewMode(true);                         
		// Sent at the end of view creation, so setSelectedProduct must run first; otherwise the
		// three ids are still null when the request body is built.
		loadDetail();
		
		return rootView;
	}

	/**
	 * 设置的是哪一个商品
	 * @param products
	 * @param selectedIndex
	 */
	public final void setSelectedProduct(
			List<SingleProductInformation> products, int selectedIndex) {
		// A null list keeps the previous ids; an out-of-range selectedIndex throws
		// IndexOutOfBoundsException.
		if (products != null) {
			this.products = new ArrayList<SingleProductInformation>();
			this.products.addAll(products);
			this.goodsId = this.products.get(selectedIndex).getGoodsid();
			this.shopCode = this.products.get(selectedIndex).getSHOPCODE();
			this.goodsNumber = this.products.get(selectedIndex)
					.getGOODSNUMBER();
		}

	}
}
