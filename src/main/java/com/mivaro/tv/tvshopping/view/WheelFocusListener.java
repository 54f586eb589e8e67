/*
 * Recolors the wheel's items when the wheel gains or loses focus, and repaints it. When the
 * focused view is the city view, it also hides the bottom switch-city text in the hosting
 * activity.
 */
package com.mivaro.tv.tvshopping.view;

import android.graphics.Color;
import android.view.View;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.activity.CitiesActivity;

final class WheelFocusListener implements View.OnFocusChangeListener {
    final WheelView wheel;

    WheelFocusListener(final WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            wheel.itemColor = Color.WHITE;
            wheel.invalidate();
            // The cast below requires the wheel's context to be a CitiesActivity.
            if (v.getId() == R.id.city) {
                ((CitiesActivity) wheel.getContext()).findViewById(R.id.bottom_switch_city_text).setVisibility(View.INVISIBLE);
            }
        } else {
            wheel.itemColor = 0xff282828;
            wheel.invalidate();
        }
    }
}
