/*
 * Builds passport login URLs for password or token login and turns the reply into a UserLoginInfo.
 * The reply is read fully into a string, passed through LoginDes3Util.decode and parsed as JSON.
 * User details are filled only when errorCode is 0.
 */
package com.ixraren.common.data.passport;

import com.ixraren.common.data.HttpDataLoader;
import com.ixraren.common.data.utils.LoginDes3Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

import org.json.JSONObject;

public class LoginFactory extends HttpDataLoader<UserLoginInfo>{
	public static final int TYPE_LOGIN_PASSWORD = 1;
	public static final int TYPE_LOGIN_TOKEN = 2;
	/**
	 * The uuid is put into the query as given, without URL encoding.
	 */
	public static String createQRLoginURI(String uuid){
		return String.format("%s?uuid=%s&from=box&type=login", "http://qrlogin.example/wwwpub/weblogin/pg_atv",uuid);
	}
	/**
	 * args are [0] login type as an Integer, [1] username, [2] password or token, [3] version and
	 * [4] uid. Username and password are URL-encoded, so "a b" becomes "a+b" and "p&w" becomes
	 * "p%26w"; the token, version and uid go in unchanged. A type other than 1 or 2 returns an
	 * empty string.
	 */
	@Override
	protected String buildUrl(Object ...args) {
		String uriString="";
		if((Integer)args[0]==TYPE_LOGIN_PASSWORD)
		   uriString = String.format("https://passport.example/v3/login/ex_login.do?username=%s&password=%s&format=json&version=%s&uid=%s",
				URLEncoder.encode((String)args[1]),URLEncoder.encode((String)args[2]),args[3],args[4]);
		if((Integer)args[0]==TYPE_LOGIN_TOKEN)
		   uriString = String.format("https://passport.example/v3/login/ex_token_login.do?username=%s&token=%s&format=json&version=%s&uid=%s",
				URLEncoder.encode((String)args[1]),args[2],args[3],args[4]);
		return uriString;
	}

	@Override
	protected UserLoginInfo parseStream(InputStream stream)
			throws IOException {
		UserLoginInfo info = null;
		String result = inputStream2String(stream);
		JSONObject jsonObject;
		try {
			// If decoding fails or a required key is missing, the catch prints the error and the
			// method returns null, or a partly filled info if the failure came after it was
			// created.
			jsonObject = new JSONObject(LoginDes3Util.decode(result));
			info = new UserLoginInfo();
			info.message = jsonObject.getString("message");
			info.errCode = jsonObject.getInt("errorCode");
			if(info.errCode==0){
				UserInfo userInfo = new UserInfo();
				info.userInfo = userInfo;
				JSONObject jsonResult = jsonObject.getJSONObject("result");
				JSONObject jsonUserProfile = jsonResult.getJSONObject("userprofile");
				JSONObject jsonUserVipInfo = jsonResult.getJSONObject("vipinfo");
				userInfo.username = jsonUserProfile.getString("username");
				userInfo.nickname = jsonUserProfile.getString("nickname");
				userInfo.token = jsonResult.getString("token");
				userInfo.vipType = jsonUserVipInfo.getInt("viptype");
				// Only 1 gives true; any other number gives false.
				userInfo.isYearVip = jsonUserVipInfo.getInt("isyearvip")==1?true:false;
				userInfo.vipValidDate = jsonUserVipInfo.getString("validdate");
				userInfo.isVipValid = jsonUserVipInfo.getInt("isvalid")==1?true:false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}
	private String inputStream2String(InputStream inputStream) throws IOException
	{
		//将输入流转换成字符串
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int i;
		while( (i = inputStream.read()) != -1){
			baos.write(i);
		}
		return baos.toString();
	}

}
