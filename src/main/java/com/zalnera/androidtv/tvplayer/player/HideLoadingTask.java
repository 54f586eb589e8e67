/*
 * Runnable that hides the loading overlay by setting the root view of the given TVMediaLoading to
 * GONE, which also removes it from layout.
 */
package com.zalnera.androidtv.tvplayer.player;

import android.view.View;

final class HideLoadingTask implements Runnable {
    final TVMediaLoading loading;

    HideLoadingTask(TVMediaLoading mediaLoading) {
        this.loading = mediaLoading;
    }

    public final void run() {
        loading.rootView.setVisibility(View.GONE);
    }
}
