/*
 * Shows a horizontal strip of category buttons above a ViewPager that holds one goods-list page
 * per category. onCreate finds and scales the views, installs the page-change listener and
 * adapter, shows a loading overlay, and posts a category-list request tagged "category" whose
 * listener classes are given this activity. addCategoryButtons adds a button tagged i and a
 * fragment with "index" i for each category, in the same order, so button i and page i correspond.
 * selectCategory moves the text highlight between buttons and scrolls the strip. onDestroy cancels
 * the tagged requests and every image load kept in imageContainers.
 */
package com.mivaro.tv.tvshopping.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.adapter.CategoryAdapter;
import com.mivaro.tv.tvshopping.fragment.GoodListFragment;
import com.mivaro.tv.tvshopping.http.FastJsonRequest;
import com.mivaro.tv.tvshopping.http.ReqAddressUtils;
import com.mivaro.tv.tvshopping.http.RequestBuilder;
import com.mivaro.tv.tvshopping.model.Category;
import com.mivaro.tv.tvshopping.model.CategoryResp;
import com.mivaro.tv.tvshopping.model.HomePageInformations;
import com.mivaro.tv.tvshopping.utils.AppUtils;
import com.mivaro.tv.tvshopping.utils.ViewHelper;
import com.mivaro.tv.tvshopping.view.LoadingOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CategoryActivity extends BaseActivity {

    private HomePageInformations homePageInfo;

    private RelativeLayout rootLayout;

    private ImageView bgImage;

    private HorizontalScrollView categoryScroll;

    LinearLayout categoryContainer;

    ViewPager goodListPager;

    private RelativeLayout pageRoot;

    private TextView currentPageText;

    private TextView totalPageText;

    ImageView rightTipImage;

    /**
     * Holds the handle of each image load started here, so onDestroy can cancel every one of them.
     */
    private List<ImageContainer> imageContainers = new ArrayList<ImageContainer>();

    CategoryAdapter categoryAdapter;

    /**
     * Stays -1 until the first selectCategory call; after that it is the button whose text is
     * highlighted, so the next selection can restore its colour.
     */
    private int selectedIndex = -1;

    public boolean pendingFlag = false;

    // 不设置setScrollBounds的话getScrollBounds返回值为null，造成error
    public int[] scrollBounds;

    public final void setScrollBounds(int[] scrollBounds) {
        this.scrollBounds = scrollBounds;
    }

    public final int[] getScrollBounds() {
        return scrollBounds;
    }

    /**
     * Overlay drawn over rootLayout; onCreate sets it up and calls showLoading before the category
     * request is sent.
     */
    LoadingOverlay topBarController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Read from the "home_page_info" extra; it stays null when there is no intent or
                // no extras, and the request below then falls back to a fixed position id.
                homePageInfo = (HomePageInformations) bundle
                        .getSerializable("home_page_info");
            }
        }

        rootLayout = (RelativeLayout) findViewById(R.id.root);

        bgImage = (ImageView) findViewById(R.id.bg);
        // Uses the same drawable as both placeholder and error image with an empty URL, sized to
        // the full screen; the handle is kept for cancelling.
        imageContainers.add(AppUtils.loadImage(bgImage, R.drawable.bg_home,
                R.drawable.bg_home, "", TvApplication.getInstance()
                .getScreenWidth(), TvApplication.getInstance()
                .getScreenHeight()));

        categoryScroll = (HorizontalScrollView) findViewById(R.id.category);
        ViewHelper.setScaledMargins(60, Integer.MIN_VALUE, 40,
                Integer.MIN_VALUE, categoryScroll);
        ViewHelper.setScaledSize(1640, Integer.MIN_VALUE,
                categoryScroll);
        categoryContainer = (LinearLayout) findViewById(R.id.category_child);

        pageRoot = (RelativeLayout) findViewById(R.id.page_root);
        ViewHelper.setScaledMargins(Integer.MIN_VALUE, 70, 65,
                Integer.MIN_VALUE, pageRoot);

        currentPageText = (TextView) findViewById(R.id.current_page);
        ViewHelper.setScaledTextSize(36, currentPageText);

        totalPageText = (TextView) findViewById(R.id.total_page);
        ViewHelper.setScaledTextSize(36, totalPageText);

        rightTipImage = (ImageView) findViewById(R.id.right_tip);
        ViewHelper.setScaledMargins(1511, Integer.MIN_VALUE, 511,
                Integer.MIN_VALUE, rightTipImage);
        ViewHelper.setScaledSize(333, 163, rightTipImage);
        rightTipImage.setBackgroundResource(R.drawable.icon_category_right_tip);

        goodListPager = (ViewPager) findViewById(R.id.good_list);
        ViewHelper.setScaledMargins(Integer.MIN_VALUE,
                Integer.MIN_VALUE, 160, Integer.MIN_VALUE,
                goodListPager);

        // The listener gets this activity rather than a view, so page changes can act on the whole
        // screen.
        OnPageChangeListener pageChangeListener = new CategoryPageChangeListener(
                this);
        goodListPager.setOnPageChangeListener(pageChangeListener);

        // The adapter gets its pages only later, when addCategoryButtons passes the fragment list.
        categoryAdapter = new CategoryAdapter(CategoryActivity.this);
        goodListPager.setAdapter(categoryAdapter);

        topBarController = new LoadingOverlay(CategoryActivity.this,
                rootLayout);
        topBarController.resetBackground();
        topBarController.hideRetry();
        topBarController.resetTextColor();
        topBarController.setSmallText();
        topBarController.showLoading();

        String url = ReqAddressUtils.getCategoryListUrl();
        // The position id comes from the passed home page info, or is 5 when none was passed.
        int positionId = (homePageInfo != null) ? homePageInfo.getPositionid()
                : 5;
        String requestBody = RequestBuilder.getCategoryJson(
                TvApplication.getInstance().getCityCode(), positionId);

        // POST with a JSON body built from the city code and position id; the response is parsed
        // into CategoryResp and delivered to CategoryListener or CategoryErrorListener.
        FastJsonRequest<CategoryResp> request = new FastJsonRequest<CategoryResp>(
                Request.Method.POST, url, CategoryResp.class, requestBody,
                new CategoryListener(this), new CategoryErrorListener(this));
        // The "category" tag is the same one onDestroy cancels, so leaving the screen drops a
        // request that has not finished yet.
        TvApplication.getInstance().addRequest(request, "category");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TvApplication.getInstance().cancelAllRequests("category");
        for (ImageContainer container : imageContainers) {
            TvApplication.getInstance().cancelImage(container);
        }
    }

    // 右侧提示可见时将其隐藏
    final void hideRightTip() {
        // Only a currently visible tip is changed; INVISIBLE keeps its layout space, so the pager
        // and strip do not shift.
        if (ViewHelper.getVisibilityOrMinusOne(rightTipImage) == View.VISIBLE) {
            ViewHelper.setVisibility(rightTipImage, View.INVISIBLE);
        }
    }

    // 为每个分类添加按钮和对应的商品列表页
    final void addCategoryButtons(List<Category> categories) {
        // A null or empty list adds nothing and leaves the pager unchanged.
        if (categories != null && categories.size() != 0) {
            List<GoodListFragment> fragments = new ArrayList<GoodListFragment>();
            for (int i = 0; i < categories.size(); i++) {
                Category category = categories.get(i);
                String categoryName = category.getCategoryname();
                Button button = new Button(this);
                // The tag is the button's position, the same value the matching fragment gets as
                // "index".
                button.setTag(Integer.valueOf(i));
                // The base height is 100 scaled units; the two model-name checks run in order, and
                // the first match raises it to 120 or 140.
                int height = 100;
                if (Build.MODEL.toUpperCase(Locale.getDefault()).contains("MIBOX")) {
                    height = 120;
                } else if (Build.MODEL.toUpperCase(Locale.getDefault()).contains("MITV")) {
                    height = 140;
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        ViewHelper.scaleHeight(height));
                params.leftMargin = 0;
                button.setLayoutParams(params);
                button.setText(category.getCategoryname());
                // This is the same text colour value that selectCategory restores on the
                // previously selected button.
                button.setTextColor(-7776612);
                ViewHelper.setScaledTextSize(40, button);
                button.setBackgroundResource(R.drawable.good_selector);
                categoryContainer.addView(button);
                button.setPadding(ViewHelper.scaleWidth(40), 0,
                        ViewHelper.scaleWidth(40), 0);
                // Each button gets its own key listener holding its category name, while the focus
                // listener only holds the activity.
                button.setOnKeyListener(new CategoryKeyListener(this, categoryName));
                button.setOnFocusChangeListener(new CategoryFocusListener(this));
                // Only the first button asks for focus, so the strip opens on category 0.
                if (i == 0) {
                    ViewHelper.requestFocusView(button);
                }
                // Each page gets its position, display type "3", and the category's position id
                // and category id.
                GoodListFragment fragment = new GoodListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("index", i);
                bundle.putString("displaytype", "3");
                bundle.putString("positionid", category.getPositionid());
                bundle.putInt("categid", category.getGoodscategid());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            // All fragments are handed over at once, then notifyDataSetChanged lets the pager
            // build pages for them.
            categoryAdapter.addFragments(fragments);
            categoryAdapter.notifyDataSetChanged();
        }
    }

    public final void selectCategory(int index) {
        // The old highlight is reset only when there was a previous selection and that index is
        // still below the child count.
        if (selectedIndex != -1 && categoryContainer != null
                && categoryContainer.getChildCount() > selectedIndex) {
            Button btn = (Button) categoryContainer.getChildAt(selectedIndex);
            btn.setTextColor(-7776612);
        }

        // An index at or past the child count changes nothing, and selectedIndex keeps its old
        // value.
        if (categoryContainer != null
                && categoryContainer.getChildCount() > index) {
            Button btn = (Button) categoryContainer.getChildAt(index);
            btn.setTextColor(-1118482);
            // containerRight is the visible width of the strip and parentLeft is the strip's left
            // edge inside its parent.
            int containerRight = categoryScroll.getWidth();
            int parentLeft = categoryScroll.getLeft();
            int right = btn.getRight();
            int viewWidth = btn.getWidth();

            int[] viewLOS = new int[2];
            // This local array holds the button's screen x, y, width and height; it is separate
            // from the field with the same name.
            int[] scrollBounds = new int[4];
            if (btn != null) {
                btn.getLocationOnScreen(viewLOS);
                scrollBounds[0] = viewLOS[0];
                scrollBounds[1] = viewLOS[1];
                scrollBounds[2] = btn.getWidth();
                scrollBounds[3] = btn.getHeight();
            }
            // The strip scrolls back by one button width when the button's screen x is at or left
            // of the strip's left edge, or is negative. Example: parentLeft 60 and x 40 give a
            // scroll of minus the button width.
            if (parentLeft >= scrollBounds[0] || scrollBounds[0] < 0) {
                categoryScroll.scrollBy(-viewWidth, 0);
            }

            // The button's right edge is past the visible width plus the current scroll offset, so
            // the strip scrolls forward by the overflow. Example: right 1800, width 1640, offset 0
            // gives a scroll of 160.
            int visibleRight = containerRight + categoryScroll.getScrollX();
            if (right > visibleRight) {
                categoryScroll.scrollBy(right - visibleRight, 0);
            }

            // The new index is stored only after the button is highlighted and scrolled into view.
            selectedIndex = index;
        }
    }

}
