/*
 * Reacts to focus changes on the goods list. Losing focus hides the current play marker. Gaining
 * focus may hand focus on to a category child and, when the grid holds focus, shows the marker on
 * the grid's first child. The marker view is kept in the fragment's placeholderView, which the
 * item-selected listener also moves.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.view.View;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.activity.CategoryActivity;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

final class GoodListFocusListener implements View.OnFocusChangeListener {
    final GoodListFragment fragment;

    GoodListFocusListener(GoodListFragment goodlistfragment) {
        fragment = goodlistfragment;
    }

    public final void onFocusChange(View view, boolean flag) {
        if (!flag) {
            if (fragment.placeholderView != null) {
                fragment.placeholderView.setVisibility(View.GONE);
            }
        } else {
            if (fragment.categoryChildLayout == null) {
                return;
            }
            int i = fragment.getCurrentPageIndex();
            // The count checks keep getChildAt in range, and focus moves only when the hosting
            // CategoryActivity has pendingFlag set.
            if (fragment.categoryChildCount > 0 && fragment.categoryChildCount > i &&
                fragment.getActivity() != null && fragment.getActivity() instanceof CategoryActivity &&
                ((CategoryActivity) fragment.getActivity()).pendingFlag) {
                ViewHelper.requestFocusView(fragment.categoryChildLayout.getChildAt(i));
            }
            if (fragment.gridView.hasFocus()) {
                if (fragment.placeholderView != null && fragment.placeholderView.getVisibility() == View.VISIBLE) {
                    fragment.placeholderView.setVisibility(View.GONE);
                }
                if (fragment.gridView != null && fragment.gridView.getCount() > 0) {
                    // getChildAt(0) is the first child currently laid out, not necessarily item 0
                    // of the adapter.
                    fragment.placeholderView = fragment.gridView.getChildAt(0).findViewById(R.id.play);
                    fragment.placeholderView.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
    }
}
