/*
 * Shows a horizontally scrolling strip of goods thumbnails over the video and reports each newly
 * selected item to the host activity, which must implement VideoSelectedCallBack. The adapter
 * reports Integer.MAX_VALUE items and folds every position onto the shared MainActivity.goodsList
 * by modulo, so the strip seems endless. A Handler hides the strip after 15 seconds without
 * navigation and then messages MainActivity.gallery_handler. Calling showView or
 * setSelectedPosition restarts that timer, and callBack cancels it.
 */
package com.mivaro.tvshopping;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tvshopping.model.TvApplication;
import com.mivaro.tvshopping.model.response.Goods;
import com.mivaro.tvshopping.utils.ViewUtil;
import com.mivaro.tvshopping.view.BottomGallery;

public class BottomMovieListFragment extends Fragment {

	public static int selectedPosition = 0;
	private VideoSelectedCallBack mVideoSelectedCallBack;
	private ImageView img_left;
	private ImageView img_right;
	private RelativeLayout gallery_view;
	private RelativeLayout bottom_gallery_bg;
	private BottomGalleryAdapter adapter;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.layout_bottom_gallery, container,
				false);

		// Must be assigned before the adapter is attached, because getView inflates every item
		// through this field.
		inflate = LayoutInflater.from(getActivity());
		

		initViews(v);

		showView();

		galleryInAnim();

		adapter = new BottomGalleryAdapter();
		bottomGallery.setAdapter(adapter);
		// Starts on the item the activity last played; getposition later folds this raw index back
		// into goodsList range.
		bottomGallery.setSelection(MainActivity.index);
		
		bottomGallery
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {

                          
                        // Marks the new position first so the redrawn items get the correct border
                        // and overlay.
                        adapter.setSelectItem(position);
						
						// With five goods, a raw position of 12 maps to index 2, and that index
						// goes to the callback.
						int i = getposition(position);
						Goods goods = getGoods(i);
						
						Log.e("BottomMovieListFragment", "---index:"+i+":"+(goods != null ? goods.getGoodsname() : null));

						// 根据新的index载入播放新的影片
						mVideoSelectedCallBack.onVideoSelected(i);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		ViewUtil.init(getActivity());
		
		
		return v;
	}

	private void initViews(View v) {

		img_left = (ImageView) v.findViewById(R.id.left);
		ViewUtil.scaleView(img_left);
		img_right = (ImageView) v.findViewById(R.id.right);
		bottomGallery = (BottomGallery) v.findViewById(R.id.bottomGallery);
		

		gallery_view = (RelativeLayout) v.findViewById(R.id.gallery_view);
		bottom_gallery_bg = (RelativeLayout) v.findViewById(R.id.bottom_gallery_bg);
		ViewUtil.scaleView(bottom_gallery_bg);
	}

	private Handler handler = new Handler();

	LayoutInflater inflate = null;

	/**
	 * Shows the strip and schedules the single pending auto-hide. Removing any earlier post first
	 * means repeated calls only push the deadline back instead of queuing several hides.
	 */
	public void showView() {

		gallery_view.setVisibility(View.VISIBLE);

		if (handler != null) {
			handler.removeCallbacks(commentRunnable);
		}

		handler.postDelayed(commentRunnable, 15000);
	}

	Runnable commentRunnable = new Runnable() {
		public void run() {

			gallery_view.setVisibility(View.GONE);
			// The activity can be gone by the time the delayed run fires, so it is checked before
			// its handler is used.
			if (((MainActivity) getActivity()) != null) {
				if (((MainActivity) getActivity()).gallery_handler != null) {
					((MainActivity) getActivity()).gallery_handler.sendEmptyMessage(0);				
				}
			}
		}
	};

	public void callBack() {

		if (handler != null) {
			handler.removeCallbacks(commentRunnable);
		}

	}

	/**
	 * 定义下方商品列表进入动画
	 */
	public void galleryInAnim() {

		Animation animationIn = AnimationUtils.loadAnimation(getActivity(),
				R.anim.bottom_gallery_in);
		gallery_view.startAnimation(animationIn);
	}

	/**
	 * Counts running exit animations: onAnimationStart raises it and onAnimationEnd resets it to
	 * zero. A new exit animation only starts while it is zero, so a second call during an exit
	 * does nothing.
	 */
	private int galleryOutIndex = 0;

	/**
	 * 定义下方商品列表出去的动画
	 */
	public void galleryOutAnim() {

		Animation animationOut = AnimationUtils.loadAnimation(getActivity(),
				R.anim.bottom_gallery_out);
		animationOut.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				galleryOutIndex++;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				gallery_view.setVisibility(View.GONE);
				galleryOutIndex=0;
				// 进入买货动画
				((MainActivity) getActivity()).setBuyAmin();

			}
		});
		if (galleryOutIndex == 0) {
			gallery_view.startAnimation(animationOut);
		}

	}

	/**
	 * Called on left/right navigation. The count check always passes because getCount returns
	 * Integer.MAX_VALUE, so the call's visible effect is restarting the 15-second hide timer.
	 */
	public void setSelectedPosition(boolean isLeft) {

		if (bottomGallery != null && adapter.getCount()>1) {
			if (handler != null) {
				handler.removeCallbacks(commentRunnable);
			}
			handler.postDelayed(commentRunnable, 15000);

			selectedPosition = adapter.getSelectItem();
			if (!isLeft && selectedPosition < adapter.getCount()-1) {

			} else if (isLeft) {

			}

		}

	}

	private BottomGallery bottomGallery;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must implement the callback, otherwise attaching fails at once rather than at
		// the first selection.
		if (activity instanceof VideoSelectedCallBack) {
			mVideoSelectedCallBack = (VideoSelectedCallBack) activity;

		} else {
			throw new IllegalStateException(
					"BottomMovieListFragmentVideoCallBack");
		}

	}

	@Override
	public void onDetach() {
		super.onDetach();
		mVideoSelectedCallBack = null;
	}

	public class BottomGalleryAdapter extends BaseAdapter {

		/**
		 * Raw (unfolded) gallery position of the highlighted item. Comparing it with each drawn
		 * position chooses the overlay side.
		 */
		private int selectItem=0;
		public BottomGalleryAdapter() {

		}

		@Override
		public int getCount() {
			return Integer.MAX_VALUE;
		}

		@Override
		public Object getItem(int position) {
			return getGoods(position);
		}

		@Override
		public long getItemId(int position) {
			return getposition(position);
		}

			public void setSelectItem(int selectItem) {
	            // Redraws only on a real change, avoiding a full refresh when the same item is
	            // selected again.
	            if (this.selectItem != selectItem) {
	                this.selectItem = selectItem;
	                notifyDataSetChanged();
	            }
	        }

			public int getSelectItem() {
				return selectItem;			                                        
			 }


		@SuppressLint("NewApi")
		@Override
		public View getView(final int position, View v, ViewGroup parent) {

			// A fresh item layout is inflated on every call, sized through TvApplication's scaling
			// to a 430x260 design box.
			v = inflate.inflate(R.layout.layout_bottom_border, null);
			Gallery.LayoutParams rp = new Gallery.LayoutParams(
					TvApplication.viewWidth(430), TvApplication
							.viewHeight(260));
			v.setLayoutParams(rp);

			ImageView playId = (ImageView) v.findViewById(R.id.playId);
			RelativeLayout border = (RelativeLayout) v.findViewById(R.id.border);
			ImageView playbt = (ImageView) v.findViewById(R.id.playbt);
			ImageView mengban = (ImageView) v.findViewById(R.id.mengban);

			 // 设置选中效果
            if (selectItem == position) {
            	 border.setVisibility(View.VISIBLE);             
            	 playbt.setVisibility(View.VISIBLE);
            	 mengban.setVisibility(View.GONE);
            } else {
            	if (position>selectItem) {
           		 mengban.setVisibility(View.VISIBLE);
				 mengban.setBackgroundResource(R.drawable.mengban);
				}else if (position<selectItem) {
					mengban.setVisibility(View.VISIBLE);
					mengban.setBackgroundResource(R.drawable.mengban_left);
				}
            }

			Bitmap bitmap = getBitmap(position);
			playId.setImageBitmap(bitmap);
			return v;

		}

	}
	
	public void setGalleryFocus(){
		if(!bottomGallery.isFocused()){
			bottomGallery.requestFocus();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Log.e("BuyFragment", "onResume() ");
		setGalleryFocus();
	}

	/**
	 * Returns null when goodsList is null or empty. Otherwise any position, however large, wraps
	 * into the list by modulo.
	 */
	private Goods getGoods(int position) {
		Goods goods = null;
		if (MainActivity.goodsList != null && MainActivity.goodsList.size() > 0) {
			int index = position % MainActivity.goodsList.size();
			goods = MainActivity.goodsList.get(index);
		}

		return goods;
	}

	/**
	 * Returns null when there is no item or the item has no full-screen bitmap, which leaves the
	 * thumbnail empty.
	 */
	private Bitmap getBitmap(int position) {
		Bitmap bitmap = null;
		Goods goods = getGoods(position);
		if (goods != null) {
			if (goods.getFullScreenVideoBitmap() != null) {
				bitmap = goods.getFullScreenVideoBitmap();
			}
		}

		return bitmap;
	}

	/**
	 * Leaves the position unchanged when there is no list, so it never divides by zero.
	 */
	private int getposition(int position) {
		if (MainActivity.goodsList != null && MainActivity.goodsList.size() > 0) {
			position = position % MainActivity.goodsList.size();
		}
		return position;
	}

	public interface VideoSelectedCallBack {

		public void onVideoSelected(int videoIndex);

	}

}
