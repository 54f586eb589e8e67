/*
 * Hosts the carousel in a translucent GL surface and holds the state that the renderer reads.
 * textureIds maps image index to GL texture, and screenTextures is the window of those textures
 * around centerIndex. Swipes become messages to a GalleryHandler on its own HandlerThread, which
 * runs the blocking animations. Textures arrive on the GL thread through TextureLoadTask and
 * addTexture, which may widen maxImgOnScreen and refresh the window. Frames are drawn only on
 * request, so every state change calls requestRender.
 */
package com.mivaro.tv.tvshopping.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;

import com.mivaro.tv.tvshopping.activity.CitiesActivity;
import com.mivaro.tv.tvshopping.utils.ResourceBitmapCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 * GalleryView
 */
public final class GalleryView extends GLSurfaceView {
  
  // 当前选中图片的  centerIndex
  public static int currentIndex = 0;
  
  public static int getZeroIndex() {
    return 0;
  }
  
  /**
   * Visible image count: 1, 5 or 7, raised by addTexture as images load.
   */
  public int maxImgOnScreen = 1;
  public Map<Integer, Integer> textureIds = new ConcurrentHashMap<Integer, Integer>();  // image index and textureId map, shared by the GL and scroll threads
  /**
   * Holds up to 7 visible slots plus one neighbour on each side.
   */
  int[] screenTextures = new int[9];
  int defaultTextureId = 0;
  int borderTextureId = 0;
  int playTextureId = 0;
  /**
   * Image index shown in the centre slot; with maxImgOnScreen at 1 this starts at 0.
   */
  int centerIndex = (maxImgOnScreen-1)/2;
  
  boolean reverse = true;
  boolean lifted = true;
  boolean animatingLift = false;
  /**
   * Starts at 0 to match lifted being true.
   */
  float liftOffset = 0;
  
  Handler parentHandler;
  private Handler messageHandler;
  public GalleryRenderer renderer;
  /**
   * Animations block this thread, not the UI or GL thread.
   */
  private HandlerThread renderThread = new HandlerThread("MyGLSurfaceView"); 
  
  // scroll & lift message
  int msgLeft = 1, msgRight = 2, msgUp = 3, msgDown = 4;
  
  int animStep = 0;
  int liftStep = 0;
  /**
   * Also serves as scroll direction: true while moving right.
   */
  boolean needsRedraw = true;
  
  private float downX; // 定义按下时的坐标
  private float downY;
  
  String cityCode = ""; // Make sure we always have the right cache for the city we are showing, and clear the
                        // cache if city changed

  /**
   * Constructor
   */
  public GalleryView(Context context, Handler handler) {
    super(context);
    this.parentHandler = handler;
    
    /** Initialize OpenGL View */
    setZOrderOnTop(true);
    // RGBA with 8 bits each, 16-bit depth and no stencil. With the translucent format and on-top
    // ordering, cleared pixels stay see-through.
    setEGLConfigChooser(8, 8, 8, 8, 16, 0);
    this.getHolder().setFormat(PixelFormat.TRANSLUCENT);
    /** Initialize Renderer */
    renderThread.start();
    setEGLContextClientVersion(2);
    renderer = new GalleryRenderer(this);
    setRenderer(renderer); 
    Log.e("MySurface", "******* setRenderer ****** ");    
    this.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    messageHandler = new GalleryHandler(this, renderThread.getLooper());
  }

  /** Add a texture from a bitmap */
  private static int uploadTexture(final Bitmap bitmap) {
    int[] texSize = new int[1];
    GLES20.glGenTextures(1, texSize, 0);
    final int texID = texSize[0];
    
    /** Binding texture ID. */
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texID);  
    // the following are needed, to make non-power-of-two textures work
    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MIN_FILTER,GLES20.GL_LINEAR);   
    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,GLES20.GL_TEXTURE_MAG_FILTER,GLES20.GL_LINEAR); 
    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    
    /** Put bitmap to OpenGL */
    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    Log.e("SmallSurfaceView", "buildTexture.........: textureId = "+texID);
    return texID;
  }  

  /** Create a texture from a bitmap. */
  static int addTexture(GalleryView galleryView, final int imageIndex, final Bitmap bitmap, int memCacheId) {
    
    /** Invalidate cache on city change */ 
    if (!CitiesActivity.cityName.equals(galleryView.cityCode)){
      galleryView.cityCode = CitiesActivity.cityName;
      galleryView.clearTextures();
    }

    int texID = 0;
    
    if (galleryView.textureIds.containsKey(imageIndex)) {
      texID = galleryView.textureIds.get(imageIndex);
    } else {
      if (galleryView.textureIds.size() > 20) {
        Log.e("SmallSurfaceView", "RemoveFarawayTexture() TO DO ........");
      }
      if (bitmap == null) {
        texID = galleryView.loadTextureFromResource(memCacheId);
      } else {
        texID = uploadTexture(bitmap);
      }
      if (texID == 0) {
        Log.e("SmallSurfaceView >>>", "AddTexture() failed!!!! ........");
        texID = 0;
      } else {
        galleryView.textureIds.put(imageIndex, texID);
        
        // get current picture size on screen
        int iCurSize = galleryView.maxImgOnScreen;
        // The count only grows: highest index + 1 of at least 7 gives 7, at most 1 gives 1, and
        // otherwise 5. For example, 4 images give 5 slots.
        if (galleryView.maxImgOnScreen < 7) {
          int iMaxImgNum = galleryView.getMaxIndex()+1;
          if (iMaxImgNum >= 7) {
            galleryView.maxImgOnScreen = 7;
          } else if (iMaxImgNum <= 1) {
            galleryView.maxImgOnScreen = 1;
          } else {
            galleryView.maxImgOnScreen = 5;
          }
          Log.e("SmallSurfaceView >>>", "iCurMaxImgOnScreen = "+galleryView.maxImgOnScreen+"; iMaxImgNum = "+iMaxImgNum);
        }

        // refresh when the new texture is near the center or the visible count changed
        int dist = Math.abs(imageIndex-galleryView.centerIndex);
        int halfWindow = (galleryView.maxImgOnScreen+1)/2;
        if (Math.min(dist, galleryView.getMaxIndex()+1-dist)<=halfWindow || galleryView.maxImgOnScreen!=iCurSize) {
          Log.e("SmallSurfaceView", "refresh ........");
          galleryView.refreshTextureWindow();
          galleryView.animStep = 0;
          galleryView.needsRedraw = true;
          galleryView.requestRender();
        }
      }
    }
    return texID;
  }

  /** Create a texture from a drawable resource. */
  public final int loadTextureFromResource(int memCacheId) {
    return uploadTexture(ResourceBitmapCache.loadBitmap(getContext(), memCacheId));
  }
  
  /**
   * Fills the window centerIndex ± curSize, wrapping past either end, with defaultTextureId where
   * no texture is loaded. For example, with maxIndex 9, centre 0 and 7 on screen, curSize is 4: i
   * = -1 reads image 9 into entry 3, and i = -4 reads image 6 into entry 0.
   */
  public final void refreshTextureWindow() {
    int maxIndex = getMaxIndex();
    int curSize = (maxImgOnScreen+1)/2;
    for (int i=centerIndex-curSize; i<=centerIndex+curSize; i++) {
      // left end
      int imageIndex = i;
      if (i<0) {
        imageIndex = maxIndex+i+1;
      } else if (i>maxIndex) { // right end
        imageIndex = i-maxIndex-1;
      }
      
      int texID = defaultTextureId;
      if (textureIds.containsKey(imageIndex)) {
        texID = textureIds.get(imageIndex);
      }
      
      int idx = i-centerIndex +curSize;
      screenTextures[idx] = texID; 
    }
  }
  
  public final void setDirection(boolean isLeftMove) {
    // Sets the value passed to the quads as direction and redraws at rest.
    this.reverse = isLeftMove;
    this.animStep = 0;
    this.needsRedraw = true;
    this.requestRender();
  }
  
  /**
   * Must run on the GL thread because it deletes GL textures; afterwards the window falls back to
   * defaultTextureId.
   */
  public final void clearTextures(){
    final int tempSize = textureIds.size();
    
    if (!textureIds.isEmpty()) {
      // Deletes every stored GL texture and empties the map.
      int[] texIDs = new int[tempSize];
      int n = 0;
      for (Integer texID : textureIds.values()) {
        texIDs[n++] = texID;
      }
      GLES20.glDeleteTextures(tempSize, texIDs, 0);
      textureIds.clear();
      refreshTextureWindow();
    }
    return;
  }

  /**
   * Lets other code trigger the same animations as a swipe by passing msgLeft, msgRight, msgUp or
   * msgDown.
   */
  public final void postEmptyMessage(int msg) {
    messageHandler.sendEmptyMessage(msg);
  }
  /**
   * 图片 遍历索引最大值
   */
  public final int getMaxIndex() {
    int iTempMax = centerIndex;
    if (!this.textureIds.isEmpty()) {
      for (Integer key:textureIds.keySet()) {
        iTempMax = key>iTempMax?key:iTempMax;
      }
      return textureIds.size()>0? iTempMax:1;
    }
    return -1;
  }
  

  public final boolean setCurrentIndex(int curIndex) {
    // While no texture is loaded getMaxIndex is -1, so every index is rejected.
    if (curIndex > getMaxIndex() || curIndex < 0) {
      return false;
    } else {
      centerIndex = curIndex;
      refreshTextureWindow();
      animStep = 0;
      needsRedraw = true;
      this.requestRender();
      return true;
    }
  }
  
  public final int getCurrentIndex() {
    return centerIndex;
  }

  /**
   * Only the net move from down to up counts. A horizontal move beyond 60 px wins over a vertical
   * one, and every event is consumed.
   */
  @Override
  public final boolean onTouchEvent(final MotionEvent event) { 
    float x = event.getX();
    float y = event.getY();
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = x;
        downY = y;
        break;

      case MotionEvent.ACTION_MOVE:
        break;

      case MotionEvent.ACTION_UP:
        float offsetX = x - downX;
        float offsetY = y - downY;
        if (offsetX < -60) {
          // Sent to messageHandler so the blocking animation runs on renderThread.
          Message msg = messageHandler.obtainMessage(msgLeft);
          messageHandler.sendMessage(msg);
        } else if (offsetX > 60) {
          Message msg = messageHandler.obtainMessage(msgRight);
          messageHandler.sendMessage(msg);
        } else if (offsetY < -60) {
          Log.e("SmallSurfaceView >>>", "******* send message: up >>>>>");
          Message msg = messageHandler.obtainMessage(msgUp);
          messageHandler.sendMessage(msg);
        } else if (offsetY > 60) {
          Log.e("SmallSurfaceView >>>", "******* send message: down >>>>>");
          Message msg = messageHandler.obtainMessage(msgDown);
          messageHandler.sendMessage(msg);
        }
        break;
    }
    return true;
  }

}
