/*
 * SeekBar for a remote control that reports D-pad left/right presses to its listener as touch
 * tracking. The first key-down of a press (not a repeat) sends onStartTrackingTouch and key-up
 * sends onStopTrackingTouch, both before SeekBar moves the progress itself. Setting the listener
 * also keeps a reference to it so the key handlers can reach it.
 */
package com.zalnera.androidtv.tvplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.SeekBar;

public class TVPlayerSeekBar extends SeekBar {

    private SeekBar.OnSeekBarChangeListener seekBarChangeListener;

    public TVPlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isEnabled()) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
    				// Skipping repeats means holding the key starts tracking only once.
    				if (event.getRepeatCount() == 0 && seekBarChangeListener != null)
    					seekBarChangeListener.onStartTrackingTouch(this);
    				break;

                default:
                    break;
            }
        }

        // The default SeekBar handling still runs, so the progress moves after the listener is
        // told.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (isEnabled()) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
    				if (seekBarChangeListener != null)
    					seekBarChangeListener.onStopTrackingTouch(this);
    				break;

                default:
                    break;
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        super.setOnSeekBarChangeListener(l);
        this.seekBarChangeListener = l;
    }
}
