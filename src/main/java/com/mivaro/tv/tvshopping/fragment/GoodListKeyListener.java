/*
 * Handles D-pad keys on the goods grid as two columns, with every four positions (two rows)
 * forming one page: position j sits in column j % 2 and row j / 2, and j % 4 >= 2 marks a page's
 * lower row. Down from a lower row and Up from an upper row move by whole pages, by scrolling or
 * by shifting margins. Left and Right at the grid's edge switch the ViewPager to the neighbouring
 * category. The scrollPending and scrollOffset fields set here are read by the item click
 * listener. Returning true consumes the key; false leaves it to the grid.
 */
package com.mivaro.tv.tvshopping.fragment;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.activity.CategoryActivity;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.Locale;

final class GoodListKeyListener implements View.OnKeyListener {
    final GoodListFragment fragment;

    GoodListKeyListener(GoodListFragment fragment)
    {
        this.fragment = fragment;
    }

    public final boolean onKey(View view, int i, KeyEvent keyevent) {
        // When the grid has items, any key not matched below, including every key release, is left
        // unconsumed.
        boolean ret=false;
        int j = fragment.gridView.getSelectedItemPosition();
        int l = j % 4;
        int k = fragment.gridView.getCount();
        // An empty grid swallows every key event, press or release.
        if (k == 0) {
            ret=true;
        } else if (keyevent.getAction() == KeyEvent.ACTION_DOWN) {
            // Down only acts from the lower row, because from the upper row the grid's own
            // handling moves down.
            if (i == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (l >= 2) {
                    // Already on the last row, so the key is consumed and nothing moves; the next
                    // page is asked for when the server has more.
                    if (j / 2 == (k - 1) / 2) {
                        // The next page index is the loaded count divided by 60, e.g. 120 loaded
                        // items of 200 ask for page 2.
                        if (fragment.getTotalCount() > k) {
                            fragment.onPageLoad(k / 60);
                        }
                        ret=true;
                    } else {
                        // The target is the same column one row down, clamped to the last item: j
                        // = 3 with 5 items gives 5, clamped to 4.
                        int target = j + 2;
                        if (target >= k) {
                            target = k - 1;
                        }
                        if (target % 4 < 2) {
                            // Reaching the last row switches to margin mode: scrollPending is set,
                            // no offset is stored, and the grid's margin becomes 480, or 490 on
                            // "MSG" models.
                            if (target / 2 == (k - 1) / 2) {
                                fragment.scrollPending = true;
                                fragment.scrollOffset = 0;
                                fragment.gridView.scrollBy(0, ViewHelper.scaleHeight(0));
                                if (!Build.MODEL.toUpperCase(Locale.getDefault()).contains("MSG")) {
                                    ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, 480, fragment.gridView);
                                } else {
                                    ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, 490, fragment.gridView);
                                }
                            } else if (target / 2 == (k - 1) / 2 - 1) {
                                fragment.scrollPending = true;
                                fragment.scrollOffset = 60;
                                if (!Build.MODEL.toUpperCase(Locale.getDefault()).contains("MSG")) {
                                    fragment.gridView.scrollBy(0, ViewHelper.scaleHeight(60));
                                } else {
                                    fragment.gridView.scrollBy(0, ViewHelper.scaleHeight(70));
                                }
                            }
                        }
                        // In margin mode the move is made by sending two downs to the grid itself,
                        // the second with sound effects off, and the new visible range is then
                        // reported to the fragment.
                        if (fragment.scrollPending) {
                            fragment.gridView.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, keyevent);
                            fragment.gridView.setSoundEffectsEnabled(false);
                            fragment.gridView.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, keyevent);
                            fragment.gridView.setSoundEffectsEnabled(true);
                            fragment.onVisibleRangeChanged(fragment.gridView, fragment.gridView.getFirstVisiblePosition(), fragment.gridView.getLastVisiblePosition());
                        } else {
                            // Otherwise the grid scrolls one page, scaleHeight(840), with a
                            // duration of 0.
                            fragment.gridView.smoothScrollBy(ViewHelper.scaleHeight(840), 0);
                        }
                        // Selection and page indicator are set after scrolling, so the indicator
                        // reads the new position.
                        fragment.gridView.setSelection(target);
                        fragment.updatePageIndicator(fragment.gridView.getSelectedItemPosition(), fragment.totalCount);
                        ret=true;
                    }
                }
            } else if (i == KeyEvent.KEYCODE_DPAD_UP) {
                // From the top row, Up moves focus to categoryView.
                if (j == 0 || j == 1) {
                    ViewHelper.requestFocusView(fragment.categoryView);
                    ret=true;
                } else if (l < 2) {
                    if (j / 2 == 0) {
                        ret=true;
                    } else {
                        int target = j - 2;
                        if (target < 0) {
                            target = 0;
                        }
                        // Leaving margin mode undoes what Down set: two grid ups, the margin back
                        // to 0 and the scroll position back to 0.
                        if (fragment.scrollPending) {
                            fragment.scrollPending = false;
                            fragment.gridView.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, keyevent);
                            fragment.gridView.setSoundEffectsEnabled(false);
                            fragment.gridView.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, keyevent);
                            fragment.gridView.setSoundEffectsEnabled(true);
                            ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, 0, fragment.gridView);
                            fragment.gridView.scrollBy(0, -fragment.gridView.getScrollY());
                            fragment.onVisibleRangeChanged(fragment.gridView, fragment.gridView.getFirstVisiblePosition(), fragment.gridView.getLastVisiblePosition());
                        } else {
                            // Without margin mode the grid scrolls back one page, the mirror of
                            // the Down case.
                            fragment.gridView.smoothScrollBy(ViewHelper.scaleHeight(-840), 0);
                        }
                        fragment.gridView.setSelection(target);
                        fragment.updatePageIndicator(fragment.gridView.getSelectedItemPosition(), fragment.totalCount);
                        ret=true;
                    }
                }
            } else if (i == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // Right acts only from the right column or the last item, and only inside
                // CategoryActivity.
                if ((j % 2 == 1 || j == k - 1) && fragment.getActivity() != null && (fragment.getActivity() instanceof CategoryActivity)) {
                    // At the last category the key is consumed and nothing changes.
                    if (fragment.index == fragment.categoryChildCount - 1) {
                        ret=true;
                    } else {
                        // Margin mode is cleared before switching, so this grid is left unscrolled
                        // with selection 0.
                        if (fragment.scrollPending) {
                            fragment.scrollPending = false;
                            ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, 0, fragment.gridView);
                            fragment.gridView.scrollBy(0, -fragment.gridView.getScrollY());
                        }
                        if (k > 0) {
                            fragment.gridView.setSelection(0);
                        }
                        // Right passes 0 as the first bound and Left passes 1; the second value is
                        // 1 from a lower row and 0 otherwise.
                        if (l >= 2) {
                            ((CategoryActivity) fragment.getActivity()).setScrollBounds(new int[]{
                                    0, 1
                            });
                        } else {
                            ((CategoryActivity) fragment.getActivity()).setScrollBounds(new int[2]);
                        }
                        ViewPager pager = (ViewPager) fragment.getActivity().findViewById(R.id.good_list);
                        // The pager moves only while a next category exists.
                        if (pager != null && fragment.index + 1 < fragment.categoryChildCount) {
                            pager.setCurrentItem(1 + fragment.index, true);
                        }
                        ret=true;
                    }
                }
            } else if (i == KeyEvent.KEYCODE_DPAD_LEFT) {
                if ((j % 2 == 0 || j == k - 1) && fragment.getActivity() != null && (fragment.getActivity() instanceof CategoryActivity)) {
                    // Left from a last item in the right column only steps to its neighbour, e.g.
                    // position 5 of 6 moves to 4.
                    if (j == k - 1 && j % 2 == 1) {
                        fragment.gridView.setSelection(k - 2);
                        ret=true;
                    } else {
                        if (fragment.scrollPending) {
                            fragment.scrollPending = false;
                            ViewHelper.setScaledMargins(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, 0, fragment.gridView);
                            fragment.gridView.scrollBy(0, -fragment.gridView.getScrollY());
                        }
                        if (k > 0) {
                            fragment.gridView.setSelection(0);
                        }
                        if (l >= 2) {
                            ((CategoryActivity) fragment.getActivity()).setScrollBounds(new int[]{
                                    1, 1
                            });
                        } else {
                            int[] flag = {
                                1, 0
                            };
                            ((CategoryActivity) fragment.getActivity()).setScrollBounds(flag);
                        }
                        ViewPager pager = (ViewPager) fragment.getActivity().findViewById(R.id.good_list);
                        // At the first category the grid is still reset to position 0 and the key
                        // is consumed, but the pager stays where it is.
                        if (pager != null && fragment.index - 1 >= 0) {
                            pager.setCurrentItem(-1 + fragment.index, true);
                        }
                        ret=true;
                    }
                }
            }
        }
        return ret;
    }
}
