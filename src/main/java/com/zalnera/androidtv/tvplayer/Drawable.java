/*
 * Holds named int constants and nothing else. Each is a static final literal, so the compiler
 * copies its value into every class compiled against it, and editing a number here reaches those
 * classes only after they are recompiled. All values are distinct. Read in field order, they rise
 * steadily except for the three tv_progress fields near the end. Many related names form runs of
 * consecutive values, so one entry can be reached from another by simple addition.
 */
package com.zalnera.androidtv.tvplayer;

public final class Drawable {
	/**
	 * 0x7f020000 is the smallest value in the class. Every other field is larger, up to 0x7f020187
	 * for tv_progress_first.
	 */
	public static final int _point = 0x7f020000;

	/**
	 * back, back_button and back_focus take three consecutive values, 0x7f020004 to 0x7f020006.
	 */
	public static final int back = 0x7f020004;

	public static final int back_button = 0x7f020005;

	public static final int back_focus = 0x7f020006;

	public static final int button = 0x7f020023;

	public static final int button_bg = 0x7f020024;

	/**
	 * button_normal, button_pressed and button_pressed_bg hold 0x7f020027 to 0x7f020029; no field
	 * here holds 0x7f020025 or 0x7f020026.
	 */
	public static final int button_normal = 0x7f020027;

	public static final int button_pressed = 0x7f020028;

	public static final int button_pressed_bg = 0x7f020029;

	/**
	 * From category_select_bg to channel_detail_textview_video_pressed_style, the values run
	 * 0x7f020031 to 0x7f020037 without a gap, in field order.
	 */
	public static final int category_select_bg = 0x7f020031;

	public static final int category_selected = 0x7f020032;

	public static final int channel_detail_button_jishu_lastplayed_style = 0x7f020033;

	public static final int channel_detail_button_jishu_unplayed_style = 0x7f020034;

	public static final int channel_detail_textview_video = 0x7f020035;

	public static final int channel_detail_textview_video_pressed = 0x7f020036;

	public static final int channel_detail_textview_video_pressed_style = 0x7f020037;

	/**
	 * detail_fenji_nav_bg through detail_textview_more_bg_2 hold seven consecutive values,
	 * 0x7f02003c to 0x7f020042.
	 */
	public static final int detail_fenji_nav_bg = 0x7f02003c;

	public static final int detail_fenji_nav_item_bg = 0x7f02003d;

	public static final int detail_fenji_nav_right = 0x7f02003e;

	public static final int detail_fenji_nav_selected = 0x7f02003f;

	public static final int detail_more_linearlayout_bg = 0x7f020040;

	public static final int detail_textview_more_bg = 0x7f020041;

	public static final int detail_textview_more_bg_2 = 0x7f020042;

	/**
	 * From here to loading0001 the values jump irregularly (0x7f020049, 0x7f020075, 0x7f02009a,
	 * 0x7f02009c) but still rise in field order.
	 */
	public static final int dlna_unlink = 0x7f020049;

	public static final int ic_launcher = 0x7f020075;

	public static final int kuang_play = 0x7f02009a;

	public static final int line_point = 0x7f02009c;

	/**
	 * loading0001 to loading0008 hold eight consecutive values, 0x7f02009e to 0x7f0200a5, rising
	 * with the suffix. The Nth equals loading0001 plus N minus 1; for example, loading0005 is
	 * 0x7f02009e + 4 = 0x7f0200a2.
	 */
	public static final int loading0001 = 0x7f02009e;

	public static final int loading0002 = 0x7f02009f;

	public static final int loading0003 = 0x7f0200a0;

	public static final int loading0004 = 0x7f0200a1;

	public static final int loading0005 = 0x7f0200a2;

	public static final int loading0006 = 0x7f0200a3;

	public static final int loading0007 = 0x7f0200a4;

	public static final int loading0008 = 0x7f0200a5;

	/**
	 * loading_bar, loading_bg and loading_line continue that same run directly after loading0008,
	 * at 0x7f0200a6 to 0x7f0200a8.
	 */
	public static final int loading_bar = 0x7f0200a6;

	public static final int loading_bg = 0x7f0200a7;

	public static final int loading_line = 0x7f0200a8;

	/**
	 * movie, movie_bg and movie_bg02 are consecutive, 0x7f0200af to 0x7f0200b1.
	 */
	public static final int movie = 0x7f0200af;

	public static final int movie_bg = 0x7f0200b0;

	public static final int movie_bg02 = 0x7f0200b1;

	public static final int mute = 0x7f0200b2;

	public static final int onfocus_in = 0x7f0200c2;

	public static final int player_background = 0x7f0200c9;

	/**
	 * player_bf_button, _disable, _highlight and _normal occupy 0x7f0200ca to 0x7f0200cd. The same
	 * four-suffix order repeats as separate consecutive blocks for player_ff, player_next and
	 * player_prev.
	 */
	public static final int player_bf_button = 0x7f0200ca;

	public static final int player_bf_disable = 0x7f0200cb;

	public static final int player_bf_highlight = 0x7f0200cc;

	public static final int player_bf_normal = 0x7f0200cd;

	public static final int player_bg = 0x7f0200ce;

	/**
	 * The ten player_button_* fields take 0x7f0200cf to 0x7f0200d8 in alphabetical name order;
	 * high, low and middle land on 0x7f0200d3, 0x7f0200d4 and 0x7f0200d5.
	 */
	public static final int player_button_bd = 0x7f0200cf;

	public static final int player_button_detail = 0x7f0200d0;

	public static final int player_button_favorite = 0x7f0200d1;

	public static final int player_button_fenji = 0x7f0200d2;

	public static final int player_button_high = 0x7f0200d3;

	public static final int player_button_low = 0x7f0200d4;

	public static final int player_button_middle = 0x7f0200d5;

	public static final int player_button_quality = 0x7f0200d6;

	/**
	 * player_button_quality_checked is player_button_quality plus one (0x7f0200d6 + 1 =
	 * 0x7f0200d7). player_favorite and player_favorite_checked follow the same rule at 0x7f0200dc
	 * and 0x7f0200dd.
	 */
	public static final int player_button_quality_checked = 0x7f0200d7;

	public static final int player_button_share = 0x7f0200d8;

	/**
	 * player_detail_* and player_fenji_* each hold three consecutive values in the order disable,
	 * highlight, normal: 0x7f0200d9 to 0x7f0200db and 0x7f0200de to 0x7f0200e0.
	 */
	public static final int player_detail_disable = 0x7f0200d9;

	public static final int player_detail_highlight = 0x7f0200da;

	public static final int player_detail_normal = 0x7f0200db;

	public static final int player_favorite = 0x7f0200dc;

	public static final int player_favorite_checked = 0x7f0200dd;

	public static final int player_fenji_disable = 0x7f0200de;

	public static final int player_fenji_highlight = 0x7f0200df;

	public static final int player_fenji_normal = 0x7f0200e0;

	public static final int player_ff_button = 0x7f0200e1;

	public static final int player_ff_disable = 0x7f0200e2;

	public static final int player_ff_highlight = 0x7f0200e3;

	public static final int player_ff_normal = 0x7f0200e4;

	/**
	 * player_fullscreen and player_fullscreen_button are 0x7f0200e5 and 0x7f0200e6;
	 * player_function_down and player_function_up follow at 0x7f0200e8 and 0x7f0200e9.
	 */
	public static final int player_fullscreen = 0x7f0200e5;

	public static final int player_fullscreen_button = 0x7f0200e6;

	public static final int player_function_bar_bg = 0x7f0200e7;

	public static final int player_function_down = 0x7f0200e8;

	public static final int player_function_up = 0x7f0200e9;

	public static final int player_loading = 0x7f0200ea;

	public static final int player_loading_bg = 0x7f0200eb;

	public static final int player_next_button = 0x7f0200ec;

	public static final int player_next_disable = 0x7f0200ed;

	public static final int player_next_highlight = 0x7f0200ee;

	public static final int player_next_normal = 0x7f0200ef;

	/**
	 * player_pause and player_play each begin a three-value run, with _disable and _highlight
	 * right after: 0x7f0200f0 to 0x7f0200f2 and 0x7f0200f3 to 0x7f0200f5.
	 */
	public static final int player_pause = 0x7f0200f0;

	public static final int player_pause_disable = 0x7f0200f1;

	public static final int player_pause_highlight = 0x7f0200f2;

	public static final int player_play = 0x7f0200f3;

	public static final int player_play_disable = 0x7f0200f4;

	public static final int player_play_highlight = 0x7f0200f5;

	public static final int player_playpause_button = 0x7f0200f6;

	public static final int player_prev_button = 0x7f0200f7;

	public static final int player_prev_disable = 0x7f0200f8;

	public static final int player_prev_highlight = 0x7f0200f9;

	public static final int player_prev_normal = 0x7f0200fa;

	/**
	 * player_progress, its background, second, thumb and thumb_pressed fill 0x7f0200fb to
	 * 0x7f0200ff in that order.
	 */
	public static final int player_progress = 0x7f0200fb;

	public static final int player_progress_background = 0x7f0200fc;

	public static final int player_progress_second = 0x7f0200fd;

	public static final int player_progress_thumb = 0x7f0200fe;

	public static final int player_progress_thumb_pressed = 0x7f0200ff;

	/**
	 * The run carries on from 0x7f0200ff to 0x7f020100 with no gap; as plain ints, this step is
	 * ordinary addition of one.
	 */
	public static final int player_restore = 0x7f020100;

	public static final int player_seek_thumb = 0x7f020101;

	public static final int player_seekbar_horizontal = 0x7f020102;

	public static final int player_share_highlight = 0x7f020103;

	public static final int player_share_normal = 0x7f020104;

	public static final int player_title = 0x7f020105;

	public static final int player_videoselect_highlight = 0x7f020106;

	/**
	 * The player_volume_progress fields repeat the player_progress order of progress, background,
	 * thumb and thumb_pressed at 0x7f020107 to 0x7f02010a, followed by player_volume_seekbar and
	 * player_volume_thumb.
	 */
	public static final int player_volume_progress = 0x7f020107;

	public static final int player_volume_progress_background = 0x7f020108;

	public static final int player_volume_progress_thumb = 0x7f020109;

	public static final int player_volume_progress_thumb_pressed = 0x7f02010a;

	public static final int player_volume_seekbar = 0x7f02010b;

	public static final int player_volume_thumb = 0x7f02010c;

	public static final int point = 0x7f02010d;

	public static final int pptv_logo = 0x7f02010e;

	/**
	 * After 0x7f02010e the next value is progress_large at 0x7f020112; nothing here holds
	 * 0x7f02010f to 0x7f020111.
	 */
	public static final int progress_large = 0x7f020112;

	public static final int progress_thumb_bg = 0x7f020113;

	public static final int progressbar_bg = 0x7f020114;

	/**
	 * Each quality_*_checked value is its plain partner plus one. For example, quality_high is
	 * 0x7f02011d and quality_high_checked is 0x7f02011e; the eight fields fill 0x7f02011b to
	 * 0x7f020122.
	 */
	public static final int quality_bd = 0x7f02011b;

	public static final int quality_bd_checked = 0x7f02011c;

	public static final int quality_high = 0x7f02011d;

	public static final int quality_high_checked = 0x7f02011e;

	public static final int quality_low = 0x7f02011f;

	public static final int quality_low_checked = 0x7f020120;

	public static final int quality_middle = 0x7f020121;

	public static final int quality_middle_checked = 0x7f020122;

	public static final int share_button_bg = 0x7f020127;

	public static final int sohhicon = 0x7f02012b;

	/**
	 * speeding_icon_left and speeding_icon_right are consecutive, 0x7f02012c and 0x7f02012d.
	 */
	public static final int speeding_icon_left = 0x7f02012c;

	public static final int speeding_icon_right = 0x7f02012d;

	/**
	 * The stat_sys_battery values follow the names' text order, not the percentage.
	 * stat_sys_battery_100 (0x7f020133) falls between _10 (0x7f020132) and _20 (0x7f020134), so a
	 * percentage can't be turned into a value by arithmetic.
	 */
	public static final int stat_sys_battery = 0x7f020130;

	public static final int stat_sys_battery_0 = 0x7f020131;

	public static final int stat_sys_battery_10 = 0x7f020132;

	public static final int stat_sys_battery_100 = 0x7f020133;

	public static final int stat_sys_battery_20 = 0x7f020134;

	public static final int stat_sys_battery_40 = 0x7f020135;

	public static final int stat_sys_battery_60 = 0x7f020136;

	public static final int stat_sys_battery_80 = 0x7f020137;

	/**
	 * Here suffix and value agree: stat_sys_battery_charge_animN equals anim0 plus N. For example,
	 * anim3 is 0x7f020139 + 3 = 0x7f02013c; stat_sys_battery_unknown then closes the run at
	 * 0x7f02013f.
	 */
	public static final int stat_sys_battery_charge = 0x7f020138;

	public static final int stat_sys_battery_charge_anim0 = 0x7f020139;

	public static final int stat_sys_battery_charge_anim1 = 0x7f02013a;

	public static final int stat_sys_battery_charge_anim2 = 0x7f02013b;

	public static final int stat_sys_battery_charge_anim3 = 0x7f02013c;

	public static final int stat_sys_battery_charge_anim4 = 0x7f02013d;

	public static final int stat_sys_battery_charge_anim5 = 0x7f02013e;

	public static final int stat_sys_battery_unknown = 0x7f02013f;

	/**
	 * top_title_bg and transparent are consecutive, 0x7f020143 and 0x7f020144.
	 */
	public static final int top_title_bg = 0x7f020143;

	public static final int transparent = 0x7f020144;

	/**
	 * From tv_download_progress_selector to tv_player_subitembg, 44 fields take every value from
	 * 0x7f020145 to 0x7f020170 in field order.
	 */
	public static final int tv_download_progress_selector = 0x7f020145;

	public static final int tv_item_selected = 0x7f020146;

	public static final int tv_item_selected_with_shadow = 0x7f020147;

	public static final int tv_letter_selected = 0x7f020148;

	public static final int tv_load_progress_bg = 0x7f020149;

	public static final int tv_load_webview_shadow = 0x7f02014a;

	public static final int tv_loading = 0x7f02014b;

	public static final int tv_media_controller_background = 0x7f02014c;

	public static final int tv_media_loading_virtual_seekbar_bg = 0x7f02014d;

	public static final int tv_media_loading_virtual_seekbar_progress = 0x7f02014e;

	public static final int tv_pause = 0x7f02014f;

	public static final int tv_play_menu_choose = 0x7f020150;

	/**
	 * Each tv_play_menu_*_blue value is its plain partner plus one; for example,
	 * tv_play_menu_choose is 0x7f020150 and tv_play_menu_choose_blue is 0x7f020151.
	 */
	public static final int tv_play_menu_choose_blue = 0x7f020151;

	public static final int tv_play_menu_from = 0x7f020152;

	public static final int tv_play_menu_from_blue = 0x7f020153;

	/**
	 * tv_play_menu_icon_01 and _02 follow their suffixes, at 0x7f020154 and 0x7f020155.
	 */
	public static final int tv_play_menu_icon_01 = 0x7f020154;

	public static final int tv_play_menu_icon_02 = 0x7f020155;

	public static final int tv_play_menu_ping = 0x7f020156;

	public static final int tv_play_menu_ping_blue = 0x7f020157;

	public static final int tv_play_menu_video = 0x7f020158;

	public static final int tv_play_menu_video_blue = 0x7f020159;

	/**
	 * The tv_player_btn* fields run 0x7f02015a to 0x7f02015e in alphabetical order of their
	 * endings.
	 */
	public static final int tv_player_btnbg = 0x7f02015a;

	public static final int tv_player_btnfenji = 0x7f02015b;

	public static final int tv_player_btnfocus = 0x7f02015c;

	public static final int tv_player_btnft = 0x7f02015d;

	public static final int tv_player_btnpress = 0x7f02015e;

	public static final int tv_player_loading = 0x7f02015f;

	public static final int tv_player_loading_virtual_seek_selector = 0x7f020160;

	public static final int tv_player_menu = 0x7f020161;

	public static final int tv_player_menu_choose = 0x7f020162;

	public static final int tv_player_menu_from = 0x7f020163;

	public static final int tv_player_menu_ping = 0x7f020164;

	public static final int tv_player_menu_video = 0x7f020165;

	public static final int tv_player_menucrop = 0x7f020166;

	/**
	 * Each _press field is its partner plus one: tv_player_menuft 0x7f020167 and _press
	 * 0x7f020168, and tv_player_menusubvideo 0x7f02016b and _press 0x7f02016c.
	 */
	public static final int tv_player_menuft = 0x7f020167;

	public static final int tv_player_menuft_press = 0x7f020168;

	public static final int tv_player_menuplay = 0x7f020169;

	public static final int tv_player_menupop = 0x7f02016a;

	public static final int tv_player_menusubvideo = 0x7f02016b;

	public static final int tv_player_menusubvideo_press = 0x7f02016c;

	/**
	 * tv_player_seek_thumb, its _focused and its _selector take 0x7f02016d to 0x7f02016f.
	 */
	public static final int tv_player_seek_thumb = 0x7f02016d;

	public static final int tv_player_seek_thumb_focused = 0x7f02016e;

	public static final int tv_player_seek_thumb_selector = 0x7f02016f;

	public static final int tv_player_subitembg = 0x7f020170;

	/**
	 * tv_progress_first holds the largest value, 0x7f020187. It is the one place where field order
	 * and value order disagree, since it is listed before tv_progress_player_bg (0x7f020185) and
	 * tv_progress_player_second (0x7f020186).
	 */
	public static final int tv_progress_first = 0x7f020187;

	public static final int tv_progress_player_bg = 0x7f020185;

	public static final int tv_progress_player_second = 0x7f020186;

	/**
	 * The rising sequence resumes at 0x7f020172, after 0x7f020170; no field here holds 0x7f020171.
	 */
	public static final int tv_search_button_change = 0x7f020172;

	public static final int tv_search_default_out = 0x7f020173;

	public static final int tv_search_keyboard_bg = 0x7f020174;

	public static final int tv_setting_nav_bg = 0x7f020175;

	public static final int tv_setting_nav_bg_default = 0x7f020176;

	public static final int tv_setting_nav_bg_default_focused = 0x7f020177;

	public static final int tv_setting_nav_selected = 0x7f020178;

	public static final int tv_setting_nav_selected_focused = 0x7f020179;

	/**
	 * tv_spinner is 0x7f02017a and tv_subitem_bg is 0x7f02017d, so 0x7f02017b and 0x7f02017c
	 * belong to no field here.
	 */
	public static final int tv_spinner = 0x7f02017a;

	public static final int tv_subitem_bg = 0x7f02017d;

	public static final int tv_variety_bg = 0x7f02017e;

	public static final int tvshopping_logo = 0x7f02017f;

	public static final int variety_button_change = 0x7f020180;

	/**
	 * volume_large, volume_middle and volume_small take 0x7f020181 to 0x7f020183 in name order.
	 */
	public static final int volume_large = 0x7f020181;

	public static final int volume_middle = 0x7f020182;

	public static final int volume_small = 0x7f020183;

	/**
	 * This field's 0x7f020184, together with the three tv_progress values, leaves the block from
	 * 0x7f020180 to 0x7f020187 with no gap.
	 */
	public static final int wujiaoxing = 0x7f020184;

	/**
	 * An instance carries no state; the constants are read through the class name.
	 */
	public Drawable() {
	}
}
