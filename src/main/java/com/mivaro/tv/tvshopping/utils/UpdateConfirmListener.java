/*
 * Handles the confirm button of the update dialog: it closes the dialog and starts downloading the
 * APK from the given url.
 */
package com.mivaro.tv.tvshopping.utils;

import android.content.DialogInterface;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	
	private final String url;
	private final boolean isForce;

	final VersionUpdater owner;

	UpdateConfirmListener(VersionUpdater owner, String url, boolean isForce) {
		this.owner = owner;
		this.url = url;
		this.isForce = isForce;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The task is stored on the owner before it runs, so VersionUpdater.cancelCheck can cancel
		// a download that is in progress.
		owner.downloadTask = new ApkDownloadTask(owner, owner.context, url,
				isForce);
		owner.downloadTask.execute();
	}
}
