/*
 * Animation listener for BuyFragment that counts started animations in buyAnimLock and, when an
 * animation ends, runs the follow-up chosen by the tag given at construction.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.mivaro.tv.tvshopping.playback.DeviceInfo;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            BuyFragment

final class BottomBuyOutListener implements android.view.animation.Animation.AnimationListener {
final BuyFragment fragment;
private final String animTag;

   BottomBuyOutListener(BuyFragment buyfragment, String s) {
       super();
       fragment = buyfragment;
       animTag = s;
   }

   public final void onAnimationEnd(Animation animation) {
       // Tag "qianggouButton" swaps the buy message panel for the movie view; "bottomGallery" asks
       // DeviceInfo to choose a video; any other tag only resets the lock.
       if(animTag.equals("qianggouButton")) {
           fragment.showMovieView();
           fragment.buyMovieView.setVisibility(View.VISIBLE);
           fragment.buyMsgLayout.setVisibility(View.GONE);
       } else 
       if(animTag.equals("bottomGallery")) {
           DeviceInfo.requestChooseVideo();
       }
       // Reset to zero whatever its value, matching the increment made in onAnimationStart.
       fragment.buyAnimLock = 0;
   }

   public final void onAnimationRepeat(Animation animation) {
   }

   public final void onAnimationStart(Animation animation) {
       BuyFragment buyfragment = fragment;
       buyfragment.buyAnimLock = 1 + buyfragment.buyAnimLock;
   }
}
