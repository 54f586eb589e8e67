/*
 * Key-navigation callback that ties the VideoSelectFragment gallery's up, down and inter
 * animations to the fragment: up shows and focuses the gallery and resets the arrows, inter closes
 * the current selection and later plays the new one, and down hides the arrows, closes the
 * selection and hands over to the buy fragment.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.view.View;

import com.mivaro.tv.tvshopping.activity.PlayFrameActivity;
import com.mivaro.tv.tvshopping.utils.ViewHelper;
import com.mivaro.tv.tvshopping.view.KeyNavigationCallback;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            VideoSelectFragment

final class GalleryItemListener implements KeyNavigationCallback {

    final VideoSelectFragment fragment;

    GalleryItemListener(VideoSelectFragment videoselectfragment) {
        super();
        fragment = videoselectfragment;
    }

    @Override
    public final void onUpAnimationStart() {
        // Made visible before focus is requested, since a view that is not visible cannot take
        // focus.
        ViewHelper.setVisibility(fragment.galleryView, View.VISIBLE);
        ViewHelper.requestFocusView(fragment.galleryView);
    }

    @Override
    public final void onInterAnimationEnd() {
        VideoSelectFragment.playSelection(fragment);
    }

    @Override
    public final void onDownAnimationStart() {
        fragment.hideArrows();
    }

    /**
     * The cast assumes the fragment is attached to a PlayFrameActivity.
     */
    @Override
    public final void onDownAnimationEnd() {
        VideoSelectFragment.closeSelection(fragment);
        ((PlayFrameActivity)fragment.getActivity()).showBuyFragment();
    }

    @Override
    public final void onUpAnimationEnd() {
        fragment.hideArrows();
        VideoSelectFragment.showArrows(fragment);
    }

    @Override
    public final void onInterAnimationStart() {
        VideoSelectFragment.closeSelection(fragment);
    }

    @Override
    public final void onNavigate() {
        // Each navigation restarts the hide timer, so the gallery stays up while the user keeps
        // moving through it.
        VideoSelectFragment.restartHideTimer(fragment);
    }
    
}
