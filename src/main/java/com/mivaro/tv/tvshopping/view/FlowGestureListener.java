package com.mivaro.tv.tvshopping.view;

import android.view.GestureDetector;

/**
 * Gesture helper of a GalleryFlow; it keeps the default gesture handling, so flings and scrolls
 * stay with the Gallery itself.
 */
final class FlowGestureListener extends GestureDetector.SimpleOnGestureListener {
    final GalleryFlow galleryFlow;

    FlowGestureListener(GalleryFlow galleryFlow) {
        this.galleryFlow = galleryFlow;
    }
}
