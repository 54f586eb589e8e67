/*
 * Handles the authorization response in the startup chain. A null response only shows the auth
 * error toast and does not enter the app. Code 0 stores the server time and keeps the key as the
 * token. It then enters the app when cities are already cached, or otherwise requests the city
 * list first. Any other code shows the toast and enters anyway.
 */
package com.mivaro.tv.tvshopping.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.TvApplication;
import com.mivaro.tv.tvshopping.model.AuthorizationResp;

final class IndexAuthListener implements Response.Listener {
	final IndexActivity activity;

	IndexAuthListener(IndexActivity indexActivity) {
		this.activity = indexActivity;
	}

	@Override
	public final void onResponse(Object arg0) {
		AuthorizationResp resp = (AuthorizationResp) arg0;
		if (resp == null) {
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.auth_error), Toast.LENGTH_LONG).show();
		} else {
			if (resp.getCode() == 0) {
				String serverTime = resp.getServertime();
				TvApplication.getInstance().setServerTime(serverTime);
				String key = resp.getKey();
				TvApplication.getInstance().setToken(key);
				if (TvApplication.getInstance().getCities() != null && TvApplication.getInstance().getCities().size() != 0) {
					IndexActivity.enterApp(activity);
				} else {
					activity.requestCityList();
				}
			} else {
				Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.auth_error), Toast.LENGTH_LONG).show();
				IndexActivity.enterApp(activity);
			}
		}
	}
}
