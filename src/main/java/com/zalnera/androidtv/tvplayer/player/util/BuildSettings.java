/*
 * Holds build flags as string constants and turns them into booleans. Most getters are opt-out and
 * return true unless the flag text equals "false", ignoring case. isEnableLogo and isEnableVolume
 * are opt-in and need "true". The channel checks compare ReleaseChannel for exact equality with a
 * fixed code. IsDefaultChannel is true whenever ReleaseChannel contains the same marker text the
 * flag constants use.
 */
package com.zalnera.androidtv.tvplayer.player.util;

public class BuildSettings {

    public static final String ReleaseChannel = "@SHIP.TO.31415926PI@";

    private static final String enableRecommend = "@enableRecommend.31415926PI@";
    private static final String enableUpdate = "@enableUpdate.31415926PI@";

    private static final String enableLogo = "@enableLogo.31415926PI@";
    private static final String enableLog = "@enableLog.31415926PI@";
    private static final String enableBattery = "@enableBattery.31415926PI@";
    private static final String enableVolume = "@enableVolume.31415926PI@";

    private static final String enableDMR = "@enableDMR.31415926PI@";
    public static final String enableChangeMode = "@enableChangeMode.31415926PI@";

    public static final String userControlMode = "@userControlMode.31415926PI@";

    /**
     * 正常投放渠道为false，其他渠道用户为true
     */
    public static final boolean IsDefaultChannel = ReleaseChannel.contains("31415926PI");

    /**
     * With the values as written here, every opt-out getter returns true and both opt-in getters
     * return false.
     */
    public static boolean isEnableRecommend() {
        return !"false".equalsIgnoreCase(enableRecommend);
    }

    public static boolean isEnableUpdate() {
        return !"false".equalsIgnoreCase(enableUpdate);
    }

    public static boolean isEnableLogo() {
        return "true".equalsIgnoreCase(enableLogo);
    }

    public static boolean isEnableLog() {
        return !"false".equalsIgnoreCase(enableLog);
    }

    public static boolean isEnableBattery() {
        return !"false".equalsIgnoreCase(enableBattery);
    }

    public static boolean isEnableVolume() {
        return "true".equalsIgnoreCase(enableVolume);
    }

    public static boolean isEnableDMR() {
        return !"false".equalsIgnoreCase(enableDMR);
    }


    /**
     * As written, ReleaseChannel matches none of the fixed codes, so this check and the next two
     * return false.
     */
    public static boolean isXiaomi() {
        return "228".equals(ReleaseChannel);
    }

    public static boolean isPPBox() {
        return "230".equals(ReleaseChannel);
    }

    public static boolean isTCL() {
        return "251".equals(ReleaseChannel);
    }

    public static boolean isEnableChangeMode() {
        return !"false".equalsIgnoreCase(enableChangeMode);
    }
}
