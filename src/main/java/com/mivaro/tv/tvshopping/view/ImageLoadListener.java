package com.mivaro.tv.tvshopping.view;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Shows a loaded image in its CacheImageView; a failed load leaves the view as it was.
 */
final class ImageLoadListener implements ImageLoader.ImageListener {
    final CacheImageView imageView;

    ImageLoadListener(CacheImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        if (response.getBitmap() != null) {
            imageView.setImageBitmap(response.getBitmap());
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
