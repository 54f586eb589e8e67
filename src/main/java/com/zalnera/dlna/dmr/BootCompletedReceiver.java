package com.zalnera.dlna.dmr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Starts DMRSdkService after boot and on every connectivity broadcast, unless DMR is turned off in
 * DMRConfig; starting an already running service does not create a second one.
 */
public class BootCompletedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (context != null && intent != null && DMRConfig.isDMREnabled(context, true)) {
			if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) 
					|| ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
				context.startService(new Intent(context, DMRSdkService.class));
			}
		}
	}

}
