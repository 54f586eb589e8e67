/*
 * Hides the owning PlayerMenu when the back or menu key is released, and reports only those events
 * as consumed.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.KeyEvent;
import android.view.View;

final class MenuCloseKeyListener implements View.OnKeyListener {
    final PlayerMenu menu;

    MenuCloseKeyListener(PlayerMenu menu) {
        this.menu = menu;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean processed = false;

        // 响应返回或菜单键，从而关闭菜单.
        if (event.getAction() == KeyEvent.ACTION_UP
                && (keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_MENU)) {
            this.menu.hide();
            processed = true;
        }
        return processed;
    }
}
