package com.mivaro.tv.tvshopping.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Base of every screen: finishes itself on the FINISH broadcast that TvApplication.exitApp sends.
 */
public class BaseActivity extends FragmentActivity {

	public static final String ACTION_FINISH = "com.mivaro.tv.tvshopping.intent.action.FINISH";

	private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android 13 and later want the receiver marked as private to the app.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(finishReceiver, new IntentFilter(ACTION_FINISH), Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(finishReceiver, new IntentFilter(ACTION_FINISH));
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(finishReceiver);
		super.onDestroy();
	}
}
