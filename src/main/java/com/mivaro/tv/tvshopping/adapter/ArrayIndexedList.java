/*
 * Wraps an array as an IndexedList: size is the array length, or 0 for a null array, and getText
 * returns an element's toString. getPosition returns the position field.
 */
package com.mivaro.tv.tvshopping.adapter;

public final class ArrayIndexedList<T> implements IndexedList {
    private T[] items;
    private int position;

    private ArrayIndexedList(T[] items) {
        this.items = items;
        this.position = -1;
    }

    /**
     * The byte argument is ignored. This constructor forwards to the private one, which starts
     * position at -1; nothing in this class changes it afterwards.
     */
    public ArrayIndexedList(T[] items, byte unused) {
        this(items);
    }

    @Override
    public final int size() {
        return items == null ? 0 : items.length;
    }

    @Override
    public final String getText(int position) {
        // A null array, an out-of-range index and a null element all give null rather than
        // throwing.
        if (items != null && position >= 0 && position < items.length) {
            return items[position] == null ? null : items[position].toString();
        }
        return null;
    }

    @Override
    public final int getPosition() {
        return position;
    }
}
