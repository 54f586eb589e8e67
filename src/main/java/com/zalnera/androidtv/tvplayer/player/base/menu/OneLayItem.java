/*
 * Single-layer submenu: it gives empty or null answers for every second-layer hook and builds the
 * first list that subclasses fill. initFirList sizes and positions the list, wires the adapter and
 * listeners from the subclass hooks and selects the first real row, while a focus listener swaps
 * the background panels. Up and down keys are swallowed at the list ends according to flags the
 * subclass's selection listener sets; all other keys go to defHandleKeyEvent. After each selection
 * the handler scrolls the list so the chosen row lines up with the submenu icon.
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
import android.widget.TextView;

import com.zalnera.androidtv.tvplayer.R;
import com.ixraren.common.data.utils.LogUtils;

/**
 * ----------------------------------------
 *  一层菜单的实现
 * ---------------------------------------
 */
public abstract class OneLayItem extends BaseMenuItem {
    
    protected BaseAdapter firLayAdapter = null;
    protected View.OnKeyListener firOnKeyListener = null;
    protected AdapterView.OnItemClickListener firItemClickListener = null;
    protected AdapterView.OnItemSelectedListener firItemSelectedListener = null;
    protected int firListWidth = 0;
    /** 通过按键上下键记录当前第一级列表的滚动方向 */
    protected int firKeyOrien = -1;
    /** 第一级列表是否可以向上 */
    protected boolean firUpKeyEnable = true;
    /** 第一级列表是否可以向下 */
    protected boolean firDownKeyEnable = true;
    /** 第一级列表滚动的标识 */
    protected int MSG_SCRO_FIRLIST = 1;
    
    public OneLayItem(Context context, Menu menu, View menuItem) {
        super(context, menu, menuItem);
        
    }

    @Override
    protected void initSecList() {
    }

    @Override
    protected int getSecListWidth() {
        // A zero second width makes the two-layer background just the first list plus 150 dp.
        return 0;
    }

    @Override
    protected BaseAdapter getSecAdapter() {
        return null;
    }

    @Override
    protected View.OnKeyListener getSecKeyListener() {
        return null;
    }

    @Override
    protected AdapterView.OnItemClickListener getSecICliListener() {
        return null;
    }

    @Override
    protected AdapterView.OnItemSelectedListener getSecISelListener() {
        return null;
    }

    @Override
    protected void initSubMenuIcon() {
        
    }

    @Override
    protected void initFirList() {
        
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) firLayList.getLayoutParams();
        if (layoutParams != null) {
            int width = getFirListWidth();
            int topMarg = MenuDimenUtils.getListTopMarg(context);
            int botMarg = MenuDimenUtils.getListBotMarg(context);
            int topOffset = MenuDimenUtils.getListTopOffset(context);
            int botOffset = MenuDimenUtils.getListBotOffset(context);
            LogUtils.i("devtrace", "devtrace screenH-->" + MenuDimenUtils.getScreenH(context)+
                    " defTopMarg-->"+MenuDimenUtils.getSubMenuDefTopMarg(context)+
                    " itemH-->"+MenuDimenUtils.getListItemH(context)+"topMarg-->"+topMarg+"  botMarg-->"+botMarg+
                    " topOffset-->"+topOffset + "  botOffset-->"+botOffset);
            // The list is resized only when the subclass reports a positive width. Its height is
            // the full screen and its top margin comes from getListTopMarg.
            if (width > 0) {
                layoutParams.width = width;
                layoutParams.height = MenuDimenUtils.getScreenH(context);
                layoutParams.topMargin = topMarg;
                firLayList.setLayoutParams(layoutParams);
                firLayList.invalidate();
            }
            
        }
        firLayList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each focus change clears the recorded up/down direction.
                firKeyOrien = -1;
                if (hasFocus) {
                    showFirBg();
                } else {
                    // Losing focus shows the wide two-layer background, even though this item has
                    // no second list.
                    showSecBg();
                }
            }
        });
        
        // 设置适配器
        firLayList.setAdapter(getFirAdapter());
        // 设置按键监听器
        firLayList.setOnKeyListener(getFirKeyListener());
        // 设置点击监听器
        firLayList.setOnItemClickListener(getFirICliListener());
        firLayList.setOnItemSelectedListener(getFirISelListener());
        int topOffset = MenuDimenUtils.getListTopOffset(context);
        firLayList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Puts the first real row topOffset × itemH below the list top. E.g. 7 × 60 = 420, plus
        // the 12 px top margin, is 432, the same line as the icon.
        firLayList.setSelectionFromTop(topOffset, MenuDimenUtils.getListItemH(context) * topOffset);
    }

    @Override
    protected View.OnKeyListener getFirKeyListener() {
        if (null == firOnKeyListener) {
            // Created once and cached, so the same listener is reused on later calls.
            firOnKeyListener = new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    
                    LogUtils.i("devtrace ", "devtrace fir key-->"+keyCode + "  firDownKeyEnable-->" + firDownKeyEnable + "  firUpKeyEnable-->"+firUpKeyEnable);
                    return handleFirListKeyEvent(keyCode, event);
                }
            };
        }
        return firOnKeyListener;
    }
    
    // Swallows up/down keys when the list cannot move further in that direction
    protected boolean handleFirListKeyEvent(int keyCode, KeyEvent event) {
        // A blocked up or down key returns true, so the ListView never moves past the first or
        // last real row into the padding.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // Records the direction even when the key is then blocked.
            firKeyOrien = keyCode;
            if(keyCode == KeyEvent.KEYCODE_DPAD_UP && !firUpKeyEnable || keyCode == KeyEvent.KEYCODE_DPAD_DOWN && !firDownKeyEnable){
                return result;
            }
        } 
        
        // Allowed up and down keys come back false here, leaving the ListView to move the
        // selection.
        result = defHandleKeyEvent(keyCode, event);
        return result;
    }
    
    protected View inflateListItemView(Context context) {
        
        // Inflated without a parent, with the text height forced to getListItemH so each row
        // matches the height used in the padding and margin math.
        View view = inflater.inflate(R.layout.menu_sub_item_listitem, null);
        TextView numView = (TextView) view.findViewById(R.id.sub_video_number);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) numView.getLayoutParams();
        layoutParams.height = MenuDimenUtils.getListItemH(context);
        numView.setLayoutParams(layoutParams);
        
        return view;
    }    
    
    /**
     * 第一级列表标号滚动处理
     */
    protected Handler scroFirListHandler = new Handler() {
        // The handler binds to the looper of the thread that builds the item and touches views, so
        // items are built on the UI thread. These arrays are reused buffers for
        // getLocationOnScreen, with index 1 holding y.
        int[] iconLocation = new int[2];
        int[] selectedLocation = new int[2];
        
        @Override
        public void handleMessage(Message msg) {
            // Scroll so the selected row lines up with the menu icon
            menuIcon.getLocationOnScreen(iconLocation);
            firLayList.getSelectedView().getLocationOnScreen(selectedLocation);
            
            // A positive difference means the selected row sits below the icon; the content then
            // scrolls up by that many pixels over 50 ms. A difference of zero skips the scroll.
            if(selectedLocation[1]-iconLocation[1] != 0){
                firLayList.smoothScrollBy(selectedLocation[1]-iconLocation[1], 50);
            }
        }
    };
}
