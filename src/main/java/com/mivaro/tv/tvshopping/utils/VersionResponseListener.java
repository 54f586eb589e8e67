/*
 * Reads the version-check response and shows the update dialog when the server's version code is
 * higher than the installed one. The upgrade flag decides the dialog type: 0 gives an optional
 * update, 1 a forced one, and any other value shows nothing.
 */
package com.mivaro.tv.tvshopping.utils;

import android.content.Context;

import com.android.volley.Response;
import com.mivaro.tv.tvshopping.model.Version;
import com.mivaro.tv.tvshopping.model.VersionResp;

final class VersionResponseListener implements Response.Listener<VersionResp> {

	final VersionUpdater owner;

	VersionResponseListener(VersionUpdater owner) {
		this.owner = owner;
	}

	@Override
	public final void onResponse(VersionResp response) {
		// A null response, a nonzero code or a missing version object all end quietly with no
		// dialog.
		if (response == null) {
			return;
		}
		if (response.getCode() == 0) {
			Version version = response.getVersion();
			if (version == null) {
				return;
			}
			int latestVersionCode = version.getVersioncode();
			Context context = owner.context;
			int currentVersionCode = AppUtils.getVersionCode();
			int upgradeflag = version.getUpgradeflag();
			String description = version.getDescription();
			String url = version.getUpgradeurl();
			// Example: server code 12, installed 10 and flag 1 give a forced dialog; server code
			// 10 with installed 10 shows nothing, whatever the flag.
			if (latestVersionCode > currentVersionCode) {
				if (upgradeflag == 0) {
					owner.showUpdateDialog(description, url, false);
				} else if (upgradeflag == 1) {
					owner.showUpdateDialog(description, url, true);
				}
			}
		}
	}
}
