/*
 * Shows one child per adapter item, rebuilding all children in populate; setAdapter keeps one
 * DataSetObserver, built with this view, registered on the current adapter.
 */
package com.mivaro.tv.tvshopping.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * 促销轮播控件
 */
public class PromotionView extends LinearLayout {
	public PromotionView(Context context) {
		super(context);
	}

	public PromotionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PromotionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 按适配器数据重新填充子视图
	 * @param view
	 */
	static void populate(PromotionView view) {
		// Does nothing without an adapter; otherwise children are recreated from scratch with no
		// convertView, so none is reused.
		if (view.adapter != null) {
			if (view.getChildCount() > 0) {
				view.removeAllViews();
			}
			int count = view.adapter.getCount();
			for (int i = 0; i < count; i++) {
				View child = view.adapter.getView(i, null, view);
				if (child != null) {
					view.addView(child, i);
				}
			}
		}
	}

	/**
	 * 初始化适配器并使之可观察
	 * @param adapter
	 */
	public final void setAdapter(BaseAdapter adapter) {
		// The old adapter is unregistered first so it stops notifying this view; a null argument
		// throws NullPointerException at register after the field is cleared.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
		}
		this.adapter = adapter;
		this.adapter.registerDataSetObserver(dataSetObserver);
	}
	
	/** 适配器 */
	BaseAdapter adapter;
	/** 广告栏观察者 */
	private DataSetObserver dataSetObserver = new PromotionViewObserver(this);

}
