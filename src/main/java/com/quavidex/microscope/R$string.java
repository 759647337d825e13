package com.quavidex.microscope;

/**
 * Each constant is an Android resource ID for a string, laid out as 0xPPTTEEEE: package byte, type
 * byte, then a 16-bit entry index. Here the package is 0x7f and the type is 0x0e, so only the low
 * 16 bits differ between entries. These are compile-time constants, so Java copies their values
 * into every class that reads them. A class compiled against an older table keeps the old numbers
 * until it is rebuilt. Resolve them through Resources at runtime rather than storing the raw
 * numbers, because IDs shift whenever a string is added, removed or renamed.
 */
public final class R$string {
    /**
     * Entries are numbered from 0x0000 in name order, with no gaps. Library-prefixed names such as
     * abc_, exo_ and mtrl_ are interleaved alphabetically with the app's own names rather than
     * kept in a separate block. A new app string can therefore move the ID of every entry after
     * it, including library ones.
     */
    public static final int abc_action_bar_home_description = 0x7f0e0000;
    public static final int abc_action_bar_up_description = 0x7f0e0001;
    public static final int abc_action_menu_overflow_description = 0x7f0e0002;
    public static final int abc_action_mode_done = 0x7f0e0003;
    public static final int abc_activity_chooser_view_see_all = 0x7f0e0004;
    public static final int abc_activitychooserview_choose_application = 0x7f0e0005;
    public static final int abc_capital_off = 0x7f0e0006;
    public static final int abc_capital_on = 0x7f0e0007;
    public static final int abc_menu_alt_shortcut_label = 0x7f0e0008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f0e0009;
    public static final int abc_menu_delete_shortcut_label = 0x7f0e000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f0e000b;
    public static final int abc_menu_function_shortcut_label = 0x7f0e000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f0e000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f0e000e;
    public static final int abc_menu_space_shortcut_label = 0x7f0e000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f0e0010;
    public static final int abc_prepend_shortcut_label = 0x7f0e0011;
    public static final int abc_search_hint = 0x7f0e0012;
    public static final int abc_searchview_description_clear = 0x7f0e0013;
    public static final int abc_searchview_description_query = 0x7f0e0014;
    public static final int abc_searchview_description_search = 0x7f0e0015;
    public static final int abc_searchview_description_submit = 0x7f0e0016;
    public static final int abc_searchview_description_voice = 0x7f0e0017;
    public static final int abc_shareactionprovider_share_with = 0x7f0e0018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0e0019;
    public static final int abc_toolbar_collapse_description = 0x7f0e001a;
    public static final int acc_answer1 = 0x7f0e001b;
    public static final int acc_question1 = 0x7f0e001c;
    public static final int acc_title = 0x7f0e001d;
    public static final int all_note = 0x7f0e001e;
    public static final int all_photo = 0x7f0e001f;
    public static final int all_picture = 0x7f0e0020;
    public static final int all_select = 0x7f0e0021;
    public static final int am = 0x7f0e0022;
    /**
     * Worked example: 0x7f0e0023 splits into package 0x7f, type 0x0e and entry 0x0023. Entry
     * 0x0023 is 35, so this is the 36th string in the table, counting
     * abc_action_bar_home_description as entry 0.
     */
    public static final int app_name = 0x7f0e0023;
    public static final int appbar_scrolling_view_behavior = 0x7f0e0024;
    public static final int batch_delete = 0x7f0e0025;
    public static final int bottom_sheet_behavior = 0x7f0e0026;
    public static final int build_number = 0x7f0e0027;
    public static final int can_not_share = 0x7f0e0028;
    public static final int character_counter_content_description = 0x7f0e0029;
    public static final int character_counter_overflowed_content_description = 0x7f0e002a;
    public static final int character_counter_pattern = 0x7f0e002b;
    public static final int check_list = 0x7f0e002c;
    public static final int chip_text = 0x7f0e002d;
    public static final int clear_text_end_icon_content_description = 0x7f0e002e;
    public static final int contains_special = 0x7f0e002f;
    public static final int copy = 0x7f0e0030;
    public static final int copy_to = 0x7f0e0031;
    public static final int create_time = 0x7f0e0032;
    public static final int crop__pick_error = 0x7f0e0033;
    public static final int crop__saving = 0x7f0e0034;
    public static final int crop__title = 0x7f0e0035;
    public static final int crop__wait = 0x7f0e0036;
    public static final int default_title = 0x7f0e0037;
    public static final int delete = 0x7f0e0038;
    public static final int dialog_cancel = 0x7f0e0039;
    public static final int dialog_confirm = 0x7f0e003a;
    public static final int double_click_exit = 0x7f0e003b;
    public static final int download = 0x7f0e003c;
    public static final int download_success = 0x7f0e003d;
    public static final int edit_time = 0x7f0e003e;
    public static final int error_icon_content_description = 0x7f0e003f;
    public static final int exo_controls_fastforward_description = 0x7f0e0040;
    public static final int exo_controls_fullscreen_description = 0x7f0e0041;
    public static final int exo_controls_next_description = 0x7f0e0042;
    public static final int exo_controls_pause_description = 0x7f0e0043;
    public static final int exo_controls_play_description = 0x7f0e0044;
    public static final int exo_controls_previous_description = 0x7f0e0045;
    public static final int exo_controls_repeat_all_description = 0x7f0e0046;
    public static final int exo_controls_repeat_off_description = 0x7f0e0047;
    public static final int exo_controls_repeat_one_description = 0x7f0e0048;
    public static final int exo_controls_rewind_description = 0x7f0e0049;
    public static final int exo_controls_shuffle_off_description = 0x7f0e004a;
    public static final int exo_controls_shuffle_on_description = 0x7f0e004b;
    public static final int exo_controls_stop_description = 0x7f0e004c;
    public static final int exo_controls_vr_description = 0x7f0e004d;
    public static final int exo_download_completed = 0x7f0e004e;
    public static final int exo_download_description = 0x7f0e004f;
    public static final int exo_download_downloading = 0x7f0e0050;
    public static final int exo_download_failed = 0x7f0e0051;
    public static final int exo_download_notification_channel_name = 0x7f0e0052;
    public static final int exo_download_removing = 0x7f0e0053;
    public static final int exo_item_list = 0x7f0e0054;
    public static final int exo_track_bitrate = 0x7f0e0055;
    public static final int exo_track_mono = 0x7f0e0056;
    public static final int exo_track_resolution = 0x7f0e0057;
    public static final int exo_track_role_alternate = 0x7f0e0058;
    public static final int exo_track_role_closed_captions = 0x7f0e0059;
    public static final int exo_track_role_commentary = 0x7f0e005a;
    public static final int exo_track_role_supplementary = 0x7f0e005b;
    public static final int exo_track_selection_auto = 0x7f0e005c;
    public static final int exo_track_selection_none = 0x7f0e005d;
    public static final int exo_track_selection_title_audio = 0x7f0e005e;
    public static final int exo_track_selection_title_text = 0x7f0e005f;
    public static final int exo_track_selection_title_video = 0x7f0e0060;
    public static final int exo_track_stereo = 0x7f0e0061;
    public static final int exo_track_surround = 0x7f0e0062;
    public static final int exo_track_surround_5_point_1 = 0x7f0e0063;
    public static final int exo_track_surround_7_point_1 = 0x7f0e0064;
    public static final int exo_track_unknown = 0x7f0e0065;
    public static final int exposed_dropdown_menu_content_description = 0x7f0e0066;
    public static final int fab_transformation_scrim_behavior = 0x7f0e0067;
    public static final int fab_transformation_sheet_behavior = 0x7f0e0068;
    public static final int help = 0x7f0e0069;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f0e006a;
    public static final int home = 0x7f0e006b;
    public static final int icon_content_description = 0x7f0e006c;
    public static final int item_view_role_description = 0x7f0e006d;
    public static final int lens_answer1 = 0x7f0e006e;
    /**
     * Names sort as text, not as numbers, so lens_answer10 (0x006f) falls between lens_answer1
     * (0x006e) and lens_answer2 (0x0070). Code that walks these answers by number cannot compute
     * lens_answerN as lens_answer1 plus N-1. It has to name each constant, or look it up by name.
     */
    public static final int lens_answer10 = 0x7f0e006f;
    public static final int lens_answer2 = 0x7f0e0070;
    public static final int lens_answer3 = 0x7f0e0071;
    public static final int lens_answer4 = 0x7f0e0072;
    public static final int lens_answer5 = 0x7f0e0073;
    public static final int lens_answer6 = 0x7f0e0074;
    public static final int lens_answer7 = 0x7f0e0075;
    public static final int lens_answer8 = 0x7f0e0076;
    public static final int lens_answer9 = 0x7f0e0077;
    public static final int lens_question1 = 0x7f0e0078;
    /**
     * The same text ordering applies here: lens_question10 (0x0079) sits between lens_question1
     * (0x0078) and lens_question2 (0x007a).
     */
    public static final int lens_question10 = 0x7f0e0079;
    public static final int lens_question2 = 0x7f0e007a;
    public static final int lens_question3 = 0x7f0e007b;
    public static final int lens_question4 = 0x7f0e007c;
    public static final int lens_question5 = 0x7f0e007d;
    public static final int lens_question6 = 0x7f0e007e;
    public static final int lens_question7 = 0x7f0e007f;
    public static final int lens_question8 = 0x7f0e0080;
    public static final int lens_question9 = 0x7f0e0081;
    public static final int lens_title = 0x7f0e0082;
    public static final int main_title = 0x7f0e0083;
    public static final int material_slider_range_end = 0x7f0e0084;
    public static final int material_slider_range_start = 0x7f0e0085;
    /**
     * Unlike the lens_ set, the mirror_ suffixes stop at 4 and never reach two digits. Here the
     * numeric order and the ID order happen to agree, with each answer or question one entry after
     * the previous one. Adding a tenth item would break that pattern the same way it breaks for
     * lens_.
     */
    public static final int mirror_answer1 = 0x7f0e0086;
    public static final int mirror_answer2 = 0x7f0e0087;
    public static final int mirror_answer3 = 0x7f0e0088;
    public static final int mirror_answer4 = 0x7f0e0089;
    public static final int mirror_question1 = 0x7f0e008a;
    public static final int mirror_question2 = 0x7f0e008b;
    public static final int mirror_question3 = 0x7f0e008c;
    public static final int mirror_question4 = 0x7f0e008d;
    public static final int mirror_title = 0x7f0e008e;
    public static final int more = 0x7f0e008f;
    public static final int move = 0x7f0e0090;
    public static final int move_to = 0x7f0e0091;
    public static final int msg_compress_failed = 0x7f0e0092;
    public static final int msg_crop_canceled = 0x7f0e0093;
    public static final int msg_crop_failed = 0x7f0e0094;
    public static final int msg_operation_canceled = 0x7f0e0095;
    public static final int mtrl_badge_numberless_content_description = 0x7f0e0096;
    public static final int mtrl_chip_close_icon_content_description = 0x7f0e0097;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f0e0098;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0e0099;
    public static final int mtrl_picker_a11y_next_month = 0x7f0e009a;
    public static final int mtrl_picker_a11y_prev_month = 0x7f0e009b;
    public static final int mtrl_picker_announce_current_selection = 0x7f0e009c;
    public static final int mtrl_picker_cancel = 0x7f0e009d;
    public static final int mtrl_picker_confirm = 0x7f0e009e;
    public static final int mtrl_picker_date_header_selected = 0x7f0e009f;
    public static final int mtrl_picker_date_header_title = 0x7f0e00a0;
    public static final int mtrl_picker_date_header_unselected = 0x7f0e00a1;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f0e00a2;
    public static final int mtrl_picker_invalid_format = 0x7f0e00a3;
    public static final int mtrl_picker_invalid_format_example = 0x7f0e00a4;
    public static final int mtrl_picker_invalid_format_use = 0x7f0e00a5;
    public static final int mtrl_picker_invalid_range = 0x7f0e00a6;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f0e00a7;
    public static final int mtrl_picker_out_of_range = 0x7f0e00a8;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f0e00a9;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f0e00aa;
    public static final int mtrl_picker_range_header_selected = 0x7f0e00ab;
    public static final int mtrl_picker_range_header_title = 0x7f0e00ac;
    public static final int mtrl_picker_range_header_unselected = 0x7f0e00ad;
    public static final int mtrl_picker_save = 0x7f0e00ae;
    public static final int mtrl_picker_text_input_date_hint = 0x7f0e00af;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0e00b0;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0e00b1;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f0e00b2;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f0e00b3;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f0e00b4;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f0e00b5;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f0e00b6;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0e00b7;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f0e00b8;
    public static final int new_album = 0x7f0e00b9;
    public static final int next = 0x7f0e00ba;
    public static final int night = 0x7f0e00bb;
    public static final int note_count = 0x7f0e00bc;
    public static final int note_editor = 0x7f0e00bd;
    public static final int notes = 0x7f0e00be;
    public static final int open = 0x7f0e00bf;
    public static final int open_tip = 0x7f0e00c0;
    public static final int order_type = 0x7f0e00c1;
    public static final int other_title = 0x7f0e00c2;
    public static final int password_toggle_content_description = 0x7f0e00c3;
    public static final int path_password_eye = 0x7f0e00c4;
    public static final int path_password_eye_mask_strike_through = 0x7f0e00c5;
    public static final int path_password_eye_mask_visible = 0x7f0e00c6;
    public static final int path_password_strike_through = 0x7f0e00c7;
    public static final int permission_album = 0x7f0e00c8;
    public static final int permission_album_reason = 0x7f0e00c9;
    public static final int permission_location = 0x7f0e00ca;
    public static final int permission_location_reason = 0x7f0e00cb;
    public static final int permission_storage = 0x7f0e00cc;
    public static final int permission_storage_reason = 0x7f0e00cd;
    public static final int permission_tip = 0x7f0e00ce;
    public static final int permission_tips_title = 0x7f0e00cf;
    public static final int photo = 0x7f0e00d0;
    public static final int photo_album = 0x7f0e00d1;
    public static final int picture = 0x7f0e00d2;
    public static final int please_enter_recorder = 0x7f0e00d3;
    public static final int please_enter_title = 0x7f0e00d4;
    public static final int pm = 0x7f0e00d5;
    public static final int preview = 0x7f0e00d6;
    public static final int privacy = 0x7f0e00d7;
    public static final int privacy_content = 0x7f0e00d8;
    public static final int question = 0x7f0e00d9;
    public static final int quick_start = 0x7f0e00da;
    public static final int quick_start_tip = 0x7f0e00db;
    public static final int quick_start_title = 0x7f0e00dc;
    public static final int rename = 0x7f0e00dd;
    public static final int return_title = 0x7f0e00de;
    public static final int saved = 0x7f0e00df;
    public static final int search_hint = 0x7f0e00e0;
    public static final int search_menu_title = 0x7f0e00e1;
    public static final int select_count = 0x7f0e00e2;
    public static final int select_from_gallery = 0x7f0e00e3;
    public static final int select_none = 0x7f0e00e4;
    public static final int share = 0x7f0e00e5;
    public static final int share_dialog_title = 0x7f0e00e6;
    public static final int start_observe = 0x7f0e00e7;
    public static final int status_bar_notification_info_overflow = 0x7f0e00e8;
    public static final int take_pictures = 0x7f0e00e9;
    public static final int tip_compress = 0x7f0e00ea;
    public static final int tip_compress_failed = 0x7f0e00eb;
    public static final int tip_no_camera = 0x7f0e00ec;
    public static final int tip_permission_camera = 0x7f0e00ed;
    public static final int tip_permission_camera_storage = 0x7f0e00ee;
    public static final int tip_permission_storage = 0x7f0e00ef;
    public static final int tip_tips = 0x7f0e00f0;
    public static final int tip_type_not_image = 0x7f0e00f1;
    public static final int today = 0x7f0e00f2;
    public static final int video = 0x7f0e00f3;
    /**
     * This is the highest entry, 0x00f4 = 244, so the table holds 245 strings (0x0000 through
     * 0x00f4). Any value with the 0x7f0e prefix above 0x7f0e00f4 names no string in this table.
     */
    public static final int wifi_name = 0x7f0e00f4;

    /**
     * The private constructor keeps this holder of constants from being instantiated. The class is
     * final, so it cannot be subclassed either.
     */
    private R$string() {
    }
}
