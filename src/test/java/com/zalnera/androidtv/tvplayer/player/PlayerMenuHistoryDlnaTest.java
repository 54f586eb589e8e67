package com.zalnera.androidtv.tvplayer.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;

import com.ixraren.common.data.history.HistoryDao;
import com.ixraren.common.data.history.HistoryInfo;
import com.mivaro.tv.tvshopping.activity.AppTestSupport;
import com.zalnera.androidtv.tvplayer.TvPlayerStrings;
import com.zalnera.dlna.dmr.BootCompletedReceiver;
import com.zalnera.dlna.dmr.DMRConfig;
import com.zalnera.dlna.dmr.DMRSdkService;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.Running;

/** The player's menu, its watch history and statistics, and the DLNA renderer's side. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class PlayerMenuHistoryDlnaTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = PlayerTestSupport.setUp();
    }

    private ActivityController<TVPlayerActivity> controller;

    private TVPlayerActivity play(Intent intent) throws Exception {
        intent.setClass(RuntimeEnvironment.getApplication(), TVPlayerActivity.class);
        controller = Robolectric.buildActivity(TVPlayerActivity.class, intent).setup();
        final TVPlayerActivity activity = controller.get();
        PlayerTestSupport.await(() -> activity.videoView.isPlaying());
        return activity;
    }

    private TVPlayerActivity play(String uri) throws Exception {
        return play(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    private static void awaitSource(final String part) throws Exception {
        PlayerTestSupport.await(() -> PlayerTestSupport.lastSource().contains(part));
    }

    @Test
    public void menuSwitchesQualitySiteEpisodeAndScreenMode() throws Exception {
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("pptv://player?type=ppvod&channel_id=1001")));
        TVPlayerActivity activity = (TVPlayerActivity) host.front();
        PlayerTestSupport.await(() -> activity.videoView.isPlaying());
        assertTrue(PlayerTestSupport.lastSource(), PlayerTestSupport.lastSource().contains("/v/11/100111-ft2"));

        // the menu: episodes, screen mode, quality, source; qualities list the current one (2) first, then 0 and 1
        AppTestSupport.keys(host, "MENU,DOWN,DOWN,ENTER,DOWN,DOWN,ENTER");
        awaitSource("/v/11/100111-ft1");
        assertNull(host.popup());

        AppTestSupport.keys(host, "MENU,DOWN,DOWN,DOWN,ENTER,DOWN,ENTER");
        awaitSource("/v/12/100121-ft1");
        assertEquals("12", activity.videoView.getPlayParams().siteId);

        // episodes: a page of numbers opens on RIGHT
        AppTestSupport.keys(host, "MENU,ENTER,RIGHT,DOWN,DOWN,ENTER");
        awaitSource("/v/12/100123-ft1");

        // a screen mode applies as it is selected; BACK closes the menu and leaves the player playing
        AppTestSupport.keys(host, "MENU,DOWN,ENTER,DOWN");
        assertEquals(1, activity.videoView.getScreenMode());
        AppTestSupport.keys(host, "BACK");
        assertNull(host.popup());
        assertSame(activity, host.front());
    }

    @Test
    public void whatIsPlayedIsKeptWithItsPositionAndReportedAndResumedNextTime() throws Exception {
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("pptv://player?type=ppvod&channel_id=1003&video_id=100302")));
        TVPlayerActivity activity = (TVPlayerActivity) host.front();
        PlayerTestSupport.await(() -> activity.videoView.isPlaying());
        activity.videoView.seekTo(30000, true);
        shadowOf(Looper.getMainLooper()).idle();
        // BACK leaves the player: it finishes and stops
        host.press("BACK");
        assertNull(host.front());

        final HistoryDao history = new HistoryDao(context);
        PlayerTestSupport.await(() -> history.findByChannelId("1003") != null);
        HistoryInfo saved = history.findByChannelId("1003");
        assertEquals(100302, saved.index);
        assertTrue(String.valueOf(saved.playPosition), saved.playPosition >= 30000);

        PlayerTestSupport.await(() -> !Running.server().statsReports().isEmpty());
        Map<String, String> report = Running.server().statsReports().get(0);
        assertEquals("3", report.get("A"));
        assertEquals("1003", report.get("G"));
        assertEquals("Mountain Road", report.get("H"));
        assertEquals("2", report.get("FT"));

        TVPlayerActivity again = play("pptv://player?type=ppvod&channel_id=1003");
        assertTrue(PlayerTestSupport.lastSource().contains("/100302-ft2.wav?"));
        int position = again.videoView.getCurrentPosition();
        assertTrue(String.valueOf(position), position >= 27000 && position < 30000);
    }

    @Test
    public void rendererStartsAtBootAndGetsThePlayersStateAndCommands() throws Exception {
        new BootCompletedReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DMRSdkService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(DMRSdkService.class, started).create().startCommand(0, 1);
        assertEquals(context.getString(TvPlayerStrings.start_dlna_service), ShadowToast.getTextOfLatestToast());

        TVPlayerActivity activity = play(new Intent(Intent.ACTION_VIEW,
                Uri.parse("pptv://player?type=ppvod&channel_id=1003")).putExtra("dmr_flag", true));
        boolean playState = false;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            playState |= i.getIntExtra("key", 0) == 11 && i.getIntExtra("arg0", 0) == 3;
        }
        assertTrue(playState);

        Intent command = new Intent("com.zalnera.dlna.dmr.ACTION_DMR_TV");
        context.sendBroadcast(command.putExtra("key", 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.videoView.isPlaying());
        context.sendBroadcast(command.putExtra("key", 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.videoView.isPlaying());
        context.sendBroadcast(command.putExtra("key", 5).putExtra("arg0", 40000));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.videoView.getCurrentPosition() >= 40000);
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        context.sendBroadcast(command.putExtra("key", 6).putExtra("arg0", 100));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        context.sendBroadcast(new Intent("com.zalnera.dlna.dmr.ACTION_DMR_TV").putExtra("key", 7).putExtra("arg0", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        TVPlayerParams params = new TVPlayerParams();
        params.channelId = "1004";
        context.sendBroadcast(new Intent("com.zalnera.dlna.dmr.ACTION_DMR_TV").putExtra("key", 1).putExtra("params", params));
        awaitSource("/100401-");
        assertTrue(activity.videoView.isDlnaEnabled());
        context.sendBroadcast(new Intent("com.zalnera.dlna.dmr.ACTION_DMR_TV").putExtra("key", 4));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNotNull(activity);

        // turned off in the DMR settings: the next boot starts no renderer
        DMRConfig.setDMREnabled(context, false);
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        new BootCompletedReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
