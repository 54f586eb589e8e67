/*
 * Stand-in: Baidu Mobile Statistics (com.baidu.mobstat.StatService), the vendor's analytics SDK
 * that no registry serves. Only the members the project calls are here. Nothing goes over the
 * network: each event is kept in a list (oldest first, at most MAX_EVENTS) and logged as
 * "event_id|label", so a test or the runner can read back (getEvents) what the app reported.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class StatService {
	private static final String TAG = "StatService";
	public static final int MAX_EVENTS = 1000;
	private static final List<String> EVENTS = new ArrayList<String>();
	public static boolean forTv;
	public static boolean debugOn;

	public static void setForTv(Context context, boolean on) {
		forTv = on;
	}

	public static void setDebugOn(boolean on) {
		debugOn = on;
	}

	public static void onEvent(Context context, String eventId, String label) {
		record(eventId + "|" + label);
	}

	public static void onResume(Context context) {
		record("onResume|" + (context == null ? null : context.getClass().getName()));
	}

	public static void onPause(Context context) {
		record("onPause|" + (context == null ? null : context.getClass().getName()));
	}

	/** All events recorded so far, oldest first. */
	public static synchronized List<String> getEvents() {
		return new ArrayList<String>(EVENTS);
	}

	private static synchronized void record(String event) {
		if (EVENTS.size() >= MAX_EVENTS) {
			EVENTS.remove(0);
		}
		EVENTS.add(event);
		Log.i(TAG, event);
	}
}
