/*
 * Listens to one animator in a group and reports the group's start and end to the gallery's
 * navigation listener. The animator at position 0 is treated as the first: its start disables
 * keys. The one at staggerIndex - 1 is treated as the last: its end re-enables them. mode picks
 * whether the up, down or inter callbacks fire.
 */
package com.mivaro.tv.tvshopping.view;

import android.animation.Animator;

final class AnimationStateListener implements Animator.AnimatorListener {
  final VideoSelectGalleryView galleryView;
  
  private final int position;
  
  private final int mode;
  
  AnimationStateListener(VideoSelectGalleryView galleryView, int position, int mode) {
    this.galleryView = galleryView;
    this.position = position;
    this.mode = mode;
  } // constructor
  
  @Override
  public final void onAnimationCancel(Animator animation) {
    // Any cancelled animator re-enables keys, whatever its position.
    galleryView.keysEnabled = true;
  } // onAnimationCancel()
  
  @Override
  public final void onAnimationEnd(Animator animation) {
    // 动画栈最后一个元素(动画末尾事件)
    if (position == (galleryView.staggerIndex - 1)) {
      galleryView.keysEnabled = true;
      // mode 1 maps to the down callbacks, 0 to up and 2 to inter; any other mode only toggles
      // keys, and each callback is skipped while no navigation listener is set.
      if (mode == 1) {
        if (galleryView.navigationListener != null) {
          galleryView.navigationListener.onDownAnimationEnd();
        }
      } else if (mode == 0) {
        if (galleryView.navigationListener != null) {
          galleryView.navigationListener.onUpAnimationEnd();
        }
      } else if (mode == 2) {
        if (galleryView.navigationListener != null) {
          galleryView.navigationListener.onInterAnimationEnd();
        }
      }
    } // 动画最后一个动作运行结束
  } // onAnimationEnd()
  
  @Override
  public final void onAnimationRepeat(Animator animation) {
    // nothing
  } // onAnimationRepeat()
  
  @Override
  public final void onAnimationStart(Animator animation) {
    // 动画栈第一个元素(动画开始事件)
    if (position == 0) {
      galleryView.keysEnabled = false;
      // Same mode mapping as in onAnimationEnd, here for the start callbacks.
      if (mode == 1) {
        if (galleryView.navigationListener != null) {
          galleryView.navigationListener.onDownAnimationStart();
        }
      } else if (mode == 0) {
        if (galleryView.navigationListener != null) {
          galleryView.navigationListener.onUpAnimationStart();
        }
      } else if (mode == 2) {
        if (galleryView.navigationListener != null) {
          galleryView.navigationListener.onInterAnimationStart();
        }
      }
    } // 动画最开始动作
  } // onAnimationStart()
}
