package com.nostra13.universalimageloader.core.imageaware;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

/**
 * Wraps a view that an image is loaded for.
 */
public interface ViewAware {

	/** Returns the wrapped {@link View}. */
	View getWrappedView();

	/** Returns <b>true</b> if the wrapped {@link View} is no longer available. */
	boolean isCollected();

	/** Returns the id of the wrapped view. */
	int getId();

	/** Returns the scale type used when loading the image. */
	ViewScaleType getScaleType();
}
