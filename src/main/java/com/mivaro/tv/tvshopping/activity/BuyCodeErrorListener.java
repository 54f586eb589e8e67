/*
 * On a Volley failure, finds the fragment tagged BUY_TAG through the activity's static fragment
 * manager and, when one exists, makes it show the buy error.
 */
package com.mivaro.tv.tvshopping.activity;

import android.support.v4.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mivaro.tv.tvshopping.fragment.BuyFragment;

final class BuyCodeErrorListener implements Response.ErrorListener {
    public final void onErrorResponse(VolleyError paramVolleyError) {
    	Fragment f = PlayFrameActivity.fragmentManager.findFragmentByTag("BUY_TAG");
		if (f != null)
        ((BuyFragment)f).showBuyError();
    }
}
