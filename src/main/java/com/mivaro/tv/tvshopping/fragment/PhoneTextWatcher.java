/*
 * Text watcher on the phone field that closes the keypad and moves focus to the submit button once
 * the text reaches 13 characters.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.text.Editable;
import android.view.View;

// Referenced classes of package com.mivaro.tv.tvshopping.fragment:
//            BuyFragment

final class PhoneTextWatcher implements android.text.TextWatcher {

    final BuyFragment fragment;

    PhoneTextWatcher(BuyFragment buyfragment) {
        super();
        fragment = buyfragment;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // Runs on every change, deletions included; below 13 characters the field just stays
        // marked selected.
        if(fragment.phoneInput.getText().length() >= 13) {
            fragment.phoneInput.setSelected(false);
            fragment.submitButton.requestFocus();
            fragment.softKeyView.clearFocus();
            fragment.softKeyView.setVisibility(View.GONE);
            // With phoneInputActive false, the error hide tasks focus the phone field instead of a
            // keypad key.
            fragment.phoneInputActive = false;
            fragment.submitSelected = false;
        } else {
            fragment.phoneInput.setSelected(true);
        }
    }
}
