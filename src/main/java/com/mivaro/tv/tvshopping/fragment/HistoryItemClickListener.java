/*
 * Starts playback from a tapped history item. It converts the adapter's products with
 * HistoryFragment.toProductList, hands the list and position to AppUtils.startPlay, then on some
 * device models sets the grid margin from the fragment's scrollDistance.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.utils.AppUtils;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.List;
import java.util.Locale;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final HistoryFragment fragment;

    HistoryItemClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // An empty or missing history shows a short toast and nothing plays.
        if (fragment.gridAdapter.getProducts() == null || fragment.gridAdapter.getProducts().size() == 0) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.error_empty),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        List list = HistoryFragment.toProductList(fragment.gridAdapter.getProducts());
        AppUtils.startPlay(fragment.getActivity(), list, i, 3);
        // Models named with "MSG" get no margin change, and "PB" models get it only while
        // needsScrollRestore is true. Every other model always gets it, even when scrollDistance
        // is zero.
        if (!Build.MODEL.toUpperCase(Locale.getDefault()).contains("MSG")) {
            if (Build.MODEL.toUpperCase(Locale.getDefault()).contains("PB")) {
                if (fragment.needsScrollRestore) {
                    ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE,
                            fragment.scrollDistance, fragment.gridView);
                    return;
                }
                return;
            } else {
                ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE,
                        fragment.scrollDistance, fragment.gridView);
                return;
            }
        }
        return;
    }
}
