/*
 * Writes messages to the Android log under ImageLoader.TAG. d and both e overloads all route
 * through log, which formats, appends any stack trace and prints.
 */
package com.nostra13.universalimageloader.utils;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Utility for log messages
 */
public final class Logger {
	/**
	 * Volatile, so a change made on one thread is seen by logging calls on others.
	 */
	private volatile static boolean disabled = false;

	// log信息
	private static void log(int priority, Throwable ex, String message, Object... args) {
		// While disabled, nothing is formatted or printed.
		if (!disabled) {
			if (args.length > 0) {
				message = String.format(message, args);
			}

			if (ex != null) {
				// e(Throwable) passes a null message, so the exception's own message heads the
				// entry, followed by a newline and the stack trace.
				if (message == null) {
					message = ex.getMessage();
				}
				message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(ex));
			}

			Log.println(priority, ImageLoader.TAG, message);
		}
	}

	public static void d(String message, Object... args) {
		log(Log.DEBUG, null, message, args);
	}

	public static void e(Throwable ex) {
		log(Log.ERROR, ex, null);
	}

	public static void e(String message, Object... args) {
		log(Log.ERROR, null, message, args);
	}
}
