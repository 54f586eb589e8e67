/*
 * Animation listener for the movie view of BuyFragment; it counts started animations in
 * movieAnimLock and, at the end, acts on the tag given at construction.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.mivaro.tv.tvshopping.activity.PlayFrameActivity;
import com.mivaro.tv.tvshopping.utils.AppState;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            BuyFragment

final class BottomMovieOutListener implements android.view.animation.Animation.AnimationListener {
final BuyFragment fragment;
private final String animTag;

   BottomMovieOutListener(BuyFragment buyfragment, String s) {
       super();
       fragment = buyfragment;
       animTag = s;
   }

   public final void onAnimationEnd(Animation animation) {
       // Tag "back" brings back the buy message panel and hides and unfocuses the movie view;
       // "submit" hides the movie view and sends the typed phone number with AppState.currentGoods
       // through PlayFrameActivity.
       if(animTag.equals("back")) {
           fragment.buyMsgLayout.setVisibility(View.VISIBLE);
           fragment.showBuyMsg();
           fragment.buyMovieView.setVisibility(View.GONE);
           fragment.buyMovieView.clearFocus();
       } else 
       if(animTag.equals("submit")) {
           fragment.buyMovieView.setVisibility(View.GONE);
           fragment.buyMovieView.clearFocus();
           PlayFrameActivity.sendPhoneNumberRequest(AppState.currentGoods, fragment.phoneInput.getText().toString());
       }
       // Cleared to zero on every end, whatever the tag.
       fragment.movieAnimLock = 0;
   }

   public final void onAnimationRepeat(Animation animation) {
   }

   public final void onAnimationStart(Animation animation) {
       BuyFragment buyfragment = fragment;
       buyfragment.movieAnimLock = 1 + buyfragment.movieAnimLock;
   }
   }
