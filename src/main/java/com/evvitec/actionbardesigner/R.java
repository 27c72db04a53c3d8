package com.evvitec.actionbardesigner;

/**
 * This class references static integer values for each resource included in the application's /res directory.
 * 
 * Using this class, you can access any resources within your application.
 */
public final class R {

	public static final class array {

		public static final int base_themes = 0x7f0b0001;
		public static final int base_themes_values = 0x7f0b0002;
		public static final int dialog_button_items = 0x7f0b0003;
		public static final int position_values = 0x7f0b0000;
	}

	public static final class color {

		public static final int eight = 0x7f060008;
		public static final int elv_btn_focused = 0x7f060010;
		public static final int elv_btn_normal = 0x7f060011;
		public static final int elv_btn_pressed = 0x7f06000f;
		public static final int elv_popup_bg_color = 0x7f060012;
		public static final int elv_popup_text_color = 0x7f060014;
		public static final int elv_separator_color = 0x7f060013;
		public static final int five = 0x7f060005;
		public static final int flat_blue = 0x7f06000e;
		public static final int flat_green = 0x7f06000d;
		public static final int flat_red = 0x7f06000c;
		public static final int four = 0x7f060004;
		public static final int groupSongNumberingTextColor = 0x7f060000;
		public static final int nan = 0x7f06000b;
		public static final int nine = 0x7f060009;
		public static final int one = 0x7f060001;
		public static final int seven = 0x7f060007;
		public static final int six = 0x7f060006;
		public static final int ten = 0x7f06000a;
		public static final int three = 0x7f060003;
		public static final int two = 0x7f060002;
	}

	public static final class dimen {

		public static final int activity_horizontal_margin = 0x7f070000;
		public static final int activity_vertical_margin = 0x7f070001;
		public static final int elv_touch_slop = 0x7f070003;
		public static final int elv_undo_bottom_offset = 0x7f070002;
	}

	public static final class anim {

		public static final int elv_popup_hide = 0x7f040000;
		public static final int elv_popup_show = 0x7f040001;
	}

	public static final class attr {

	}

	public static final class drawable {

		public static final int ab_solid_shadow_holo = 0x7f020000;
		public static final int card_background_dark = 0x7f020001;
		public static final int card_background_white = 0x7f020002;
		public static final int elv_ic_action_undo = 0x7f020003;
		public static final int elv_popup_bg = 0x7f020004;
		public static final int elv_toast_frame = 0x7f020005;
		public static final int elv_undo_btn_bg = 0x7f020006;
		public static final int elv_undo_btn_bg_focused = 0x7f020007;
		public static final int elv_undo_btn_bg_pressed = 0x7f020008;
		public static final int ic_action_about = 0x7f020009;
		public static final int ic_action_about_dark = 0x7f02000a;
		public static final int ic_action_accept = 0x7f02000b;
		public static final int ic_action_accept_dark = 0x7f02000c;
		public static final int ic_action_accounts = 0x7f02000d;
		public static final int ic_action_accounts_dark = 0x7f02000e;
		public static final int ic_action_add_alarm = 0x7f02000f;
		public static final int ic_action_add_alarm_dark = 0x7f020010;
		public static final int ic_action_add_group = 0x7f020011;
		public static final int ic_action_add_group_dark = 0x7f020012;
		public static final int ic_action_add_person = 0x7f020013;
		public static final int ic_action_add_person_dark = 0x7f020014;
		public static final int ic_action_add_to_queue = 0x7f020015;
		public static final int ic_action_add_to_queue_dark = 0x7f020016;
		public static final int ic_action_airplane_mode_off = 0x7f020017;
		public static final int ic_action_airplane_mode_off_dark = 0x7f020018;
		public static final int ic_action_airplane_mode_on = 0x7f020019;
		public static final int ic_action_airplane_mode_on_dark = 0x7f02001a;
		public static final int ic_action_alarms = 0x7f02001b;
		public static final int ic_action_alarms_dark = 0x7f02001c;
		public static final int ic_action_attachment = 0x7f02001d;
		public static final int ic_action_attachment_dark = 0x7f02001e;
		public static final int ic_action_back = 0x7f02001f;
		public static final int ic_action_back_dark = 0x7f020020;
		public static final int ic_action_backspace = 0x7f020021;
		public static final int ic_action_backspace_dark = 0x7f020022;
		public static final int ic_action_bad = 0x7f020023;
		public static final int ic_action_bad_dark = 0x7f020024;
		public static final int ic_action_battery = 0x7f020025;
		public static final int ic_action_battery_dark = 0x7f020026;
		public static final int ic_action_bluetooth = 0x7f020027;
		public static final int ic_action_bluetooth_connected = 0x7f020028;
		public static final int ic_action_bluetooth_connected_dark = 0x7f020029;
		public static final int ic_action_bluetooth_dark = 0x7f02002a;
		public static final int ic_action_bluetooth_searching = 0x7f02002b;
		public static final int ic_action_bluetooth_searching_dark = 0x7f02002c;
		public static final int ic_action_brightness_auto = 0x7f02002d;
		public static final int ic_action_brightness_auto_dark = 0x7f02002e;
		public static final int ic_action_brightness_high = 0x7f02002f;
		public static final int ic_action_brightness_high_dark = 0x7f020030;
		public static final int ic_action_brightness_low = 0x7f020031;
		public static final int ic_action_brightness_low_dark = 0x7f020032;
		public static final int ic_action_brightness_medium = 0x7f020033;
		public static final int ic_action_brightness_medium_dark = 0x7f020034;
		public static final int ic_action_call = 0x7f020035;
		public static final int ic_action_call_dark = 0x7f020036;
		public static final int ic_action_camera = 0x7f020037;
		public static final int ic_action_camera_dark = 0x7f020038;
		public static final int ic_action_cancel = 0x7f020039;
		public static final int ic_action_cancel_dark = 0x7f02003a;
		public static final int ic_action_cc_bcc = 0x7f02003b;
		public static final int ic_action_cc_bcc_dark = 0x7f02003c;
		public static final int ic_action_chat = 0x7f02003d;
		public static final int ic_action_chat_dark = 0x7f02003e;
		public static final int ic_action_cloud = 0x7f02003f;
		public static final int ic_action_cloud_dark = 0x7f020040;
		public static final int ic_action_collapse = 0x7f020041;
		public static final int ic_action_collapse_dark = 0x7f020042;
		public static final int ic_action_collection = 0x7f020043;
		public static final int ic_action_collection_dark = 0x7f020044;
		public static final int ic_action_computer = 0x7f020045;
		public static final int ic_action_computer_dark = 0x7f020046;
		public static final int ic_action_copy = 0x7f020047;
		public static final int ic_action_copy_dark = 0x7f020048;
		public static final int ic_action_crop = 0x7f020049;
		public static final int ic_action_crop_dark = 0x7f02004a;
		public static final int ic_action_cut = 0x7f02004b;
		public static final int ic_action_cut_dark = 0x7f02004c;
		public static final int ic_action_data_usage = 0x7f02004d;
		public static final int ic_action_data_usage_dark = 0x7f02004e;
		public static final int ic_action_dial_pad = 0x7f02004f;
		public static final int ic_action_dial_pad_dark = 0x7f020050;
		public static final int ic_action_directions = 0x7f020051;
		public static final int ic_action_directions_dark = 0x7f020052;
		public static final int ic_action_discard = 0x7f020053;
		public static final int ic_action_discard_dark = 0x7f020054;
		public static final int ic_action_dock = 0x7f020055;
		public static final int ic_action_dock_dark = 0x7f020056;
		public static final int ic_action_download = 0x7f020057;
		public static final int ic_action_download_dark = 0x7f020058;
		public static final int ic_action_edit = 0x7f020059;
		public static final int ic_action_edit_dark = 0x7f02005a;
		public static final int ic_action_email = 0x7f02005b;
		public static final int ic_action_email_dark = 0x7f02005c;
		public static final int ic_action_end_call = 0x7f02005d;
		public static final int ic_action_end_call_dark = 0x7f02005e;
		public static final int ic_action_error = 0x7f02005f;
		public static final int ic_action_error_dark = 0x7f020060;
		public static final int ic_action_event = 0x7f020061;
		public static final int ic_action_event_dark = 0x7f020062;
		public static final int ic_action_expand = 0x7f020063;
		public static final int ic_action_expand_dark = 0x7f020064;
		public static final int ic_action_fast_forward = 0x7f020065;
		public static final int ic_action_fast_forward_dark = 0x7f020066;
		public static final int ic_action_favorite = 0x7f020067;
		public static final int ic_action_favorite_dark = 0x7f020068;
		public static final int ic_action_flash_automatic = 0x7f020069;
		public static final int ic_action_flash_automatic_dark = 0x7f02006a;
		public static final int ic_action_flash_off = 0x7f02006b;
		public static final int ic_action_flash_off_dark = 0x7f02006c;
		public static final int ic_action_flash_on = 0x7f02006d;
		public static final int ic_action_flash_on_dark = 0x7f02006e;
		public static final int ic_action_forward = 0x7f02006f;
		public static final int ic_action_forward_dark = 0x7f020070;
		public static final int ic_action_full_screen = 0x7f020071;
		public static final int ic_action_full_screen_dark = 0x7f020072;
		public static final int ic_action_gamepad = 0x7f020073;
		public static final int ic_action_gamepad_dark = 0x7f020074;
		public static final int ic_action_go_to_today = 0x7f020075;
		public static final int ic_action_go_to_today_dark = 0x7f020076;
		public static final int ic_action_good = 0x7f020077;
		public static final int ic_action_good_dark = 0x7f020078;
		public static final int ic_action_group = 0x7f020079;
		public static final int ic_action_group_dark = 0x7f02007a;
		public static final int ic_action_half_important = 0x7f02007b;
		public static final int ic_action_half_important_dark = 0x7f02007c;
		public static final int ic_action_headphones = 0x7f02007d;
		public static final int ic_action_headphones_dark = 0x7f02007e;
		public static final int ic_action_headset = 0x7f02007f;
		public static final int ic_action_headset_dark = 0x7f020080;
		public static final int ic_action_help = 0x7f020081;
		public static final int ic_action_help_dark = 0x7f020082;
		public static final int ic_action_import_export = 0x7f020083;
		public static final int ic_action_import_export_dark = 0x7f020084;
		public static final int ic_action_important = 0x7f020085;
		public static final int ic_action_important_dark = 0x7f020086;
		public static final int ic_action_keyboard = 0x7f020087;
		public static final int ic_action_keyboard_dark = 0x7f020088;
		public static final int ic_action_labels = 0x7f020089;
		public static final int ic_action_labels_dark = 0x7f02008a;
		public static final int ic_action_location_found = 0x7f02008b;
		public static final int ic_action_location_found_dark = 0x7f02008c;
		public static final int ic_action_location_off = 0x7f02008d;
		public static final int ic_action_location_off_dark = 0x7f02008e;
		public static final int ic_action_location_searching = 0x7f02008f;
		public static final int ic_action_location_searching_dark = 0x7f020090;
		public static final int ic_action_make_available_offline = 0x7f020091;
		public static final int ic_action_make_available_offline_dark = 0x7f020092;
		public static final int ic_action_map = 0x7f020093;
		public static final int ic_action_map_dark = 0x7f020094;
		public static final int ic_action_merge = 0x7f020095;
		public static final int ic_action_merge_dark = 0x7f020096;
		public static final int ic_action_mic = 0x7f020097;
		public static final int ic_action_mic_dark = 0x7f020098;
		public static final int ic_action_mic_muted = 0x7f020099;
		public static final int ic_action_mic_muted_dark = 0x7f02009a;
		public static final int ic_action_mouse = 0x7f02009b;
		public static final int ic_action_mouse_dark = 0x7f02009c;
		public static final int ic_action_nav_forward = 0x7f02009d;
		public static final int ic_action_nav_forward_dark = 0x7f02009e;
		public static final int ic_action_network_cell = 0x7f02009f;
		public static final int ic_action_network_cell_dark = 0x7f0200a0;
		public static final int ic_action_network_wifi = 0x7f0200a1;
		public static final int ic_action_network_wifi_dark = 0x7f0200a2;
		public static final int ic_action_new = 0x7f0200a3;
		public static final int ic_action_new_account = 0x7f0200a4;
		public static final int ic_action_new_account_dark = 0x7f0200a5;
		public static final int ic_action_new_attachment = 0x7f0200a6;
		public static final int ic_action_new_attachment_dark = 0x7f0200a7;
		public static final int ic_action_new_dark = 0x7f0200a8;
		public static final int ic_action_new_email = 0x7f0200a9;
		public static final int ic_action_new_email_dark = 0x7f0200aa;
		public static final int ic_action_new_event = 0x7f0200ab;
		public static final int ic_action_new_event_dark = 0x7f0200ac;
		public static final int ic_action_new_label = 0x7f0200ad;
		public static final int ic_action_new_label_dark = 0x7f0200ae;
		public static final int ic_action_new_picture = 0x7f0200af;
		public static final int ic_action_new_picture_dark = 0x7f0200b0;
		public static final int ic_action_next = 0x7f0200b1;
		public static final int ic_action_next_dark = 0x7f0200b2;
		public static final int ic_action_next_item = 0x7f0200b3;
		public static final int ic_action_next_item_dark = 0x7f0200b4;
		public static final int ic_action_not_important = 0x7f0200b5;
		public static final int ic_action_not_important_dark = 0x7f0200b6;
		public static final int ic_action_not_secure = 0x7f0200b7;
		public static final int ic_action_not_secure_dark = 0x7f0200b8;
		public static final int ic_action_overflow = 0x7f0200b9;
		public static final int ic_action_overflow_dark = 0x7f0200ba;
		public static final int ic_action_paste = 0x7f0200bb;
		public static final int ic_action_paste_dark = 0x7f0200bc;
		public static final int ic_action_pause = 0x7f0200bd;
		public static final int ic_action_pause_dark = 0x7f0200be;
		public static final int ic_action_pause_over_video = 0x7f0200bf;
		public static final int ic_action_pause_over_video_dark = 0x7f0200c0;
		public static final int ic_action_person = 0x7f0200c1;
		public static final int ic_action_person_dark = 0x7f0200c2;
		public static final int ic_action_phone = 0x7f0200c3;
		public static final int ic_action_phone_dark = 0x7f0200c4;
		public static final int ic_action_picture = 0x7f0200c5;
		public static final int ic_action_picture_dark = 0x7f0200c6;
		public static final int ic_action_place = 0x7f0200c7;
		public static final int ic_action_place_dark = 0x7f0200c8;
		public static final int ic_action_play = 0x7f0200c9;
		public static final int ic_action_play_dark = 0x7f0200ca;
		public static final int ic_action_play_over_video = 0x7f0200cb;
		public static final int ic_action_play_over_video_dark = 0x7f0200cc;
		public static final int ic_action_previous = 0x7f0200cd;
		public static final int ic_action_previous_dark = 0x7f0200ce;
		public static final int ic_action_previous_item = 0x7f0200cf;
		public static final int ic_action_previous_item_dark = 0x7f0200d0;
		public static final int ic_action_read = 0x7f0200d1;
		public static final int ic_action_read_dark = 0x7f0200d2;
		public static final int ic_action_refresh = 0x7f0200d3;
		public static final int ic_action_refresh_dark = 0x7f0200d4;
		public static final int ic_action_remove = 0x7f0200d5;
		public static final int ic_action_remove_dark = 0x7f0200d6;
		public static final int ic_action_repeat = 0x7f0200d7;
		public static final int ic_action_repeat_dark = 0x7f0200d8;
		public static final int ic_action_replay = 0x7f0200d9;
		public static final int ic_action_replay_dark = 0x7f0200da;
		public static final int ic_action_reply = 0x7f0200db;
		public static final int ic_action_reply_all = 0x7f0200dc;
		public static final int ic_action_reply_all_dark = 0x7f0200dd;
		public static final int ic_action_reply_dark = 0x7f0200de;
		public static final int ic_action_return_from_full_screen = 0x7f0200df;
		public static final int ic_action_return_from_full_screen_dark = 0x7f0200e0;
		public static final int ic_action_rewind = 0x7f0200e1;
		public static final int ic_action_rewind_dark = 0x7f0200e2;
		public static final int ic_action_ring_volume = 0x7f0200e3;
		public static final int ic_action_ring_volume_dark = 0x7f0200e4;
		public static final int ic_action_rotate_left = 0x7f0200e5;
		public static final int ic_action_rotate_left_dark = 0x7f0200e6;
		public static final int ic_action_rotate_right = 0x7f0200e7;
		public static final int ic_action_rotate_right_dark = 0x7f0200e8;
		public static final int ic_action_save = 0x7f0200e9;
		public static final int ic_action_save_dark = 0x7f0200ea;
		public static final int ic_action_screen_locked_to_landscape = 0x7f0200eb;
		public static final int ic_action_screen_locked_to_landscape_dark = 0x7f0200ec;
		public static final int ic_action_screen_locked_to_portrait = 0x7f0200ed;
		public static final int ic_action_screen_locked_to_portrait_dark = 0x7f0200ee;
		public static final int ic_action_screen_rotation = 0x7f0200ef;
		public static final int ic_action_screen_rotation_dark = 0x7f0200f0;
		public static final int ic_action_sd_storage = 0x7f0200f1;
		public static final int ic_action_sd_storage_dark = 0x7f0200f2;
		public static final int ic_action_search = 0x7f0200f3;
		public static final int ic_action_search_dark = 0x7f0200f4;
		public static final int ic_action_secure = 0x7f0200f5;
		public static final int ic_action_secure_dark = 0x7f0200f6;
		public static final int ic_action_select_all = 0x7f0200f7;
		public static final int ic_action_select_all_dark = 0x7f0200f8;
		public static final int ic_action_send_now = 0x7f0200f9;
		public static final int ic_action_send_now_dark = 0x7f0200fa;
		public static final int ic_action_settings = 0x7f0200fb;
		public static final int ic_action_settings_dark = 0x7f0200fc;
		public static final int ic_action_share = 0x7f0200fd;
		public static final int ic_action_share_dark = 0x7f0200fe;
		public static final int ic_action_shuffle = 0x7f0200ff;
		public static final int ic_action_shuffle_dark = 0x7f020100;
		public static final int ic_action_slideshow = 0x7f020101;
		public static final int ic_action_slideshow_dark = 0x7f020102;
		public static final int ic_action_sort_by_size = 0x7f020103;
		public static final int ic_action_sort_by_size_dark = 0x7f020104;
		public static final int ic_action_split = 0x7f020105;
		public static final int ic_action_split_dark = 0x7f020106;
		public static final int ic_action_stop = 0x7f020107;
		public static final int ic_action_stop_dark = 0x7f020108;
		public static final int ic_action_storage = 0x7f020109;
		public static final int ic_action_storage_dark = 0x7f02010a;
		public static final int ic_action_switch_camera = 0x7f02010b;
		public static final int ic_action_switch_camera_dark = 0x7f02010c;
		public static final int ic_action_switch_video = 0x7f02010d;
		public static final int ic_action_switch_video_dark = 0x7f02010e;
		public static final int ic_action_time = 0x7f02010f;
		public static final int ic_action_time_dark = 0x7f020110;
		public static final int ic_action_undo = 0x7f020111;
		public static final int ic_action_undo_dark = 0x7f020112;
		public static final int ic_action_unread = 0x7f020113;
		public static final int ic_action_unread_dark = 0x7f020114;
		public static final int ic_action_upload = 0x7f020115;
		public static final int ic_action_upload_dark = 0x7f020116;
		public static final int ic_action_usb = 0x7f020117;
		public static final int ic_action_usb_dark = 0x7f020118;
		public static final int ic_action_video = 0x7f020119;
		public static final int ic_action_video_dark = 0x7f02011a;
		public static final int ic_action_view_as_grid = 0x7f02011b;
		public static final int ic_action_view_as_grid_dark = 0x7f02011c;
		public static final int ic_action_view_as_list = 0x7f02011d;
		public static final int ic_action_view_as_list_dark = 0x7f02011e;
		public static final int ic_action_volume_muted = 0x7f02011f;
		public static final int ic_action_volume_muted_dark = 0x7f020120;
		public static final int ic_action_volume_on = 0x7f020121;
		public static final int ic_action_volume_on_dark = 0x7f020122;
		public static final int ic_action_warning = 0x7f020123;
		public static final int ic_action_warning_dark = 0x7f020124;
		public static final int ic_action_web_site = 0x7f020125;
		public static final int ic_action_web_site_dark = 0x7f020126;
		public static final int ic_empty_config = 0x7f020127;
		public static final int ic_launcher = 0x7f020128;
		public static final int ic_no_history = 0x7f020129;
	}

	public static final class id {

		public static final int COLOR_INT = 0x7f0a0002;
		public static final int CONFIG_ID = 0x7f0a0000;
		public static final int HISTORY_COLOR_ID = 0x7f0a0001;
		public static final int base_themes = 0x7f0a0033;
		public static final int button = 0x7f0a0034;
		public static final int button_add = 0x7f0a000e;
		public static final int category = 0x7f0a0006;
		public static final int cb_ab = 0x7f0a001a;
		public static final int cb_mi = 0x7f0a001b;
		public static final int color_picker_view = 0x7f0a0010;
		public static final int colorpager = 0x7f0a000f;
		public static final int config_name = 0x7f0a0019;
		public static final int config_swiping_layout = 0x7f0a002c;
		public static final int config_ts = 0x7f0a002d;
		public static final int dialog_item_order = 0x7f0a0018;
		public static final int dialog_item_title = 0x7f0a0017;
		public static final int empty_config = 0x7f0a002a;
		public static final int empty_config_text = 0x7f0a002b;
		public static final int empty_history = 0x7f0a0022;
		public static final int empty_history_text = 0x7f0a0023;
		public static final int empty_menuitem = 0x7f0a0030;
		public static final int empty_menuitem_text = 0x7f0a0031;
		public static final int grid_view = 0x7f0a0020;
		public static final int history_list = 0x7f0a0021;
		public static final int history_color_hex = 0x7f0a0026;
		public static final int history_color_rgb = 0x7f0a0027;
		public static final int history_color_view = 0x7f0a0025;
		public static final int history_createts = 0x7f0a0028;
		public static final int history_swiping_layout = 0x7f0a0024;
		public static final int hex_val = 0x7f0a0012;
		public static final int history_ab = 0x7f0a0035;
		public static final int history_tabs = 0x7f0a0036;
		public static final int image = 0x7f0a0005;
		public static final int image_card = 0x7f0a0004;
		public static final int item_position = 0x7f0a0009;
		public static final int item_show_position = 0x7f0a000a;
		public static final int item_title = 0x7f0a0008;
		public static final int keep_color_history = 0x7f0a0037;
		public static final int label_base_themes = 0x7f0a0032;
		public static final int list_configs = 0x7f0a0029;
		public static final int list_menuitem = 0x7f0a002f;
		public static final int menu_item = 0x7f0a001f;
		public static final int new_color_panel = 0x7f0a0014;
		public static final int new_color_panel_value = 0x7f0a0016;
		public static final int no_of_MenuItems = 0x7f0a002e;
		public static final int old_color_panel = 0x7f0a0013;
		public static final int old_color_panel_value = 0x7f0a0015;
		public static final int pager = 0x7f0a0003;
		public static final int radioGroup = 0x7f0a000b;
		public static final int radio_holo_dark = 0x7f0a000c;
		public static final int radio_holo_light = 0x7f0a000d;
		public static final int section_label = 0x7f0a001e;
		public static final int text = 0x7f0a001c;
		public static final int text_hex_wrapper = 0x7f0a0011;
		public static final int title = 0x7f0a0007;
		public static final int undo = 0x7f0a001d;
	}

	public static final class integer {

		public static final int COLOR_BLACK = 0x7f080000;
		public static final int COLOR_GREEN = 0x7f080001;
		public static final int DEFAULT_BACKGROUND_TABS = 0x7f080002;
	}

	public static final class layout {

		public static final int activity_main = 0x7f030000;
		public static final int adding_menu_item = 0x7f030001;
		public static final int color_picker_host = 0x7f030002;
		public static final int dialog_color_picker = 0x7f030003;
		public static final int dialog_menu_item = 0x7f030004;
		public static final int dialog_save_config = 0x7f030005;
		public static final int elv_undo_popup = 0x7f030006;
		public static final int fragment_main_dummy = 0x7f030007;
		public static final int grid_menu_items = 0x7f030008;
		public static final int grid_menu_layout = 0x7f030009;
		public static final int history_list = 0x7f03000a;
		public static final int history_list_items = 0x7f03000b;
		public static final int list_configs = 0x7f03000c;
		public static final int list_configs_item = 0x7f03000d;
		public static final int list_menuitems = 0x7f03000e;
		public static final int styles_fragment = 0x7f03000f;
	}

	public static final class menu {

		public static final int history_filter = 0x7f0d0000;
		public static final int icons_menu = 0x7f0d0001;
		public static final int keep_history = 0x7f0d0002;
		public static final int styles_menu = 0x7f0d0003;
	}

	public static final class string {

		public static final int add_menu_item = 0x7f090001;
		public static final int app_name = 0x7f090000;
		public static final int button_add = 0x7f090012;
		public static final int cb_include_action_bar = 0x7f09003c;
		public static final int cb_include_menu_items = 0x7f09003d;
		public static final int color1_summary = 0x7f090034;
		public static final int color1_title = 0x7f090033;
		public static final int color2_summary = 0x7f090036;
		public static final int color2_title = 0x7f090035;
		public static final int color3_summary = 0x7f090038;
		public static final int color3_title = 0x7f090037;
		public static final int color4_summary = 0x7f09003a;
		public static final int color4_title = 0x7f090039;
		public static final int color_picker = 0x7f090007;
		public static final int colorpager_section1 = 0x7f090008;
		public static final int colorpager_section2 = 0x7f090009;
		public static final int configuration = 0x7f09000f;
		public static final int default_summary = 0x7f090028;
		public static final int dialog_color_picker = 0x7f090030;
		public static final int edit_menu_item = 0x7f090002;
		public static final int elv_item_deleted = 0x7f090040;
		public static final int elv_n_items_deleted = 0x7f090041;
		public static final int elv_undo = 0x7f09003e;
		public static final int elv_undo_all = 0x7f09003f;
		public static final int empty_config = 0x7f09000b;
		public static final int empty_history = 0x7f09000a;
		public static final int empty_menuitem = 0x7f09000c;
		public static final int hint_config_name = 0x7f09003b;
		public static final int item_show_position = 0x7f090011;
		public static final int item_title_hint = 0x7f090010;
		public static final int label_action_bar_back = 0x7f09002e;
		public static final int label_action_bar_color = 0x7f090020;
		public static final int label_action_bar_icon_add = 0x7f09002f;
		public static final int label_action_bar_shadow = 0x7f09001f;
		public static final int label_action_bar_subtitle = 0x7f090022;
		public static final int label_action_bar_title = 0x7f090021;
		public static final int label_action_bar_upload_logo = 0x7f09002d;
		public static final int label_base_themes = 0x7f09001d;
		public static final int label_default_theme_colors = 0x7f09001e;
		public static final int label_generation = 0x7f090027;
		public static final int label_list = 0x7f090026;
		public static final int label_save = 0x7f090025;
		public static final int label_tabs_background_color = 0x7f090023;
		public static final int label_tabs_shadow = 0x7f090024;
		public static final int list_configs = 0x7f090006;
		public static final int menu_defaults = 0x7f09000d;
		public static final int menu_tutorial = 0x7f09000e;
		public static final int options_history_ab = 0x7f090016;
		public static final int options_history_tabs = 0x7f090017;
		public static final int options_keep_history = 0x7f090015;
		public static final int pref_category = 0x7f090032;
		public static final int pref_category_action_bar = 0x7f090019;
		public static final int pref_category_configuration = 0x7f09001b;
		public static final int pref_category_exports = 0x7f09001c;
		public static final int pref_category_tabs = 0x7f09001a;
		public static final int pref_category_theme = 0x7f090018;
		public static final int press_color_to_apply = 0x7f090031;
		public static final int radio_holo_dark = 0x7f090013;
		public static final int radio_holo_light = 0x7f090014;
		public static final int summary_action_bar_shadow = 0x7f09002a;
		public static final int summary_default_theme_colors = 0x7f090029;
		public static final int summary_generation = 0x7f09002c;
		public static final int summary_tabs_shadow = 0x7f09002b;
		public static final int title_section1 = 0x7f090003;
		public static final int title_section2 = 0x7f090004;
		public static final int title_section3 = 0x7f090005;
	}

	public static final class style {

		public static final int AppBaseTheme = 0x7f0c0000;
		public static final int AppTheme = 0x7f0c0002;
		public static final int HoloDark = 0x7f0c0003;
		public static final int HoloLight = 0x7f0c0004;
		public static final int New = 0x7f0c0001;
		public static final int elv_fade_animation = 0x7f0c0005;
	}

	public static final class xml {

		public static final int icons_settings = 0x7f050000;
		public static final int misc_settings = 0x7f050001;
		public static final int settings = 0x7f050002;
		public static final int styles_settings = 0x7f050003;
	}
}
