/*
 * Handles the update dialog being cancelled, for example with the back key, rather than closed by
 * a button. For a forced update it exits the app, so the dialog cannot be skipped that way either.
 */
package com.mivaro.tv.tvshopping.utils;

import android.content.DialogInterface;

import com.mivaro.tv.tvshopping.TvApplication;

final class UpdateDismissListener implements DialogInterface.OnCancelListener {
	private final boolean force;

	final VersionUpdater owner;

	UpdateDismissListener(VersionUpdater owner, boolean force) {
		this.owner = owner;
		this.force = force;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		if (force) {
			TvApplication.getInstance().exitApp();
		}
	}
}
