/*
 * Notified after automatic playback advances to another item.
 */
package com.mivaro.tv.tvshopping.playback;

public interface OnPlaybackListener {
	public void onPlaybackChanged();
}
