/*
 * Wraps the pptv_atv_sys_cache preferences file, which holds system values, and hands out a random
 * UUID that is made on the first request and reused after that.
 */
package com.ixraren.common.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixraren.common.data.SharedPrefsBase;

import java.util.UUID;

/**
 * @info 存储一些系统信息，如uuid
 */
public final class SysCachePrefs extends SharedPrefsBase {

    public SysCachePrefs(Context context) {
        super(context, "pptv_atv_sys_cache");
    }

    public final String getOrCreateUuid() {
        SharedPreferences prefs = getPrefs();
        String uuid = prefs.getString("random_uuid", "");
        // An empty string, the default when the key is absent, triggers creation of a new value.
        if (uuid.length() == 0) {
            SharedPreferences.Editor editor = prefs.edit();
            //会在这里第一次创建uuid 这个uuid之后会一直存在
            uuid = UUID.randomUUID().toString();
            editor.putString("random_uuid", uuid);
            // commit writes synchronously before returning, so later calls read the same uuid.
            editor.commit();
        }
        return uuid;
    }
}
