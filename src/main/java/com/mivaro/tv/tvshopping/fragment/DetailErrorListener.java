/*
 * Volley error listener for ProductDetaiFragment detail requests; whether or not the activity is
 * still alive it returns without acting, so the web view keeps its earlier content.
 */
package com.mivaro.tv.tvshopping.fragment;

import com.android.volley.VolleyError;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            ProductDetaiFragment

final class DetailErrorListener implements com.android.volley.Response.ErrorListener {

    final ProductDetaiFragment fragment;

    DetailErrorListener(ProductDetaiFragment productdetaifragment) {
        super();
        fragment = productdetaifragment;
    }

    public final void onErrorResponse(VolleyError volleyerror) {
        if(fragment.getActivity() == null || fragment.getActivity().isFinishing())
            return;
        else
            return;
    }
}
