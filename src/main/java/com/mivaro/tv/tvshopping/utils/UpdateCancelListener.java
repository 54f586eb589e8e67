/*
 * Handles the negative button of the update dialog: it closes the dialog, and when the update is
 * forced it exits the app, so the user cannot keep using an outdated forced version.
 */
package com.mivaro.tv.tvshopping.utils;

import android.content.DialogInterface;

import com.mivaro.tv.tvshopping.TvApplication;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
	
	private final boolean isForce;

	final VersionUpdater owner;

	UpdateCancelListener(VersionUpdater owner, boolean isForce) {
		this.owner = owner;
		this.isForce = isForce;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (isForce) {
			TvApplication.getInstance().exitApp();
		}
	}
}
