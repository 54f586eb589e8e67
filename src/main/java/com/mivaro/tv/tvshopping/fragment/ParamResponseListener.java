/*
 * Volley listener that replaces the ProductParamFragment parameter list with the returned
 * parameters and forces focus onto the list view, once the activity is confirmed alive.
 */
package com.mivaro.tv.tvshopping.fragment;

import com.mivaro.tv.tvshopping.model.ProductParamResp;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.List;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            ProductParamFragment

final class ParamResponseListener implements com.android.volley.Response.Listener {

    final ProductParamFragment fragment;

    ParamResponseListener(ProductParamFragment productparamfragment) {
        super();
        fragment = productparamfragment;
    }

    public final void onResponse(Object obj) {
        ProductParamResp productparamresp = (ProductParamResp)obj;
        if(fragment.getActivity() == null || fragment.getActivity().isFinishing())
            return;
        if(productparamresp != null && productparamresp != null) {
            List list = productparamresp.getParameters();
            // A null parameter list leaves the old entries; otherwise the adapter is cleared first
            // so repeated responses do not pile up.
            if(list != null) {
                fragment.paramAdapter.clearItems();
                fragment.paramAdapter.addParams(list);
                fragment.paramAdapter.notifyDataSetChanged();
                ViewHelper.forceFocus(fragment.paramListView);
            }
        }
    }
}
