/*
 * Shows a product's parameters as name and content rows in a ListView, and tracks a selected row.
 * Rows come from a params list filled by addParams, and getCount counts that list. Each bind
 * attaches a ParamKeyListener, which scrolls the list on DPAD up and down by scrollStep. That
 * listener writes the selection back through updateSelectedIndex, which refreshes the list.
 */
package com.mivaro.tv.tvshopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivaro.tv.tvshopping.R;
import com.mivaro.tv.tvshopping.model.ProductParam;
import com.mivaro.tv.tvshopping.utils.ViewHelper;

import java.util.ArrayList;
import java.util.List;


public final class ParamAdapter extends InflaterAdapter<ProductParam> {

    /**
     * Separate from the inherited items list; getCount and getView read only this one.
     */
    private List<ProductParam> params;

    Context context;

    private LayoutInflater inflater;

    private int itemHeight = 200;

    /**
     * Pixel distance ParamKeyListener scrolls the list on each DPAD press, as a 50 ms smooth
     * scroll.
     */
    int scrollStep = 50;

    /**
     * Written through updateSelectedIndex. With 8 rows, an index of 12 is stored as 8 and an index
     * of -3 as 0.
     */
    public int selectedIndex = 0;

    public ParamAdapter(Context context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.params = new ArrayList<ProductParam>();
    }

    // Stores the selection clamped to [0, getCount()] and refreshes the list
    static void updateSelectedIndex(ParamAdapter adapter, int index) {
        adapter.selectedIndex = index;
        if (adapter.selectedIndex <= 0) {
            adapter.selectedIndex = 0;
        } else if (adapter.selectedIndex > adapter.getCount()) {
            adapter.selectedIndex = adapter.getCount();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends, so repeated calls build up rows. The caller must notify the adapter before the
     * ListView shows the new rows.
     */
    public final void addParams(List<ProductParam> pList) {
        if (params == null) {
            params = new ArrayList<ProductParam>();
        }
        this.params.addAll(pList);
    }

    @Override
    public final int getCount() {
        return params.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        ParamHolder holder;
        // Inflating, text sizing, margins and padding happen only for a new view. A recycled view
        // takes its holder from the tag and keeps those settings.
        if (convertView == null) {
            holder = new ParamHolder();
            convertView = inflater.inflate(R.layout.item_parmeter, null);

            holder.paramLayout = (RelativeLayout) convertView.findViewById(R.id.param_layout);

            holder.nameText = (TextView) convertView.findViewById(R.id.tv_parmeter_name);
            ViewHelper.setScaledTextSize(36.0F, holder.nameText);
            ViewHelper.setScaledMargins(405, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, holder.nameText);

            holder.contentText = (TextView) convertView.findViewById(R.id.tv_parmeter_content);
            ViewHelper.setScaledTextSize(36.0F, holder.contentText);
            ViewHelper.setScaledMargins(840, 0, 0, 0, holder.contentText);
            if (null != convertView) {
	            // Scaled padding of 40 on the left and right, and none at the top and bottom.
	            convertView.setPadding(ViewHelper.scaleWidth(40),
	            		ViewHelper.scaleHeight(0),
	            		ViewHelper.scaleWidth(40),
	            		ViewHelper.scaleWidth(0));
            }
            convertView.setTag(holder);
        } else {
            holder = (ParamHolder) convertView.getTag();
        }

        // Runs on every bind, recycled views included.
        ViewHelper.forceFocus(holder.paramLayout);

        final ProductParam param = params.get(position);

        String name = param.getParameterName();
        String content = param.getParameterContents();
        // A name such as "Weight" is shown as "Weight:".
        holder.nameText.setText(name + ":");
        holder.contentText.setText(content);

        // A new listener on every bind, because a recycled view now stands for a different
        // position.
        holder.paramLayout.setOnKeyListener(new ParamKeyListener(this, convertView, position));
        return convertView;
    }
}
