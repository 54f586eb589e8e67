package com.mivaro.tv.tvshopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request.Method;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.http.FastJsonRequest;
import com.mivaro.tv.tvshopping.http.ReqAddressUtils;
import com.mivaro.tv.tvshopping.http.RequestBuilder;
import com.mivaro.tv.tvshopping.model.AuthorizationResp;
import com.mivaro.tv.tvshopping.model.CheckTimeResp;
import com.mivaro.tv.tvshopping.model.CitesListResp;
import com.mivaro.tv.tvshopping.model.CitiesResp;
import com.mivaro.tv.tvshopping.model.EncryptCodeResp;
import com.mivaro.tv.tvshopping.model.GeneralReq;
import com.mivaro.tv.tvshopping.model.VerifyAuthResp;
import com.mivaro.tv.tvshopping.model.request.AuthorizationReq;
import com.mivaro.tv.tvshopping.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Launcher: a splash while the start-up chain runs, then the home screen.
 * With no stored key the chain is encrypt code, server time, authorization and city list; a key
 * stored by an earlier start is verified first instead.
 */
public class IndexActivity extends BaseActivity {

	/**
	 * Message 1 starts the home screen.
	 */
	Handler handler = new IndexHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ImageView splash = new ImageView(this);
		splash.setScaleType(ImageView.ScaleType.FIT_XY);
		splash.setImageResource(R.drawable.bg_home_default);
		setContentView(splash);

		if (TextUtils.isEmpty(TvApplication.getInstance().getTokenKey())) {
			requestEncryptCode();
		} else {
			requestVerifyAuth();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		TvApplication.getInstance().cancelAllRequests("index");
		handler.removeMessages(1);
	}

	/**
	 * Opens the home screen and closes the splash.
	 */
	void startHomeActivity() {
		if (isFinishing()) {
			return;
		}
		Intent intent = new Intent(this, HomeActivity.class);
		startActivity(intent);
		finish();
	}

	static void enterApp(IndexActivity a) {
		a.handler.sendEmptyMessage(1);
	}

	/**
	 * Step 1: the code that EncryptUtil builds the key from.
	 */
	private void requestEncryptCode() {
		FastJsonRequest<EncryptCodeResp> request = new FastJsonRequest<EncryptCodeResp>(
				Method.POST, ReqAddressUtils.getEncryptCodeUrl(), EncryptCodeResp.class,
				RequestBuilder.getGeneralJson(), new IndexEncryptListener(this),
				new IndexEncryptErrorListener(this));
		TvApplication.getInstance().addRequest(request, "index");
	}

	/**
	 * Step 2: the server time that the key is built over.
	 */
	static void requestServerTime(IndexActivity a) {
		FastJsonRequest<CheckTimeResp> request = new FastJsonRequest<CheckTimeResp>(
				Method.POST, ReqAddressUtils.getCheckTimeUrl(), CheckTimeResp.class,
				RequestBuilder.getGeneralJson(), new IndexTimeListener(a),
				new IndexTimeErrorListener(a));
		TvApplication.getInstance().addRequest(request, "index");
	}

	/**
	 * Step 3: the token (Key) and the server time used by every later request.
	 */
	static void requestAuthorization(IndexActivity a) {
		RequestBuilder.getGeneralJson();
		GeneralReq general = RequestBuilder.generalReq;
		AuthorizationReq authorizationReq = new AuthorizationReq(general.getDeviceid(),
				general.getDevicetype(), general.getVersion(), general.getVersioncode(),
				general.getApptype(), general.getChannel(), general.getTime());
		FastJsonRequest<AuthorizationResp> request = new FastJsonRequest<AuthorizationResp>(
				Method.POST, ReqAddressUtils.getPermissionUrl(), AuthorizationResp.class,
				JSON.toJSONString(authorizationReq), new IndexAuthListener(a),
				new IndexAuthErrorListener(a));
		TvApplication.getInstance().addRequest(request, "index");
	}

	/**
	 * Checks the key stored by an earlier start.
	 */
	private void requestVerifyAuth() {
		String body = RequestBuilder.getVerifyAuthJson(TvApplication.getInstance().getTokenKey(),
				AppUtils.formatNow("yyyy-MM-dd HH:mm:ss"), null);
		FastJsonRequest<VerifyAuthResp> request = new FastJsonRequest<VerifyAuthResp>(
				Method.POST, ReqAddressUtils.getVerifyAuthUrl(), VerifyAuthResp.class,
				body, new IndexAuthVerifyListener(this),
				new IndexAuthVerifyErrorListener(this));
		TvApplication.getInstance().addRequest(request, "index");
	}

	/**
	 * A stored key was accepted: goes on as after an authorization.
	 */
	static void onAuthVerified(IndexActivity a) {
		if (TvApplication.getInstance().getCities() != null && TvApplication.getInstance().getCities().size() != 0) {
			enterApp(a);
		} else {
			a.requestCityList();
		}
	}

	/**
	 * Step 4: the cities for the city chooser.
	 */
	void requestCityList() {
		FastJsonRequest<CitesListResp> request = new FastJsonRequest<CitesListResp>(
				Method.POST, ReqAddressUtils.getCitiesUrl(), CitesListResp.class,
				RequestBuilder.getGeneralJson(), new IndexCitiesListener(this),
				new IndexCitiesErrorListener(this));
		TvApplication.getInstance().addRequest(request, "index");
	}

	/**
	 * Builds the tables CitiesActivity reads: the provinces (at most 31), one row of city names per
	 * province (a trailing 市 dropped) and the city name to city code map.
	 */
	static void onCitiesReady() {
		List<CitiesResp> citiesList = TvApplication.getInstance().getCities();
		Map<String, List<CitiesResp>> provinceMap = new LinkedHashMap<String, List<CitiesResp>>();
		for (CitiesResp c : citiesList) {
			List<CitiesResp> list = provinceMap.get(c.getProvinceCode());
			if (list == null) {
				list = new ArrayList<CitiesResp>();
				provinceMap.put(c.getProvinceCode(), list);
			}
			list.add(c);
		}
		int count = Math.min(provinceMap.size(), 31);
		String[] provinces = new String[count];
		String[][] cities = new String[count][];
		Map<String, String> cityMap = new HashMap<String, String>();
		int provinceIndex = 0;
		for (List<CitiesResp> list : provinceMap.values()) {
			if (provinceIndex >= count) {
				break;
			}
			provinces[provinceIndex] = list.get(0).getProvinceName();
			cities[provinceIndex] = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				String city = list.get(i).getCityName();
				if (city.endsWith("市")) {
					city = city.substring(0, city.length() - 1);
				}
				cityMap.put(city, list.get(i).getCityNo());
				cities[provinceIndex][i] = city;
			}
			provinceIndex++;
		}
		TvApplication.getInstance().setStringList(provinces);
		TvApplication.getInstance().setStringTable(cities);
		TvApplication.getInstance().setCityMap(cityMap);
	}
}
