/*
 * Volley error listener for BuyFragment goods detail requests; both branches of its check return
 * at once, so buy flags and the price view keep their earlier values.
 */
package com.mivaro.tv.tvshopping.fragment;

import com.android.volley.VolleyError;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            BuyFragment

final class GoodsDetailErrorListener implements com.android.volley.Response.ErrorListener {

    final BuyFragment fragment;

    GoodsDetailErrorListener(BuyFragment buyfragment) {
        super();
        fragment = buyfragment;
    }

    public final void onErrorResponse(VolleyError volleyerror) {
        if(fragment.getActivity() == null || fragment.getActivity().isFinishing())
            return;
        else
            return;
    }
}
