/*
 * Shows one GoodListFragment under a background image and a banner, both taken from the
 * HomePageInformations passed in the "home_page_info" extra. The background uses bg_home as
 * placeholder and error image with the info's background URL, or an empty URL when there is no
 * info. The fragment gets the info's display type and position id plus category id 0. onDestroy
 * cancels both image loads; no network request is tagged here.
 */
package com.mivaro.tv.tvshopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.fragment.GoodListFragment;
import com.mivaro.tv.tvshopping.model.HomePageInformations;
import com.mivaro.tv.tvshopping.utils.AppUtils;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class GoodListActivity extends BaseActivity {

    private HomePageInformations homePageInfo;

    private ImageView bgImage;

    private ImageView categoryIcon;

    private RelativeLayout pageRoot;

    private TextView currentPageText;

    private TextView totalPageText;

    private RelativeLayout goodListRoot;

    private List<ImageContainer> imageContainers = new ArrayList<ImageContainer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodlist);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                homePageInfo = (HomePageInformations) bundle
                        .getSerializable("home_page_info");
            }
        }

        bgImage = (ImageView) findViewById(R.id.bg);
        // The background URL comes from the passed info, or is empty when none was passed.
        String backgroup = (homePageInfo != null) ? homePageInfo.getBACKIMG()
                : "";
        imageContainers.add(AppUtils.loadImage(bgImage, R.drawable.bg_home,
                R.drawable.bg_home, backgroup, TvApplication.getInstance()
                .getScreenWidth(), TvApplication.getInstance()
                .getScreenHeight()));

        categoryIcon = (ImageView) findViewById(R.id.category_icon);

        ViewHelper.setScaledMargins(0, Integer.MIN_VALUE, 0,
                Integer.MIN_VALUE, categoryIcon);
        ViewHelper.setScaledSize(1060, 160, categoryIcon);
        String picUrl = (homePageInfo != null) ? homePageInfo.getICONS() : "";
        // The banner has -1 for both fallback drawables and loads at the same scaled 1060 by 160
        // size set on the view.
        imageContainers.add(AppUtils.loadImage(categoryIcon, -1, -1, picUrl,
                ViewHelper.scaleWidth(1060), ViewHelper.scaleHeight(160)));

        pageRoot = (RelativeLayout) findViewById(R.id.page_root);
        ViewHelper.setScaledMargins(Integer.MIN_VALUE, 70, 65,
                Integer.MIN_VALUE, pageRoot);

        currentPageText = (TextView) findViewById(R.id.current_page);
        ViewHelper.setScaledTextSize(36, currentPageText);

        totalPageText = (TextView) findViewById(R.id.total_page);
        ViewHelper.setScaledTextSize(36, totalPageText);

        goodListRoot = (RelativeLayout) findViewById(R.id.good_list_root);
        ViewHelper.setScaledMargins(Integer.MIN_VALUE,
                Integer.MIN_VALUE, 160, Integer.MIN_VALUE,
                goodListRoot);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        GoodListFragment goodListFragment = new GoodListFragment();
        Bundle newBundle = new Bundle();
        // Arguments are sent as strings, with the position id turned into text by + "", and
        // category id 0 in place of a per-category id.
        newBundle.putString("displaytype", homePageInfo.getDisplaytype());
        newBundle.putString("positionid", homePageInfo.getPositionid() + "");
        newBundle.putInt("categid", 0);
        goodListFragment.setArguments(newBundle);
        transaction.add(R.id.good_list_root, goodListFragment);
        // commit only schedules the transaction; the fragment is added to good_list_root later on
        // the main thread.
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both image loads, the background and the banner, in the order they were started.
        for (ImageContainer container : imageContainers) {
            TvApplication.getInstance().cancelImage(container);
        }
    }

}
