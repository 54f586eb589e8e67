package com.ixraren.common.data.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose image loads asynchronously, with callbacks for the loaded image and errors.
 */
public class AsyncImageView extends ImageView {
    ImageCallback imageCallback;
    ErrorCallback errorCallback;

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
