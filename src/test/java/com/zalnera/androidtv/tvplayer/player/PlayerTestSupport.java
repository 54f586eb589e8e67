package com.zalnera.androidtv.tvplayer.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixraren.common.data.util.Base64Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.Host;
import standin.Running;

/** What the player tests share: the stand-in server, a wired network, and the media the player is handed. */
final class PlayerTestSupport {
    /** Every source handed to a media player, in order. */
    static final List<DataSource> sources = new ArrayList<DataSource>();

    /** The device as the host sets it up (wired network), with a media player that keeps what it is handed. */
    static Host setUp() throws Exception {
        Running.server().clearRecords();
        sources.clear();
        Host host = new Host();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        return host;
    }

    /** Runs the main looper until the condition holds (the player's fetches run on their own thread). */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The URL of the last source handed to a player (DataSource keeps it in a private field). */
    static String lastSource() throws Exception {
        if (sources.isEmpty()) {
            return "";
        }
        java.lang.reflect.Field f = DataSource.class.getDeclaredField("dataSource");
        f.setAccessible(true);
        return (String) f.get(sources.get(sources.size() - 1));
    }

    /** The payload form of pptvs:// links: UTF-8 bytes plus the key's bytes, in Base64. */
    static String encodeWithKey(String text, String key) throws Exception {
        byte[] bytes = text.getBytes("UTF-8");
        byte[] k = key.getBytes();
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] + k[i % k.length]);
        }
        return new String(Base64Util.encode(bytes), "UTF-8");
    }

    /** The encodedStr form of http links for a channel id: the reverse of PayloadDecoder.decodeMediaInfo. */
    static String encodeMediaInfo(int channelId) {
        byte[] key = "p>c~hf".getBytes();
        byte[] plain = new byte[11];
        for (int i = 0; i < 4; i++) {
            plain[i] = (byte) (channelId >> (8 * i));
        }
        byte[] e = new byte[plain.length];
        e[0] = plain[0];
        for (int i = 1; i < plain.length; i++) {
            e[i] = (byte) (((plain[i] ^ e[i - 1]) + key[i % key.length]) & 0xff);
        }
        String s = new String(Base64Util.encode(e)).replace("=", "");
        return s.replace("i", "ia").replace("+", "ib").replace("/", "ic");
    }
}
