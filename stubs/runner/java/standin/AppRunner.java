// The host's start command (README): starts the stand-in server and the app's launcher under
// Robolectric on a 1920x1080 landscape screen, presses the keys given in -Dkeys (comma-separated:
// UP, DOWN, LEFT, RIGHT, ENTER, BACK, MENU, 0-9), and after the start and each key prints the
// activity in front with its visible texts and writes a PNG screenshot to target/screens/.
package standin;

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
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class AppRunner {

    @Test
    public void run() throws Exception {
        Running.server();
        Host host = new Host().start(IndexActivity.class);
        show(host, 0, "start");
        String keys = System.getProperty("keys", "").trim();
        int step = 0;
        for (String key : keys.isEmpty() ? new String[0] : keys.split("\\s*,\\s*")) {
            host.press(key.toUpperCase());
            show(host, ++step, key.toUpperCase());
        }
    }

    private static void show(Host host, int step, String key) throws Exception {
        File png = new File("target/screens", String.format("%02d-%s.png", step, key));
        System.out.println("== " + step + " " + key + ": " + (host.front() == null ? "(no activity)" : host.front().getClass().getSimpleName()));
        for (String text : host.texts()) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (host.front() != null) {
            host.screenshot(png);
            System.out.println("   screenshot: " + png.getPath());
        }
    }
}
