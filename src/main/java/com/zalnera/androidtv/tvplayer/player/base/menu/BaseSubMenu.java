/*
 * Builds and drives a two-layer side menu inside a supplied root view: an icon, a first list
 * layer, a second list layer, and a background behind either one layer or both. The constructor
 * looks up these views, sizes them from the menu height and item height, and starts with the first
 * layer and one-layer background shown and the rest gone. Subclasses supply the icon, the layer
 * widths and the list setup. The shown subclasses call adjustLayerWidths at the end of their
 * constructors, after their own fields are set, because the width and list methods read those
 * fields. handleKeyEvent steps back from the second layer to the first and then out of the menu.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalnera.androidtv.tvplayer.TvPlayerIds;
import com.zalnera.androidtv.tvplayer.player.util.DensityUtils;

public abstract class BaseSubMenu {
	
	protected Context context = null;
	protected LayoutInflater inflater = null;
	protected MenuCallback callback = null;
	
	protected View rootView = null;
	protected ImageView iconView = null;
	protected View twoLayerBg = null;
	protected View firstLayer = null;
	protected ListView firstList = null;
	protected View oneLayerBg = null;
	protected View secondLayer = null;
	protected ListView secondList = null;

	/**
	 * The caller must pass a non-null rootView. With a null one no view is looked up, and hide,
	 * focusFirstList and handleKeyEvent dereference view fields that then stay null.
	 */
	public BaseSubMenu(Context context, MenuCallback callback, View rootView) {

		this.context = context;
		this.callback = callback;
		this.rootView = rootView;
		this.inflater = LayoutInflater.from(this.context);
		
		if (this.rootView != null) {
			int topMargin = MenuLayoutHelper.getMenuHeight(this.context);
			int lineHeight = MenuLayoutHelper.getItemHeight(this.context);

			// adjust logo size/position
			iconView = (ImageView) this.rootView.findViewById(TvPlayerIds.menu_sub_item_icon);
			// The cast requires the icon's parent to be a LinearLayout. Any other parent throws
			// ClassCastException here.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
			// The icon is square, one item height on each side. It is pushed down by the menu
			// height so it lines up with the first menu row.
			layoutParams.topMargin = topMargin;
			layoutParams.width = lineHeight;
			layoutParams.height = lineHeight;
			iconView.setLayoutParams(layoutParams);

			// adjust top-margin of layer background - one layer background
			oneLayerBg = this.rootView.findViewById(TvPlayerIds.menu_sub_one_layer_bg);
			oneLayerBg.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams olbgLayoutParams = (RelativeLayout.LayoutParams) oneLayerBg.getLayoutParams();
			olbgLayoutParams.topMargin = topMargin;
			olbgLayoutParams.height = MenuLayoutHelper.getItemHeight(this.context);
			oneLayerBg.setLayoutParams(olbgLayoutParams);
			
			// adjust top-margin of layer background - two layer background
			twoLayerBg = this.rootView.findViewById(TvPlayerIds.menu_sub_two_layer_bg);
			// The two backgrounds get the same top margin and height, so switching between them
			// changes only the width, which adjustLayerWidths sets later.
			twoLayerBg.setVisibility(View.GONE);		
			RelativeLayout.LayoutParams tlbgLayoutParams = (RelativeLayout.LayoutParams) twoLayerBg.getLayoutParams();
			tlbgLayoutParams.topMargin = topMargin;
			tlbgLayoutParams.height = MenuLayoutHelper.getItemHeight(this.context);
			twoLayerBg.setLayoutParams(tlbgLayoutParams);

			// setup first layer - the list margin will be adjust when setup the list.
			firstLayer = this.rootView.findViewById(TvPlayerIds.menu_first_layer);
			firstLayer.setVisibility(View.VISIBLE);
			// Both layers hold a child with the id menu_list. Searching inside each layer, rather
			// than in rootView, gives each layer its own list; rootView.findViewById would find
			// only one of them.
			firstList = (ListView) this.firstLayer.findViewById(TvPlayerIds.menu_list);
			View item = this.firstLayer.findViewById(TvPlayerIds.menu_icon_01);
			LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) item.getLayoutParams();
			iconParams.topMargin = topMargin;
			iconParams.height = lineHeight;
			item.setLayoutParams(iconParams);

			item = this.firstLayer.findViewById(TvPlayerIds.menu_icon_02);
			iconParams = (LinearLayout.LayoutParams) item.getLayoutParams();
			iconParams.topMargin = topMargin;
			iconParams.height = lineHeight;
			item.setLayoutParams(iconParams);

			// setup second layer
			this.secondLayer = this.rootView.findViewById(TvPlayerIds.menu_second_layer);
			// The second layer starts hidden and is shown only through showSecondLayer.
			this.secondLayer.setVisibility(View.GONE);
			secondList = (ListView) this.secondLayer.findViewById(TvPlayerIds.menu_list);
			item = this.secondLayer.findViewById(TvPlayerIds.menu_icon_01);
			iconParams = (LinearLayout.LayoutParams) item.getLayoutParams();
			iconParams.topMargin = topMargin;
			iconParams.height = lineHeight;
			item.setLayoutParams(iconParams);

			item = this.secondLayer.findViewById(TvPlayerIds.menu_icon_02);
			iconParams = (LinearLayout.LayoutParams) item.getLayoutParams();
			iconParams.topMargin = topMargin;
			iconParams.height = lineHeight;
			item.setLayoutParams(iconParams);
		}
	}
	
	protected abstract void applyIcon();

	/**
	 * firstList is non-null only when the constructor received a rootView.
	 */
	public final void focusFirstList() {
		this.firstList.requestFocus();
	}
	
	public final void hide() {
		this.rootView.setVisibility(View.GONE);
		this.callback.dismiss();
	}

	/**
	 * Acts only on non-down events, i.e. key-up. Down events return false, so the framework still
	 * handles them. MENU, DPAD_LEFT and BACK return true; every other key returns false. While the
	 * second layer is visible, LEFT or BACK closes it and refocuses the first layer. While only
	 * the first layer is visible, LEFT asks the callback to refresh and BACK hides the whole menu.
	 * If neither layer is visible, LEFT and BACK are still consumed but do nothing.
	 */
	protected final boolean handleKeyEvent(int keyCode, KeyEvent event) {
		boolean handled = false;
		
		if (event.getAction() == KeyEvent.ACTION_DOWN)
			return handled;
		
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			handled = true;
			this.hide();
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_BACK)  {
			handled = true;
			if (this.secondLayer.getVisibility() == View.VISIBLE) {
				// say goodbye to second layer
				if (this.firstLayer.getVisibility() != View.VISIBLE)
					this.firstLayer.setVisibility(View.VISIBLE);
					
				if (this.secondLayer.getVisibility() == View.VISIBLE)
					this.secondLayer.setVisibility(View.GONE);
				// Focus is moved only after the second layer is gone, so focus cannot stay inside
				// the hidden layer.
				this.firstLayer.requestFocus();
			} else if (this.firstLayer.getVisibility() == View.VISIBLE) {
				// say goodbye to menu
				if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
					this.callback.refresh();
				else
					this.hide();
			}
		}
		
		return handled;
	}
	
	/**
	 * Order matters: the icon is applied first, then the background widths, then the lists,
	 * because the list setup in subclasses may read the same cached widths. Example for the
	 * one-layer background: a one-layer width of 300 px on a screen where 80 dp equals 160 px
	 * gives 460 px. The two-layer background is the sum of both widths plus 150 dp.
	 */
	protected final void adjustLayerWidths() {
		// adjust icon
		applyIcon();
		// adjust layer width
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.oneLayerBg.getLayoutParams();
		// A view without layout params keeps its old width, but the lists are still set up.
		if (layoutParams != null) {
			layoutParams.width = this.getOneLayerWidth() + DensityUtils.dpToPx(this.context, 80.0F);
			this.oneLayerBg.setLayoutParams(layoutParams);
		}
		layoutParams = (RelativeLayout.LayoutParams) this.twoLayerBg.getLayoutParams();
		if (layoutParams != null) {
			layoutParams.width = this.getOneLayerWidth() + this.getTwoLayerWidth() + DensityUtils.dpToPx(this.context, 150.0F);
			this.twoLayerBg.setLayoutParams(layoutParams);
		}
		// adjust list width
		this.setupFirstList();
		this.setupSecondList();
	}

	protected abstract int getOneLayerWidth();
	
	protected abstract int getTwoLayerWidth();
	
	/**
	 * Shows the second layer without hiding the first, so both list layers can be visible at once.
	 * The background choice is made separately through showOneLayer or showTwoLayer.
	 */
	protected final void showSecondLayer() {
		if (this.secondLayer.getVisibility() != View.VISIBLE)
			this.secondLayer.setVisibility(View.VISIBLE);		
	}
	
	/**
	 * The one-layer and two-layer backgrounds are kept mutually exclusive.
	 */
	protected final void showOneLayer() {
		if (this.oneLayerBg.getVisibility() != View.VISIBLE)
			this.oneLayerBg.setVisibility(View.VISIBLE);
		if (this.twoLayerBg.getVisibility() == View.VISIBLE)
			this.twoLayerBg.setVisibility(View.GONE);
	}
	
	protected final void showTwoLayer() {
		if (this.oneLayerBg.getVisibility() == View.VISIBLE)
			this.oneLayerBg.setVisibility(View.GONE);
		if (this.twoLayerBg.getVisibility() != View.VISIBLE)
			this.twoLayerBg.setVisibility(View.VISIBLE);
	}
		
	protected abstract void setupFirstList();
	
	protected abstract void setupSecondList();
	
	protected abstract BaseAdapter createAdapter();
	
	protected abstract AdapterView.OnItemClickListener createItemClickListener();

	protected abstract AdapterView.OnItemSelectedListener createItemSelectListener();

	
}
