package com.zalnera.androidtv.tvplayer.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalnera.androidtv.tvplayer.TvPlayerIds;
import com.zalnera.androidtv.tvplayer.TvPlayerStrings;

import java.time.Duration;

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

/** The player as Android starts it: links and params in, stream URL to the media player, and its controls. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class TVPlayerActivityTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = PlayerTestSupport.setUp();
    }

    private static TVPlayerActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), TVPlayerActivity.class);
        ActivityController<TVPlayerActivity> controller = Robolectric.buildActivity(TVPlayerActivity.class, intent);
        return controller.setup().get();
    }

    private static TVPlayerActivity view(String uri) {
        return start(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    private static void awaitPlaying(final TVPlayerActivity activity) throws Exception {
        PlayerTestSupport.await(() -> activity.videoView.isPlaying());
    }

    @Test
    public void deepLinkPlaysTheChannelsStreamOfTheChosenQuality() throws Exception {
        TVPlayerActivity activity = view("pptv://player?type=ppvod&channel_id=1003");
        View loading = activity.findViewById(TvPlayerIds.loadingview);
        assertEquals(View.VISIBLE, loading.getVisibility());
        awaitPlaying(activity);
        String url = PlayerTestSupport.lastSource();
        assertTrue(url, url.startsWith("http://media.stream.example"));
        assertTrue(url, url.contains("/100301-ft2.wav?") && url.contains("ft=2"));
        assertEquals("1003", activity.videoView.getPlayParams().channelId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void paramsExtraPlaysToo() throws Exception {
        TVPlayerParams params = new TVPlayerParams();
        params.channelId = "1004";
        params.ft = 1;
        TVPlayerActivity activity = start(new Intent().putExtra("params", params));
        awaitPlaying(activity);
        assertTrue(PlayerTestSupport.lastSource(), PlayerTestSupport.lastSource().contains("/100401-ft1.wav?"));
    }

    @Test
    public void encodedLinkFormsReachTheSameChain() throws Exception {
        String payload = PlayerTestSupport.encodeWithKey("player?type=ppvod&channel_id=1003&video_id=100304", "zalnera");
        TVPlayerActivity activity = view("pptvs://" + Uri.encode(payload));
        awaitPlaying(activity);
        assertTrue(PlayerTestSupport.lastSource().contains("/100304-ft2.wav?"));
        activity.finish();

        activity = view("http://tv.site.example/" + PlayerTestSupport.encodeMediaInfo(1004) + ".html?source=web");
        awaitPlaying(activity);
        assertEquals("1004", activity.videoView.getPlayParams().channelId);
        assertEquals("web", activity.videoView.getPlayParams().source);
        assertTrue(PlayerTestSupport.lastSource().contains("/100401-ft2.wav?"));
        activity.finish();

        // a stream address of another form is played as it is, also with no extension
        activity = view("rtsp://media.stream.example/live/1004");
        assertEquals("rtsp://media.stream.example/live/1004", activity.videoView.getPlayParams().uriString);
    }

    @Test
    public void unknownChannelShowsThePlayError() throws Exception {
        TVPlayerActivity activity = view("pptv://player?type=ppvod&channel_id=999999");
        final String error = activity.getString(TvPlayerStrings.tv_player_error_boxplay);
        PlayerTestSupport.await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PlayerTestSupport.sources.isEmpty());
    }

    @Test
    public void controlsShowTitleAndTimePauseResumeSeekAndBackTwiceLeaves() throws Exception {
        // another app's link, resolved through the manifest; the remote's keys through the host
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("pptv://player?type=ppvod&channel_id=1003&video_id=100302")));
        TVPlayerActivity activity = (TVPlayerActivity) host.front();
        awaitPlaying(activity);
        TVVideoView video = activity.videoView;

        host.press("ENTER");
        TextView title = (TextView) activity.findViewById(TvPlayerIds.tv_media_controller_title);
        assertTrue(title.getText().toString(), title.getText().toString().contains("Mountain Road"));
        TextView duration = (TextView) activity.findViewById(TvPlayerIds.tv_media_controller_time);
        assertEquals("00:01:00", duration.getText().toString());

        host.press("MEDIA_PLAY_PAUSE");
        assertFalse(video.isPlaying());
        int before = video.getCurrentPosition();
        host.press("MEDIA_PLAY_PAUSE");
        assertTrue(video.isPlaying());

        host.press("RIGHT");
        host.press("RIGHT");
        assertTrue(video.getCurrentPosition() >= before + 25000);

        host.press("BACK");
        assertTrue(host.front() == activity);
        host.press("BACK");
        assertNull(host.front());
    }
}
