/*
 * Wraps the EGL10 setup and teardown for a GL surface. initialize fetches the EGL instance and
 * default display and initializes it, and has to succeed before chooseConfig or swapBuffers, which
 * both use egl and eglDisplay. chooseConfig asks for one window config with ES 2 rendering, 8-bit
 * RGB, a 16-bit depth buffer and 8x multisampling and keeps it in eglConfig. destroy unbinds the
 * current context, releases any surface and context held, terminates the display and clears the
 * handles.
 */
package com.mivaro.tvshopping.coverflowsmall;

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

    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    /**
     * Bit mask placed under EGL_RENDERABLE_TYPE in chooseConfig so that only configs able to
     * render OpenGL ES 2 are returned.
     */
    private static final int EGL_OPENGL_ES2_BIT = 4;

   private EGL10 egl;
    private EGLDisplay eglDisplay;
    private EGLSurface eglSurface;
    private EGLContext eglContext;
    /**
     * Public so callers can read the chosen config; set by chooseConfig and reset to null by
     * destroy.
     */
    public EGLConfig eglConfig = null;

    public EGLHelper() {
    }

    /**
     * Requests at most one matching config and accepts it only when exactly one comes back;
     * otherwise it logs the EGL error code and returns the current eglConfig, which is null unless
     * an earlier call succeeded.
     */
    public EGLConfig chooseConfig() {
        int[] configSpec = new int[] { EGL10.EGL_RENDERABLE_TYPE,
                EGL_OPENGL_ES2_BIT, 
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_WINDOW_BIT,
                EGL10.EGL_BUFFER_SIZE, 16,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8, 
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 16,
                EGL10.EGL_SAMPLE_BUFFERS, 1,
                EGL10.EGL_SAMPLES, 8,
                EGL10.EGL_NONE };
        int[] num_config = new int[1];
        EGLConfig[] configs = new EGLConfig[1];
        if (egl.eglChooseConfig(eglDisplay, configSpec, configs, 1, num_config)
                && (1 == num_config[0])) {
            eglConfig = configs[0];
        } else {
            int errorcode = egl.eglGetError();
            Log.e(TAG, "Choosing EGLConfig failed, error code = " + errorcode);
        }

        return eglConfig;
    }

    /**
     * Returns false at the first step that fails (no EGL, no default display, eglInitialize
     * failing), leaving any fields set by earlier steps in place; a version other than 1 or 2
     * throws IllegalArgumentException before any EGL call.
     */
    public boolean initialize(SurfaceHolder holder, int version) {
        // Sanity check
        if ((OPENGL_ES_VERSION_1x != version) && (OPENGL_ES_VERSION_2 != version)) {
            throw new IllegalArgumentException(
                    "GL ES version has to be one of " + OPENGL_ES_VERSION_1x
                    + " and " + OPENGL_ES_VERSION_2);
        }

        egl = (EGL10) EGLContext.getEGL();
        if (null == egl) {
            Log.e(TAG, "Cannot believe it! EGL not usable");
            return false;
        }

        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if ((null == eglDisplay) || (EGL10.EGL_NO_DISPLAY == eglDisplay)) {
            Log.e(TAG,"Error fetching default display");
            return false;
        }

        int[] version2 = new int[2];
        // eglInitialize fills version2 with the major and minor EGL version, which is only logged.
        if (egl.eglInitialize(eglDisplay, version2)) {
            Log.d(TAG, "EGL version: " + version2[0] + "." + version2[1]);
        } else {
        	Log.e(TAG,"Error initializing EGL");
            return false;
        }

        return true;
    }


    /**
     * Does nothing when initialize never obtained EGL; egl itself is kept, and a later initialize
     * fetches it again anyway.
     */
    public void destroy() {
        if (null != egl) {
            if ((null != eglDisplay) && (EGL10.EGL_NO_DISPLAY != eglDisplay)) {
                // Nothing is left current before the surface and context are destroyed below, so
                // they can be released immediately rather than staying alive while bound.
                egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
                        EGL10.EGL_NO_CONTEXT);

                if ((null != eglSurface) && (EGL10.EGL_NO_SURFACE != eglSurface)) {
                    egl.eglDestroySurface(eglDisplay, eglSurface);
                }

                if ((null != eglContext) && (EGL10.EGL_NO_CONTEXT != eglContext)) {
                    egl.eglDestroyContext(eglDisplay, eglContext);
                }

               // Terminating comes last because the destroy calls above still need the display.
               egl.eglTerminate(eglDisplay);
            }

            eglDisplay = null;
            eglSurface = null;
            eglContext = null;
            eglConfig = null;
        }
    }

     /**
      * Needs eglDisplay and eglSurface set; the boolean result of eglSwapBuffers is ignored.
      */
     public void swapBuffers() {
        egl.eglSwapBuffers(eglDisplay, eglSurface);
    }
}
