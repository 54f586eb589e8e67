/*
 * Gives a set of view ids from the generated R.id class fixed, same-named names on TvPlayerIds,
 * for lookups such as findViewById. Each field only copies its R.id counterpart. There is no
 * logic, no shared mutable state and no call order to keep. The values are plain ints, so nothing
 * at compile time stops a layout or string id from being used where a view id is expected.
 * TvPlayerLayouts and TvPlayerStrings follow the same pattern for those other resource kinds.
 */
package com.zalnera.androidtv.tvplayer;

/**
 * The class is final and has only static members, so it is used by name and never subclassed. It
 * declares no constructor, so the default one exists, but an instance would carry no state.
 */
public final class TvPlayerIds {
    /**
     * Each field copies the R.id field of the same name. If a resource is renamed or removed in
     * the XML, the right-hand side of its line stops compiling, which shows the constant that
     * every caller must follow.
     */
    public static final int adview_tag_material = R.id.adview_tag_material;
    public static final int backwards = R.id.backwards;
    public static final int bar_button_image = R.id.bar_button_image;
    public static final int bar_button_num = R.id.bar_button_num;
    public static final int bar_button_text = R.id.bar_button_text;
    public static final int btn_back = R.id.btn_back;
    public static final int btn_fullscreen = R.id.btn_fullscreen;
    /**
     * Field names repeat the resource names exactly, including mixed case such as
     * buttons_LinearLayout, so a lookup written against R.id maps one to one onto this class.
     */
    public static final int buttons_LinearLayout = R.id.buttons_LinearLayout;
    public static final int channel_detail_tableLayout = R.id.channel_detail_tableLayout;
    public static final int date = R.id.date;
    public static final int detail_LinearLayout = R.id.detail_LinearLayout;
    public static final int detail_more_linearlayout = R.id.detail_more_linearlayout;
    public static final int detail_scroll = R.id.detail_scroll;
    public static final int detail_text = R.id.detail_text;
    public static final int exit_button = R.id.exit_button;
    public static final int fastwards = R.id.fastwards;
    public static final int fenji_LinearLayout = R.id.fenji_LinearLayout;
    public static final int fenji_nav_RelativeLayout = R.id.fenji_nav_RelativeLayout;
    public static final int fenji_nav_textlist = R.id.fenji_nav_textlist;
    public static final int ftmenutxt = R.id.ftmenutxt;
    public static final int hinttext = R.id.hinttext;
    public static final int horizontal_bg = R.id.horizontal_bg;
    public static final int horizontal_list = R.id.horizontal_list;
    public static final int horizontal_text_item_text = R.id.horizontal_text_item_text;
    public static final int image_battery = R.id.image_battery;
    public static final int linear_buttons = R.id.linear_buttons;
    public static final int linear_progress = R.id.linear_progress;
    public static final int linear_time = R.id.linear_time;
    /**
     * loading, loading_progress_text and loadingview are three separate ids. findViewById matches
     * only by value, so using the wrong one returns a different view, or null if no view in the
     * tree has that id.
     */
    public static final int loading = R.id.loading;
    public static final int loading_progress_text = R.id.loading_progress_text;
    public static final int loadingview = R.id.loadingview;
    public static final int main_activity_tab_image = R.id.main_activity_tab_image;
    public static final int main_activity_tab_text = R.id.main_activity_tab_text;
    public static final int media_root = R.id.media_root;
    public static final int mediacontroller_progress = R.id.mediacontroller_progress;
    /**
     * menu here is a view id. Apart from the name it has nothing in common with
     * TvPlayerLayouts.menu, which has a different value. Both are ints, so passing one where the
     * other belongs compiles and only goes wrong at run time.
     */
    public static final int menu = R.id.menu;
    public static final int menu_first_layer = R.id.menu_first_layer;
    public static final int menu_icon_01 = R.id.menu_icon_01;
    public static final int menu_icon_02 = R.id.menu_icon_02;
    public static final int menu_list = R.id.menu_list;
    public static final int menu_second_layer = R.id.menu_second_layer;
    /**
     * menu_sub_item also exists in TvPlayerLayouts with a different value. Inflate with the layout
     * constant and look the view up with this one.
     */
    public static final int menu_sub_item = R.id.menu_sub_item;
    public static final int menu_sub_item_icon = R.id.menu_sub_item_icon;
    public static final int menu_sub_one_layer_bg = R.id.menu_sub_one_layer_bg;
    public static final int menu_sub_two_layer_bg = R.id.menu_sub_two_layer_bg;
    public static final int more_video_TextView = R.id.more_video_TextView;
    public static final int next = R.id.next;
    public static final int player_button_detail = R.id.player_button_detail;
    public static final int player_button_favorite = R.id.player_button_favorite;
    public static final int player_button_fenji = R.id.player_button_fenji;
    public static final int player_button_qualityswitch = R.id.player_button_qualityswitch;
    public static final int player_button_share = R.id.player_button_share;
    public static final int player_detail_programno = R.id.player_detail_programno;
    /**
     * player_function_bar is likewise both a view id here and a layout in TvPlayerLayouts, and the
     * two values are not interchangeable.
     */
    public static final int player_function_bar = R.id.player_function_bar;
    public static final int player_loading = R.id.player_loading;
    public static final int player_loading_background = R.id.player_loading_background;
    public static final int player_loading_percent = R.id.player_loading_percent;
    public static final int popup_view_cont = R.id.popup_view_cont;
    public static final int prev = R.id.prev;
    public static final int progressBar = R.id.progressBar;
    public static final int progress_thumb = R.id.progress_thumb;
    public static final int progress_thumb_txt = R.id.progress_thumb_txt;
    public static final int quality_bd = R.id.quality_bd;
    public static final int quality_high = R.id.quality_high;
    public static final int quality_low = R.id.quality_low;
    public static final int quality_middle = R.id.quality_middle;
    public static final int relative_controlbar = R.id.relative_controlbar;
    public static final int relative_player = R.id.relative_player;
    public static final int relative_title = R.id.relative_title;
    public static final int relative_volume = R.id.relative_volume;
    public static final int remote = R.id.remote;
    public static final int retry_button = R.id.retry_button;
    public static final int root = R.id.root;
    public static final int screenmenutxt = R.id.screenmenutxt;
    public static final int selectitem = R.id.selectitem;
    public static final int seekbar_volume = R.id.seekbar_volume;
    public static final int sourcemenutxt = R.id.sourcemenutxt;
    public static final int status = R.id.status;
    public static final int sub_video_number = R.id.sub_video_number;
    public static final int tabsLayout = R.id.tabsLayout;
    /**
     * tag_tv_downloading_item and tag_tv_subview_item, like adview_tag_material, are ordinary R.id
     * values. That means they can serve for findViewById or as keys for View.setTag(int, Object),
     * which accepts only resource ids as keys.
     */
    public static final int tag_tv_downloading_item = R.id.tag_tv_downloading_item;
    public static final int tag_tv_subview_item = R.id.tag_tv_subview_item;
    /**
     * textView, textView1, textView2 and textView3 are four distinct ids. The numeric suffix is
     * part of the resource name, not an index, so it says nothing about order on screen.
     */
    public static final int textView = R.id.textView;
    public static final int textView1 = R.id.textView1;
    public static final int textView2 = R.id.textView2;
    public static final int textView3 = R.id.textView3;
    public static final int text_date = R.id.text_date;
    public static final int time = R.id.time;
    public static final int time_current = R.id.time_current;
    /**
     * title is a view id, while TvPlayerStrings.title is a string id with another value. Mixing
     * them compiles, since both are int, and the mistake only shows up at run time.
     */
    public static final int title = R.id.title;
    public static final int toggle_play_pause = R.id.toggle_play_pause;
    /**
     * The tv_media_controller_ ids are matched against views only by value, so each is found only
     * if the inflated layout declares a view with it.
     */
    public static final int tv_media_controller_base_layout = R.id.tv_media_controller_base_layout;
    public static final int tv_media_controller_ft = R.id.tv_media_controller_ft;
    public static final int tv_media_controller_fullscreen = R.id.tv_media_controller_fullscreen;
    public static final int tv_media_controller_pause = R.id.tv_media_controller_pause;
    public static final int tv_media_controller_progress = R.id.tv_media_controller_progress;
    public static final int tv_media_controller_speed = R.id.tv_media_controller_speed;
    public static final int tv_media_controller_speed_image = R.id.tv_media_controller_speed_image;
    public static final int tv_media_controller_subvideo = R.id.tv_media_controller_subvideo;
    public static final int tv_media_controller_system_time = R.id.tv_media_controller_system_time;
    public static final int tv_media_controller_time = R.id.tv_media_controller_time;
    public static final int tv_media_controller_time_current = R.id.tv_media_controller_time_current;
    public static final int tv_media_controller_title = R.id.tv_media_controller_title;
    public static final int tv_media_controller_videosource = R.id.tv_media_controller_videosource;
    public static final int tv_player_buffer = R.id.tv_player_buffer;
    public static final int tv_player_buffer_layout = R.id.tv_player_buffer_layout;
    public static final int tv_player_buffer_speed = R.id.tv_player_buffer_speed;
    /**
     * R values are generated per build, so none of these ints should be saved to storage and read
     * back by a later build.
     */
    public static final int tv_player_videoview = R.id.tv_player_videoview;
    public static final int volume_indicator = R.id.volume_indicator;
}
