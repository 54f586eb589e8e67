/*
 * Handles remote-control keys on one comment row. D-pad down and up scroll the enclosing ListView
 * by the adapter's scrollStep over 50 ms, store a clamped selected position in the adapter and
 * refresh it. Center or enter toggles the buy panel in the hosting PlayFrameActivity.
 * CommentAdapter.getView creates one instance per bind, holding that row's view and position.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.mivaro.tv.tvshopping.activity.PlayFrameActivity;

final class CommentKeyListener implements View.OnKeyListener {
	
	
    final CommentAdapter adapter;
	private final int position;
	private final View itemView;

	CommentKeyListener(CommentAdapter adapter, View itemView, int position) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.position = position;
    }
	

	 @Override
     public boolean onKey(View v, int keyCode, KeyEvent event) {
         // Only ACTION_DOWN triggers a scroll, so each press scrolls once.
         if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
             // down
             ListView listView = (ListView) itemView.getParent();
             // A row that is not attached has no parent, and the key is then ignored.
             if (listView != null) {
                 if (listView.getLastVisiblePosition() <= adapter.getCount() - 1) {
                     listView.smoothScrollBy(adapter.scrollStep, 50);
                 }
                 // Stores this row's position clamped to 0..getCount(); for example, position 3
                 // with 10 comments stays 3.
                 adapter.selectedPosition = position;
                 if (adapter.selectedPosition <= 0) {
                     adapter.selectedPosition = 0;
                 } else if (adapter.selectedPosition > adapter.getCount()) {
                     adapter.selectedPosition = adapter.getCount();
                 }
                 adapter.notifyDataSetChanged();
             }
         } else if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
             // up
             ListView listView = (ListView) itemView.getParent();
             if (listView != null) {
                 int firstPosition = listView.getFirstVisiblePosition();
                 if (firstPosition >= 0) {
                     listView.smoothScrollBy(-adapter.scrollStep, 50);
                 }
                 // When the first visible row is 0, the selection is also forced back to row 0
                 // after the upward scroll.
                 if (firstPosition == 0) {
                     listView.setSelection(0);
                 }

                 // Upward presses record the first visible row, not this row's position.
                 adapter.selectedPosition = firstPosition;
                 if (adapter.selectedPosition <= 0) {
                     adapter.selectedPosition = 0;
                 } else if (adapter.selectedPosition > adapter.getCount()) {
                     adapter.selectedPosition = adapter.getCount();
                 }
                 adapter.notifyDataSetChanged();
             }
         } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
             // Only ACTION_DOWN toggles the panel, so one press toggles it once. The adapter's
             // context must be a PlayFrameActivity, or this cast throws ClassCastException.
             if (event.getAction() == KeyEvent.ACTION_DOWN) {
                 ((PlayFrameActivity) adapter.context).toggleBuyFragment();
             }
             // The key up of center or enter is also consumed here.
             return true;
         }
         // Returning false for the arrow keys leaves the event unconsumed, so the ListView's own
         // key handling still runs.
         return false;
     }
}
