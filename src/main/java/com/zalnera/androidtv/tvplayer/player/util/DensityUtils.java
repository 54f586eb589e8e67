package com.zalnera.androidtv.tvplayer.player.util;

import android.content.Context;

/**
 * Density-independent pixels to pixels.
 */
public final class DensityUtils {
	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
