/*
 * Synchronizes cached per-user usage counters with a remote server, then caches the settings the
 * server returns. doWay starts a WayThread, which first posts every user's counters from the
 * WayPreference store and clears that store when the post gets a non-empty reply. It then sends an
 * encoded user name and device fingerprint in a GET and stores selected fields of the decoded
 * reply under GET_PREFIX keys. Both requests pick a random key index, encode their payload with
 * ThreeDESUtil under that index, and send the index plus an MD5 built from the encoded values and
 * MD5_KEY. The static getReqTime, set after each GET, is the start point that recordTimeOffset
 * measures elapsed seconds from, and that offset goes out with the next post.
 */
package com.ixraren.common.data.way;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixraren.common.data.local.UserInfoFactory;
import com.ixraren.common.data.passport.UserInfo;
import com.ixraren.common.data.util.DeviceInfo;
import com.ixraren.common.data.utils.Hex;
import com.ixraren.common.data.utils.HttpUtils;
import com.ixraren.common.data.utils.JSONHelper;
import com.ixraren.common.data.utils.LogUtils;
import com.ixraren.common.data.util.Md5Util;
import com.ixraren.common.data.utils.ThreeDESUtil;
import com.ixraren.common.data.utils.UriUtils;
import com.ixraren.common.data.way.model.NamePostObj;
import com.ixraren.common.data.way.model.UuidPostObj;
import com.ixraren.common.data.way.model.WayGetObj;
import com.ixraren.common.data.way.model.WayPostObj;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class WayHepler {

	private static final String CHARSET = "UTF-8";
	private static final String SERVER_URL = "http://way.video.example";
	private static final String URL_GET = SERVER_URL + "/get/android";
	private static final String URL_POST = SERVER_URL + "/post/android";

	// http post and get argument
	public static final String DATA = "data";
	public static final String TIME = "time";
	public static final String MD5 = "md5";
	public static final String USTR = "ustr";
	public static final String DSTR = "dstr";
	/**
	 * INDEX tells the receiver which of the ten key indexes encoded DATA, USTR and DSTR.
	 */
	public static final String INDEX = "index";

	/**
	 * Secret suffix appended to the encoded values before hashing, so the MD5 parameter depends on
	 * it as well as on the request data.
	 */
	private static final String MD5_KEY = "MD5_KEY_PLACEHOLDER";
	/**
	 * Starts at class-load time and is reset after each GET; recordTimeOffset measures from it.
	 */
	private static long getReqTime = System.currentTimeMillis();

	/**
	 * Runs the whole post-then-get exchange on a new background thread, so this returns at once
	 * and the network calls never run on the caller's thread.
	 */
	public static void doWay(Context c) {
		LogUtils.i("", "alex-->doWayGet");
		new WayThread(c).start();
	}

	/**
	 * Stores the whole seconds elapsed since getReqTime as TIME_OFFSET, which doPost later sends;
	 * for example 90,500 ms elapsed gives 90 because of integer division.
	 */
	public static void recordTimeOffset(Context c) {
		if (getReqTime > 0) {
			long timeOff = (System.currentTimeMillis() - getReqTime) / 1000 ;
			SharedPreferences.Editor e = WayPreference.getEditor(c);
			e.putLong(WayPreference.TIME_OFFSET, timeOff);
			e.commit();
		}
	}
	
	/**
	 * Holds the Context used for preferences and user lookup; each run performs one post and then
	 * one get.
	 */
	public static class WayThread extends Thread {

		private Context c;

		public WayThread(Context context) {
			c = context;
		}

		@Override
		public void run() {
			super.run();
			// Any exception, including a malformed JSON reply, is logged and ends the run, so the
			// steps after the failing one are skipped.
			try {
				// post local userdata first
				boolean isPostSuccess = doPost();
				// The clear wipes the whole preference file, including TIME_OFFSET and the user
				// list; it runs before cacheWayData, so the freshly fetched values are written
				// afterwards and survive.
				if (isPostSuccess) {
					// clear local userdata if post success
					WayPreference.clear(c);
				}
				LogUtils.i("", "alex isPostSuccess-->" + isPostSuccess);

				// get remote data
				WayGetObj getObj = doGet();
				// Recorded even when the GET returned nothing, so the next offset counts from this
				// attempt.
				getReqTime = System.currentTimeMillis();
				if (getObj != null) {
					String ppi = getObj.getPpi();
					// Only the first character of ppi, lowercased, becomes UriUtils.UserLevel; for
					// example "Vx" yields "v".
					if (ppi != null && ppi.length() > 0) {
						// record user level from the first char of ppi
						UriUtils.UserLevel = ppi.toLowerCase().substring(0, 1);
					}
				}

				// Does nothing when getObj is null, leaving the previously cached values in place.
				cacheWayData(getObj);
			} catch (Exception e) {
				LogUtils.e("", "alex WayHepler Exception");
				e.printStackTrace();
			}
		}

		/**
		 * Returns null when the response is empty or decodes to empty; otherwise iscool, time,
		 * daytype, nightbeg, nightend, dctime and ppi are required, and a missing one throws a
		 * JSONException.
		 */
		private WayGetObj doGet() throws Exception {
			WayGetObj getObj = null;

			Bundle b = new Bundle();
			// Key index in the range 1..10; the reply is decoded with this same index.
			int secretKeyIndex = new SecureRandom().nextInt(10) + 1;

			UserInfoFactory factory = new UserInfoFactory(c);
			UserInfo user = factory.getLoginedUserInfo();
			String ustr = "";
			// ustr stays empty when nobody is logged in, and then no USTR parameter is sent.
			if (user != null) {
				ustr = user.username;
			}
			String dstr = DeviceInfo.getDeviceFingerprint();
			LogUtils.i("", "alex name-->" + ustr + " uuid-->" + dstr);

			String ustr_encode = "";
			if (!TextUtils.isEmpty(ustr)) {
				// The user name is URL-encoded first and then encoded under the key index.
				ustr_encode = ThreeDESUtil.Encode(URLEncoder.encode(ustr, CHARSET), secretKeyIndex);
				b.putString(USTR, ustr_encode);
			}

			String dstr_encode = "";
			if (!TextUtils.isEmpty(dstr)) {
				dstr_encode = ThreeDESUtil.Encode(URLEncoder.encode(dstr, CHARSET), secretKeyIndex);
				b.putString(DSTR, dstr_encode);
			}

			// An omitted ustr or dstr contributes an empty string, so the hash covers only the
			// values actually sent.
			String md5_arg = ustr_encode + dstr_encode + MD5_KEY;
			b.putString(MD5, Md5Util.md5(md5_arg));
			b.putString(INDEX, secretKeyIndex + "");

			String respone = HttpUtils.httpGets(URL_GET, b);
			if (!TextUtils.isEmpty(respone)) {
				respone = ThreeDESUtil.Decode(respone, secretKeyIndex);
				LogUtils.i("", "alex respone-->" + respone);

				if (!TextUtils.isEmpty(respone)) {
					JSONObject jo = new JSONObject(respone);
					getObj = new WayGetObj();
					getObj.setIscool(jo.getInt("iscool"));
					// Optional fields get defaults: localcode becomes empty and usertype becomes 1
					// when absent.
					if (jo.has("localcode")) {
						getObj.setLocalcode(jo.getString("localcode"));
					} else {
						getObj.setLocalcode("");
					}
					getObj.setTime(jo.getLong("time"));
					getObj.setDaytype(jo.getInt("daytype"));
					getObj.setNightbeg(jo.getInt("nightbeg"));
					getObj.setNightend(jo.getInt("nightend"));
					getObj.setDctime(jo.getLong("dctime"));
					if (jo.has("usertype")) {
						getObj.setUsertype(jo.getInt("usertype"));
					} else {
						getObj.setUsertype(1);
					}
					// ppi is passed through Hex.hexToString before storage, and that result is
					// what feeds UserLevel and the cache.
					getObj.setPpi(Hex.hexToString(jo.getString("ppi")));

					LogUtils.i("", "alex getObj-->" + getObj.toString());
				}
			}
			return getObj;
		}

		/**
		 * Returns false without any request when no counters are cached; otherwise success means
		 * only that the server reply was non-empty.
		 */
		private boolean doPost() throws Exception {
			boolean isPostSuccess = false;

			List<WayPostObj> userDatas = getAllUserData(c);
			LogUtils.i("", "alex doPost userDatas-->" + userDatas);

			if (userDatas != null && userDatas.size() > 0) {
				Bundle b = new Bundle();
				int secretKeyIndex = new SecureRandom().nextInt(10) + 1;

				// All users' counters are serialized into one JSON payload and encoded as a single
				// DATA value.
				String data = JSONHelper.toJSON(userDatas);
				LogUtils.i("", "alex doPost data-->" + data);
				String data_encode = ThreeDESUtil.Encode(data, secretKeyIndex);
				b.putString(DATA, data_encode);

				// Defaults to 0 before recordTimeOffset has ever run, or after a clear.
				long timeOffset = WayPreference.getPreference(c).getLong(WayPreference.TIME_OFFSET, 0);
				b.putString(TIME, timeOffset + "");
				// Unlike the GET hash, this one also covers the time offset, so TIME is tied to
				// the hash as well.
				String md5_arg = data_encode + timeOffset + MD5_KEY;
				b.putString(MD5, Md5Util.md5(md5_arg));
				b.putString(INDEX, secretKeyIndex + "");

				String respone = HttpUtils.httpPost(URL_POST, b);
				isPostSuccess = !TextUtils.isEmpty(respone);
			}

			return isPostSuccess;
		}

		private void cacheWayData(WayGetObj getObj) {
			if (getObj != null) {
				// Keys are namespaced with GET_PREFIX, so "time" becomes "Key_get_prefixtime" and
				// cannot collide with per-user counter keys.
				String[] keys = { "time", "daytype", "nightbeg", "nightend", "ppi" };
				String prefix = WayPreference.GET_PREFIX;
				for (int i = 0, len = keys.length; i < len; i++) {
					keys[i] = prefix + keys[i];
				}

				SharedPreferences.Editor e = WayPreference.getEditor(c);
				// The remote time is divided by 1000 before storing, so 1500000 becomes 1500.
				e.putLong(keys[0], getObj.getTime() / 1000); // remote time
				e.putInt(keys[1], getObj.getDaytype());
				e.putInt(keys[2], getObj.getNightbeg());
				e.putInt(keys[3], getObj.getNightend());
				e.putString(keys[4], getObj.getPpi());
				e.commit();
			}
		}

		/**
		 * Rebuilds one post object per registered user by reading counters stored under the user
		 * key plus the counter name; for example key u1 and mvv reads u1mvv, and absent counters
		 * read as 0.
		 */
		private List<WayPostObj> getAllUserData(Context c) {
			// The param indexes used by the setters below depend on this exact order.
			String[] param = { "stime", "feedbacknum", "dtime", "mvv", "mtime", "nightvv", "ctime", "matime", "svv",
					"dvv", "catime", "datime", "cvv", "satime", "holidayvv", "sharenum", "maxlivetime", "livebacknum",
					"seeknum", "downloadnum", "viewdownloadnum" };

			List<WayPostObj> userDatas = new ArrayList<WayPostObj>();
			String uuid = DeviceInfo.getDeviceFingerprint();
			Set<String> userDataKeys = WayPreference.getUserList(c);
			SharedPreferences sp = WayPreference.getPreference(c);
			if (userDataKeys != null && userDataKeys.size() > 0) {
				for (String userName : userDataKeys) {
					WayPostObj userData = null;
					// A key equal to the current device fingerprint becomes the anonymous device
					// entry; any other key is treated as a logged-in user name.
					if(uuid.equals(userName)){
						userData = new UuidPostObj();
						((UuidPostObj) userData).setDevicecode(userName);
					}else{
						userData = new NamePostObj();
						((NamePostObj) userData).setUsername(userName);
					}
					// The object is added before its fields are filled; the list holds the same
					// object, so the setters below still reach it.
					userDatas.add(userData);
					userData.setStime(sp.getInt(userName + param[0], 0));
					userData.setFeedbacknum(sp.getInt(userName + param[1], 0));
					userData.setDtime(sp.getInt(userName + param[2], 0));
					userData.setMvv(sp.getInt(userName + param[3], 0));
					userData.setMtime(sp.getInt(userName + param[4], 0));
					userData.setNightvv(sp.getInt(userName + param[5], 0));
					userData.setCtime(sp.getInt(userName + param[6], 0));
					userData.setMatime(sp.getInt(userName + param[7], 0));
					userData.setSvv(sp.getInt(userName + param[8], 0));
					userData.setDvv(sp.getInt(userName + param[9], 0));
					userData.setCatime(sp.getInt(userName + param[10], 0));
					userData.setDatime(sp.getInt(userName + param[11], 0));
					userData.setCvv(sp.getInt(userName + param[12], 0));
					userData.setSatime(sp.getInt(userName + param[13], 0));
					userData.setHolidayvv(sp.getInt(userName + param[14], 0));
					userData.setSharenum(sp.getInt(userName + param[15], 0));
					userData.setMaxlivetime(sp.getInt(userName + param[16], 0));
					userData.setLivebacknum(sp.getInt(userName + param[17], 0));
					userData.setSeeknum(sp.getInt(userName + param[18], 0));
					userData.setDownloadnum(sp.getInt(userName + param[19], 0));
					userData.setViewdownloadnum(sp.getInt(userName + param[20], 0));
				}
			}

			return userDatas;
		}
	}
}
