/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.zalnera.androidtv.tvplayer.player.base;

public interface BasePlayThread {
}
