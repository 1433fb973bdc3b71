package com.quarero.newRetail;

/**
 * Holds nested classes of int constants, one class per resource kind. Every member is static, so
 * callers read the values as R2.drawable.x or R2.id.y and never need an instance.
 */
public final class R2 {

    /**
     * Drawable constants run from 3421 to 3730 without gaps: 310 entries in ascending name order,
     * each one more than the last. A new name inserted in sorted position would shift every later
     * value by one, so nothing outside this class should store these numbers as literals.
     */
    public static final class drawable {

        /**
         * Each field is a static final int with a constant initializer, which makes it a Java
         * compile-time constant. The compiler copies the value into every class that reads it, so
         * changing a value here does nothing in those classes until they are recompiled. Being
         * constants, these values can also be used as switch case labels and as annotation
         * arguments.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 3421;

        public static final int abc_action_bar_item_background_material = 3422;

        public static final int abc_btn_borderless_material = 3423;

        public static final int abc_btn_check_material = 3424;

        public static final int abc_btn_check_material_anim = 3425;

        public static final int abc_btn_check_to_on_mtrl_000 = 3426;

        public static final int abc_btn_check_to_on_mtrl_015 = 3427;

        public static final int abc_btn_colored_material = 3428;

        public static final int abc_btn_default_mtrl_shape = 3429;

        public static final int abc_btn_radio_material = 3430;

        public static final int abc_btn_radio_material_anim = 3431;

        public static final int abc_btn_radio_to_on_mtrl_000 = 3432;

        public static final int abc_btn_radio_to_on_mtrl_015 = 3433;

        public static final int abc_btn_rating_star_off_mtrl_alpha = 3434;

        public static final int abc_btn_rating_star_on_mtrl_alpha = 3435;

        public static final int abc_btn_switch_to_on_mtrl_00001 = 3436;

        public static final int abc_btn_switch_to_on_mtrl_00012 = 3437;

        public static final int abc_cab_background_internal_bg = 3438;

        public static final int abc_cab_background_top_material = 3439;

        public static final int abc_cab_background_top_mtrl_alpha = 3440;

        public static final int abc_control_background_material = 3441;

        public static final int abc_dialog_material_background = 3442;

        public static final int abc_dialog_material_background_dark = 3443;

        public static final int abc_dialog_material_background_light = 3444;

        public static final int abc_edit_text_material = 3445;

        public static final int abc_ic_ab_back_material = 3446;

        public static final int abc_ic_ab_back_mtrl_am_alpha = 3447;

        public static final int abc_ic_arrow_drop_right_black_24dp = 3448;

        public static final int abc_ic_clear_material = 3449;

        public static final int abc_ic_clear_mtrl_alpha = 3450;

        public static final int abc_ic_commit_search_api_mtrl_alpha = 3451;

        public static final int abc_ic_go_search_api_material = 3452;

        public static final int abc_ic_go_search_api_mtrl_alpha = 3453;

        public static final int abc_ic_menu_copy_mtrl_am_alpha = 3454;

        public static final int abc_ic_menu_cut_mtrl_alpha = 3455;

        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 3456;

        public static final int abc_ic_menu_overflow_material = 3457;

        public static final int abc_ic_menu_paste_mtrl_am_alpha = 3458;

        public static final int abc_ic_menu_selectall_mtrl_alpha = 3459;

        public static final int abc_ic_menu_share_mtrl_alpha = 3460;

        public static final int abc_ic_search_api_material = 3461;

        public static final int abc_ic_search_api_mtrl_alpha = 3462;

        public static final int abc_ic_star_black_16dp = 3463;

        public static final int abc_ic_star_black_36dp = 3464;

        public static final int abc_ic_star_black_48dp = 3465;

        public static final int abc_ic_star_half_black_16dp = 3466;

        public static final int abc_ic_star_half_black_36dp = 3467;

        public static final int abc_ic_star_half_black_48dp = 3468;

        public static final int abc_ic_voice_search_api_material = 3469;

        public static final int abc_ic_voice_search_api_mtrl_alpha = 3470;

        public static final int abc_item_background_holo_dark = 3471;

        public static final int abc_item_background_holo_light = 3472;

        public static final int abc_list_divider_material = 3473;

        public static final int abc_list_divider_mtrl_alpha = 3474;

        public static final int abc_list_focused_holo = 3475;

        public static final int abc_list_longpressed_holo = 3476;

        public static final int abc_list_pressed_holo_dark = 3477;

        public static final int abc_list_pressed_holo_light = 3478;

        public static final int abc_list_selector_background_transition_holo_dark = 3479;

        public static final int abc_list_selector_background_transition_holo_light = 3480;

        public static final int abc_list_selector_disabled_holo_dark = 3481;

        public static final int abc_list_selector_disabled_holo_light = 3482;

        public static final int abc_list_selector_holo_dark = 3483;

        public static final int abc_list_selector_holo_light = 3484;

        public static final int abc_menu_hardkey_panel_mtrl_mult = 3485;

        public static final int abc_popup_background_mtrl_mult = 3486;

        public static final int abc_ratingbar_full_material = 3487;

        public static final int abc_ratingbar_indicator_material = 3488;

        public static final int abc_ratingbar_material = 3489;

        public static final int abc_ratingbar_small_material = 3490;

        public static final int abc_scrubber_control_off_mtrl_alpha = 3491;

        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 3492;

        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 3493;

        public static final int abc_scrubber_primary_mtrl_alpha = 3494;

        public static final int abc_scrubber_track_mtrl_alpha = 3495;

        public static final int abc_seekbar_thumb_material = 3496;

        public static final int abc_seekbar_tick_mark_material = 3497;

        public static final int abc_seekbar_track_material = 3498;

        public static final int abc_spinner_mtrl_am_alpha = 3499;

        public static final int abc_spinner_textfield_background_material = 3500;

        public static final int abc_star_black_48dp = 3501;

        public static final int abc_star_half_black_48dp = 3502;

        public static final int abc_switch_thumb_material = 3503;

        public static final int abc_switch_track_mtrl_alpha = 3504;

        public static final int abc_tab_indicator_material = 3505;

        public static final int abc_tab_indicator_mtrl_alpha = 3506;

        public static final int abc_text_cursor_material = 3507;

        public static final int abc_text_select_handle_left_mtrl = 3508;

        public static final int abc_text_select_handle_left_mtrl_dark = 3509;

        public static final int abc_text_select_handle_left_mtrl_light = 3510;

        public static final int abc_text_select_handle_middle_mtrl = 3511;

        public static final int abc_text_select_handle_middle_mtrl_dark = 3512;

        public static final int abc_text_select_handle_middle_mtrl_light = 3513;

        public static final int abc_text_select_handle_right_mtrl = 3514;

        public static final int abc_text_select_handle_right_mtrl_dark = 3515;

        public static final int abc_text_select_handle_right_mtrl_light = 3516;

        public static final int abc_textfield_activated_mtrl_alpha = 3517;

        public static final int abc_textfield_default_mtrl_alpha = 3518;

        public static final int abc_textfield_search_activated_mtrl_alpha = 3519;

        public static final int abc_textfield_search_default_mtrl_alpha = 3520;

        public static final int abc_textfield_search_material = 3521;

        public static final int abc_vector_test = 3522;

        /**
         * The ascending run does not restart when the name prefix changes. alilogo is 3523 because
         * the entry before it, abc_vector_test, is 3522.
         */
        public static final int alilogo = 3523;

        public static final int amap_bus = 3524;

        public static final int amap_car = 3525;

        public static final int amap_end = 3526;

        public static final int amap_man = 3527;

        public static final int amap_route_color_texture_0_arrow = 3528;

        public static final int amap_route_color_texture_2_arrow = 3529;

        public static final int amap_route_color_texture_3_arrow = 3530;

        public static final int amap_route_color_texture_4_arrow = 3531;

        public static final int amap_route_color_texture_6_arrow = 3532;

        public static final int amap_route_color_texture_9_arrow = 3533;

        public static final int amap_start = 3534;

        public static final int amap_through = 3535;

        public static final int animation_voice = 3536;

        public static final int avd_hide_password = 3537;

        public static final int avd_hide_password_1 = 3538;

        public static final int avd_hide_password_2 = 3539;

        public static final int avd_hide_password_3 = 3540;

        public static final int avd_show_password = 3541;

        public static final int avd_show_password_1 = 3542;

        public static final int avd_show_password_2 = 3543;

        public static final int avd_show_password_3 = 3544;

        public static final int beautiful = 3545;

        public static final int beautiful_press = 3546;

        public static final int bg_auto_parking_info = 3547;

        public static final int bg_bubble_blue = 3548;

        public static final int bg_bubble_gray = 3549;

        public static final int bg_confirm = 3550;

        public static final int bg_dialog = 3551;

        public static final int bg_inputbox = 3552;

        public static final int bg_shape_bluetooth_btn = 3553;

        public static final int bg_start_page_circle = 3554;

        public static final int bg_tab_text = 3555;

        public static final int bg_voice_sending = 3556;

        public static final int bg_white = 3557;

        public static final int blue_auth_btn_bc_orange = 3558;

        public static final int blue_auth_fail_bc = 3559;

        public static final int blue_btn_border_orange = 3560;

        public static final int blue_num_key_btn_bg = 3561;

        public static final int blue_num_key_default_car = 3562;

        public static final int blue_num_key_default_car_x8 = 3563;

        public static final int blue_num_key_find_car = 3564;

        public static final int blue_num_key_lock_car = 3565;

        public static final int blue_num_key_open_car = 3566;

        public static final int blue_num_key_point_blue = 3567;

        public static final int blue_num_key_point_yellow = 3568;

        public static final int blue_num_key_trunk_open = 3569;

        public static final int blue_num_key_window_off = 3570;

        public static final int blue_num_key_window_on = 3571;

        public static final int blue_radar_gif = 3572;

        public static final int blue_tip_btn_bc_blue = 3573;

        public static final int blue_tip_btn_bc_orange = 3574;

        public static final int blue_tip_btn_bc_white = 3575;

        public static final int blue_tip_btn_border_orange_x = 3576;

        public static final int blue_tip_gif_loading = 3577;

        public static final int blue_tip_gif_loading_x = 3578;

        public static final int blue_tip_gif_signal = 3579;

        public static final int blue_tip_gif_signal_x = 3580;

        public static final int blue_toolbar_bac = 3581;

        public static final int bluetooth_authorization_btn = 3582;

        public static final int bottom_logo = 3583;

        public static final int bottom_logo_003 = 3584;

        public static final int bottom_logo_004 = 3585;

        public static final int brvah_sample_footer_loading = 3586;

        public static final int brvah_sample_footer_loading_progress = 3587;

        public static final int bt_plus = 3588;

        public static final int btn_bg = 3589;

        public static final int btn_checkbox_checked_mtrl = 3590;

        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 3591;

        public static final int btn_checkbox_unchecked_mtrl = 3592;

        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 3593;

        public static final int btn_group = 3594;

        public static final int btn_kick_out = 3595;

        public static final int btn_person = 3596;

        public static final int btn_radio_off_mtrl = 3597;

        public static final int btn_radio_off_to_on_mtrl_animation = 3598;

        public static final int btn_radio_on_mtrl = 3599;

        public static final int btn_radio_on_to_off_mtrl_animation = 3600;

        public static final int btn_send = 3601;

        public static final int btn_shape = 3602;

        public static final int btn_time_bg = 3603;

        public static final int btn_voice_normal = 3604;

        public static final int btn_voice_pressed = 3605;

        public static final int bubble_blue = 3606;

        public static final int bubble_blue_hover = 3607;

        public static final int bubble_gray = 3608;

        public static final int bubble_gray_hover = 3609;

        public static final int button_action = 3610;

        public static final int button_action_blue = 3611;

        public static final int button_action_blue_selector = 3612;

        public static final int button_action_blue_touch = 3613;

        public static final int button_action_dark = 3614;

        public static final int button_action_dark_selector = 3615;

        public static final int button_action_dark_touch = 3616;

        public static final int button_action_red = 3617;

        public static final int button_action_red_selector = 3618;

        public static final int button_action_red_touch = 3619;

        public static final int button_action_selector = 3620;

        public static final int button_action_touch = 3621;

        public static final int button_sub_action = 3622;

        public static final int button_sub_action_dark = 3623;

        public static final int button_sub_action_dark_selector = 3624;

        public static final int button_sub_action_dark_touch = 3625;

        public static final int button_sub_action_selector = 3626;

        public static final int button_sub_action_touch = 3627;

        /**
         * Names such as car, car002 and car_selectedold002 are separate constants with separate
         * values, 3628 to 3632. A name that differs only by a suffix never shares a number with
         * another name in this class.
         */
        public static final int car = 3628;

        public static final int car002 = 3629;

        public static final int car_selected = 3630;

        public static final int car_selected002 = 3631;

        public static final int car_selectedold002 = 3632;

        public static final int corner_white_background = 3633;

        public static final int corner_white_top_background = 3634;

        public static final int corner_white_top_bg = 3635;

        public static final int design_bottom_navigation_item_background = 3636;

        public static final int design_fab_background = 3637;

        public static final int design_ic_visibility = 3638;

        public static final int design_ic_visibility_off = 3639;

        public static final int design_password_eye = 3640;

        public static final int design_snackbar_background = 3641;

        public static final int dialog_bg = 3642;

        public static final int discovery = 3643;

        public static final int discovery002 = 3644;

        public static final int discovery_select = 3645;

        public static final int discovery_select002 = 3646;

        public static final int discovery_selectold002 = 3647;

        public static final int drawable_face_beauty = 3648;

        public static final int drawable_face_filter = 3649;

        public static final int drawable_face_move = 3650;

        public static final int fennen = 3651;

        public static final int filter = 3652;

        public static final int filter_fennen = 3653;

        public static final int filter_huaijiu = 3654;

        public static final int filter_landiao = 3655;

        public static final int filter_langman = 3656;

        public static final int filter_press = 3657;

        public static final int filter_qingliang = 3658;

        public static final int filter_qingxin = 3659;

        public static final int filter_rixi = 3660;

        public static final int filter_selected = 3661;

        public static final int filter_weimei = 3662;

        public static final int friends_orange = 3663;

        public static final int get_identify_bg = 3664;

        public static final int get_identify_bg_normal = 3665;

        public static final int gui1 = 3666;

        public static final int gui1_003 = 3667;

        public static final int gui1_004 = 3668;

        public static final int gui2 = 3669;

        public static final int gui2_003 = 3670;

        public static final int gui2_004 = 3671;

        public static final int gui3 = 3672;

        public static final int gui3_003 = 3673;

        public static final int gui3_004 = 3674;

        public static final int head_group = 3675;

        public static final int head_me = 3676;

        public static final int head_other = 3677;

        public static final int hisihao = 3678;

        public static final int hisihao_003 = 3679;

        public static final int hisihao_004 = 3680;

        public static final int huaijiu = 3681;

        public static final int ic_action_camera = 3682;

        public static final int ic_action_camera_light = 3683;

        public static final int ic_action_cancel = 3684;

        public static final int ic_action_chat = 3685;

        public static final int ic_action_chat_light = 3686;

        public static final int ic_action_headphones = 3687;

        public static final int ic_action_important = 3688;

        public static final int ic_action_location_found = 3689;

        public static final int ic_action_new = 3690;

        public static final int ic_action_new_light = 3691;

        public static final int ic_action_picture = 3692;

        public static final int ic_action_picture_light = 3693;

        public static final int ic_action_place = 3694;

        public static final int ic_action_place_light = 3695;

        public static final int ic_action_send_now = 3696;

        public static final int ic_action_send_now_light = 3697;

        public static final int ic_action_settings = 3698;

        public static final int ic_action_video = 3699;

        public static final int ic_action_video_light = 3700;

        public static final int ic_add_input = 3701;

        public static final int ic_arrow_back_black_24 = 3702;

        public static final int ic_clear_black_24 = 3703;

        public static final int ic_clock_black_24dp = 3704;

        public static final int ic_error = 3705;

        public static final int ic_expression = 3706;

        public static final int ic_expression_hover = 3707;

        public static final int ic_face_input = 3708;

        public static final int ic_file = 3709;

        public static final int ic_group = 3710;

        public static final int ic_group_hover = 3711;

        public static final int ic_image = 3712;

        public static final int ic_keyboard = 3713;

        public static final int ic_keyboard_black_24dp = 3714;

        public static final int ic_keyboard_hover = 3715;

        public static final int ic_keyboard_input = 3716;

        public static final int ic_launcher = 3717;

        public static final int ic_launcher_background = 3718;

        public static final int ic_m3_chip_check = 3719;

        public static final int ic_m3_chip_checked_circle = 3720;

        public static final int ic_m3_chip_close = 3721;

        public static final int ic_more = 3722;

        public static final int ic_more_hover = 3723;

        public static final int ic_mtrl_checked_circle = 3724;

        public static final int ic_mtrl_chip_checked_black = 3725;

        public static final int ic_mtrl_chip_checked_circle = 3726;

        public static final int ic_mtrl_chip_close_circle = 3727;

        public static final int ic_news = 3728;

        public static final int ic_person = 3729;

        public static final int ic_person_hover = 3730;
    }

    /**
     * Id constants run from 4983 to 5124 without gaps: 142 entries, again in ascending name order
     * and one apart. This range does not overlap the drawable range of 3421 to 3730, so no int in
     * this class names both a drawable and an id.
     */
    public static final class id {

        /**
         * The id list starts partway through the alphabet, at tv_car_model_title. The values still
         * step by one, so the offset of a name within the list gives its value: the tenth entry,
         * tv_current_speed, is 4983 plus 9, which is 4992.
         */
        public static final int tv_car_model_title = 4983;

        public static final int tv_car_no = 4984;

        public static final int tv_car_no_title = 4985;

        public static final int tv_car_num = 4986;

        public static final int tv_car_vin = 4987;

        public static final int tv_clean = 4988;

        public static final int tv_commit = 4989;

        public static final int tv_confirm = 4990;

        public static final int tv_content = 4991;

        public static final int tv_current_speed = 4992;

        public static final int tv_current_vehicle = 4993;

        public static final int tv_date = 4994;

        public static final int tv_desc = 4995;

        public static final int tv_disconnect = 4996;

        public static final int tv_distance_info = 4997;

        public static final int tv_driven_distance = 4998;

        public static final int tv_dynamic_effect = 4999;

        public static final int tv_e_new = 5000;

        public static final int tv_env = 5001;

        public static final int tv_error = 5002;

        public static final int tv_face_beauty = 5003;

        public static final int tv_face_filter = 5004;

        public static final int tv_firstline = 5005;

        public static final int tv_fuel_consumption = 5006;

        public static final int tv_fuel_oil = 5007;

        public static final int tv_getmsgcode = 5008;

        public static final int tv_hint = 5009;

        public static final int tv_id = 5010;

        public static final int tv_identify = 5011;

        public static final int tv_info_control = 5012;

        public static final int tv_info_radius = 5013;

        public static final int tv_last = 5014;

        public static final int tv_location_address = 5015;

        public static final int tv_location_address_district = 5016;

        public static final int tv_location_address_title = 5017;

        public static final int tv_location_track_time = 5018;

        public static final int tv_login = 5019;

        public static final int tv_message = 5020;

        public static final int tv_micro_state = 5021;

        public static final int tv_name = 5022;

        public static final int tv_nest_step = 5023;

        public static final int tv_next = 5024;

        public static final int tv_nfc = 5025;

        public static final int tv_num = 5026;

        public static final int tv_ok = 5027;

        public static final int tv_orderamount = 5028;

        public static final int tv_other = 5029;

        /**
         * tv_pass1 through tv_pass6 take 5030 to 5035 in order, so a loop could compute one from
         * another by adding an index. That arithmetic holds only while no name is added between
         * them in sorted order.
         */
        public static final int tv_pass1 = 5030;

        public static final int tv_pass2 = 5031;

        public static final int tv_pass3 = 5032;

        public static final int tv_pass4 = 5033;

        public static final int tv_pass5 = 5034;

        public static final int tv_pass6 = 5035;

        public static final int tv_passText = 5036;

        public static final int tv_prompt = 5037;

        public static final int tv_pwd_forget = 5038;

        public static final int tv_refresh = 5039;

        public static final int tv_register = 5040;

        public static final int tv_right = 5041;

        public static final int tv_right_text = 5042;

        public static final int tv_save = 5043;

        public static final int tv_secondline = 5044;

        public static final int tv_selectCar = 5045;

        public static final int tv_share = 5046;

        public static final int tv_shopname = 5047;

        public static final int tv_showHint = 5048;

        public static final int tv_subtitle = 5049;

        public static final int tv_tel = 5050;

        public static final int tv_thirdline = 5051;

        public static final int tv_timer = 5052;

        public static final int tv_tip_line = 5053;

        public static final int tv_tip_message = 5054;

        public static final int tv_tip_title = 5055;

        public static final int tv_title = 5056;

        public static final int tv_title_info = 5057;

        public static final int tv_toast = 5058;

        public static final int tv_unit = 5059;

        public static final int tv_upkeep = 5060;

        public static final int tv_user_agreement_f = 5061;

        public static final int tv_user_agreement_y = 5062;

        public static final int tvbar = 5063;

        public static final int twenty = 5064;

        public static final int txt_back = 5065;

        public static final int txt_more = 5066;

        public static final int unchecked = 5067;

        public static final int uniform = 5068;

        public static final int unlabeled = 5069;

        public static final int unread_num = 5070;

        public static final int up = 5071;

        public static final int useLogo = 5072;

        public static final int utvBottomIconView = 5073;

        public static final int utvLeftIconView = 5074;

        public static final int utvRightIconView = 5075;

        public static final int utvTopIconView = 5076;

        public static final int v_all = 5077;

        public static final int v_blue_num_behind_door_left = 5078;

        public static final int v_blue_num_behind_door_right = 5079;

        public static final int v_blue_num_front_door_left = 5080;

        public static final int v_blue_num_front_door_right = 5081;

        public static final int v_toolbar = 5082;

        public static final int version_layout = 5083;

        public static final int version_textview = 5084;

        public static final int vertical = 5085;

        public static final int video = 5086;

        public static final int view_keyboard = 5087;

        public static final int view_offset_helper = 5088;

        public static final int view_tree_lifecycle_owner = 5089;

        public static final int view_tree_on_back_pressed_dispatcher_owner = 5090;

        public static final int view_tree_saved_state_registry_owner = 5091;

        public static final int view_tree_view_model_store_owner = 5092;

        public static final int visible = 5093;

        public static final int visible_removing_fragment_view_tag = 5094;

        public static final int voice_panel = 5095;

        public static final int webview = 5096;

        public static final int webview_entity = 5097;

        public static final int wednesday = 5098;

        public static final int week = 5099;

        public static final int whiten_seekbar = 5100;

        public static final int width = 5101;

        public static final int withText = 5102;

        public static final int with_icon = 5103;

        public static final int withinBounds = 5104;

        public static final int wrap = 5105;

        public static final int wrap_content = 5106;

        public static final int wrap_reverse = 5107;

        public static final int wxpay = 5108;

        public static final int year = 5109;

        public static final int yearMonthDay = 5110;

        public static final int yearMonthDayHourMinute = 5111;

        /**
         * The zxing_ entries close the class at 5112 to 5124. Because both nested classes are kept
         * sorted, a name added after the last one extends the range by one, while a name sorted
         * earlier renumbers every entry that follows it.
         */
        public static final int zxing_back_button = 5112;

        public static final int zxing_barcode_scanner = 5113;

        public static final int zxing_barcode_surface = 5114;

        public static final int zxing_camera_closed = 5115;

        public static final int zxing_camera_error = 5116;

        public static final int zxing_decode = 5117;

        public static final int zxing_decode_failed = 5118;

        public static final int zxing_decode_succeeded = 5119;

        public static final int zxing_possible_result_points = 5120;

        public static final int zxing_preview_failed = 5121;

        public static final int zxing_prewiew_size_ready = 5122;

        public static final int zxing_status_view = 5123;

        public static final int zxing_viewfinder_view = 5124;
    }
}
