/*
 * Gives the player's layout resources fixed names on TvPlayerLayouts, each field copying the
 * R.layout field of the same name, for use wherever a layout is inflated.
 */
package com.zalnera.androidtv.tvplayer;

/**
 * menu, menu_sub_item and player_function_bar also appear in TvPlayerIds, and player_detail and
 * tv_media_loading also appear in TvPlayerStrings, each with a different value. The class name is
 * therefore what decides which resource is meant.
 */
public final class TvPlayerLayouts {
    public static final int detail_show_more_videos = R.layout.detail_show_more_videos;
    public static final int horizontal_text_item = R.layout.horizontal_text_item;
    public static final int horizontal_text_listview = R.layout.horizontal_text_listview;
    public static final int main = R.layout.main;
    public static final int menu = R.layout.menu;
    public static final int menu_sub_item = R.layout.menu_sub_item;
    public static final int menu_sub_item_listitem = R.layout.menu_sub_item_listitem;
    public static final int player_detail = R.layout.player_detail;
    public static final int player_function_bar = R.layout.player_function_bar;
    public static final int player_function_popwindow = R.layout.player_function_popwindow;
    public static final int player_video_select = R.layout.player_video_select;
    public static final int tv_media_loading = R.layout.tv_media_loading;
    public static final int tv_media_play_controller = R.layout.tv_media_play_controller;
    public static final int tv_player = R.layout.tv_player;
    public static final int tv_player_click_again_exit = R.layout.tv_player_click_again_exit;
    public static final int tv_player_poitem = R.layout.tv_player_poitem;
    public static final int tv_player_popmenu = R.layout.tv_player_popmenu;
    public static final int tv_player_subvideoitem = R.layout.tv_player_subvideoitem;
    /**
     * tv_player_subvideoitem and tv_player_subvideoitem2 are two separate layouts; the trailing
     * digit is part of the resource name.
     */
    public static final int tv_player_subvideoitem2 = R.layout.tv_player_subvideoitem2;
    public static final int video_player_controlbar = R.layout.video_player_controlbar;
    public static final int video_player_multistream_all = R.layout.video_player_multistream_all;
}
