/*
 * Item click listener tied to a VideoSelectGalleryView whose onItemClick does nothing, so item
 * clicks have no effect through it.
 */
package com.mivaro.tv.tvshopping.view;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
  final VideoSelectGalleryView galleryView;
  
  ItemClickListener(VideoSelectGalleryView galleryView) {
    this.galleryView = galleryView;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // nothing
  }
}
