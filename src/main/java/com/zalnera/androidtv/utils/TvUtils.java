/*
 * Static helpers for the TV app's screens: a double-press-to-quit back handler, the image cache
 * folder, an HTTP failure toast and formatting of history and detail subtitles. Only
 * doubleClickQuitApp keeps state, in the shared static exitTime.
 */
package com.zalnera.androidtv.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ixraren.common.data.dac.DacExitInfo;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tvshopping.model.ActivityStack;
import com.mivaro.tvshopping.utils.Constants;
import com.zalnera.androidtv.tvplayer.player.util.CommonUtils;

import java.io.File;

public final class TvUtils {

	/**
	 * Shared by all callers; 0 makes the first press always show the toast.
	 */
	private static long exitTime = 0L;

	public static void doubleClickQuitApp(Context context) {
		// The first press shows a hint and records the time; a second press within 2000 ms quits.
		// For example, presses at 10000 and 11500 quit, while one at 12500 only shows the hint
		// again.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			CommonUtils.showToast(context,
					context.getString(R.string.back_quit));
			exitTime = System.currentTimeMillis();
		} else {
			// Activities are closed first, then the exit is recorded and the DAC report is sent
			// with the given context.
			ActivityStack.popAll();
			DacExitInfo.appExit();
			DacExitInfo.sendDac(context);
		}
	}

	public static File getImageCacheDirectory() {
		File cacheDir = new File(Constants.IMAGE_CACHE_DIRECTORY);
		if (!cacheDir.exists()) {
			// Missing parent directories are created too; the result is not checked.
			cacheDir.mkdirs();
		}
		return cacheDir;
	}

	public static void processHttpFail(final Context context) {
		CommonUtils.showToast(context, context.getString(R.string.http_fail));
	}

	public static String createPlayPosition(Context context, String subTitle,
			long playPostion) {

		// The position is split by CommonUtils into the minute and second values passed to the
		// string format.
		int positionM = CommonUtils.minutesOf(playPostion);
		int positions = CommonUtils.secondsOf(playPostion);

		if (subTitle == null)
			subTitle = "";

		// A null or empty subTitle uses the format without a title; otherwise the title goes
		// first, then minutes and seconds.
		String progress = subTitle.equals("") ? String.format(context
				.getResources().getString(R.string.history_sub_title_1),
				positionM, positions) : String.format(
				context.getResources().getString(R.string.history_sub_title_2),
				subTitle, positionM, positions);

		return progress;
	}

	/**
	 * 创建子标题
	 */
	public static String createSubTitle(int type, int vsValue, String vsTitle,
			Context context) {
		// Type 4 returns vsTitle unchanged. A vsValue of 3 wraps a non-empty title and otherwise
		// gives null. In all other cases a title parsing to 0 gives null; "12", for instance, is
		// formatted with detail_update.
		if (type == 4) {
			return vsTitle;
		} else if (vsValue == 3) {
			boolean hasSubTitle = !TextUtils.isEmpty(vsTitle);
			return hasSubTitle ? String.format(
					context.getString(R.string.detail_all), vsTitle) : null;
		} else {
			int vsTitleInt = com.ixraren.common.data.utils.CommonUtils.parseInt(vsTitle);

			if (vsTitleInt != 0) {
				return String.format(context.getString(R.string.detail_update),
						vsTitle);
			}

			return null;
		}
	}
}
