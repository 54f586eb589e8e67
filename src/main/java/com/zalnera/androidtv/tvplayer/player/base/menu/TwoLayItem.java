/*
 * Adds a second list to the one-list menu panel. It sets up the second list's size, adapter, key,
 * click and selection handlers, and starts it on its first real row. Pressing right on the first
 * list opens and focuses the second list. Up and down on the second list are swallowed at its
 * edges, based on flags that subclass selection listeners set. A handler scrolls the selected row
 * of the second list to the menu icon's height.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixraren.common.data.utils.LogUtils;

/**
 * 两层显示的视图面板
 *
 */
public abstract class TwoLayItem extends OneLayItem {

    protected BaseAdapter secLayAdapter = null;
	protected View.OnKeyListener secOnKeyListener = null;
	protected AdapterView.OnItemClickListener secItemClickListener = null;
	protected AdapterView.OnItemSelectedListener secItemSelectedListener = null;

	protected int secListWidth = 0;
    protected int secKeyOrien = 0;
	/**
	 * The starting values match the first content row being selected: up is blocked and down is
	 * allowed.
	 */
	protected boolean secUpKeyEnable = false, secDownKeyEnable = true;
    protected int MSG_SCRO_SECLIST = 2;
    /**
     * Measures the vertical gap between the selected row and the menu icon, then smooth-scrolls
     * the list by that amount over 50 ms. For example, a row at y=400 and an icon at y=340 scroll
     * by 60 px, which lines the row up with the icon.
     */
    protected Handler scroSecListHandler = new Handler() {

    	int[] iconLocation = new int[2], selectedLocation = new int[2];
    	
		@Override
		public void handleMessage(Message msg) {

			menuIcon.getLocationOnScreen(iconLocation);
			secLayList.getSelectedView().getLocationOnScreen(selectedLocation);

			if(selectedLocation[1] - iconLocation[1] != 0) {
				secLayList.smoothScrollBy(selectedLocation[1] - iconLocation[1], 50);
			}
			
		}
    };
    
    
    public TwoLayItem(Context c, Menu m, View item) {
		super(c, m, item);
	}
    
    @Override
    protected void initSecList() {

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) secLayList.getLayoutParams();
		if(params != null) {
			int width = getSecListWidth();
			int topMarg = MenuDimenUtils.getListTopMarg(context);
			int botMarg = MenuDimenUtils.getListBotMarg(context);
			
			int topOffset = MenuDimenUtils.getListTopOffset(context);
			int botOffset = MenuDimenUtils.getListBotOffset(context);

			LogUtils.i("michael", "michael off second topMarg-->" + topMarg + "  botMarg-->" + botMarg+" topOffset-->" + topOffset + "  botOffset-->" + botOffset);

			// Layout changes apply only when a positive width is returned. The list then spans the
			// full screen height, with the configured top margin.
			if(width > 0) {
				params.width = width;
				params.height = MenuDimenUtils.getScreenH(context);
				params.topMargin = topMarg;
				secLayList.setLayoutParams(params);
				secLayList.invalidate();
			}
		}
		
		secLayList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			private int topOffset = 0;
			{
				topOffset = MenuDimenUtils.getListTopOffset(context);
			}

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Any change of focus resets the last recorded key direction to -1.
				secKeyOrien = -1;
			}
		});
		secLayList.setAdapter(getSecAdapter());
		secLayList.setOnKeyListener(getSecKeyListener());
		secLayList.setOnItemClickListener(getSecICliListener());
		secLayList.setOnItemSelectedListener(getSecISelListener());
		int topOffset = MenuDimenUtils.getListTopOffset(context);
		secLayList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Selects the first real row and places it below the padding rows. For example, topOffset
		// 2 and item height 60 put row 2 at 120 px.
		secLayList.setSelectionFromTop(topOffset, MenuDimenUtils.getListItemH(context) * topOffset);
	}

    @Override
    protected View.OnKeyListener getFirKeyListener() {
        if (firOnKeyListener == null) {
            firOnKeyListener = new View.OnKeyListener() {

				@Override
				public boolean onKey(View arg0, int arg1, KeyEvent arg2) {

					// Right is acted on at key-up, and it opens the second list when that list is
					// hidden. Other keys, including the right key-down, go to the normal
					// first-list handling.
					if(arg2.getAction() == KeyEvent.ACTION_UP && arg1 == KeyEvent.KEYCODE_DPAD_RIGHT) {
						if(secLayView.getVisibility() != View.VISIBLE) {
							// show and focus into secondary layout view
							showSecLayAndFocus();
						} else {
							return handleFirListKeyEvent(arg1, arg2);
						}
					} else {
						return handleFirListKeyEvent(arg1, arg2);
					}
					return true;
				}
			};
        }

        return firOnKeyListener;
    }

	@Override
	protected View.OnKeyListener getSecKeyListener() {
		if(secOnKeyListener == null) {
			secOnKeyListener = new View.OnKeyListener() {

				@Override
				public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
					if(arg1 == KeyEvent.KEYCODE_DPAD_UP || arg1 == KeyEvent.KEYCODE_DPAD_DOWN) {
						// The last vertical direction is recorded before the edge check.
						secKeyOrien = arg1;
						if((arg1 == KeyEvent.KEYCODE_DPAD_UP && !secUpKeyEnable)
								|| (arg1 == KeyEvent.KEYCODE_DPAD_DOWN && !secDownKeyEnable)) {
							return true;
						}
					}

					return defHandleKeyEvent(arg1, arg2);
				}
			};
		}

		return secOnKeyListener;
	}

	protected void showSecLayAndFocus() {

		// The refresh comes first so the second list recounts for the current curScopeIndex before
		// it appears.
		secLayAdapter.notifyDataSetChanged();
		showSecLayView();
		secLayView.requestFocus();

		// Focus returns to the first real row whenever the list is opened.
		if(secLayList.getSelectedItemPosition() != MenuDimenUtils.getListTopOffset(context))
			secLayList.setSelection(MenuDimenUtils.getListTopOffset(context));
	}

}
