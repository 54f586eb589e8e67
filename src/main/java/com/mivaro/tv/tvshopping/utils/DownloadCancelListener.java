/*
 * Marks the download task cancelled when its progress dialog is cancelled, which stops the copy
 * and skips the install.
 */
package com.mivaro.tv.tvshopping.utils;

import android.content.DialogInterface;

import com.mivaro.tv.tvshopping.TvApplication;

final class DownloadCancelListener implements DialogInterface.OnCancelListener {
    final ApkDownloadTask task;

    DownloadCancelListener(ApkDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancelled = true;
        // A forced update cannot continue without the new version, so the app exits.
        if (task.forceUpdate) {
            TvApplication.getInstance().exitApp();
        }
    }
}
