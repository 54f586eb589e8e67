/*
 * Moves the focused look from the previously selected gallery item to the newly selected one,
 * using the VideoSelectHolder kept in each view's tag, then records the new view and position on
 * the gallery.
 */
package com.mivaro.tv.tvshopping.view;

import android.view.View;
import android.widget.AdapterView;

import com.mivaro.tv.tvshopping.adapter.VideoSelectAdapter;
import com.mivaro.tv.tvshopping.adapter.VideoSelectHolder;

final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
  final VideoSelectGalleryView galleryView;
  
  ItemSelectionListener(VideoSelectGalleryView galleryView) {
    this.galleryView = galleryView;
  }
  
  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // selectedView is null before the first selection, so there is nothing to unfocus then.
    if (galleryView.selectedView != null) {
      Object o = galleryView.selectedView.getTag();
      if (o != null && o instanceof VideoSelectHolder) {
        VideoSelectHolder holder = (VideoSelectHolder)o;
        VideoSelectAdapter.unfocusItem(holder);
      } // if selectedView has corresponding ViewHolder
    } // if exists selectedView
    Object o = view.getTag();
    if (o != null && o instanceof VideoSelectHolder) {
      VideoSelectHolder holder = (VideoSelectHolder)o;
      VideoSelectAdapter.focusItem(holder);
    } // if selected view has corresponding ViewHolder
    // Kept so that the next selection can unfocus this view first.
    galleryView.selectedView = view;
    galleryView.pendingPosition = position;
  } // onItemSelected()
  
  @Override
  public final void onNothingSelected(AdapterView<?> parent) {
  } // onNothingSelected()
} // ItemSelectionListener{}
