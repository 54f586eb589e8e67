/*
 * Handles network-change messages for DMRSdkService. A connected NetworkInfo starts the DMR
 * thread, while a disconnected one stops DMR only when NetworkUtils reports no connection at all,
 * so losing one network while another is up keeps DMR running.
 */
package com.zalnera.dlna.dmr;

import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.zalnera.androidtv.tvplayer.player.util.NetworkUtils;

final class NetworkChangeHandler extends Handler { 
	private final DMRSdkService service;
    @Override
    public final void handleMessage(Message msg) {
    	NetworkInfo info = (NetworkInfo) msg.obj;
    	if (info != null) {
        	if (info.isConnected()) {
        		service.onNetworkConnected();
        	} else if (!NetworkUtils.isNetworkConnected(service)) {
        		DMRSdkService.onNetworkDisconnected(service);
        	}
    	}
    }
        		
	NetworkChangeHandler(DMRSdkService service) {
		super();
		this.service = service;
	}		
}
