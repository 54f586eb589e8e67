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
     * Message 1 lays the items out, animates them in and starts the 10 s hide timer. Message 2
     * animates them out. Other codes are ignored.
     */
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            break;

        case 1:
            fragment.galleryView.resetItemLayout();
            fragment.galleryView.animateSelectionIn();
            VideoSelectFragment.restartHideTimer(fragment);
            break;

        case 2:
            fragment.galleryView.animateSelectionOut();
            break;
        }
    }
}
