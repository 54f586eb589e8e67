/*
 * Runnable that ends the phone prefix error in BuyFragment and restores entry: focus goes to the
 * remembered keypad key when phoneInputActive is set, or to the phone field.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.view.View;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            BuyFragment

final class PrefixErrorHideTask implements Runnable {

    final BuyFragment fragment;

    PrefixErrorHideTask(BuyFragment buyfragment) {
        super();
        fragment = buyfragment;
    }

    public final void run() {
        fragment.phoneErrorAnimation.stop();
        fragment.phoneErrorView.setVisibility(View.GONE);
        fragment.phoneInput.setSelected(true);
        BuyFragment.clearLeftFocusFlag(fragment);
        if(fragment.phoneInputActive)
            fragment.focusedKey.requestFocus();
        else
            fragment.phoneInput.requestFocus();
        // The caret is placed after the last character.
        fragment.phoneInput.setSelection(fragment.phoneInput.getText().length());
        fragment.submitButton.clearFocus();
    }
}
