package com.mivaro.tv.tvshopping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.playback.ImageLoadHolder;
import com.mivaro.tv.tvshopping.playback.PlayerController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.Running;
import standin.StandInServer;

/** Start-up chain, home screen, city choice and leaving the app, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class StartHomeCityExitTest {
    private StandInServer server;
    private final Host host = new Host();

    @Before
    public void setUp() throws Exception {
        // a fresh process: the home's video window is made anew
        ImageLoadHolder.videoFrame = null;
        server = Running.server();
        server.clearRecords();
    }

    private List<String> requests(String key) {
        List<String> values = new ArrayList<String>();
        for (Map<String, String> r : server.records("shop")) {
            values.add(r.get(key));
        }
        return values;
    }

    private List<String> homeCities() {
        List<String> cities = new ArrayList<String>();
        for (String body : AppTestSupport.bodies(server, "vdshopping_getgoodslist")) {
            cities.add(body.replaceAll(".*\"citycode\":\"?(\\d+).*", "$1"));
        }
        return cities;
    }

    @Test
    public void splashRunsTheChainThenHome() {
        host.start(IndexActivity.class);
        assertTrue(host.await(() -> host.front() instanceof HomeActivity));
        List<String> calls = requests("msgtype");
        assertEquals("getEncryptCode.do", calls.get(0));
        assertTrue(calls.toString(), calls.indexOf("getservertime") < calls.indexOf("getauthcode"));
        assertTrue(calls.toString(), calls.indexOf("getauthcode") < calls.indexOf("getcities"));
        assertEquals("ok", server.records("auth").get(0).get("result"));
    }

    @Test
    public void refusedAuthorizationIsToldAndTheAppGoesOn() {
        ShadowBuild.setModel("REFUSED_BOX");
        host.start(IndexActivity.class);
        assertTrue(host.await(() -> host.front() instanceof HomeActivity));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.auth_error), ShadowToast.getTextOfLatestToast());
        assertFalse("ok".equals(server.records("auth").get(0).get("result")));
    }

    @Test
    public void aFailedTimeRequestStillEntersTheApp() {
        server.failNext("getservertime", 500);
        host.start(IndexActivity.class);
        assertTrue(host.await(() -> host.front() instanceof HomeActivity));
        // the failed time request is not answered, and no authorization follows
        assertFalse(requests("msgtype").contains("getservertime") || requests("msgtype").contains("getauthcode"));
    }

    @Test
    public void homeShowsTheCitysTilesPlaysTile1OpensTheOtherScreensAndOffersTheUpdate() {
        host.start(IndexActivity.class);
        assertTrue(host.await(() -> host.front() instanceof HomeActivity));
        Activity home = host.front();
        assertEquals("9173", homeCities().get(0));
        assertTrue(host.await(() -> PlayerController.videoView != null && PlayerController.videoView.isPlaying()));
        // the first start also opens the city chooser; the home city is kept
        assertTrue(host.await(() -> host.front() instanceof CitiesActivity));
        host.press("ENTER");

        // the remote: ENTER plays tile 1, where the focus is; the arrows reach the other tiles
        host.press("ENTER");
        assertTrue(host.front() instanceof PlayFrameActivity);
        host.press("BACK");
        Set<String> opened = new HashSet<String>();
        for (String keys : new String[] {"RIGHT", "LEFT,LEFT", "RIGHT,DOWN", "RIGHT", "RIGHT"}) {
            AppTestSupport.keys(host, keys + ",ENTER");
            opened.add(host.front().getClass().getSimpleName());
            host.press("BACK");
            assertTrue(host.front() instanceof HomeActivity);
        }
        assertTrue(opened.toString(), opened.contains("GoodListActivity") && opened.contains("SingleProductActivity")
                && opened.contains("PromotionActivity") && opened.contains("CategoryActivity") && opened.contains("HistoryActivity"));

        // choosing the city stopped this start's version check: it runs on the next start
        host.press("BACK");
        host.press("BACK");
        assertNull(host.front());
        host.start(IndexActivity.class);
        assertTrue(host.await(() -> host.dialog() != null));
        assertEquals(home.getString(R.string.update_tip), shadowOf((AlertDialog) host.dialog()).getTitle().toString());
        // ENTER on the offer's first button: the new version is downloaded and handed to the system to install
        host.press("ENTER");
        assertTrue(host.await(() -> !host.handedOn().isEmpty()));
        assertEquals("application/vnd.android.package-archive", host.handedOn().get(0).getType());
    }

    @Test
    public void cityChooserOpensOnFirstStartAndOnMenuAndTheHomeReloadsForTheCity() {
        host.start(IndexActivity.class);
        assertTrue(host.await(() -> host.front() instanceof CitiesActivity));
        host.press("ENTER");
        assertTrue(host.front() instanceof HomeActivity);

        host.press("MENU");
        assertTrue(host.front() instanceof CitiesActivity);
        // DOWN twice turns the province wheel from 江苏 to 北京, whose first city is 9010
        AppTestSupport.keys(host, "DOWN,DOWN,ENTER");
        assertTrue(host.front() instanceof HomeActivity);
        List<String> cities = homeCities();
        assertEquals("9010", cities.get(cities.size() - 1));
    }

    @Test
    public void backTwiceLeavesAndServerErrorsAndCrashesAreReported() throws Exception {
        host.start(IndexActivity.class);
        assertTrue(host.await(() -> host.front() instanceof CitiesActivity));
        host.press("ENTER");

        // the home's reload for the chosen city meets a server error
        host.press("MENU");
        server.failNext("api.store.example", 500);
        host.press("ENTER");
        assertTrue(host.await(() -> !server.records("error").isEmpty()));
        Map<String, String> error = server.records("error").get(0);
        assertEquals("interror", error.get("type"));
        assertEquals("500", error.get("errorCode"));

        Thread crash = new Thread(() -> {
            throw new IllegalStateException("crash in a worker");
        });
        crash.start();
        assertTrue(host.await(() -> server.records("error").size() > 1));
        assertTrue(server.records("error").get(1).get("errorStack").contains("crash in a worker"));

        host.press("BACK");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(host.front() instanceof HomeActivity);
        host.press("BACK");
        assertNull(host.front());
    }
}
