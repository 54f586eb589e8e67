/*
 * Builds the app-exit report record and tracks how long the app ran through one static watch
 * shared by all instances. appStart opens the watch. appExit stops it and stores whole seconds in
 * appRunTime, which getfill writes under key J. sendDac makes a record, adds the fingerprint and
 * MAC address as the device id, and hands it to DacService. If appExit has not run before sendDac,
 * J carries 0 or an earlier value.
 */
package com.ixraren.common.data.dac;

import android.content.Context;
import android.os.Build;

import com.ixraren.common.data.util.DeviceInfo;
import com.ixraren.common.data.utils.LogUtils;
import com.ixraren.common.data.utils.UriUtils;

public class DacExitInfo extends DacBaseInfo {

    public int exitType = 0;

    public int optimizeplayer = 0;

    // app run time in seconds
    public static int appRunTime;

    private static DACWatch appRunTimeWatch;

    public String device;

    public int osVer;

    public String channel;

    public String deviceId;

    public DacExitInfo() {
        super();
        device = Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.DEVICE;
        osVer = Build.VERSION.SDK_INT;
        channel = UriUtils.Channel;
        this.setInterfaceType(INTERFACETYPE_APPEXIT);
    }

    @Override
    protected StringBuffer getfill() {
        StringBuffer strBuf = super.getfill();

        fillMeta("J", appRunTime, strBuf);
        fillMeta("F", deviceId, strBuf);
        fillMeta("G", device, strBuf);
        fillMeta("H", osVer, strBuf);
        fillMeta("K", channel, strBuf);
        fillMeta("N", exitType, strBuf);
        fillMeta("P", optimizeplayer, strBuf);
        return strBuf;
    }

    public static void appStart(long start) {
        appRunTime = 0;
        // An existing watch is kept, so a repeated appStart does not move the start time even
        // though appRunTime goes back to 0.
        appRunTimeWatch = appRunTimeWatch == null ? new DACWatch(start) : appRunTimeWatch;
    }

    public static void appExit() {
        if (appRunTimeWatch != null) {
            appRunTimeWatch.stop(true);
            // stop has already cleared running, so getDuration returns the stored total; integer
            // division cuts it down, so 125900 ms becomes 125 s.
            appRunTime = (int) (appRunTimeWatch.getDuration() / 1000);
            // Clearing the watch lets the next appStart create a new one and makes a second
            // appExit do nothing.
            appRunTimeWatch = null;
        }
    }

    public static void sendDac(Context context) {
        DacExitInfo dacExitInfo = new DacExitInfo();
        dacExitInfo.deviceId = DeviceInfo.getDeviceFingerprint() + "|" + DeviceInfo.getLocalMacAddress();
        LogUtils.d("\ufffd\ufffd\ufffd\ufffdDac_exit", dacExitInfo.getImei());
        DacService.create(context).sendRequest(dacExitInfo);
    }

}
