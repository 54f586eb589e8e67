/*
 * Read-only indexed list: its size, the text at a position, and a current position.
 */
package com.mivaro.tv.tvshopping.adapter;

public interface IndexedList {
    int size();

    String getText(int position);

    int getPosition();
}
