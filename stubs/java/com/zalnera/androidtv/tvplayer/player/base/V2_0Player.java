/*
 * Stand-in: the vendor's software player (V2_0), a native decoder that is not part of this
 * project. It plays through DefaultPlayer, the platform's MediaPlayer, instead.
 */
package com.zalnera.androidtv.tvplayer.player.base;

import android.content.Context;

public class V2_0Player extends DefaultPlayer {
	public V2_0Player(Context context) {
		super(context);
	}
}
