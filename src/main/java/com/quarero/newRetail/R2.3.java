package com.quarero.newRetail;

/**
 * Holder for int constants only. The class is final, and the nested class adds only static fields,
 * so nothing here is meant to be instantiated or extended. Because every field is a static final
 * int set to a literal, the Java compiler inlines each value into any class that reads it.
 * Changing a number here therefore has no effect on already-compiled callers until they are
 * recompiled too.
 */
public final class R2 {
    /**
     * Each name is the group name, an underscore, then the attribute name, for example
     * KeyCycle_curveFit. Names carrying android_ mark the platform attribute of that name within
     * the group. The values rise by exactly one from each field to the next, from 8117 to 8450.
     * That gives 334 distinct numbers, and no value shown here appears twice. Inserting or
     * removing a field in the middle without renumbering would either leave a gap or create a
     * duplicate.
     */
    public static final class styleable {
        /**
         * The KeyCycle group runs from 8117 to 8129. Its entries are sorted by name, with the
         * android_ prefixed ones first, matching how the other groups are ordered.
         */
        public static final int KeyCycle_android_translationX = 8117;
        public static final int KeyCycle_android_translationY = 8118;
        public static final int KeyCycle_android_translationZ = 8119;
        public static final int KeyCycle_curveFit = 8120;
        public static final int KeyCycle_framePosition = 8121;
        public static final int KeyCycle_motionProgress = 8122;
        public static final int KeyCycle_motionTarget = 8123;
        public static final int KeyCycle_transitionEasing = 8124;
        public static final int KeyCycle_transitionPathRotate = 8125;
        public static final int KeyCycle_waveOffset = 8126;
        public static final int KeyCycle_wavePeriod = 8127;
        public static final int KeyCycle_waveShape = 8128;
        public static final int KeyCycle_waveVariesBy = 8129;
        /**
         * The KeyPosition group occupies 8130 to 8141. It starts one past the last KeyCycle value,
         * so the groups sit back to back with no spare numbers between them.
         */
        public static final int KeyPosition_curveFit = 8130;
        public static final int KeyPosition_drawPath = 8131;
        public static final int KeyPosition_framePosition = 8132;
        public static final int KeyPosition_keyPositionType = 8133;
        public static final int KeyPosition_motionTarget = 8134;
        public static final int KeyPosition_pathMotionArc = 8135;
        public static final int KeyPosition_percentHeight = 8136;
        public static final int KeyPosition_percentWidth = 8137;
        public static final int KeyPosition_percentX = 8138;
        public static final int KeyPosition_percentY = 8139;
        public static final int KeyPosition_sizePercent = 8140;
        public static final int KeyPosition_transitionEasing = 8141;
        /**
         * The KeyTimeCycle group spans 8142 to 8161, twenty values. It repeats many attribute
         * names from KeyCycle, but under different numbers, so a KeyCycle constant cannot stand in
         * for its KeyTimeCycle namesake.
         */
        public static final int KeyTimeCycle_android_alpha = 8142;
        public static final int KeyTimeCycle_android_elevation = 8143;
        public static final int KeyTimeCycle_android_rotation = 8144;
        public static final int KeyTimeCycle_android_rotationX = 8145;
        public static final int KeyTimeCycle_android_rotationY = 8146;
        public static final int KeyTimeCycle_android_scaleX = 8147;
        public static final int KeyTimeCycle_android_scaleY = 8148;
        public static final int KeyTimeCycle_android_translationX = 8149;
        public static final int KeyTimeCycle_android_translationY = 8150;
        public static final int KeyTimeCycle_android_translationZ = 8151;
        public static final int KeyTimeCycle_curveFit = 8152;
        public static final int KeyTimeCycle_framePosition = 8153;
        public static final int KeyTimeCycle_motionProgress = 8154;
        public static final int KeyTimeCycle_motionTarget = 8155;
        public static final int KeyTimeCycle_transitionEasing = 8156;
        public static final int KeyTimeCycle_transitionPathRotate = 8157;
        public static final int KeyTimeCycle_waveDecay = 8158;
        public static final int KeyTimeCycle_waveOffset = 8159;
        public static final int KeyTimeCycle_wavePeriod = 8160;
        public static final int KeyTimeCycle_waveShape = 8161;
        /**
         * The KeyTrigger group covers 8162 to 8171.
         */
        public static final int KeyTrigger_framePosition = 8162;
        public static final int KeyTrigger_motionTarget = 8163;
        public static final int KeyTrigger_motion_postLayoutCollision = 8164;
        public static final int KeyTrigger_motion_triggerOnCollision = 8165;
        public static final int KeyTrigger_onCross = 8166;
        public static final int KeyTrigger_onNegativeCross = 8167;
        public static final int KeyTrigger_onPositiveCross = 8168;
        public static final int KeyTrigger_triggerId = 8169;
        public static final int KeyTrigger_triggerReceiver = 8170;
        public static final int KeyTrigger_triggerSlack = 8171;
        /**
         * Layout is the largest group here, running from 8172 to 8238, sixty-seven values. Its
         * android_ entries come first, followed by the remaining names in alphabetical order.
         */
        public static final int Layout_android_layout_height = 8172;
        public static final int Layout_android_layout_marginBottom = 8173;
        public static final int Layout_android_layout_marginEnd = 8174;
        public static final int Layout_android_layout_marginLeft = 8175;
        public static final int Layout_android_layout_marginRight = 8176;
        public static final int Layout_android_layout_marginStart = 8177;
        public static final int Layout_android_layout_marginTop = 8178;
        public static final int Layout_android_layout_width = 8179;
        public static final int Layout_android_orientation = 8180;
        public static final int Layout_barrierAllowsGoneWidgets = 8181;
        public static final int Layout_barrierDirection = 8182;
        public static final int Layout_barrierMargin = 8183;
        public static final int Layout_chainUseRtl = 8184;
        public static final int Layout_constraint_referenced_ids = 8185;
        public static final int Layout_layout_constrainedHeight = 8186;
        public static final int Layout_layout_constrainedWidth = 8187;
        public static final int Layout_layout_constraintBaseline_creator = 8188;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 8189;
        public static final int Layout_layout_constraintBottom_creator = 8190;
        public static final int Layout_layout_constraintBottom_toBottomOf = 8191;
        public static final int Layout_layout_constraintBottom_toTopOf = 8192;
        public static final int Layout_layout_constraintCircle = 8193;
        public static final int Layout_layout_constraintCircleAngle = 8194;
        public static final int Layout_layout_constraintCircleRadius = 8195;
        public static final int Layout_layout_constraintDimensionRatio = 8196;
        public static final int Layout_layout_constraintEnd_toEndOf = 8197;
        public static final int Layout_layout_constraintEnd_toStartOf = 8198;
        public static final int Layout_layout_constraintGuide_begin = 8199;
        public static final int Layout_layout_constraintGuide_end = 8200;
        public static final int Layout_layout_constraintGuide_percent = 8201;
        public static final int Layout_layout_constraintHeight_default = 8202;
        public static final int Layout_layout_constraintHeight_max = 8203;
        public static final int Layout_layout_constraintHeight_min = 8204;
        public static final int Layout_layout_constraintHeight_percent = 8205;
        public static final int Layout_layout_constraintHorizontal_bias = 8206;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 8207;
        public static final int Layout_layout_constraintHorizontal_weight = 8208;
        public static final int Layout_layout_constraintLeft_creator = 8209;
        public static final int Layout_layout_constraintLeft_toLeftOf = 8210;
        public static final int Layout_layout_constraintLeft_toRightOf = 8211;
        public static final int Layout_layout_constraintRight_creator = 8212;
        public static final int Layout_layout_constraintRight_toLeftOf = 8213;
        public static final int Layout_layout_constraintRight_toRightOf = 8214;
        public static final int Layout_layout_constraintStart_toEndOf = 8215;
        public static final int Layout_layout_constraintStart_toStartOf = 8216;
        public static final int Layout_layout_constraintTop_creator = 8217;
        public static final int Layout_layout_constraintTop_toBottomOf = 8218;
        public static final int Layout_layout_constraintTop_toTopOf = 8219;
        public static final int Layout_layout_constraintVertical_bias = 8220;
        public static final int Layout_layout_constraintVertical_chainStyle = 8221;
        public static final int Layout_layout_constraintVertical_weight = 8222;
        public static final int Layout_layout_constraintWidth_default = 8223;
        public static final int Layout_layout_constraintWidth_max = 8224;
        public static final int Layout_layout_constraintWidth_min = 8225;
        public static final int Layout_layout_constraintWidth_percent = 8226;
        public static final int Layout_layout_editor_absoluteX = 8227;
        public static final int Layout_layout_editor_absoluteY = 8228;
        public static final int Layout_layout_goneMarginBottom = 8229;
        public static final int Layout_layout_goneMarginEnd = 8230;
        public static final int Layout_layout_goneMarginLeft = 8231;
        public static final int Layout_layout_goneMarginRight = 8232;
        public static final int Layout_layout_goneMarginStart = 8233;
        public static final int Layout_layout_goneMarginTop = 8234;
        public static final int Layout_maxHeight = 8235;
        public static final int Layout_maxWidth = 8236;
        public static final int Layout_minHeight = 8237;
        public static final int Layout_minWidth = 8238;
        /**
         * The LinearLayoutCompat group spans 8239 to 8247. LinearLayoutCompat_Layout follows at
         * 8248 to 8251 as a separate group, even though its names share the same leading text.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 8239;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 8240;
        public static final int LinearLayoutCompat_android_gravity = 8241;
        public static final int LinearLayoutCompat_android_orientation = 8242;
        public static final int LinearLayoutCompat_android_weightSum = 8243;
        public static final int LinearLayoutCompat_divider = 8244;
        public static final int LinearLayoutCompat_dividerPadding = 8245;
        public static final int LinearLayoutCompat_measureWithLargestChild = 8246;
        public static final int LinearLayoutCompat_showDividers = 8247;
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 8248;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 8249;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 8250;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 8251;
        /**
         * Two-entry and short groups such as LinearProgressIndicator and ListPopupWindow still
         * take consecutive numbers. A group's size alone sets how far the next group's numbers
         * shift.
         */
        public static final int LinearProgressIndicator_indeterminateAnimationType = 8252;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 8253;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 8254;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 8255;
        /**
         * MaterialAlertDialog, at 8256 to 8260, is separate from MaterialAlertDialogTheme, at 8261
         * to 8266. Code must use the constant from the matching group, not one with a similar
         * name.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 8256;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 8257;
        public static final int MaterialAlertDialog_backgroundInsetStart = 8258;
        public static final int MaterialAlertDialog_backgroundInsetTop = 8259;
        public static final int MaterialAlertDialog_backgroundTint = 8260;
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 8261;
        public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 8262;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 8263;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 8264;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 8265;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 8266;
        public static final int MaterialAutoCompleteTextView_android_inputType = 8267;
        public static final int MaterialAutoCompleteTextView_android_popupElevation = 8268;
        public static final int MaterialAutoCompleteTextView_dropDownBackgroundTint = 8269;
        public static final int MaterialAutoCompleteTextView_simpleItemLayout = 8270;
        public static final int MaterialAutoCompleteTextView_simpleItemSelectedColor = 8271;
        public static final int MaterialAutoCompleteTextView_simpleItemSelectedRippleColor = 8272;
        public static final int MaterialAutoCompleteTextView_simpleItems = 8273;
        /**
         * The MaterialButton group runs from 8274 to 8295. The same attribute name can appear in
         * several groups with different values. For example, backgroundTint is 8280 here, 8260 in
         * MaterialAlertDialog, 8301 in MaterialCalendar and 8419 in MaterialTimePicker.
         */
        public static final int MaterialButton_android_background = 8274;
        public static final int MaterialButton_android_checkable = 8275;
        public static final int MaterialButton_android_insetBottom = 8276;
        public static final int MaterialButton_android_insetLeft = 8277;
        public static final int MaterialButton_android_insetRight = 8278;
        public static final int MaterialButton_android_insetTop = 8279;
        public static final int MaterialButton_backgroundTint = 8280;
        public static final int MaterialButton_backgroundTintMode = 8281;
        public static final int MaterialButton_cornerRadius = 8282;
        public static final int MaterialButton_elevation = 8283;
        public static final int MaterialButton_icon = 8284;
        public static final int MaterialButton_iconGravity = 8285;
        public static final int MaterialButton_iconPadding = 8286;
        public static final int MaterialButton_iconSize = 8287;
        public static final int MaterialButton_iconTint = 8288;
        public static final int MaterialButton_iconTintMode = 8289;
        public static final int MaterialButton_rippleColor = 8290;
        public static final int MaterialButton_shapeAppearance = 8291;
        public static final int MaterialButton_shapeAppearanceOverlay = 8292;
        public static final int MaterialButton_strokeColor = 8293;
        public static final int MaterialButton_strokeWidth = 8294;
        public static final int MaterialButton_toggleCheckedStateOnClick = 8295;
        public static final int MaterialButtonToggleGroup_android_enabled = 8296;
        public static final int MaterialButtonToggleGroup_checkedButton = 8297;
        public static final int MaterialButtonToggleGroup_selectionRequired = 8298;
        public static final int MaterialButtonToggleGroup_singleSelection = 8299;
        /**
         * MaterialCalendar spans 8300 to 8310 and MaterialCalendarItem spans 8311 to 8320. The
         * mcv_ names that follow belong to a third group, MaterialCalendarView, at 8321 to 8338.
         */
        public static final int MaterialCalendar_android_windowFullscreen = 8300;
        public static final int MaterialCalendar_backgroundTint = 8301;
        public static final int MaterialCalendar_dayInvalidStyle = 8302;
        public static final int MaterialCalendar_daySelectedStyle = 8303;
        public static final int MaterialCalendar_dayStyle = 8304;
        public static final int MaterialCalendar_dayTodayStyle = 8305;
        public static final int MaterialCalendar_nestedScrollable = 8306;
        public static final int MaterialCalendar_rangeFillColor = 8307;
        public static final int MaterialCalendar_yearSelectedStyle = 8308;
        public static final int MaterialCalendar_yearStyle = 8309;
        public static final int MaterialCalendar_yearTodayStyle = 8310;
        public static final int MaterialCalendarItem_android_insetBottom = 8311;
        public static final int MaterialCalendarItem_android_insetLeft = 8312;
        public static final int MaterialCalendarItem_android_insetRight = 8313;
        public static final int MaterialCalendarItem_android_insetTop = 8314;
        public static final int MaterialCalendarItem_itemFillColor = 8315;
        public static final int MaterialCalendarItem_itemShapeAppearance = 8316;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 8317;
        public static final int MaterialCalendarItem_itemStrokeColor = 8318;
        public static final int MaterialCalendarItem_itemStrokeWidth = 8319;
        public static final int MaterialCalendarItem_itemTextColor = 8320;
        public static final int MaterialCalendarView_mcv_allowClickDaysOutsideCurrentMonth = 8321;
        public static final int MaterialCalendarView_mcv_arrowColor = 8322;
        public static final int MaterialCalendarView_mcv_calendarMode = 8323;
        public static final int MaterialCalendarView_mcv_dateTextAppearance = 8324;
        public static final int MaterialCalendarView_mcv_firstDayOfWeek = 8325;
        public static final int MaterialCalendarView_mcv_headerTextAppearance = 8326;
        public static final int MaterialCalendarView_mcv_leftArrowMask = 8327;
        public static final int MaterialCalendarView_mcv_monthLabels = 8328;
        public static final int MaterialCalendarView_mcv_rightArrowMask = 8329;
        public static final int MaterialCalendarView_mcv_selectionColor = 8330;
        public static final int MaterialCalendarView_mcv_showOtherDates = 8331;
        public static final int MaterialCalendarView_mcv_showWeekDays = 8332;
        public static final int MaterialCalendarView_mcv_tileHeight = 8333;
        public static final int MaterialCalendarView_mcv_tileSize = 8334;
        public static final int MaterialCalendarView_mcv_tileWidth = 8335;
        public static final int MaterialCalendarView_mcv_titleAnimationOrientation = 8336;
        public static final int MaterialCalendarView_mcv_weekDayLabels = 8337;
        public static final int MaterialCalendarView_mcv_weekDayTextAppearance = 8338;
        /**
         * The MaterialCardView group covers 8339 to 8351.
         */
        public static final int MaterialCardView_android_checkable = 8339;
        public static final int MaterialCardView_cardForegroundColor = 8340;
        public static final int MaterialCardView_checkedIcon = 8341;
        public static final int MaterialCardView_checkedIconGravity = 8342;
        public static final int MaterialCardView_checkedIconMargin = 8343;
        public static final int MaterialCardView_checkedIconSize = 8344;
        public static final int MaterialCardView_checkedIconTint = 8345;
        public static final int MaterialCardView_rippleColor = 8346;
        public static final int MaterialCardView_shapeAppearance = 8347;
        public static final int MaterialCardView_shapeAppearanceOverlay = 8348;
        public static final int MaterialCardView_state_dragged = 8349;
        public static final int MaterialCardView_strokeColor = 8350;
        public static final int MaterialCardView_strokeWidth = 8351;
        /**
         * MaterialCheckBox runs from 8352 to 8362. The two state_ entries after it, at 8363 and
         * 8364, belong to the separate MaterialCheckBoxStates group.
         */
        public static final int MaterialCheckBox_android_button = 8352;
        public static final int MaterialCheckBox_buttonCompat = 8353;
        public static final int MaterialCheckBox_buttonIcon = 8354;
        public static final int MaterialCheckBox_buttonIconTint = 8355;
        public static final int MaterialCheckBox_buttonIconTintMode = 8356;
        public static final int MaterialCheckBox_buttonTint = 8357;
        public static final int MaterialCheckBox_centerIfNoTextEnabled = 8358;
        public static final int MaterialCheckBox_checkedState = 8359;
        public static final int MaterialCheckBox_errorAccessibilityLabel = 8360;
        public static final int MaterialCheckBox_errorShown = 8361;
        public static final int MaterialCheckBox_useMaterialThemeColors = 8362;
        public static final int MaterialCheckBoxStates_state_error = 8363;
        public static final int MaterialCheckBoxStates_state_indeterminate = 8364;
        /**
         * MaterialComponentsTheme spans 8365 to 8396, thirty-two values. Its names are sorted
         * alphabetically, so textAppearanceBody1 precedes textAppearanceHeadline1.
         */
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 8365;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 8366;
        public static final int MaterialComponentsTheme_chipGroupStyle = 8367;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 8368;
        public static final int MaterialComponentsTheme_chipStyle = 8369;
        public static final int MaterialComponentsTheme_colorAccent = 8370;
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 8371;
        public static final int MaterialComponentsTheme_colorPrimary = 8372;
        public static final int MaterialComponentsTheme_colorPrimaryDark = 8373;
        public static final int MaterialComponentsTheme_colorSecondary = 8374;
        public static final int MaterialComponentsTheme_editTextStyle = 8375;
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 8376;
        public static final int MaterialComponentsTheme_materialButtonStyle = 8377;
        public static final int MaterialComponentsTheme_materialCardViewStyle = 8378;
        public static final int MaterialComponentsTheme_navigationViewStyle = 8379;
        public static final int MaterialComponentsTheme_scrimBackground = 8380;
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 8381;
        public static final int MaterialComponentsTheme_tabStyle = 8382;
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 8383;
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 8384;
        public static final int MaterialComponentsTheme_textAppearanceButton = 8385;
        public static final int MaterialComponentsTheme_textAppearanceCaption = 8386;
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 8387;
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 8388;
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 8389;
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 8390;
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 8391;
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 8392;
        public static final int MaterialComponentsTheme_textAppearanceOverline = 8393;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 8394;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 8395;
        public static final int MaterialComponentsTheme_textInputStyle = 8396;
        public static final int MaterialDivider_dividerColor = 8397;
        public static final int MaterialDivider_dividerInsetEnd = 8398;
        public static final int MaterialDivider_dividerInsetStart = 8399;
        public static final int MaterialDivider_dividerThickness = 8400;
        public static final int MaterialDivider_lastItemDecorated = 8401;
        public static final int MaterialRadioButton_buttonTint = 8402;
        public static final int MaterialRadioButton_useMaterialThemeColors = 8403;
        public static final int MaterialShape_shapeAppearance = 8404;
        public static final int MaterialShape_shapeAppearanceOverlay = 8405;
        public static final int MaterialSwitch_thumbIcon = 8406;
        public static final int MaterialSwitch_thumbIconSize = 8407;
        public static final int MaterialSwitch_thumbIconTint = 8408;
        public static final int MaterialSwitch_thumbIconTintMode = 8409;
        public static final int MaterialSwitch_trackDecoration = 8410;
        public static final int MaterialSwitch_trackDecorationTint = 8411;
        public static final int MaterialSwitch_trackDecorationTintMode = 8412;
        /**
         * The three text-related groups each define a lineHeight entry with a different value.
         * MaterialTextAppearance uses 8415, MaterialTextView uses 8418, and the android_lineHeight
         * variants are 8414 and 8416.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 8413;
        public static final int MaterialTextAppearance_android_lineHeight = 8414;
        public static final int MaterialTextAppearance_lineHeight = 8415;
        public static final int MaterialTextView_android_lineHeight = 8416;
        public static final int MaterialTextView_android_textAppearance = 8417;
        public static final int MaterialTextView_lineHeight = 8418;
        public static final int MaterialTimePicker_backgroundTint = 8419;
        public static final int MaterialTimePicker_clockIcon = 8420;
        public static final int MaterialTimePicker_keyboardIcon = 8421;
        public static final int MaterialToolbar_logoAdjustViewBounds = 8422;
        public static final int MaterialToolbar_logoScaleType = 8423;
        public static final int MaterialToolbar_navigationIconTint = 8424;
        public static final int MaterialToolbar_subtitleCentered = 8425;
        public static final int MaterialToolbar_titleCentered = 8426;
        /**
         * MenuGroup runs from 8427 to 8432, and MenuItem follows at 8433 to 8450. Within MenuItem,
         * the android_ entries sit alphabetically among the others rather than first, because
         * actionLayout and alphabeticModifiers sort before android.
         */
        public static final int MenuGroup_android_checkableBehavior = 8427;
        public static final int MenuGroup_android_enabled = 8428;
        public static final int MenuGroup_android_id = 8429;
        public static final int MenuGroup_android_menuCategory = 8430;
        public static final int MenuGroup_android_orderInCategory = 8431;
        public static final int MenuGroup_android_visible = 8432;
        public static final int MenuItem_actionLayout = 8433;
        public static final int MenuItem_actionProviderClass = 8434;
        public static final int MenuItem_actionViewClass = 8435;
        public static final int MenuItem_alphabeticModifiers = 8436;
        public static final int MenuItem_android_alphabeticShortcut = 8437;
        public static final int MenuItem_android_checkable = 8438;
        public static final int MenuItem_android_checked = 8439;
        public static final int MenuItem_android_enabled = 8440;
        public static final int MenuItem_android_icon = 8441;
        public static final int MenuItem_android_id = 8442;
        public static final int MenuItem_android_menuCategory = 8443;
        public static final int MenuItem_android_numericShortcut = 8444;
        public static final int MenuItem_android_onClick = 8445;
        public static final int MenuItem_android_orderInCategory = 8446;
        public static final int MenuItem_android_title = 8447;
        public static final int MenuItem_android_titleCondensed = 8448;
        public static final int MenuItem_android_visible = 8449;
        /**
         * This is the last and highest value in the class. A field appended after it without
         * changing any existing value would take 8451 and keep every other number unchanged.
         */
        public static final int MenuItem_contentDescription = 8450;

    }
}
