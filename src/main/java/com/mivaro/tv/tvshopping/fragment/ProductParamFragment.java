/*
 * Shows the parameter list for one selected product. setSelectedProduct copies the list and keeps
 * the goods id and goods number of the chosen entry. onCreateView builds and sizes the list, then
 * posts a parameter request built from those two values, tagged "productParam", whose response and
 * error listeners hold this fragment.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.adapter.ParamAdapter;
import com.mivaro.tv.tvshopping.http.FastJsonRequest;
import com.mivaro.tv.tvshopping.http.ReqAddressUtils;
import com.mivaro.tv.tvshopping.http.RequestBuilder;
import com.mivaro.tv.tvshopping.model.ProductParamResp;
import com.mivaro.tv.tvshopping.model.SingleProductInformation;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品页面的“参数”页卡
 */
public class ProductParamFragment extends BaseFragment {
	private View rootView;
	ListView paramListView;
	ParamAdapter paramAdapter;
	private List<SingleProductInformation> products;
	private String goodsId;
	private String goodsNumber;

	public ProductParamFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("CheckWay", "走了ProductParamFragment的onCreate()方法");

	}

	public final void setSelectedProduct(
			List<SingleProductInformation> products, int selectedIndex) {
		// A null list keeps the previous ids; selectedIndex must be in range or get() throws
		// IndexOutOfBoundsException.
		if (products != null) {
			this.products = new ArrayList<SingleProductInformation>();
			this.products.addAll(products);
			this.goodsId = this.products.get(selectedIndex).getGoodsid();
			this.goodsNumber = this.products.get(selectedIndex)
					.getGOODSNUMBER();
		}

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		rootView = inflater.inflate(R.layout.product_param_fragment, null);
		paramListView = (ListView) rootView.findViewById(R.id.listview_paramter);
		// Divider height is in raw pixels, unlike the scaled size and margins below.
		paramListView.setDividerHeight(25);
		ViewHelper.setScaledSize(1500, Integer.MIN_VALUE, paramListView);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE,
				Integer.MIN_VALUE, 40, 40, paramListView);
		// Lets focus move into row contents rather than stopping at the row itself.
		paramListView.setItemsCanFocus(true);

		paramAdapter = new ParamAdapter(getActivity());
		paramListView.setAdapter(paramAdapter);
		ViewHelper.forceFocus(paramListView);

		String url = ReqAddressUtils.getProductParamUrl();

		// Sent on every view creation, so setSelectedProduct must run first; otherwise goodsId and
		// goodsNumber are null in the request body.
		FastJsonRequest<ProductParamResp> request = new FastJsonRequest<ProductParamResp>(
				Request.Method.POST, url, ProductParamResp.class,
				RequestBuilder.getProductParamJson(goodsId,
						goodsNumber), new ParamResponseListener(this),
				new ParamErrorListener(this));

		TvApplication.getInstance().addRequest(request, "productParam");
		return rootView;
	}
}
