/*
 * Base for list adapters that keep their rows in a list, created empty in the constructor. Count,
 * item lookup and emptiness all read that list, an item's id is its position, and subclasses
 * supply getView.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected final List<T> items;

    public BaseListAdapter() {
        this.items = new ArrayList<T>();
    }

    public static int getDefaultTypeCount() {
        return 1;
    }

    public void clearItems() {
        if (items != null)
            items.clear();
    }

    @Override
    public int getCount() {

        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Unlike getCount, this has no null or bounds check, so position must be below getCount().
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEmpty() {
        if (items == null)
            return true;

        return items.isEmpty();
    }

}
