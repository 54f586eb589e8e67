/*
 * Gives a Gallery's children a 3D tilt that depends on how far each one sits from the centre.
 * onSizeChanged stores the content centre in centerX. For each child drawn,
 * getChildStaticTransformation turns the child's offset from that centre into an angle clamped to
 * plus or minus maxAngle. transformChild converts that angle and the pixel distance into a Camera
 * rotation and translation written into the child's Transformation matrix. getChildDrawingOrder
 * draws the selected child last so it lies on top, and onDraw smooths the transformed bitmaps.
 */
package com.mivaro.tv.tvshopping.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

public class GalleryFlow extends Gallery {
	
	final String tag = "GalleryFlow";
	
	/**
	 * Every off-centre child gets this same 20-degree turn whatever its distance; only the sign
	 * follows the side it is on.
	 */
	private int maxRotation = 20;// 旋转角度
	/**
	 * One Camera is shared by every child; transformChild brackets each use with save and restore
	 * so one child's moves do not carry into the next.
	 */
	private Camera mCamera = new Camera();
	/**
	 * Also the scale in getChildStaticTransformation: a child one full width from centre gets an
	 * offset of 60, and larger offsets are clamped to 60.
	 */
	private int maxAngle = 60;// 在大于30和小于60之间，将对图片进行位移
	private int depthOffset = -150;// 深度偏移
	/**
	 * Stays 0 until onSizeChanged runs, so before that every child is measured against the left
	 * edge.
	 */
	private int centerX = 0;//屏幕中间点的位置
	private FlowGestureListener flowHelper = null;
	
	public GalleryFlow(Context paramContext, AttributeSet paramAttributeSet) {
		this(paramContext, paramAttributeSet, 0);
	}

	public GalleryFlow(Context paramContext, AttributeSet paramAttributeSet,
			int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
		flowHelper = new FlowGestureListener(this);
		setStaticTransformationsEnabled(true);//开启静态转换, 绘制子view时会调用getChildStaticTransformation方法
		setChildrenDrawingOrderEnabled(true);//调用getChildDrawingOrder(int,int)来决定每个child的绘制顺序
	}
	
	/**
	 * 转换
	 * @param view view对象
	 * @param transformation Transformation对象
	 * @param position view相对屏幕中间的偏移值
	 * @param distance view中点到屏幕中间的距离
	 */
	private void transformChild(View view, Transformation transformation,
			int position, float distance) {
		//3D摄像机移动之前，首先执行save
		mCamera.save();
		// 获取view的Matrix对象，继承于transformation对象
		Matrix localMatrix = transformation.getMatrix();
		// 获取view的高
		int height = view.getHeight();
		// 获取view的宽
		int width = view.getWidth();
		// 获取position的绝对值
		int absPosition = Math.abs(position);

		mCamera.translate(0.0F, 0.0F, 0.0F);// 移动摄像机
		float xOffset = 0;
		if (distance != 0) {
			// h is how many whole child widths the distance spans, truncated toward zero. t rounds
			// that up to the next whole width, keeping the sign. Example: width 200 and distance
			// 250 give h=1, t=400, xOffset=160. Distance 50 gives h=0, t=200, xOffset=53.4.
			int h = (int) distance / width;
			float t =0.0f;
			if(distance >0){
				t = (h + 1.0F) * width;
			} else {
				t = (h - 1.0F) * width;
			}
			if(h == 0){
				xOffset = t * 0.267f;
			}else {
				xOffset = t * 0.40f;
			}
		}

		// Only children whose offset is between 30 and 60 are translated; nearer ones are only
		// rotated. Depth is abs*10-150, so 30 gives 150 and 40 gives 250, while exactly 60 uses 45
		// instead and gives 300.
		if ((absPosition >= 30) && (absPosition <= maxAngle)) {
			// 当绝对位置大于30并且小于60时，深度偏移量
			float depth = (absPosition >= maxAngle ? 45 : absPosition) * 10 +
					depthOffset;

			// The x shift takes the size of xOffset and the sign of position, so children on the
			// negative side move in negative x.
			if (position < 0) {
				// 左2 左1
				mCamera.translate(-Math.abs(xOffset), 10.0F, depth);
			} else if(position ==0) {
				// 中间
				mCamera.translate(Math.abs(xOffset), 0.0F, depth);
			} else if(position >0) {
				// 右1 右2
				mCamera.translate(Math.abs(xOffset), 10.0F, depth);
			}
		}

		// position is positive when the child's centre is left of centerX, since it comes from
		// centerX minus the child's centre.
		if (position > 0) {
			// position > 0 向右移动
			mCamera.rotateY(maxRotation);
		} else if (position < 0) {
			// position < 0 向左移动
			mCamera.rotateY(-maxRotation);
		}

		mCamera.getMatrix(localMatrix);
		// 将变换中心移到view中心
		localMatrix.preTranslate(-(width / 2), -(height / 2));
		// 变换后移回原位置
		localMatrix.postTranslate(width / 2, height / 2);

		// Camera从3D空间恢复2D空间
		mCamera.restore();
	}
	
	
	@Override
	protected int getChildDrawingOrder(int childCount, int drawingPosition)
	{
		// i is the selected child's index among the visible children. From drawing step i on, the
		// order runs backwards from the last child, so the selected child is drawn at the final
		// step over its neighbours. Example: 5 children and i=2 give the order 0,1,4,3,2. If the
		// selection is off screen, i is negative and the natural order is kept.
		int i = getSelectedItemPosition() - getFirstVisiblePosition();
		int j;
		if ((i >= 0) && (drawingPosition >= i) && (drawingPosition >= i))
			j = childCount - 1 - drawingPosition + i;
		else
			j = drawingPosition;
		return j;
	}
	
	
	@Override
	protected boolean getChildStaticTransformation(View child,
			Transformation transformation) {
		super.getChildStaticTransformation(child, transformation);
		
		//获取view的最左边的值
		int childL = child.getLeft();
		//得出view的中间点
		int childW = child.getWidth() / 2 + childL;
		//获取view的宽
		int distanceToView = child.getWidth();
		//设置Transformation类的mTransformationType,实现动画
		transformation.clear();
		transformation.setTransformationType(Transformation.TYPE_BOTH);

		// A child exactly at centre gets position 0 and distance 0, so transformChild neither
		// rotates nor moves it.
		if(childW == centerX) {
			//当view的中间值和屏幕中间一致时
			transformChild(child, transformation, 0,0.0F);
		}else{
			//当view的中间值和屏幕中间不一致时
			// 获取偏移比率
			int offsetRotation = (int)((float)(centerX - childW)
					/ distanceToView * maxAngle);
			// 超过最大值时，调整回最大值
			if (Math.abs(offsetRotation) > maxAngle) {
				// Example: with centerX 640, a 200-wide child centred at 300 gives (340/200)*60 =
				// 102, cut back here to 60; one centred at 540 gives 30 and is kept.
				offsetRotation = offsetRotation < 0 ? -maxAngle : maxAngle;
			}

			// 转换每个View
			transformChild(child, transformation, offsetRotation, centerX - childW);
		}
		// Returning true makes the Gallery apply the transformation when it draws the child.
		return true;
	}
	
	private PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		// Set before super.onDraw so every child drawn in this pass gets anti-aliasing and bitmap
		// filtering, which smooths the edges of rotated children.
		canvas.setDrawFilter(drawFilter);
		super.onDraw(canvas);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return super.onFling(e1, e2, velocityX, velocityY);
	}

	/**
	 * Example: width 1280 with 40 padding on each side gives (1280-80)/2+40 = 640.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw,
			int oldh) {
		//求出去掉padding后内容区域的中点
		centerX = (getWidth() - getPaddingLeft() - getPaddingRight())
				/ 2 + getPaddingLeft();
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	
	
}
