/*
 * Adds a context, and a LayoutInflater built from it, to the list adapter base so that subclasses
 * can inflate their row layouts.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class InflaterAdapter<T> extends BaseListAdapter<T> {

    protected LayoutInflater inflater;
    protected Context context;

    public InflaterAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

    }

}
