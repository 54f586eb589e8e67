/*
 * Turns numpad clicks on the buy screen into edits of the phone number. Digit keys go to
 * BuyFragment.appendPhoneDigit, delete trims the shown text by one digit, and the clear key
 * empties it. Edits write the fragment's phoneNumber and phoneInput together, and delete and clear
 * act only while phoneInputActive is true.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.view.View;

import com.mivaro.tv.tvshopping.R;

final class BuyNumpadClickListener implements View.OnClickListener {

    final BuyFragment fragment;

    BuyNumpadClickListener(BuyFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        // Clicks are ignored unless softKeyView's alpha is exactly 1.0, so a keypad shown partly
        // transparent takes no input.
        if (fragment.softKeyView.getAlpha() != 1.0F) {
            return;
        }
        switch (view.getId()) {
            // Unknown ids return at once; only num_garbage breaks out to the clearing step below.
            default:
                return;

            case R.id.num_1:
                BuyFragment.appendPhoneDigit(fragment, "1");
                return;

            case R.id.num_2:
                BuyFragment.appendPhoneDigit(fragment, "2");
                return;

            case R.id.num_3:
                BuyFragment.appendPhoneDigit(fragment, "3");
                return;

            case R.id.num_4:
                BuyFragment.appendPhoneDigit(fragment, "4");
                return;

            case R.id.num_5:
                BuyFragment.appendPhoneDigit(fragment, "5");
                return;

            case R.id.num_6:
                BuyFragment.appendPhoneDigit(fragment, "6");
                return;

            case R.id.num_7:
                BuyFragment.appendPhoneDigit(fragment, "7");
                return;

            case R.id.num_8:
                BuyFragment.appendPhoneDigit(fragment, "8");
                return;

            case R.id.num_9:
                BuyFragment.appendPhoneDigit(fragment, "9");
                return;

            case R.id.num_0:
                BuyFragment.appendPhoneDigit(fragment, "0");
                return;

            case R.id.num_delete:
                if (fragment.phoneInputActive && fragment.phoneNumber != null) {
                    int i;
                    String s;
                    i = fragment.phoneNumber.length();
                    // An empty number is stored back as the empty string, which setText then
                    // shows.
                    if (fragment.phoneNumber == null || i <= 0) {
                        fragment.phoneNumber = "";
                    } else {
                        // The new number is cut from the displayed text rather than from
                        // phoneNumber, so it keeps the spaces shown on screen.
                        s = fragment.phoneInput.getText().toString();
                        // At shown lengths 10 and 5 the digit goes with the space before it. For
                        // example, "138 1" becomes "138".
                        if (s.length() == 10 || s.length() == 5) {
                            fragment.phoneNumber = s.substring(0, -2 + s.length());
                        } else {
                            // Any other length drops one character, e.g. "138 12" becomes "138 1".
                            fragment.phoneNumber = s.substring(0, -1 + s.length());
                        }
                    }
                    fragment.phoneInput.setText(fragment.phoneNumber);
                    return;
                }
                return;

            case R.id.num_garbage:
                break;
        }
        // Clearing happens only while phone input is active; otherwise the key does nothing.
        if (fragment.phoneInputActive) {
            fragment.phoneNumber = "";
            fragment.phoneInput.setText("");
            return;
        }
    }
}
