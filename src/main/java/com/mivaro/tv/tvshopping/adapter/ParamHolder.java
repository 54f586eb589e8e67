/*
 * Caches one parameter row's layout and its two text views so ParamAdapter can reuse them.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class ParamHolder
{
    RelativeLayout paramLayout;
    TextView nameText;

    TextView contentText;
}
