/*
 * Handles the verification response. Code 0 passes on to onAuthVerified. Any other code shows the
 * auth error toast and enters the app. A null response shows the toast without entering, so
 * startup goes no further from here.
 */
package com.mivaro.tv.tvshopping.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.model.VerifyAuthResp;

final class IndexAuthVerifyListener implements Response.Listener {
	final IndexActivity activity;

	IndexAuthVerifyListener(IndexActivity indexActivity) {
		this.activity = indexActivity;
	}

	@Override
	public final void onResponse(Object arg0) {
		VerifyAuthResp response = (VerifyAuthResp) arg0;
		
		if (response == null) {
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.auth_error), Toast.LENGTH_LONG).show();
		} else {
			if (response.getCode() == 0) {
				IndexActivity.onAuthVerified(activity);
			} else {
				Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.auth_error), Toast.LENGTH_LONG).show();
				IndexActivity.enterApp(activity);
			}
		}
	}
}
