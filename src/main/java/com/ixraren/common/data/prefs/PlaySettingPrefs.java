/*
 * Wraps the pptv_atv_play_setting preferences file and reads integer playback settings from it.
 */
package com.ixraren.common.data.prefs;

import android.content.Context;

import com.ixraren.common.data.SharedPrefsBase;

/**
 * @info 存储播放设置
 */
public final class PlaySettingPrefs extends SharedPrefsBase {
    public PlaySettingPrefs(Context context) {
        super(context, "pptv_atv_play_setting");
    }

    public final int getSettingInt(String name, int defaultValue) {
        // Returns defaultValue when name is absent. A value of another type stored under name
        // makes getInt throw ClassCastException.
        return getPrefs().getInt(name, defaultValue);
    }
}
