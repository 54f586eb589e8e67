/*
 * Starts playback of the tapped product from the goods list, passing the adapter's whole product
 * list and the clicked position. Then, on some device models, it reapplies the grid margin saved
 * in scrollOffset. An empty or missing list only shows a short toast.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.utils.AppUtils;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.Locale;

final class GoodListItemClickListener implements AdapterView.OnItemClickListener {
    final GoodListFragment fragment;

    GoodListItemClickListener(GoodListFragment goodlistfragment) {
        fragment = goodlistfragment;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        if (fragment.adapter.getProducts() == null || fragment.adapter.getProducts().size() == 0) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.error_empty),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtils.startPlay(fragment.getActivity(), fragment.adapter.getProducts(), i, 3);
        // Models whose upper-cased name contains "MSG" get no margin change at all.
        if (!Build.MODEL.toUpperCase(Locale.getDefault()).contains("MSG")) {
            if (Build.MODEL.toUpperCase(Locale.getDefault()).contains("PB")) {
                // On "PB" models the margin is set only while scrollPending is true and
                // scrollOffset is non-zero; with categoryChildLayout present the item count must
                // also be odd, e.g. 7 items but not 8.
                if (!fragment.scrollPending || fragment.categoryChildLayout != null) {
                    if (fragment.scrollPending && fragment.gridView.getCount() % 2 == 1 &&
                        fragment.scrollOffset != 0) {
                        ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE,
                                fragment.scrollOffset, fragment.gridView);
                    }
                } else if (fragment.scrollOffset != 0) {
                    ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE,
                            fragment.scrollOffset, fragment.gridView);
                }
            } else if (fragment.scrollOffset != 0) {
                // All other models reapply a non-zero scrollOffset whether or not scrollPending is
                // set.
                ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE,
                        fragment.scrollOffset, fragment.gridView);
                return;
            }
        }
    }
}
