/*
 * Callback that receives the position of the item chosen in a selection control.
 */
package com.mivaro.tv.tvshopping.activity;

public interface ItemSelectListener {
	public void onSelect(int position);
}
