/*
 * Shows a small OpenGL ES 2.0 cover-flow gallery of 3, 5 or 7 textured images, with the centre one
 * framed by a border and a play button. Swipes and switchCover post codes to a background
 * HandlerThread, whose handler runs the renderer's slide or rise animation. Each animation steps
 * through 19 frames and blocks on a lock until DrawPics signals that the frame has been drawn.
 * LoadImage queues texture uploads onto the GL thread, and AddTexture caches their ids in
 * TexturesMap by image id. SetCurAllTexturesForShow maps the images around iCurCenterImgID into
 * the textureIds slots that DrawPics reads.
 */
package com.mivaro.tvshopping.coverflowsmall;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tvshopping.CitiesActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

public class SmallSurfaceView extends GLSurfaceView {
	private static final String TAG = "SmallSurfaceView >>>";
	private static final int EGL_OPENGL_ES2_BIT = 4;
	private EGL10 egl;
	private EGLDisplay eglDisplay;
	private EGLHelper eglHelper;
	private float ox, oy;
	public SceneRenderer mRenderer; // 场景渲染器

	/**
	 * Number of images drawn at once: 3, 5 or 7. AddTexture only grows it, and it selects the
	 * slice of Constant.sPicInfo that GetPicInfo uses.
	 */
	public int iCurMaxImgOnScreen = 3;
	/**
	 * Maps an image id to its GL texture id. It is used from both the GL thread and the animation
	 * thread, so the methods that walk it are synchronized on this view.
	 */
	Map<Integer, Integer> TexturesMap = new HashMap<Integer, Integer>();
	/**
	 * Slot textures for the current window. Slot k+1 is screen position k, and slots 0 and
	 * iCurMaxImgOnScreen+1 hold the off-screen neighbours that fade in during a slide. Nine slots
	 * fit the widest window of 7.
	 */
	int[] textureIds = new int[9];
	int iDefaultTexID = 0;
	int iCoverBorderTexID = 0;
	int iPlayerButtonTexID = 0;
	/**
	 * Starts at 1, the middle of the initial 3-image window.
	 */
	int iCurCenterImgID = (iCurMaxImgOnScreen - 1) / 2;
	boolean bDisplayGallery = true;

	/**
	 * 显示/隐藏Gallery操作状态: true(显示) false(隐藏)
	 */
	boolean bRiseState = true;
	/**
	 * Set while SwitchRiseState runs its frames, so a second up or down command is ignored until
	 * the first one finishes.
	 */
	boolean bBeenAnimation = false;
	/**
	 * Base y of all images: 0 while shown and -4 once hidden. SwitchRiseState sets it when a rise
	 * ends.
	 */
	float fAllImgYValue = 0f;

	/**
	 * Animation thread. next and SwitchRiseState block here while they wait for frames, which
	 * keeps the UI thread free.
	 */
	private HandlerThread ht = new HandlerThread("MyGLSurfaceView");
	private Handler handler;// 异步消息处理

	/**
	 * The values of next, front, up and down are the message codes the handler dispatches on.
	 * switchCover passes its argument straight through as a code, so callers must use 1 to 4.
	 */
	private int next = 1;

	private int front = 2;

	private int up = 3;

	private int down = 4;

	/**
	 * Current frame of a horizontal slide, from 1 to 19. 0 means at rest.
	 */
	private int slideIndex = 0;

	/**
	 * Current frame of a show or hide animation, from 1 to 19. 0 means no rise is running.
	 */
	private int riseIndex = 0;

	/**
	 * Direction of the running slide. It is reset to true whenever slideIndex returns to 0.
	 */
	private boolean leftToRightDirection = true;

	private Handler mUiHandler;

	public SmallSurfaceView(Context context, Handler uiHandler) {
		super(context);

		mUiHandler = uiHandler;

		// The view is placed on top of other surfaces. With an RGBA8888 config and a translucent
		// holder, the clear colour's zero alpha lets content behind the view show through.
		setZOrderOnTop(true);// setZOrderOnTop(true)使surfaceView放置在最上层,可以设置layer参数
		this.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		this.getHolder().setFormat(PixelFormat.TRANSLUCENT);

		// The thread must be started before the handler below asks it for a looper.
		ht.start();
		// 设置使用OPENGL ES2.0
		this.setEGLContextClientVersion(2);
		// 设置渲染器
		mRenderer = new SceneRenderer();
		// The client version has to be set before setRenderer for the ES 2.0 context to be
		// created.
		this.setRenderer(mRenderer);
		Log.e("MySurface", "******* setRenderer ****** ");
		// 设置渲染模式为按需渲染
		this.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

		// Codes 1 and 2 run a slide and codes 3 and 4 run a show or hide. Each call blocks this
		// thread for the whole animation, so later commands queue up behind it.
		handler = new Handler(ht.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == next) {
					mRenderer.next(false);
				} else if (msg.what == front) {
					mRenderer.next(true);
				} else if (msg.what == up) {
					mRenderer.SwitchRiseState(true);
				} else if (msg.what == down) {
					mRenderer.SwitchRiseState(false);
				}

			}
		};
	}

	public Handler getImageHandler() {
		return handler;
	}

	/**
	 * Looks only at where a gesture goes down and where it comes up. A move of more than 60 px
	 * decides the command, and horizontal movement is checked first, so a diagonal swipe with 80
	 * px in x and 100 px in y counts as horizontal.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		float x = e.getX();
		float y = e.getY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			ox = x;
			oy = y;
			break;
		case MotionEvent.ACTION_UP:
			float xLength = x - ox;
			float yLength = y - oy;
			// A leftward swipe sends code 1, which runs next(false): images slide right to left
			// and the centre id goes up by one.
			if (xLength < -60) {
				Message msg = handler.obtainMessage(next);
				handler.sendMessage(msg);
			} else if (xLength > 60) {
				Message msg = handler.obtainMessage(front);
				handler.sendMessage(msg);
			} else if (yLength < -60) {
				Log.e("SmallSurfaceView >>>", "******* send message: up >>>>>");
				Message msg = handler.obtainMessage(up);
				handler.sendMessage(msg);
			} else if (yLength > 60) {
				Log.e("SmallSurfaceView >>>",
						"******* send message: down >>>>>");
				Message msg = handler.obtainMessage(down);
				handler.sendMessage(msg);
			}
			break;
		}
		// Returning true consumes ACTION_DOWN, which is needed for the matching ACTION_UP to
		// arrive here.
		return true;
	}

	/**
	 * Fills textureIds with the images from centre minus iTmp to centre plus iTmp, wrapping ids
	 * past either end. For example, with 3 on screen, centre 0 and max id 5, iTmp is 2 and i runs
	 * from -2 to 2. Ids -2 and -1 wrap to 4 and 5, so slots 0 to 4 receive the textures of 4, 5,
	 * 0, 1 and 2. An id with no loaded texture gets iDefaultTexID.
	 */
	public synchronized void SetCurAllTexturesForShow() {
		int iMaxImgId = GetMaxImgID();
		int iMinImgId = GetMinImgID();
		int iTmpImgID = 0;
		int iTmp = (iCurMaxImgOnScreen + 1) / 2;
		int iCurSlotID = 0;
		for (int i = (iCurCenterImgID - iTmp); i <= (iCurCenterImgID + iTmp); i++) {
			int iTexTureID = 0;
			if (i < iMinImgId) {
				iTmpImgID = i + iMaxImgId + 1;
			} else if (i > iMaxImgId) {
				iTmpImgID = i - iMaxImgId - 1;
			} else {
				iTmpImgID = i;
			}
			if (TexturesMap.containsKey(iTmpImgID)) {
				iTexTureID = TexturesMap.get(iTmpImgID);
			} else {
				iTexTureID = iDefaultTexID;
			}
			iCurSlotID = (i - iCurCenterImgID + iTmp);
			textureIds[iCurSlotID] = iTexTureID;
		}
	}

	/**
	 * Must run on the GL thread with a current context. Linear filters without mipmaps let the
	 * texture be complete with only level 0. Clamping stops edge texels from wrapping around.
	 */
	public int buildTexture(Bitmap bitmap) {
		int[] textures = new int[1];
		GLES20.glGenTextures(1, textures, 0);
		int textureId = textures[0];
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
				GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
				GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		// 常用于纹理坐标S(U)、T(V)超出1的部分，截取或重复
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
				GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
				GLES20.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
		Log.e("SmallSurfaceView", "buildTexture.........: textureId = "
				+ textureId);

		return textureId;
	}

	/**
	 * Decodes a raw resource and uploads it. The stream is closed in finally even if decoding
	 * throws. The bitmap can be recycled right away because texImage2D has already copied its
	 * pixels into GL.
	 */
	public int initTexture(int drawableID)
	{
		int textureId = -1;
		// 通过输入流加载图片
		InputStream is = this.getResources().openRawResource(drawableID);
		Bitmap bitmapTmp;
		try {
			bitmapTmp = BitmapFactory.decodeStream(is);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		textureId = buildTexture(bitmapTmp);
		bitmapTmp.recycle();
		bitmapTmp = null;
		return textureId;
	}

	private boolean RemoveFarawayTexture() {
		boolean bRet = false;
		Log.e("SmallSurfaceView", "RemoveFarawayTexture() TO DO ........");
		return bRet;
	}

	/**
	 * Deletes both the GL texture and the map entry for one image id. The id must be present in
	 * the map, because the unboxing of a missing entry throws.
	 */
	private boolean RemoveFarawayTexture(int index) {
		boolean bRet = false;
		int[] iTmp = new int[1];
		iTmp[0] = TexturesMap.get(index);
		TexturesMap.remove(index);
		GLES20.glDeleteTextures(1, iTmp, 0);
		Log.e("MySurfaceView", "RemoveFarawayTexture() TO DO ........");
		return bRet;
	}

	public void removeAllTexture() {
		if (!TexturesMap.isEmpty()) {
			// Iterates over a copy of the keys, because each call removes its key from TexturesMap
			// during the loop.
			for (Integer imageId : new ArrayList<Integer>(TexturesMap.keySet())) {
				RemoveFarawayTexture(imageId);
			}
		}
	}

	String cityCode = "";

	/**
	 * Runs on the GL thread through LoadImage. A change of CitiesActivity.mCity first drops every
	 * cached texture, so images from the previous city are never reused. A cached id is returned
	 * as it is. Otherwise the image is uploaded from the bitmap, or from drawableID when bitmap is
	 * null, and a result of 0 counts as failure and is not stored.
	 */
	private synchronized int AddTexture(int ImageID, Bitmap bitmap, int drawableID) {
		int iRet = 0;
		if (!CitiesActivity.mCity.equals(cityCode)) {
			cityCode = CitiesActivity.mCity;
			// 删除原有的图片
			removeAllTexture();
		}
		if (TexturesMap.containsKey(ImageID)) {
			iRet = TexturesMap.get(ImageID);
		} else {
			if (TexturesMap.size() > 20) {
				RemoveFarawayTexture();
			}
			if (bitmap == null) {
				iRet = initTexture(drawableID);
			} else {
				iRet = buildTexture(bitmap);
			}
			if (iRet == 0) {
				Log.e(TAG, "AddTexture() failed!!!! ........");
			} else {
				TexturesMap.put(ImageID, iRet);
				int iOldMaxImgCount = iCurMaxImgOnScreen;
				// The window size comes from the highest image id. For example, a max id of 4
				// gives 5 images and a window of 5, and 7 or more images give 7. The window only
				// ever grows, because this is skipped once it reaches 7.
				if (iCurMaxImgOnScreen < 7) {
					int iMaxImgNum = (GetMaxImgID() + 1);
					if (iMaxImgNum >= 7) {
						iCurMaxImgOnScreen = 7;
					} else if (iMaxImgNum <= 3) {
						iCurMaxImgOnScreen = 3;
					} else {
						iCurMaxImgOnScreen = 5;
					}
					Log.e(TAG, "iCurMaxImgOnScreen = " + iCurMaxImgOnScreen
							+ "; iMaxImgNum = " + iMaxImgNum);
				}
				// The slots are rebuilt only when the new image lies within 2 of the centre, and
				// so may be on screen, or when the window size changed. The view is then reset to
				// rest and redrawn.
				if (Math.abs(ImageID - iCurCenterImgID) <= 2
						|| iCurMaxImgOnScreen != iOldMaxImgCount) {
					Log.e("SmallSurfaceView", "refresh ........");
					SetCurAllTexturesForShow();
					slideIndex = 0;
					leftToRightDirection = true;
					requestRender();
				}
			}
		}
		return iRet;
	}

	/**
	 * Returns the largest of the cached image ids and the centre id. With fewer than 3 cached
	 * entries it returns 3, and with an empty map it returns -1. For example, keys {0, 1} with
	 * centre 0 give 3.
	 */
	public synchronized int GetMaxImgID() {
		int iRet = iCurCenterImgID;
		if (!TexturesMap.isEmpty()) {
			Iterator<Integer> iterator = TexturesMap.keySet().iterator();
			Integer TmpImgID;
			while (iterator.hasNext()) {
				TmpImgID = iterator.next();
				if (TmpImgID.intValue() > iRet) {
					iRet = TmpImgID.intValue();
				}
			}
			if (TexturesMap.size() < 3) {
				iRet = 3;
			}
		} else {
			iRet = -1;
		}

		return iRet;
	}

	/**
	 * The lowest image id is always 0.
	 */
	public int GetMinImgID() {
		int iRet = 0;
		return iRet;
	}

	public void switchCover(int state) {
		handler.sendEmptyMessage(state);
	}

	/**
	 * Accepts only ids within [GetMinImgID(), GetMaxImgID()]. On success it recentres the gallery,
	 * cancels any slide offset and redraws, otherwise it returns false and changes nothing.
	 */
	public boolean SetCurSelectImgID(int iCurImgID) {
		boolean bRet = true;
		int iMaxImgId = GetMaxImgID();
		int iMinImgId = GetMinImgID();
		if (iCurImgID <= iMaxImgId && iCurImgID >= iMinImgId) {
			iCurCenterImgID = iCurImgID;
			SetCurAllTexturesForShow();
			slideIndex = 0;
			leftToRightDirection = true;
			requestRender();
			bRet = true;
		} else {
			bRet = false;
		}

		return bRet;
	}

	public int GetCurSelectImgID() {
		return iCurCenterImgID;
	}

	/**
	 * The display state reaches every drawSelf call as 1 or 0 through RealDrawPics.
	 */
	public void SetGalleryDisplayState(boolean bShowGallery) {
		bDisplayGallery = bShowGallery;
		slideIndex = 0;
		leftToRightDirection = true;
		requestRender();
	}

	/**
	 * Draws on the GL thread. The next and SwitchRiseState methods run on the animation thread
	 * instead, and they step frames by waiting on lock, which DrawPics notifies at the end of each
	 * frame.
	 */
	public class SceneRenderer implements GLSurfaceView.Renderer {
		/**
		 * One quad per screen position, created in onSurfaceCreated. borderRect is slightly wider
		 * at 1.172.
		 */
		ImageRect[] imgRect = new ImageRect[7];
		ImageRect borderRect;
		ImageRect PlayButtonRect;

		public int x;

		private Object lock = new Object();

		@Override
		public void onDrawFrame(GL10 gl) {
			GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT
					| GLES20.GL_COLOR_BUFFER_BIT);
			// The light position is set anew on each frame before any image is drawn.
			MatrixState.setLightLocation(0, 5, 5);

			DrawPics();
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			Log.e("MySurface", "******* onSurfaceChanged ****** ");
			int viewWitdth = width;
			// Only the lower part of the surface, scaled by VIEW_HEIGHT_RATIO, is used as the
			// viewport. Its aspect ratio sets the frustum width, with near at 4 and far at 100,
			// and the camera sits at z 4.5 looking at the origin.
			int viewHeight = (int) (height * Constant.VIEW_HEIGHT_RATIO);
			GLES20.glViewport(0, 0, viewWitdth, viewHeight);
			Constant.ratio = (float) viewWitdth / viewHeight;

			MatrixState.setProjectFrustum(-Constant.ratio, Constant.ratio, -1,
					1, 4, 100);

			// 相机位置信息
			MatrixState.setCamera(0, 0.0f, 4.5f, 0.0f, 0.0f, 0f, 0.0f, 1.0f,
					0.0f);
			// 初始化变换矩阵
			MatrixState.setInitStack();

			// 创建纹理
			iDefaultTexID = initTexture(R.drawable.a);
			iCoverBorderTexID = initTexture(R.drawable.gallery_opengl_border);
			iPlayerButtonTexID = initTexture(R.drawable.play);
			SetCurAllTexturesForShow();
		}

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			Log.e("MySurface", "******* onSurfaceCreated ****** ");
			// Texture ids of a lost context are stale: the pictures are dropped with them.
			synchronized (SmallSurfaceView.this) { TexturesMap.clear(); }
			// 设置屏幕背景色RGBA

			GLES20.glClearColor(0f, 0f, 0f, 0);

			// 创建图片矩形及位置信息
			for (int i = 0; i < 7; i++) {
				// Loads the 7 rows of 4 floats from Constant.fPicInfoArray into the per-slot
				// layout used by GetPicInfo and RotateTransform.
				imgRect[i] = new ImageRect(SmallSurfaceView.this, 1.0f,
						Constant.pic_ratio);
				Constant.sPicInfo[i] = new PicInfo(
						Constant.fPicInfoArray[i * 4 + 0],
						Constant.fPicInfoArray[i * 4 + 1],
						Constant.fPicInfoArray[i * 4 + 2],
						Constant.fPicInfoArray[i * 4 + 3]);
			}
			borderRect = new ImageRect(SmallSurfaceView.this, 1.172f,
					Constant.pic_ratio);
			PlayButtonRect = new ImageRect(SmallSurfaceView.this,
					0.4857143f, Constant.button_ratio);
			// 开启深度检测
			GLES20.glEnable(GLES20.GL_DEPTH_TEST);
			// 开启剔除操作效果
			GLES20.glEnable(GLES20.GL_CULL_FACE);

		}

		/**
		 * Maps a screen position to a layout row so that smaller windows use the middle of the
		 * 7-row table. With 3 on screen, position 0 reads row 2, and with 5 it reads row 1.
		 * Indexes above 7 give null.
		 */
		private PicInfo GetPicInfo(int picIndex) {
			PicInfo oRet = null;
			if (picIndex > 7) {
				oRet = null;
			} else if (iCurMaxImgOnScreen == 7) {
				oRet = Constant.sPicInfo[picIndex];
			} else if (iCurMaxImgOnScreen == 3) {
				oRet = Constant.sPicInfo[picIndex + 2];
			} else {
				oRet = Constant.sPicInfo[picIndex + 1];
			}
			return oRet;
		}

		/**
		 * Moves an image to its slot, then during a slide moves it rotateIndex twentieths of the
		 * way toward the neighbouring slot in the slide direction. For example, rotateIndex 10
		 * moves it halfway. An image at the end of the window reuses the gap between its two last
		 * slots. The z step is pushed back from the viewer, except for images on the side the
		 * slide is moving away from, where it comes forward.
		 */
		public void TranslateTransform(int picIndex, int rotateIndex,
				int riseIndex, boolean leftToRightDirection) {
			float xOffset = 0;
			float yOffset = 0;
			float zOffset = 0;
			int factor = picIndex - (iCurMaxImgOnScreen - 1) / 2;

			float xDistance = GetPicInfo(picIndex).xDistance;
			float zDistance = GetPicInfo(picIndex).zDistance;
			MatrixState.translate(xDistance, fAllImgYValue, zDistance);

			if (rotateIndex > 0) {
				float xFrameStep = 0f;
				float zFrameStep = 0f;
				if (!leftToRightDirection) {
					if (picIndex <= 0) {
						xFrameStep = (GetPicInfo(0).xDistance - GetPicInfo(1).xDistance) / 20f;
						zFrameStep = (GetPicInfo(0).zDistance - GetPicInfo(1).zDistance) / 20f;
					} else {
						xFrameStep = (GetPicInfo(picIndex - 1).xDistance - GetPicInfo(picIndex).xDistance) / 20f;
						zFrameStep = (GetPicInfo(picIndex - 1).zDistance - GetPicInfo(picIndex).zDistance) / 20f;
					}
				} else {
					if (picIndex >= iCurMaxImgOnScreen - 1) {
						xFrameStep = (GetPicInfo(iCurMaxImgOnScreen - 1).xDistance - GetPicInfo(iCurMaxImgOnScreen - 2).xDistance) / 20f;
						zFrameStep = (GetPicInfo(iCurMaxImgOnScreen - 1).zDistance - GetPicInfo(iCurMaxImgOnScreen - 2).zDistance) / 20f;
					} else {
						xFrameStep = (GetPicInfo(picIndex + 1).xDistance - GetPicInfo(picIndex).xDistance) / 20f;
						zFrameStep = (GetPicInfo(picIndex + 1).zDistance - GetPicInfo(picIndex).zDistance) / 20f;
					}
				}
				xOffset = xFrameStep * rotateIndex;
				zOffset = -Math.abs(zFrameStep * rotateIndex);
				if (((leftToRightDirection) && (factor < 0))
						|| ((!leftToRightDirection) && (factor > 0))) {
					zOffset = -zOffset;
				}
			}

			// The rise offset is 0.2 times riseIndex times the slot's ySpeed, capped at 4. For
			// example, frame 10 with a ySpeed of 1.5 gives 3.0. It moves down while the gallery is
			// shown, so the gallery is being hidden, and up otherwise.
			if (riseIndex > 0) {
				float fDistanceStep = 0.2f;
				yOffset = fDistanceStep * riseIndex;
				yOffset = Math.abs(yOffset * GetPicInfo(picIndex).ySpeed);
				if (yOffset > 4) {
					yOffset = 4;
				}
				if (bRiseState) {
					yOffset = -yOffset;
				}
			}

			MatrixState.translate(xOffset, yOffset, zOffset);

		}

		/**
		 * Interpolates the slot's Y rotation toward its neighbour's angle by rotateIndex
		 * twentieths, and skips the rotate call when the angle comes out as 0. It indexes
		 * Constant.sPicInfo by position directly, without the offset GetPicInfo applies.
		 */
		public void RotateTransform(int picIndex, int rotateIndex,
				boolean leftToRightDirection) {
			float fRotateAngle = 0;
			int factor = picIndex - (iCurMaxImgOnScreen - 1) / 2;

			if (factor == 0) {
				if (!leftToRightDirection) {
					float pic_rotate_angel_step = (Constant.sPicInfo[picIndex - 1].RotateYAngle - Constant.sPicInfo[picIndex].RotateYAngle) / 20;
					fRotateAngle = Constant.sPicInfo[picIndex].RotateYAngle
							+ rotateIndex * pic_rotate_angel_step;
				} else {
					float pic_rotate_angel_step = (Constant.sPicInfo[picIndex
							+ 1].RotateYAngle - Constant.sPicInfo[picIndex].RotateYAngle) / 20;
					fRotateAngle = Constant.sPicInfo[picIndex].RotateYAngle
							+ rotateIndex * pic_rotate_angel_step;
				}

			} else {
				if (!leftToRightDirection) {
					if (factor > 0) {
						float pic_rotate_angel_step = (Constant.sPicInfo[picIndex].RotateYAngle - Constant.sPicInfo[picIndex - 1].RotateYAngle) / 20;
						fRotateAngle = Constant.sPicInfo[picIndex].RotateYAngle
								- rotateIndex * pic_rotate_angel_step;
					} else {
						float pic_rotate_angel_step = 0f;
						if (picIndex <= 0) {
							pic_rotate_angel_step = (Constant.sPicInfo[0].RotateYAngle - Constant.sPicInfo[1].RotateYAngle) / 20;
						} else {
							pic_rotate_angel_step = (Constant.sPicInfo[picIndex - 1].RotateYAngle - Constant.sPicInfo[picIndex].RotateYAngle) / 20;
						}
						fRotateAngle = Constant.sPicInfo[picIndex].RotateYAngle
								+ rotateIndex * pic_rotate_angel_step;
					}

				} else {
					if (factor > 0) {
						float pic_rotate_angel_step = 0f;
						if (picIndex >= (iCurMaxImgOnScreen - 1)) {
							pic_rotate_angel_step = (Constant.sPicInfo[picIndex].RotateYAngle - Constant.sPicInfo[picIndex - 1].RotateYAngle) / 20;
						} else {
							pic_rotate_angel_step = (Constant.sPicInfo[picIndex + 1].RotateYAngle - Constant.sPicInfo[picIndex].RotateYAngle) / 20;
						}
						fRotateAngle = Constant.sPicInfo[picIndex].RotateYAngle
								+ rotateIndex * pic_rotate_angel_step;
					} else {
						float pic_rotate_angel_step = (Constant.sPicInfo[picIndex
								+ 1].RotateYAngle - Constant.sPicInfo[picIndex].RotateYAngle) / 20;
						fRotateAngle = Constant.sPicInfo[picIndex].RotateYAngle
								+ rotateIndex * pic_rotate_angel_step;
					}
				}

			}

			if (fRotateAngle != 0) {
				MatrixState.rotate(fRotateAngle, 0, 1, 0);
			}
		}

		public void AnimationTransform(int picIndex, int rotateIndex,
				int riseIndex, boolean leftToRightDirection) {
			TranslateTransform(picIndex, rotateIndex, riseIndex,
					leftToRightDirection);
		}

		/**
		 * 绘制一张图片；bIsBorderRect为true时使用borderRect绘制边框，
		 * 否则使用imgRect[iRectIndex]绘制图片
		 */
		private void RealDrawPics(int iRectIndex, int PicPos, int PicCount,
				int IsMoving, int MovingDir, int texId, float Alpha,
				boolean bIsBorderRect) {
			// Passes 0 to drawSelf while the gallery is hidden and 1 otherwise. Blending is
			// switched on only around each draw, so that the alpha fades apply.
			int iDisplayState = 1;
			if (!bDisplayGallery) {
				iDisplayState = 0;
			}
			if (!bIsBorderRect) {
				// 开启混合
				GLES20.glEnable(GLES20.GL_BLEND);
				// 设置混合因子
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				this.imgRect[iRectIndex].drawSelf(PicPos, PicCount, IsMoving,
						MovingDir, texId, Constant.pic_ratio, Alpha, iDisplayState);
				// 关闭混合
				GLES20.glDisable(GLES20.GL_BLEND);
			} else {
				// 开启混合
				GLES20.glEnable(GLES20.GL_BLEND);
				// 设置混合因子
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				this.borderRect.drawSelf(PicPos, PicCount, IsMoving, MovingDir,
						texId, Constant.pic_ratio, Alpha, iDisplayState);
				// 关闭混合
				GLES20.glDisable(GLES20.GL_BLEND);
			}
		}

		// 绘制图片
		public void DrawPics() {
			// The drawing order is fixed: first the incoming edge image, then the side images,
			// then the centre image, and last the border and play button. The lock is notified at
			// the very end, so the animation thread resumes only after the whole frame has been
			// issued.
			int mediaIndex = (iCurMaxImgOnScreen - 1) / 2;
			float iAlphoaValue = 1;
			int iIsMoving = 0;
			int iMovingDir = 0;
			if (slideIndex == 0) {
				iIsMoving = 0;
			} else {
				iIsMoving = 1;
			}
			if (leftToRightDirection) {
				iMovingDir = 1;
			} else {
				iMovingDir = 0;
			}
			// 对于向左或向右滑动图片时，最边上的奇数偶数张总会有一张要单独画一下
			if (iCurMaxImgOnScreen > 1 && slideIndex != 0 && riseIndex == 0) {
				iAlphoaValue = slideIndex / 20f;
				if (leftToRightDirection) {
					MatrixState.pushMatrix();
					AnimationTransform(0, 0, 0, leftToRightDirection);
					RealDrawPics(0, 0, iCurMaxImgOnScreen, iIsMoving,
							iMovingDir, textureIds[0], iAlphoaValue, false);
					MatrixState.popMatrix();
				} else {
					MatrixState.pushMatrix();
					AnimationTransform(iCurMaxImgOnScreen - 1, 0, 0,
							leftToRightDirection);
					RealDrawPics(iCurMaxImgOnScreen - 1,
							iCurMaxImgOnScreen - 1, iCurMaxImgOnScreen,
							iIsMoving, iMovingDir,
							textureIds[iCurMaxImgOnScreen + 1], iAlphoaValue,
							false);
					MatrixState.popMatrix();
				}
			}

			// 绘制两边的图片
			for (int i = 0; i < iCurMaxImgOnScreen; i++) {
				iAlphoaValue = 1;
				if (i == mediaIndex) {
					continue;
				}
				// The edge image that the slide pushes out fades to 1 - slideIndex/20, but only
				// while no rise is running.
				if (((i == 0) && !leftToRightDirection)
						|| ((i == (iCurMaxImgOnScreen - 1)) && leftToRightDirection)) { // 最左或最右的可以过渡一下
					if (riseIndex == 0) {
						iAlphoaValue = 1 - slideIndex / 20f;
					}
				}
				MatrixState.pushMatrix();

				AnimationTransform(i, slideIndex, riseIndex, leftToRightDirection);
				RealDrawPics(i, i, iCurMaxImgOnScreen, iIsMoving, iMovingDir,
						textureIds[i + 1], iAlphoaValue, false);
				MatrixState.popMatrix();
			}

			// 画中间的图片
			iAlphoaValue = 1;
			MatrixState.pushMatrix();
			AnimationTransform(mediaIndex, slideIndex, riseIndex, leftToRightDirection);

			RealDrawPics(mediaIndex, mediaIndex, iCurMaxImgOnScreen, iIsMoving,
					iMovingDir, textureIds[mediaIndex + 1], iAlphoaValue, false);
			MatrixState.popMatrix();

			// The border and play button appear only when the gallery is at rest and shown. They
			// are raised by 0.02 and set 0.01 and 0.011 in front of the centre image, so depth
			// testing keeps them above it.
			if (slideIndex == 0 && riseIndex == 0 && bRiseState == true) {
				// 绘制图片边框
				iAlphoaValue = 1;
				MatrixState.pushMatrix();
				float xOffset = 0;
				float yOffset = -0;
				float zOffset = 0;
				yOffset += fAllImgYValue + 0.02f;
				zOffset += 0.01f;
				MatrixState.translate(xOffset, yOffset, zOffset);
				RealDrawPics(0, 500, 1001, 0, 1,
						iCoverBorderTexID, iAlphoaValue, true);
				MatrixState.popMatrix();

				// 绘制播放图片
				MatrixState.pushMatrix();
				xOffset = 0;
				yOffset = -0;
				zOffset = 0;
				yOffset += fAllImgYValue + 0.02f;
				zOffset += 0.011f;
				MatrixState.translate(xOffset, yOffset, zOffset);
				// 开启混合
				GLES20.glEnable(GLES20.GL_BLEND);
				// 设置混合因子
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				PlayButtonRect.drawSelf(1000, 2001, 0, 1, iPlayerButtonTexID,
						Constant.button_ratio, 1f, bDisplayGallery ? 1 : 0);
			    // 关闭混合
				GLES20.glDisable(GLES20.GL_BLEND);
				MatrixState.popMatrix();
			}

			synchronized (lock) {
				lock.notifyAll();// 通知切换图片线程继续执行
			}
		}

		/**
		 * Runs on the animation thread. Each of the 19 frames sets slideIndex, requests a render
		 * and waits. Holding lock across requestRender means DrawPics cannot notify until wait has
		 * released it. The centre id then moves one step with wrap-around, for example from 5 to 0
		 * when the max id is 5 and leftToRight is false. UI message 3003 is sent before the
		 * recentring.
		 */
		public void next(boolean leftToRight) {
			for (int j = 1; j < 20; j++) {
				synchronized (lock) {
					slideIndex = j;
					leftToRightDirection = leftToRight;

					requestRender();
					try {
						lock.wait();// 阻塞切换线程，等待本帧绘制完成
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

			mUiHandler.sendMessage(mUiHandler.obtainMessage(3003));
			int iMaxImgId = GetMaxImgID();
			int iMinImgId = GetMinImgID();
			if (leftToRight) {
				iCurCenterImgID--;
				if (iCurCenterImgID < iMinImgId) {
					iCurCenterImgID = iMaxImgId;
				}
			} else {
				iCurCenterImgID++;
				if (iCurCenterImgID > iMaxImgId) {
					iCurCenterImgID = iMinImgId;
				}
			}
			SetCurAllTexturesForShow();
			slideIndex = 0;
			leftToRightDirection = true;
			requestRender();
		}

		/**
		 * Runs only when the requested state differs and no rise is in progress. After the 19
		 * frames the base y jumps to 0 or -4, which matches the cap of 4 on the per-frame offset,
		 * so the last frame and the rest position line up.
		 */
		public void SwitchRiseState(boolean bRiseCmd) {
			if (bRiseState != bRiseCmd && bBeenAnimation == false) {
				bBeenAnimation = true;
				for (int j = 1; j < 20; j++) {
					synchronized (lock) {
						riseIndex = j;
						requestRender();
						try {
							lock.wait();// 阻塞切换线程，等待本帧绘制完成
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				bRiseState = bRiseCmd;
				if (bRiseState == true) {
					fAllImgYValue = 0;
				} else {
					fAllImgYValue = -4.0f;
				}
				riseIndex = 0;
				requestRender();
				bBeenAnimation = false;
			}
		}

		/**
		 * AddTexture issues GL calls, so the upload is queued onto the GL thread instead of
		 * running on the caller's thread.
		 */
		public void LoadImage(final int ImageID, final Bitmap bitmap,
				final int drawableID) {
			queueEvent(new Runnable() {
				@Override
				public void run() {
					Log.e("SmallSurfaceView", "--->LoadImage--->ImageID:"
							+ ImageID + " (bitmap == null):" + (bitmap == null));
					AddTexture(ImageID, bitmap, drawableID);
				}
			});
		}

	}
}
