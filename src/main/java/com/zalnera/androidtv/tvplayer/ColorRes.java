/*
 * Holds 55 int constants and no behavior. Each is a static final literal, so the compiler copies
 * its value into every class that reads it, and a changed number reaches those classes only after
 * they are recompiled. The values are all distinct: 0x7f050000 through 0x7f050032 each appear
 * exactly once, plus 0x7f05006f to 0x7f050072. Because no two are equal, any of them can sit
 * together as case labels in one switch without a duplicate-label error.
 */
package com.zalnera.androidtv.tvplayer;

public final class ColorRes {
	/**
	 * Field order follows no numeric order: background (0x7f05000d) comes first, while black
	 * (0x7f050000) holds the smallest value.
	 */
	public static final int background = 0x7f05000d;

	public static final int bg = 0x7f050016;

	public static final int black = 0x7f050000;

	public static final int blue = 0x7f050001;

	public static final int button_bg = 0x7f050010;

	public static final int button_close_pressed_bg = 0x7f050011;

	/**
	 * category_rank_color, detail_fenji_nav, tv_player_button_color and tv_setting_nav_title_color
	 * are the only four values above 0x7f050032.
	 */
	public static final int category_rank_color = 0x7f05006f;

	public static final int channel_detail_small_play_pressed = 0x7f050012;

	public static final int control_back = 0x7f05000e;

	/**
	 * Sharing a name gives no numeric link: control_back is 0x7f05000e and control_back1 is
	 * 0x7f050013.
	 */
	public static final int control_back1 = 0x7f050013;

	public static final int title_blue = 0x7f050014;

	public static final int detail_fenji_nav = 0x7f050070;

	public static final int detail_stored = 0x7f050017;

	public static final int dialog_back = 0x7f05000f;

	public static final int gray = 0x7f05000b;

	public static final int green = 0x7f050004;

	public static final int light_grey = 0x7f050018;

	public static final int msg_read = 0x7f05000a;

	public static final int msg_unread = 0x7f050009;

	public static final int orange = 0x7f050006;

	public static final int recommand_bg = 0x7f05000c;

	public static final int red = 0x7f050003;

	public static final int saffron_yellow = 0x7f050007;

	public static final int start_font = 0x7f050015;

	public static final int translucent_background = 0x7f050008;

	public static final int tv_background = 0x7f05002d;

	public static final int tv_button_color = 0x7f05001e;

	public static final int tv_error_msg = 0x7f050030;

	public static final int tv_error_unchosed = 0x7f050031;

	public static final int tv_filter_title_end_color = 0x7f05002c;

	public static final int tv_filter_title_start_color = 0x7f05002b;

	public static final int tv_keyboard_num = 0x7f05001d;

	public static final int tv_player_control_bg = 0x7f050032;

	public static final int tv_player_button_color = 0x7f050071;

	public static final int tv_search_navtext_unsel = 0x7f05001b;

	public static final int tv_setting_mode_tip = 0x7f05002e;

	public static final int tv_setting_nav_title_color = 0x7f050072;

	/**
	 * tv_text_black and tv_text_black2 happen to be consecutive, 0x7f050020 and 0x7f050021.
	 */
	public static final int tv_text_black = 0x7f050020;

	public static final int tv_text_black2 = 0x7f050021;

	public static final int tv_text_blue = 0x7f05001f;

	public static final int tv_text_date = 0x7f05002a;

	public static final int tv_text_dialog_message = 0x7f05002f;

	public static final int tv_text_focused = 0x7f05001c;

	public static final int tv_text_gray = 0x7f050025;

	public static final int tv_text_mark = 0x7f050028;

	public static final int tv_text_orange = 0x7f050022;

	public static final int tv_text_tip_title = 0x7f050029;

	public static final int tv_text_white = 0x7f050027;

	public static final int tv_text_year = 0x7f050026;

	public static final int tv_title_black = 0x7f050024;

	public static final int tv_title_gray = 0x7f050023;

	public static final int white = 0x7f050002;

	public static final int widget_time = 0x7f050019;

	public static final int widget_title = 0x7f05001a;

	public static final int yellow = 0x7f050005;

	/**
	 * An instance carries no state; the constants are read through the class name.
	 */
	public ColorRes() {
	}
}
