/*
 * Gives the player's string resources from the generated R.string class same-named int constants
 * on TvPlayerStrings. Each field copies its R.string counterpart, so its value is a resource id,
 * not text. The text comes from resolving the id through Android resources, for example
 * Context.getString, which picks the translation for the current locale. There is no logic, state
 * or call order; the class only fixes the names that callers use.
 */
package com.zalnera.androidtv.tvplayer;

/**
 * title, player_detail and tv_media_loading share names with constants in TvPlayerIds or
 * TvPlayerLayouts but not their values, so the class prefix is what selects a string.
 */
public final class TvPlayerStrings {
    /**
     * Every value is an int id. Code that needs the text must resolve it; printing the field
     * itself gives a number, not the message.
     */
    public static final int app_name = R.string.app_name;
    public static final int back = R.string.back;
    public static final int cancel = R.string.cancel;
    /**
     * Renaming or deleting a string in the XML breaks compilation of its line here even if no
     * caller uses that constant. The constant must be removed or renamed along with the resource.
     */
    public static final int channel_detail_all_loaded = R.string.channel_detail_all_loaded;
    public static final int channel_detail_load_more_video = R.string.channel_detail_load_more_video;
    public static final int channel_detail_no = R.string.channel_detail_no;
    public static final int click_again_exit_player = R.string.click_again_exit_player;
    public static final int confirm = R.string.confirm;
    public static final int detail_already_stored = R.string.detail_already_stored;
    public static final int detail_load_detail_error = R.string.detail_load_detail_error;
    public static final int detail_store = R.string.detail_store;
    public static final int dialog_title = R.string.dialog_title;
    /**
     * duration_short, like the others, holds only an id. Whether its text takes format arguments
     * is decided by the resource, not by this field.
     */
    public static final int duration_short = R.string.duration_short;
    public static final int live_load_so_error = R.string.live_load_so_error;
    public static final int network_error = R.string.network_error;
    /**
     * Field names keep the resource names letter for letter. network_excption and network_error
     * are two separate resources, and the spelling here must match the XML exactly.
     */
    public static final int network_excption = R.string.network_excption;
    public static final int pause = R.string.pause;
    public static final int play = R.string.play;
    public static final int play_subvariety_title = R.string.play_subvariety_title;
    public static final int play_subvideo_title = R.string.play_subvideo_title;
    /**
     * player_3g_cancel, player_3g_ok, player_allow_3g and player_forbid_3g are independent ids.
     * Nothing in this class groups them, so any pairing is up to the calling code.
     */
    public static final int player_3g_cancel = R.string.player_3g_cancel;
    public static final int player_3g_ok = R.string.player_3g_ok;
    public static final int player_allow_3g = R.string.player_allow_3g;
    public static final int player_autoswitch_quality = R.string.player_autoswitch_quality;
    public static final int player_detail = R.string.player_detail;
    public static final int player_exit = R.string.player_exit;
    public static final int player_exit_confirm = R.string.player_exit_confirm;
    public static final int player_forbid_3g = R.string.player_forbid_3g;
    public static final int player_fullscreen = R.string.player_fullscreen;
    public static final int player_label = R.string.player_label;
    public static final int player_loadingtext = R.string.player_loadingtext;
    /**
     * The player_message_ skip strings come in separate start and end variants and separate
     * insetting variants. Each is its own id, and choosing between them happens wherever these
     * constants are read.
     */
    public static final int player_message_noskipend = R.string.player_message_noskipend;
    public static final int player_message_noskipstart = R.string.player_message_noskipstart;
    public static final int player_message_skipend = R.string.player_message_skipend;
    public static final int player_message_skipendinsetting = R.string.player_message_skipendinsetting;
    public static final int player_message_skipstart = R.string.player_message_skipstart;
    public static final int player_message_skipstartinsetting = R.string.player_message_skipstartinsetting;
    public static final int player_nofilename = R.string.player_nofilename;
    public static final int player_nonext = R.string.player_nonext;
    public static final int player_noprev = R.string.player_noprev;
    public static final int player_normal = R.string.player_normal;
    public static final int player_playfailed = R.string.player_playfailed;
    public static final int player_playfailed_highquality = R.string.player_playfailed_highquality;
    /**
     * player_quailty_origin is spelled as in its resource. player_quality_bd through
     * player_quality_middle each have their own value, and none is derived from another.
     */
    public static final int player_quailty_origin = R.string.player_quailty_origin;
    public static final int player_quality_bd = R.string.player_quality_bd;
    public static final int player_quality_default = R.string.player_quality_default;
    public static final int player_quality_high = R.string.player_quality_high;
    public static final int player_quality_low = R.string.player_quality_low;
    public static final int player_quality_middle = R.string.player_quality_middle;
    public static final int player_retry = R.string.player_retry;
    public static final int player_return = R.string.player_return;
    public static final int player_subvideo = R.string.player_subvideo;
    public static final int player_videoalreadydeleted = R.string.player_videoalreadydeleted;
    public static final int recommend_network_error = R.string.recommend_network_error;
    public static final int recommend_no_network = R.string.recommend_no_network;
    /**
     * search_page_index and search_total_result are resolved like any other string id. If their
     * text carries placeholders, the arguments are supplied through getString(int, Object...), not
     * here.
     */
    public static final int search_page_index = R.string.search_page_index;
    public static final int search_total_result = R.string.search_total_result;
    public static final int share = R.string.share;
    public static final int share_to = R.string.share_to;
    /**
     * skipad, skipad_message_nologin and skipad_message_novip are three separate ids; which
     * message appears is not decided in this class.
     */
    public static final int skipad = R.string.skipad;
    public static final int skipad_message_nologin = R.string.skipad_message_nologin;
    public static final int skipad_message_novip = R.string.skipad_message_novip;
    public static final int start_dlna_service = R.string.start_dlna_service;
    public static final int title = R.string.title;
    public static final int tv_about_abstract = R.string.tv_about_abstract;
    public static final int tv_about_abstract_content = R.string.tv_about_abstract_content;
    public static final int tv_about_code_tip = R.string.tv_about_code_tip;
    public static final int tv_about_support = R.string.tv_about_support;
    public static final int tv_about_tips = R.string.tv_about_tips;
    public static final int tv_about_title = R.string.tv_about_title;
    public static final int tv_about_version = R.string.tv_about_version;
    /**
     * The tv_ constants from here on share only a name prefix. Their order in this class has no
     * effect on their values, which come from R.string.
     */
    public static final int tv_all_video = R.string.tv_all_video;
    public static final int tv_category_cover_jishu = R.string.tv_category_cover_jishu;
    public static final int tv_category_cover_qi = R.string.tv_category_cover_qi;
    public static final int tv_category_cover_quan = R.string.tv_category_cover_quan;
    public static final int tv_category_empty = R.string.tv_category_empty;
    public static final int tv_category_loading = R.string.tv_category_loading;
    public static final int tv_category_rank_hot = R.string.tv_category_rank_hot;
    public static final int tv_category_rank_new = R.string.tv_category_rank_new;
    public static final int tv_category_rank_score = R.string.tv_category_rank_score;
    public static final int tv_control_mode = R.string.tv_control_mode;
    public static final int tv_decade = R.string.tv_decade;
    public static final int tv_detail_abstract = R.string.tv_detail_abstract;
    public static final int tv_detail_error = R.string.tv_detail_error;
    public static final int tv_detail_myvideo = R.string.tv_detail_myvideo;
    public static final int tv_detail_no_info = R.string.tv_detail_no_info;
    public static final int tv_detail_nomemory = R.string.tv_detail_nomemory;
    public static final int tv_didnot_search = R.string.tv_didnot_search;
    /**
     * tv_dlna_on and tv_dlna_off are two separate ids. A caller showing a state must pick one of
     * them, since neither is derived from the other.
     */
    public static final int tv_dlna_off = R.string.tv_dlna_off;
    public static final int tv_dlna_on = R.string.tv_dlna_on;
    public static final int tv_dlna_tips = R.string.tv_dlna_tips;
    public static final int tv_dlna_title = R.string.tv_dlna_title;
    public static final int tv_download_clear = R.string.tv_download_clear;
    public static final int tv_download_delete = R.string.tv_download_delete;
    public static final int tv_download_downloaded = R.string.tv_download_downloaded;
    public static final int tv_download_downloading = R.string.tv_download_downloading;
    public static final int tv_download_empty = R.string.tv_download_empty;
    public static final int tv_download_pause = R.string.tv_download_pause;
    public static final int tv_download_popup = R.string.tv_download_popup;
    public static final int tv_download_start = R.string.tv_download_start;
    public static final int tv_favorite_popup = R.string.tv_favorite_popup;
    public static final int tv_filter_title = R.string.tv_filter_title;
    public static final int tv_fitler_upward = R.string.tv_fitler_upward;
    public static final int tv_history_divider = R.string.tv_history_divider;
    public static final int tv_history_empty_tip = R.string.tv_history_empty_tip;
    public static final int tv_history_popup = R.string.tv_history_popup;
    public static final int tv_load_failed_exit = R.string.tv_load_failed_exit;
    /**
     * tv_media_loading is a string id and differs from TvPlayerLayouts.tv_media_loading. Passing
     * this one to LayoutInflater.inflate compiles and only goes wrong at run time.
     */
    public static final int tv_media_loading = R.string.tv_media_loading;
    /**
     * tv_media_virtual_loading1 and tv_media_virtual_loading2 are distinct resources. The digit is
     * part of the name, so neither can be reached by computing a number from the other.
     */
    public static final int tv_media_virtual_loading1 = R.string.tv_media_virtual_loading1;
    public static final int tv_media_virtual_loading2 = R.string.tv_media_virtual_loading2;
    public static final int tv_mode_tip = R.string.tv_mode_tip;
    public static final int tv_mode_title = R.string.tv_mode_title;
    public static final int tv_my_video = R.string.tv_my_video;
    public static final int tv_next_loading = R.string.tv_next_loading;
    public static final int tv_order_hot = R.string.tv_order_hot;
    public static final int tv_order_mark = R.string.tv_order_mark;
    public static final int tv_order_update = R.string.tv_order_update;
    public static final int tv_player_error_boxplay = R.string.tv_player_error_boxplay;
    public static final int tv_player_error_detail = R.string.tv_player_error_detail;
    public static final int tv_player_error_play = R.string.tv_player_error_play;
    public static final int tv_player_error_sdk = R.string.tv_player_error_sdk;
    /**
     * The crop and fullscreen menu strings include _with_space variants, which are separate
     * resources with their own ids. Swapping one for its plain counterpart changes which text is
     * shown.
     */
    public static final int tv_player_menu_crop1 = R.string.tv_player_menu_crop1;
    public static final int tv_player_menu_crop2 = R.string.tv_player_menu_crop2;
    public static final int tv_player_menu_crop2_with_space = R.string.tv_player_menu_crop2_with_space;
    /**
     * tv_player_menu_ft1 to tv_player_menu_ft3 are three independent fields whose values are not
     * guaranteed to be consecutive. Code must name each one rather than add an offset to the
     * first.
     */
    public static final int tv_player_menu_ft1 = R.string.tv_player_menu_ft1;
    public static final int tv_player_menu_ft2 = R.string.tv_player_menu_ft2;
    public static final int tv_player_menu_ft3 = R.string.tv_player_menu_ft3;
    public static final int tv_player_menu_fullscreen_with_space = R.string.tv_player_menu_fullscreen_with_space;
    public static final int tv_player_next = R.string.tv_player_next;
    public static final int tv_player_play_finish = R.string.tv_player_play_finish;
    public static final int tv_player_previous = R.string.tv_player_previous;
    public static final int tv_player_subvideotxt = R.string.tv_player_subvideotxt;
    public static final int tv_recent_lastview = R.string.tv_recent_lastview;
    public static final int tv_recommend = R.string.tv_recommend;
    public static final int tv_recommend_history = R.string.tv_recommend_history;
    public static final int tv_recommend_search = R.string.tv_recommend_search;
    public static final int tv_recommend_usercenter = R.string.tv_recommend_usercenter;
    public static final int tv_region = R.string.tv_region;
    public static final int tv_search_delete = R.string.tv_search_delete;
    public static final int tv_search_hotwords_error = R.string.tv_search_hotwords_error;
    public static final int tv_search_loading = R.string.tv_search_loading;
    public static final int tv_search_new_search = R.string.tv_search_new_search;
    public static final int tv_search_no_content = R.string.tv_search_no_content;
    public static final int tv_search_no_result = R.string.tv_search_no_result;
    public static final int tv_search_please_press = R.string.tv_search_please_press;
    public static final int tv_search_return = R.string.tv_search_return;
    public static final int tv_search_timeout = R.string.tv_search_timeout;
    public static final int tv_search_words = R.string.tv_search_words;
    public static final int tv_select_cancel = R.string.tv_select_cancel;
    /**
     * tv_select_sure and tv_select_cancel are separate from confirm and cancel earlier in the
     * class; each of the four has its own id and text.
     */
    public static final int tv_select_sure = R.string.tv_select_sure;
    public static final int tv_sports_round = R.string.tv_sports_round;
    public static final int tv_sports_season = R.string.tv_sports_season;
    public static final int tv_sports_type = R.string.tv_sports_type;
    public static final int tv_support = R.string.tv_support;
    public static final int tv_szm = R.string.tv_szm;
    public static final int tv_title_search = R.string.tv_title_search;
    public static final int tv_touch_mode = R.string.tv_touch_mode;
    public static final int tv_two_dimmen_code_tip = R.string.tv_two_dimmen_code_tip;
    public static final int tv_type = R.string.tv_type;
    public static final int tv_update = R.string.tv_update;
    public static final int tv_video_channel_name = R.string.tv_video_channel_name;
    /**
     * tv_video_fiter_name and tv_filter_title are separate resources; each constant name copies
     * its resource name exactly.
     */
    public static final int tv_video_fiter_name = R.string.tv_video_fiter_name;
    public static final int tv_video_page_rate = R.string.tv_video_page_rate;
    public static final int tv_wait = R.string.tv_wait;
    public static final int tv_watched_to = R.string.tv_watched_to;
    /**
     * A video_source_ constant and a virtual_source_ constant with the same suffix are still two
     * different ids; the prefix selects which resource is used.
     */
    public static final int video_source_tudou = R.string.video_source_tudou;
    public static final int virtual_source_iqiyi = R.string.virtual_source_iqiyi;
    public static final int virtual_source_letv = R.string.virtual_source_letv;
    public static final int virtual_source_other = R.string.virtual_source_other;
    public static final int virtual_source_sohu = R.string.virtual_source_sohu;
    public static final int virtual_source_tencent = R.string.virtual_source_tencent;
    public static final int virtual_source_tudou = R.string.virtual_source_tudou;
    /**
     * R values can change between builds. When something must survive an update, store the field
     * name or the resolved text, never the int.
     */
    public static final int virtual_source_youku = R.string.virtual_source_youku;
}
