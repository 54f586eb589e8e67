package com.mivaro.tv.tvshopping.fragment;

import android.os.Handler;
import android.os.Message;

final class ControlsHideHandler extends Handler
{
    final VideoSelectFragment fragment;

    ControlsHideHandler(VideoSelectFragment videoselectfragment) {
        super();
        fragment = videoselectfragment;
    }

    /**
     * Message 1 hides the controls, resets the selection and starts playback. Message 2 shows the
     * controls. Other codes are ignored.
     */
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            break;

        case 1:
            fragment.galleryView.hideControls();
            fragment.galleryView.resetSelection();
            fragment.playVideo();
            break;

        case 2:
            fragment.galleryView.showControls();
            break;
        }
    }
}
