/*
 * One-shot thread that starts the DMR service for DMRSdkService once the thread is active and a
 * network is up.
 */
package com.zalnera.dlna.dmr;

import android.util.Log;

import com.zalnera.androidtv.tvplayer.player.util.NetworkUtils;
import com.ixraren.common.data.util.Config;
import com.ixraren.common.data.util.DeviceInfo;

final class DmrStartThread extends Thread {
	public boolean active;
	private final DMRSdkService service;
	
	DmrStartThread(DMRSdkService service) {
		super();
		this.service = service;
	}

	@Override
	public final void run() {
		Log.d("DMRSdkService", "thread start");
		service.dmrRunning = false;
		// wait until the thread is activated and the network is up
        while (!active || !NetworkUtils.isNetworkConnected(service)) {
        	// Polls every 3 seconds; an interrupt only ends the current sleep, not the wait.
        	try {
        		Thread.sleep(3000L);
        	} catch (Exception e) {
        	}
        }
        if (service.dmrSdk != null) {
        	try {
        		// Stops any earlier DMR instance before registering the callback and starting a
        		// new one.
        		service.dmrSdk.stopDMR();
        	} catch (Throwable e) {
        		Log.e("DMRSdkService", e.toString());
        	}
        	service.registerCallback();
        	// The friendly name is fixed for one Config.deviceModel value and otherwise includes
        	// the local IP address.
        	String name = "230".equals(Config.deviceModel) ? "PPBOX" : String.format("PPTV TV (%s)", new Object [] { NetworkUtils.getLocalIpAddress() });
        	String fingerprint = DeviceInfo.getDeviceFingerprint();
        	try {
			    service.dmrRunning = true;
    	    	service.dmrSdk.startDMR(name, fingerprint, 1, service, "ANDROIDTV,NETWORK,PPVOD,ZALNERA");
            } catch (Throwable e) {
        		Log.e("DMRSdkService", e.toString());
        	}
        }
	}
}
