/*
 * Builds the app-launch report record. The base constructor runs first, then this one adds device,
 * OS level and channel and sets the type code to app start. getfill adds its keys after the base
 * ones, and optional fields are left out when they are empty or -1.
 */
package com.ixraren.common.data.dac;

import android.os.Build;
import android.text.TextUtils;

import com.ixraren.common.data.utils.UriUtils;

public class DacLaunchInfo extends DacBaseInfo {

    public String device; // MANUFACTURER|MODEL|DEVICE

    public int osVer;

    public String channel;

    public int launchMode = 0;

    public int picQuality = -1;

    public int controlMode = 2;

    public int ab = 0;

    public String deviceId;
    
    public String screenResolution;

    public DacLaunchInfo() {

        device = Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.DEVICE;
        osVer = Build.VERSION.SDK_INT;
        channel = UriUtils.Channel;
        this.setInterfaceType(INTERFACETYPE_APPSTART);
    }

    @Override
    protected StringBuffer getfill() {

        StringBuffer strBuf = super.getfill();

        fillMeta("AB", ab, strBuf);
        // A null or empty device id leaves key F out, while the exit record writes F whenever it
        // is not null.
        if(!TextUtils.isEmpty(deviceId)){
        	fillMeta("F", deviceId, strBuf);
        }
        fillMeta("G", device, strBuf);
        fillMeta("H", osVer, strBuf);
        fillMeta("I", channel, strBuf);
        // -1 means leave the field out: launchMode starts at 0 and so is written unless cleared,
        // and picQuality starts at -1 and so is left out until it is set.
        if (launchMode != -1) {
            fillMeta("K", launchMode, strBuf);
        }
        if (picQuality != -1) {
            fillMeta("L", picQuality, strBuf);
        }
        fillMeta("M", controlMode, strBuf);
        if (!TextUtils.isEmpty(screenResolution)) {
        	fillMeta("RL", screenResolution, strBuf);
        }
        return strBuf;
    }

}
