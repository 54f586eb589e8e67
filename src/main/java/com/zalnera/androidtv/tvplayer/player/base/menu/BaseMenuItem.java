/*
 * Base for one slide-out submenu of the player menu, built on an inflated item view that holds an
 * icon, two list layers and two background panels. The constructor binds and sizes those views
 * through initView. A subclass then calls init(), which asks the subclass hooks for the icon,
 * widths, adapters and listeners and wires both lists. Key handling funnels into
 * defHandleKeyEvent, which closes the submenu, steps back from the second layer to the first, or
 * hands control to the host Menu. The visibility helpers swap between the one-layer and two-layer
 * background panels and between the list layers.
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

import com.zalnera.androidtv.tvplayer.R;
import com.zalnera.androidtv.tvplayer.player.util.DensityUtils;

public abstract class BaseMenuItem {
    protected Menu menu = null;
    protected Context context = null;
    protected View itemView = null;
    protected LayoutInflater inflater = null;
    protected ImageView menuIcon = null;
    protected View twoLayBg = null;
    protected View firLayView = null;
    protected ListView firLayList = null;
    protected View firLayBg = null;
    protected View secLayView = null;
    protected ListView secLayList = null;
    
    /**
     * Only binds and sizes views; init() is not called here. A subclass must call it after setting
     * any fields its hooks read, because subclass field initializers have not yet run while this
     * constructor executes.
     */
    public BaseMenuItem(Context context, Menu menu, View itemView) {
        this.context = context;
        this.menu = menu;
        this.itemView = itemView;
        inflater = LayoutInflater.from(this.context);
        initView();
    }
    
    protected abstract void initSubMenuIcon();
    
    protected abstract View.OnKeyListener getFirKeyListener();
    
    protected abstract void initFirList();
    
    protected abstract BaseAdapter getFirAdapter();
    
    protected abstract int getFirListWidth();
    
    protected abstract AdapterView.OnItemClickListener getFirICliListener();
    
    protected abstract AdapterView.OnItemSelectedListener getFirISelListener();
    
    protected abstract void initSecList();
    
    protected abstract int getSecListWidth();
    
    protected abstract BaseAdapter getSecAdapter();
    
    protected abstract View.OnKeyListener getSecKeyListener();
    
    protected abstract AdapterView.OnItemClickListener getSecICliListener();
    
    protected abstract AdapterView.OnItemSelectedListener getSecISelListener();
    
    /**
     * Gives the first list focus; in OneLayItem its focus listener then switches to the one-layer
     * background.
     */
    public void show() {
        firLayList.requestFocus();
    }
    
    /**
     * Hides this submenu's own view before asking the host to hide the whole menu.
     */
    public void hide() {
        this.itemView.setVisibility(View.GONE);
        this.menu.requestHideMenu();
    }
    
    /**
     * Order matters: backgrounds are sized from getFirListWidth and getSecListWidth before the
     * lists are wired, so those hooks must already work at this point.
     */
    protected void init() {
        initSubMenuIcon();
        initBgWidth();
        initFirList();
        initSecList();
    }
    
    // Handles menu/left/back keys on key release; returns whether the key was consumed
    protected boolean defHandleKeyEvent(int keyCode, KeyEvent event) {
        boolean result = false;
        
        // Only non-down events act, so each press is handled once, on release. Down events return
        // false and fall through to the list's own handling.
        if(event.getAction()!= KeyEvent.ACTION_DOWN) {
            
            if(keyCode == KeyEvent.KEYCODE_MENU) { 
                hide();
                result = true;
                
            }else if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_BACK) {
                
                // From the second layer, left or back returns to the first layer and refocuses it
                // rather than leaving the submenu.
                if (secLayView.getVisibility() == View.VISIBLE) {
                    showFirLayView();
                    firLayView.requestFocus();
                    
                } else if(firLayView.getVisibility() == View.VISIBLE) {
                    // On the first layer, left goes back to the main menu while back closes the
                    // submenu.
                    if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        this.menu.requestShowMainMenu();
                    }else {
                        hide();
                    }
                }
                
                // Left and back are reported as consumed even when neither layer is visible.
                result = true;
            }
        }
        
        return result;
    }
    
    /**
     * Every row-aligned element gets the same top margin (40% of screen height) and the same row
     * height. This puts the icon, both background bars and each layer's two icons on one
     * horizontal line.
     */
    private void initView() {
        // Without an item view every view field stays null, so init() and show() need a non-null
        // itemView.
        if (null == itemView) {
            return ;
        }
        
        int topMarg = MenuDimenUtils.getSubMenuDefTopMarg(context);
        int itemH = MenuDimenUtils.getListItemH(context);
        
        menuIcon = (ImageView) this.itemView.findViewById(R.id.menu_sub_item_icon);
        LinearLayout.LayoutParams linLp = (LinearLayout.LayoutParams) menuIcon.getLayoutParams();
        linLp.topMargin = topMarg;
        linLp.width = itemH;
        linLp.height = itemH;
        menuIcon.setLayoutParams(linLp);
        
        firLayBg = this.itemView.findViewById(R.id.menu_sub_one_layer_bg);
        // Starts in the one-layer state: first background shown, two-layer background and second
        // list layer hidden.
        firLayBg.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams firBgParams = (RelativeLayout.LayoutParams) firLayBg.getLayoutParams();
        firBgParams.topMargin = topMarg;
        firBgParams.height = MenuDimenUtils.getListItemH(context);
        firLayBg.setLayoutParams(firBgParams);
        
        twoLayBg = this.itemView.findViewById(R.id.menu_sub_two_layer_bg);
        twoLayBg.setVisibility(View.GONE);
        RelativeLayout.LayoutParams twoBgParams = (RelativeLayout.LayoutParams) twoLayBg.getLayoutParams();
        twoBgParams.topMargin = topMarg;
        twoBgParams.height = MenuDimenUtils.getListItemH(context);
        twoLayBg.setLayoutParams(twoBgParams);
        
        firLayView = this.itemView.findViewById(R.id.menu_first_layer);
        firLayView.setVisibility(View.VISIBLE);
        firLayList = (ListView) firLayView.findViewById(R.id.menu_list);
        // This local shadows the menuIcon field, which keeps pointing at the submenu icon found
        // above.
        View menuIcon = firLayView.findViewById(R.id.menu_icon_01);
        LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) menuIcon.getLayoutParams();
        linParams.topMargin = topMarg;
        linParams.height = itemH;
        menuIcon.setLayoutParams(linParams);
        menuIcon = firLayView.findViewById(R.id.menu_icon_02);
        linParams = (LinearLayout.LayoutParams) menuIcon.getLayoutParams();
        linParams.topMargin = topMarg;
        linParams.height = itemH;
        menuIcon.setLayoutParams(linParams);
        
        secLayView = this.itemView.findViewById(R.id.menu_second_layer);
        secLayView.setVisibility(View.GONE);
        // Both layers use the same list id, so each list is looked up inside its own layer view to
        // get distinct instances.
        secLayList = (ListView) secLayView.findViewById(R.id.menu_list);
        menuIcon = secLayView.findViewById(R.id.menu_icon_01);
        linParams = (LinearLayout.LayoutParams) menuIcon.getLayoutParams();
        linParams.topMargin = topMarg;
        linParams.height = itemH;
        menuIcon.setLayoutParams(linParams);
        menuIcon = secLayView.findViewById(R.id.menu_icon_02);
        linParams = (LinearLayout.LayoutParams) menuIcon.getLayoutParams();
        linParams.topMargin = topMarg;
        linParams.height = itemH;
        menuIcon.setLayoutParams(linParams);        
    }
    
    /**
     * The one-layer background spans the first list plus 80 dp; the two-layer one spans both lists
     * plus 150 dp. E.g. a 180 px first list at density 2 gives 180 + 160 = 340 px; with a second
     * width of 0 the two-layer panel is 180 + 300 = 480 px.
     */
    private void initBgWidth() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) firLayBg.getLayoutParams();
        if (layoutParams != null) {
            int marg = DensityUtils.dpToPx(context, 80);
            layoutParams.width = getFirListWidth() + marg;
            firLayBg.setLayoutParams(layoutParams);
        }
        
        layoutParams = (RelativeLayout.LayoutParams) twoLayBg.getLayoutParams();
        if (layoutParams != null) {
            int marg = DensityUtils.dpToPx(context, 150);
            layoutParams.width = getFirListWidth() + getSecListWidth() + marg;
            twoLayBg.setLayoutParams(layoutParams);
        }
    }
    
    
    /**
     * Returns to the first layer by hiding the second; visibility is set only when it differs.
     */
    protected void showFirLayView() {
        if (firLayView.getVisibility() != View.VISIBLE) {
            firLayView.setVisibility(View.VISIBLE);
        }
        
        if (secLayView.getVisibility() == View.VISIBLE) {
            secLayView.setVisibility(View.GONE);
        }
    }
    
    /**
     * Shows the second layer without hiding the first, so both lists can be on screen together.
     */
    protected void showSecLayView() {
        if (secLayView.getVisibility() != View.VISIBLE) {
            secLayView.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Used when the first list gains focus: narrow background on, wide one off.
     */
    protected void showFirBg() {
        if (firLayBg.getVisibility() != View.VISIBLE) {
            firLayBg.setVisibility(View.VISIBLE);
        }
        
        if (twoLayBg.getVisibility() == View.VISIBLE) {
            twoLayBg.setVisibility(View.GONE);
        }
    }
    
    /**
     * Mirror of showFirBg, used when the first list loses focus.
     */
    protected void showSecBg() {
        if (firLayBg.getVisibility() == View.VISIBLE) {
            firLayBg.setVisibility(View.GONE);
        }
        
        if (twoLayBg.getVisibility() != View.VISIBLE) {
            twoLayBg.setVisibility(View.VISIBLE);
        }
    }
    
}
