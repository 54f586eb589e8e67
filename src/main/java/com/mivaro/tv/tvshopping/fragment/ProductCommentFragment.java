/*
 * Shows the comments for one selected product in a list that loads more pages as it scrolls.
 * setSelectedProduct must run before onCreateView so the goods number and shop code are set.
 * onCreateView builds the list and hooks up a LoadMoreScrollListener whose page callback holds
 * this fragment. It resets the adapter, the page number and the pager before attaching that
 * listener. requestComments posts the query for the fragment's current page and shop code, tagged
 * "commentsRequest", with response and error listeners that hold the fragment.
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
import com.mivaro.tv.tvshopping.adapter.CommentAdapter;
import com.mivaro.tv.tvshopping.http.FastJsonRequest;
import com.mivaro.tv.tvshopping.http.ReqAddressUtils;
import com.mivaro.tv.tvshopping.http.RequestBuilder;
import com.mivaro.tv.tvshopping.model.CommentsResp;
import com.mivaro.tv.tvshopping.model.SingleProductInformation;
import com.mivaro.tv.tvshopping.utils.LoadMoreScrollListener;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品页面的“评论”页卡
 */
public class ProductCommentFragment extends BaseFragment {
	private View rootView;
	ListView commentListView;
	CommentAdapter commentAdapter;

	/**
	 * Page sent by requestComments; onCreateView resets it to 0.
	 */
	int pageNumber = 0;
	private List<SingleProductInformation> products;
	/**
	 * Empty until setSelectedProduct picks a product.
	 */
	String shopCode = "";
	String goodsNumber = "";
	LoadMoreScrollListener listPagingListener;

	public ProductCommentFragment() {
	}

	/** 请求评论列表 */
	static void requestComments(ProductCommentFragment fragment,
			String goodsNumber) {
		// goodsNumber comes from the argument, while the page number and shop code are read from
		// the fragment.
		String url = ReqAddressUtils.getCommentsUrl();
		FastJsonRequest<CommentsResp> request = new FastJsonRequest<CommentsResp>(
				Request.Method.POST, url, CommentsResp.class,
				RequestBuilder.getCommentsJson(goodsNumber,
						fragment.pageNumber, fragment.shopCode),
				new CommentResponseListener(fragment),
				new CommentErrorListener(fragment));

		TvApplication.getInstance().addRequest(request, "commentsRequest");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("CheckWay", "走了ProductCommentFragment的onCreate()方法");
	}

	public final void setSelectedProduct(
			List<SingleProductInformation> products, int selectedIndex) {
		// A null list keeps the previous selection. selectedIndex must lie within the list or
		// get() throws IndexOutOfBoundsException. The list is copied, so later adds or removes on
		// the caller's list don't reach it.
		if (products != null) {
			this.products = new ArrayList<SingleProductInformation>();
			this.products.addAll(products);
			this.goodsNumber = this.products.get(selectedIndex)
					.getGOODSNUMBER();
			this.shopCode = this.products.get(selectedIndex).getSHOPCODE();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.product_comment_fragment, null);
		commentListView = (ListView) rootView
				.findViewById(R.id.comment_listview);
		ViewHelper.setScaledSize(1520, Integer.MIN_VALUE, commentListView);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE,
				Integer.MIN_VALUE, 40, 40, commentListView);
		commentListView.setItemsCanFocus(true);

		commentAdapter = new CommentAdapter(getActivity());

		listPagingListener = new LoadMoreScrollListener(getActivity(),
				commentListView);
		listPagingListener.setSmallPageSize();
		listPagingListener.hideFooter();
		commentListView.setAdapter(commentAdapter);
		ViewHelper.forceFocus(commentListView);
		listPagingListener.setCallback(new CommentPageListener(this));

		// reset

		commentAdapter.clearItems();

		pageNumber = 0;

		listPagingListener.reset();
		listPagingListener.resetPageIndex();
		// set after reset(), which requests the first page: set before, its first onScroll asks for that page too
		commentListView.setOnScrollListener(listPagingListener);

		return rootView;
	}
}
