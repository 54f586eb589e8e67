/*
 * Draws a row of textured quads as a carousel and runs its scroll and lift animations.
 * animateScroll and animateLift run off the GL thread. For each of 19 steps they set a step
 * counter on the view, request a render and wait on frameLock. onDrawFrame notifies frameLock
 * after every frame, so each step is drawn before the next is set. onDrawFrame reads the view's
 * screenTextures, animStep, liftStep and needsRedraw, and applyTransform places each quad from
 * ScreenMetrics.points. onSurfaceCreated must fill the quads and points before the first frame,
 * and onSurfaceChanged loads the fixed textures.
 */
package com.mivaro.tv.tvshopping.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.View;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.playback.ImageLoadHolder;
import com.mivaro.tv.tvshopping.utils.AppState;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 
 * GalleryRenderer
 */
public final class GalleryRenderer implements GLSurfaceView.Renderer {

  // 图片矩形，参与纹理映射
  PictureQuad[] itemQuads;
  /**
   * Quad at scale 1.172 rather than 1; drawQuad uses it when isPlayIcon is true, which is how the
   * border is drawn.
   */
  PictureQuad centerQuad;
  PictureQuad playIconQuad;
  /**
   * Handshake between the animation thread, which waits here, and the GL thread, which notifies
   * after each frame.
   */
  private Object frameLock;
  
  final GalleryView view;
  
  /** Construct the Renderer */
  public GalleryRenderer(GalleryView view) {
    this.view = view;
    this.itemQuads = new PictureQuad[7];
    this.frameLock = new Object();
  }

  /**
   * Maps a visible slot to a rest position, offset so that fewer images use the middle entries.
   * With 7 on screen the offset is 0, with 5 it is 1, and with 1 it is 2. For example, with 5 on
   * screen slot 0 reads points[1] and slot 4 reads points[5]; points 0..6 are filled in
   * onSurfaceCreated.
   */
  private Vec4 getSlot(int idx) {
    if (idx > 7) {
      return null;
    }
    // 加偏移
    if (view.maxImgOnScreen == 7) {
      return ScreenMetrics.points[idx];
    } else if (view.maxImgOnScreen == 1) {
      return ScreenMetrics.points[idx+2];
    } else {
      return ScreenMetrics.points[idx+1];
    }
  }
  
  
  /**
   * Blending is switched on only around this one draw, so the alpha fades apply to this quad
   * alone; view.reverse is passed down as direction 1 or 0.
   */
  private void drawQuad(final int quadIndex, int coordIndex, int slotTotal, final int step, final int curDirection, 
      final int texID, float alpha, boolean isPlayIcon) {
    int direction = view.reverse?1:0;
    if (!isPlayIcon) {
      GLES20.glEnable(GLES20.GL_BLEND); // 透明像素的处理
      GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
      itemQuads[quadIndex].draw(coordIndex, slotTotal, step, curDirection, texID, ScreenMetrics.aspectRatio, alpha, direction);
      GLES20.glDisable(GLES20.GL_BLEND);
    } else {
      GLES20.glEnable(GLES20.GL_BLEND); // 透明像素的处理
      GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
      centerQuad.draw(coordIndex, slotTotal, step, curDirection, texID, ScreenMetrics.aspectRatio, alpha, direction);
      GLES20.glDisable(GLES20.GL_BLEND);
    }
  }

  /**
   * Moves to the slot's rest position: x from point.x, depth from point.y, height from liftOffset.
   * During a scroll it then moves step/20 of the way toward the neighbouring slot, so step 10 is
   * halfway. A lift adds a vertical shift, which goes into the second argument of the final
   * translate.
   */
  private void applyTransform(final int slot, final int step, final int liftStep, final boolean direction) {
    float translateX = 0, translateY = 0, stepDistance;
    // Slot position relative to the centre; with 5 on screen, slot 0 gives -2 and slot 4 gives 2.
    int idx = slot - (view.maxImgOnScreen - 1 )/ 2;
    final float offsetX = getSlot(slot).x;
    float translateZ = getSlot(slot).y;

    CameraMatrix.translate(offsetX, -0f + view.liftOffset + 0.0f, translateZ);

    if (step > 0) {
      if (direction == false) { // left move
        // Slot 0 has no left neighbour, so it reuses the gap between slots 0 and 1; the last slot
        // on the right does the same with its inner neighbour.
        if (slot > 0) {
          stepDistance = (getSlot(slot - 1).x - offsetX) / 20f;
          translateY = Math.abs((getSlot(slot - 1).y - translateZ) / 20f * step);
        } else {
          stepDistance = (getSlot(0).x - getSlot(1).x) / 20f;
          translateY = Math.abs((getSlot(0).y - getSlot(1).y) / 20f * step);
        }
      } else { // right move
        if (slot < view.maxImgOnScreen - 1) {
          stepDistance = (getSlot(slot + 1).x - offsetX) / 20f;
          translateY = Math.abs((getSlot(slot + 1).y - translateZ) / 20f * step);
        } else {
          stepDistance = (getSlot(view.maxImgOnScreen - 1).x - getSlot(view.maxImgOnScreen - 2).x) / 20f;
          translateY = Math.abs((getSlot(view.maxImgOnScreen - 1).y - getSlot(view.maxImgOnScreen - 2).y) / 20f * step);
        }
      }

      translateX = stepDistance * step;
      
      translateY = -translateY;
      // The depth shift starts negative. It becomes positive for images left of centre when moving
      // right, and for images right of centre when moving left (&& binds before ||).
      if (direction == true && idx < 0 || direction == false && idx > 0) {
         translateY = -translateY;
      }
    }

    if (liftStep > 0) {
      // liftStep runs 1..19, so the shift is up to 3.8·w. The cap of 4.0 equals the gap between
      // the two liftOffset values that animateLift sets.
      translateZ = Math.abs(0.2f * liftStep * getSlot(slot).w);
      if (translateZ > 4.0) {
        translateZ = 4.0f;
      }

      // When already lifted the animation goes down, so the shift is negated.
      if (view.lifted == true) {
        translateZ = -translateZ;
      }
    } else {
      translateZ = 0f;
    }

    CameraMatrix.translate(translateX, translateZ, translateY);
  }
  
  public final void queueTextureLoad(int index, Bitmap bitmap) {
    // GL calls need the GL thread's context, so the upload is queued there instead of run by the
    // caller.
    view.queueEvent(new TextureLoadTask(this, index, bitmap));
  }

 /**
  * 滚动动画
  * @param direction 图片翻转方向
  */
  public final void animateScroll(final boolean direction) {
    // Steps 1..19 give 19 animated frames; step 0 is the rest frame drawn afterwards. needsRedraw
    // carries the direction to onDrawFrame, true meaning a move right.
    for (int i = 1; i < 20; i++) { 
      synchronized (frameLock) {
        view.animStep = i;
        view.needsRedraw = direction;
        view.requestRender(); 
        try {
          // wait releases frameLock until the notifyAll at the end of onDrawFrame, which keeps the
          // loop in step with actual frames.
          frameLock.wait();
        } catch (InterruptedException ex) {
          ex.printStackTrace();
        }
      }
    } 
    
    // Tells the parent handler, with code 3003, that the animation frames are done, before the
    // indices change.
    view.parentHandler.sendMessage(view.parentHandler.obtainMessage(3003));
    
    final int maxCount = view.getMaxIndex();
    if (direction) {
      // Moving right shows the previous image, wrapping from 0 to the highest index; for example,
      // with maxCount 9, index 0 becomes 9.
      view.centerIndex--;
      if (view.centerIndex < 0) view.centerIndex = maxCount;
      view.currentIndex = view.centerIndex;
    } else {
      // Moving left jumps back to AppState.index when that is lower than the centre and
      // choosePanel is not visible. Otherwise it advances, wrapping past maxCount to 0, and a
      // currentIndex of -1 forces 0.
      if (AppState.index < view.centerIndex && ImageLoadHolder.choosePanel.getVisibility() != View.VISIBLE) {
        view.centerIndex = AppState.index;
      } else {
        view.centerIndex++;
        if(view.currentIndex == -1){
          view.centerIndex = 0;
        }
        if (view.centerIndex > maxCount) view.centerIndex = 0;
      }
      view.currentIndex = view.centerIndex;
    }
    // rebuild screenTextures around the new centerIndex
    view.refreshTextureWindow();
    // The closing frame is drawn at rest with the rebuilt texture window, so the images snap to
    // their new slots.
    view.animStep = 0;
    view.needsRedraw = true;
    view.requestRender();
  }
  
  public final void animateLift(boolean lift) {
    // Runs only when the state would change and no lift is already running; a second request
    // during a lift does nothing.
    if (view.lifted != lift && !view.animatingLift) {
      view.animatingLift = true;

      for (int i = 1; i < 20; i++) {
        synchronized (frameLock) {
          view.liftStep = i;
          view.requestRender();
          try {
            frameLock.wait();
          } catch (InterruptedException ex) {
            ex.printStackTrace();
          }
        }
      }
      
      view.lifted = lift;
      if (view.lifted == true) {
        // Lifted rests at height 0 and lowered rests at -4.0; the lift shift in applyTransform
        // covers this gap during the animation.
        view.liftOffset = 0.0f;
      } else {
        view.liftOffset = -4.0f;
        
      }
      view.liftStep = 0;
      view.requestRender();
      view.animatingLift = false;
    }
  }

  @Override
  public final void onDrawFrame(final GL10 gl) {
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    CameraMatrix.setLight(); // initial camera, eye look at target
    
    // Middle slot: 3 of 7, 2 of 5, 0 of 1.
    final int centerIndex = (view.maxImgOnScreen - 1) / 2;
    // Only tells the quads whether a scroll is in progress; the distance comes from animStep
    // inside applyTransform.
    final int step = view.animStep == 0 ? 0 : 1;

    final int direction = view.needsRedraw ? 1 : 0;
    // During a scroll (not a lift) with more than one image, an extra quad fades in at an edge
    // slot with alpha animStep/20. It is placed with step 0, so it rests at that slot while the
    // others move.
    if (view.maxImgOnScreen > 1 && view.animStep != 0 && view.liftStep == 0) {
      final float alpha = ((float) view.animStep) / 20;
      if (view.needsRedraw) {
        //左边的图片 贴图不一致，所以在最后面通过 alpha 渐进
        CameraMatrix.pushMatrix(); // 保存变换后的坐标系，并进入新建的坐标系
        // Moving right: the left neighbour's texture, screenTextures[0], appears at slot 0 as the
        // old slot-0 image slides away.
        applyTransform(0, 0, 0, view.needsRedraw);
        drawQuad(0, 0, view.maxImgOnScreen, step, direction, view.screenTextures[0], alpha, false);
        CameraMatrix.popMatrix(); // 回到上一次的坐标系
      } else {
        CameraMatrix.pushMatrix();
        applyTransform(view.maxImgOnScreen - 1, 0, 0, view.needsRedraw);
        drawQuad(view.maxImgOnScreen - 1, view.maxImgOnScreen - 1, view.maxImgOnScreen, step, direction, view.screenTextures[(view.maxImgOnScreen - 1) + 1], alpha, false);
        CameraMatrix.popMatrix();
      }
    }
    for (int i = 0; i < view.maxImgOnScreen; i++) {
      if (i != centerIndex) {
        float alpha = 1.0f;
        // The image leaving the window fades out with alpha 1 - animStep/20 (step 5 gives 0.75).
        // That is slot 0 when moving left and the last slot when moving right; no fade happens
        // during a lift.
        if (i == 0 && !view.needsRedraw || i == view.maxImgOnScreen - 1 && view.needsRedraw) {
          if (view.liftStep == 0) {
            alpha = 1.0f - ((float) view.animStep) / 20;
          }
        }
        CameraMatrix.pushMatrix();
        applyTransform(i, view.animStep, view.liftStep, view.needsRedraw);
        // Visible slot i reads screenTextures[i + 1]; entries 0 and maxImgOnScreen + 1 hold the
        // off-screen neighbours.
        drawQuad(i, i, view.maxImgOnScreen, step, direction, view.screenTextures[i + 1], alpha, false);
        CameraMatrix.popMatrix();
      }
    }
    // The centre image is drawn after the side images, at full opacity.
    CameraMatrix.pushMatrix();
    applyTransform(centerIndex, view.animStep, view.liftStep, view.needsRedraw);
    drawQuad(centerIndex, centerIndex, view.maxImgOnScreen, step, direction, view.screenTextures[centerIndex + 1], 1f, false);
    CameraMatrix.popMatrix();

    // center picture look-like lifted
    if (view.animStep == 0 && view.liftStep == 0) {
      if (view.lifted == true) { // 选中的图片放大处理
        // show border
        CameraMatrix.pushMatrix();
        CameraMatrix.translate(0, -0f + view.liftOffset + 0.02f, 0.01f);
        drawQuad(0, 500, 1001, 0, 1, view.borderTextureId, 1.0f, true);
        CameraMatrix.popMatrix();

        // show play icon
        CameraMatrix.pushMatrix();
        CameraMatrix.translate(0, -0f + view.liftOffset + 0.02f, 0.011f);
        GLES20.glEnable(GLES20.GL_BLEND); // translucent pixels
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        playIconQuad.draw(1000, 2001, 0, 1, view.playTextureId, ScreenMetrics.baseRatio, 1.0f, view.reverse ? 1 : 0);
        GLES20.glDisable(GLES20.GL_BLEND);
        CameraMatrix.popMatrix();
      }
    }
    // Wakes any animation step waiting in animateScroll or animateLift; it runs after every frame,
    // whether or not anyone waits.
    synchronized (frameLock) {
      frameLock.notifyAll();
    }
    
  }

  @Override
  public final void onSurfaceChanged(final GL10 gl, final int width, final int height) {
    Log.e("MySurface", "******* onSurfaceChanged ****** ");
    // The viewport height is scaled by thicknessRatio, and scale is width divided by that scaled
    // height. Scale becomes the frustum's horizontal bound.
    int newPixelHeight = (int) (height * ScreenMetrics.thicknessRatio);
    GLES20.glViewport(0, 0, width, newPixelHeight);
    ScreenMetrics.scale = (float) width / newPixelHeight;
    CameraMatrix.setFrustum(-ScreenMetrics.scale, ScreenMetrics.scale);
    CameraMatrix.setCamera();
    CameraMatrix.resetModelMatrix();
    // Textures can only be made once a context exists, so they are reloaded on each surface
    // change. The window is then refreshed so empty slots use the new defaultTextureId.
    view.defaultTextureId = view.loadTextureFromResource(R.drawable.gallery_bg);
    view.borderTextureId = view.loadTextureFromResource(R.drawable.gallery_opengl_border);
    view.playTextureId = view.loadTextureFromResource(R.drawable.play);
    view.refreshTextureWindow();
  }

  @Override
  public final void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
    Log.e("MySurface", "******* onSurfaceCreated ****** ");
    
    // Set the background frame color, define as transparent
    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

    // Each rest position is built from four consecutive vertexCoords values (x, y, z, w), and
    // getSlot reads them.
    for (int i = 0; i < 7; i++) {
      itemQuads[i] = new PictureQuad(this.view, 1f, ScreenMetrics.aspectRatio);
      ScreenMetrics.points[i] = new Vec4(ScreenMetrics.vertexCoords[i * 4 + 0], ScreenMetrics.vertexCoords[i * 4 + 1],
          ScreenMetrics.vertexCoords[i * 4 + 2], ScreenMetrics.vertexCoords[i * 4 + 3]);
    }
    centerQuad = new PictureQuad(this.view, 1.172f, ScreenMetrics.aspectRatio);
    playIconQuad = new PictureQuad(this.view, 0.4857143f, ScreenMetrics.baseRatio);
    
    // Enable depth test
    GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    
    // Cull back-facing triangles
    GLES20.glEnable(GLES20.GL_CULL_FACE);
  }
}
