package com.ixraren.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.ixraren.common.data.local.UserInfoFactory;
import com.ixraren.common.data.prefs.MediaEntryPrefs;
import com.ixraren.common.data.prefs.PlaySettingPrefs;
import com.ixraren.common.data.prefs.SysCachePrefs;
import com.ixraren.common.data.util.DeviceInfo;
import com.ixraren.common.data.way.WayPreference;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The preferences that the library reads and writes. */
@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void uuidIsMadeOnceAndKept() {
        String uuid = new SysCachePrefs(context).getOrCreateUuid();
        assertEquals(36, uuid.length());
        assertEquals(uuid, new SysCachePrefs(context).getOrCreateUuid());
    }

    @Test
    public void playSettingsFallBackToTheDefaultUntilStored() {
        PlaySettingPrefs prefs = new PlaySettingPrefs(context);
        assertEquals(2, prefs.getSettingInt("bitrate", 2));
        context.getSharedPreferences("pptv_atv_play_setting", 0).edit().putInt("bitrate", 4).commit();
        assertEquals(4, prefs.getSettingInt("bitrate", 2));
    }

    @Test
    public void loginAndMediaEntryAreAbsentUntilStored() {
        assertNull(new UserInfoFactory(context).getLoginedUserInfo());
        assertNull(new MediaEntryPrefs(context).getDefaultEntry());
        context.getSharedPreferences("passport_user", 0).edit().putString("username", "ann").putBoolean("isVipValid", true).commit();
        assertEquals("ann", new UserInfoFactory(context).getLoginedUserInfo().username);
        assertTrue(new UserInfoFactory(context).getLoginedUserInfo().isVipValid);
    }

    @Test
    public void viewingCountersAddUpPerUser() {
        String user = WayPreference.getCurUserName(context);
        assertEquals(DeviceInfo.getDeviceFingerprint(), user);
        assertTrue(WayPreference.getUserList(context).contains(user));
        Map<String, Integer> counters = new HashMap<String, Integer>();
        counters.put(user + "svv", 2);
        WayPreference.putMap(context, counters);
        WayPreference.putMap(context, counters);
        assertEquals(4, WayPreference.getPreference(context).getInt(user + "svv", 0));
    }
}
