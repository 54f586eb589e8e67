/*
 * Carries one image index and an optional bitmap to the GL thread, where run passes them to
 * GalleryView.addTexture with the gallery background drawable as the fallback when the bitmap is
 * null.
 */
package com.mivaro.tv.tvshopping.gl;

import android.graphics.Bitmap;
import android.util.Log;

import com.mivaro.tv.tvshopping.R;

final class TextureLoadTask implements Runnable {
  final GalleryRenderer renderer;
  
  private final int backgroundResId;
  private final int imageId;
  private final Bitmap bitmap;

  /**
   * Loads a texture on the GL thread.
   */
  TextureLoadTask(GalleryRenderer mRenderer, int imageId, final Bitmap bitmap) {
    this.renderer = mRenderer;
    this.imageId = imageId;
    this.bitmap = bitmap;
    backgroundResId = R.drawable.gallery_bg;
  }

  @Override
  public final void run() {
    Log.e("SmallSurfaceView", "--->LoadImage--->ImageID:" + imageId + " (bitmap == null):" + (bitmap == null));
    GalleryView.addTexture(renderer.view, imageId, bitmap, backgroundResId);
  }
}
