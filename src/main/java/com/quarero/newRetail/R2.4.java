package com.quarero.newRetail;

// This file is an excerpt of the larger R2 class. It shows the nested integer and id constant holders,
// which map resource names to their numeric identifiers; the other parts of the class hold the rest.
public final class R2 {
  /**
   * Holds one int constant per id name, numbered in a single run that goes up by one per field
   * from 4023 to 4455. Every value here is distinct, so two fields never share a number.
   */
  public static final class id {
    /**
     * Fields are listed in plain string order of their names, and the numbers follow that order.
     * That is why the names that start with capital letters, BOTTOM_END through WXappid, come
     * before every lowercase name.
     */
    public static final int BOTTOM_END = 4023;

    public static final int BOTTOM_START = 4024;

    /**
     * Capital letters sort before lowercase ones, so BaseQuickAdapter_* sits between BOTTOM_START
     * and FixedBehind and not among the b names.
     */
    public static final int BaseQuickAdapter_databinding_support = 4025;

    public static final int BaseQuickAdapter_dragging_support = 4026;

    public static final int BaseQuickAdapter_swiping_support = 4027;

    public static final int BaseQuickAdapter_viewholder_support = 4028;

    public static final int FixedBehind = 4029;

    public static final int FixedFront = 4030;

    public static final int MatchLayout = 4031;

    public static final int MerCert = 4032;

    public static final int MerSignMsg = 4033;

    public static final int NO_DEBUG = 4034;

    public static final int SHOW_ALL = 4035;

    public static final int SHOW_PATH = 4036;

    public static final int SHOW_PROGRESS = 4037;

    public static final int Scale = 4038;

    public static final int TOP_END = 4039;

    public static final int TOP_START = 4040;

    public static final int Translate = 4041;

    public static final int WXappid = 4042;

    /**
     * From here on the names are lowercase, and the numbers carry on from 4042 without a gap.
     */
    public static final int accelerate = 4043;

    public static final int accessibility_action_clickable_span = 4044;

    public static final int accessibility_custom_action_0 = 4045;

    public static final int accessibility_custom_action_1 = 4046;

    /**
     * Names are compared as text, not as numbers, so suffix 10 sorts before 2. For example,
     * action_0 is 4045, action_1 is 4046, action_10 is 4047, action_2 is 4057 and action_3 is
     * 4068. Code must not assume that action_n equals action_0 plus n.
     */
    public static final int accessibility_custom_action_10 = 4047;

    public static final int accessibility_custom_action_11 = 4048;

    public static final int accessibility_custom_action_12 = 4049;

    public static final int accessibility_custom_action_13 = 4050;

    public static final int accessibility_custom_action_14 = 4051;

    public static final int accessibility_custom_action_15 = 4052;

    public static final int accessibility_custom_action_16 = 4053;

    public static final int accessibility_custom_action_17 = 4054;

    public static final int accessibility_custom_action_18 = 4055;

    public static final int accessibility_custom_action_19 = 4056;

    /**
     * The single-digit suffix 2 only comes after 10 through 19 because of that text ordering. The
     * same happens again for 3 after the twenties and 4 after 31.
     */
    public static final int accessibility_custom_action_2 = 4057;

    public static final int accessibility_custom_action_20 = 4058;

    public static final int accessibility_custom_action_21 = 4059;

    public static final int accessibility_custom_action_22 = 4060;

    public static final int accessibility_custom_action_23 = 4061;

    public static final int accessibility_custom_action_24 = 4062;

    public static final int accessibility_custom_action_25 = 4063;

    public static final int accessibility_custom_action_26 = 4064;

    public static final int accessibility_custom_action_27 = 4065;

    public static final int accessibility_custom_action_28 = 4066;

    public static final int accessibility_custom_action_29 = 4067;

    public static final int accessibility_custom_action_3 = 4068;

    public static final int accessibility_custom_action_30 = 4069;

    public static final int accessibility_custom_action_31 = 4070;

    public static final int accessibility_custom_action_4 = 4071;

    public static final int accessibility_custom_action_5 = 4072;

    public static final int accessibility_custom_action_6 = 4073;

    public static final int accessibility_custom_action_7 = 4074;

    public static final int accessibility_custom_action_8 = 4075;

    /**
     * Suffixes 0 to 31 give 32 actions, which take the 32 numbers from 4045 to 4076.
     */
    public static final int accessibility_custom_action_9 = 4076;

    public static final int account_cancel_button = 4077;

    public static final int action = 4078;

    public static final int action0 = 4079;

    public static final int action_bar = 4080;

    public static final int action_bar_activity_content = 4081;

    public static final int action_bar_container = 4082;

    public static final int action_bar_root = 4083;

    public static final int action_bar_spinner = 4084;

    public static final int action_bar_subtitle = 4085;

    public static final int action_bar_title = 4086;

    public static final int action_container = 4087;

    public static final int action_context_bar = 4088;

    public static final int action_divider = 4089;

    public static final int action_image = 4090;

    public static final int action_menu_divider = 4091;

    public static final int action_menu_presenter = 4092;

    public static final int action_mode_bar = 4093;

    public static final int action_mode_bar_stub = 4094;

    public static final int action_mode_close_button = 4095;

    public static final int action_settings = 4096;

    public static final int action_text = 4097;

    public static final int actions = 4098;

    public static final int activity_chooser_view_content = 4099;

    public static final int actv_location_name = 4100;

    public static final int add = 4101;

    /**
     * This name is used exactly as spelled. Any lookup by name has to match this spelling to reach
     * 4102.
     */
    public static final int adress = 4102;

    public static final int agree_radio_btn = 4103;

    public static final int alertTitle = 4104;

    public static final int aligned = 4105;

    public static final int all = 4106;

    public static final int allsize_textview = 4107;

    public static final int always = 4108;

    public static final int animateToEnd = 4109;

    public static final int animateToStart = 4110;

    public static final int appsize_textview = 4111;

    public static final int arc = 4112;

    public static final int arrow_car_detail = 4113;

    public static final int asConfigured = 4114;

    public static final int async = 4115;

    public static final int auto = 4116;

    public static final int autoComplete = 4117;

    public static final int autoCompleteToEnd = 4118;

    public static final int autoCompleteToStart = 4119;

    public static final int avatar = 4120;

    public static final int background_style_default = 4121;

    public static final int background_style_ripple = 4122;

    public static final int background_style_static = 4123;

    public static final int barrier = 4124;

    public static final int baseline = 4125;

    public static final int beauty_seekbar = 4126;

    public static final int beginning = 4127;

    public static final int bigeye_seekbar = 4128;

    public static final int blocking = 4129;

    public static final int blueConnect = 4130;

    public static final int blueDownKey = 4131;

    public static final int blueKey = 4132;

    public static final int bottom = 4133;

    public static final int bottom_logo = 4134;

    public static final int bottom_navigation_bar_container = 4135;

    public static final int bottom_navigation_bar_item_container = 4136;

    public static final int bottom_navigation_bar_overLay = 4137;

    public static final int bounce = 4138;

    public static final int btNumber = 4139;

    public static final int bt_create = 4140;

    /**
     * bt_negtive and btn_negative are separate fields with different numbers, 4142 and 4161. They
     * cannot be used in place of each other.
     */
    public static final int bt_navigation = 4141;

    public static final int bt_negtive = 4142;

    public static final int bt_positive = 4143;

    public static final int bt_scan = 4144;

    public static final int btnCancel = 4145;

    public static final int btnEmoticon = 4146;

    public static final int btnSubmit = 4147;

    public static final int btn_add = 4148;

    public static final int btn_add_authorization = 4149;

    public static final int btn_back = 4150;

    public static final int btn_blue_auth = 4151;

    public static final int btn_blue_ble_status = 4152;

    public static final int btn_blue_exist = 4153;

    public static final int btn_blue_refresh = 4154;

    public static final int btn_blue_select_car = 4155;

    public static final int btn_delete = 4156;

    public static final int btn_end_time = 4157;

    public static final int btn_file = 4158;

    public static final int btn_image = 4159;

    public static final int btn_keyboard = 4160;

    public static final int btn_negative = 4161;

    public static final int btn_next = 4162;

    public static final int btn_photo = 4163;

    public static final int btn_positive = 4164;

    public static final int btn_select_baidu = 4165;

    /**
     * btn_select_car, btn_selected_car and btn_blue_select_car are three separate ids, 4166, 4171
     * and 4155.
     */
    public static final int btn_select_car = 4166;

    public static final int btn_select_gaode = 4167;

    public static final int btn_select_pic_cancel = 4168;

    public static final int btn_select_time_end = 4169;

    public static final int btn_select_time_start = 4170;

    public static final int btn_selected_car = 4171;

    public static final int btn_send = 4172;

    public static final int btn_start = 4173;

    public static final int btn_start_time = 4174;

    public static final int btn_submit = 4175;

    public static final int btn_sure_auth = 4176;

    public static final int btn_tip_active = 4177;

    public static final int btn_tip_close = 4178;

    public static final int btn_video = 4179;

    public static final int btn_voice = 4180;

    public static final int buttonPanel = 4181;

    public static final int camera_permission_layout = 4182;

    public static final int camera_permission_tv = 4183;

    public static final int cancel_action = 4184;

    public static final int cancel_bg = 4185;

    public static final int cancel_button = 4186;

    public static final int cancel_imageview = 4187;

    public static final int cancel_tv = 4188;

    public static final int carVin = 4189;

    public static final int category_btn = 4190;

    public static final int cbRe = 4191;

    public static final int cb_alipay = 4192;

    public static final int cb_epay = 4193;

    public static final int cb_wxpay = 4194;

    public static final int center = 4195;

    public static final int centerCrop = 4196;

    public static final int centerInside = 4197;

    public static final int center_horizontal = 4198;

    public static final int center_vertical = 4199;

    public static final int chain = 4200;

    public static final int checkbox = 4201;

    public static final int checked = 4202;

    public static final int checkmark = 4203;

    public static final int chronometer = 4204;

    public static final int circle_center = 4205;

    public static final int clear_text = 4206;

    public static final int clip_horizontal = 4207;

    public static final int clip_vertical = 4208;

    public static final int clockwise = 4209;

    public static final int collapseActionView = 4210;

    public static final int column = 4211;

    public static final int column_line = 4212;

    public static final int column_reverse = 4213;

    public static final int commit = 4214;

    public static final int compress = 4215;

    public static final int confirm_button = 4216;

    public static final int confirm_tv = 4217;

    public static final int container = 4218;

    public static final int content = 4219;

    public static final int contentPanel = 4220;

    public static final int content_container = 4221;

    public static final int content_layout = 4222;

    public static final int content_textview = 4223;

    public static final int contiguous = 4224;

    public static final int coordinator = 4225;

    public static final int cos = 4226;

    public static final int counterclockwise = 4227;

    public static final int cover = 4228;

    public static final int cradle = 4229;

    public static final int custom = 4230;

    public static final int customPanel = 4231;

    public static final int custom_title_layout = 4232;

    public static final int customedpay = 4233;

    public static final int cut = 4234;

    public static final int dateHourMinute = 4235;

    public static final int datePickerView = 4236;

    public static final int dateTime = 4237;

    public static final int date_picker_actions = 4238;

    public static final int day = 4239;

    public static final int dbv = 4240;

    public static final int decelerate = 4241;

    public static final int decelerateAndComplete = 4242;

    public static final int decor_content_parent = 4243;

    public static final int default_activity_button = 4244;

    public static final int deltaRelative = 4245;

    public static final int design_bottom_sheet = 4246;

    public static final int design_menu_item_action_area = 4247;

    public static final int design_menu_item_action_area_stub = 4248;

    public static final int design_menu_item_text = 4249;

    public static final int design_navigation_view = 4250;

    public static final int dialog_button = 4251;

    public static final int dialog_cancel = 4252;

    public static final int dialog_left_txt = 4253;

    public static final int dialog_line = 4254;

    public static final int dialog_right_txt = 4255;

    public static final int dis_agree_radio_btn = 4256;

    public static final int disableHome = 4257;

    public static final int disjoint = 4258;

    public static final int divider = 4259;

    public static final int download_info_progress = 4260;

    public static final int dragDown = 4261;

    public static final int dragEnd = 4262;

    public static final int dragLeft = 4263;

    public static final int dragRight = 4264;

    public static final int dragStart = 4265;

    public static final int dragUp = 4266;

    public static final int dropdown_menu = 4267;

    public static final int easeIn = 4268;

    public static final int easeInOut = 4269;

    public static final int easeOut = 4270;

    public static final int edge = 4271;

    public static final int edit_MerCert = 4272;

    public static final int edit_MerSignMsg = 4273;

    public static final int edit_WXappid = 4274;

    public static final int edit_interfaceName = 4275;

    public static final int edit_interfaceVersion = 4276;

    public static final int edit_query = 4277;

    public static final int edit_tranData = 4278;

    public static final int edittext1 = 4279;

    public static final int edittext2 = 4280;

    public static final int elastic = 4281;

    public static final int embed = 4282;

    public static final int emoticonPanel = 4283;

    public static final int empty_layout = 4284;

    public static final int enable_service_text = 4285;

    public static final int end = 4286;

    public static final int endToStart = 4287;

    public static final int end_padder = 4288;

    public static final int enterAlways = 4289;

    public static final int enterAlwaysCollapsed = 4290;

    public static final int et = 4291;

    public static final int et_code = 4292;

    public static final int et_end_time = 4293;

    public static final int et_id = 4294;

    /**
     * et_imgCode and et_img_code differ only in spelling, yet they hold different values, 4295 and
     * 4296. Choosing the wrong one points at a different id.
     */
    public static final int et_imgCode = 4295;

    public static final int et_img_code = 4296;

    public static final int et_name = 4297;

    public static final int et_nickName = 4298;

    public static final int et_phone = 4299;

    public static final int et_pwd = 4300;

    public static final int et_pwd_new = 4301;

    public static final int et_pwd_new_repeat = 4302;

    public static final int et_pwd_ok = 4303;

    public static final int et_setting = 4304;

    public static final int et_setting0 = 4305;

    public static final int et_start_time = 4306;

    public static final int et_url_old = 4307;

    public static final int et_userphone = 4308;

    public static final int et_userpwd = 4309;

    public static final int exitUntilCollapsed = 4310;

    public static final int expand_activities_button = 4311;

    public static final int expanded_menu = 4312;

    public static final int faceIdreg = 4313;

    public static final int facelift_seekbar = 4314;

    public static final int fade = 4315;

    public static final int fifteen = 4316;

    public static final int file_permission_layout = 4317;

    public static final int file_permission_tv = 4318;

    public static final int fill = 4319;

    public static final int fill_horizontal = 4320;

    public static final int fill_vertical = 4321;

    public static final int filled = 4322;

    public static final int filterPicker = 4323;

    public static final int filter_image = 4324;

    public static final int filter_image_tint = 4325;

    public static final int fitCenter = 4326;

    public static final int fitEnd = 4327;

    public static final int fitStart = 4328;

    public static final int fitXY = 4329;

    public static final int five = 4330;

    public static final int fixed = 4331;

    public static final int fixed_bottom_navigation_badge = 4332;

    public static final int fixed_bottom_navigation_container = 4333;

    public static final int fixed_bottom_navigation_icon = 4334;

    public static final int fixed_bottom_navigation_icon_container = 4335;

    public static final int fixed_bottom_navigation_title = 4336;

    public static final int fl_browser = 4337;

    public static final int fl_container = 4338;

    public static final int fl_main = 4339;

    public static final int fl_web = 4340;

    public static final int flex_end = 4341;

    public static final int flex_start = 4342;

    public static final int flip = 4343;

    public static final int floating = 4344;

    public static final int footer = 4345;

    public static final int forever = 4346;

    public static final int fragment_container_view_tag = 4347;

    public static final int framelayout = 4348;

    public static final int friday = 4349;

    public static final int fullscreen_header = 4350;

    public static final int functionEnd = 4351;

    public static final int functionStart = 4352;

    public static final int ghost_view = 4353;

    public static final int ghost_view_holder = 4354;

    public static final int gl = 4355;

    public static final int glide_custom_view_target_tag = 4356;

    public static final int gone = 4357;

    public static final int grid = 4358;

    public static final int group_divider = 4359;

    public static final int gui1 = 4360;

    public static final int gui2 = 4361;

    public static final int gui3 = 4362;

    public static final int gv_pass = 4363;

    public static final int head_view = 4364;

    public static final int header_title = 4365;

    public static final int height = 4366;

    public static final int hms_message_text = 4367;

    public static final int hms_progress_bar = 4368;

    public static final int hms_progress_text = 4369;

    public static final int home = 4370;

    public static final int homeAsUp = 4371;

    public static final int honorRequest = 4372;

    public static final int horizontal = 4373;

    public static final int hour = 4374;

    public static final int icbcpay = 4375;

    public static final int icon = 4376;

    public static final int icon_group = 4377;

    public static final int id_exist = 4378;

    public static final int id_recyclerView = 4379;

    public static final int id_share = 4380;

    public static final int id_tag_autolayout_margin = 4381;

    public static final int id_tag_autolayout_padding = 4382;

    public static final int id_tag_autolayout_size = 4383;

    public static final int ifRoom = 4384;

    public static final int ignore = 4385;

    public static final int ignoreRequest = 4386;

    public static final int image = 4387;

    public static final int imagePreviewTitle = 4388;

    public static final int image_grid = 4389;

    public static final int image_tag = 4390;

    public static final int img = 4391;

    public static final int img_attention = 4392;

    public static final int img_location_guide = 4393;

    public static final int img_more = 4394;

    public static final int indeterminate = 4395;

    public static final int indicator = 4396;

    public static final int info = 4397;

    public static final int info_layout = 4398;

    public static final int input = 4399;

    public static final int inputtip_list = 4400;

    public static final int interfaceName = 4401;

    public static final int interfaceVersion = 4402;

    public static final int invisible = 4403;

    public static final int inward = 4404;

    public static final int isOri = 4405;

    public static final int italic = 4406;

    public static final int item1 = 4407;

    public static final int item2 = 4408;

    public static final int item3 = 4409;

    public static final int item4 = 4410;

    public static final int item_blue_num_key_layout = 4411;

    public static final int item_number = 4412;

    public static final int item_touch_helper_previous_elevation = 4413;

    public static final int iv = 4414;

    public static final int iv_add_end = 4415;

    public static final int iv_add_head = 4416;

    public static final int iv_alilogo = 4417;

    public static final int iv_alipay_checked = 4418;

    public static final int iv_alipay_unchecked = 4419;

    public static final int iv_back = 4420;

    public static final int iv_blue_auth = 4421;

    public static final int iv_blue_car = 4422;

    public static final int iv_blue_engine_state = 4423;

    public static final int iv_blue_num_behind_door_left = 4424;

    public static final int iv_blue_num_behind_door_right = 4425;

    public static final int iv_blue_num_front_door_left = 4426;

    public static final int iv_blue_num_front_door_right = 4427;

    public static final int iv_blue_num_key_car = 4428;

    public static final int iv_blue_num_key_car_light = 4429;

    public static final int iv_blue_radar_gif = 4430;

    public static final int iv_cancel = 4431;

    public static final int iv_close = 4432;

    public static final int iv_code_img = 4433;

    public static final int iv_error = 4434;

    public static final int iv_icbclogo = 4435;

    public static final int iv_icbcpay_checked = 4436;

    public static final int iv_icbcpay_unchecked = 4437;

    public static final int iv_icon = 4438;

    public static final int iv_identify = 4439;

    public static final int iv_left = 4440;

    public static final int iv_loading = 4441;

    public static final int iv_location_del = 4442;

    public static final int iv_location_search = 4443;

    public static final int iv_location_send = 4444;

    public static final int iv_location_zoomin = 4445;

    public static final int iv_location_zoomout = 4446;

    public static final int iv_negative = 4447;

    public static final int iv_negative_car = 4448;

    public static final int iv_negative_id = 4449;

    /**
     * iv_postive and iv_positive-style names must be used exactly as spelled here. No field named
     * iv_positive appears in this holder.
     */
    public static final int iv_person = 4450;

    public static final int iv_postive = 4451;

    public static final int iv_postive_car = 4452;

    public static final int iv_postive_id = 4453;

    public static final int iv_qq = 4454;

    /**
     * This is the highest id in this holder at 4455. A new field placed by name order shifts the
     * number of every field that sorts after it.
     */
    public static final int iv_refresh = 4455;
  }

  /**
   * Holds one int constant per integer resource name, numbered by one per field from 5125 to 5194.
   * The names are in the same string order as in id.
   */
  public static final class integer {
    /**
     * These numbers are identifiers for the named values, not the values themselves. For example,
     * 5125 here is a key for abc_config_activityDefaultDur, not a duration in milliseconds.
     */
    public static final int abc_config_activityDefaultDur = 5125;

    public static final int abc_config_activityShortDur = 5126;

    public static final int abc_max_action_buttons = 5127;

    public static final int animation_default_duration = 5128;

    public static final int app_bar_elevation_anim_duration = 5129;

    public static final int bottom_sheet_slide_duration = 5130;

    public static final int cancel_button_image_alpha = 5131;

    public static final int config_tooltipAnimTime = 5132;

    public static final int design_snackbar_text_max_lines = 5133;

    public static final int design_tab_indicator_anim_duration_ms = 5134;

    public static final int hide_password_duration = 5135;

    /**
     * Names starting with m3_ sort before those starting with material_ and mtrl_ because of
     * string order. That is why the numbers for m3_ are lower, from 5136 to 5164.
     */
    public static final int m3_badge_max_number = 5136;

    public static final int m3_btn_anim_delay_ms = 5137;

    public static final int m3_btn_anim_duration_ms = 5138;

    public static final int m3_card_anim_delay_ms = 5139;

    public static final int m3_card_anim_duration_ms = 5140;

    public static final int m3_chip_anim_duration = 5141;

    /**
     * In string order, extra_long1 to extra_long4 come before long1 to long4, and the medium and
     * short groups follow. Together these sixteen motion duration ids take the numbers from 5142
     * to 5157.
     */
    public static final int m3_sys_motion_duration_extra_long1 = 5142;

    public static final int m3_sys_motion_duration_extra_long2 = 5143;

    public static final int m3_sys_motion_duration_extra_long3 = 5144;

    public static final int m3_sys_motion_duration_extra_long4 = 5145;

    public static final int m3_sys_motion_duration_long1 = 5146;

    public static final int m3_sys_motion_duration_long2 = 5147;

    public static final int m3_sys_motion_duration_long3 = 5148;

    public static final int m3_sys_motion_duration_long4 = 5149;

    public static final int m3_sys_motion_duration_medium1 = 5150;

    public static final int m3_sys_motion_duration_medium2 = 5151;

    public static final int m3_sys_motion_duration_medium3 = 5152;

    public static final int m3_sys_motion_duration_medium4 = 5153;

    public static final int m3_sys_motion_duration_short1 = 5154;

    public static final int m3_sys_motion_duration_short2 = 5155;

    public static final int m3_sys_motion_duration_short3 = 5156;

    public static final int m3_sys_motion_duration_short4 = 5157;

    public static final int m3_sys_motion_path = 5158;

    /**
     * The shape corner family names sort by the text after corner_, so extra_large comes before
     * extra_small, full, large, medium and small. That gives 5159 to 5164.
     */
    public static final int m3_sys_shape_corner_extra_large_corner_family = 5159;

    public static final int m3_sys_shape_corner_extra_small_corner_family = 5160;

    public static final int m3_sys_shape_corner_full_corner_family = 5161;

    public static final int m3_sys_shape_corner_large_corner_family = 5162;

    public static final int m3_sys_shape_corner_medium_corner_family = 5163;

    public static final int m3_sys_shape_corner_small_corner_family = 5164;

    public static final int material_motion_duration_long_1 = 5165;

    public static final int material_motion_duration_long_2 = 5166;

    public static final int material_motion_duration_medium_1 = 5167;

    public static final int material_motion_duration_medium_2 = 5168;

    public static final int material_motion_duration_short_1 = 5169;

    public static final int material_motion_duration_short_2 = 5170;

    public static final int material_motion_path = 5171;

    public static final int mtrl_badge_max_character_count = 5172;

    public static final int mtrl_btn_anim_delay_ms = 5173;

    public static final int mtrl_btn_anim_duration_ms = 5174;

    public static final int mtrl_calendar_header_orientation = 5175;

    public static final int mtrl_calendar_selection_text_lines = 5176;

    public static final int mtrl_calendar_year_selector_span = 5177;

    public static final int mtrl_card_anim_delay_ms = 5178;

    public static final int mtrl_card_anim_duration_ms = 5179;

    public static final int mtrl_chip_anim_duration = 5180;

    public static final int mtrl_switch_thumb_motion_duration = 5181;

    public static final int mtrl_switch_thumb_post_morphing_duration = 5182;

    public static final int mtrl_switch_thumb_pre_morphing_duration = 5183;

    public static final int mtrl_switch_thumb_pressed_duration = 5184;

    public static final int mtrl_switch_thumb_viewport_center_coordinate = 5185;

    public static final int mtrl_switch_thumb_viewport_size = 5186;

    public static final int mtrl_switch_track_viewport_height = 5187;

    public static final int mtrl_switch_track_viewport_width = 5188;

    public static final int mtrl_tab_indicator_anim_duration_ms = 5189;

    /**
     * mtrl_view_gone, mtrl_view_invisible and mtrl_view_visible are identifiers, 5190 to 5192, not
     * visibility flags. Passing them where a visibility value is expected would pass the wrong
     * number.
     */
    public static final int mtrl_view_gone = 5190;

    public static final int mtrl_view_invisible = 5191;

    public static final int mtrl_view_visible = 5192;

    public static final int show_password_duration = 5193;

    /**
     * This is the last integer id at 5194, so this holder contains 70 fields in total.
     */
    public static final int status_bar_notification_info_maxnum = 5194;
  }
}
