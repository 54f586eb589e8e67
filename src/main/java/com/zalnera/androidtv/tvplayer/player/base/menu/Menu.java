/*
 * Host callbacks a submenu item uses to reach the main menu, a submenu, or hide.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

public interface Menu {

    /**
     * 显示主菜单
     */
    void requestShowMainMenu();
    
    /**
     * 显示二级菜单
     */
    void requestShowSubMenu();
    
    /**
     * 隐藏菜单
     */
    void requestHideMenu();
    
}
