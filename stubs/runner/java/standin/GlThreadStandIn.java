// The host's part: Robolectric gives a GLSurfaceView no surface, so its GL thread never starts and no
// frame is ever drawn. This shadow stands in for the device's GL thread: once a renderer is set it
// creates and sizes the surface, runs the events queued for the GL thread and draws a frame every
// 2 ms, quickly in the device's time (the GL calls go to Robolectric's GLES20, which draws nothing),
// until the view leaves its window. Galleries of earlier tests may still be drawing: one frame is
// drawn at a time, as the app's drawing state is static. Tests that need the gallery to move name
// it in @Config(shadows = ...).
package standin;

import android.opengl.GLSurfaceView;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;

@Implements(GLSurfaceView.class)
public class GlThreadStandIn extends ShadowGLSurfaceView {
    @RealObject
    private GLSurfaceView view;
    private final ConcurrentLinkedQueue<Runnable> events = new ConcurrentLinkedQueue<Runnable>();

    @Implementation
    protected void setRenderer(final GLSurfaceView.Renderer renderer) {
        Thread thread = new Thread(() -> {
            synchronized (GlThreadStandIn.class) {
                renderer.onSurfaceCreated(null, null);
                renderer.onSurfaceChanged(null, Math.max(1, view.getWidth()), Math.max(1, view.getHeight()));
            }
            for (boolean seen = false; !(seen && !view.isAttachedToWindow()); seen |= view.isAttachedToWindow()) {
                synchronized (GlThreadStandIn.class) { // one GL thread draws at a time, as on the device
                    for (Runnable event; (event = events.poll()) != null; ) {
                        event.run();
                    }
                    renderer.onDrawFrame(null);
                }
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "GLThread stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    @Implementation
    protected void queueEvent(Runnable r) {
        events.add(r);
    }

    @Implementation
    protected void requestRender() {
    }

    @Implementation
    protected void setRenderMode(int renderMode) {
    }
}
