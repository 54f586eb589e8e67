/*
 * Key listener for the history grid that pages between blocks of eight items, four per row, when
 * the D-pad goes up from a block's top row or down from its bottom row; other moves, keys and
 * key-up events are left to the grid. The fragment flag needsScrollRestore records that a down
 * move took a short scroll onto a final row, and the next paged up move undoes it.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.Locale;

final class GridKeyListener implements View.OnKeyListener {
    final HistoryFragment fragment;

    GridKeyListener(HistoryFragment historyfragment) {
        super();
        fragment = historyfragment;
    }
    
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean flag;
        int i;
        int j;
        int k;
        flag = false;
        i = fragment.gridView.getSelectedItemPosition();
        // Items are paged in blocks of eight: two rows of four.
        j = i % 8;
        k = fragment.gridView.getCount();
        if(event.getAction() != KeyEvent.ACTION_DOWN) {
        	return false;
        }
        switch(keyCode) {
        default:
            break;

        case KeyEvent.KEYCODE_DPAD_UP: 
            if(j < 4) {
                // Positions 0 to 3 form the first row, so up is consumed without moving.
                if(i / 4 == 0) {
                    flag = true;
                } else {
                    int target = i - 4;
                    if(target < 0) {
                        target = 0;
                    }
                    // Undoing the short scroll: two up presses go to the grid, the second muted so
                    // one click sounds, then the bottom margin and scroll offset return to 0 and
                    // visible images reload.
                    if(fragment.needsScrollRestore) {
                        fragment.needsScrollRestore = false;
                        fragment.gridView.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, event);
                        fragment.gridView.setSoundEffectsEnabled(false);
                        fragment.gridView.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, event);
                        fragment.gridView.setSoundEffectsEnabled(true);
                        ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, 0, fragment.gridView);
                        fragment.gridView.scrollBy(0, -fragment.gridView.getScrollY());
                        fragment.loadVisibleImages(fragment.gridView);
                    } else {
                        // Otherwise the grid scrolls up one block of 920 scaled pixels with zero
                        // duration.
                        fragment.gridView.smoothScrollBy(ViewHelper.scaleHeight(-920), 0);
                    }
                    fragment.gridView.setSelection(target);
                    fragment.updatePageIndicator(fragment.gridView.getSelectedItemPosition(), k);
                    flag = true;
                }
            }
            break;

        case KeyEvent.KEYCODE_DPAD_DOWN: 
            if(j >= 4) {
                // Already on the last row: k = 8 and i = 5 give 5/4 = 1 = (8-1)/4, so the key is
                // consumed in place.
                if(i / 4 == (k - 1) / 4) {
                    flag = true;
                } else {
                    int target = i + 4;
                    // With k = 10 and i = 6, i + 4 = 10 is clamped to the last item, 9.
                    if(target >= k) {
                        target = k - 1;
                    }
                    // A target in a block's top row that is also the last row gets a short scroll
                    // instead of a full page, e.g. target 9 with k = 10: 9 % 8 = 1 and 9/4 = 2 =
                    // (10-1)/4.
                    if(target % 8 < 4 && target / 4 == (k - 1) / 4) {
                        fragment.needsScrollRestore = true;
                        HistoryFragment.applyDefaultScrollDistance(fragment);
                        // Models whose uppercased name contains "MSG" scroll 470 scaled pixels,
                        // others 460.
                        if(Build.MODEL.toUpperCase(Locale.getDefault()).contains("MSG"))
                            fragment.gridView.scrollBy(0, ViewHelper.scaleHeight(470));
                        else
                            fragment.gridView.scrollBy(0, ViewHelper.scaleHeight(460));
                    }
                    if(fragment.needsScrollRestore) {
                        fragment.gridView.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, event);
                        fragment.gridView.setSoundEffectsEnabled(false);
                        fragment.gridView.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, event);
                        fragment.gridView.setSoundEffectsEnabled(true);
                        fragment.loadVisibleImages(fragment.gridView);
                    } else {
                        fragment.gridView.smoothScrollBy(ViewHelper.scaleHeight(920), 0);
                    }
                    fragment.gridView.setSelection(target);
                    fragment.updatePageIndicator(fragment.gridView.getSelectedItemPosition(), k);
                    flag = true;
                }
            }
            break;
        }
        return flag;
    }

}
