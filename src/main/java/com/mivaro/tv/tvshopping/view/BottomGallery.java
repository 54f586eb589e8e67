package com.mivaro.tv.tvshopping.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.Gallery;

/**
 * 
 *含有翻转效果的横滚控件
 * 
 */
public class BottomGallery extends Gallery {

	public BottomGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Enables getChildStaticTransformation for every child; without it the flip and zoom
		// transform is never applied.
		setStaticTransformationsEnabled(true);
	}
	
	public BottomGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setStaticTransformationsEnabled(true);
	}

	private Camera mCamera = new Camera();

	private int mMaxRotationY = 0;

	private int mZoomAmount = 90;

	private boolean mFadingEdgeEnable = false;

	private BottomGalleryHandler tranformHelper = new BottomGalleryHandler(this);
	private int mCoveflowCenter;
	int cc = 0, dc = 0;

	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		// Draws children in an order that puts the selected child last, so it paints on top of its
		// neighbours.
		int firstPos = getFirstVisiblePosition();
		int selectedPos = getSelectedItemPosition();
		int delta = selectedPos - firstPos;

		if (i == 0) {
			// cc counts the children already drawn after the selected one; it resets when a new
			// drawing pass starts at index 0.
			cc = 0;
		}
		if (delta < 0)
			return i; // Error out.
		// the selected child is drawn last so it stays on top
		if (i == childCount - 1) {
			return delta;
		}
		// Children from the selected index onward are drawn in reverse, so neighbours nearer the
		// selection paint later and overlap those farther out.
		if (i >= delta) {

			cc++;
			return childCount - cc;
		}
		return i;
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {

		final int childCenter = child.getLeft() + child.getWidth() / 2;
		final int childWidth = child.getWidth();

		int rotationAngle = 0;

		t.clear();
		t.setTransformationType(Transformation.TYPE_BOTH);
		// Only a child whose center is exactly on the gallery center takes this branch;
		// rotationAngle stays 0 here, so the camera only zooms by mZoomAmount.
		if (childCenter == mCoveflowCenter) {
			FrameLayout frame = (FrameLayout) child;

			mCamera.save();
			final Matrix matrix = t.getMatrix();
			int imageHeight = frame.getLayoutParams().height;
			int imageWidth = frame.getLayoutParams().width;

			int rotationAngleAbs = Math.abs(rotationAngle);

			// Use of camera here is to transform rotation angle and Zoom on Z
			// axis
			// Z axis zoom value calculated from rotation (further they are from
			// center, less zoomed they are)
			if (rotationAngleAbs < mMaxRotationY) {
				final float zoomAmount = (float) (mZoomAmount + (rotationAngleAbs * 1.5));
				mCamera.translate(0.0f, 0.0f, zoomAmount);
			}

			// Y axis rotation only when enabled
			if (mFadingEdgeEnable)
				mCamera.rotateY(rotationAngle);
			mCamera.getMatrix(matrix);
			// Moves the pivot to the child's center before the camera matrix and back afterwards,
			// so the transform happens about the middle, not the top-left corner.
			matrix.preTranslate(-(imageWidth / 2), -(imageHeight / 2));
			matrix.postTranslate(imageWidth / 2, imageHeight / 2);
			mCamera.restore();

		} else {
			// Calculate the rotation angle
			rotationAngle = (int) (((float) (mCoveflowCenter - childCenter) / childWidth) * mMaxRotationY);
			if (Math.abs(rotationAngle) > mMaxRotationY)
				if (rotationAngle < 0)
					rotationAngle = -mMaxRotationY;
				else
					rotationAngle = mMaxRotationY;
			// Signed pixel offset from the gallery center; positive means the child lies left of
			// center.
			int LAWI = (mCoveflowCenter - childCenter);

			FrameLayout frame = (FrameLayout) child;

			mCamera.save();
			final Matrix matrix = t.getMatrix();
			int imageHeight = frame.getLayoutParams().height;
			int imageWidth = frame.getLayoutParams().width;

			int rotationAngleAbs = Math.abs(rotationAngle);

			// Use of camera here is to transform rotation angle and Zoom on Z
			// axis
			// Z axis zoom value calculated from rotation (further they are from
			// center, less zoomed they are)
			float zoomAmountY = (float) (Math.abs(LAWI) * 0.6);
			mCamera.translate(0.0f, 0.0f, zoomAmountY);
			if (rotationAngleAbs < mMaxRotationY) {
				final float zoomAmount = (float) (mZoomAmount + (rotationAngleAbs * 1.5));
				mCamera.translate(0.0f, 0.0f, zoomAmount);
			}

			// shift side items towards the center
			if (LAWI != 0) {
				if (LAWI > 0)
					mCamera.translate(-50f, 0.0f, 0.0f);
				else
					mCamera.translate(50f, 0.0f, 0.0f);
			}
			// Y axis rotation only when enabled
			if (mFadingEdgeEnable)
				mCamera.rotateY(rotationAngle);
			mCamera.getMatrix(matrix);
			matrix.preTranslate(-(imageWidth / 2), -(imageHeight / 2));
			matrix.postTranslate(imageWidth / 2, imageHeight / 2);
			mCamera.restore();
		}
		return true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Center of the content area: half the width inside the padding, plus the left padding.
		mCoveflowCenter = getWidth() - getPaddingLeft() - getPaddingRight();
		mCoveflowCenter = mCoveflowCenter / 2 + getPaddingLeft();
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
