/*
 * Gathers what is needed to decode one image. The URI, memory cache key, target size, view scale
 * type and downloader come from the caller. The image scale type, downloader extra, sync flag and
 * decoding options are read from a DisplayImageOptions once, at construction. Every field is
 * final, so an instance is fixed once built. The one exception is the contents of its
 * BitmapFactory.Options, which is a separate object from the config's.
 */
package com.nostra13.universalimageloader.core.decode;

import android.graphics.BitmapFactory;
import android.os.Build;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * Information for decoding an image
 */
public final class LoadingInfo {

	private final String uri;
	private final String memoryCacheKey;
	private final com.nostra13.universalimageloader.core.assist.ImageSize targetSize;
	private final ImageScaleType scaleType;
	private final ViewScaleType viewScaleType;
	private final ImageDownloader downloader;
	private final Object extra;
	private final boolean syncLoad;
	private final BitmapFactory.Options decodingOptions;

    /**
     * config and its getDecodingOptions() result must both be non-null, or this constructor throws
     * a NullPointerException.
     */
    public LoadingInfo(String uri, String memoryCacheKey, com.nostra13.universalimageloader.core.assist.ImageSize targetSize, ViewScaleType viewScaleType,
									ImageDownloader downloader, DisplayImageOptions config) {
		this.uri = uri;
		this.memoryCacheKey = memoryCacheKey;
		this.targetSize = targetSize;
		this.scaleType = config.getImageScaleType();
		this.viewScaleType = viewScaleType;
		this.downloader = downloader;
		extra = config.getExtraForDownloader();
		syncLoad = config.isSyncLoading();

		// copy the decoding options field by field
		decodingOptions = new BitmapFactory.Options();
		// Assigning field by field into a new object means later writes to decodingOptions leave
		// the config's options untouched. inTempStorage and inBitmap copy references, though, so
		// the buffer and the bitmap stay shared with the config.
		BitmapFactory.Options decodingOpts = config.getDecodingOptions();
		decodingOptions.inDensity = decodingOpts.inDensity;
		decodingOptions.inDither = decodingOpts.inDither;
		decodingOptions.inInputShareable = decodingOpts.inInputShareable;
		decodingOptions.inJustDecodeBounds = decodingOpts.inJustDecodeBounds;
		decodingOptions.inPreferredConfig = decodingOpts.inPreferredConfig;
		decodingOptions.inPurgeable = decodingOpts.inPurgeable;
		decodingOptions.inSampleSize = decodingOpts.inSampleSize;
		decodingOptions.inScaled = decodingOpts.inScaled;
		decodingOptions.inScreenDensity = decodingOpts.inScreenDensity;
		decodingOptions.inTargetDensity = decodingOpts.inTargetDensity;
		decodingOptions.inTempStorage = decodingOpts.inTempStorage;
		// inPreferQualityOverSpeed exists only from API 10, and inBitmap and inMutable only from
		// API 11. Below those levels the new object keeps its defaults for them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
			decodingOptions.inPreferQualityOverSpeed = decodingOpts.inPreferQualityOverSpeed;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			decodingOptions.inBitmap = decodingOpts.inBitmap;
			decodingOptions.inMutable = decodingOpts.inMutable;
		}
	}
}
