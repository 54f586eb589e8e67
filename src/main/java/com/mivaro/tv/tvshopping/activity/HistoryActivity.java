/*
 * Shows the history list by adding a HistoryFragment, with no arguments, under a fixed background
 * and title. Views are found and scaled in onCreate. The history container's third margin value
 * depends on the device model name. The single background image load is kept and cancelled in
 * onDestroy.
 */
package com.mivaro.tv.tvshopping.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.fragment.HistoryFragment;
import com.mivaro.tv.tvshopping.utils.AppUtils;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HistoryActivity extends BaseActivity {

    private ImageView bgImage;

    /**
     * Unlike in GoodListActivity, this view is a TextView, and its text is scaled to 48.
     */
    private TextView categoryIcon;

    private RelativeLayout pageRoot;

    private TextView currentPageText;

    private TextView totalPageText;

    private RelativeLayout historyRoot;

    private List<ImageContainer> imageContainers = new ArrayList<ImageContainer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        bgImage = (ImageView) findViewById(R.id.bg);
        // The background always uses bg_home as placeholder and error image with an empty URL,
        // sized to the full screen.
        imageContainers.add(AppUtils.loadImage(bgImage, R.drawable.bg_home,
                R.drawable.bg_home, "", TvApplication.getInstance()
                        .getScreenWidth(), TvApplication.getInstance()
                        .getScreenHeight()));

        categoryIcon = (TextView) findViewById(R.id.category_icon);
        ViewHelper.setScaledMargins(70, Integer.MIN_VALUE, 55,
                Integer.MIN_VALUE, categoryIcon);
        ViewHelper.setScaledTextSize(48, categoryIcon);

        pageRoot = (RelativeLayout) findViewById(R.id.page_root);
        ViewHelper.setScaledMargins(Integer.MIN_VALUE, 70, 65,
                Integer.MIN_VALUE, pageRoot);

        currentPageText = (TextView) findViewById(R.id.current_page);
        ViewHelper.setScaledTextSize(36, currentPageText);

        totalPageText = (TextView) findViewById(R.id.total_page);
        ViewHelper.setScaledTextSize(36, totalPageText);

        historyRoot = (RelativeLayout) findViewById(R.id.history_root);
        // The model-name checks run in order and the first match wins; the third margin value is
        // 142, 141, or 140 for any other model.
        if (Build.MODEL.toUpperCase(Locale.getDefault()).contains(
                "MSG")) {
            ViewHelper.setScaledMargins(Integer.MIN_VALUE,
                    Integer.MIN_VALUE, 142,
                    Integer.MIN_VALUE, historyRoot);
        } else if (Build.MODEL.toUpperCase(Locale.getDefault())
                .contains("PB")) {
            ViewHelper.setScaledMargins(Integer.MIN_VALUE,
                    Integer.MIN_VALUE, 141,
                    Integer.MIN_VALUE, historyRoot);
        } else {
            ViewHelper.setScaledMargins(Integer.MIN_VALUE,
                    Integer.MIN_VALUE, 140,
                    Integer.MIN_VALUE, historyRoot);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment gets no arguments bundle, unlike the goods-list fragments.
        HistoryFragment goodListFragment = new HistoryFragment();
        transaction.add(R.id.history_root, goodListFragment);
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the background load is in the list, so only that load is cancelled.
        for (ImageContainer container : imageContainers) {
            TvApplication.getInstance().cancelImage(container);
        }
    }

}
