/*
 * Swallows left and right D-pad key-down events on a card while the adapter's keyNavigable flag is
 * false, so they cannot move focus; other key events pass through unhandled.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.view.KeyEvent;
import android.view.View;

final class AdapterKeyListener implements View.OnKeyListener {
    final ProductAdapter adapter;

    AdapterKeyListener(ProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) && !this.adapter.keyNavigable) {
            return true;
        }
        return false;
    }
}
