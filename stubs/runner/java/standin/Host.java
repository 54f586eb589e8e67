// The host's part: Robolectric stands in for the Android TV box that runs this app. This class
// plays the device's activity manager: it starts the launcher or a link, starts every activity that
// the app starts (resolved through the manifest) and keeps the intents that none of them takes,
// hands results back, brings back the one below when the front one finishes, delivers remote-control
// keys to the front window (the front activity, or its focusable popup or its dialog while one shows),
// and reads what it shows (texts, a web view's page as its text, a PNG screenshot). As on a TV box,
// whose remote has no touch screen, the windows are not in touch mode.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWebView;

public final class Host {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
    private final List<Integer> requestCodes = new ArrayList<Integer>();
    private final List<Intent> handedOn = new ArrayList<Intent>();

    /** The device: a TV on a wired network, whose media player plays any stream as one minute of video. */
    public Host() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(false);
    }

    /** Starts the activity as the launcher does, then lets the app settle. */
    public Host start(Class<? extends Activity> launcher) {
        open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher, -1);
        settle();
        return this;
    }

    /** Starts the activity that the manifest gives for this intent (another app's link), then lets the app settle. */
    public Host start(Intent intent) {
        Class<? extends Activity> type = activityClass(intent);
        if (type == null) {
            throw new IllegalArgumentException("no activity of the app takes " + intent);
        }
        open(intent, type, -1);
        settle();
        return this;
    }

    /** The intents that the app handed to the system and that none of its activities takes, in order. */
    public List<Intent> handedOn() {
        return handedOn;
    }

    /** The dialog that the front activity shows, or null. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && isFront(dialog.getContext()) ? dialog : null;
    }

    /** The focusable popup window that the front activity shows, or null. */
    public PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && popup.isFocusable() && isFront(popup.getContentView().getContext()) ? popup : null;
    }

    private boolean isFront(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context != null && context == front();
    }

    public Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void open(Intent intent, Class<? extends Activity> type, int requestCode) {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        // On the device an activity's launch and its window's attach are one step of the main thread:
        // nothing else that it has queued (a reply that came meanwhile) runs in between.
        MessageQueue queue = Looper.getMainLooper().getQueue();
        int barrier = (Integer) call(queue, "postSyncBarrier");
        try {
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } finally {
            call(queue, "removeSyncBarrier", barrier);
        }
        requestCodes.add(requestCode);
    }

    private static Object call(Object target, String method, Object... args) {
        try {
            for (Method m : target.getClass().getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    return m.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(method);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the app until nothing more happens for a while: the main looper, the app's background
     * fetches (real threads, given real time), activities started and finished.
     */
    public void settle() {
        int quiet = 0;
        for (int round = 0; round < 400 && quiet < 15; round++) {
            pass(100);
            if (follow()) {
                quiet = 0;
            } else {
                quiet++;
                sleep(20);
            }
        }
    }

    /** Waits (running the app) until the condition holds; false if it never does. */
    public boolean await(Callable<Boolean> condition) {
        for (int round = 0; round < 500; round++) {
            try {
                if (condition.call()) {
                    return true;
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            pass(100);
            follow();
            sleep(20);
        }
        return false;
    }

    /**
     * The device's time goes on by ms: the main looper runs what falls due, and while it is busy
     * (a task that posts itself again, as an animation does) time goes on too.
     */
    private static void pass(long ms) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + ms;
        int tasks = 0;
        while (SystemClock.uptimeMillis() < end) {
            if (!main.isIdle()) {
                main.runOneTask();
                if (++tasks % 4 == 0) {
                    ShadowSystemClock.advanceBy(Duration.ofMillis(1));
                }
            } else {
                long next = main.getNextScheduledTaskTime().toMillis();
                long now = SystemClock.uptimeMillis();
                ShadowSystemClock.advanceBy(Duration.ofMillis(next > now ? Math.min(next, end) - now : end - now));
            }
        }
    }

    private boolean follow() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ShadowActivity shadow = shadowOf(stack.get(i).get());
            ShadowActivity.IntentForResult next;
            while ((next = shadow.getNextStartedActivityForResult()) != null) {
                Class<? extends Activity> type = activityClass(next.intent);
                if (type != null) {
                    open(next.intent, type, next.requestCode);
                    changed = true;
                } else {
                    handedOn.add(next.intent);
                }
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                boolean wasFront = i == stack.size() - 1;
                ActivityController<? extends Activity> gone = stack.remove(i);
                int requestCode = requestCodes.remove(i);
                gone.pause().stop().destroy();
                if (wasFront && !stack.isEmpty()) {
                    ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                    if (requestCode >= 0) {
                        ShadowActivity result = shadowOf(activity);
                        shadowOf(below.get()).receiveResult(gone.getIntent(), result.getResultCode(), result.getResultIntent());
                    }
                    below.restart().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Presses a remote-control key (UP, DOWN, LEFT, RIGHT, ENTER, BACK, MENU or a digit) on the front window. */
    public void press(String key) {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + ("ENTER".equals(key) ? "DPAD_CENTER"
                : key.matches("UP|DOWN|LEFT|RIGHT") ? "DPAD_" + key : key));
        if (code == KeyEvent.KEYCODE_UNKNOWN) {
            throw new IllegalArgumentException("unknown key " + key);
        }
        if (front() == null) { // no activity of the app shows: the key goes to the TV's launcher
            return;
        }
        PopupWindow popup = popup();
        Dialog dialog = dialog();
        View root = popup != null ? popup.getContentView().getRootView()
                : (dialog != null ? dialog.getWindow() : front().getWindow()).getDecorView();
        Predicate<KeyEvent> window = popup != null ? root::dispatchKeyEvent : dialog != null ? dialog::dispatchKeyEvent : front()::dispatchKeyEvent;
        boolean handled = window.test(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        int direction = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
        View focused = root.findFocus();
        if (!handled && direction != 0 && focused != null) { // an arrow key down that no view took moves the focus, as the window does
            View next = focused.focusSearch(direction);
            if (next != null && next != focused) {
                next.requestFocus(direction);
            }
        }
        window.test(new KeyEvent(KeyEvent.ACTION_UP, code));
        settle();
    }

    /** The texts that the front activity shows, then those of its dialog and its popup. */
    public List<String> texts() {
        List<String> texts = new ArrayList<String>();
        if (front() != null) {
            collect(front().getWindow().getDecorView(), texts);
        }
        if (dialog() != null) {
            collect(dialog().getWindow().getDecorView(), texts);
        }
        if (popup() != null) {
            collect(popup().getContentView().getRootView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof WebView) { // the page that the device would render, as its text
            ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            String text = page == null || page.data == null ? "" : Html.fromHtml(page.data.replaceAll("(?is)<(head|script|style)\\b.*?</\\1>", ""),
                    Html.FROM_HTML_MODE_LEGACY).toString().replace('\uFFFC', ' ').replaceAll("\\s+", " ").trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the front activity's window, its dialog's in the middle over it and its popup's where it shows, into a PNG file. */
    public void screenshot(File file) throws IOException {
        View root = front().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog() != null) {
            View box = dialog().getWindow().getDecorView();
            canvas.translate((root.getWidth() - box.getWidth()) / 2f, (root.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        if (popup() != null) {
            View box = popup().getContentView().getRootView();
            WindowManager.LayoutParams at = (WindowManager.LayoutParams) box.getLayoutParams();
            canvas.setMatrix(null);
            canvas.translate(at.x, at.y);
            box.draw(canvas);
        }
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
