package com.quarero.newRetail;

/**
 * This file shows part of the class R2, holding the nested resource holders for drawables and dimensions.
 */
public final class R2 {

	/**
	 * Drawable ids here run as one block from 3731 to 4022. That is 4022 - 3731 + 1 = 292 values,
	 * one for each field in this holder. Within this holder each number should stay unique,
	 * because a lookup by number cannot tell two names with the same value apart.
	 */
	public static final class drawable {
		/**
		 * This entry is placed out of numeric order. Its value 4008 fills the slot between
		 * tooltip_frame_light (4007) and upsdk_btn_emphasis_normal_layer (4009), so moving this
		 * line changes nothing. Changing the number would collide with a neighbour or leave that
		 * slot empty.
		 */
		public static final int top_defaults_view_pickerview_selected_item = 4008;

		public static final int ic_photography = 3731;
		public static final int ic_register = 3732;
		/**
		 * The _003 and _004 suffixes are kept exactly as written. Each variant is a separate name
		 * with its own id, consecutive with its base entry.
		 */
		public static final int ic_register_003 = 3733;
		public static final int ic_register_004 = 3734;
		public static final int ic_return = 3735;
		public static final int ic_search_black_24 = 3736;
		public static final int ic_submit = 3737;
		public static final int ic_submit_003 = 3738;
		public static final int ic_submit_004 = 3739;
		public static final int ic_video = 3740;
		public static final int ic_voice = 3741;
		public static final int ic_voice_hover = 3742;
		public static final int ic_voice_input = 3743;
		public static final int icbcdesp = 3744;
		public static final int icbclogo = 3745;
		public static final int icon_arrow_right = 3746;
		public static final int icon_record_camera = 3747;
		public static final int icon_record_delete = 3748;
		public static final int icon_record_download = 3749;
		public static final int icon_record_lamp = 3750;
		public static final int icon_record_pause = 3751;
		public static final int icon_record_start = 3752;
		public static final int icon_share = 3753;
		public static final int icon_share_png = 3754;
		public static final int icon_share_pressed = 3755;
		public static final int identify = 3756;
		public static final int identify_bg = 3757;
		public static final int identify_bg_2 = 3758;
		public static final int identify_bg_2_003 = 3759;
		public static final int identify_bg_2_004 = 3760;
		public static final int identify_bg_normal_2 = 3761;
		public static final int identify_bg_normal_2_003 = 3762;
		public static final int identify_bg_normal_2_004 = 3763;
		public static final int identify_selected = 3764;
		public static final int intelligent = 3765;
		public static final int intelligent002 = 3766;
		public static final int intelligent_selected = 3767;
		public static final int intelligent_selected002 = 3768;
		/**
		 * Names are matched letter for letter, so selectedold002 and selected002 are distinct
		 * constants with distinct ids. Renaming either one breaks every reference to it.
		 */
		public static final int intelligent_selectedold002 = 3769;
		public static final int item_bg_selector = 3770;
		public static final int landiao = 3771;
		public static final int langman = 3772;
		public static final int launch = 3773;
		public static final int left_voice = 3774;
		public static final int left_voice1 = 3775;
		public static final int left_voice2 = 3776;
		public static final int left_voice3 = 3777;
		public static final int load_progress_bar = 3778;
		public static final int loading = 3779;
		/**
		 * loading_0 through loading_7 take the consecutive ids 3780 to 3787. Code that computes an
		 * id from an index, such as loading_0 + i, only holds while this block stays contiguous
		 * and in order.
		 */
		public static final int loading_0 = 3780;
		public static final int loading_1 = 3781;
		public static final int loading_2 = 3782;
		public static final int loading_3 = 3783;
		public static final int loading_4 = 3784;
		public static final int loading_5 = 3785;
		public static final int loading_6 = 3786;
		public static final int loading_7 = 3787;
		public static final int loading_dialog_bg = 3788;
		public static final int m3_appbar_background = 3789;
		public static final int m3_avd_hide_password = 3790;
		public static final int m3_avd_show_password = 3791;
		public static final int m3_bottom_sheet_drag_handle = 3792;
		public static final int m3_password_eye = 3793;
		public static final int m3_popupmenu_background_overlay = 3794;
		public static final int m3_radiobutton_ripple = 3795;
		public static final int m3_selection_control_ripple = 3796;
		public static final int m3_tabs_background = 3797;
		public static final int m3_tabs_line_indicator = 3798;
		public static final int m3_tabs_rounded_line_indicator = 3799;
		public static final int m3_tabs_transparent_background = 3800;
		public static final int map_amim_loading = 3801;
		public static final int map_bike = 3802;
		public static final int map_car = 3803;
		public static final int map_drive = 3804;
		public static final int map_ic_loading_normal = 3805;
		public static final int map_run = 3806;
		public static final int material_cursor_drawable = 3807;
		public static final int material_ic_calendar_black_24dp = 3808;
		public static final int material_ic_clear_black_24dp = 3809;
		public static final int material_ic_edit_black_24dp = 3810;
		public static final int material_ic_keyboard_arrow_left_black_24dp = 3811;
		public static final int material_ic_keyboard_arrow_next_black_24dp = 3812;
		public static final int material_ic_keyboard_arrow_previous_black_24dp = 3813;
		public static final int material_ic_keyboard_arrow_right_black_24dp = 3814;
		public static final int material_ic_menu_arrow_down_black_24dp = 3815;
		public static final int material_ic_menu_arrow_up_black_24dp = 3816;
		public static final int mcv_action_next = 3817;
		public static final int mcv_action_previous = 3818;
		public static final int microphone1 = 3819;
		public static final int microphone2 = 3820;
		public static final int microphone3 = 3821;
		public static final int microphone4 = 3822;
		public static final int microphone5 = 3823;
		public static final int mine = 3824;
		public static final int mine002 = 3825;
		public static final int mine_selected = 3826;
		public static final int mine_selected002 = 3827;
		public static final int mine_selectedold002 = 3828;

		/**
		 * The mis_ entries take the consecutive block 3829 to 3840. The blank lines around this
		 * group are layout only and do not affect the numbering.
		 */
		public static final int mis_action_btn = 3829;
		public static final int mis_asv = 3830;
		public static final int mis_asy = 3831;
		public static final int mis_btn_back = 3832;
		public static final int mis_btn_selected = 3833;
		public static final int mis_btn_unselected = 3834;
		public static final int mis_default_check = 3835;
		public static final int mis_default_check_s = 3836;
		public static final int mis_default_error = 3837;
		public static final int mis_ic_menu_back = 3838;
		public static final int mis_selector_indicator = 3839;
		public static final int mis_text_indicator = 3840;

		public static final int move = 3841;
		public static final int move_press = 3842;
		public static final int mtrl_bottomsheet_drag_handle = 3843;
		public static final int mtrl_checkbox_button = 3844;
		public static final int mtrl_checkbox_button_checked_unchecked = 3845;
		public static final int mtrl_checkbox_button_icon = 3846;
		public static final int mtrl_checkbox_button_icon_checked_indeterminate = 3847;
		public static final int mtrl_checkbox_button_icon_checked_unchecked = 3848;
		public static final int mtrl_checkbox_button_icon_indeterminate_checked = 3849;
		public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 3850;
		public static final int mtrl_checkbox_button_icon_unchecked_checked = 3851;
		public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 3852;
		public static final int mtrl_checkbox_button_unchecked_checked = 3853;
		public static final int mtrl_dialog_background = 3854;
		public static final int mtrl_dropdown_arrow = 3855;
		public static final int mtrl_ic_arrow_drop_down = 3856;
		public static final int mtrl_ic_arrow_drop_up = 3857;
		public static final int mtrl_ic_cancel = 3858;
		public static final int mtrl_ic_check_mark = 3859;
		public static final int mtrl_ic_checkbox_checked = 3860;
		public static final int mtrl_ic_checkbox_unchecked = 3861;
		public static final int mtrl_ic_error = 3862;
		public static final int mtrl_ic_indeterminate = 3863;
		public static final int mtrl_navigation_bar_item_background = 3864;
		public static final int mtrl_popupmenu_background = 3865;
		public static final int mtrl_popupmenu_background_overlay = 3866;
		public static final int mtrl_snackbar_background = 3867;
		public static final int mtrl_switch_thumb = 3868;
		public static final int mtrl_switch_thumb_checked = 3869;
		public static final int mtrl_switch_thumb_checked_pressed = 3870;
		public static final int mtrl_switch_thumb_checked_unchecked = 3871;
		public static final int mtrl_switch_thumb_pressed = 3872;
		public static final int mtrl_switch_thumb_pressed_checked = 3873;
		public static final int mtrl_switch_thumb_pressed_unchecked = 3874;
		public static final int mtrl_switch_thumb_unchecked = 3875;
		public static final int mtrl_switch_thumb_unchecked_checked = 3876;
		public static final int mtrl_switch_thumb_unchecked_pressed = 3877;
		public static final int mtrl_switch_track = 3878;
		public static final int mtrl_switch_track_decoration = 3879;
		public static final int mtrl_tabs_default_indicator = 3880;
		public static final int navbar_btn_arrow = 3881;
		public static final int navbar_btn_arrow_press = 3882;
		public static final int navigation_empty_icon = 3883;
		public static final int new_bg_round_disable_et = 3884;
		public static final int new_bg_round_et = 3885;
		public static final int new_selector_red_btn = 3886;
		public static final int nfc = 3887;
		public static final int notification_action_background = 3888;
		public static final int notification_bg = 3889;
		public static final int notification_bg_low = 3890;
		public static final int notification_bg_low_normal = 3891;
		public static final int notification_bg_low_pressed = 3892;
		public static final int notification_bg_normal = 3893;
		public static final int notification_bg_normal_pressed = 3894;
		public static final int notification_icon_background = 3895;
		public static final int notification_template_icon_bg = 3896;
		public static final int notification_template_icon_low_bg = 3897;
		public static final int notification_tile_bg = 3898;
		public static final int notify_panel_notification_icon_bg = 3899;
		public static final int orange_progress = 3900;
		public static final int orginal = 3901;
		public static final int play_seekbar_icon = 3902;
		public static final int play_seekbar_progress = 3903;
		public static final int point1 = 3904;
		public static final int point2 = 3905;
		public static final int point_off = 3906;
		public static final int point_on = 3907;
		public static final int point_on_003 = 3908;
		public static final int point_on_004 = 3909;
		public static final int progress_bg = 3910;
		public static final int progress_circle = 3911;
		public static final int progress_front = 3912;
		public static final int progress_primary = 3913;
		public static final int push_image_bg = 3914;
		public static final int push_pure_close = 3915;
		public static final int pwdview_btn_selector = 3916;
		public static final int pwdview_stroke_gray_shape = 3917;
		public static final int qingliang = 3918;
		public static final int qingxin = 3919;
		public static final int qq = 3920;
		public static final int radioselected = 3921;
		public static final int radiounselected = 3922;
		public static final int rb_ic5_map_select = 3923;
		public static final int record_beautiful = 3924;
		public static final int record_camera = 3925;
		public static final int record_camera_press = 3926;
		public static final int record_delete = 3927;
		public static final int record_delete_press = 3928;
		public static final int record_download = 3929;
		public static final int record_download_press = 3930;
		public static final int record_lamp = 3931;
		public static final int record_lamp_press = 3932;
		public static final int record_mask_buttom = 3933;
		public static final int record_mask_top = 3934;
		public static final int record_pause = 3935;
		public static final int record_pause_press = 3936;
		public static final int record_progress = 3937;
		public static final int record_start = 3938;
		public static final int record_start_press = 3939;
		public static final int right_voice = 3940;
		public static final int right_voice1 = 3941;
		public static final int right_voice2 = 3942;
		public static final int right_voice3 = 3943;
		public static final int rixi = 3944;
		public static final int round_orange_bg = 3945;
		public static final int seekbar_progress_drawable = 3946;
		public static final int selector_button_red_bg = 3947;
		public static final int selector_navbar_btn_arrow = 3948;
		public static final int selector_navbar_text = 3949;
		public static final int selector_pickerview_btn = 3950;
		public static final int send = 3951;
		public static final int send_add_bg = 3952;
		public static final int send_hover = 3953;
		public static final int shape_bg_dialog = 3954;
		public static final int shape_cursor = 3955;
		public static final int shape_loading_bg = 3956;
		public static final int shape_login_bg = 3957;
		public static final int shape_login_btn = 3958;
		public static final int shape_login_btn_003 = 3959;
		public static final int shape_login_btn_004 = 3960;
		public static final int shape_navbar_bg = 3961;
		public static final int shape_toast = 3962;
		public static final int shopicon = 3963;
		public static final int splash = 3964;
		public static final int splash_003 = 3965;
		public static final int splash_004 = 3966;
		public static final int start_record = 3967;
		public static final int stat_sys_third_app_notify = 3968;
		public static final int stop_record = 3969;
		public static final int surprise = 3970;
		public static final int surprise002 = 3971;
		public static final int surprise_selected = 3972;
		public static final int surprise_selected002 = 3973;
		public static final int surprise_selectedold002 = 3974;
		public static final int tab_car = 3975;
		public static final int tab_car_002 = 3976;
		public static final int tab_car_003 = 3977;
		public static final int tab_car_004 = 3978;
		public static final int tab_contact = 3979;
		public static final int tab_contact_002 = 3980;
		public static final int tab_contact_003 = 3981;
		public static final int tab_contact_004 = 3982;
		public static final int tab_discovery = 3983;
		public static final int tab_discovery_002 = 3984;
		public static final int tab_discovery_003 = 3985;
		public static final int tab_discovery_004 = 3986;
		public static final int tab_mine = 3987;
		public static final int tab_mine_002 = 3988;
		public static final int tab_mine_003 = 3989;
		public static final int tab_mine_004 = 3990;
		/**
		 * tab_suprise is spelled as it stands. References must use this exact name, and correcting
		 * the spelling here would break them.
		 */
		public static final int tab_suprise = 3991;
		public static final int tab_suprise_002 = 3992;
		public static final int tab_suprise_003 = 3993;
		public static final int tab_suprise_004 = 3994;
		public static final int test_level_drawable = 3995;
		public static final int text_accent_gray_color = 3996;
		public static final int tima_dialog_chat_white = 3997;
		public static final int tima_dialog_corners_bule_bg = 3998;
		public static final int tima_dialog_corners_gray_bg = 3999;
		public static final int tima_dialog_corners_white_8_bg = 4000;
		public static final int tima_dialog_corners_white_bg = 4001;
		public static final int tima_dialog_corners_white_blue_bg = 4002;
		public static final int tima_dialog_corners_white_gray_bg = 4003;
		public static final int tima_tab_line_bg = 4004;
		public static final int tipdialog_bg = 4005;
		public static final int tooltip_frame_dark = 4006;
		public static final int tooltip_frame_light = 4007;
		/**
		 * The numbering resumes at 4009 after the gap left by the entry moved to the top of this
		 * holder.
		 */
		public static final int upsdk_btn_emphasis_normal_layer = 4009;
		public static final int upsdk_cancel_bg = 4010;
		public static final int upsdk_cancel_normal = 4011;
		public static final int upsdk_cancel_pressed_bg = 4012;
		public static final int upsdk_third_download_bg = 4013;
		public static final int upsdk_update_all_button = 4014;
		public static final int user_shape_bg_border_gray = 4015;
		public static final int user_shape_bg_dialog_button = 4016;
		public static final int user_shape_bg_grey_button = 4017;
		public static final int user_shape_login_button_bg = 4018;
		public static final int utils_toast_bg = 4019;
		public static final int wechat = 4020;
		public static final int weimei = 4021;
		public static final int wxlogo = 4022;
	}

	/**
	 * Dimension ids are listed in no numeric order. For example, 2547, 2546 and 2545 come first,
	 * and the abc_ group is interleaved. Only the value bound to each name matters, so lines can
	 * be reordered freely. A value must not be reused within this holder.
	 */
	public static final class dimen {
		/**
		 * The extra spaces before the equals sign are alignment only and have no effect on the
		 * constant.
		 */
		public static final int common_dimen_spacing_50                 = 2547;
		public static final int common_dimen_spacing_30                 = 2546;
		public static final int common_dimen_spacing_10                 = 2545;
		/**
		 * commen_title_size is spelled as it stands. Its id, 2544, sits just below
		 * common_dimen_spacing_10 at 2545.
		 */
		public static final int commen_title_size                 = 2544;

		public static final int common_item_height                 = 2552;
		public static final int common_title_height                 = 2558;

		public static final int def_height                 = 2567;

		/**
		 * car_with_default is spelled as it stands and is a separate constant from
		 * car_height_default. The ids 2539 and 2536 are not adjacent, because
		 * car_operation_dialog_height and car_operation_dialog_width take 2537 and 2538.
		 */
		public static final int car_with_default                 = 2539;
		public static final int car_height_default                 = 2536;


		public static final int def_drawer_elevation                 = 2566;
		public static final int common_spacing_small                 = 2556;
		public static final int common_spacing_tiny                  = 2557;
		public static final int common_spacing_normal                 = 2555;
		public static final int common_spacing_large                 = 2554;
		public static final int common_spacing_huge                 = 2553;

		public static final int common_font_large                 = 2548;
		public static final int common_font_larger                 = 2549;
		public static final int common_font_normal                 = 2550;
		public static final int common_font_small                 = 2551;
		public static final int button_confirm_height                 = 2535;

		public static final int car_operation_dialog_width       = 2538;
		public static final int car_operation_dialog_height      = 2537;
		public static final int blue_guide_line_width            = 2528;
		public static final int blue_car_margin_top              = 2526;
		public static final int blue_front_window_margin         = 2527;
		public static final int blue_behind_window_margin        = 2525;
		public static final int blue_sub_action_button_content_margin = 2529;
		public static final int blue_sub_action_button_size      = 2530;
		/**
		 * The action_ and activity_ entries take 2511 to 2516, which lies between the abc_ range
		 * (up to 2510) and appcompat_dialog_background_inset at 2517.
		 */
		public static final int action_menu_radius = 2514;
		public static final int activity_vertical_margin = 2516;
		public static final int activity_horizontal_margin = 2515;

		public static final int big = 2523;
		public static final int big_more = 2524;

		/**
		 * The abc_ dimensions span 2427 to 2510 but are listed in mixed order. A new entry needs a
		 * number not already used anywhere in this holder, not just one that differs from its
		 * neighbours in the listing.
		 */
		public static final int abc_action_bar_elevation_material = 2432;
		public static final int abc_action_bar_progress_bar_size = 2436;
		public static final int abc_action_bar_subtitle_bottom_margin_material = 2439;
		public static final int abc_action_bar_subtitle_top_margin_material = 2440;
		public static final int abc_action_button_min_width_material = 2442;
		public static final int abc_action_bar_stacked_max_height = 2437;
		public static final int abc_action_bar_default_height_material = 2429;
		public static final int abc_edit_text_inset_bottom_material = 2473;
		public static final int abc_action_bar_icon_vertical_padding_material = 2433;
		public static final int abc_action_bar_stacked_tab_max_width = 2438;
		public static final int abc_action_button_min_height_material = 2441;
		public static final int abc_action_bar_default_padding_end_material = 2430;
		public static final int abc_action_bar_default_padding_start_material = 2431;
		public static final int abc_action_button_min_width_overflow_material = 2443;
		public static final int abc_dialog_corner_radius_material = 2455;
		public static final int abc_dialog_title_divider_material = 2467;
		public static final int abc_dropdownitem_icon_width = 2470;
		public static final int abc_dialog_fixed_width_major = 2458;
		public static final int abc_dialog_padding_material = 2465;
		public static final int abc_dropdownitem_text_padding_left = 2471;
		public static final int abc_dropdownitem_text_padding_right = 2472;
		public static final int abc_dialog_fixed_height_minor = 2457;
		public static final int abc_edit_text_inset_horizontal_material = 2474;
		public static final int abc_dialog_list_padding_bottom_no_buttons = 2460;
		public static final int abc_dialog_fixed_width_minor = 2459;
		public static final int abc_dialog_fixed_height_major = 2456;
		public static final int abc_edit_text_inset_top_material = 2475;
		public static final int abc_dialog_min_width_minor = 2464;
		public static final int abc_dialog_padding_top_material = 2466;
		public static final int abc_floating_window_z = 2476;
		public static final int abc_dialog_list_padding_vertical_material = 2462;
		public static final int abc_disabled_alpha_material_dark = 2468;
		public static final int abc_dialog_min_width_major = 2463;
		public static final int abc_disabled_alpha_material_light = 2469;
		public static final int abc_dialog_list_padding_top_no_title = 2461;

		public static final int abc_cascading_menus_min_smallest_width = 2450;
		public static final int abc_search_view_text_min_width = 2485;
		public static final int abc_control_padding_material = 2454;
		public static final int abc_config_prefDialogWidth = 2451;
		public static final int abc_control_inset_material = 2453;
		public static final int abc_seekbar_track_progress_height_material = 2487;
		public static final int abc_list_item_height_small_material = 2479;
		public static final int abc_control_corner_material = 2452;
		public static final int abc_text_size_subhead_material = 2507;
		public static final int abc_text_size_subtitle_material_toolbar = 2508;
		public static final int abc_text_size_title_material = 2509;
		public static final int abc_text_size_title_material_toolbar = 2510;


		public static final int abc_select_dialog_padding_start_material = 2488;
		public static final int abc_panel_menu_list_width = 2481;
		public static final int abc_list_item_height_material = 2478;

		public static final int abc_seekbar_track_background_height_material = 2486;
		public static final int abc_progress_bar_height_material = 2482;
		public static final int abc_text_size_medium_material = 2503;
		public static final int abc_switch_padding = 2492;
		public static final int abc_star_big = 2489;
		public static final int abc_text_size_large_material = 2502;
		public static final int abc_text_size_display_2_material = 2498;
		public static final int abc_search_view_preferred_height = 2483;
		public static final int abc_text_size_display_1_material = 2497;
		public static final int abc_text_size_display_4_material = 2500;

		public static final int abc_text_size_menu_material = 2505;
		public static final int abc_text_size_menu_header_material = 2504;
		public static final int abc_text_size_caption_material = 2496;
		/**
		 * action_button_content_margin (2511) sits among the abc_ text sizes but is numbered just
		 * past them. Where it appears in the listing does not affect its value.
		 */
		public static final int action_button_content_margin = 2511;
		public static final int abc_text_size_button_material = 2495;
		public static final int abc_text_size_headline_material = 2501;
		public static final int abc_search_view_preferred_width = 2484;
		public static final int abc_star_small = 2491;

		public static final int abc_star_medium = 2490;
		public static final int abc_list_item_padding_horizontal_material = 2480;
		public static final int abc_text_size_display_3_material = 2499;
		public static final int appcompat_dialog_background_inset = 2517;
		public static final int action_button_margin = 2512;
		public static final int action_button_size = 2513;
		/**
		 * clock_face_margin_start uses 2543, the id just below commen_title_size (2544). This ties
		 * the clock entry to the common_ block numerically, although it is listed with the abc_
		 * entries.
		 */
		public static final int clock_face_margin_start = 2543;
		public static final int abc_text_size_small_material = 2506;

		public static final int abc_button_inset_vertical_material = 2447;
		public static final int abc_button_inset_horizontal_material = 2446;
		public static final int abc_button_padding_horizontal_material = 2448;
		public static final int abc_action_bar_overflow_padding_start_material = 2435;
		public static final int abc_alert_dialog_button_dimen = 2445;
		public static final int abc_action_bar_overflow_padding_end_material = 2434;
		public static final int abc_text_size_body_2_material = 2494;
		public static final int abc_list_item_height_large_material = 2477;
		public static final int abc_action_bar_content_inset_material = 2427;

		public static final int abc_action_bar_content_inset_with_nav = 2428;
		public static final int abc_text_size_body_1_material = 2493;
		public static final int abc_button_padding_vertical_material = 2449;
		public static final int abc_alert_dialog_button_bar_height = 2444;
		/**
		 * The compat_ entries take 2559 to 2565 and the design_ entries take 2568 to 2577.
		 * def_drawer_elevation (2566) and def_height (2567) fill the two values between them.
		 */
		public static final int compat_notification_large_icon_max_height = 2564;

		public static final int design_appbar_elevation = 2568;
		public static final int design_bottom_navigation_height = 2573;
		public static final int compat_notification_large_icon_max_width = 2565;
		public static final int design_bottom_navigation_item_min_width = 2576;
		public static final int design_bottom_navigation_item_max_width = 2575;
		public static final int design_bottom_navigation_icon_size = 2574;
		public static final int design_bottom_navigation_active_item_max_width = 2569;
		public static final int design_bottom_navigation_active_item_min_width = 2570;
		public static final int design_bottom_navigation_label_padding = 2577;


		public static final int design_bottom_navigation_active_text_size = 2571;
		public static final int compat_button_padding_vertical_material = 2562;
		public static final int compat_button_padding_horizontal_material = 2561;
		public static final int design_bottom_navigation_elevation = 2572;
		public static final int compat_button_inset_horizontal_material = 2559;
		public static final int compat_control_corner_material = 2563;
		public static final int compat_button_inset_vertical_material = 2560;

		/**
		 * The bottom_navigation_ entries take the consecutive ids 2531 to 2534. They are distinct
		 * from the design_bottom_navigation_ constants, which share part of the name but use 2569
		 * to 2577.
		 */
		public static final int bottom_navigation_elevation = 2531;
		public static final int bottom_navigation_height = 2532;
		public static final int bottom_navigation_padded_height = 2533;
		public static final int bottom_navigation_top_margin_correction = 2534;

		/**
		 * badge_height_padding (2519) is numbered between badge_corner_radius (2518) and
		 * badge_text_size (2520), even though it is listed after them.
		 */
		public static final int badge_corner_radius = 2518;

		public static final int badge_text_size = 2520;
		public static final int badge_top_margin = 2521;
		public static final int badge_height_padding = 2519;
		public static final int badge_width_padding = 2522;

		/**
		 * The cardview_ entries take 2540 to 2542, listed out of order. This closes the dimen
		 * holder just below clock_face_margin_start at 2543.
		 */
		public static final int cardview_default_elevation = 2541;
		public static final int cardview_default_radius = 2542;
		public static final int cardview_compat_inset_shadow = 2540;
	}
}
