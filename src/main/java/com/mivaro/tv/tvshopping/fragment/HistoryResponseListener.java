/*
 * Volley listener for play history that hides the loading overlay and either shows the records
 * through HistoryFragment.showHistory or shows the error_empty message with icon_expression4.
 */
package com.mivaro.tv.tvshopping.fragment;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.model.HistoryResp;

import java.util.List;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            HistoryFragment

final class HistoryResponseListener implements com.android.volley.Response.Listener {
 
    final HistoryFragment fragment;
    
    HistoryResponseListener(HistoryFragment histroyfragment) {
        super();
        fragment = histroyfragment;
    }

    public final void onResponse(Object obj) {
        HistoryResp historyresp = (HistoryResp)obj;
        if(fragment.getActivity() == null || fragment.getActivity().isFinishing())
            return;
        fragment.overlayController.hideLoading();
        // A null response and a nonzero code get the same empty message as an empty record list,
        // not the network_exception message used by the error listener.
        if(historyresp == null || historyresp.getCode() != 0) {
            fragment.overlayController.showError(fragment.getString(R.string.error_empty), R.drawable.icon_expression4, fragment.getActivity());
            return;
        }
        List list = historyresp.getPlayHistoryRecordes();
        // A null list is treated like an empty one.
        if(list != null && list.size() != 0) {
            HistoryFragment.showHistory(fragment, list);
            return;
        } else {
            fragment.overlayController.showError(fragment.getString(R.string.error_empty), R.drawable.icon_expression4, fragment.getActivity());
            return;
        }
    }
	
}
