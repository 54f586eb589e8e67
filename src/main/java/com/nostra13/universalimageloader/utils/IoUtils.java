package com.nostra13.universalimageloader.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Provides IO operations
 */
public final class IoUtils {
	// 关闭Closeable
	public static void close(Closeable closeable) {
		try {
			// Any exception from close is swallowed, including the NullPointerException thrown for
			// a null argument.
			closeable.close();
		} catch (Exception e) {
		}
	}

	// 是否停止
	private static boolean shouldStop(CopyListener listener, int current, int total) {
		// Stops only when a listener exists, it returns false, and the total is unknown or under
		// 75% has been copied. For
		// example, 700 of 1000 bytes is 70%, so the copy stops, but at 800 of 1000 it always goes
		// on.
		return listener != null && !listener.onBytesCopied(current, total) && (total <= 0 || current * 100 / total < 75);
	}

	// 向OutputStream写入InputStream
	public static boolean copyStream(InputStream is, OutputStream os, CopyListener listener) throws IOException {
		// available() only estimates the bytes readable without blocking, so the stream may hold
		// more than total.
		int total = is.available();

		boolean shouldStop = shouldStop(listener, 0, total);
		byte[] bytes = new byte[32 * 1024];
		if (shouldStop) {
			return false;
		}
		int current = 0;
		int i;
		while ((i = is.read(bytes, 0, bytes.length)) != -1) {
			os.write(bytes, 0, i);
			current += i;
			// On an early stop, bytes already written stay in os. The caller gets false, not an
			// exception.
			if (shouldStop(listener, current, total)) {
				return false;
			}
		}
		return true;
	}
}
