/*
 * Static helpers for a layout designed at 1920×1080. They scale design pixels to the current
 * screen, apply those values to sizes and margins, move focus, and place a focus-frame image
 * inside a root container. Screen size and density come from TvApplication, which must be ready
 * before any scaling call. Null views are ignored everywhere except in forceFocus.
 */
package com.mivaro.tv.tvshopping.utils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;

public final class ViewHelper {
    /**
     * Scales by screen width, then divides by density to give the scaled-pixel unit setTextSize
     * expects. Example: 30 on a 1280-wide screen at density 1.5 gives 30 × 1280/1920 / 1.5 ≈ 13.3.
     */
    public static float scaleFloat(float val) {
        return TvApplication.getInstance().getScreenWidth() / 1920.0F * val / TvApplication.getInstance().getPixelDensity();
    }

    public static int scaleWidth(int val) {
        // Truncates: 100 on a 1280-wide screen gives 66.
        return (int) (TvApplication.getInstance().getScreenWidth() / 1920.0F * val);
    }

    public static int scaleHeight(int val) {
        return (int) (TvApplication.getInstance().getScreenHeight() / 1080.0F * val);
    }

    public static void setScaledTextSize(float size, TextView textView) {
        if (null == textView) {
            return;
        }

        textView.setTextSize(scaleFloat(size));
    }

    /**
     * Pass Integer.MIN_VALUE for a side to keep its current margin. The layout params must already
     * be MarginLayoutParams, or the cast fails.
     */
    public static void setScaledMargins(int left, int right, int top, int bottom, View view) {
        if (null == view) {
            return;
        }

        int l = scaleWidth(left);
        int r = scaleWidth(right);
        int t = scaleHeight(top);
        int b = scaleHeight(bottom);

        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        if (left != Integer.MIN_VALUE) {
            p.leftMargin = l;
        }
        if (right != Integer.MIN_VALUE) {
            p.rightMargin = r;
        }
        if (top != Integer.MIN_VALUE) {
            p.topMargin = t;
        }
        if (bottom != Integer.MIN_VALUE) {
            p.bottomMargin = b;
        }

        view.setLayoutParams(p);
    }

    /**
     * Uses the same MIN_VALUE rule and the same MarginLayoutParams cast as setScaledMargins.
     */
    public static void setScaledSize(int width, int height, View view) {
        if (null == view) {
            return;
        }

        int w = scaleWidth(width);
        int h = scaleHeight(height);

        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        if (width != Integer.MIN_VALUE) {
            p.width = w;
        }
        if (height != Integer.MIN_VALUE) {
            p.height = h;
        }

        view.setLayoutParams(p);
    }

    public static void requestFocusView(View view) {
        if (view != null) {
            setFocusableCompat(view, true);
            // requestFocusFromTouch also leaves touch mode, so focus can land even while the user
            // is touching.
            if (view.isInTouchMode()) {
                view.requestFocusFromTouch();
            } else {
                view.requestFocus();
            }
        }
    }

    public static void setVisibility(View v, int visibility) {
        if (null != v) {
            v.setVisibility(visibility);
        }
    }

    /**
     * Keeps one frame per root, found by its tag. An existing frame is removed and re-added, so it
     * ends up as the last child and draws on top. Views with zero size are skipped. Root must
     * accept RelativeLayout.LayoutParams.
     */
    public static void showFocusFrame(View view, ViewGroup root, int[] padding) {
        if (view == null || root == null) {
            return;
        }

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int x = location[0];
        int y = location[1];
        int w = view.getWidth();
        int h = view.getHeight();

        if (w <= 0 || h <= 0) {
            return;
        }

        ImageView focusView = (ImageView) root.findViewWithTag("focusView");
        if (focusView == null) {
            focusView = new ImageView(view.getContext());
            focusView.setTag("focusView");
        } else {
            root.removeView(focusView);
        }

        focusView.setBackgroundResource(R.drawable.bg_focus);

        // Offsets for x and y, then growth in width and height: {-10, -10, 20, 20} extends the
        // frame 10 px past every edge. Arrays of any other length are ignored.
        if (padding != null && padding.length == 4) {
            x += padding[0];
            y += padding[1];
            w += padding[2];
            h += padding[3];
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
        // Screen coordinates become margins inside root, so the frame lines up when root starts at
        // the screen's top-left corner.
        lp.leftMargin = x;
        lp.topMargin = y;

        focusView.setLayoutParams(lp);

        root.addView(focusView);
    }

    public static void setFocusableCompat(View view, boolean focusable) {
        if (view != null) {
            if (view.isInTouchMode()) {
                view.setFocusable(focusable);
            } else {
                // setFocusableInTouchMode(true) also makes the view focusable.
                view.setFocusableInTouchMode(focusable);
            }
        }
    }

    public static void removeFocusFrame(ViewGroup root) {
        if (root != null) {
            View focusView = root.findViewWithTag("focusView");
            if (focusView != null) {
                root.removeView(focusView);
            }
        }
    }

    public static void setMarquee(TextView tv, boolean shouldClick) {
        if (tv == null) {
            return;
        }

        // Both modes force one line. A marquee scrolls only while the TextView is selected or
        // focused; otherwise the text ends in an ellipsis.
        if (shouldClick) {
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        } else {
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * 强行获得焦点
     */
    public static void forceFocus(View view) {
        // view must not be null; both focus flags are set so either request can succeed.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.requestFocusFromTouch();
    }

    /**
     * 获得view的可见状态，如果view是null，返回可见性-1
     */
    public static int getVisibilityOrMinusOne(View view) {
        return view == null ? -1 : view.getVisibility();
    }

    public static int[] getWindowLocation(View view) {
        // Stays {0, 0} for a null view; coordinates are window-relative, unlike the screen
        // coordinates used in showFocusFrame.
        int[] location = new int[2];
        if (view != null) {
            view.getLocationInWindow(location);
        }
        return location;
    }
}
