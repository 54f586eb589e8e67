/*
 * Volley ImageCache backed by a single in-memory LRU of decoded bitmaps, created on first request
 * and shared by every caller. Entries are measured in bytes by BitmapLruCache, so the limit is a
 * memory budget rather than an image count.
 */
package com.mivaro.tv.tvshopping.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

public final class BitmapCache implements ImageCache {

	private static BitmapCache instance;

	private LruCache<String, Bitmap> cache;

	private BitmapCache() {
		// The budget is one eighth of the maximum heap in bytes; a 64 MB heap gives about 8 MB of
		// bitmaps before least-recently-used entries are evicted.
		int maxSize = (int) Runtime.getRuntime().maxMemory() / 8;
		cache = new BitmapLruCache(this, maxSize);
	}

	public static BitmapCache getInstance() {
		// The instance is built lazily with no synchronization, so the first call should happen on
		// a single thread.
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	@Override
	public final Bitmap getBitmap(String key) {
		return cache.get(key);
	}

	@Override
	public final void putBitmap(String key, Bitmap bitmap) {
		cache.put(key, bitmap);
	}
}
