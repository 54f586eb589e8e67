/*
 * Final class with a public no-argument constructor and no fields or methods.
 */
package com.zalnera.androidtv.tvplayer;

public final class Attr {
	public Attr() {
	}
}
