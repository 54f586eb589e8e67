package com.zalnera.androidtv.tvplayer.player.base;

/**
 * Has a single callback, onReady, which takes no arguments.
 */
public interface PlayCompletionListener {
  void onReady();
}
