/*
 * Declares static native methods whose bodies live in native code, so a native library must be
 * loaded before any of them is called.
 */
package com.mivaro.tv.encrypt;

import android.content.Context;

public class EncryptUtil {

    public static native String getMd5(Context context);

    public static native void setKey(String serverTime);

    public static native void setDeviceid(String deviceId);

    public static native void setmServerTime(String mServerTime);
}
