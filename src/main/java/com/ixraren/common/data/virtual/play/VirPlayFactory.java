/*
 * Requests play data for one episode from the virtual-play endpoint and parses the JSON reply into
 * a VirPlayObj. The constructor keeps the site id and episode page URL. The overrides serve the
 * JsonDataLoader base: buildUrl names the endpoint, getPostParams turns the stored fields plus
 * device details into form pairs, and parseJson maps the reply.
 */
package com.ixraren.common.data.virtual.play;

import android.os.Build;
import android.util.JsonReader;

import com.ixraren.common.data.JsonDataLoader;
import com.ixraren.common.data.dac.DacService;
import com.ixraren.common.data.util.DeviceInfo;
import com.ixraren.common.data.utils.UriUtils;
import com.ixraren.common.data.virtual.play.model.PlaySectionObj;
import com.ixraren.common.data.virtual.play.model.VirPlayObj;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class VirPlayFactory extends JsonDataLoader<VirPlayObj> {
	private String siteId;
	private String episodeUrl;

	public VirPlayFactory (String siteId, String episodeUrl) {
		this.siteId = siteId;
		this.episodeUrl =episodeUrl;
	}
	
	@Override
	protected VirPlayObj parseJson(JsonReader reader) throws IOException {
		// Expects a single top-level object; a field of the wrong JSON type, such as a string
		// where "result" needs a boolean, makes JsonReader throw IllegalStateException.
		VirPlayObj box = new VirPlayObj ();
		reader.beginObject();
		while (reader.hasNext()) {
			String name = reader.nextName();
			if ("result".equals(name)) {
			    box.setResult(reader.nextBoolean());
			} else if ("info".equals(name)) {
                box.setInfo(reader.nextString());
            } else if ("next".equals(name)) {
                box.setNext(reader.nextString());
            } else if ("step".equals(name)) {
                box.setStep(reader.nextInt());
            } else if ("weburl".equals(name)) {
                box.setWeburl(reader.nextString());
            } else if ("play".equals(name)) {
                // PlaySectionObj.build must consume the whole "play" value so that the reader
                // stops at the next name.
                box.setPlay(PlaySectionObj.build(reader));
            } else {
				// Unknown keys are skipped together with their whole value, keeping the reader
				// aligned for the next name.
				reader.skipValue();
			}
		}
		reader.endObject();

		return box;
	}

	@Override
	protected String buildUrl(Object... args) {
		// The arguments are ignored; every request goes to the same host.
		return UriUtils.VirtualHost;
	}
	
    @Override
    protected ArrayList<NameValuePair> getPostParams() {
        if(episodeUrl==null){
            // Without an episode URL no parameters are built and null goes back to the caller.
            return null;
        }
        HashMap<String,String> value = new HashMap<String, String> ();

        String device = Build.MANUFACTURER+"|"+Build.MODEL+"|"+Build.DEVICE;
        value.put("device", device);
        value.put("osv", Build.VERSION.RELEASE);
        value.put("sv", DeviceInfo.getVersionName());
        value.put("platform", UriUtils.Platform);
        value.put("channel", UriUtils.Channel);
        value.put("url", DacService.encode(episodeUrl));
        value.put("site", siteId);
        value.put("action", "play");
        value.put("mac", DeviceInfo.getLocalMacAddress());
        value.put("imei",DeviceInfo.cachedDeviceId);
        value.put("data", "");
        // HashMap iteration order is unspecified, so the order of the posted pairs is not fixed.
        ArrayList<NameValuePair> arg = new ArrayList<NameValuePair>();
       Set<String> keys= value.keySet();
        for(String key:keys){
        	 arg.add(new BasicNameValuePair(key,value.get(key)));
        }

        return arg;
    }
}
