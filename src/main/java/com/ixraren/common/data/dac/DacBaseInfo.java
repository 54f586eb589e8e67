/*
 * Holds the client fields shared by every report record and writes them as a key=value& string.
 * Subclasses override getfill, call super first and then add their own keys. The default
 * constructor fills in a TV client type, the device fingerprint, the app version name, the CPU ABI
 * and a not-logged-in user type, so each record starts filled.
 */
package com.ixraren.common.data.dac;

import android.os.Build;

import com.ixraren.common.data.util.DeviceInfo;

public class DacBaseInfo {
    public static final String MODE_PAD = "1";

    public static final String MODE_TV = "2";

    public static final String USERTYPE_UNLOGIN = "0";

    public static final String USERTYPE_JUSTUSER = "1";

    public static final String USERTYPE_VIP = "2";

    public static final int CLIENTTYPE_IPAD = 1;

    public static final int CLIENTTYPE_IPHONE = 2;

    public static final int CLIENTTYPE_ANDROIDPAD = 3;

    public static final int CLIENTTYPE_ANDROIDPHONE = 4;

    public static final int CLIENTTYPE_ANDROIDTV = 5;

    public static final String VERSIONTYPE_PUBLIC = "0";

    public static final String VERSIONTYPE_CHILD = "1";

    public static final String VERSIONTYPE_UNICOM = "2";

    public static final String VERSIONTYPE_HTC = "3";

    public static final String VERSIONTYPE_SINGLE = "4";
    
    public static final String VERSIONTYPE_HISENSE_PAD = "5";
    
    public static final String VERSIONTYPE_SPORT = "5";

    public static final String NETWORK_DATATYPE_UNKNOWN = "unknown";

    public static final String NETWORK_DATATYPE_WIFI = "0";

    public static final String NETWORK_DATATYPE_3G = "1";

    public static final String NETWORK_DATATYPE_ETHERNET = "2";

    /**
     * Type codes written under key A; the base leaves the type at 0 until a subclass constructor
     * sets its own code.
     */
    public static final int INTERFACETYPE_NONE = 0;

    public static final int INTERFACETYPE_APPSTART = 1;

    public static final int INTERFACETYPE_APPEXIT = 2;

    public static final int INTERFACETYPE_PLAYBACK = 3;

    public static final int INTERFACETYPE_PLAYBACKLIVE = 4;

    public static final int INTERFACETYPE_DOWNLOAD = 5;

    public static final int INTERFACETYPE_AD = 6;

    public static final int INTERFACETYPE_CHANNEL = 7;

    public static final int INTERFACETYPE_BEHAVIOR = 9;

    public static final int INTERFACETYPE_INTERFACE = 10;

    protected int interfaceType = 0;

    protected int interfaceVer = 1;

    protected int clientType;

    protected String clientVer;

    protected String imei;

    // 用户标识 0:未登录 1:登录非VIP 2：登录VIP
    public String userType;

    /**
     * Filled from Build.CPU_ABI and written under key AC.
     */
    public String ac;

    public DacBaseInfo() {
        this.setClientType(CLIENTTYPE_ANDROIDTV);
        this.setImei(DeviceInfo.getDeviceFingerprint());
        this.setClientVer(DeviceInfo.getVersionName());
        this.ac = Build.CPU_ABI;
        this.userType = USERTYPE_UNLOGIN;

    }

    /**
     * This constructor copies nothing from its argument and skips the default setup, so fields
     * keep their declared values: interfaceType 0, interfaceVer 1, clientType 0, and null strings,
     * which fillMeta then leaves out.
     */
    public DacBaseInfo(DacBaseInfo dacbaseinfo){
    	
    }

    /**
     * A null value drops the whole pair, key included; other values are added unchanged, and every
     * pair ends with "&". For example, ("A", "1") adds "A=1&", so a non-empty result always ends
     * with "&".
     */
    public void fillMeta(String str, String strValue, StringBuffer strBuf) {
        if (strValue != null) {
            strBuf.append(str).append("=").append(strValue).append("&");
        }

    }

    /**
     * A primitive can never be null, so numeric fields are always written; int arguments from
     * subclasses widen to this overload.
     */
    public void fillMeta(String str, long longValue, StringBuffer strBuf) {
        fillMeta(str, String.valueOf(longValue), strBuf);

    }

    public void fill(String str, int type, StringBuffer strBuf) {
        fillMeta(str, String.valueOf(type), strBuf);
    }

    /**
     * Keys come out in a fixed order. A freshly built base gives "Action=0&A=0&B=1&C=5&C1=0&" and
     * then D, E and AC, each left out if null.
     */
    protected StringBuffer getfill() {

        StringBuffer strBuf = new StringBuffer();
        int version = 0;
        fillMeta("Action", String.valueOf(version), strBuf);
        fillMeta("A", Integer.toString(interfaceType), strBuf);
        fillMeta("B", Integer.toString(interfaceVer), strBuf);
        fillMeta("C", Integer.toString(clientType), strBuf);
        fillMeta("C1", userType, strBuf);
        fillMeta("D", imei, strBuf);
        fillMeta("E", clientVer, strBuf);
        fillMeta("AC", ac, strBuf);
        return strBuf;
    }

    public int getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(int ifType) {
        this.interfaceType = ifType;
    }

    public int getInterfaceVer() {
        return interfaceVer;
    }

    public void setInterfaceVer(int interfaceVersion) {
        this.interfaceVer = interfaceVersion;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getClientVer() {
        return clientVer;
    }

    public void setClientVer(String clientVersion) {
        this.clientVer = clientVersion;
    }

}
