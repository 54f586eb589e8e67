package com.mivaro.tv.tvshopping.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 屏幕适配: views are laid out in pixels of the 1920x1080 design and scaled here to the real
 * screen by width/1920, the rule of ViewHelper.scaleWidth. Each call scales the one view it is
 * given (its size, margins, padding and, for a TextView, its text size), so a view must be scaled
 * only once.
 */
public final class DisplayUtils {
    /** screen width / 1920; 1 until init runs */
    private static float screenScale = 1.0F;
    /** display density (px per dp) */
    private static float density = 1.0F;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        screenScale = metrics.widthPixels / 1920.0F;
    }

    public static void initDisplay(Activity activity) {
        init(activity);
    }

    public static void adaptActivity(Activity activity) {
        init(activity);
    }

    /**
     * The design-to-screen scale (the old ViewUtil.getScaleRate); wheel text and padding are
     * multiplied by it.
     */
    public static float getDensity() {
        return screenScale;
    }

    public static float getScreenScale() {
        return screenScale;
    }

    /**
     * Text size in sp for the 48 px design text of the buy panel's buttons.
     */
    public static float getTextScale() {
        return 48 * screenScale / density;
    }

    private static int scale(int px) {
        return (int) (px * screenScale);
    }

    public static void scaleView(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // MATCH_PARENT and WRAP_CONTENT are negative and stay as they are.
            if (params.width > 0) {
                params.width = scale(params.width);
            }
            if (params.height > 0) {
                params.height = scale(params.height);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.leftMargin = scale(margins.leftMargin);
                margins.topMargin = scale(margins.topMargin);
                margins.rightMargin = scale(margins.rightMargin);
                margins.bottomMargin = scale(margins.bottomMargin);
            }
            view.setLayoutParams(params);
        }
        view.setPadding(scale(view.getPaddingLeft()), scale(view.getPaddingTop()),
                scale(view.getPaddingRight()), scale(view.getPaddingBottom()));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * screenScale);
        }
    }

    /**
     * Sets the left and top margins, given in design pixels (the old
     * ViewUtil.setViewMargin(view, left, 0, top, 0)).
     */
    public static void scaleView(View view, int left, int top) {
        ViewHelper.setScaledMargins(left, 0, top, 0, view);
    }

    public static void initView(View view) {
        scaleView(view);
    }

    public static void adapt(View view) {
        scaleView(view);
    }

    public static void adaptView(View view) {
        scaleView(view);
    }
}
