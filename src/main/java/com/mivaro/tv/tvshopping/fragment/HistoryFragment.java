/*
 * Shows the device's browsing history as a grid of goods with a page indicator. onViewCreated
 * covers the layout with a loading overlay and posts a history request tagged "history". The
 * request's success and failure go to listener objects that hold this fragment. showHistory is the
 * static entry that hands records to the adapter and refreshes the indicator. Grid images load
 * only for visible positions, first on the first scroll callback that reports items and then each
 * time scrolling stops, and each pass cancels the previous pass's loads. onDestroy cancels both
 * the tagged request and any pending image loads.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.adapter.HistoryAdapter;
import com.mivaro.tv.tvshopping.http.FastJsonRequest;
import com.mivaro.tv.tvshopping.http.ReqAddressUtils;
import com.mivaro.tv.tvshopping.http.RequestBuilder;
import com.mivaro.tv.tvshopping.model.HistoryResp;
import com.mivaro.tv.tvshopping.model.PlayHistoryRecordes;
import com.mivaro.tv.tvshopping.model.SingleProductInformation;
import com.mivaro.tv.tvshopping.model.SingleProductResp;
import com.mivaro.tv.tvshopping.utils.AppUtils;
import com.mivaro.tv.tvshopping.utils.ViewHelper;
import com.mivaro.tv.tvshopping.view.LoadingOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 浏览历史
 */
public class HistoryFragment extends BaseFragment implements
		AbsListView.OnScrollListener {

	/**
	 * Page indicator views looked up in the hosting activity's layout, not in this fragment's
	 * view.
	 */
	private TextView currentPageText, totalPageText;

	GridView gridView;
	HistoryAdapter gridAdapter;
	View contentView;

	private RelativeLayout rootLayout;
	LoadingOverlay overlayController;

	/**
	 * Pixels to scroll the grid in onResume when needsScrollRestore is set;
	 * applyDefaultScrollDistance puts 460 here.
	 */
	int scrollDistance;
	boolean needsScrollRestore = false;
	/**
	 * Image requests started by the last loadVisibleImages pass, kept so they can be cancelled
	 * before the next pass and in onDestroy.
	 */
	private List<ImageLoader.ImageContainer> imageContainers = new ArrayList<ImageLoader.ImageContainer>();

	private boolean isFirstScroll = true;

	public HistoryFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses getActivity(), so the activity's content must already hold current_page and
		// total_page when this fragment is created; otherwise these fields stay null.
		currentPageText = (TextView) getActivity()
				.findViewById(R.id.current_page);
		totalPageText = (TextView) getActivity().findViewById(R.id.total_page);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.layout_history, container,
				false);
		rootLayout = (RelativeLayout) rootView.findViewById(R.id.root);
		gridView = (GridView) rootView.findViewById(R.id.gridview);

		// 设置主界面的左右边距
		ViewHelper.setScaledMargins(50, Integer.MIN_VALUE,
				Integer.MIN_VALUE, Integer.MIN_VALUE, gridView);
		ViewHelper.setScaledSize(1820, Integer.MIN_VALUE, gridView);

		// 设置gridview的item的宽度，间距
		gridView.setColumnWidth(ViewHelper.scaleWidth(470));
		// Negative spacing pulls neighbouring cells 20 scaled units closer, so the 470-wide
		// columns overlap slightly.
		gridView.setVerticalSpacing(ViewHelper.scaleHeight(-20));
		gridView.setHorizontalSpacing(ViewHelper.scaleWidth(-20));

		gridAdapter = new HistoryAdapter(getActivity());
		gridView.setAdapter(gridAdapter);

		gridView.setOnScrollListener(this);
		gridView.setOnItemClickListener(new HistoryItemClickListener(this));
		gridView.setOnKeyListener(new GridKeyListener(this));
		gridView.setOnItemSelectedListener(new GridItemSelectedListener(this));

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Same tag as addRequest in onViewCreated, so this targets a history request still in
		// flight.
		TvApplication.getInstance().cancelAllRequests("history");
		cancelImageLoads();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// 型号标记
		boolean needsPbhHack = Build.MODEL.toUpperCase(Locale.getDefault())
				.contains("MSG");
		boolean isPBDevice = Build.MODEL.toUpperCase(Locale.getDefault())
				.contains("PB");

		// Scroll restore runs only when the flag is set and the model name contains neither
		// marker; the bottom margin is zeroed before scrolling by scrollDistance.
		if (!needsPbhHack && !isPBDevice && needsScrollRestore) {

			ViewHelper.setScaledMargins(Integer.MIN_VALUE,
					Integer.MIN_VALUE, Integer.MIN_VALUE, 0, gridView);
			gridView.scrollBy(0, scrollDistance);
		}
	}

	public final void updatePageIndicator(int selectedIndex, int totalCount) {

		// With no items both labels are hidden; the formula below would otherwise show page 1 of
		// 1, because (0-1)/8 truncates to 0.
		if (totalCount == 0) {
			ViewHelper.setVisibility(currentPageText, View.INVISIBLE);
			ViewHelper.setVisibility(totalPageText, View.INVISIBLE);

		} else {

			ViewHelper.setVisibility(currentPageText, View.VISIBLE);
			ViewHelper.setVisibility(totalPageText, View.VISIBLE);

			int itemsPerPage = 8;

			// Eight items per page. Example: selectedIndex 9 with totalCount 17 gives page (9/8)+1
			// = 2 of ((17-1)/8)+1 = 3. A selection of -1 truncates to 0 and shows page 1.
			int currentIndex = (selectedIndex / itemsPerPage) + 1;
			int totalIndex = ((totalCount - 1) / itemsPerPage) + 1;

			if (currentPageText != null) {
				currentPageText.setText("" + currentIndex);
			}
			if (totalPageText != null) {
				totalPageText.setText(getString(R.string.total_page,
						totalIndex + ""));
			}

		}

	}

	/**
	 * Each container goes to the application's cancelImage and the list is then emptied, so
	 * repeated calls never cancel the same container twice.
	 */
	private void cancelImageLoads() {
		for (ImageLoader.ImageContainer container : imageContainers) {
			TvApplication.getInstance().cancelImage(container);
		}
		if (imageContainers != null) {
			imageContainers.clear();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The overlay is built on rootLayout, which onCreateView set, and it is shown before the
		// request is queued.
		overlayController = new LoadingOverlay(getActivity(), rootLayout);
		overlayController.resetBackground();
		overlayController.hideRetry();
		overlayController.resetTextColor();
		overlayController.setSmallText();

		overlayController.showLoading();

		// request content
		String url = ReqAddressUtils.getHistoryUrl();

		String cityCode = TvApplication.getInstance().getCityCode();
		String deviceCode = AppUtils.getAndroidId();
		FastJsonRequest<HistoryResp> request = new FastJsonRequest<HistoryResp>(
				Request.Method.POST, url, HistoryResp.class,
				RequestBuilder.getHistoryJson(cityCode, deviceCode),
				new HistoryResponseListener(this), new HistoryErrorListener(
						this));

		TvApplication.getInstance().addRequest(request, "history");
	}

	final void loadVisibleImages(AbsListView view) {
		// Previous loads are cancelled first, so only this pass's containers stay tracked.
		cancelImageLoads();
		// Walks the visible positions from first to last inclusive. For each non-null record it
		// finds the ImageView tagged position_GOODSNUMBER_SHOPCODE, for example "3_G100_S1" at
		// position 3, and starts a 400x400 scaled load of the list image.
		int start = view.getFirstVisiblePosition();
		int end = view.getLastVisiblePosition();
		PlayHistoryRecordes model = null;
		for (int i = start; i <= end; i++) {
			model = (PlayHistoryRecordes) view.getAdapter().getItem(i);// 根据主键和位置列表加载大图
			if (null != model) {
				String tag = new StringBuilder(String.valueOf(i)).append("_")
						.append(model.getGOODSNUMBER()).append("_")
						.append(model.getSHOPCODE()).toString();
				String url = model.getListImageUrl();// 大图地址
				ImageView iv = (ImageView) view.findViewWithTag(tag);
				// 根据控件tag加载大图

				imageContainers.add(AppUtils.loadImage(iv,
						R.drawable.icon_good_default,
						R.drawable.icon_good_default, url,
						ViewHelper.scaleWidth(400), ViewHelper.scaleHeight(400)));
			}
		}
	}

	/** 把播放历史记录转换为商品信息列表 */
	static List<SingleProductInformation> toProductList(
			List<PlayHistoryRecordes> records) {
		// Copies each record field by field in input order. PATH becomes the video URL and the
		// numeric MEDIA_ID becomes a string. A null list throws NullPointerException in the loop,
		// and an empty one yields an empty list.
		List<SingleProductInformation> products = new ArrayList<SingleProductInformation>();
		new SingleProductResp();
		for (PlayHistoryRecordes record : records) {
			SingleProductInformation information = new SingleProductInformation();
			information.setGoodsid(record.getGOODSID());
			information.setGOODSNUMBER(record.getGOODSNUMBER());
			information.setGOODSNAME(record.getGOODSNAME());
			information.setGOODSIMAGE(record.getGOODSIMAGE());
			information.setListImageUrl(record.getListImageUrl());
			information.setGOODSPRICE(record.getGOODSPRICE());
			information.setPrice(record.getPrice());
			information.setSHOPCODE(record.getSHOPCODE());
			information.setVIDEOURL(record.getPATH());
			information.setMEDIAID(String.valueOf(record.getMEDIA_ID()));
			products.add(information);
		}
		return products;
	}

	static void showHistory(HistoryFragment fragment,
			List<PlayHistoryRecordes> records) {
		// A null or empty result leaves the grid and indicator unchanged. Otherwise the records go
		// to addProducts and the indicator is recomputed from the grid's selection and full count.
		if (records != null && records.size() > 0) {
			if (fragment.gridAdapter != null) {
				fragment.gridAdapter.addProducts(records);
				fragment.gridAdapter.notifyDataSetChanged();
			}
			if (fragment.gridView != null) {
				fragment.updatePageIndicator(
						fragment.gridView.getSelectedItemPosition(),
						fragment.gridView.getCount());
			}
		}
	}

	static void applyDefaultScrollDistance(HistoryFragment fragment) {
		fragment.scrollDistance = 460;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Only the first callback that reports items while the top row is first visible does this
		// setup; later image loads come from onScrollStateChanged.
		if ((isFirstScroll == true) && (firstVisibleItem == 0)
				&& (totalItemCount > 0)) {
			isFirstScroll = false;
			updatePageIndicator(view.getSelectedItemPosition(), totalItemCount);
			loadVisibleImages(view);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		String resultStr = new StringBuilder(
				"onScrollStateChanged:scrollState=").append(scrollState)
				.toString();
		// Loads run only once scrolling has stopped, not on every frame of a fling.
		if (scrollState == SCROLL_STATE_IDLE) {

			loadVisibleImages(view);
		}
	}
}
