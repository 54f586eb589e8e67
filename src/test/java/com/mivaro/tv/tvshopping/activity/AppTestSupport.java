package com.mivaro.tv.tvshopping.activity;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.Host;
import standin.StandInServer;

/** What the app's screen tests share: the start to the home screen, and the bodies the app posted. */
public final class AppTestSupport {

    /** Starts the app as the launcher does and keeps the first start's city (9173): the home is in front. */
    static void startAtHome(Host host) {
        host.start(IndexActivity.class);
        assertTrue(host.await(() -> host.front() instanceof CitiesActivity));
        host.press("ENTER");
        assertTrue(host.front() instanceof HomeActivity);
    }

    /**
     * Presses the remote's keys, comma-separated. On the home screen the focus starts on tile 1; from
     * there RIGHT reaches tile 2, LEFT tile 3, DOWN tile 4, then RIGHT tiles 5 and 6.
     */
    public static void keys(Host host, String keys) {
        for (String key : keys.split(",")) {
            host.press(key);
        }
    }

    /** The bodies of the shopping API calls of this msgtype, in order. */
    static List<String> bodies(StandInServer server, String msgtype) {
        List<String> bodies = new ArrayList<String>();
        for (Map<String, String> r : server.records("shop")) {
            if (msgtype.equals(r.get("msgtype"))) {
                bodies.add(r.get("body"));
            }
        }
        return bodies;
    }
}
