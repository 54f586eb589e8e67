/*
 * Adds a second list layer whose rows sit below a block of padding rows. setupSecondList sizes
 * that list, attaches its listeners and selects the first real row. refreshSecondLayer reopens it
 * with fresh data. The key, focus and selection listeners share state through the fields below.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A sub-menu whose second layer is a padded list. Its own key, focus and scroll state lives in the
 * fields prefixed with secondList.
 */
public abstract class ListSubMenu extends PaddedListSubMenu {
	
	protected BaseAdapter secondListAdapter = null;

	protected View.OnKeyListener secondListKeyListener = null;
	protected AdapterView.OnItemClickListener secondListItemClickListener = null;
	protected AdapterView.OnItemSelectedListener secondListItemSelectListener = null;

	protected int cachedSecondLayerWidth = 0;
	protected int secondListLastKeyCode = 0;
	protected boolean canScrollUp = false;
	/**
	 * These defaults match the list's initial state, where the first real row is selected: up is
	 * blocked and down is allowed.
	 */
	protected boolean canScrollDown = true;
	/**
	 * The message code lets callers drop a pending scroll with removeMessages before sending a new
	 * one.
	 */
	protected int secondListScrollMessage = 2;
	/**
	 * The no-argument Handler constructor binds to the looper of the thread that creates this
	 * menu, so construction must happen on a thread with a looper, normally the UI thread.
	 */
	protected Handler secondListScrollHandler = new ScrollHandler(this);

	public ListSubMenu(Context ctx, MenuCallback callback, View view) {
		super(ctx, callback, view);
	}

	@Override
	protected final void setupSecondList() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.secondList.getLayoutParams();
		if (layoutParams != null) {
			int width = this.getTwoLayerWidth();
			int topMargin = MenuLayoutHelper.getTopMargin(this.context);

			Log.i("alex", "alex off second topMarg-->" + topMargin + "  botMarg-->" + MenuLayoutHelper.getBottomMargin(this.context) +
					" topOffset-->" + MenuLayoutHelper.getTopOffset(this.context) + "  botOffset-->" + MenuLayoutHelper.getBottomOffset(this.context));
			// When the width is zero or negative the list keeps its layout size from the layout
			// file, but the listeners and selection below are still applied.
			if (width > 0) {
				layoutParams.width = width;
				// The list is as tall as the screen, so padding rows above and below can scroll
				// real rows to any height.
				layoutParams.height = MenuLayoutHelper.getScreenHeight(this.context);
				layoutParams.topMargin = topMargin;
				this.secondList.setLayoutParams(layoutParams);
				this.secondList.invalidate();
			}
		}
		this.secondList.setOnFocusChangeListener(new ListFocusListener(this));
		this.secondList.setAdapter(this.defaultAdapter());
		// The key listener is created once and reused. The focus listener is recreated on every
		// call.
		if (this.secondListKeyListener == null)
			this.secondListKeyListener = new ListKeyListener(this);
		this.secondList.setOnKeyListener(this.secondListKeyListener);
		this.secondList.setOnItemClickListener(this.defaultItemClickListener());
		this.secondList.setOnItemSelectedListener(this.defaultItemSelectedListener());
		int topOffset = MenuLayoutHelper.getTopOffset(this.context);
		this.secondList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Selects the first real row, just after the top padding, and places it topOffset rows
		// below the list top. Example: a topOffset of 3 and an item height of 60 px put row 3 at y
		// = 180.
		this.secondList.setSelectionFromTop(topOffset, topOffset * MenuLayoutHelper.getItemHeight(context));
	}
	
	/**
	 * Returns one cached MenuKeyListener, which opens the second layer on DPAD_RIGHT.
	 */
	@Override
	protected final View.OnKeyListener createKeyListener() {
		if (this.keyListener == null)
			this.keyListener = new MenuKeyListener(this);
		return this.keyListener;
	}
	
	/**
	 * Requires secondListAdapter to be set. After the data changes, the layer is shown and
	 * focused, and the selection is moved back to the first real row unless it is already there.
	 */
	protected final void refreshSecondLayer() {
		this.secondListAdapter.notifyDataSetChanged();
		this.showSecondLayer();
		this.secondLayer.requestFocus();
		if (this.secondList.getSelectedItemPosition() != MenuLayoutHelper.getTopOffset(this.context))
			this.secondList.setSelection(MenuLayoutHelper.getTopOffset(this.context));
	}

}
