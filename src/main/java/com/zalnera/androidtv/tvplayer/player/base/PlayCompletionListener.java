package com.zalnera.androidtv.tvplayer.player.base;

/**
 * Has a single callback, onComplete, which takes no arguments.
 */
public interface PlayCompletionListener {
  void onComplete();
}
