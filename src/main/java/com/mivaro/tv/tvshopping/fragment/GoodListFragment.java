/*
 * Fills one page of the category ViewPager with a product grid. The arguments pick the category
 * and display settings for a POST request that fetches products 60 at a time. Results are handled
 * by the static onProductsLoaded and resetLoading, which take the fragment explicitly; products
 * are appended to the adapter and kept in goodsList, so a recreated view can refill without
 * fetching again. ScrollPagingListener drives onPageLoad for further pages and
 * onVisibleRangeChanged, which loads images only for visible cells. The loading flag allows one
 * request at a time, and the page numbers shown in the activity count four items per page.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.adapter.ProductListAdapter;
import com.mivaro.tv.tvshopping.http.FastJsonRequest;
import com.mivaro.tv.tvshopping.http.ReqAddressUtils;
import com.mivaro.tv.tvshopping.http.RequestBuilder;
import com.mivaro.tv.tvshopping.model.SingleProductInformation;
import com.mivaro.tv.tvshopping.model.SingleProductResp;
import com.mivaro.tv.tvshopping.utils.AppUtils;
import com.mivaro.tv.tvshopping.utils.ScrollCallback;
import com.mivaro.tv.tvshopping.utils.ScrollPagingListener;
import com.mivaro.tv.tvshopping.utils.ViewHelper;
import com.mivaro.tv.tvshopping.view.LoadingOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoodListFragment extends BaseFragment implements ScrollCallback {
    
    GridView gridView;
    ProductListAdapter adapter;
    private RelativeLayout rootLayout;
    /**
     * Position of this page in the category pager. It selects the category tab, tags the grid, and
     * is passed to the adapter and the paging listener.
     */
    int index;
    View categoryView;
    /**
     * Pixels to scroll the grid by in onResume when scrollPending is set.
     */
    int scrollOffset;
    int totalCount;
    int categoryChildCount;
    LoadingOverlay pageView;
    
    /**
     * Every product received so far. It survives view recreation, so onViewCreated can refill the
     * adapter without a new request.
     */
    List<SingleProductInformation> goodsList = new ArrayList<SingleProductInformation>();
    
    TextView titleText;
    View placeholderView;
    
    private TextView currentPageText;
    private TextView totalPageText;
    private String displayType;
    private String positionId;
    private int categoryId;
    
    /**
     * Image requests for the current visible range. They are cancelled together on each range
     * change and in onDestroy.
     */
    private List<ImageContainer> imageContainers = new ArrayList<ImageContainer>();

    LinearLayout categoryChildLayout;
    
    boolean scrollPending = false;
    /**
     * Cleared after the first non-empty response that arrives while this page is current, so the
     * indicator is written only once.
     */
    boolean firstLoad = true;
    
    
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        Bundle bdl = getArguments();
        if (bdl != null) {
            index = bdl.getInt("index");
            displayType = bdl.getString("displaytype");
            positionId = bdl.getString("positionid");
            categoryId = bdl.getInt("categid");
        }
        
        String msg = "onCreate:index=" + index + ";displayType=" + displayType + ";categId="
                + categoryId;
        
        // Looked up in the activity's layout. categoryView stays null unless the tab row has a
        // child at index.
        categoryChildLayout = (LinearLayout)getActivity().findViewById(R.id.category_child);
        if (categoryChildLayout != null) {
            if (categoryChildLayout.getChildCount() > index) {
                categoryChildCount = categoryChildLayout.getChildCount();
                categoryView = categoryChildLayout.getChildAt(index);
            }
        }
        
        // These page texts belong to the activity and are shared by all pages; either may be null.
        currentPageText = (TextView) getActivity().findViewById(com.mivaro.tv.tvshopping.R.id.current_page);
        totalPageText = (TextView) getActivity().findViewById(com.mivaro.tv.tvshopping.R.id.total_page);
        
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        String msg = "onCreateView:index=" + index;
        View root = inflater.inflate(R.layout.item_category, container, false);
        
        rootLayout = (RelativeLayout)root.findViewById(R.id.root);
        
        
        gridView = (GridView)root.findViewById(R.id.gridview);
        gridView.setTag(index);
        
        
        
        ViewHelper.setScaledMargins(50, Integer.MIN_VALUE, Integer.MIN_VALUE, 0, gridView);
        ViewHelper.setScaledSize(1820, Integer.MIN_VALUE, gridView);
        
        
        // Two 920-wide columns with the -20 spacing below span 920 + 920 - 20 = 1820, the scaled
        // grid width.
        int columnWidth = ViewHelper.scaleWidth(920);
        gridView.setColumnWidth(columnWidth);
        
        // Negative spacing makes neighbouring cells overlap by 20 scaled pixels.
        gridView.setVerticalSpacing(ViewHelper.scaleHeight(-20));
        gridView.setHorizontalSpacing(ViewHelper.scaleWidth(-20));
        

        adapter = new ProductListAdapter(getActivity(), index);
        gridView.setAdapter(adapter);
        
        // The paging listener gets this fragment as its ScrollCallback, which drives onPageLoad
        // and onVisibleRangeChanged.
        new ScrollPagingListener(this, gridView, this, index);
        
        gridView.setOnItemSelectedListener(new GoodListItemSelectedListener(this));
        gridView.setOnItemClickListener(new GoodListItemClickListener(this));
        gridView.setOnFocusChangeListener(new GoodListFocusListener(this));
        gridView.setOnKeyListener(new GoodListKeyListener(this));
        
        return root;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        String msg = "onDestroy:index=" + index;
        // Cancels outstanding image loads when the fragment is destroyed.
        clearImageRequests();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        
        String msg = "onDestroyView:index=" + index;
    }
    
    @Override
    public void onPause() {
        super.onPause();
        
        String msg = "onPause:index=" + index;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        String msg = "onResume:index=" + index;
        // The scroll restore is skipped on devices whose model name, upper-cased, contains MSG or
        // PB.
        if (!android.os.Build.MODEL.toUpperCase(Locale.getDefault()).contains("MSG")
                && !android.os.Build.MODEL.toUpperCase(Locale.getDefault()).contains("PB")) {
            // Runs only when a restore is pending and the offset is nonzero.
            if (scrollPending && scrollOffset != 0) {
                ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, 0, gridView);
                gridView.scrollBy(0, scrollOffset);
            }
        }
    }
    
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String msg = "onViewCreated:index=" + index;

        // The overlay is attached to this page's root layout and styled before any request can
        // show it.
        pageView = new LoadingOverlay(getActivity(), rootLayout);
        pageView.resetBackground();
        pageView.hideRetry();
        pageView.resetTextColor();
        pageView.setSmallText();

        // The first view creation fetches page 0; a recreated view reuses goodsList instead.
        if (goodsList == null || goodsList.size() <= 0) {
            loadPage(0);
        } else {
            setAdapterData(goodsList);
        }
    }
    
    /**
     * Null or empty lists change nothing. Otherwise the list goes to the adapter first and is then
     * appended to goodsList. The indicator is set only on the first such load, and only when this
     * fragment's index equals the pager's current item, for example index 2 with the pager on item
     * 2.
     */
    static void onProductsLoaded(GoodListFragment fragment, List list) {
        if (list != null && list.size() > 0) {
            fragment.setAdapterData(list);
            if (fragment.goodsList != null) {
                fragment.goodsList.addAll(list);
            }
            int currentPage = fragment.getCurrentPageIndex();
            // the page indicator is set once, by the fragment that is shown
            if (fragment.firstLoad && fragment.index == currentPage) {
                fragment.firstLoad = false;
                if (fragment.gridView != null) {
                    fragment.updatePageIndicator(fragment.gridView.getSelectedItemPosition(), fragment.totalCount);
                }
            }
        }
    }
    
    /**
     * Clears the in-flight flag so that loadPage accepts the next request.
     */
    static void resetLoading(GoodListFragment fragment) {
        fragment.loading = false;
    }
    
    private void setAdapterData(List<SingleProductInformation> goodsList) {

        if (goodsList != null && goodsList.size() > 0) {
            if (adapter != null) {
                adapter.addProducts(goodsList);
                adapter.notifyDataSetChanged();
            }
        }
    }
    
    /**
     * Returns 0 when the activity is gone, finishing, or has no pager, so page 0 then counts as
     * current.
     */
    final int getCurrentPageIndex() {

        int currentIndex = 0;
        if (getActivity() != null && !getActivity().isFinishing()) {
            ViewPager viewPager = (ViewPager)getActivity().findViewById(R.id.good_list);
            if (viewPager != null) {
                currentIndex = viewPager.getCurrentItem();
            }
        }
        return currentIndex;
    }
    
    boolean loading = false;

    /**
     * Requests page pageNo of 60 products for this category and city. While loading is true,
     * further calls are dropped, and the flag stays true until resetLoading runs. The overlay is
     * shown only for page 0, and both listeners receive the page number.
     */
    private void loadPage(int pageNo) {

        if (!loading) {
            loading = true;

            if (pageNo == 0) {
                pageView.showLoading();
            }

            String url = ReqAddressUtils.getBasePriceProductUrl();
            Context context = getActivity();

            Class clazz = SingleProductResp.class;
            String data = RequestBuilder.getSingleProductJson(TvApplication.getInstance().getCityCode(),
                    displayType, positionId, pageNo, 60, categoryId);
            GoodListResponseListener resp = new GoodListResponseListener(this, pageNo);
            GoodListErrorListener err = new GoodListErrorListener(this, pageNo);
            FastJsonRequest<SingleProductResp> fastJsonRequest = new FastJsonRequest<SingleProductResp>(
                    Request.Method.POST, url, clazz, data, resp, err);
            TvApplication.getInstance().addRequest(fastJsonRequest, null);
        }
    }
    
    @Override
	public final void onPageLoad(int totalPage) {
        String msg = "loadMore:index=" + index
                + ";pageNo=" + totalPage;
        loadPage(totalPage);
	}
    
    @Override
    public final void onVisibleRangeChanged(AbsListView view, int firstVisibleItem,
            int lastVisiblePosition) {
        String msg = "loadImg:index=" + index + ";firstVisibleItem=" + firstVisibleItem
                + ";lastVisiblePosition=" + lastVisiblePosition;

        // Requests for the previous range are cancelled first, so only the cells now visible keep
        // loading.
        clearImageRequests();

        for (int i = firstVisibleItem; i <= lastVisiblePosition; i++) {
            SingleProductInformation item = (SingleProductInformation)view.getAdapter().getItem(i);
            if (item != null) {
                // The tag has the form position_goodsnumber_shopcode, for example 3_A1_S1.
                // findViewWithTag finds the cell only if its ImageView carries the same string.
                // Each load asks for a 400 by 400 scaled image.
                StringBuilder imgTag = new StringBuilder().append(i).append("_")
                        .append(item.getGOODSNUMBER()).append("_").append(item.getSHOPCODE());
                String listImgUrl = item.getListImageUrl();

                ImageView image = (ImageView)view.findViewWithTag(imgTag.toString());
                imageContainers.add(AppUtils.loadImage(image, R.drawable.icon_good_default,
                        R.drawable.icon_good_default, listImgUrl, ViewHelper.scaleWidth(400),
                        ViewHelper.scaleHeight(400)));
            }
        }
    }
    
    private void clearImageRequests() {
        // Cancels each stored request through the application, then empties the list.
        for (ImageContainer container : imageContainers) {
            TvApplication.getInstance().cancelImage(container);
        }
        if (imageContainers != null) {
            imageContainers.clear();
        }
    }
    
    public final int getTotalCount() {
        return totalCount;
    }
    
    /**
     * Pages hold four items. A firstVisibleItem of 9 gives page 9/4+1 = 3. A totalCount of 10
     * gives (10-1)/4+1 = 3 pages, while 8 gives 2. A totalCount of 0 hides both texts.
     */
    public final void updatePageIndicator(int firstVisibleItem, int totalCount) {
        if (totalCount == 0) {
            ViewHelper.setVisibility(currentPageText, View.INVISIBLE);
            ViewHelper.setVisibility(totalPageText, View.INVISIBLE);
        }
        else {
            ViewHelper.setVisibility(currentPageText, View.VISIBLE);
            ViewHelper.setVisibility(totalPageText, View.VISIBLE);
            
            int currentPage = firstVisibleItem / 4 + 1;
            int pageTotal = (totalCount - 1) / 4 + 1;
            
            if (currentPageText != null) {
                currentPageText.setText(currentPage + "");
            }
            if (totalPageText != null) {
                totalPageText.setText(getString(R.string.total_page, pageTotal + ""));
            }
        }
    }
}
