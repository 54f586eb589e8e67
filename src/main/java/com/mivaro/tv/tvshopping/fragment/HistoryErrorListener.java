/*
 * Volley error listener for the history request that replaces the loading overlay with the
 * network_exception message and icon_expression2, unless the activity is gone or finishing.
 */
package com.mivaro.tv.tvshopping.fragment;

import com.android.volley.VolleyError;
import com.mivaro.tv.tvshopping.R;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            HistoryFragment

final class HistoryErrorListener implements com.android.volley.Response.ErrorListener {

    final HistoryFragment fragment;

    HistoryErrorListener(HistoryFragment historyfragment) {
        super();
        fragment = historyfragment;
    }

    public final void onErrorResponse(VolleyError volleyerror) {
        if(fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        } else {
            // Loading is hidden first so the error replaces it.
            fragment.overlayController.hideLoading();
            fragment.overlayController.showError(fragment.getString(R.string.network_exception), R.drawable.icon_expression2, fragment.getActivity());
            return;
        }
    }
}
