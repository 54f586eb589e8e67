package com.ixraren.common.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixraren.common.data.SharedPrefsBase;
import com.ixraren.common.data.d.MediaEntry;

/**
 * @info 存储默认的媒体入口; null when none is stored
 */
public final class MediaEntryPrefs extends SharedPrefsBase {
    public MediaEntryPrefs(Context context) {
        super(context, "pptv_atv_media_entry");
    }

    public final MediaEntry getDefaultEntry() {
        SharedPreferences prefs = getPrefs();
        String code = prefs.getString("code", null);
        if (code == null) {
            return null;
        }
        MediaEntry entry = new MediaEntry();
        entry.code = code;
        entry.name = prefs.getString("name", null);
        entry.tag = prefs.getString("tag", null);
        entry.rank = prefs.getInt("rank", 0);
        entry.enabled = prefs.getBoolean("enabled", false);
        entry.url = prefs.getString("url", null);
        entry.selected = prefs.getBoolean("selected", false);
        return entry;
    }
}
