/*
 * Handles remote-control keys on one parameter row. DPAD down and up smoothly scroll the enclosing
 * ListView by the adapter's scrollStep and update its selected index. Center or Enter toggles the
 * buy panel of the hosting PlayFrameActivity. Arrow presses return false, so the ListView still
 * moves focus as usual.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.mivaro.tv.tvshopping.activity.PlayFrameActivity;

final class ParamKeyListener implements View.OnKeyListener
{
    final ParamAdapter adapter;
    private final View itemView;
    private final int position;

    ParamKeyListener(ParamAdapter adapter, View itemView, int position) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN scrolls, so each press scrolls once.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
            // The row view must sit directly in a ListView. If it has been detached, its parent is
            // null and the press does nothing.
            ListView listView = (ListView) itemView.getParent();
            if (null != listView) {
                // Scrolls while the last visible row is within the data, so there is still content
                // to reveal.
                if (listView.getLastVisiblePosition() <= adapter.getCount() - 1) {
                    listView.smoothScrollBy(adapter.scrollStep, 50);
                }
                // Down selects this listener's own row: pressing on row 3 stores 3 and refreshes
                // the list.
                ParamAdapter.updateSelectedIndex(adapter, position);
            }

        } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            ListView listView = (ListView) itemView.getParent();
            if (null != listView) {
                int firstPostion = listView.getFirstVisiblePosition();
                if (firstPostion >= 0) {
                    listView.smoothScrollBy(-adapter.scrollStep, 50);
                }
                // When row 0 is already first visible, the selection is pinned to row 0 so the
                // list rests at its start.
                if (firstPostion == 0) {
                    listView.setSelection(0);
                }
                // Up selects the first visible row, not this row's neighbour. With rows 4 to 9 on
                // screen, 4 is stored.
                ParamAdapter.updateSelectedIndex(adapter, firstPostion);
            }
        } else if((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) || (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
          if (event.getAction() == KeyEvent.ACTION_DOWN) {
              ((PlayFrameActivity) adapter.context).toggleBuyFragment();
          }
          // Returns true on both down and up, so the key is consumed, but the panel toggles only
          // once per press.
          return true;
        }
        return false;
    }
}
