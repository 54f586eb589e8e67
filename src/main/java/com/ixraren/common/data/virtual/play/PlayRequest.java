/*
 * Requests the "play" action for a page url from a fixed openapi endpoint and parses the JSON
 * reply into a VirPlayObj. It overrides three JsonDataLoader hooks: buildUrl supplies the
 * endpoint, getPostParams builds the form body from device details plus the site and url given to
 * the constructor, and parseJson turns the response into the model. Nested "play" data is handed
 * on to PlaySectionObj.build, which in turn uses MuObj and Segm4uObj.
 */
package com.ixraren.common.data.virtual.play;

import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.JsonReader;

import com.ixraren.common.data.JsonDataLoader;
import com.ixraren.common.data.dac.DacService;
import com.ixraren.common.data.util.Config;
import com.ixraren.common.data.util.DeviceInfo;
import com.ixraren.common.data.virtual.play.model.PlaySectionObj;
import com.ixraren.common.data.virtual.play.model.VirPlayObj;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public final class PlayRequest extends JsonDataLoader {
    /**
     * Sent unchanged as the "site" parameter.
     */
    private String site;
    /**
     * When this is null, getPostParams returns null instead of a parameter list.
     */
    private String url;

    public PlayRequest(String site, String url) {
        this.site = site;
        this.url = url;
    }

    @Override
    protected final Object parseJson(JsonReader jsonReader) throws IOException {
        // Expects one top-level object. A missing key leaves the VirPlayObj default in place
        // (false, null or 0), and no key here sets query, so getQuery on the result stays null. A
        // value of the wrong JSON type makes the typed next call throw.
        VirPlayObj virPlayObj = new VirPlayObj();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if ("result".equals(nextName)) {
                virPlayObj.setResult(jsonReader.nextBoolean());
            } else if ("info".equals(nextName)) {
                virPlayObj.setInfo(jsonReader.nextString());
            } else if ("next".equals(nextName)) {
                virPlayObj.setNext(jsonReader.nextString());
            } else if ("step".equals(nextName)) {
                virPlayObj.setStep(jsonReader.nextInt());
            } else if ("weburl".equals(nextName)) {
                virPlayObj.setWeburl(jsonReader.nextString());
            } else if ("play".equals(nextName)) {
                // PlaySectionObj.build consumes a JSON null and returns null, so "play": null
                // leaves play unset.
                virPlayObj.setPlay(PlaySectionObj.build(jsonReader));
            } else {
                // Unknown keys are skipped with their whole value, including nested objects, which
                // keeps the reader positioned for the next name.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return virPlayObj;
    }

    @Override
    protected final ArrayList<NameValuePair> getPostParams() {
        if (this.url != null) {
            HashMap hashMap = new HashMap();
            // Three Build fields joined by "|", for example manufacturer "Acme", model "X1" and
            // device "x1" give "Acme|X1|x1".
            hashMap.put("device", Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.DEVICE);
            hashMap.put("osv", Build.VERSION.RELEASE);
            hashMap.put("sv", DeviceInfo.getVersionName());
            hashMap.put("platform", "atv");
            hashMap.put("channel", Config.deviceModel);
            // Only the url goes through DacService.encode; site and the device values are sent as
            // they are.
            hashMap.put("url", DacService.encode(this.url));
            hashMap.put("site", this.site);
            hashMap.put("action", "play");
            // Needs appContext set beforehand; the MAC comes from the current Wi-Fi
            // connection info.
            String macAddress = ((WifiManager) DeviceInfo.appContext.getSystemService("wifi")).getConnectionInfo().getMacAddress();
            // Read from a cached DeviceInfo field at call time, so it holds whatever DeviceInfo
            // stored before this call.
            String imei = DeviceInfo.cachedDeviceId;
            hashMap.put("mac", macAddress);
            hashMap.put("imei", imei);
            hashMap.put("data", "");
            ArrayList arrayList = new ArrayList();
            // HashMap iteration order is unspecified, so the order of parameters in the POST body
            // is not fixed, though each key appears once.
            for (String key : (Set<String>) hashMap.keySet()) {
                arrayList.add(new BasicNameValuePair(key, (String) hashMap.get(key)));
            }
            return arrayList;
        }
        return null;
    }

    @Override
    protected final String buildUrl(Object... args) {
        // The endpoint is constant and any arguments are ignored.
        return "http://virtual.mobile.video-portal.example/openapi";
    }
}
