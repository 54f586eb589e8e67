/*
 * Volley error listener for ProductParamFragment parameter requests; both branches of its activity
 * check return at once, so the parameter list keeps whatever it showed before.
 */
package com.mivaro.tv.tvshopping.fragment;

import com.android.volley.VolleyError;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            ProductParamFragment

final class ParamErrorListener implements com.android.volley.Response.ErrorListener {

    final ProductParamFragment fragment;

    ParamErrorListener(ProductParamFragment productparamfragment) {
        super();
        fragment = productparamfragment;
    }

    public final void onErrorResponse(VolleyError volleyerror) {
        if(fragment.getActivity() == null || fragment.getActivity().isFinishing())
            return;
        else
            return;
    }
}
