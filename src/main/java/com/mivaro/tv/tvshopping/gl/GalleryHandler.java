/*
 * Runs on the looper passed in and turns the view's four swipe codes into renderer animations:
 * left and right scroll, up and down lift. Any other code is ignored, and each animation blocks
 * this looper until it finishes.
 */
package com.mivaro.tv.tvshopping.gl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 
 * GalleryHandler
 */
final class GalleryHandler extends Handler {
  final GalleryView view;
  
  GalleryHandler(GalleryView view, Looper looper) {
    super(looper);
    this.view = view;
  }
  // handle messages
  @Override
  public final void handleMessage(final Message msg) {
    if (msg.what == view.msgLeft) {
      view.renderer.animateScroll(false);
    } else if (msg.what == view.msgRight) {
      view.renderer.animateScroll(true);
    } else if (msg.what == view.msgUp) {
      view.renderer.animateLift(true);
    } else if (msg.what == view.msgDown) {
      view.renderer.animateLift(false);
    }
  }

}
