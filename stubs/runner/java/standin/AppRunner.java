// The host's start command (README): starts the stand-in server and the app's launcher (or, with
// -Dview=URI, the activity that the manifest gives for that link, as another app starts it) under
// Robolectric on a 1920x1080 landscape screen, presses the keys given in -Dkeys (comma-separated:
// UP, DOWN, LEFT, RIGHT, ENTER, BACK, MENU, 0-9, and START, which repeats the command's own start,
// the launcher or the link, on the same device once the app was left), and after the start and each
// key prints the activity in front with its visible texts (and its dialog's and popup's), the intents handed to the system that no activity of the
// app takes, and writes a PNG screenshot to target/screens/. A start waits, as a user who watches the
// app start, until the app asks something (a dialog, or a screen over its first one) or 10 s pass.
package standin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.mivaro.tv.tvshopping.activity.IndexActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi", shadows = GlThreadStandIn.class)
public class AppRunner {
    private static int toasts;
    private static int handedOn;

    @Test
    public void run() throws Exception {
        Running.server();
        Host host = new Host();
        String view = System.getProperty("view", "").trim();
        Intent link = view.isEmpty() ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(view));
        start(host, link);
        show(host, 0, "start");
        String keys = System.getProperty("keys", "").trim();
        int step = 0;
        for (String key : keys.isEmpty() ? new String[0] : keys.split("\\s*,\\s*")) {
            key = key.toUpperCase();
            if (!"START".equals(key)) {
                host.press(key);
            } else if (host.front() == null) {
                start(host, link == null ? null : new Intent(link));
            }
            show(host, ++step, key);
        }
    }

    /** Starts the app, then waits up to 10 s until it asks something of the user: a dialog, or a screen over the first. */
    private static void start(Host host, Intent link) {
        final long end = SystemClock.uptimeMillis() + 10000;
        if (link == null) {
            host.start(IndexActivity.class);
        } else {
            host.start(link);
        }
        final Activity first = host.front();
        host.await(() -> SystemClock.uptimeMillis() >= end || host.dialog() != null || host.front() != first);
        host.settle();
    }

    private static void show(Host host, int step, String key) throws Exception {
        File png = new File("target/screens", String.format("%02d-%s.png", step, key));
        System.out.println("== " + step + " " + key + ": " + (host.front() == null ? "(no activity)" : host.front().getClass().getSimpleName())
                + (host.dialog() == null ? "" : " with a dialog") + (host.popup() == null ? "" : " with a popup"));
        for (String text : host.texts()) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (; handedOn < host.handedOn().size(); handedOn++) {
            Intent intent = host.handedOn().get(handedOn);
            System.out.println("   handed to the system: " + intent.getAction() + " " + intent.getData() + " " + intent.getType());
        }
        if (host.front() != null) {
            host.screenshot(png);
            System.out.println("   screenshot: " + png.getPath());
        }
    }
}
