package com.mivaro.tv.tvshopping.fragment;

import android.view.View;

import com.mivaro.tv.tvshopping.activity.PlayActivity;
import com.mivaro.tv.tvshopping.utils.ViewHelper;
import com.mivaro.tv.tvshopping.view.GalleryActionListener;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            VideoSelectFragment

final class GalleryItemListener implements GalleryActionListener {

    final VideoSelectFragment fragment;

    GalleryItemListener(VideoSelectFragment videoselectfragment) {
        super();
        fragment = videoselectfragment;
    }

    /**
     * The gallery is made visible before focus is requested, because a hidden view can't take
     * focus.
     */
    @Override
    public final void onShowGallery() {
        ViewHelper.setVisibility(fragment.galleryView, View.VISIBLE);
        ViewHelper.requestFocusView(fragment.galleryView);
    }

    @Override
    public final void onStopVideo() {
        fragment.stopVideo();
    }

    @Override
    public final void onHideArrows() {
        fragment.hideArrows();
    }

    /**
     * The cast assumes the fragment is attached to a PlayActivity.
     */
    @Override
    public final void onBuy() {
        fragment.hideDetailAbstract();
        ((PlayActivity)fragment.getActivity()).showBuyFragment();
    }

    /**
     * The arrows are hidden before moving to the previous image.
     */
    @Override
    public final void onPrevious() {
        fragment.hideArrows();
        fragment.previousImage();
    }

    @Override
    public final void onHideDetail() {
        fragment.hideDetailAbstract();
    }

    @Override
    public final void onPlay() {
        fragment.playVideo();
    }
    
}
