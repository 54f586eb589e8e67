/*
 * Plays a staggered slide-and-fade on the gallery items around the selected position.
 * setThumbnailTranslate looks up views whose ids run from the selected position minus three to
 * plus three, and starts one AnimationSet on each view it finds. Every animation lasts 1500 ms,
 * and start delays grow outward from the selected view. Mode 1 slides each view up from half the
 * screen height into place while fading from 0.8 to 1. Mode 2 slides it down by half the screen
 * height while fading to 0.8; when it ends, it hides the view given to setView and calls
 * setBuyAmin on the activity, which must then be a MainActivity.
 */
package com.mivaro.tvshopping.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mivaro.tvshopping.MainActivity;
import com.mivaro.tvshopping.model.TvApplication;

public class ChooseViewAmination {
	private Activity activity;
	private Gallery gallery;
	private RelativeLayout gallery_view;
	public ChooseViewAmination(Activity activity, Gallery g) {
		this.activity = activity;
		this.gallery = g;
	}
	public void setView(RelativeLayout view){
		this.gallery_view = view;
	}
	public void setThumbnailTranslate(final int translate){
		Toast.makeText(activity, "translate: "+translate, 800).show();
		// Children are looked up by an id equal to the position offset. Any offset without a
		// matching view yields null, and setViewTranslate skips that view.
		int position = gallery.getSelectedItemPosition();
		View v_three_before = gallery.findViewById(position-3);
		View v_two_before = gallery.findViewById(position-2);
		View v_one_before = gallery.findViewById(position-1);
		View v_current = gallery.findViewById(position);
		View v_one_after = gallery.findViewById(position+1);
		View v_two_after = gallery.findViewById(position+2);
		View v_three_after = gallery.findViewById(position+3);
		
		
		Toast.makeText(activity, "view: "+v_current, 800).show();
		// The selected view starts at 0 ms, its neighbours at 300, the second ring at 600 and the
		// outer ring at 900 (300 + 600), so the motion ripples outward.
		setViewTranslate(v_three_before, translate, SIX_HUNDRED_SECONDS, ONE_HUNDRED_SECONDS+600, android.R.anim.linear_interpolator);
		setViewTranslate(v_two_before, translate, SIX_HUNDRED_SECONDS, ONE_HUNDRED_SECONDS+300, android.R.anim.linear_interpolator);
		setViewTranslate(v_one_before, translate, SIX_HUNDRED_SECONDS, ONE_HUNDRED_SECONDS, android.R.anim.linear_interpolator);
		setViewTranslate(v_current, translate, SIX_HUNDRED_SECONDS, 0, android.R.anim.linear_interpolator);
		setViewTranslate(v_one_after, translate, SIX_HUNDRED_SECONDS, ONE_HUNDRED_SECONDS, android.R.anim.linear_interpolator);
		setViewTranslate(v_two_after, translate, SIX_HUNDRED_SECONDS, ONE_HUNDRED_SECONDS+300, android.R.anim.linear_interpolator);
		setViewTranslate(v_three_after, translate, SIX_HUNDRED_SECONDS, ONE_HUNDRED_SECONDS+600, android.R.anim.linear_interpolator);
	}
	/**
	 * The value is in milliseconds: every animation lasts 1500 ms.
	 */
	private static final int SIX_HUNDRED_SECONDS=1500;
	private static final int ONE_HUNDRED_SECONDS=300;
	private void setViewTranslate(final View view,final int translate,long durationTime,long starOffsetTime,int interpolatorMode){
		if(view!= null){
			final int displayH = 0;
			float startY= 0 ;
			float endY= 0 ;
			final float screenH=TvApplication.pixelHeight ;
			TranslateAnimation translateAnima = null;
			AlphaAnimation alphaAnimation = null;
			// Only 1 and 2 build the translate and alpha animations the set below needs. With a
			// screen height of 720 px, mode 1 starts each view 360 px below its place and moves it
			// to offset 0, while x stays at 0 relative to itself.
			if(translate == 1){
				//向上翻译
				startY = screenH/2;
				endY = 0f;
				translateAnima = new TranslateAnimation(
						TranslateAnimation.RELATIVE_TO_SELF, displayH, 
						TranslateAnimation.RELATIVE_TO_SELF, displayH,
						TranslateAnimation.ABSOLUTE, startY,
						TranslateAnimation.RELATIVE_TO_SELF, displayH);
				alphaAnimation = new AlphaAnimation(0.8f,1.0f);
			}else if(translate == 2){
				//向下翻译
				startY = 0;
				endY = screenH/2;
				translateAnima = new TranslateAnimation(
						TranslateAnimation.RELATIVE_TO_SELF, displayH, 
						TranslateAnimation.RELATIVE_TO_SELF, displayH,
						TranslateAnimation.RELATIVE_TO_SELF, displayH,
						TranslateAnimation.ABSOLUTE, endY);
				alphaAnimation = new AlphaAnimation(1.0f,0.8f);
			}
			
			AnimationSet amin = new AnimationSet(true); 
			amin.addAnimation(alphaAnimation);
			amin.addAnimation(translateAnima);
			amin.setDuration(durationTime);
			amin.setStartOffset(starOffsetTime);//动画开始的时间
			amin.setInterpolator(activity, interpolatorMode);
			// Fill-after keeps each view at its end position and alpha once the animation stops.
			amin.setFillAfter(true);
			amin.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation arg0) {
					Toast.makeText(activity, "start", 800).show();
				}
				@Override
				public void onAnimationRepeat(Animation arg0) {}
				@Override
				public void onAnimationEnd(Animation arg0) {
					// This listener runs once for each animated view, so if all seven views are
					// found, the gallery is hidden and setBuyAmin is called seven times.
					// gallery_view must have been set through setView first.
					if(translate == 2){
						gallery_view.setVisibility(View.GONE);
						((MainActivity)activity).setBuyAmin();
					}
				}
			});
			view.startAnimation(amin);
		}
	}
}
