/*
 * Supplies one value of type V each time get is called.
 */
package com.nostra13.universalimageloader.cache.memory;

public interface ValueProvider<K, V> {
	V get();
}
