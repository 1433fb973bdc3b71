package com.quarero.newRetail;

/**
 * Every field here is a public static final int set to a literal, so it is a compile-time
 * constant. Java copies its value into each class that reads it when that class is compiled. If a
 * value here changes, every reader must be recompiled, or it will keep using the old number.
 */
public final class R2 {
    /**
     * Field names follow the pattern Group_attribute. The group is the part before the first
     * underscore, plus any nested part such as CoordinatorLayout_Layout. Fields are listed
     * alphabetically by name, not by value. So a group's numbers can come before an earlier-listed
     * group's numbers.
     */
    public static final class styleable {
        /**
         * The ConstraintSet_ fields run from 7887 to 7952 with no gaps. They come first in the
         * listing but have higher values than the Constraint_ fields below, which run from 7641 to
         * 7749. Because the order is alphabetical, do not assume the listing order matches the
         * numeric order.
         */
        public static final int ConstraintSet_flow_lastHorizontalBias = 7887;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 7888;
        public static final int ConstraintSet_flow_lastVerticalBias = 7889;
        public static final int ConstraintSet_flow_lastVerticalStyle = 7890;
        public static final int ConstraintSet_flow_maxElementsWrap = 7891;
        public static final int ConstraintSet_flow_verticalAlign = 7892;
        public static final int ConstraintSet_flow_verticalBias = 7893;
        public static final int ConstraintSet_flow_verticalGap = 7894;
        public static final int ConstraintSet_flow_verticalStyle = 7895;
        public static final int ConstraintSet_flow_wrapMode = 7896;
        public static final int ConstraintSet_layout_constrainedHeight = 7897;
        public static final int ConstraintSet_layout_constrainedWidth = 7898;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 7899;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 7900;
        public static final int ConstraintSet_layout_constraintBottom_creator = 7901;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 7902;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 7903;
        public static final int ConstraintSet_layout_constraintCircle = 7904;
        public static final int ConstraintSet_layout_constraintCircleAngle = 7905;
        public static final int ConstraintSet_layout_constraintCircleRadius = 7906;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 7907;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 7908;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 7909;
        public static final int ConstraintSet_layout_constraintGuide_begin = 7910;
        public static final int ConstraintSet_layout_constraintGuide_end = 7911;
        public static final int ConstraintSet_layout_constraintGuide_percent = 7912;
        public static final int ConstraintSet_layout_constraintHeight_default = 7913;
        public static final int ConstraintSet_layout_constraintHeight_max = 7914;
        public static final int ConstraintSet_layout_constraintHeight_min = 7915;
        public static final int ConstraintSet_layout_constraintHeight_percent = 7916;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 7917;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 7918;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 7919;
        public static final int ConstraintSet_layout_constraintLeft_creator = 7920;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 7921;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 7922;
        public static final int ConstraintSet_layout_constraintRight_creator = 7923;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 7924;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 7925;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 7926;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 7927;
        public static final int ConstraintSet_layout_constraintTag = 7928;
        public static final int ConstraintSet_layout_constraintTop_creator = 7929;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 7930;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 7931;
        public static final int ConstraintSet_layout_constraintVertical_bias = 7932;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 7933;
        public static final int ConstraintSet_layout_constraintVertical_weight = 7934;
        public static final int ConstraintSet_layout_constraintWidth_default = 7935;
        public static final int ConstraintSet_layout_constraintWidth_max = 7936;
        public static final int ConstraintSet_layout_constraintWidth_min = 7937;
        public static final int ConstraintSet_layout_constraintWidth_percent = 7938;
        public static final int ConstraintSet_layout_editor_absoluteX = 7939;
        public static final int ConstraintSet_layout_editor_absoluteY = 7940;
        public static final int ConstraintSet_layout_goneMarginBottom = 7941;
        public static final int ConstraintSet_layout_goneMarginEnd = 7942;
        public static final int ConstraintSet_layout_goneMarginLeft = 7943;
        public static final int ConstraintSet_layout_goneMarginRight = 7944;
        public static final int ConstraintSet_layout_goneMarginStart = 7945;
        public static final int ConstraintSet_layout_goneMarginTop = 7946;
        public static final int ConstraintSet_motionProgress = 7947;
        public static final int ConstraintSet_motionStagger = 7948;
        public static final int ConstraintSet_pathMotionArc = 7949;
        public static final int ConstraintSet_pivotAnchor = 7950;
        public static final int ConstraintSet_transitionEasing = 7951;
        public static final int ConstraintSet_transitionPathRotate = 7952;
        /**
         * The Constraint_ group uses 7641 through 7749, which is 109 values in a row. It ends with
         * visibilityMode, which has no match in the ConstraintSet_ group. So the same-named
         * entries in the two groups are offset by 204 up to transitionPathRotate. For example,
         * flow_lastHorizontalBias is 7683 here and 7887 there.
         */
        public static final int Constraint_android_alpha = 7641;
        public static final int Constraint_android_elevation = 7642;
        public static final int Constraint_android_id = 7643;
        public static final int Constraint_android_layout_height = 7644;
        public static final int Constraint_android_layout_marginBottom = 7645;
        public static final int Constraint_android_layout_marginEnd = 7646;
        public static final int Constraint_android_layout_marginLeft = 7647;
        public static final int Constraint_android_layout_marginRight = 7648;
        public static final int Constraint_android_layout_marginStart = 7649;
        public static final int Constraint_android_layout_marginTop = 7650;
        public static final int Constraint_android_layout_width = 7651;
        public static final int Constraint_android_maxHeight = 7652;
        public static final int Constraint_android_maxWidth = 7653;
        public static final int Constraint_android_minHeight = 7654;
        public static final int Constraint_android_minWidth = 7655;
        public static final int Constraint_android_orientation = 7656;
        public static final int Constraint_android_rotation = 7657;
        public static final int Constraint_android_rotationX = 7658;
        public static final int Constraint_android_rotationY = 7659;
        public static final int Constraint_android_scaleX = 7660;
        public static final int Constraint_android_scaleY = 7661;
        public static final int Constraint_android_transformPivotX = 7662;
        public static final int Constraint_android_transformPivotY = 7663;
        public static final int Constraint_android_translationX = 7664;
        public static final int Constraint_android_translationY = 7665;
        public static final int Constraint_android_translationZ = 7666;
        public static final int Constraint_android_visibility = 7667;
        public static final int Constraint_animate_relativeTo = 7668;
        public static final int Constraint_barrierAllowsGoneWidgets = 7669;
        public static final int Constraint_barrierDirection = 7670;
        public static final int Constraint_barrierMargin = 7671;
        public static final int Constraint_chainUseRtl = 7672;
        public static final int Constraint_constraint_referenced_ids = 7673;
        public static final int Constraint_drawPath = 7674;
        public static final int Constraint_flow_firstHorizontalBias = 7675;
        public static final int Constraint_flow_firstHorizontalStyle = 7676;
        public static final int Constraint_flow_firstVerticalBias = 7677;
        public static final int Constraint_flow_firstVerticalStyle = 7678;
        public static final int Constraint_flow_horizontalAlign = 7679;
        public static final int Constraint_flow_horizontalBias = 7680;
        public static final int Constraint_flow_horizontalGap = 7681;
        public static final int Constraint_flow_horizontalStyle = 7682;
        public static final int Constraint_flow_lastHorizontalBias = 7683;
        public static final int Constraint_flow_lastHorizontalStyle = 7684;
        public static final int Constraint_flow_lastVerticalBias = 7685;
        public static final int Constraint_flow_lastVerticalStyle = 7686;
        public static final int Constraint_flow_maxElementsWrap = 7687;
        public static final int Constraint_flow_verticalAlign = 7688;
        public static final int Constraint_flow_verticalBias = 7689;
        public static final int Constraint_flow_verticalGap = 7690;
        public static final int Constraint_flow_verticalStyle = 7691;
        public static final int Constraint_flow_wrapMode = 7692;
        public static final int Constraint_layout_constrainedHeight = 7693;
        public static final int Constraint_layout_constrainedWidth = 7694;
        public static final int Constraint_layout_constraintBaseline_creator = 7695;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 7696;
        public static final int Constraint_layout_constraintBottom_creator = 7697;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 7698;
        public static final int Constraint_layout_constraintBottom_toTopOf = 7699;
        public static final int Constraint_layout_constraintCircle = 7700;
        public static final int Constraint_layout_constraintCircleAngle = 7701;
        public static final int Constraint_layout_constraintCircleRadius = 7702;
        public static final int Constraint_layout_constraintDimensionRatio = 7703;
        public static final int Constraint_layout_constraintEnd_toEndOf = 7704;
        public static final int Constraint_layout_constraintEnd_toStartOf = 7705;
        public static final int Constraint_layout_constraintGuide_begin = 7706;
        public static final int Constraint_layout_constraintGuide_end = 7707;
        public static final int Constraint_layout_constraintGuide_percent = 7708;
        public static final int Constraint_layout_constraintHeight_default = 7709;
        public static final int Constraint_layout_constraintHeight_max = 7710;
        public static final int Constraint_layout_constraintHeight_min = 7711;
        public static final int Constraint_layout_constraintHeight_percent = 7712;
        public static final int Constraint_layout_constraintHorizontal_bias = 7713;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 7714;
        public static final int Constraint_layout_constraintHorizontal_weight = 7715;
        public static final int Constraint_layout_constraintLeft_creator = 7716;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 7717;
        public static final int Constraint_layout_constraintLeft_toRightOf = 7718;
        public static final int Constraint_layout_constraintRight_creator = 7719;
        public static final int Constraint_layout_constraintRight_toLeftOf = 7720;
        public static final int Constraint_layout_constraintRight_toRightOf = 7721;
        public static final int Constraint_layout_constraintStart_toEndOf = 7722;
        public static final int Constraint_layout_constraintStart_toStartOf = 7723;
        public static final int Constraint_layout_constraintTag = 7724;
        public static final int Constraint_layout_constraintTop_creator = 7725;
        public static final int Constraint_layout_constraintTop_toBottomOf = 7726;
        public static final int Constraint_layout_constraintTop_toTopOf = 7727;
        public static final int Constraint_layout_constraintVertical_bias = 7728;
        public static final int Constraint_layout_constraintVertical_chainStyle = 7729;
        public static final int Constraint_layout_constraintVertical_weight = 7730;
        public static final int Constraint_layout_constraintWidth_default = 7731;
        public static final int Constraint_layout_constraintWidth_max = 7732;
        public static final int Constraint_layout_constraintWidth_min = 7733;
        public static final int Constraint_layout_constraintWidth_percent = 7734;
        public static final int Constraint_layout_editor_absoluteX = 7735;
        public static final int Constraint_layout_editor_absoluteY = 7736;
        public static final int Constraint_layout_goneMarginBottom = 7737;
        public static final int Constraint_layout_goneMarginEnd = 7738;
        public static final int Constraint_layout_goneMarginLeft = 7739;
        public static final int Constraint_layout_goneMarginRight = 7740;
        public static final int Constraint_layout_goneMarginStart = 7741;
        public static final int Constraint_layout_goneMarginTop = 7742;
        public static final int Constraint_motionProgress = 7743;
        public static final int Constraint_motionStagger = 7744;
        public static final int Constraint_pathMotionArc = 7745;
        public static final int Constraint_pivotAnchor = 7746;
        public static final int Constraint_transitionEasing = 7747;
        public static final int Constraint_transitionPathRotate = 7748;
        public static final int Constraint_visibilityMode = 7749;
        /**
         * The nested CoordinatorLayout_Layout_ fields (7955 to 7961) are listed before
         * CoordinatorLayout_keylines and statusBarBackground (7953, 7954). The underscore sorts
         * them earlier by name, even though their values are higher.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 7955;
        public static final int CoordinatorLayout_Layout_layout_anchor = 7956;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 7957;
        public static final int CoordinatorLayout_Layout_layout_behavior = 7958;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 7959;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 7960;
        public static final int CoordinatorLayout_Layout_layout_keyline = 7961;
        public static final int CoordinatorLayout_keylines = 7953;
        public static final int CoordinatorLayout_statusBarBackground = 7954;
        /**
         * From here on, each group mostly picks up right after the previous group's last value.
         * For example, CoordinatorLayout ends at 7961 and CustomAttribute starts at 7962. Keep
         * that in mind before inserting or renumbering anything.
         */
        public static final int CustomAttribute_attributeName = 7962;
        public static final int CustomAttribute_customBoolean = 7963;
        public static final int CustomAttribute_customColorDrawableValue = 7964;
        public static final int CustomAttribute_customColorValue = 7965;
        public static final int CustomAttribute_customDimension = 7966;
        public static final int CustomAttribute_customFloatValue = 7967;
        public static final int CustomAttribute_customIntegerValue = 7968;
        public static final int CustomAttribute_customPixelDimension = 7969;
        public static final int CustomAttribute_customStringValue = 7970;
        public static final int DateTimePickerView_minutesInterval = 7971;
        public static final int DateTimePickerView_type = 7972;
        public static final int DesignTheme_bottomSheetDialogTheme = 7973;
        public static final int DesignTheme_bottomSheetStyle = 7974;
        public static final int DesignTheme_textColorError = 7975;
        public static final int DivisionPickerView_divisionPickerType = 7976;
        public static final int DrawerArrowToggle_arrowHeadLength = 7977;
        public static final int DrawerArrowToggle_arrowShaftLength = 7978;
        public static final int DrawerArrowToggle_barLength = 7979;
        public static final int DrawerArrowToggle_color = 7980;
        public static final int DrawerArrowToggle_drawableSize = 7981;
        public static final int DrawerArrowToggle_gapBetweenBars = 7982;
        public static final int DrawerArrowToggle_spinBars = 7983;
        public static final int DrawerArrowToggle_thickness = 7984;
        public static final int DrawerLayout_elevation = 7985;
        /**
         * The ExtendedFloatingActionButton_Behavior_Layout_ entries (7993, 7994) sort ahead of the
         * button's own attributes (7986 to 7992), yet they take the two values after them.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 7993;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 7994;
        public static final int ExtendedFloatingActionButton_collapsedSize = 7986;
        public static final int ExtendedFloatingActionButton_elevation = 7987;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 7988;
        public static final int ExtendedFloatingActionButton_extendStrategy = 7989;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 7990;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 7991;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 7992;
        /**
         * The FlexboxLayout_Layout_ entries (8006 to 8015) sort ahead of the FlexboxLayout
         * container attributes (7995 to 8005) but come after them numerically.
         */
        public static final int FlexboxLayout_Layout_layout_alignSelf = 8006;
        public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 8007;
        public static final int FlexboxLayout_Layout_layout_flexGrow = 8008;
        public static final int FlexboxLayout_Layout_layout_flexShrink = 8009;
        public static final int FlexboxLayout_Layout_layout_maxHeight = 8010;
        public static final int FlexboxLayout_Layout_layout_maxWidth = 8011;
        public static final int FlexboxLayout_Layout_layout_minHeight = 8012;
        public static final int FlexboxLayout_Layout_layout_minWidth = 8013;
        public static final int FlexboxLayout_Layout_layout_order = 8014;
        public static final int FlexboxLayout_Layout_layout_wrapBefore = 8015;
        public static final int FlexboxLayout_alignContent = 7995;
        public static final int FlexboxLayout_alignItems = 7996;
        public static final int FlexboxLayout_dividerDrawable = 7997;
        public static final int FlexboxLayout_dividerDrawableHorizontal = 7998;
        public static final int FlexboxLayout_dividerDrawableVertical = 7999;
        public static final int FlexboxLayout_flexDirection = 8000;
        public static final int FlexboxLayout_flexWrap = 8001;
        public static final int FlexboxLayout_justifyContent = 8002;
        public static final int FlexboxLayout_showDivider = 8003;
        public static final int FlexboxLayout_showDividerHorizontal = 8004;
        public static final int FlexboxLayout_showDividerVertical = 8005;
        /**
         * FloatingActionButton_Behavior_Layout_behavior_autoHide is 8033, the last value in this
         * group. It still appears first, because its name sorts before android_enabled at 8016.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 8033;
        public static final int FloatingActionButton_android_enabled = 8016;
        public static final int FloatingActionButton_backgroundTint = 8017;
        public static final int FloatingActionButton_backgroundTintMode = 8018;
        public static final int FloatingActionButton_borderWidth = 8019;
        public static final int FloatingActionButton_elevation = 8020;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 8021;
        public static final int FloatingActionButton_fabCustomSize = 8022;
        public static final int FloatingActionButton_fabSize = 8023;
        public static final int FloatingActionButton_hideMotionSpec = 8024;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 8025;
        public static final int FloatingActionButton_maxImageSize = 8026;
        public static final int FloatingActionButton_pressedTranslationZ = 8027;
        public static final int FloatingActionButton_rippleColor = 8028;
        public static final int FloatingActionButton_shapeAppearance = 8029;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 8030;
        public static final int FloatingActionButton_showMotionSpec = 8031;
        public static final int FloatingActionButton_useCompatPadding = 8032;
        public static final int FlowLayout_itemSpacing = 8034;
        public static final int FlowLayout_lineSpacing = 8035;
        /**
         * FontFamilyFont_ (8043 to 8052) is listed before FontFamily_ (8036 to 8042) because of
         * name sorting. The numbers put FontFamily_ first.
         */
        public static final int FontFamilyFont_android_font = 8043;
        public static final int FontFamilyFont_android_fontStyle = 8044;
        public static final int FontFamilyFont_android_fontVariationSettings = 8045;
        public static final int FontFamilyFont_android_fontWeight = 8046;
        public static final int FontFamilyFont_android_ttcIndex = 8047;
        /**
         * These five names repeat the android_-prefixed entries above without the prefix, and each
         * has its own separate value. For example, FontFamilyFont_font is 8048 while
         * FontFamilyFont_android_font is 8043. They are distinct constants, not aliases.
         */
        public static final int FontFamilyFont_font = 8048;
        public static final int FontFamilyFont_fontStyle = 8049;
        public static final int FontFamilyFont_fontVariationSettings = 8050;
        public static final int FontFamilyFont_fontWeight = 8051;
        public static final int FontFamilyFont_ttcIndex = 8052;
        public static final int FontFamily_fontProviderAuthority = 8036;
        public static final int FontFamily_fontProviderCerts = 8037;
        public static final int FontFamily_fontProviderFetchStrategy = 8038;
        public static final int FontFamily_fontProviderFetchTimeout = 8039;
        public static final int FontFamily_fontProviderPackage = 8040;
        public static final int FontFamily_fontProviderQuery = 8041;
        public static final int FontFamily_fontProviderSystemFontFamily = 8042;
        public static final int ForegroundLinearLayout_android_foreground = 8053;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 8054;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 8055;
        /**
         * Fragment_ and FragmentContainerView_ both have android_name and android_tag entries, but
         * with different values: 8057 and 8058 versus 8059 and 8060. Use the one that matches the
         * group being read.
         */
        public static final int Fragment_android_id = 8056;
        public static final int Fragment_android_name = 8057;
        public static final int Fragment_android_tag = 8058;
        public static final int FragmentContainerView_android_name = 8059;
        public static final int FragmentContainerView_android_tag = 8060;
        /**
         * GradientColor_ uses 8061 to 8072 and GradientColorItem_ follows at 8073 and 8074. Each
         * item entry is its own constant, not part of the gradient's range.
         */
        public static final int GradientColor_android_centerColor = 8061;
        public static final int GradientColor_android_centerX = 8062;
        public static final int GradientColor_android_centerY = 8063;
        public static final int GradientColor_android_endColor = 8064;
        public static final int GradientColor_android_endX = 8065;
        public static final int GradientColor_android_endY = 8066;
        public static final int GradientColor_android_gradientRadius = 8067;
        public static final int GradientColor_android_startColor = 8068;
        public static final int GradientColor_android_startX = 8069;
        public static final int GradientColor_android_startY = 8070;
        public static final int GradientColor_android_tileMode = 8071;
        public static final int GradientColor_android_type = 8072;
        public static final int GradientColorItem_android_color = 8073;
        public static final int GradientColorItem_android_offset = 8074;
        public static final int ImageFilterView_altSrc = 8075;
        public static final int ImageFilterView_brightness = 8076;
        public static final int ImageFilterView_contrast = 8077;
        public static final int ImageFilterView_crossfade = 8078;
        public static final int ImageFilterView_overlay = 8079;
        public static final int ImageFilterView_round = 8080;
        public static final int ImageFilterView_roundPercent = 8081;
        public static final int ImageFilterView_saturation = 8082;
        public static final int ImageFilterView_warmth = 8083;
        public static final int Insets_marginLeftSystemWindowInsets = 8084;
        public static final int Insets_marginRightSystemWindowInsets = 8085;
        public static final int Insets_marginTopSystemWindowInsets = 8086;
        public static final int Insets_paddingBottomSystemWindowInsets = 8087;
        public static final int Insets_paddingLeftSystemWindowInsets = 8088;
        public static final int Insets_paddingRightSystemWindowInsets = 8089;
        public static final int Insets_paddingStartSystemWindowInsets = 8090;
        public static final int Insets_paddingTopSystemWindowInsets = 8091;
        /**
         * KeyAttribute_ and KeyCycle_ share many attribute names, such as alpha and rotation.
         * Their values do not overlap. KeyAttribute_android_alpha is 8092 and
         * KeyCycle_android_alpha is 8110, a difference of 18, the size of the KeyAttribute_ group.
         */
        public static final int KeyAttribute_android_alpha = 8092;
        public static final int KeyAttribute_android_elevation = 8093;
        public static final int KeyAttribute_android_rotation = 8094;
        public static final int KeyAttribute_android_rotationX = 8095;
        public static final int KeyAttribute_android_rotationY = 8096;
        public static final int KeyAttribute_android_scaleX = 8097;
        public static final int KeyAttribute_android_scaleY = 8098;
        public static final int KeyAttribute_android_transformPivotX = 8099;
        public static final int KeyAttribute_android_transformPivotY = 8100;
        public static final int KeyAttribute_android_translationX = 8101;
        public static final int KeyAttribute_android_translationY = 8102;
        public static final int KeyAttribute_android_translationZ = 8103;
        public static final int KeyAttribute_curveFit = 8104;
        public static final int KeyAttribute_framePosition = 8105;
        public static final int KeyAttribute_motionProgress = 8106;
        public static final int KeyAttribute_motionTarget = 8107;
        public static final int KeyAttribute_transitionEasing = 8108;
        public static final int KeyAttribute_transitionPathRotate = 8109;
        /**
         * The KeyCycle_ entries shown run from 8110 to 8116 in the same order as the matching
         * KeyAttribute_ entries. So for these names, KeyCycle_X equals KeyAttribute_X plus 18. For
         * example, scaleY is 8098 and 8116.
         */
        public static final int KeyCycle_android_alpha = 8110;
        public static final int KeyCycle_android_elevation = 8111;
        public static final int KeyCycle_android_rotation = 8112;
        public static final int KeyCycle_android_rotationX = 8113;
        public static final int KeyCycle_android_rotationY = 8114;
        public static final int KeyCycle_android_scaleX = 8115;
        public static final int KeyCycle_android_scaleY = 8116;
    }
}
