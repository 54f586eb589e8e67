/*
 * ImageView that holds a Volley ImageLoader.ImageListener built around itself and a BitmapCache
 * reference, plus a default size of 480 by 272 that callers may overwrite per instance. Only the
 * two AttributeSet constructors exist, so creating one needs an AttributeSet.
 */
package com.mivaro.tv.tvshopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.mivaro.tv.tvshopping.utils.BitmapCache;

public class CacheImageView extends ImageView {

    public int defaultWidth = 480;

    public int defaultHeight = 272;
    // 图片加载监听器，利用此监听器，当图片加载完成，设置给imageView
    private ImageLoader.ImageListener imageListener = new ImageLoadListener(this);

    Boolean loadedFlag;

    /**
     * Both constructors take this from BitmapCache.getInstance, so every
     * instance is given one before it is used.
     */
    BitmapCache imageCache;

    public CacheImageView(Context context, AttributeSet attrs){
        super(context, attrs);
        imageCache = BitmapCache.getInstance();
    }

    public CacheImageView(Context context, AttributeSet attrs, int default_style){
        super(context, attrs, default_style);
        imageCache = BitmapCache.getInstance();
    }
    /**
     * Static, so one count is shared by every instance in the process.
     */
    static int count = 0;
}
