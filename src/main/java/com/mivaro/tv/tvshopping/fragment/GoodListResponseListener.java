/*
 * Handles the server reply for one page of the goods list. While the fragment's activity is alive,
 * it clears the loading state, stores the total count and passes non-empty results to
 * GoodListFragment.onProductsLoaded. Empty, failed or missing replies show an empty-state error,
 * but only for page 0.
 */
package com.mivaro.tv.tvshopping.fragment;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.model.SingleProductInformation;
import com.mivaro.tv.tvshopping.model.SingleProductResp;

import java.util.List;

final class GoodListResponseListener implements com.android.volley.Response.Listener
{

    final GoodListFragment fragment;
    private final int requestPage;

    GoodListResponseListener(GoodListFragment goodlistfragment, int i)
    {
        fragment = goodlistfragment;
        requestPage = i;
    }

    public final void onResponse(Object obj)
    {
        SingleProductResp singleproductresp = (SingleProductResp)obj;
        if(fragment.getActivity() != null && !fragment.getActivity().isFinishing())
        {
            GoodListFragment.resetLoading(fragment);
            // Only a page-0 reply hides the loading view.
            if(requestPage == 0)
                fragment.pageView.hideLoading();
            if(singleproductresp != null)
            {
                if(singleproductresp.getCode() == 0)
                {
                    // A total count that is not a plain integer string leaves totalCount at its
                    // previous value; the exception is caught and the results are still processed.
                    try
                    {
                        fragment.totalCount = Integer.valueOf(singleproductresp.getTotalcount()).intValue();
                    }
                    catch(Exception exception)
                    {
                        new StringBuilder("sendGoodList:总数字符串转为整数异常:").append(exception.toString());
                    }
                    List<SingleProductInformation> resultlist = singleproductresp.getResultlist();
                    // An empty result list matters only for page 0; on later pages nothing
                    // changes.
                    if(resultlist == null || resultlist.size() == 0)
                    {
                        if(requestPage == 0)
                            fragment.pageView.showError(fragment.getString(R.string.error_empty), R.drawable.icon_expression4, fragment.getActivity());
                    } else
                    {
                        GoodListFragment.onProductsLoaded(fragment, resultlist);
                    }
                } else
                if(requestPage == 0)
                {
                    // A non-zero code is treated like an empty page.
                    fragment.pageView.showError(fragment.getString(R.string.error_empty), R.drawable.icon_expression4, fragment.getActivity());
                    return;
                }
            } else
            if(requestPage == 0)
            {
                // A null reply is treated the same way.
                fragment.pageView.showError(fragment.getString(R.string.error_empty), R.drawable.icon_expression4, fragment.getActivity());
                return;
            }
        }
    }
}
