package com.mivaro.tv.tvshopping.playback;

import android.graphics.Bitmap;

/**
 * Hands each loaded cover to the gallery's renderer as the texture of that index; with no gallery
 * the cover is dropped.
 */
final class GalleryTextureFeeder implements OnImageLoadedListener {

    @Override
    public final void onImageLoaded(int index, Bitmap bitmap) {
        if (ImageLoadHolder.galleryView != null && ImageLoadHolder.galleryView.renderer != null) {
            ImageLoadHolder.galleryView.renderer.queueTextureLoad(index, bitmap);
        }
    }
}
