/*
 * Shows a list of image URLs as a stack of full-size ImageViews in this FrameLayout, moving
 * forward or back one image per call with slide animations. setUriList resets the position and
 * starts preloading the first image into the detached imageView field; a forward step pushes that
 * view on top and animates it in, and each animation's end handler preloads the following image.
 * The movingLocked and isNext flags, set by the image-load and animation callbacks, make further
 * moves wait until the current load or animation is done. Old views are popped off the bottom and
 * their bitmaps recycled, so only a few images stay attached.
 */
package com.mivaro.tvshopping.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.mivaro.tv.tvshopping.R;

import java.util.ArrayList;

/**
 * 功能描述：展示商品详情大图,实现左右滑动及动画效果
 */
public class ImageShowLayout extends FrameLayout {
	/**
	 * Preloaded view for uriList[showIndex + 1]; it is not attached until addViewUp pushes it on
	 * top.
	 */
	ImageView imageView = null;// 图像View
	OnShowDetailImageListener showDetailImageListener;

	Context context = null;
	LayoutInflater inflater = null;
	private ArrayList<String> uriList = null;// 图片键值
	DisplayImageOptions options = null;// 加载图片配置
	FrameLayout.LayoutParams layoutParams = null;// 内部View布局参数
	/**
	 * Index of the image on top of the stack; -1 means none is shown yet.
	 */
	int showIndex = -1;// 当前显示的图片编号
	Drawable defaultImage = null;// 默认图片
	Animation anim_show_next = null;// 下一张图片动画
	Animation anim_back = null;// 返回上一张图片动画
	/**
	 * Cleared when either animation starts and set again when it ends, so a move during an
	 * animation is ignored.
	 */
	boolean isNext = false;// 是否显示下一张
	/**
	 * Set while an image loads, which also blocks moves.
	 */
	boolean movingLocked = false;// 图片加载中，禁止滑动

	/**
	 * 图片加载状态监听
	 */
	ImageLoadingListener detailImageLoadingListener = new ImageLoadingListener() {
		@Override
		public void onLoadingStarted(String imageUri, View view) {
			movingLocked = true;
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			movingLocked = false;
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			Log.d("Goods", "detailImageLoadingListener-- onLoadingComplete >" + imageUri);
			movingLocked = false;
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
		}
	};

	/**
	 * The listener receives 1 when a list with images is set, -1 on each forward step and 0 when
	 * nothing is left to show.
	 */
	public void setShowDetailImageListener(OnShowDetailImageListener showDetailImageListener) {
		this.showDetailImageListener = showDetailImageListener;
	}

	public ImageShowLayout(Context context) {
		super(context);
		initial(context);
	}

	public ImageShowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initial(context);
	}

	public ImageShowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initial(context);
	}

	/**
	 * Shared by all three constructors; the two animations are built once and reused for every
	 * image.
	 */
	private void initial(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		anim_show_next = AnimationUtils.loadAnimation(context, R.anim.img_move_in);// 图像动画
		anim_show_next.setInterpolator(new LinearInterpolator());// 控制变化速率
		anim_show_next.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				isNext = false;
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
				isNext = false;
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// Preloading only after the slide-in ends keeps the new imageView from replacing
				// the one still being animated.
				isNext = true;
				prestrainImage();
			}
		});
		anim_back = AnimationUtils.loadAnimation(context, R.anim.img_move_out);
		anim_back.setInterpolator(new LinearInterpolator());// 控制变化速率
		anim_back.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				isNext = false;
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
				isNext = false;
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// The top child is the view that just slid out, so it is detached and its bitmap
				// recycled here.
				clearResource(getChildCount() - 1);// 清理最顶的一张图片并回收掉
				showIndex--;
				if (showIndex < 0) {
					setShowDetailState(0);// 没有图像可看
				}
				isNext = true;
				// The preloaded view was for the old showIndex + 1; it is dropped and a new one is
				// preloaded for the new index.
				releaseImageView();
				prestrainImage();
			}
		});
		showIndex = -1;
		layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		defaultImage = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_image));
		// Empty URLs and failed loads both show defaultImage, which is why recycling skips that
		// drawable.
		options = new DisplayImageOptions.Builder().cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
				.showImageForEmptyUri(defaultImage).showImageOnFail(defaultImage).build();// 初始化图片加载工具的配置
	}

	/**
	 * Time of the last accepted goToRight call, also reset by setUriList; used for the 500 ms
	 * debounce.
	 */
	long time = 0;// 滑动时间间隔

	/**
	 * 图片左右滑动显示小图处理
	 * 
	 * @param isRight
	 */
	public void setToRight(boolean isRight) {
		// Same guards as goToRight but without the time check; this variant keeps up to three
		// views attached.
		if (!isNext || movingLocked || uriList == null || uriList.size() < 1) {
			Log.e("setToRight", "setToRight returned");
			return;
		}
		Log.d("setToRight", "setToRight showIndex:" + showIndex + " uriList.size():" + uriList.size());
		if (isRight) {// 右边
			showIndex++;
			if (showIndex >= uriList.size()) {// 最后一张
				clearAllResource();
			} else {
				setShowDetailState(-1);
				// Example: moving right from index 2 to 3 removes child 0 (image 0), leaving
				// images 1, 2 and 3.
				switch (showIndex) {
					case 0:// 第一次加载至第三次加载直接屏幕显示，无需销毁视图
					case 1:
					case 2:
						addViewUp();
						break;

					default:
						clearResource(0);
						addViewUp();
						break;
				}
			}
		} else {// 左边
			if (showIndex < 0) {
				clearAllResource();
			} else {
				switch (showIndex) {
					case 0:// 前三张，直接销毁视图
					case 1:
					case 2:
						removeViewByPosition(getChildCount() - 1);
						break;

					default:
						removeViewByPosition(getChildCount() - 1);
						// Re-adds image showIndex-3 at the bottom, so the stack keeps its depth
						// while the top one slides out.
						addViewByPosition(0, showIndex - 1);
						break;
				}
			}
		}
	}

	/**
	 * 添加视图至顶层
	 */
	private void addViewUp() {
		// Requires imageView to have been set by prestrainImage; the field view is the one
		// animated in.
		addView(imageView);
		imageView.startAnimation(anim_show_next);
	}

	/**
	 * 根据位置添加视图
	 * 
	 * @param position
	 * @param dataIndex
	 */
	private void addViewByPosition(int position, int dataIndex) {
		// Only dataIndex values of 2 or more add a view; the image shown is uriList[dataIndex -
		// 2], placed at the given child position.
		if (dataIndex - 2 >= 0) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			addView(imageView, position, layoutParams);
			downloadpictures(imageView, uriList.get(dataIndex - 2));
		}
	}

	/**
	 * 根据位置移除视图
	 * 
	 * @param position
	 */
	private void removeViewByPosition(final int position) {
		if (position < 0)
			return;
		ImageView imageView = (ImageView) getChildAt(position);
		// The view is detached later, by anim_back's end handler, not here.
		imageView.startAnimation(anim_back);
	}

	/**
	 * Removes children from the top down and recycles each bitmap, except defaultImage, which is
	 * shared by every view.
	 */
	public void clearAllResource() {
		if (getChildCount() > 0) {
			View view = null;
			for (int i = getChildCount() - 1; i > -1; i--) {
				view = getChildAt(i);
				ImageView imageView = (ImageView) view;
				Drawable drawable = imageView.getDrawable();
				imageView.setImageBitmap(null);
				removeView(imageView);
				if (drawable != null) {
					if (drawable instanceof BitmapDrawable) {
						BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
						Bitmap bitmap = bitmapDrawable.getBitmap();
						if (drawable != defaultImage) {
							if (bitmap != null && !bitmap.isRecycled()) {
								Log.e("recycle", "recycle2 index:" + i + " bitmap:" + bitmap);
								bitmap.recycle();
							}
						}
					}
				}
			}
			// Listeners only hear state 0 if there were views to clear.
			setShowDetailState(0);
		}
		showIndex = -1;
		movingLocked = false;
		// Resets to the start and preloads image 0, so the next forward move begins again from the
		// first image.
		prestrainImage();
	}

	/**
	 * 功能描述：移除指定下标的图片并回收
	 * 
	 * @param index
	 */
	private void clearResource(int index) {
		Log.e("", "---clearResource index:" + index);
		// Does nothing with no children or an empty list; otherwise index must name an existing
		// child.
		if (getChildCount() <= 0 || uriList == null || uriList.size() <= 0) {// 当前没有图片展示
			return;
		}
		ImageView imageView = (ImageView) getChildAt(index);
		Drawable drawable = imageView.getDrawable();
		imageView.setImageBitmap(null);
		removeView(imageView);
		if (drawable != defaultImage) {
			if (drawable != null) {
				if (drawable instanceof BitmapDrawable) {
					BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
					Bitmap bitmap = bitmapDrawable.getBitmap();
					if (bitmap != null && !bitmap.isRecycled()) {
						Log.e("recycle", "recycle1 index:" + index + " bitmap:" + bitmap);
						bitmap.recycle();
					}
				}
			}
		}
	}

	/**
	 * 加载图片 imageView >加载图片的容器 imageUrl >图片地址
	 */
	public void downloadpictures(ImageView imageView, String imageUrl) {
		if (imageView != null) {
			if (!TextUtils.isEmpty(imageUrl)) {
				// Locked before the load starts, so a move cannot slip in before onLoadingStarted
				// runs.
				movingLocked = true;
				ImageLoader.getInstance().displayImage(imageUrl, imageView, options, detailImageLoadingListener);// 载入图片
			}
		}
	}

	/**
	 * 传入网络图片地址键值
	 * 
	 * @param uriList
	 */
	public void setUriList(ArrayList<String> uriList) {
		// A new list always starts before the first image; the first forward move shows
		// uriList[0].
		this.showIndex = -1;
		this.uriList = uriList;
		this.isNext = true;

		if (uriList != null && uriList.size() >= 1) {
			setShowDetailState(1);// 有图片，可预览
			time = System.currentTimeMillis();
			// Preloads uriList[0] because showIndex is -1.
			prestrainImage();
		} else {
			setShowDetailState(0);// 没图可写可预览
		}
	}

	/**
	 * 
	 * 功能描述：对外开放设置是否展示图片接口 参数描述 ：state 0,没有图像可看,不可响应进入大图预览,其它,有图像可预览
	 * 
	 * @param state
	 */
	private void setShowDetailState(int state) {
		if (showDetailImageListener != null)
			showDetailImageListener.onShowDetailImage(state);
	}

	/**
	 * 功能描述：预加载当前视图显示的下一张图片
	 */
	public void prestrainImage() {
		// Expects uriList to be set; at the last index nothing is preloaded, and the next forward
		// move clears the stack.
		if (showIndex < uriList.size() - 1) {
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(layoutParams);
			downloadpictures(imageView, uriList.get(showIndex + 1));
		}
	}

	/**
	 * 功能描述：释放视图，清除下一张预加载图片
	 */
	public void releaseImageView() {
		if (imageView != null) {
			Drawable drawable = imageView.getDrawable();
			imageView.setImageBitmap(null);
			if (drawable != null && drawable instanceof BitmapDrawable) {
				BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
				Bitmap bitmap = bitmapDrawable.getBitmap();
				// The shared defaultImage bitmap is never recycled, since other views may still
				// show it.
				if (drawable != defaultImage && bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
			imageView = null;
		}
	}

	/**
	 * 功能描述：图片左右滑动显示小图处理
	 * @param isRight 是否向右滑
	 * 
	 */
	public void goToRight(boolean isRight) {
		long curTime = System.currentTimeMillis();
		// Calls less than 500 ms after the last accepted one are dropped, and do not move the
		// timestamp.
		if (curTime - time < 500) {
			return;
		}
		time = curTime;
		if (!isNext || movingLocked || uriList == null || uriList.size() < 1) {
			Log.e("setToRight", "setToRight returned");
			return;
		}
		if (isRight) {// 右边
			showIndex++;
			if (showIndex >= uriList.size()) {// 最后一张
				clearAllResource();
			} else {
				setShowDetailState(-1);
				// Keeps at most two views: from index 2 on, the bottom one is removed before the
				// new one is pushed. Example: going to index 3 removes image 1, leaving images 2
				// and 3.
				switch (showIndex) {
					case 0:// 前两张直接屏幕显示，无需销毁视图
					case 1:
						addViewUp();
						break;

					default:
						clearResource(0);
						addViewUp();
						break;
				}
			}
		} else {// 左边
			if (showIndex < 0) {
				clearAllResource();
			} else {
				switch (showIndex) {
					case 0:// 前两张，直接销毁视图
					case 1:
						removeViewByPosition(getChildCount() - 1);
						break;

					default:
						// Inserts uriList[showIndex - 2] at the bottom before the top slides out;
						// e.g. at index 3 with images 2 and 3 attached, image 1 goes below them
						// and image 3 is removed when the animation ends.
						addViewByPosition(0, showIndex);
						removeViewByPosition(getChildCount() - 1);
						break;
				}
			}
		}
	}

	/**
	 * 功能描述：对外开放设置是否展示图片接口
	 */
	public interface OnShowDetailImageListener {
		/**
		 * Receives the state values sent by setShowDetailState: 0, 1 or -1.
		 */
		void onShowDetailImage(int isShow);
	}

}
