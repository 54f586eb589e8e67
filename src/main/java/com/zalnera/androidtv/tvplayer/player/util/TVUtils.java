/*
 * Scales pixel sizes designed for a 1280- or 1920-pixel-wide layout to the actual display width. A
 * single shared instance captures the window width and display density on first use. resize,
 * resizeF and resizeByDs scale single values with integer arithmetic. resizeView rewrites the
 * padding, size and margins of a whole view tree in place.
 */
package com.zalnera.androidtv.tvplayer.player.util;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

/**
 * 功能：更改TV视图尺寸函数。
 */
public class TVUtils {
    
    public static final int HD_WIDTH = 1280;
    public static final int FHD_WIDTH = 1920;
    
    /**
     * getInstance creates this once; later calls return it whatever context they pass, so the
     * values reflect the first Activity's display.
     */
    private static TVUtils instance;
    private final int windowWidth;
    private final float density;

    public static TVUtils getInstance(final Context context) {
        if(instance == null) {
            instance = new TVUtils(context);
        }
        return instance;
    }

    /**
     * The context must be an Activity, because it is cast to reach the window manager; any other
     * Context type throws ClassCastException.
     */
    private TVUtils(final Context context) {
        this.density = context.getResources().getDisplayMetrics().density;
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        this.windowWidth = display.getWidth();
    }
    
    /**
     * Example: for a window 1920 wide, n = 100 gives 1920*100/1280 = 150. The product is computed
     * in int, and the division truncates.
     */
    public int resize(int n) {
        return resize(n, HD_WIDTH);
    }
    
    /**
     * For 1920-based designs: on a window 1280 wide, 90 gives 1280*90/1920 = 60.
     */
    public int resizeF(int n) {
        return resize(n, FHD_WIDTH);
    }
    
    private int resize(int n, int fromWidth) {
        return (this.windowWidth*n)/fromWidth;
    }
    
    
    /**
     * The divisor is 1280 times the density, truncated to int. For example, density 1.5 on a
     * window 1920 wide with n = 100 gives 1920*100/1920 = 100.
     */
    public int resizeByDs(int n){
        return (this.windowWidth*n)/ (int) (HD_WIDTH*density);
    }

    /**
     * Recursively rescales the view and all its descendants from a 1280-wide design. It changes
     * their LayoutParams objects in place without calling setLayoutParams. It returns at once when
     * the window is 1280 wide, even though the density would otherwise change size and margins.
     */
    public void resizeView(View v){
        int fromWidth = HD_WIDTH;
        if (v == null || fromWidth == windowWidth)
            return;

        //resize view
        LayoutParams lp = v.getLayoutParams();
        if (lp != null) {
            // Padding is scaled by the width ratio alone, whereas size and margins below are also
            // divided by the density.
            v.setPadding(v.getPaddingLeft() * windowWidth / fromWidth, v.getPaddingTop() * windowWidth / fromWidth,
                    v.getPaddingRight() * windowWidth / fromWidth, v.getPaddingBottom() * windowWidth / fromWidth);

            // Only positive sizes are scaled; 0, MATCH_PARENT (-1) and WRAP_CONTENT (-2) keep
            // their values.
            if (lp.width > 0) {
                lp.width = lp.width  * windowWidth / (int) (fromWidth * density);
            }
            if (lp.height > 0) {
                lp.height = lp.height  * windowWidth / (int) (fromWidth * density);
            }
            // Margins change only when the params are one of these three classes or a subclass of
            // them.
            if (lp instanceof android.widget.LinearLayout.LayoutParams) {
                android.widget.LinearLayout.LayoutParams linLp = ((android.widget.LinearLayout.LayoutParams)lp);
                linLp.leftMargin = linLp.leftMargin * windowWidth / (int) (fromWidth * density);
                linLp.rightMargin = linLp.rightMargin  * windowWidth / (int) (fromWidth * density);
                linLp.topMargin = linLp.topMargin  * windowWidth / (int) (fromWidth * density);
                linLp.bottomMargin = linLp.bottomMargin  * windowWidth / (int) (fromWidth * density);
            } else if (lp instanceof android.widget.FrameLayout.LayoutParams) {
                android.widget.FrameLayout.LayoutParams frameLp = ((android.widget.FrameLayout.LayoutParams)lp);
                frameLp.leftMargin = frameLp.leftMargin * windowWidth / (int) (fromWidth * density);
                frameLp.rightMargin = frameLp.rightMargin  * windowWidth / (int) (fromWidth * density);
                frameLp.topMargin = frameLp.topMargin  * windowWidth / (int) (fromWidth * density);
                frameLp.bottomMargin = frameLp.bottomMargin  * windowWidth / (int) (fromWidth * density);
            } else if (lp instanceof android.widget.RelativeLayout.LayoutParams) {
                android.widget.RelativeLayout.LayoutParams relaLp = ((android.widget.RelativeLayout.LayoutParams)lp);
                relaLp.leftMargin = relaLp.leftMargin * windowWidth / (int) (fromWidth * density);
                relaLp.rightMargin = relaLp.rightMargin  * windowWidth / (int) (fromWidth * density);
                relaLp.topMargin = relaLp.topMargin  * windowWidth / (int) (fromWidth * density);
                relaLp.bottomMargin = relaLp.bottomMargin  * windowWidth / (int) (fromWidth * density);
            }
        }

        //resize child view
        if (v instanceof ViewGroup) {
            ViewGroup vg = ((ViewGroup)v);
            int count = vg.getChildCount();
            for (int i =0; i < count; i++) {
                resizeView(vg.getChildAt(i));
            }
        }
    }
}
