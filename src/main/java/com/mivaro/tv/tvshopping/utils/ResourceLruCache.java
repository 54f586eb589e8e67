/*
 * LRU cache for ResourceBitmapCache that sizes each bitmap by its pixel-buffer bytes, so its limit
 * is a byte budget.
 */
package com.mivaro.tv.tvshopping.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class ResourceLruCache extends LruCache<String, Bitmap> {
	
	final ResourceBitmapCache owner;

	ResourceLruCache(ResourceBitmapCache owner, int maxSize) {
		super(maxSize);
		this.owner = owner;
	}

	@Override
	protected final int sizeOf(String key, Bitmap value) {
		// For example, a 200x100 ARGB_8888 bitmap counts as 800 × 100 = 80,000 bytes.
		return value.getRowBytes() * value.getHeight();
	}
}
