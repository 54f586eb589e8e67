/*
 * Shows the goods gallery along the bottom of the player screen: the view slides in with an
 * animation, and a hide task is posted to run 10 seconds later. The gallery starts on
 * AppState.index, and its adapter and selection listener are both built around this fragment.
 * Static helpers map any gallery position onto the shared AppState.goods list by modulo, so
 * positions beyond the list size still resolve to an item. The host activity must implement
 * OnPageIndexListener, and it is held only until detach.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.model.Goods;
import com.mivaro.tv.tvshopping.utils.AppState;
import com.mivaro.tv.tvshopping.utils.DisplayUtils;
import com.mivaro.tv.tvshopping.view.BottomGallery;

public class BottomMovieListFragment extends BaseFragment {
	
	RelativeLayout rootLayout;
	private ImageView leftArrow;
	private ImageView rightArrow;
	private RelativeLayout galleryLayout;
	private BottomGallery gallery;
	private Handler handler = new Handler();
	LayoutInflater inflater = null;
	public static int currentIndex = 0;
	
	OnPageIndexListener videoCallback;
	BottomMovieAdapter adapter;
	Runnable autoScrollTask = new HideMovieListTask(this);
    private int pageIndex = 0;
	
	/**
	 * Example: with 5 goods, position 12 maps to 2. With a null or empty list the position is
	 * returned unchanged.
	 */
	static int wrapPosition(int position) {
		return AppState.goods != null && AppState.goods.size() > 0
				? position % AppState.goods.size() : position;
	}
	
	/**
	 * Null when there are no goods or when the mapped item has no full-screen bitmap.
	 */
	static Bitmap getFullScreenBitmap(int position) {
		Goods goods = getGoodsAt(position);
		return goods != null && goods.getFullScreenVideoBitmap() != null ? goods.getFullScreenVideoBitmap() : null;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// Attaching to any other activity fails at once with IllegalStateException.
		if (activity instanceof OnPageIndexListener) {
			videoCallback = (OnPageIndexListener)activity;
		}
		else {
			throw new IllegalStateException("BottomMovieListFragmentVideoCallBack");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_bottom_gallery, container, false);
		this.inflater = LayoutInflater.from(getActivity());
		
		leftArrow = (ImageView)view.findViewById(R.id.left);
		DisplayUtils.adaptView(leftArrow);
		rightArrow = (ImageView)view.findViewById(R.id.right);
		rootLayout = (RelativeLayout)view.findViewById(R.id.gallery_view);
		DisplayUtils.adaptView(galleryLayout);
		
		rootLayout.setVisibility(View.VISIBLE);
		
		// Any pending hide task is removed first, so recreating the view leaves only one queued.
		if (handler != null) {
			handler.removeCallbacks(autoScrollTask);
		}
		
		handler.postDelayed(autoScrollTask, 10000);
		Animation inAnim = AnimationUtils.loadAnimation(getActivity(), com.mivaro.tv.tvshopping.R.anim.bottom_gallery_in);
		rootLayout.startAnimation(inAnim);
		
		adapter = new BottomMovieAdapter(this);
		gallery = (BottomGallery)view.findViewById(R.id.gallery);
		gallery.setAdapter(adapter);
		
        // Starts on the item that the playlist index currently points at.
        gallery.setSelection(AppState.index);

		gallery.setOnItemSelectedListener(new BottomMovieItemSelectedListener(this));
		DisplayUtils.adaptActivity(getActivity());
		
		return view;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		
		videoCallback = null;
	}
	
	/**
	 * Uses the same modulo mapping as wrapPosition. Returns null when the list is null or empty.
	 */
	static Goods getGoodsAt(int position) {
		Goods goods = null;
		
		if (AppState.goods != null && AppState.goods.size() > 0) {
			int pos = (position % AppState.goods.size());
			goods = AppState.goods.get(pos);
		}
		
		return goods;
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.e("BuyFragment", "onResume() ");
		// Refocuses the gallery on every resume so that it receives key events.
		if (!gallery.isFocused()) {
			gallery.requestFocus();
		}
	}
	
}
