/*
 * A Gallery whose adapter is filled from AppState.products by initGallery, and which animates the
 * selected item and up to three neighbours on each side in or out. animateItems finds those views,
 * then animateView slides each one vertically and fades it, with delays growing with distance from
 * the selection. onKeyDown lets left and right reach the gallery except at the ends, after
 * notifying navigationListener, and turns up, down, back, centre and enter into out-animations.
 * initGallery must run before getRealPosition, which reads the adapter.
 */
package com.mivaro.tv.tvshopping.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Gallery;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.adapter.VideoSelectAdapter;
import com.mivaro.tv.tvshopping.utils.AppState;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

/**
 * 产品详细视频边栏列表控件
 * 
 */
public class VideoSelectGalleryView extends Gallery {
	public VideoSelectGalleryView(Context context) {
		super(context);
	}

	public VideoSelectGalleryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VideoSelectGalleryView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/** 数据适配器 */
	VideoSelectAdapter adapter;

	/** 导航辅助接口 */
	KeyNavigationCallback navigationListener;

	/** 是否响应按键 */
	boolean keysEnabled = true;

	/**
	 * 参与动画的视图计数
	 */
	int staggerIndex;

	int completedAnimations;
	/** Position of the item selected last, set by ItemSelectionListener. */
	int pendingPosition;

	View selectedView;

	/**
	 * 选中item并播放动画
	 * 
	 * @param navDirection
	 *            0进入 1返回 2进入后离开
	 */
	private void animateItems(int navDirection) {
		staggerIndex = 0;
		int first = getSelectedItemPosition();

		// 以焦点为中心记录前后各3个视图
		View next2, next3, prev1, next1, prev2, prev3;
		// Views are looked up by an id equal to their adapter position, so only children whose id
		// was set to that number are found; the rest come back null.
		View current = findViewById(first);

		next1 = findViewById(first + 1);

		next2 = findViewById(first + 2);

		next3 = findViewById(first + 3);

		prev1 = findViewById(first - 1);

		prev2 = findViewById(first - 2);

		prev3 = findViewById(first - 3);
		//
		// staggerIndex counts the views being animated; if a view happens
		// to be null (outside the range of the list), that view is skipped
		// over in the calculation.
		countVisible(current);
		countVisible(next1);
		countVisible(next2);
		countVisible(next3);
		countVisible(prev1);
		countVisible(prev2);
		countVisible(prev3);
		// Numbering restarts so the current view gets 0 and each non-null neighbour takes the next
		// index in the order next1-3 then prev1-3; e.g. with prev2 and prev3 missing, the indices
		// run 0 to 4.
		staggerIndex = 0;
		animateView(current, 0, navDirection, staggerIndex);
		if (next1 != null) {
			staggerIndex++;
			// Delays of 50, 150 and 250 ms by distance, the same on both sides, make the motion
			// spread outward from the selected item.
			animateView(next1, 50, navDirection, staggerIndex);
		}
		if (next2 != null) {
			staggerIndex++;
			animateView(next2, 150, navDirection, staggerIndex);
		}
		if (next3 != null) {
			staggerIndex++;
			animateView(next3, 250, navDirection, staggerIndex);
		}
		if (prev1 != null) {
			staggerIndex++;
			animateView(prev1, 50, navDirection, staggerIndex);
		}
		if (prev2 != null) {
			staggerIndex++;
			animateView(prev2, 150, navDirection, staggerIndex);
		}
		if (prev3 != null) {
			staggerIndex++;
			animateView(prev3, 250, navDirection, staggerIndex);
		}
	}

	/**
	 * 判断视图是否存在，存在则将引用数递增
	 * 
	 * @param child
	 *            需要被判断的视图
	 */
	private void countVisible(View child) {
		if (child != null)
			staggerIndex++;
	}

	/**
	 * 视图动画
	 * 
	 * @param view
	 *            需要执行动画的视图
	 * @param delay
	 *            延迟播放时间 单位毫秒
	 * @param navDirection
	 *            动画方式
	 * @param staggerIndex
	 *            此动画播放后的标识 用于动画之间的衔接播放
	 */
	private void animateView(final View view, long delay, int navDirection,
			final int staggerIndex) {
		if (view != null) {

			// resetItemLayout computes the identical value for its margins.
			final int screenHeight = TvApplication.getInstance()
					.getScreenHeight()
					- ViewHelper.scaleHeight(780)
					+ ViewHelper.scaleHeight(280);
			int end = 0, begin = 0;
			float begAlpha = 1.0f, endAlpha = 1.0f;
			// Direction 0 runs from that offset to 0 while fading from 0.2 to 1; directions 1 and
			// 2 use the same reversed values and differ only in the number passed to
			// AnimationStateListener.
			if (navDirection == 0) {
				end = 0;
				begin = screenHeight;
				begAlpha = 0.2f;
				endAlpha = 1.0f;

			} else if (navDirection == 1) {
				begin = 0;
				end = screenHeight;
				begAlpha = 1.0f;
				endAlpha = 0.2f;
			} else if (navDirection == 2) {
				end = screenHeight;
				begin = 0;
				begAlpha = 1.0f;
				endAlpha = 0.2f;
			}

			// property animation, but just for the y property
			ValueAnimator positionAnim = ValueAnimator.ofFloat(begin, end);
			positionAnim.addUpdateListener(new TopMarginUpdater(this, view));
			ValueAnimator alphaAnim = ValueAnimator.ofFloat(begAlpha, endAlpha);

			alphaAnim.addUpdateListener(new AlphaUpdater(this, view));

			AnimatorSet set = new AnimatorSet();
			// Duration and delay set on the AnimatorSet apply to both animators, so position and
			// alpha change in step.
			set.setDuration(500);
			set.setStartDelay(delay);
			set.setTarget(view);
			set.playTogether(positionAnim, alphaAnim);
			set.addListener(new AnimationStateListener(this, staggerIndex,
					navDirection));
			set.start();

			// A child with id image gets its own alpha animator on the same 500 ms timing, so it
			// fades along with its container.
			View imageView = view.findViewById(R.id.image);

			if (imageView != null) {
				ValueAnimator alpha = ValueAnimator
						.ofFloat(begAlpha, endAlpha);
				alpha.addUpdateListener(new ImageAlphaUpdater(this, imageView));
				alpha.setDuration(500);
				alpha.setStartDelay(delay);
				alpha.setTarget(imageView);
				alpha.start();
			}

		}
	}

	/**
	 * 初始化资源
	 */
	public final void initGallery() {
		// Negative spacing makes neighbouring items overlap by a scaled 10 px, and a zero
		// animation duration makes selection changes jump instead of scroll.
		setSpacing(ViewHelper.scaleWidth(-10));
		setAnimationDuration(0);
		setOnItemSelectedListener(new ItemSelectionListener(this));
		setOnItemClickListener(new ItemClickListener(this));
		adapter = new VideoSelectAdapter(getContext());
		adapter.addProducts(AppState.products);

		setAdapter(adapter);

		// Make the currently selected item the same one saved in the app state
		int selected = AppState.index;
		// if we have enough items,
		int count = getCount();
		// jump automatically to the middle of the list
		if (count >= 5) {
			// Adds half the count to the saved index when there are at least five items, e.g.
			// index 3 among 20 items selects 13.
			selected += count / 2;
		}
		setSelection(selected);
	}

	/**
	 * 设置导航辅助接口
	 * 
	 * @param navigationListener
	 */
	public final void setNavigationListener(
			KeyNavigationCallback navigationListener) {
		this.navigationListener = navigationListener;
	}

	/**
	 * 布局中子视图位置重置
	 */
	public final void resetItemLayout() {
		int first = getSelectedItemPosition();
		View next2, next3, prev1, next1, prev2, prev3;
		View current = findViewById(first);
		next1 = findViewById(first + 1);
		next2 = findViewById(first + 2);
		next3 = findViewById(first + 3);
		prev1 = findViewById(first - 1);
		prev2 = findViewById(first - 2);
		prev3 = findViewById(first - 3);
		final int screenHeight = TvApplication.getInstance().getScreenHeight()
				- ViewHelper.scaleHeight(780)
				+ ViewHelper.scaleHeight(280);
		// Applies screenHeight as the third argument, with Integer.MIN_VALUE for the others, to
		// the same seven positions animateItems uses; null views are passed straight through.
		ViewHelper.setScaledMargins(Integer.MIN_VALUE,
				Integer.MIN_VALUE, screenHeight,
				Integer.MIN_VALUE, current);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE,
				Integer.MIN_VALUE, screenHeight,
				Integer.MIN_VALUE, next1);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE,
				Integer.MIN_VALUE, screenHeight,
				Integer.MIN_VALUE, next2);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE,
				Integer.MIN_VALUE, screenHeight,
				Integer.MIN_VALUE, next3);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE,
				Integer.MIN_VALUE, screenHeight,
				Integer.MIN_VALUE, prev1);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE,
				Integer.MIN_VALUE, screenHeight,
				Integer.MIN_VALUE, prev2);
		ViewHelper.setScaledMargins(Integer.MIN_VALUE,
				Integer.MIN_VALUE, screenHeight,
				Integer.MIN_VALUE, prev3);
	}

	/**
	 * 获取真实位置
	 */
	public final int getRealPosition() {
		int count = adapter.getDataSize();

		// Reduces the gallery position modulo the adapter's data size, e.g. position 13 with 5
		// data items gives 3; a data size of 0 throws ArithmeticException.
		return this.getSelectedItemPosition() % count;
	}

	/**
	 * 动画播放
	 */
	public final void animateSelectionIn() {
		animateItems(0);
	}

	
	public final void animateSelectionOut() {
		animateItems(1);
	}

	/**
	 * 按键响应
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {

		if (e.getAction() == KeyEvent.ACTION_DOWN) {
			// ignore keys while disabled
			if (!keysEnabled) {
				// While keysEnabled is false every down event is consumed and nothing moves.
				return true;
			}
			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				// The listener is notified before the edge check, so it hears even presses that
				// move nothing.
				if (navigationListener != null) {
					navigationListener.onNavigate();
				}
				// at the left edge the key is consumed, otherwise the super
				// class handles it
				if (getSelectedItemPosition() == 0)
					return true;
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				if (navigationListener != null) {
					navigationListener.onNavigate();
				}
				// Mirrors the left edge: the last position consumes the key.
				if (getSelectedItemPosition() == getCount() - 1)
					return true;
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN
					|| keyCode == KeyEvent.KEYCODE_BACK
					|| keyCode == KeyEvent.KEYCODE_DPAD_UP) {
				// Up, down and back all play the out-animation with direction 1 and are consumed,
				// so none of them moves focus out of the gallery.
				animateItems(1);
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
					|| keyCode == KeyEvent.KEYCODE_ENTER) {
				// Centre and enter play direction 2 and are consumed before super sees them.
				animateItems(2);
				return true;
			}
		}
		return super.onKeyDown(keyCode, e);
	}
}
