/*
 * Mutable rectangle edges held as four public ints, with no check that top ≤ bottom or left ≤
 * right.
 */
package com.zalnera.androidtv.tvplayer.player.data;

final public class PositionRange {

	public int top;
	public int bottom;
	public int left;
	public int right;

}
