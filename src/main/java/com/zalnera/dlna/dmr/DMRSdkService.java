/*
 * Background service that runs the DMR native layer. onCreate loads the library, starts a
 * DmrStartThread that waits for the network before calling startDMR, and registers for
 * connectivity changes so NetworkChangeHandler can restart or stop DMR. onStart dispatches intents
 * by action: remote connect, remote close, and a key-coded command that starts or stops DMR or
 * forwards player state to the native notify methods. The dmrRunning flag, set by the thread,
 * gates every notify call.
 */
package com.zalnera.dlna.dmr;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.zalnera.androidtv.tvplayer.TvPlayerStrings;
import com.zalnera.dlna.DMRSdk;
import com.zalnera.dlna.DmrCallback;
import com.ixraren.common.data.util.DeviceInfo;

public class DMRSdkService extends Service implements DmrCallback {
	DMRSdk dmrSdk;
	/**
	 * Set false when a start thread begins and true just before it calls startDMR; the notify
	 * calls and stopDMR run only while it is true.
	 */
	boolean dmrRunning;
	private DmrStartThread dmrThread;
	Handler networkHandler;
	private ConnectivityReceiver connectivityReceiver;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
    	dmrSdk = new DMRSdk(this);
		startDmrThread();
		// The handler is created before the receiver is registered because ConnectivityReceiver
		// posts straight to networkHandler.
		networkHandler = new NetworkChangeHandler(this);
		connectivityReceiver = new ConnectivityReceiver(this);
		registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}
	
	@Override
	public void onDestroy() {
		stopDmr();
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
		closeRemote();
		dmrSdk = null;
	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (intent != null) {
			String action = intent.getAction();
			// The remote connect branch registers this service as callback before
			// remoteDownloadInit. Every native call is wrapped in a Throwable catch because a
			// failed library load leaves them throwing.
			if ("com.zalnera.dlna.ACTION_REMOTE_CONNECT".equals(action)) {
				registerCallback();
				if (dmrSdk != null) {
					 try {
						 String modle = Build.MODEL;
						 String termUrl = "box";
						 String version = Build.VERSION.RELEASE;
						 String deviceid = DeviceInfo.getDeviceId();
						 dmrSdk.remoteDownloadInit(modle, termUrl, version, deviceid);
					 } catch (Throwable e) {
						 e.printStackTrace();
					 }
				}
			} else if ("com.zalnera.dlna.ACTION_REMOTE_CLOSE".equals(action)) {
				closeRemote();
			} else if (intent != null && "com.zalnera.dlna.dmr.ACTION_DMR_TV".equals(action)) {
				int key = intent.getIntExtra("key", -1);
				Log.d("DMRSdkService", "key:" + key);
				// Key 8 starts DMR and key 9 stops it. Keys 10, 11, 12 and 14 forward the int
				// extra arg0 (default 0), and key 15 forwards the boolean arg0 (default false);
				// other keys, including the -1 default, do nothing.
				switch (key) {
				case 8: {
					startDmrThread();
					break;
				}
				case 9: {
					stopDmr();
					break;
				}
				case 10: {
					int position = intent.getIntExtra("arg0", 0);
			        if (dmrSdk != null && dmrRunning) {
			        	try {
			        		dmrSdk.notifyPositionChange(position);
			        	} catch (Throwable e) {
			        		Log.e("DMRSdkService", e.toString());
			        	}
			        }
					break;
				}
				case 11: {
					int state = intent.getIntExtra("arg0", 0);
			        if (dmrSdk != null && dmrRunning) {
				        try {
			        		dmrSdk.notifyPlayStateChange(state);
			        	} catch (Throwable e) {
			        		Log.e("DMRSdkService", e.toString());
			        	}
			        }
					break;
				}
				case 12: {
					int duration = intent.getIntExtra("arg0", 0);
			        if (dmrSdk != null && dmrRunning) {
			        	try {
			        		dmrSdk.notifyDurationChange(duration);
			        	} catch (Throwable e) {
			        		Log.e("DMRSdkService", e.toString());
			        	}
			        }
					break;
				}
				case 14: {
					int volume = intent.getIntExtra("arg0", 0);
			        if (dmrSdk != null && dmrRunning) {
			        	try {
			        		dmrSdk.notifyVolumeChange(volume);
			        	} catch (Throwable e) {
			        		Log.e("DMRSdkService", e.toString());
			        	}
			        }
					break;
				}
				case 15: {
					boolean mute = intent.getBooleanExtra("arg0", false);
			        if (dmrSdk != null && dmrRunning) {
			        	try {
			        		dmrSdk.notifyMuteChange(mute);
			        	} catch (Throwable e) {
			        		Log.e("DMRSdkService", e.toString());
			        	}
			        }
					break;
				}
				}
			}
		}
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
	
	/**
	 * Creates a thread only when none exists, so repeated starts just mark the current one active
	 * again. A Toast of duration 1 (LENGTH_LONG) shows only for a new thread.
	 */
	private void startDmrThread() {
		if (dmrThread == null) {
			Toast.makeText(this, TvPlayerStrings.start_dlna_service, 1).show();
			dmrThread = new DmrStartThread(this);
			dmrThread.start();
		}
		dmrThread.active = true;
	}

	final void onNetworkConnected() {
		startDmrThread();
	}

	static void onNetworkDisconnected(DMRSdkService service) {
		service.stopDmr();
	}

	private void stopDmr() {
		// Deactivating the thread before dropping the reference keeps a thread still in its wait
		// loop from going on to startDMR, and lets the next startDmrThread create a fresh one.
		if (dmrThread != null) {
			dmrThread.active = false;
			dmrThread = null;
		}
		if (dmrSdk != null && dmrRunning) {
			try {
				dmrSdk.stopDMR();
			} catch (Throwable e) {
				Log.e("DMRSdkService", e.toString());
			}
		}
	}

    private void closeRemote() {
    	if (dmrSdk != null) {
    		try {
    			dmrSdk.remoteClose();
    		} catch (Throwable e) {
    		}
    	}
    }
    
    final void registerCallback() {
    	if (dmrSdk != null) {
    		try {
    			dmrSdk.setCallback(this);
    		} catch (Throwable e) {
    			e.printStackTrace();
    		}
	    }
    }
}
