/*
 * Opens the quality submenu on click: it builds a QualityMenu from the current play parameters' ft
 * list, stores it as the PlayerMenu's current submenu and passes it to PlayerMenu.showSubMenu.
 */
package com.zalnera.androidtv.tvplayer.player.base.menu;

import android.view.View;

/**
 * 清晰度菜单的点击监听器.
 */
final class FtMenuClickListener implements View.OnClickListener {
    /**
     * 所属的菜单.
     */
    final PlayerMenu menu;

    FtMenuClickListener(PlayerMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        // 替换2级菜单为清晰度菜单.
        PlayerMenu playerMenu = this.menu;
        // The ft list is read when the click happens, not when the listener is built.
        playerMenu.currentSubMenu = new QualityMenu(playerMenu.context,
                this.menu, this.menu.subMenuContainer,
                playerMenu.videoView.getPlayParams().boxPlay.getFtList(),
                playerMenu.playerInfo);

        playerMenu.focusTarget = playerMenu.qualityItem;

        // 显示清晰度菜单.
        PlayerMenu.showSubMenu(playerMenu, playerMenu.currentSubMenu);
    }
}
