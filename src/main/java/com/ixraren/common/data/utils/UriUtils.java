/*
 * Holds service endpoints, request constants and a few process-wide settings as static fields,
 * which other classes such as BuildUtils and VirPlayFactory read directly.
 */
package com.ixraren.common.data.utils;

import com.ixraren.common.data.util.DeviceInfo;

public final class UriUtils {
    private static final boolean isInternal = false;

    /**
     * Evaluated once when UriUtils is first initialized, so the version is fixed at that moment;
     * CmsHost and CheckUpdataHost are likewise computed once by the private getters.
     */
    public static final String Version = DeviceInfo.getVersionName();
    public static final String EpgHost = "";

    public static final String EpgSearchHost = "";

    public static final String CmsHost = getCmsHost();
    public static final String LiveCenterHost = "http://livecenter.vendor.example/api/v1/";
    public static final String QR_LOGIN = "";
    public static final String CheckUpdataHost = getCheckUpdateHost();
    public static final String PalyHost = "http://play.api.vendor.example/";
    public static final String VirtualHost = "http://virtual.mobile.vendor.example/openapi";
    /**
     * Format strings with four %s slots filled in order: username, password (or token in the next
     * line), version and uid.
     */
    public static final String LOGIN_URL_FOR_PASSWORD = "https://api.passport.vendor.example/v3/login/ex_login.do?username=%s&password=%s&format=json&version=%s&uid=%s";
    public static final String LOGIN_URL_FOR_TOKEN = "https://api.passport.vendor.example/v3/login/ex_token_login.do?username=%s&token=%s&format=json&version=%s&uid=%s";
    public static final String Auth = "1";
    public static final String Lang = "";
    public static final String Platform = "";
    public static final String Virtual = "1";

    public static final String Gslbversion = "2";
    public static final String HOST_PORT = "80";
    public static final String ApiVersion = "3";

    /**
     * These are not final, so any code may reassign them; Channel starts null, which keeps
     * BuildUtils.isBoxChannel false until it is set.
     */
    public static String Channel;
    public static String Vvid;
    public static String UserLevel = "0";
    public static String Play_Type;
    public static final String PALY_TYPE_VIP = "tv.android.vip";
    public static final String PLAY_TYPE = "tv.android";

    private static String getCmsHost() {
        return "";
    }

    private static String getCheckUpdateHost() {
        return "http://android.config.cdnvendor.example/";
    }

}
