/*
 * Handles the buy-code reply: a non-null BasicResp with code 0 makes the BUY_TAG fragment show
 * success, and anything else makes it show the buy error.
 */
package com.mivaro.tv.tvshopping.activity;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.android.volley.Response;
import com.mivaro.tv.tvshopping.fragment.BuyFragment;
import com.mivaro.tv.tvshopping.model.BasicResp;

final class BuyCodeResponseListener implements Response.Listener {
    public final void onResponse(Object paramObject) {
        BasicResp basicResp = (BasicResp)paramObject;
        Log.i("", "电销号码请求...... ok..." + basicResp);
        // A null body or any nonzero code, e.g. 1 or -1, takes the error branch, so no reply ends
        // without feedback when the fragment exists.
        if (basicResp != null && basicResp.getCode() == 0) {
            // 成功
        	Fragment f = PlayFrameActivity.fragmentManager.findFragmentByTag("BUY_TAG");
            if (f != null)
                ((BuyFragment)f).showBuySuccess();
        } else {
            // 失败
            Fragment f = PlayFrameActivity.fragmentManager.findFragmentByTag("BUY_TAG");
            if (f != null)
                ((BuyFragment)f).showBuyError();
        }
       
    }
}
