/*
 * Follows the selected cell in the goods grid. It moves the play marker there while the grid has
 * focus, moves the title marquee to the new cell and manages the right-hand hint.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

final class GoodListItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final GoodListFragment fragment;

    GoodListItemSelectedListener(GoodListFragment goodlistfragment) {
        fragment = goodlistfragment;
    }

    public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        if (fragment.gridView.hasFocus()) {
            if (fragment.placeholderView != null && fragment.placeholderView.getVisibility() == View.VISIBLE) {
                fragment.placeholderView.setVisibility(View.GONE);
            }
            // The previous marker is hidden first, so only one cell shows it.
            fragment.placeholderView = view.findViewById(R.id.play);
            fragment.placeholderView.setVisibility(View.VISIBLE);
        }
        // Marquee is switched off on the old title before titleText is replaced, so only the
        // selected cell scrolls its text.
        ViewHelper.setMarquee(fragment.titleText, false);
        fragment.titleText = (TextView) view.findViewById(R.id.activity);
        ViewHelper.setMarquee(fragment.titleText, true);
        // The right hint is hidden on each selection change.
        if (ViewHelper.getVisibilityOrMinusOne(fragment.getActivity().findViewById(R.id.right_tip)) ==
            View.VISIBLE) {
            ViewHelper.setVisibility(fragment.getActivity().findViewById(R.id.right_tip), View.INVISIBLE);
        }
        // Odd positions are the grid's right column. deactivate is called before the hint is
        // shown, so it can reappear only after isActive returns true again.
        if (fragment.categoryChildCount > 1 && TvApplication.getInstance().isActive() && i % 2 == 1) {
            TvApplication.getInstance().deactivate();
            ViewHelper.setVisibility(fragment.getActivity().findViewById(R.id.right_tip), View.VISIBLE);
        }
    }

    public final void onNothingSelected(AdapterView adapterview) {
    }
}
