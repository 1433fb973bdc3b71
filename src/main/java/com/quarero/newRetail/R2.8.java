package com.quarero.newRetail;

/**
 * Resource identifier constants for attributes, arrays and animations.
 */
public final class R2 {

	/**
	 * Each value here is a compile-time constant, so Java copies it into every class that reads it
	 * when that class is compiled. If a number changes, every user has to be recompiled, or the
	 * user keeps the old number.
	 */
	public static final class anim {
		/**
		 * The animation ids run from 1 to 67 with no gaps, one per field, in alphabetical order of
		 * name. A new entry placed in the middle would shift every number after it, so the code
		 * that reads these ids must be rebuilt at the same time.
		 */
		public static final int abc_fade_in = 	1;
		public static final int abc_fade_out = 	2;
		public static final int abc_grow_fade_in_from_bottom = 	3;
		public static final int abc_popup_enter = 	4;
		public static final int abc_popup_exit = 	5;
		public static final int abc_shrink_fade_out_from_bottom = 	6;
		public static final int abc_slide_in_bottom = 	7;
		public static final int abc_slide_in_top = 	8;
		public static final int abc_slide_out_bottom = 	9;
		public static final int abc_slide_out_top = 	10;
		public static final int abc_tooltip_enter = 	11;
		public static final int abc_tooltip_exit = 	12;
		public static final int anim_dialog_down_out = 	13;
		public static final int anim_dialog_up_in = 	14;
		public static final int btn_checkbox_to_checked_box_inner_merged_animation = 	15;
		public static final int btn_checkbox_to_checked_box_outer_merged_animation = 	16;
		public static final int btn_checkbox_to_checked_icon_null_animation = 	17;
		public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 	18;
		public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 	19;
		public static final int btn_checkbox_to_unchecked_icon_null_animation = 	20;
		public static final int btn_radio_to_off_mtrl_dot_group_animation = 	21;
		public static final int btn_radio_to_off_mtrl_ring_outer_animation = 	22;
		public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 	23;
		public static final int btn_radio_to_on_mtrl_dot_group_animation = 	24;
		public static final int btn_radio_to_on_mtrl_ring_outer_animation = 	25;
		public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 	26;
		public static final int design_bottom_sheet_slide_in = 	27;
		public static final int design_bottom_sheet_slide_out = 	28;
		public static final int design_fab_in = 	29;
		public static final int design_fab_out = 	30;
		public static final int design_snackbar_in = 	31;
		public static final int design_snackbar_out = 	32;
		public static final int dialog_enter = 	33;
		public static final int dialog_exit = 	34;
		public static final int dialog_in_anim = 	35;
		public static final int dialog_out_anim = 	36;
		public static final int dialog_pwdview_in = 	37;
		public static final int dialog_pwdview_out = 	38;
		public static final int fragment_fast_out_extra_slow_in = 	39;
		public static final int k_accelerate_decelerate_interpolator = 	40;
		public static final int linear_indeterminate_line1_head_interpolator = 	41;
		public static final int linear_indeterminate_line1_tail_interpolator = 	42;
		public static final int linear_indeterminate_line2_head_interpolator = 	43;
		public static final int linear_indeterminate_line2_tail_interpolator = 	44;
		public static final int m3_bottom_sheet_slide_in = 	45;
		public static final int m3_bottom_sheet_slide_out = 	46;
		public static final int m3_motion_fade_enter = 	47;
		public static final int m3_motion_fade_exit = 	48;
		public static final int m3_side_sheet_enter_from_left = 	49;
		public static final int m3_side_sheet_enter_from_right = 	50;
		public static final int m3_side_sheet_exit_to_left = 	51;
		public static final int m3_side_sheet_exit_to_right = 	52;
		public static final int mtrl_bottom_sheet_slide_in = 	53;
		public static final int mtrl_bottom_sheet_slide_out = 	54;
		public static final int mtrl_card_lowers_interpolator = 	55;
		public static final int pickerview_dialog_scale_in = 	56;
		public static final int pickerview_dialog_scale_out = 	57;
		public static final int pickerview_slide_in_bottom = 	58;
		public static final int pickerview_slide_out_bottom = 	59;
		public static final int pop_hidden = 	60;
		public static final int pop_show = 	61;
		public static final int slide_in_from_left = 	62;
		public static final int slide_in_from_right = 	63;
		public static final int slide_out_to_left = 	64;
		public static final int slide_out_to_right = 	65;
		public static final int tooltip_enter = 	66;
		public static final int tooltip_exit = 	67;
	}

	/**
	 * This holds a single id, 68, the next number after the last animation id. The count therefore
	 * continues across nested classes instead of starting again in each one.
	 */
	public static final class array {
		/**
		 * 68 does not appear in anim or attr, so a lookup keyed by this number cannot match an
		 * animation or attribute entry in this file.
		 */
		public static final int permissions = 68;
	}

	/**
	 * The attribute ids shown begin at 998 and rise by one up to 1383, in alphabetical order of
	 * name. Their order follows the names, not the purpose of the attribute.
	 */
	public static final class attr {
		/**
		 * Because these are static final ints, they can be used as case labels in a switch
		 * statement. A switch like that fails to compile if two labels share a value, so each
		 * number here must stay distinct.
		 */
		public static final int recyclerViewStyle = 998;
		public static final int region_heightLessThan = 999;
		public static final int region_heightMoreThan = 1000;
		public static final int region_widthLessThan = 1001;
		public static final int region_widthMoreThan = 1002;
		public static final int removeEmbeddedFabElevation = 1003;
		public static final int reverseLayout = 1004;
		public static final int rippleColor = 1005;
		public static final int round = 1006;
		public static final int roundPercent = 1007;
		public static final int saturation = 1008;
		public static final int scrimAnimationDuration = 1009;
		public static final int scrimBackground = 1010;
		public static final int scrimVisibleHeightTrigger = 1011;
		public static final int searchHintIcon = 1012;
		public static final int searchIcon = 1013;
		public static final int searchPrefixText = 1014;
		public static final int searchViewStyle = 1015;
		public static final int seekBarStyle = 1016;
		public static final int selectableItemBackground = 1017;
		public static final int selectableItemBackgroundBorderless = 1018;
		public static final int selectionRequired = 1019;
		public static final int selectorSize = 1020;
		public static final int shapeAppearance = 1021;
		public static final int shapeAppearanceCornerExtraLarge = 1022;
		public static final int shapeAppearanceCornerExtraSmall = 1023;
		public static final int shapeAppearanceCornerLarge = 1024;
		public static final int shapeAppearanceCornerMedium = 1025;
		public static final int shapeAppearanceCornerSmall = 1026;
		public static final int shapeAppearanceLargeComponent = 1027;
		public static final int shapeAppearanceMediumComponent = 1028;
		public static final int shapeAppearanceOverlay = 1029;
		public static final int shapeAppearanceSmallComponent = 1030;
		public static final int shapeCornerFamily = 1031;
		public static final int shortcutMatchRequired = 1032;
		public static final int shouldRemoveExpandedCorners = 1033;
		public static final int showAnimationBehavior = 1034;
		public static final int showAsAction = 1035;
		public static final int showDelay = 1036;
		public static final int showDivider = 1037;
		public static final int showDividerHorizontal = 1038;
		public static final int showDividerVertical = 1039;
		public static final int showDividers = 1040;
		public static final int showMotionSpec = 1041;
		public static final int showPaths = 1042;
		public static final int showText = 1043;
		public static final int showTitle = 1044;
		public static final int shrinkMotionSpec = 1045;
		public static final int sideSheetDialogTheme = 1046;
		public static final int sideSheetModalStyle = 1047;
		public static final int simpleItemLayout = 1048;
		public static final int simpleItemSelectedColor = 1049;
		public static final int simpleItemSelectedRippleColor = 1050;
		public static final int simpleItems = 1051;
		public static final int singleChoiceItemLayout = 1052;
		public static final int singleLine = 1053;
		public static final int singleSelection = 1054;
		public static final int sizePercent = 1055;
		public static final int sliderStyle = 1056;
		public static final int snackbarButtonStyle = 1057;
		public static final int snackbarStyle = 1058;
		public static final int snackbarTextViewStyle = 1059;
		public static final int spanCount = 1060;
		public static final int spinBars = 1061;
		public static final int spinnerDropDownItemStyle = 1062;
		public static final int spinnerStyle = 1063;
		public static final int splitTrack = 1064;
		public static final int srcCompat = 1065;
		/**
		 * The srl-prefixed attributes fill 1066 through 1130 as one block only because they sort
		 * together by name. The numbers say nothing about a link between them.
		 */
		public static final int srlAccentColor = 1066;
		public static final int srlAnimatingColor = 1067;
		public static final int srlClassicsSpinnerStyle = 1068;
		public static final int srlDisableContentWhenLoading = 1069;
		public static final int srlDisableContentWhenRefresh = 1070;
		public static final int srlDragRate = 1071;
		public static final int srlDrawableArrow = 1072;
		public static final int srlDrawableArrowSize = 1073;
		public static final int srlDrawableMarginRight = 1074;
		public static final int srlDrawableProgress = 1075;
		public static final int srlDrawableProgressSize = 1076;
		public static final int srlDrawableSize = 1077;
		public static final int srlEnableAutoLoadMore = 1078;
		public static final int srlEnableClipFooterWhenFixedBehind = 1079;
		public static final int srlEnableClipHeaderWhenFixedBehind = 1080;
		public static final int srlEnableFooterFollowWhenLoadFinished = 1081;
		public static final int srlEnableFooterFollowWhenNoMoreData = 1082;
		public static final int srlEnableFooterTranslationContent = 1083;
		public static final int srlEnableHeaderTranslationContent = 1084;
		public static final int srlEnableHorizontalDrag = 1085;
		public static final int srlEnableLastTime = 1086;
		public static final int srlEnableLoadMore = 1087;
		public static final int srlEnableLoadMoreWhenContentNotFull = 1088;
		public static final int srlEnableNestedScrolling = 1089;
		public static final int srlEnableOverScrollBounce = 1090;
		public static final int srlEnableOverScrollDrag = 1091;
		public static final int srlEnablePreviewInEditMode = 1092;
		public static final int srlEnablePullToCloseTwoLevel = 1093;
		public static final int srlEnablePureScrollMode = 1094;
		public static final int srlEnableRefresh = 1095;
		public static final int srlEnableScrollContentWhenLoaded = 1096;
		public static final int srlEnableScrollContentWhenRefreshed = 1097;
		public static final int srlEnableTwoLevel = 1098;
		public static final int srlFinishDuration = 1099;
		public static final int srlFixedFooterViewId = 1100;
		public static final int srlFixedHeaderViewId = 1101;
		public static final int srlFloorDuration = 1102;
		public static final int srlFloorRage = 1103;
		public static final int srlFooterHeight = 1104;
		public static final int srlFooterInsetStart = 1105;
		public static final int srlFooterMaxDragRate = 1106;
		public static final int srlFooterTranslationViewId = 1107;
		public static final int srlFooterTriggerRate = 1108;
		public static final int srlHeaderHeight = 1109;
		public static final int srlHeaderInsetStart = 1110;
		public static final int srlHeaderMaxDragRate = 1111;
		public static final int srlHeaderTranslationViewId = 1112;
		public static final int srlHeaderTriggerRate = 1113;
		public static final int srlMaxRage = 1114;
		public static final int srlNormalColor = 1115;
		public static final int srlPrimaryColor = 1116;
		public static final int srlReboundDuration = 1117;
		public static final int srlRefreshRage = 1118;
		public static final int srlTextFailed = 1119;
		public static final int srlTextFinish = 1120;
		public static final int srlTextLoading = 1121;
		public static final int srlTextNothing = 1122;
		public static final int srlTextPulling = 1123;
		public static final int srlTextRefreshing = 1124;
		public static final int srlTextRelease = 1125;
		public static final int srlTextSecondary = 1126;
		public static final int srlTextSizeTime = 1127;
		public static final int srlTextSizeTitle = 1128;
		public static final int srlTextTimeMarginTop = 1129;
		public static final int srlTextUpdate = 1130;
		public static final int stackFromEnd = 1131;
		public static final int staggered = 1132;
		public static final int startIconCheckable = 1133;
		public static final int startIconContentDescription = 1134;
		public static final int startIconDrawable = 1135;
		public static final int startIconMinSize = 1136;
		public static final int startIconScaleType = 1137;
		public static final int startIconTint = 1138;
		public static final int startIconTintMode = 1139;
		public static final int state_above_anchor = 1140;
		public static final int state_collapsed = 1141;
		public static final int state_collapsible = 1142;
		public static final int state_dragged = 1143;
		public static final int state_error = 1144;
		public static final int state_indeterminate = 1145;
		public static final int state_liftable = 1146;
		public static final int state_lifted = 1147;
		public static final int state_with_icon = 1148;
		public static final int statusBarBackground = 1149;
		public static final int statusBarForeground = 1150;
		public static final int statusBarScrim = 1151;
		public static final int strokeColor = 1152;
		public static final int strokeWidth = 1153;
		public static final int subMenuArrow = 1154;
		public static final int subheaderColor = 1155;
		public static final int subheaderInsetEnd = 1156;
		public static final int subheaderInsetStart = 1157;
		public static final int subheaderTextAppearance = 1158;
		public static final int submitBackground = 1159;
		public static final int subtitle = 1160;
		public static final int subtitleCentered = 1161;
		public static final int subtitleTextAppearance = 1162;
		public static final int subtitleTextColor = 1163;
		public static final int subtitleTextStyle = 1164;
		public static final int suffixText = 1165;
		public static final int suffixTextAppearance = 1166;
		public static final int suffixTextColor = 1167;
		public static final int suggestionRowLayout = 1168;
		public static final int switchMinWidth = 1169;
		public static final int switchPadding = 1170;
		public static final int switchStyle = 1171;
		public static final int switchTextAppearance = 1172;
		public static final int tabBackground = 1173;
		public static final int tabContentStart = 1174;
		public static final int tabGravity = 1175;
		public static final int tabIconTint = 1176;
		public static final int tabIconTintMode = 1177;
		public static final int tabIndicator = 1178;
		public static final int tabIndicatorAnimationDuration = 1179;
		public static final int tabIndicatorAnimationMode = 1180;
		public static final int tabIndicatorColor = 1181;
		public static final int tabIndicatorFullWidth = 1182;
		public static final int tabIndicatorGravity = 1183;
		public static final int tabIndicatorHeight = 1184;
		public static final int tabInlineLabel = 1185;
		public static final int tabMaxWidth = 1186;
		public static final int tabMinWidth = 1187;
		public static final int tabMode = 1188;
		public static final int tabPadding = 1189;
		public static final int tabPaddingBottom = 1190;
		public static final int tabPaddingEnd = 1191;
		public static final int tabPaddingStart = 1192;
		public static final int tabPaddingTop = 1193;
		public static final int tabRippleColor = 1194;
		public static final int tabSecondaryStyle = 1195;
		public static final int tabSelectedTextAppearance = 1196;
		public static final int tabSelectedTextColor = 1197;
		public static final int tabStyle = 1198;
		public static final int tabTextAppearance = 1199;
		public static final int tabTextColor = 1200;
		public static final int tabUnboundedRipple = 1201;
		public static final int tag_gravity = 1202;
		public static final int targetId = 1203;
		public static final int telltales_tailColor = 1204;
		public static final int telltales_tailScale = 1205;
		public static final int telltales_velocityMode = 1206;
		public static final int textAllCaps = 1207;
		public static final int textAppearanceBody1 = 1208;
		public static final int textAppearanceBody2 = 1209;
		public static final int textAppearanceBodyLarge = 1210;
		public static final int textAppearanceBodyMedium = 1211;
		public static final int textAppearanceBodySmall = 1212;
		public static final int textAppearanceButton = 1213;
		public static final int textAppearanceCaption = 1214;
		public static final int textAppearanceDisplayLarge = 1215;
		public static final int textAppearanceDisplayMedium = 1216;
		public static final int textAppearanceDisplaySmall = 1217;
		public static final int textAppearanceHeadline1 = 1218;
		public static final int textAppearanceHeadline2 = 1219;
		public static final int textAppearanceHeadline3 = 1220;
		public static final int textAppearanceHeadline4 = 1221;
		public static final int textAppearanceHeadline5 = 1222;
		public static final int textAppearanceHeadline6 = 1223;
		public static final int textAppearanceHeadlineLarge = 1224;
		public static final int textAppearanceHeadlineMedium = 1225;
		public static final int textAppearanceHeadlineSmall = 1226;
		public static final int textAppearanceLabelLarge = 1227;
		public static final int textAppearanceLabelMedium = 1228;
		public static final int textAppearanceLabelSmall = 1229;
		public static final int textAppearanceLargePopupMenu = 1230;
		public static final int textAppearanceLineHeightEnabled = 1231;
		public static final int textAppearanceListItem = 1232;
		public static final int textAppearanceListItemSecondary = 1233;
		public static final int textAppearanceListItemSmall = 1234;
		public static final int textAppearanceOverline = 1235;
		public static final int textAppearancePopupMenuHeader = 1236;
		public static final int textAppearanceSearchResultSubtitle = 1237;
		public static final int textAppearanceSearchResultTitle = 1238;
		public static final int textAppearanceSmallPopupMenu = 1239;
		public static final int textAppearanceSubtitle1 = 1240;
		public static final int textAppearanceSubtitle2 = 1241;
		public static final int textAppearanceTitleLarge = 1242;
		public static final int textAppearanceTitleMedium = 1243;
		public static final int textAppearanceTitleSmall = 1244;
		public static final int textColor = 1245;
		public static final int textColorAlertDialogListItem = 1246;
		public static final int textColorCheck = 1247;
		public static final int textColorError = 1248;
		public static final int textColorSearchUrl = 1249;
		public static final int textEndPadding = 1250;
		public static final int textInputFilledDenseStyle = 1251;
		public static final int textInputFilledExposedDropdownMenuStyle = 1252;
		public static final int textInputFilledStyle = 1253;
		public static final int textInputLayoutFocusedRectEnabled = 1254;
		public static final int textInputOutlinedDenseStyle = 1255;
		public static final int textInputOutlinedExposedDropdownMenuStyle = 1256;
		public static final int textInputOutlinedStyle = 1257;
		public static final int textInputStyle = 1258;
		public static final int textLocale = 1259;
		public static final int textSize = 1260;
		public static final int textSizeChecked = 1261;
		public static final int textStartPadding = 1262;
		public static final int theme = 1263;
		public static final int thickness = 1264;
		public static final int thumbColor = 1265;
		public static final int thumbElevation = 1266;
		public static final int thumbIcon = 1267;
		public static final int thumbIconSize = 1268;
		public static final int thumbIconTint = 1269;
		public static final int thumbIconTintMode = 1270;
		public static final int thumbRadius = 1271;
		public static final int thumbStrokeColor = 1272;
		public static final int thumbStrokeWidth = 1273;
		public static final int thumbTextPadding = 1274;
		public static final int thumbTint = 1275;
		public static final int thumbTintMode = 1276;
		public static final int tickColor = 1277;
		public static final int tickColorActive = 1278;
		public static final int tickColorInactive = 1279;
		public static final int tickMark = 1280;
		public static final int tickMarkTint = 1281;
		public static final int tickMarkTintMode = 1282;
		public static final int tickRadiusActive = 1283;
		public static final int tickRadiusInactive = 1284;
		public static final int tickVisible = 1285;
		public static final int tint = 1286;
		public static final int tintMode = 1287;
		public static final int tintNavigationIcon = 1288;
		public static final int title = 1289;
		public static final int titleCentered = 1290;
		public static final int titleCollapseMode = 1291;
		public static final int titleEnabled = 1292;
		public static final int titleMargin = 1293;
		public static final int titleMarginBottom = 1294;
		public static final int titleMarginEnd = 1295;
		public static final int titleMarginStart = 1296;
		public static final int titleMarginTop = 1297;
		public static final int titleMargins = 1298;
		public static final int titlePositionInterpolator = 1299;
		public static final int titleText = 1300;
		public static final int titleTextAppearance = 1301;
		public static final int titleTextColor = 1302;
		public static final int titleTextEllipsize = 1303;
		public static final int titleTextStyle = 1304;
		public static final int toggleCheckedStateOnClick = 1305;
		public static final int toolbarId = 1306;
		public static final int toolbarNavigationButtonStyle = 1307;
		public static final int toolbarStyle = 1308;
		public static final int toolbarSurfaceStyle = 1309;
		public static final int tooltipForegroundColor = 1310;
		public static final int tooltipFrameBackground = 1311;
		public static final int tooltipStyle = 1312;
		public static final int tooltipText = 1313;
		public static final int topInsetScrimEnabled = 1314;
		public static final int touchAnchorId = 1315;
		public static final int touchAnchorSide = 1316;
		public static final int touchRegionId = 1317;
		public static final int track = 1318;
		public static final int trackColor = 1319;
		public static final int trackColorActive = 1320;
		public static final int trackColorInactive = 1321;
		public static final int trackCornerRadius = 1322;
		public static final int trackDecoration = 1323;
		public static final int trackDecorationTint = 1324;
		public static final int trackDecorationTintMode = 1325;
		public static final int trackHeight = 1326;
		public static final int trackThickness = 1327;
		public static final int trackTint = 1328;
		public static final int trackTintMode = 1329;
		public static final int transitionDisable = 1330;
		public static final int transitionEasing = 1331;
		public static final int transitionFlags = 1332;
		public static final int transitionPathRotate = 1333;
		public static final int transitionShapeAppearance = 1334;
		public static final int triggerId = 1335;
		public static final int triggerReceiver = 1336;
		public static final int triggerSlack = 1337;
		public static final int ttcIndex = 1338;
		public static final int type = 1339;
		public static final int useCompatPadding = 1340;
		public static final int useDrawerArrowDrawable = 1341;
		public static final int useMaterialThemeColors = 1342;
		public static final int values = 1343;
		public static final int verticalOffset = 1344;
		public static final int verticalOffsetWithText = 1345;
		public static final int viewInflaterClass = 1346;
		public static final int visibilityMode = 1347;
		public static final int voiceIcon = 1348;
		public static final int warmth = 1349;
		public static final int waveDecay = 1350;
		public static final int waveOffset = 1351;
		public static final int wavePeriod = 1352;
		public static final int waveShape = 1353;
		public static final int waveVariesBy = 1354;
		/**
		 * The wheelview_ entries keep the underscore in their names and sort after the other w
		 * names by the same alphabetical rule. Renaming one would move it, and change its number,
		 * whenever the table is rebuilt.
		 */
		public static final int wheelview_dividerColor = 1355;
		public static final int wheelview_dividerWidth = 1356;
		public static final int wheelview_gravity = 1357;
		public static final int wheelview_lineSpacingMultiplier = 1358;
		public static final int wheelview_textColorCenter = 1359;
		public static final int wheelview_textColorOut = 1360;
		public static final int wheelview_textSize = 1361;
		public static final int windowActionBar = 1362;
		public static final int windowActionBarOverlay = 1363;
		public static final int windowActionModeOverlay = 1364;
		public static final int windowFixedHeightMajor = 1365;
		public static final int windowFixedHeightMinor = 1366;
		public static final int windowFixedWidthMajor = 1367;
		public static final int windowFixedWidthMinor = 1368;
		public static final int windowMinWidthMajor = 1369;
		public static final int windowMinWidthMinor = 1370;
		public static final int windowNoTitle = 1371;
		public static final int yearSelectedStyle = 1372;
		public static final int yearStyle = 1373;
		public static final int yearTodayStyle = 1374;
		/**
		 * The zxing_ entries end the table at 1383, the largest value in this class. Any id added
		 * after them would be numbered from 1384 upward.
		 */
		public static final int zxing_framing_rect_height = 1375;
		public static final int zxing_framing_rect_width = 1376;
		public static final int zxing_possible_result_points = 1377;
		public static final int zxing_preview_scaling_strategy = 1378;
		public static final int zxing_result_view = 1379;
		public static final int zxing_scanner_layout = 1380;
		public static final int zxing_use_texture_view = 1381;
		public static final int zxing_viewfinder_laser = 1382;
		public static final int zxing_viewfinder_mask = 1383;
	}



}
