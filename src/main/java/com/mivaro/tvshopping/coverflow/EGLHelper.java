/*
 * Sets up and tears down an EGL10 display and config for the cover flow's OpenGL rendering.
 * initialize must run first, because it fetches the EGL instance that chooseConfig, swapBuffers
 * and destroy all use. chooseConfig asks for a single ES2, window-capable, multisampled config and
 * caches it in eglConfig. destroy unbinds and releases the display and clears the cached handles.
 */
package com.mivaro.tvshopping.coverflow;

import android.util.Log;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLHelper {
    private static final String TAG = "EGLHelper >>>";

    public static final int OPENGL_ES_VERSION_1x = 1;
    public static final int OPENGL_ES_VERSION_2 = 2;

    private EGL10 egl;

    private EGLDisplay eglDisplay;
    private EGLSurface eglSurface;
    private EGLContext eglContext;
    public EGLConfig eglConfig=null;
    

    /**
     * EGL10 does not define these two, so they are declared here with the values from the EGL
     * standard.
     */
    private static final int EGL_OPENGL_ES2_BIT = 0x0004;
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    public boolean initialize(SurfaceHolder holder, int glesVersion) {
        // Only versions 1 and 2 are accepted; any other value throws before any EGL call is made.
        if (OPENGL_ES_VERSION_1x != glesVersion && OPENGL_ES_VERSION_2 != glesVersion) {
            throw new IllegalArgumentException("GL ES version has to be one of 1 and 2");
        }

        this.egl = (EGL10) EGLContext.getEGL();
        if (egl == null) {
            Log.e(TAG, "Cannot believe it! EGL not usable");
            return false;
        }

        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == null || EGL10.EGL_NO_DISPLAY == eglDisplay) {
            Log.e(TAG, "Error fetching default display");
            return false;
        }

        int[] version = new int[2]; // Will contain major and minor EGL version
        // eglInitialize fills version with the major and minor numbers that are logged below.
        if (!egl.eglInitialize(eglDisplay, version)) {
            Log.e(TAG, "Error initializing EGL");
            return false;
        }

        Log.d(TAG, "EGL version: " + version[0] + "." + version[1]);
        return true;
    }

    public EGLConfig chooseConfig() {
       	// Asks for an ES2, window-capable config with 8 bits each of red, green and blue, a 16-bit
       	// depth buffer and 8 samples; EGL_NONE ends the list.
       	int[] attrList = {
            	EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
            	EGL10.EGL_SURFACE_TYPE,EGL10.EGL_WINDOW_BIT,
            	EGL10.EGL_BUFFER_SIZE, 16,
            	EGL10.EGL_RED_SIZE, 8,
            	EGL10.EGL_GREEN_SIZE, 8,
            	EGL10.EGL_BLUE_SIZE, 8,
            	EGL10.EGL_DEPTH_SIZE, 16,
            	EGL10.EGL_SAMPLE_BUFFERS, 1,
            	EGL10.EGL_SAMPLES, 8,//多重采样
            	EGL10.EGL_NONE
                };
         
        // Only one matching config is requested; anything other than exactly one result counts as
        // failure.
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfig = new int[1];

        // On failure the previously chosen config, if any, is returned unchanged
        if (!egl.eglChooseConfig(eglDisplay, attrList, configs, 1, numConfig)
                || 1 != numConfig[0]) {
            int error = egl.eglGetError();
            Log.e(TAG, "Choosing EGLConfig failed, error code = " + error);
            return eglConfig;
        }

        return eglConfig = configs[0];
    }

    public void destroy() {
        if (egl == null) {
            return;
        }

        if (eglDisplay != null && EGL10.EGL_NO_DISPLAY != eglDisplay) {
            // The current context and surface are unbound first so they can then be destroyed.
            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);

            if (eglSurface != null && EGL10.EGL_NO_SURFACE != eglSurface) {
                egl.eglDestroySurface(eglDisplay, eglSurface);
            }

            if (eglContext != null && EGL10.EGL_NO_CONTEXT != eglContext) {
                egl.eglDestroyContext(eglDisplay, eglContext);
            }

            egl.eglTerminate(eglDisplay);
        }

        // Clearing the handles makes a second destroy skip the EGL calls, since eglDisplay is then
        // null; egl itself is kept.
        eglDisplay = null;
        eglSurface = null;
        eglContext = null;
        eglConfig = null;
    }

    public void swapBuffers() {
        // Needs initialize to have set egl, otherwise this throws a NullPointerException.
        egl.eglSwapBuffers(eglDisplay, eglSurface);
    }
    
  
}
