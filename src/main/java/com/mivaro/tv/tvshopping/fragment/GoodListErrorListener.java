/*
 * Handles a failed product-list request for one page of the goods list, and does nothing once the
 * fragment's activity is gone or finishing.
 */
package com.mivaro.tv.tvshopping.fragment;

import com.android.volley.VolleyError;
import com.mivaro.tv.tvshopping.R;

final class GoodListErrorListener implements com.android.volley.Response.ErrorListener
{

    final GoodListFragment fragment;
    private final int requestPage;

    GoodListErrorListener(GoodListFragment goodlistfragment, int i)
    {
        fragment = goodlistfragment;
        requestPage = i;
    }

    public final void onErrorResponse(VolleyError volleyerror)
    {
        if(fragment.getActivity() != null && !fragment.getActivity().isFinishing())
        {
            GoodListFragment.resetLoading(fragment);
            // Only the first page replaces the view with the network error; failures on later
            // pages only reset the loading state.
            if(requestPage == 0)
            {
                fragment.pageView.hideLoading();
                fragment.pageView.showError(fragment.getString(R.string.network_exception), R.drawable.icon_expression2, fragment.getActivity());
            }
        }
    }
}
