/*
 * Caches bitmaps decoded from raw resources, keyed by resource id, in one LRU shared across the
 * process. loadBitmap checks the cache, decodes on a miss, and stores the result, so each resource
 * is normally decoded only once while it stays in memory.
 */
package com.mivaro.tv.tvshopping.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceBitmapCache {

	private static ResourceBitmapCache instance;

	private LruCache<String, Bitmap> cache;

	private ResourceBitmapCache() {
		// One eighth of the maximum heap in bytes is the budget, and ResourceLruCache charges each
		// bitmap its byte size against it.
		int maxSize = (int) Runtime.getRuntime().maxMemory() / 8;
		cache = new ResourceLruCache(this, maxSize);
	}

	public static Bitmap loadBitmap(Context context, int resId) {
		Bitmap cacheBitmap = null;
		ResourceBitmapCache instance = ResourceBitmapCache.getInstance();
		// The key is the resource id written in decimal, so the same id always maps to the same
		// entry.
		String key = (resId + "");
		if (instance.cache != null) {
			cacheBitmap = instance.cache.get(key);
		}
		if (cacheBitmap == null) {
			cacheBitmap = decodeRawResource(context, resId);
			// Only a successful decode is stored, and only if no entry appeared meanwhile; a
			// failed decode returns null and is retried on the next call.
			if (key != null && cacheBitmap != null && instance.cache != null && instance.cache.get(key) == null) {
				instance.cache.put(key, cacheBitmap);

			}
		}
		return cacheBitmap;
	}

	public static ResourceBitmapCache getInstance() {
		if (instance == null) {
			instance = new ResourceBitmapCache();
		}
		return instance;
	}

	/**
	 * Returns null instead of throwing when the stream cannot be read or memory runs out during
	 * decoding.
	 */
	private static Bitmap decodeRawResource(Context context, int resId) {
		Bitmap bitmap = null;
		InputStream inputStream = null;

		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inDither = false;
		// Purgeable, input-shareable decoding lets the system reclaim pixel memory on older
		// platforms, and the 12 KB temp buffer is scratch space for the decoder.
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		opt.inTempStorage = new byte[12 * 1024];

		try {
			inputStream = context.getResources().openRawResource(resId);
			bitmap = BitmapFactory.decodeStream(inputStream, null, opt);
			inputStream.close();

		} catch (OutOfMemoryError e1) {
			bitmap = null;
		} catch (IOException e2) {
			bitmap = null;
		}

		return bitmap;
	}

}
