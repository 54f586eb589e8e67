/*
 * Moves a wheel one item per D-pad down or up press and resets the shared static province and city
 * offsets. It reports the new index to the wheel's change listener, wrapping past either end.
 * Releases and other keys are left unhandled.
 */
package com.mivaro.tv.tvshopping.view;

import android.view.KeyEvent;
import android.view.View;

final class WheelKeyListener implements View.OnKeyListener {
    final WheelView wheel;

    WheelKeyListener(final WheelView wheel) {
        this.wheel = wheel;
    }


    @Override
    public final boolean onKey(View v, int key, KeyEvent keyCode) {
        boolean result;
        int wheelNumber;
        if (keyCode.getAction() == KeyEvent.ACTION_DOWN && key == KeyEvent.KEYCODE_DPAD_DOWN) {  //下键
            if ("province_wheel".equals(wheel.wheelName)) {
                // These offsets are static and shared by every wheel. A press on the province
                // wheel resets both offsets, while a press on the city wheel resets only its own.
                WheelView.provinceOffset = 8;
                WheelView.cityOffset = 8;
            } else if ("city_wheel".equals(wheel.wheelName)) {
                WheelView.cityOffset = 8;
            }
            wheelNumber = wheel.getCurrentItem();
            wheel.smoothScrollTo(wheelNumber + 1);
            // Wraps past the end. With a size of 5 and current item 4, the value 5 is not below 5,
            // so the listener receives 0.
            if (wheelNumber + 1 < wheel.adapter.size()) {
                wheel.changeListener.onSelect(wheelNumber + 1);
                wheel.highlightLabel();
            } else {
                wheel.changeListener.onSelect(0);
                wheel.highlightLabel();
            }
            result = true;
        } else if (keyCode.getAction() == KeyEvent.ACTION_DOWN && key == KeyEvent.KEYCODE_DPAD_UP) {  //上键
            if ("province_wheel".equals(wheel.wheelName)) {
                WheelView.provinceOffset = 8;
                WheelView.cityOffset = 8;
            } else if ("city_wheel".equals(wheel.wheelName)) {
                WheelView.cityOffset = 8;
            }
            wheelNumber = wheel.getCurrentItem();
            wheel.smoothScrollTo(wheelNumber - 1);
            // Wraps past the start. From item 0, -1 fails this test, so the listener receives size
            // - 1.
            if (wheelNumber - 1 >= 0) {
                wheel.changeListener.onSelect(wheelNumber - 1);
                wheel.highlightLabel();
            } else {
                wheel.changeListener.onSelect(wheel.adapter.size() - 1);
                wheel.highlightLabel();
            }
            result = true;
        } else {
            result = false;
        }
        // Returning true consumes the key so that the press stays with this wheel.
        return result;
    }
}
