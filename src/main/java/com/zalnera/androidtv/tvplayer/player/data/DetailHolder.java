/*
 * Mutable holder whose single public field, range, callers read and replace directly.
 */
package com.zalnera.androidtv.tvplayer.player.data;

final public class DetailHolder {

	public PositionRange range;
}
