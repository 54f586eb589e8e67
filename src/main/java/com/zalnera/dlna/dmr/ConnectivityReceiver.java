/*
 * Receives connectivity broadcasts for DMRSdkService. Each one that carries a NetworkInfo extra is
 * posted to the service's networkHandler as a message with what 0, and NetworkChangeHandler then
 * decides whether to start or stop DMR.
 */
package com.zalnera.dlna.dmr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;

final class ConnectivityReceiver extends BroadcastReceiver {
	private final DMRSdkService service;

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent != null) {
			if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
				NetworkInfo info = (NetworkInfo)intent.getParcelableExtra("networkInfo");
				if (info != null) {
					Message msg = new Message();
					msg.what = 0;
					msg.obj = info;
					service.networkHandler.sendMessage(msg);
				}
			}
		}
	}

	ConnectivityReceiver(DMRSdkService service) {
		super();
		this.service = service;
	}
}
