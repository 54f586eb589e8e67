/*
 * Error listener for the version check that ignores every failure, so a failed check shows no
 * dialog and the app carries on.
 */
package com.mivaro.tv.tvshopping.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class VersionErrorListener implements Response.ErrorListener {

	final VersionUpdater owner;

	VersionErrorListener(VersionUpdater owner) {
		this.owner = owner;
	}

	@Override
	public final void onErrorResponse(VolleyError obj) {

	}

}
