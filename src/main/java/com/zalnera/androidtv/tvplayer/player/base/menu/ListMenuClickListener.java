/*
 * Opens the site submenu on click: it builds a SiteMenu from the list given to the constructor,
 * makes it the PlayerMenu's current submenu, sets the source entry as focus target and shows it.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;

import java.util.List;

/**
 * 站点菜单的点击监听器.
 */
final class ListMenuClickListener implements View.OnClickListener {
    /**
     * 所属的菜单.
     */
    final PlayerMenu menu;

    private final List subList;

    ListMenuClickListener(PlayerMenu menu, List subList) {
        this.menu = menu;
        this.subList = subList;
    }

    @Override
    public final void onClick(View view) {
        PlayerMenu pm = this.menu;

        // 替换2级菜单为站点菜单.
        pm.currentSubMenu = new SiteMenu(
                pm.context, pm, pm.subMenuContainer, subList, pm.videoView);
        pm.focusTarget = pm.sourceItem;

        // 显示站点菜单.
        PlayerMenu.showSubMenu(pm, pm.currentSubMenu);
    }
}
