/*
 * Holds 17 int constants and nothing else. As static final literals they are copied by the
 * compiler into each reader. Their values cover 0x7f060000 through 0x7f060010 exactly once each,
 * though not in field order, so the next free value in that run is 0x7f060011.
 */
package com.zalnera.androidtv.tvplayer;

public final class Dimen {
	public static final int activity_horizontal_margin = 0x7f060000;

	public static final int activity_vertical_margin = 0x7f060001;

	public static final int loading_line_width = 0x7f06000c;

	public static final int menu_item_category_icon_width = 0x7f060008;

	public static final int menu_item_category_text_size = 0x7f060009;

	public static final int menu_sub_item_text_size = 0x7f06000a;

	public static final int menu_sub_list_item_height = 0x7f06000b;

	public static final int player_acti_center_icon_width = 0x7f06000f;

	public static final int player_acti_center_speed_height = 0x7f06000d;

	public static final int player_acti_center_speed_width = 0x7f06000e;

	public static final int player_acti_text_size = 0x7f060010;

	public static final int tv_layout_margin = 0x7f060005;

	public static final int tv_seekbar_margin_left = 0x7f060007;

	public static final int tv_subtitle_shadow = 0x7f060006;

	public static final int tv_title_margin_left = 0x7f060003;

	public static final int tv_title_margin_top = 0x7f060002;

	public static final int tv_title_text_size = 0x7f060004;

	/**
	 * An instance carries no state; read the constants through the class.
	 */
	public Dimen() {
	}
}
