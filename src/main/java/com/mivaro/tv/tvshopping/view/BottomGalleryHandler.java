/*
 * Handler that selects the gallery item whose position arrives as the message's what code.
 */
package com.mivaro.tv.tvshopping.view;

import android.os.Handler;
import android.os.Message;

final class BottomGalleryHandler extends Handler {
  final BottomGallery gallery;

  BottomGalleryHandler(BottomGallery gallery) {
    super();
    this.gallery = gallery;
  }

  @Override
  public final void handleMessage(Message msg) {
    gallery.setSelection(msg.what);
  }
}
