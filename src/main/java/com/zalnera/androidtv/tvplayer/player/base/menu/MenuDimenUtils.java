/*
 * Derives the submenu layout from screen height: a row height scaled from a 720-pixel reference, a
 * top line at 40% of the screen, and the counts of blank padding rows above and below that line.
 * OneLayItem and the adapters combine these numbers, so the margins, padding counts and row height
 * must stay consistent with each other.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.content.Context;

import com.zalnera.androidtv.tvplayer.R;

/**
 * ----------------------------------------
 *  获取菜单部分尺寸数据的工具
 * ---------------------------------------
 */
public class MenuDimenUtils {
    // 菜单距离顶部的默认比率
    private static float topMargPercent = 0.4f;
    // 默认屏幕高度
    private static int defScreenH = 720;
    
    /**
     * 获取二级菜单默认距离顶部的位置
     */
    public static int getSubMenuDefTopMarg(final Context context) {
        int defTopMarg = 0;
        int screenH = context.getResources().getDisplayMetrics().heightPixels;
        // E.g. a 1080-pixel screen gives 432.
        defTopMarg = (int) (screenH * topMargPercent);
        return defTopMarg;
    }

    /**
     * 获取二级菜单列表距离顶部的默认距离
     */
    public static int getListDefTopMarg(final Context context){
        int defTopMarg = getSubMenuDefTopMarg(context);
        return defTopMarg;
    }
    
    /**
     * 获取列表的每一行的高度
     */
    public static int getListItemH(final Context context){
        int defItemH = (int) context.getResources().getDimension(R.dimen.menu_sub_list_item_height);
        // Scales the resource height by screenH/720 but never above it. With a 60 px resource, a
        // 480-pixel screen gives 40 and a 1080-pixel screen stays at 60.
        int actItemH = getScreenH(context) * defItemH / defScreenH ;
        actItemH = (actItemH < defItemH?actItemH : defItemH);       // 对于大屏幕设备按标准显示，对于窄屏设备按比率显示

        return actItemH;
    }
    
    /**
     * 获取二级菜单列表距离顶部的距离
     */
    public static int getListTopMarg(final Context context){
        int marg = getListDefTopMarg(context);
        // Positions the list so its topOffset padding rows end at the top line: 432 − 60 × 7 = 12
        // on a 1080-pixel screen.
        int topMarg = marg - getListItemH(context) * getListTopOffset(context);
        return topMarg;
    }
    
    /**
     * 获取二级菜单列表距离底部的距离
     */
    public static int getListBotMarg(final Context context){
        int screenH = context.getResources().getDisplayMetrics().heightPixels;
        int itemH = getListItemH(context);
        int botDefMarg = screenH - getListDefTopMarg(context) - itemH;
        
        return botDefMarg - getListBotOffset(context) * itemH;
    }
    
    /**
     * 获取当前列表视频展示的起始位置
     */
    public static int getListTopOffset(final Context context){
        // Integer division, e.g. 432 / 60 = 7 padding rows.
        return MenuDimenUtils.getListDefTopMarg(context) / MenuDimenUtils.getListItemH(context);
    }
    
    /**
     * 获取当前列表底部补位数目
     */
    public static int getListBotOffset(final Context context){
        int screenH = context.getResources().getDisplayMetrics().heightPixels;
        int botOffset = (screenH - MenuDimenUtils.getListDefTopMarg(context)) / MenuDimenUtils.getListItemH(context);
        // Two rows beyond what fits below the line: (1080 − 432) / 60 = 10, plus 2 gives 12.
        botOffset += 2;
        return botOffset;
    }
    
    public static int getScreenW(final Context context) {
        int screenW = context.getResources().getDisplayMetrics().widthPixels;
        return screenW;
    }
    
    public static int getScreenH(final Context context) {
        int screenH = context.getResources().getDisplayMetrics().heightPixels;
        return screenH;
    }
}
