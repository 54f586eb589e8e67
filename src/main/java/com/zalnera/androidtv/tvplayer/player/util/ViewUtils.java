/*
 * Static, stateless view helpers: choosing a view width from the display width, visibility changes
 * that accept null and act only from specific states, layout inflation, radio reset and RGB_565
 * bitmap loading.
 */
package com.zalnera.androidtv.tvplayer.player.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.io.InputStream;

public class ViewUtils {
	/**
	 * Used by scaleViewWidth: displays wider than 600 px get 500, others 400; e.g. 1280 gives 500,
	 * exactly 600 gives 400.
	 */
	private static final int NARROWER_WIDTH = 400;
	private static final int WIDTH_THRESHOLD = 600;
	private static final int WIDER_WIDTH = 500;

	public static Display getWindowDisplay(Activity activity) {
		WindowManager wm = activity.getWindowManager();
		return wm.getDefaultDisplay();
	}

	public static void scaleViewWidth(Activity activity, View viewToScale) {
		Display display = getWindowDisplay(activity);
		int width = display.getWidth();
		// The view must already have layout params, or the width assignment throws
		// NullPointerException.
		ViewGroup.LayoutParams params = viewToScale.getLayoutParams();
		if (width > WIDTH_THRESHOLD) {
			params.width = WIDER_WIDTH;
		} else {
			params.width = NARROWER_WIDTH;
		}
		viewToScale.setLayoutParams(params);
	}
	
	public static void scaleView(Activity activity, View viewToScale) {}

	/**
	 * 指定控件是否在显示状态
	 * 
	 * @param view
	 * @return
	 */
	public static boolean isVisible(View view) {
		// Only the view's own flag is read, so a VISIBLE child of a hidden parent still returns
		// true.
		if (view == null || view.getVisibility() == View.GONE
				|| view.getVisibility() == View.INVISIBLE) {
			return false;
		}

		return true;
	}

	/**
	 * 将控件设置为可见状态
	 * 
	 * @param view
	 */
	public static void showView(View view) {
		if (view != null) {
			int visibility = view.getVisibility();
			if (visibility == View.GONE || visibility == View.INVISIBLE) {
				view.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 隐藏可见控件（GONE）
	 * 
	 * @param view
	 */
	public static void dismissView(View view) {
		// Acts only on VISIBLE views; an INVISIBLE view stays INVISIBLE rather than becoming GONE.
		if (view != null) {
			int visibility = view.getVisibility();
			if (visibility == View.VISIBLE) {
				view.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * INVISIBLE keeps the view's layout space, unlike dismissView; a GONE view stays GONE.
	 */
	public static void hideView(View view) {
		if (view != null) {
			int visibility = view.getVisibility();
			if (visibility == View.VISIBLE) {
				view.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * 解析布局文件给的inflater，获取View
	 * 
	 * @param pContext
	 *            上下文
	 * @param pLayoutID
	 *            布局文件 ID
	 * @return inflate之后的View
	 */
	public static View inflate(Context pContext, int pLayoutID) {
		// With a null root, the XML root's layout_ attributes give no layout params to the
		// returned view.
		return LayoutInflater.from(pContext).inflate(pLayoutID, null);
	}

	/**
	 * 解析布局文件给的inflater，获取View
	 * 
	 * @param pContext
	 *            上下文
	 * @param pLayoutID
	 *            布局文件 ID
	 * @return inflate之后的View
	 */
	public static View inflate(Context pContext, int pLayoutID,
			ViewGroup pViewGroup) {
		// With attachToRoot true, the returned view is pViewGroup itself, not the inflated layout.
		return LayoutInflater.from(pContext).inflate(pLayoutID, pViewGroup,
				true);
	}

	public static void resetRadioGroup(RadioGroup radiogroup) {
		// Expects the first child to be a RadioButton; any other child type throws
		// ClassCastException.
		RadioButton rb = (RadioButton) radiogroup.getChildAt(0);
		rb.setChecked(true);
	}
	
	/***
	 * 根据图片的ID，以RGB_565的形式读取图片
	 * @param context
	 *            上下文
	 * @param resId
	 *            要读取图片的资源id
	 * @return 返回创建好的bitmap.
	 */
	public static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		if (opt != null) {
			// RGB_565 uses 2 bytes per pixel with no alpha, so a 100x100 image takes 20,000 bytes
			// instead of 40,000.
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
		}
		InputStream is = context.getResources().openRawResource(resId);
		return BitmapFactory.decodeStream(is, null, opt);
	}
}
