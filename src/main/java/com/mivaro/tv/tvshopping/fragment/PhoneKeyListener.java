/*
 * Key listener on the phone field of BuyFragment that opens the on-screen number keypad, keeps the
 * caret at the end on left, and sends centre presses back to the keypad while it is shown. It
 * reads no key action, so key-down and key-up events both reach these branches.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.view.KeyEvent;
import android.view.View;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            BuyFragment

final class PhoneKeyListener implements android.view.View.OnKeyListener {

    final BuyFragment fragment;

    PhoneKeyListener(BuyFragment buyfragment) {
        super();
        fragment = buyfragment;
    }

    public final boolean onKey(View view, int i, KeyEvent keyevent) {
        boolean flag = false;
        // DPAD_CENTER or ENTER opens the hidden keypad while the movie view is visible.
        // At 13 characters, focus starts on delete; otherwise it starts on key 1.
        if((i == KeyEvent.KEYCODE_DPAD_CENTER || i == KeyEvent.KEYCODE_ENTER) && fragment.softKeyView.getVisibility() != View.VISIBLE && fragment.buyMovieView.getVisibility() == View.VISIBLE) {
            fragment.softKeyView.setVisibility(View.VISIBLE);
            BuyFragment.showSoftKey(fragment);
            // 13 characters is the length at which PhoneTextWatcher closes the keypad, so a full
            // number starts focus on delete.
            if(fragment.phoneInput.getText().length() == 13) {
                fragment.focusedKey = fragment.numDeleteKey;
                fragment.numDeleteKey.requestFocus();
            } else {
                fragment.focusedKey = fragment.num1Key;
                fragment.num1Key.requestFocus();
            }
            fragment.phoneInputActive = true;
            flag = true;
        } else
        if(i == KeyEvent.KEYCODE_DPAD_LEFT)
            fragment.phoneInput.setSelection(fragment.phoneInput.getText().length());
        else
        if(i == KeyEvent.KEYCODE_DPAD_CENTER && fragment.softKeyView.getVisibility() == View.VISIBLE) {
            // Focus returns to the remembered keypad key; returning false leaves the event
            // unconsumed.
            fragment.focusedKey.requestFocus();
            return false;
        }
        return flag;
    }

}
