/*
 * Draws a five-slot cover-flow carousel with OpenGL ES 2.0 on a view that renders only on request.
 * Swipes and switchCover post messages to a handler on its own thread, whose SceneRenderer.next
 * steps slideindex through 1 to 14, requesting a frame and waiting on a lock that DrawPics
 * notifies after each frame. Textures are created on the GL thread and kept in TexturesMap by
 * image id; SetCurAllTexturesForShow copies the seven ids around iCurCenterImgID into textureIds,
 * which DrawPics reads. The UI, handler and GL threads all touch iCurCenterImgID, slideindex and
 * leftToRightDirection.
 */
package com.mivaro.tvshopping.coverflow;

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
import java.util.Set;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

public class MySurfaceView extends GLSurfaceView
{
	private static final String TAG = "MySurfaceView >>>";
	/**
	 * EGL's bit value for an OpenGL ES 2.0 renderable config, placed after the renderable-type key
	 * in the attribute list below.
	 */
	private static final int EGL_OPENGL_ES2_BIT = 4;
	private static final boolean bEnableMultipleSample = false;

	public SceneRenderer mRenderer;
	private Handler mUiHandler;
	/**
	 * Maps an image id to the GL texture name built for it; most access goes through methods
	 * synchronized on this view.
	 */
	Map<Integer, Integer> TexturesMap = new HashMap<Integer, Integer>();
	/**
	 * Seven texture slots for image ids center-3 to center+3: slot 3 is the center cover, slots 1
	 * to 5 are the five resting covers, and slots 0 and 6 are drawn only as the cover entering
	 * during a slide.
	 */
	int[] textureIds = new int[7];
	int iDefaultTexID = 0;
	int iCoverBorderTexID = 0;
	int iBGTextID = 0;
	/**
	 * Image id shown in the center slot; moved by next() and SetCurSelectImgID and wrapped between
	 * GetMinImgID and GetMaxImgID.
	 */
	int iCurCenterImgID = 2;
	boolean bDisplayGallery = true;
	boolean bShowCenterRect = true;

	/**
	 * Thread whose looper runs handler, so next()'s per-frame waits block neither the UI thread
	 * nor the GL thread.
	 */
	private HandlerThread	  ht=new HandlerThread("MyGLSurfaceView");

	ImageRect borderRect;
	ImageRect BgRect;
	ImageRect CenterRect;

	/**
	 * Message codes for handler: next plays a right-to-left slide, front a left-to-right one.
	 */
	private int next = 1;
	private int front = 2;

	/**
	 * 0 while at rest; during a slide it runs 1 to 14 and is read as a fraction of 15 frames for
	 * alpha and motion.
	 */
	private int slideindex = 0;
	private boolean leftToRightDirection = true;

	/**
	 * Touch x recorded on ACTION_DOWN and compared on ACTION_UP.
	 */
	private float ox;
	public int[] textures;
	private Handler handler;

	/**
	 * City whose images TexturesMap holds; a different CitiesActivity.mCity makes AddTexture drop
	 * every texture.
	 */
	String cityCode = "";

	public MySurfaceView(Context context,Handler mHandler)
	{
		super(context);
		mUiHandler  = mHandler;

		// The chooser and the client version must be set before setRenderer, which GLSurfaceView
		// enforces, and setRenderMode only after it.
		this.setEGLConfigChooser(new EGLConfigChooser() {
			@Override
			public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
				int[] attribArray = new int[] {
					    	12352,		//EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT
					    	EGL_OPENGL_ES2_BIT,
					    	12339,		//EGL_SURFACE_TYPE, EGL_WINDOW_BIT
					    	4,
					    	12320,		//EGL_BUFFER_SIZE, 16
					    	16,
					    	12324,		//EGL_RED_SIZE, 8
					    	8,			
					    	12323,		//EGL_GREEN_SIZE, 8
					    	8,
					    	12322,		//EGL_BLUE_SIZE, 8
					    	8,
					        12321,		//EGL_ALPHA_SIZE,  8
					    	8,
			                12325,		//EGL_DEPTH_SIZE, 16
			              	16,
			              	12338,		//EGL_SAMPLE_BUFFERS, 1
			              	1,	
			              	12337,		//EGL_SAMPLES, 4
			              	4,
			              	12344		//EGL_NONE
					    };
				
					EGLConfig[] eglConfigs = new EGLConfig[1];
					int[] numEglConfigs = new int[1];
					// On failure the multisample attributes are dropped and the choice is retried
					// without them.
					if ( !egl.eglChooseConfig(display, attribArray, eglConfigs, 1, numEglConfigs) || (numEglConfigs[0] != 1) )
					{
						int errorCode = egl.eglGetError();
						Log.e(TAG,"Choosing EGLConfig failed, error code = " + errorCode);
						attribArray[16] = 12344;	//EGL_NONE before EGL_SAMPLE_BUFFERS
						egl.eglChooseConfig(display, attribArray, eglConfigs, 1, numEglConfigs);
					}
					// If the retry also finds no config, the slot is still null and that is
					// returned.
					return eglConfigs[0];
			}
	    	 
	     });
		Log.d(TAG, "^^^^^^  setEGLConfigChooser() done!! ");

		this.getHolder().setFormat(PixelFormat.TRANSLUCENT);	//支持透明
		
		// Started here because getLooper below returns null for a thread that is not running.
		ht.start();
		
		
		this.setEGLContextClientVersion(2); 					//设置使用OPENGL ES2.0
		mRenderer = new SceneRenderer();	 
		this.setRenderer(mRenderer);							//设置渲染器			        
		Log.e("MySurface", "******* setRenderer ****** ");
		
		// Frames are drawn only after requestRender, which next(), AddTexture and the setters
		// call.
		this.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);//设置渲染模式为按需渲染

		// arg1 is the cover index that next() forwards to the UI handler; messages sent from touch
		// leave it 0.
		handler = new Handler(ht.getLooper()){
			public void handleMessage(Message msg) {
				if(msg.what == next){
					mRenderer.next(false,msg.arg1);
				}else if (msg.what == front) {
					mRenderer.next(true,msg.arg1);
				}
			}
		};
		
	}

	public Handler getImageHandler(){
		return handler;
	}

	/**
	 * A horizontal swipe longer than 100 pixels queues one slide: down at x 500 and up at 350
	 * gives -150, so next is sent; shorter moves do nothing. Returning true keeps the later events
	 * of the gesture coming here.
	 */
	@Override  
    public boolean onTouchEvent(MotionEvent event) {  
        float x = event.getX() ;  
          
        switch (event.getAction()) {  
        case MotionEvent.ACTION_DOWN:  
             ox = x ;  
             break ;  
       case MotionEvent.ACTION_UP:  
             float lenght = x - ox ;  
             if(lenght < -100){  
                 Message msg = handler.obtainMessage(next);  
                 handler.sendMessage(msg);
             }else if(lenght > 100){
				Message msg = handler.obtainMessage(front);
				handler.sendMessage(msg);
			}
             break ;  
         } 
         return true ;  
    } 
	
	/**
	 * Runs on the GL thread; lock pairs each frame drawn by DrawPics with the wait in next(),
	 * which runs on the handler thread.
	 */
	public class SceneRenderer implements GLSurfaceView.Renderer {
		private Object lock = new Object();
		/**
		 * One quad per resting slot, indexed 0 to 4 like Constant.sPicInfo.
		 */
		ImageRect[] imgRect = new ImageRect[5];
		public int x;

		public void onDrawFrame(GL10 gl) {
			GLES20.glClear( GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
			MatrixState.setLightLocation(0, 5, 5);
			DrawPics();
		}

		public void onSurfaceChanged(GL10 gl, int width, int height) {
			Log.e("MySurface","******* onSurfaceChanged ****** ");
			GLES20.glViewport(0,0,width,height);

			// The aspect ratio sets the frustum's horizontal half-width, e.g. 1920x1080 gives
			// about 1.778; near plane 4, far 100, camera at z 7 looking at the origin.
			Constant.ratio = (float)width / height;
			MatrixState.setProjectFrustum(-Constant.ratio, Constant.ratio, -1, 1, 4, 100);
			MatrixState.setCamera(0, 0, 7.0f, 0f, 0f, 0f, 0f, 1.0f, 0.0f);
			MatrixState.setInitStack();
		}

		/**
		 * Called again whenever the context is recreated, so quads and textures are rebuilt each
		 * time.
		 */
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			Log.e("MySurface","******* onSurfaceCreated ****** ");
			GLES20.glClearColor(0.0f,0.0f,0.0f, 0.0f);
			for (int i = 0; i < 5; i++) {
				imgRect[i] = new ImageRect(MySurfaceView.this, 1);
				// Each slot reads three floats from fPicInfoArray, in PicInfo's constructor order:
				// x offset, z offset, Y rotation.
				Constant.sPicInfo[i] = new PicInfo(Constant.fPicInfoArray[i * 3 + 0],
						Constant.fPicInfoArray[i * 3 + 1],
						Constant.fPicInfoArray[i * 3 + 2]);
			}

			borderRect = new ImageRect(MySurfaceView.this, 1.172f);
			BgRect = new ImageRect(MySurfaceView.this, 3.5f);
			CenterRect = new ImageRect(MySurfaceView.this, 1,true);

			GLES20.glEnable(GLES20.GL_DEPTH_TEST);
			GLES20.glEnable(GLES20.GL_CULL_FACE);
			// Texture IDs from a lost context are stale. They are rebuilt here, and the pictures'
			// entries are dropped with them.
			synchronized (MySurfaceView.this) { TexturesMap.clear(); }
			iDefaultTexID = initTexture(R.drawable.a);
			iCoverBorderTexID = initTexture(R.drawable.gallery_opengl_border);
			iBGTextID = initTexture(R.drawable.bg);

			Log.e("MySurface", "##########  iDefaultTexID = " + iDefaultTexID + "; iBGTextID = " + iBGTextID);

			// With the map just cleared, every one of the seven slots gets iDefaultTexID until
			// LoadImage adds textures.
			iCurCenterImgID = 2;
			SetCurAllTexturesForShow();
		}
		//位移变换
		public void TranslateTransform( int picIndex, int rotateIndex, boolean leftToRightDirection ) {
			// Moves to the slot's resting position lifted 0.2 in y; while sliding it adds
			// rotateIndex fifteenths of the gap to the neighbouring slot in the slide direction,
			// edge slots 0 and 4 reusing their outer gap. E.g. slots 2 and 3 at x 0 and 1.5 give
			// 0.1 per frame, 0.6 at slideindex 6.
			float fOffsetX = 0.0f;
			float fOffsetZ = 0.0f;
			int iClipIndex = picIndex - 2;

			float xDistance = Constant.sPicInfo[picIndex].xDistance;
		    float zDistance = Constant.sPicInfo[picIndex].zDistance;
		    MatrixState.translate(xDistance, 0.2f, zDistance);
			if( rotateIndex > 0 )
			{
				float fFrameOffset_x = 0.0f, fFrameOffset_z = 0.0f;

				if( !leftToRightDirection )
				{
					if ( picIndex <= 0 )
					{
						fFrameOffset_x = (Constant.sPicInfo[0].xDistance - Constant.sPicInfo[1].xDistance) / 15.0f;
						fFrameOffset_z = (Constant.sPicInfo[0].zDistance - Constant.sPicInfo[1].zDistance) / 15.0f;
					}
					else
					{
						fFrameOffset_x = (Constant.sPicInfo[picIndex - 1].xDistance - Constant.sPicInfo[picIndex].xDistance) / 15.0f;
						fFrameOffset_z = (Constant.sPicInfo[picIndex - 1].zDistance - Constant.sPicInfo[picIndex].zDistance) / 15.0f;
					}
				}
				else
				{
					if ( picIndex >= 4 )
					{
						fFrameOffset_x = (Constant.sPicInfo[4].xDistance - Constant.sPicInfo[3].xDistance) / 15.0f;
						fFrameOffset_z = (Constant.sPicInfo[4].zDistance - Constant.sPicInfo[3].zDistance) / 15.0f;
					}
					else
					{
						fFrameOffset_x = (Constant.sPicInfo[picIndex + 1].xDistance - Constant.sPicInfo[picIndex].xDistance) / 15.0f;
						fFrameOffset_z = (Constant.sPicInfo[picIndex + 1].zDistance - Constant.sPicInfo[picIndex].zDistance) / 15.0f;
					}
				}

				fOffsetX = fFrameOffset_x * rotateIndex;
				// The z shift drops the gap's sign: it points toward the camera for covers on the
				// side the slide comes from (left for left-to-right) and away for the center and
				// the other side.
				fOffsetZ = -Math.abs((float)(rotateIndex * fFrameOffset_z));

				if ( (leftToRightDirection && (iClipIndex < 0) ) || (!leftToRightDirection && (iClipIndex > 0) ) )
					fOffsetZ = -fOffsetZ;

				MatrixState.translate(fOffsetX, 0.0f, fOffsetZ);
			}
		}
		//旋转变换
		public void RotateTransform( int picIndex, int rotateIndex, boolean leftToRightDirection ) {
			// Interpolates the Y angle from the slot's own angle toward its neighbour in the slide
			// direction by rotateIndex fifteenths of their difference; slot 0 sliding
			// right-to-left and slot 4 sliding left-to-right go past their angle by the last gap's
			// step. E.g. center 0 and slot 3 at 45, left-to-right, slideindex 5: 0 + 5 x 3 = 15.
			float fRotateAngle = 0.0f;
			int iClipIndex = picIndex - 2;

			if (iClipIndex == 0)
			{
				if (!leftToRightDirection)
				{
					float pic_rotate_angel_step = (Constant.sPicInfo[picIndex - 1].RotateYAngle - Constant.sPicInfo[picIndex].RotateYAngle) / 15.0f;

					fRotateAngle = Constant.sPicInfo[picIndex].RotateYAngle + (rotateIndex * pic_rotate_angel_step);
				}
				else
				{
					float pic_rotate_angel_step = (Constant.sPicInfo[picIndex + 1].RotateYAngle - Constant.sPicInfo[picIndex].RotateYAngle) / 15.0f;

					fRotateAngle = Constant.sPicInfo[picIndex].RotateYAngle + (rotateIndex * pic_rotate_angel_step);
				}
			}
			else
			{
				if ( !leftToRightDirection )
				{
					if ( iClipIndex > 0 )
					{
						float fRotateAngleStep = (Constant.sPicInfo[picIndex].RotateYAngle - Constant.sPicInfo[picIndex - 1].RotateYAngle) / 15.0f;

						fRotateAngle = Constant.sPicInfo[picIndex].RotateYAngle - (rotateIndex * fRotateAngleStep);
					}
					else
					{
						float fRotateAngleStep = 0.0f;

						if (picIndex <= 0)
						{
							fRotateAngleStep = (Constant.sPicInfo[0].RotateYAngle - Constant.sPicInfo[1].RotateYAngle) / 15.0f;
						}
						else
						{
							fRotateAngleStep = (Constant.sPicInfo[picIndex - 1].RotateYAngle - Constant.sPicInfo[picIndex].RotateYAngle) / 15.0f;
						}

						fRotateAngle = Constant.sPicInfo[picIndex].RotateYAngle + (rotateIndex * fRotateAngleStep);
					}
				}
				else
				{
					if ( iClipIndex > 0 )
					{
						float fRotateAngleStep = 0.0f;

						if (picIndex >= 4)
							fRotateAngleStep = (Constant.sPicInfo[picIndex].RotateYAngle - Constant.sPicInfo[picIndex - 1].RotateYAngle) / 15.0f;
						else
							fRotateAngleStep = (Constant.sPicInfo[picIndex + 1].RotateYAngle - Constant.sPicInfo[picIndex].RotateYAngle) / 15.0f;

						fRotateAngle = Constant.sPicInfo[picIndex].RotateYAngle + (rotateIndex * fRotateAngleStep);
					}
					else
					{
						float fRotateAngleStep = (Constant.sPicInfo[picIndex + 1].RotateYAngle - Constant.sPicInfo[picIndex].RotateYAngle) / 15.0f;

						fRotateAngle = Constant.sPicInfo[picIndex].RotateYAngle + (rotateIndex * fRotateAngleStep);
					}
				}
			}

			if(fRotateAngle != 0)
				MatrixState.rotate(fRotateAngle, 0, 1, 0);

		}
		//位移变换与旋转变换
		public void AnimationTransform( int picIndex, int rotateIndex, boolean leftToRightDirection ) {
			// Both act on the current matrix, translation first, so callers wrap this in
			// pushMatrix and popMatrix.
			TranslateTransform( picIndex, rotateIndex, leftToRightDirection );
			RotateTransform( picIndex, rotateIndex, leftToRightDirection );
		}

		private void RealDrawPics( int iRectIndex, int PicPos, int PicCount, int IsMoving, int MovingDir, int texId, float Alpha, boolean bIsBorderRect ){
			// Pictures use their slot's quad; the border always uses borderRect, so iRectIndex is
			// ignored there. Alpha blending is enabled only around each draw.
			int iDisplayState = bDisplayGallery ? 1 : 0;

			if( !bIsBorderRect)
			{
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				imgRect[iRectIndex].drawSelf(PicPos, PicCount, IsMoving, MovingDir, texId, Alpha, iDisplayState); //绘制图片
				GLES20.glDisable(GLES20.GL_BLEND);
			}
			else
			{
				GLES20.glEnable(GLES20.GL_BLEND);
				GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				GLES20.glEnable( GL10.GL_POINT_SMOOTH );
				GLES20.glHint( GL10.GL_POINT_SMOOTH_HINT, GLES20.GL_NICEST );
				GLES20.glEnable( GL10.GL_LINE_SMOOTH );
				GLES20.glHint( GL10.GL_LINE_SMOOTH_HINT, GLES20.GL_NICEST );
				GLES20.glEnable( GL10.GL_MULTISAMPLE );

				borderRect.drawSelf( PicPos, PicCount, IsMoving, MovingDir, texId, Alpha, iDisplayState ); //绘制边框
				GLES20.glDisable(GLES20.GL_BLEND);
			}
		}
		//绘制
		public void DrawPics() {
			// Draw order: background at z -7, then during a slide the entering cover, then the
			// four side covers, then the center, then at rest the border and optional center quad,
			// each inside its own push/pop.
			int iState = 0;
			int iDisplayState = bDisplayGallery ? 1 : 0;

			MatrixState.pushMatrix();
			MatrixState.translate(0, 0, -7f);
			BgRect.drawSelf(1000, 2001, iState, 1,iBGTextID, 1, iDisplayState); //绘制背景
			MatrixState.popMatrix();

			int MediaIndex = 2;
			int iIsMoving = slideindex == 0 ? 0 : 1;
			int iMoveDir = leftToRightDirection == true ? 1 : 0;

			if( slideindex != 0 )
			{
				// The entering cover stays at the edge slot (rotateIndex 0) and only fades in,
				// from textureIds[0] on the left for left-to-right or textureIds[6] on the right
				// otherwise; at slideindex 5 its alpha is about 0.33.
				float iAlphoaValue = slideindex / 15.0f;

				if ( leftToRightDirection == true )
				{
					MatrixState.pushMatrix();
					AnimationTransform( 0, 0, leftToRightDirection );
					RealDrawPics(0, 0, 5, iIsMoving, iMoveDir, textureIds[0], iAlphoaValue, false);
					MatrixState.popMatrix();
				}
				else
				{
					MatrixState.pushMatrix();
					AnimationTransform( 4, 0, leftToRightDirection );
					RealDrawPics(4, 4, 5, iIsMoving, iMoveDir, textureIds[6], iAlphoaValue, false);
					MatrixState.popMatrix();
				}

			}

			for (int i = 0; i < 5; i++) {
				float iAlphoaValue = 1.0f;
				if (i != MediaIndex) {
					// The cover leaving at the far edge fades out by the complement, about 0.67 at
					// slideindex 5.
					if ((i == 0 && leftToRightDirection == false) || (i == 4 && leftToRightDirection == true)) {
						iAlphoaValue = 1.0f - slideindex / 15.0f;
					}

					MatrixState.pushMatrix();
					AnimationTransform( i, slideindex, leftToRightDirection );
					RealDrawPics( i, i, 5, iIsMoving, iMoveDir, textureIds[ i + 1 ], iAlphoaValue, false);
					MatrixState.popMatrix();

				}
			}

			float iAlphoaValue = 1.0f;

			MatrixState.pushMatrix();
			AnimationTransform( MediaIndex, slideindex, leftToRightDirection );
			RealDrawPics( MediaIndex, MediaIndex, 5, iIsMoving, iMoveDir, textureIds[3], iAlphoaValue, false);
			MatrixState.popMatrix();

			// The border, and the center quad when bShowCenterRect is false, are drawn only at
			// rest, never during a slide.
			if( slideindex == 0 )
			{
				iAlphoaValue = 1.0f;

				MatrixState.pushMatrix();
				MatrixState.translate( 0.0f, 0.22f, 0.01f );
				RealDrawPics(0, 500, 1001, 0, 1, iCoverBorderTexID, iAlphoaValue, true );
				MatrixState.popMatrix();

				if( bShowCenterRect == false )
				{
					MatrixState.pushMatrix();
					MatrixState.translate( 0.0f, 0.2f, 0.001f );
					CenterRect.drawSelf(1500, 3001, iIsMoving, iMoveDir, textureIds[ 3 ], iAlphoaValue, iDisplayState); //绘制中央图片
					MatrixState.popMatrix();
				}
			}

			// Wakes next(), which waits after each requestRender for this frame to finish drawing.
			synchronized (lock) {
				lock.notifyAll();
			}
		}

		//切换
		public void next(boolean leftToRight,int index) {

			// Runs on the handler thread: 14 steps (j 1 to 14), each setting the frame state,
			// requesting a render and blocking until DrawPics notifies, so a slide takes 14 frames
			// and queued swipes play one after another.
			int duration = 15;
			for (int j = 1; j < duration; j++) {
				synchronized (lock) {
					slideindex = j;
					leftToRightDirection = leftToRight;
					requestRender();

					try {
						// The render request and this wait share one hold of the lock, so the
						// frame's notify cannot come before the wait starts.
						lock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

				}

			}

			// 通知UI界面显示选中内容
			mUiHandler.sendMessage(mUiHandler.obtainMessage(3002, index, 0));
			
			// Left-to-right decrements the center id, right-to-left increments it, wrapping: with
			// ids 0 to 9 loaded and center 9, right-to-left gives 10, which exceeds 9 and becomes
			// 0; left-to-right from 0 gives 9.
			int iMaxImgId = GetMaxImgID();
			int iMinImgId = GetMinImgID();
			if(leftToRight)
			{
				iCurCenterImgID--;
				if(iCurCenterImgID < iMinImgId)
					iCurCenterImgID = iMaxImgId;
			}
			else
			{
				iCurCenterImgID++;
				if(iCurCenterImgID > iMaxImgId)
					iCurCenterImgID = iMinImgId;
			}
			
			// The rest frame redraws with slots recomputed around the new center.
			SetCurAllTexturesForShow();
			slideindex=0;
			leftToRightDirection = true;
			requestRender();
		}
		//更新图片
		public void LoadImage(final int ImageID, final Bitmap bitmap, final int drawableID){
			// Texture calls need the GL context, so the upload is queued onto the GL thread.
			MySurfaceView.this.queueEvent(new Runnable(){
				public void run() {
					Log.e("---", "--->LoadImage--->");
					AddTexture( ImageID, bitmap, drawableID );
				}
			});
		}
	}
	//按当前中心图片ID设置各位置的纹理
	public synchronized void SetCurAllTexturesForShow(){		
		
		// Wraps ids outside min..max by one step: with ids 0 to 9 and center 1, i -2 becomes
		// 9+(-1)=8 and -1 becomes 9; with center 8, 10 becomes 0 and 11 becomes 1. Ids without a
		// texture show iDefaultTexID.
		int iMaxImgId = GetMaxImgID();
		int iMinImgId = GetMinImgID();
		for(int i = iCurCenterImgID - 3; i <= iCurCenterImgID + 3; i++)
		{
			int iTmpImgID = i;
			if(iTmpImgID < iMinImgId)
				iTmpImgID = iMaxImgId + (i +1);
			else if(iTmpImgID > iMaxImgId)
				iTmpImgID = (i - iMaxImgId) -1;
			
			int iTexTureID = 0;
			if(TexturesMap.containsKey(iTmpImgID))
				iTexTureID = TexturesMap.get(iTmpImgID);
			else
				iTexTureID = iDefaultTexID;
			
			// Slot index is the offset from the center shifted by 3, so 0 to 6.
			int iCurSlotID = (i - iCurCenterImgID) + 3;
			textureIds[iCurSlotID] = iTexTureID;
		}		
	}
	//由位图生成纹理
	public int buildTexture(Bitmap bitmap){ 
		// Must run on the GL thread with the context current; the new texture is left bound to
		// GL_TEXTURE_2D.
		textures = new int[1];
		
	    GLES20.glGenTextures
	    (
	    	1,          //产生的纹理id的数量
	    	textures,   //纹理id的数组
	    	0           //偏移量
	    );
	    int textureId=textures[0];    
	    GLES20.glBindTexture(                                                                                       //绑定一个命名的纹理
	    		GLES20.GL_TEXTURE_2D, 
	    		textureId
	    );
	    GLES20.glTexParameterf
	    (
	    		GLES20.GL_TEXTURE_2D,                 //纹理类型，在OpenGL ES中必须为GL_TEXTURE_2D
	    		GLES20.GL_TEXTURE_MIN_FILTER, 
	    		GLES20.GL_LINEAR                      //缩小时使用线性滤波
	    ); 
		GLES20.glTexParameterf(
				GLES20.GL_TEXTURE_2D, 
				GLES20.GL_TEXTURE_MAG_FILTER, 
				GLES20.GL_LINEAR
		);			                                             //放大时使用线性滤波
		GLES20.glTexParameterf( 
				GLES20.GL_TEXTURE_2D, 
				GLES20.GL_TEXTURE_WRAP_S, 
				GLES20.GL_CLAMP_TO_EDGE
		);
		GLES20.glTexParameterf(
				GLES20.GL_TEXTURE_2D, 
				GLES20.GL_TEXTURE_WRAP_T, 
				GLES20.GL_CLAMP_TO_EDGE
		);
	       
	    GLUtils.texImage2D				                //实际加载纹理
        (
        		GLES20.GL_TEXTURE_2D,   //纹理类型
        		0, 					    //纹理的层次，0表示基本图像层，可以理解为直接贴图
        		bitmap, 				//纹理图像
        		0					    //纹理边框尺寸
        );	
       Log.e("MySurfaceView", "buildTexture.........: textureId = " + textureId);
	    // glGenTextures never hands out 0, so AddTexture treats 0 as failure.
	    return textureId;
	}

	public int initTexture(int drawableId){
		Bitmap bitmapTmp;
		// The stream is closed in finally even if decoding throws.
		InputStream is=this.getResources().openRawResource(drawableId);
		try{
			bitmapTmp = BitmapFactory.decodeStream(is);
		} finally 
		{
			try
			{
				is.close();
			}
			catch(IOException e) 
			{
				e.printStackTrace();
			}
		}

		int textureId = buildTexture(bitmapTmp);
		bitmapTmp.recycle(); 												  //当纹理加载完成之后，记得要调用recycle方法回收图像
		return textureId;
	}

	private boolean RemoveFarawayTexture( int index )
	{
		boolean bRet = false;
		int[] textureId = new int[1];
		// index must be a key of TexturesMap: get would return null and unboxing would throw.
		textureId[ 0 ] = TexturesMap.get(index);

		// The map entry and its GL texture are removed; the method always returns false.
		TexturesMap.remove(index);
		// Deleting needs the GL context; the path from AddTexture runs on the GL thread.
		GLES20.glDeleteTextures(1, textureId, 0);
		Log.e("MySurfaceView", "RemoveFarawayTexture() TO DO ........");

		return bRet;
	}

	public void removeAllTexture()
	{
		// Removes every key, whatever the ids are.
		if(!TexturesMap.isEmpty()) {
			// Iterates a copy of the keys because each removal changes the map, which would break
			// an iterator over its own key set.
			for (Integer imageId : new ArrayList<Integer>(TexturesMap.keySet())) {
				RemoveFarawayTexture(imageId);
			}
		}
	}
	
	/**
	 * Runs on the GL thread via LoadImage and holds this view's monitor, like
	 * SetCurAllTexturesForShow and the min/max getters. An id already present returns its texture
	 * and ignores the new bitmap; a null bitmap loads drawableID instead; 0 means no texture was
	 * made.
	 */
	private synchronized int AddTexture( int ImageID, Bitmap bitmap, int drawableID )
	{
		// A change of city discards every texture first, so the new city's ids start from an empty
		// map.
		if( !CitiesActivity.mCity.equals(cityCode) ) {
			cityCode = CitiesActivity.mCity;
			removeAllTexture();
		}
		int iRet = 0;

		if( TexturesMap.containsKey( ImageID ) )
		{
			iRet = TexturesMap.get( ImageID );
		}
		else
		{
			int iTextureMaxCount = TexturesMap.size();
			iRet = bitmap == null ? initTexture( drawableID ) : buildTexture( bitmap );
			if( iRet == 0 )
			{
				Log.e("MySurfaceView", "AddTexture() failed!!!! ........");
				return 0;
			}
			else
			{
				TexturesMap.put(ImageID, iRet);

				// Refreshes only when the new id lies within two of the center, the five covers
				// drawn at rest; e.g. center 5 refreshes for ids 3 to 7.
				if( Math.abs( ImageID - iCurCenterImgID ) <= 2 )
				{
					Log.e("MySurfaceView", "refresh ........");

					SetCurAllTexturesForShow();

					slideindex = 0;
					leftToRightDirection = true;
					this.requestRender();
				}
			}
		}

		return iRet;
	}

	public synchronized int GetMaxImgID(){
		// Starts from the center id, so the result is never below it: keys {0,1,2} with center 5
		// give 5. An empty map gives -1.
		int iRet = iCurCenterImgID;
		if(!TexturesMap.isEmpty()) 
		{
			Set<Integer> set = TexturesMap.keySet();  
			for (Iterator<Integer> it = set.iterator(); it.hasNext();) 
			{
				Integer TmpImgID =it.next();
				if(TmpImgID > iRet)
					iRet = TmpImgID;
			}

		}
		else
		{
			iRet = -1;
		}

		return iRet;
	}

	public synchronized int GetMinImgID(){
		// Also starts from the center; with fewer than five textures the minimum is forced to 0,
		// e.g. keys {3,4} and center 2 give 0. An empty map gives -1.
		int iRet = iCurCenterImgID;
		if(!TexturesMap.isEmpty()) 
		{
			Set<Integer> set = TexturesMap.keySet();  
			for (Iterator<Integer> it = set.iterator(); it.hasNext();) 
			{
				Integer TmpImgID =it.next();
				if(TmpImgID < iRet)
					iRet = TmpImgID;
			}

			if(TexturesMap.size() < 5)
				iRet = 0;
		}
		else
		{
			iRet = -1;
		}

		return iRet;
	}
	
	//切换cover，控制方法
	public void switchCover(int case_item, int index){
		//向执行切换的线程发请求，即向handler发送消息  
        handler.sendMessage(handler.obtainMessage(case_item, index, 0)); 
	}	

	//当前ID
	public void SetCurSelectImgID(int iCurImgID){
		// Jumps to an id without animating; slots are recomputed and a rest frame requested.
		iCurCenterImgID = iCurImgID;

		SetCurAllTexturesForShow();
		slideindex=0;
		leftToRightDirection = true;
		this.requestRender();
	}

	public int GetCurSelectImgID(){
		return iCurCenterImgID;
	}

    //gallery显示与不显示
	public void SetGalleryDisplayState(boolean bShow){
		// This flag's 0/1 value is passed to every drawSelf call. Resetting slideindex mid-slide
		// holds only until next() sets its next step.
		bDisplayGallery = bShow;
		slideindex=0;
		leftToRightDirection = true;
		this.requestRender();
	}
    //中央区域图片是否显示
	public void SetGalleryCenterRectDisplayState(boolean bShow){
		// When false, DrawPics adds the center quad over the center cover at rest.
		bShowCenterRect = bShow;
		slideindex=0;
		leftToRightDirection = true;
		this.requestRender();
	}

}
