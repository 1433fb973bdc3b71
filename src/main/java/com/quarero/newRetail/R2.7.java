package com.quarero.newRetail;

/**
 * Generated resource-index class with nested holder classes for colour, boolean and
 * attribute resource identifiers.
 */
public final class R2 {
  /**
   * Every field in this holder is a static final int initialised from a literal, which makes it a
   * compile-time constant. Java copies such constants into each class that reads them. If a value
   * here changes, every class that reads it must be recompiled, or it keeps the old number.
   */
  public static final class attr {
    /**
     * The values in this holder start at 0x45 and rise by exactly one per field, in the same
     * alphabetical order as the names. Inserting a field in the middle and renumbering would shift
     * every later value. Any already-compiled reader that inlined the old numbers would then point
     * at the wrong entry.
     */
    public static final int actionBarDivider = (int) 0x45;
    public static final int actionBarItemBackground = (int) 0x46;
    public static final int actionBarPopupTheme = (int) 0x47;
    public static final int actionBarSize = (int) 0x48;
    public static final int actionBarSplitStyle = (int) 0x49;
    public static final int actionBarStyle = (int) 0x4a;
    public static final int actionBarTabBarStyle = (int) 0x4b;
    public static final int actionBarTabStyle = (int) 0x4c;
    public static final int actionBarTabTextStyle = (int) 0x4d;
    public static final int actionBarTheme = (int) 0x4e;
    public static final int actionBarWidgetTheme = (int) 0x4f;
    public static final int actionButtonStyle = (int) 0x50;
    public static final int actionDropDownStyle = (int) 0x51;
    public static final int actionLayout = (int) 0x52;
    public static final int actionMenuTextAppearance = (int) 0x53;
    public static final int actionMenuTextColor = (int) 0x54;
    public static final int actionModeBackground = (int) 0x55;
    public static final int actionModeCloseButtonStyle = (int) 0x56;
    public static final int actionModeCloseContentDescription = (int) 0x57;
    public static final int actionModeCloseDrawable = (int) 0x58;
    public static final int actionModeCopyDrawable = (int) 0x59;
    public static final int actionModeCutDrawable = (int) 0x5a;
    public static final int actionModeFindDrawable = (int) 0x5b;
    public static final int actionModePasteDrawable = (int) 0x5c;
    public static final int actionModePopupWindowStyle = (int) 0x5d;
    public static final int actionModeSelectAllDrawable = (int) 0x5e;
    public static final int actionModeShareDrawable = (int) 0x5f;
    public static final int actionModeSplitBackground = (int) 0x60;
    public static final int actionModeStyle = (int) 0x61;
    public static final int actionModeTheme = (int) 0x62;
    public static final int actionModeWebSearchDrawable = (int) 0x63;
    public static final int actionOverflowButtonStyle = (int) 0x64;
    public static final int actionOverflowMenuStyle = (int) 0x65;
    public static final int actionProviderClass = (int) 0x66;
    public static final int actionTextColorAlpha = (int) 0x67;
    public static final int actionViewClass = (int) 0x68;
    public static final int activeIndicatorLabelPadding = (int) 0x69;
    public static final int activityChooserViewStyle = (int) 0x6a;
    public static final int addElevationShadow = (int) 0x6b;
    public static final int alertDialogButtonGroupStyle = (int) 0x6c;
    public static final int alertDialogCenterButtons = (int) 0x6d;
    public static final int alertDialogStyle = (int) 0x6e;
    public static final int alertDialogTheme = (int) 0x6f;
    public static final int alignContent = (int) 0x70;
    public static final int alignItems = (int) 0x71;
    public static final int allowStacking = (int) 0x72;
    public static final int alpha = (int) 0x73;
    public static final int alphabeticModifiers = (int) 0x74;
    public static final int altSrc = (int) 0x75;
    public static final int animateMenuItems = (int) 0x76;
    public static final int animateNavigationIcon = (int) 0x77;
    public static final int animate_relativeTo = (int) 0x78;
    public static final int animationMode = (int) 0x79;
    public static final int appBarLayoutStyle = (int) 0x7a;
    public static final int applyMotionScene = (int) 0x7b;
    public static final int arcMode = (int) 0x7c;
    public static final int arrowHeadLength = (int) 0x7d;
    public static final int arrowShaftLength = (int) 0x7e;
    /**
     * This value is 0x7f and the next one is 0x80. The sequence continues without a gap, so the
     * run has no special break at this point.
     */
    public static final int attributeName = (int) 0x7f;
    public static final int autoAdjustToWithinGrandparentBounds = (int) 0x80;
    public static final int autoCompleteTextViewStyle = (int) 0x81;
    public static final int autoFitSize = (int) 0x82;
    public static final int autoShowKeyboard = (int) 0x83;
    public static final int autoSizeMaxTextSize = (int) 0x84;
    public static final int autoSizeMinTextSize = (int) 0x85;
    public static final int autoSizePresetSizes = (int) 0x86;
    public static final int autoSizeStepGranularity = (int) 0x87;
    public static final int autoSizeTextType = (int) 0x88;
    public static final int autoTransition = (int) 0x89;
    public static final int backHandlingEnabled = (int) 0x8a;
    public static final int backText = (int) 0x8b;
    public static final int background = (int) 0x8c;
    public static final int backgroundColor = (int) 0x8d;
    public static final int backgroundInsetBottom = (int) 0x8e;
    public static final int backgroundInsetEnd = (int) 0x8f;
    public static final int backgroundInsetStart = (int) 0x90;
    public static final int backgroundInsetTop = (int) 0x91;
    public static final int backgroundOverlayColorAlpha = (int) 0x92;
    public static final int backgroundSplit = (int) 0x93;
    public static final int backgroundStacked = (int) 0x94;
    public static final int backgroundTint = (int) 0x95;
    public static final int backgroundTintMode = (int) 0x96;
    public static final int badgeGravity = (int) 0x97;
    public static final int badgeHeight = (int) 0x98;
    public static final int badgeRadius = (int) 0x99;
    public static final int badgeShapeAppearance = (int) 0x9a;
    public static final int badgeShapeAppearanceOverlay = (int) 0x9b;
    public static final int badgeStyle = (int) 0x9c;
    public static final int badgeText = (int) 0x9d;
    public static final int badgeTextAppearance = (int) 0x9e;
    public static final int badgeTextColor = (int) 0x9f;
    public static final int badgeVerticalPadding = (int) 0xa0;
    public static final int badgeWidePadding = (int) 0xa1;
    public static final int badgeWidth = (int) 0xa2;
    public static final int badgeWithTextHeight = (int) 0xa3;
    public static final int badgeWithTextRadius = (int) 0xa4;
    public static final int badgeWithTextShapeAppearance = (int) 0xa5;
    public static final int badgeWithTextShapeAppearanceOverlay = (int) 0xa6;
    public static final int badgeWithTextWidth = (int) 0xa7;
    public static final int barLength = (int) 0xa8;
    public static final int barrierAllowsGoneWidgets = (int) 0xa9;
    public static final int barrierDirection = (int) 0xaa;
    public static final int barrierMargin = (int) 0xab;
    public static final int behavior_autoHide = (int) 0xac;
    public static final int behavior_autoShrink = (int) 0xad;
    public static final int behavior_draggable = (int) 0xae;
    public static final int behavior_expandedOffset = (int) 0xaf;
    public static final int behavior_fitToContents = (int) 0xb0;
    public static final int behavior_halfExpandedRatio = (int) 0xb1;
    public static final int behavior_hideable = (int) 0xb2;
    public static final int behavior_overlapTop = (int) 0xb3;
    public static final int behavior_peekHeight = (int) 0xb4;
    public static final int behavior_saveFlags = (int) 0xb5;
    public static final int behavior_significantVelocityThreshold = (int) 0xb6;
    public static final int behavior_skipCollapsed = (int) 0xb7;
    public static final int bgColor = (int) 0xb8;
    public static final int bgCorner = (int) 0xb9;
    public static final int bgSize = (int) 0xba;
    public static final int bnbActiveColor = (int) 0xbb;
    public static final int bnbAnimationDuration = (int) 0xbc;
    public static final int bnbAutoHideEnabled = (int) 0xbd;
    public static final int bnbBackgroundColor = (int) 0xbe;
    public static final int bnbBackgroundStyle = (int) 0xbf;
    public static final int bnbElevation = (int) 0xc0;
    public static final int bnbInactiveColor = (int) 0xc1;
    public static final int bnbMode = (int) 0xc2;
    public static final int borderWidth = (int) 0xc3;
    public static final int borderlessButtonStyle = (int) 0xc4;
    public static final int bottomAppBarStyle = (int) 0xc5;
    public static final int bottomInsetScrimEnabled = (int) 0xc6;
    public static final int bottomNavigationStyle = (int) 0xc7;
    public static final int bottomSheetDialogTheme = (int) 0xc8;
    public static final int bottomSheetDragHandleStyle = (int) 0xc9;
    public static final int bottomSheetStyle = (int) 0xca;
    public static final int boxBackgroundColor = (int) 0xcb;
    public static final int boxBackgroundMode = (int) 0xcc;
    public static final int boxCollapsedPaddingTop = (int) 0xcd;
    public static final int boxCornerRadiusBottomEnd = (int) 0xce;
    public static final int boxCornerRadiusBottomStart = (int) 0xcf;
    public static final int boxCornerRadiusTopEnd = (int) 0xd0;
    public static final int boxCornerRadiusTopStart = (int) 0xd1;
    public static final int boxStrokeColor = (int) 0xd2;
    public static final int boxStrokeErrorColor = (int) 0xd3;
    public static final int boxStrokeWidth = (int) 0xd4;
    public static final int boxStrokeWidthFocused = (int) 0xd5;
    public static final int brightness = (int) 0xd6;
    public static final int buttonBarButtonStyle = (int) 0xd7;
    public static final int buttonBarNegativeButtonStyle = (int) 0xd8;
    public static final int buttonBarNeutralButtonStyle = (int) 0xd9;
    public static final int buttonBarPositiveButtonStyle = (int) 0xda;
    public static final int buttonBarStyle = (int) 0xdb;
    public static final int buttonCompat = (int) 0xdc;
    public static final int buttonGravity = (int) 0xdd;
    public static final int buttonIcon = (int) 0xde;
    public static final int buttonIconDimen = (int) 0xdf;
    public static final int buttonIconTint = (int) 0xe0;
    public static final int buttonIconTintMode = (int) 0xe1;
    public static final int buttonPanelSideLayout = (int) 0xe2;
    public static final int buttonStyle = (int) 0xe3;
    public static final int buttonStyleSmall = (int) 0xe4;
    public static final int buttonTint = (int) 0xe5;
    public static final int buttonTintMode = (int) 0xe6;
    public static final int canBack = (int) 0xe7;
    public static final int cardBackgroundColor = (int) 0xe8;
    public static final int cardCornerRadius = (int) 0xe9;
    public static final int cardElevation = (int) 0xea;
    public static final int cardForegroundColor = (int) 0xeb;
    public static final int cardMaxElevation = (int) 0xec;
    public static final int cardPreventCornerOverlap = (int) 0xed;
    public static final int cardUseCompatPadding = (int) 0xee;
    public static final int cardViewStyle = (int) 0xef;
    public static final int centerIfNoTextEnabled = (int) 0xf0;
    public static final int chainUseRtl = (int) 0xf1;
    public static final int checkMarkCompat = (int) 0xf2;
    public static final int checkMarkTint = (int) 0xf3;
    public static final int checkMarkTintMode = (int) 0xf4;
    public static final int checkboxStyle = (int) 0xf5;
    public static final int checkedButton = (int) 0xf6;
    public static final int checkedChip = (int) 0xf7;
    public static final int checkedIcon = (int) 0xf8;
    public static final int checkedIconEnabled = (int) 0xf9;
    public static final int checkedIconGravity = (int) 0xfa;
    public static final int checkedIconMargin = (int) 0xfb;
    public static final int checkedIconSize = (int) 0xfc;
    public static final int checkedIconTint = (int) 0xfd;
    public static final int checkedIconVisible = (int) 0xfe;
    /**
     * This value is 0xff and the next one is 0x100. Readers that store these values must use an
     * int, not a byte, because later values no longer fit in eight bits.
     */
    public static final int checkedState = (int) 0xff;
    public static final int checkedTextViewStyle = (int) 0x100;
    public static final int chipBackgroundColor = (int) 0x101;
    public static final int chipCornerRadius = (int) 0x102;
    public static final int chipEndPadding = (int) 0x103;
    public static final int chipGroupStyle = (int) 0x104;
    public static final int chipIcon = (int) 0x105;
    public static final int chipIconEnabled = (int) 0x106;
    public static final int chipIconSize = (int) 0x107;
    public static final int chipIconTint = (int) 0x108;
    public static final int chipIconVisible = (int) 0x109;
    public static final int chipMinHeight = (int) 0x10a;
    public static final int chipMinTouchTargetSize = (int) 0x10b;
    public static final int chipSpacing = (int) 0x10c;
    public static final int chipSpacingHorizontal = (int) 0x10d;
    public static final int chipSpacingVertical = (int) 0x10e;
    public static final int chipStandaloneStyle = (int) 0x10f;
    public static final int chipStartPadding = (int) 0x110;
    public static final int chipStrokeColor = (int) 0x111;
    public static final int chipStrokeWidth = (int) 0x112;
    public static final int chipStyle = (int) 0x113;
    public static final int chipSurfaceColor = (int) 0x114;
    public static final int circleRadius = (int) 0x115;
    public static final int circularProgressIndicatorStyle = (int) 0x116;
    public static final int clickAction = (int) 0x117;
    public static final int clockFaceBackgroundColor = (int) 0x118;
    public static final int clockHandColor = (int) 0x119;
    public static final int clockIcon = (int) 0x11a;
    public static final int clockNumberTextColor = (int) 0x11b;
    public static final int closeIcon = (int) 0x11c;
    public static final int closeIconEnabled = (int) 0x11d;
    public static final int closeIconEndPadding = (int) 0x11e;
    public static final int closeIconSize = (int) 0x11f;
    public static final int closeIconStartPadding = (int) 0x120;
    public static final int closeIconTint = (int) 0x121;
    public static final int closeIconVisible = (int) 0x122;
    public static final int closeItemLayout = (int) 0x123;
    public static final int collapseContentDescription = (int) 0x124;
    public static final int collapseIcon = (int) 0x125;
    public static final int collapsedSize = (int) 0x126;
    public static final int collapsedTitleGravity = (int) 0x127;
    public static final int collapsedTitleTextAppearance = (int) 0x128;
    public static final int collapsedTitleTextColor = (int) 0x129;
    public static final int collapsingToolbarLayoutLargeSize = (int) 0x12a;
    public static final int collapsingToolbarLayoutLargeStyle = (int) 0x12b;
    public static final int collapsingToolbarLayoutMediumSize = (int) 0x12c;
    public static final int collapsingToolbarLayoutMediumStyle = (int) 0x12d;
    public static final int collapsingToolbarLayoutStyle = (int) 0x12e;
    public static final int color = (int) 0x12f;
    public static final int colorAccent = (int) 0x130;
    public static final int colorBackgroundFloating = (int) 0x131;
    public static final int colorButtonNormal = (int) 0x132;
    public static final int colorContainer = (int) 0x133;
    public static final int colorControlActivated = (int) 0x134;
    public static final int colorControlHighlight = (int) 0x135;
    public static final int colorControlNormal = (int) 0x136;
    public static final int colorError = (int) 0x137;
    public static final int colorErrorContainer = (int) 0x138;
    public static final int colorOnBackground = (int) 0x139;
    public static final int colorOnContainer = (int) 0x13a;
    public static final int colorOnContainerUnchecked = (int) 0x13b;
    public static final int colorOnError = (int) 0x13c;
    public static final int colorOnErrorContainer = (int) 0x13d;
    public static final int colorOnPrimary = (int) 0x13e;
    public static final int colorOnPrimaryContainer = (int) 0x13f;
    public static final int colorOnPrimaryFixed = (int) 0x140;
    public static final int colorOnPrimaryFixedVariant = (int) 0x141;
    public static final int colorOnPrimarySurface = (int) 0x142;
    public static final int colorOnSecondary = (int) 0x143;
    public static final int colorOnSecondaryContainer = (int) 0x144;
    public static final int colorOnSecondaryFixed = (int) 0x145;
    public static final int colorOnSecondaryFixedVariant = (int) 0x146;
    public static final int colorOnSurface = (int) 0x147;
    public static final int colorOnSurfaceInverse = (int) 0x148;
    public static final int colorOnSurfaceVariant = (int) 0x149;
    public static final int colorOnTertiary = (int) 0x14a;
    public static final int colorOnTertiaryContainer = (int) 0x14b;
    public static final int colorOnTertiaryFixed = (int) 0x14c;
    public static final int colorOnTertiaryFixedVariant = (int) 0x14d;
    public static final int colorOutline = (int) 0x14e;
    public static final int colorOutlineVariant = (int) 0x14f;
    public static final int colorPrimary = (int) 0x150;
    public static final int colorPrimaryContainer = (int) 0x151;
    public static final int colorPrimaryDark = (int) 0x152;
    public static final int colorPrimaryFixed = (int) 0x153;
    public static final int colorPrimaryFixedDim = (int) 0x154;
    public static final int colorPrimaryInverse = (int) 0x155;
    public static final int colorPrimarySurface = (int) 0x156;
    public static final int colorPrimaryVariant = (int) 0x157;
    public static final int colorSecondary = (int) 0x158;
    public static final int colorSecondaryContainer = (int) 0x159;
    public static final int colorSecondaryFixed = (int) 0x15a;
    public static final int colorSecondaryFixedDim = (int) 0x15b;
    public static final int colorSecondaryVariant = (int) 0x15c;
    public static final int colorSurface = (int) 0x15d;
    public static final int colorSurfaceBright = (int) 0x15e;
    public static final int colorSurfaceContainer = (int) 0x15f;
    public static final int colorSurfaceContainerHigh = (int) 0x160;
    public static final int colorSurfaceContainerHighest = (int) 0x161;
    public static final int colorSurfaceContainerLow = (int) 0x162;
    public static final int colorSurfaceContainerLowest = (int) 0x163;
    public static final int colorSurfaceDim = (int) 0x164;
    public static final int colorSurfaceInverse = (int) 0x165;
    public static final int colorSurfaceVariant = (int) 0x166;
    public static final int colorSwitchThumbNormal = (int) 0x167;
    public static final int colorTertiary = (int) 0x168;
    public static final int colorTertiaryContainer = (int) 0x169;
    public static final int colorTertiaryFixed = (int) 0x16a;
    public static final int colorTertiaryFixedDim = (int) 0x16b;
    public static final int commitIcon = (int) 0x16c;
    public static final int compatShadowEnabled = (int) 0x16d;
    public static final int constraintSet = (int) 0x16e;
    public static final int constraintSetEnd = (int) 0x16f;
    public static final int constraintSetStart = (int) 0x170;
    public static final int constraint_referenced_ids = (int) 0x171;
    public static final int constraints = (int) 0x172;
    public static final int content = (int) 0x173;
    public static final int contentDescription = (int) 0x174;
    public static final int contentInsetEnd = (int) 0x175;
    public static final int contentInsetEndWithActions = (int) 0x176;
    public static final int contentInsetLeft = (int) 0x177;
    public static final int contentInsetRight = (int) 0x178;
    public static final int contentInsetStart = (int) 0x179;
    public static final int contentInsetStartWithNavigation = (int) 0x17a;
    public static final int contentPadding = (int) 0x17b;
    public static final int contentPaddingBottom = (int) 0x17c;
    public static final int contentPaddingEnd = (int) 0x17d;
    public static final int contentPaddingLeft = (int) 0x17e;
    public static final int contentPaddingRight = (int) 0x17f;
    public static final int contentPaddingStart = (int) 0x180;
    public static final int contentPaddingTop = (int) 0x181;
    public static final int contentScrim = (int) 0x182;
    public static final int contrast = (int) 0x183;
    public static final int controlBackground = (int) 0x184;
    public static final int coordinatorLayoutStyle = (int) 0x185;
    public static final int coplanarSiblingViewId = (int) 0x186;
    public static final int cornerFamily = (int) 0x187;
    public static final int cornerFamilyBottomLeft = (int) 0x188;
    public static final int cornerFamilyBottomRight = (int) 0x189;
    public static final int cornerFamilyTopLeft = (int) 0x18a;
    public static final int cornerFamilyTopRight = (int) 0x18b;
    public static final int cornerRadius = (int) 0x18c;
    public static final int cornerSize = (int) 0x18d;
    public static final int cornerSizeBottomLeft = (int) 0x18e;
    public static final int cornerSizeBottomRight = (int) 0x18f;
    public static final int cornerSizeTopLeft = (int) 0x190;
    public static final int cornerSizeTopRight = (int) 0x191;
    public static final int counterEnabled = (int) 0x192;
    public static final int counterMaxLength = (int) 0x193;
    public static final int counterOverflowTextAppearance = (int) 0x194;
    public static final int counterOverflowTextColor = (int) 0x195;
    public static final int counterTextAppearance = (int) 0x196;
    public static final int counterTextColor = (int) 0x197;
    public static final int crossfade = (int) 0x198;
    public static final int currentState = (int) 0x199;
    public static final int cursorColor = (int) 0x19a;
    public static final int cursorErrorColor = (int) 0x19b;
    public static final int curveFit = (int) 0x19c;
    public static final int curved = (int) 0x19d;
    public static final int customBoolean = (int) 0x19e;
    public static final int customColorDrawableValue = (int) 0x19f;
    public static final int customColorValue = (int) 0x1a0;
    public static final int customDimension = (int) 0x1a1;
    public static final int customFloatValue = (int) 0x1a2;
    public static final int customIntegerValue = (int) 0x1a3;
    public static final int customNavigationLayout = (int) 0x1a4;
    public static final int customPixelDimension = (int) 0x1a5;
    public static final int customStringValue = (int) 0x1a6;
    public static final int dayInvalidStyle = (int) 0x1a7;
    public static final int daySelectedStyle = (int) 0x1a8;
    public static final int dayStyle = (int) 0x1a9;
    public static final int dayTodayStyle = (int) 0x1aa;
    public static final int defaultDuration = (int) 0x1ab;
    public static final int defaultMarginsEnabled = (int) 0x1ac;
    public static final int defaultQueryHint = (int) 0x1ad;
    public static final int defaultScrollFlagsEnabled = (int) 0x1ae;
    public static final int defaultState = (int) 0x1af;
    public static final int deltaPolarAngle = (int) 0x1b0;
    public static final int deltaPolarRadius = (int) 0x1b1;
    public static final int deriveConstraintsFrom = (int) 0x1b2;
    public static final int dialogCornerRadius = (int) 0x1b3;
    public static final int dialogPreferredPadding = (int) 0x1b4;
    public static final int dialogTheme = (int) 0x1b5;
    public static final int displayOptions = (int) 0x1b6;
    public static final int divider = (int) 0x1b7;
    public static final int dividerColor = (int) 0x1b8;
    public static final int dividerDrawable = (int) 0x1b9;
    public static final int dividerDrawableHorizontal = (int) 0x1ba;
    public static final int dividerDrawableVertical = (int) 0x1bb;
    public static final int dividerHorizontal = (int) 0x1bc;
    public static final int dividerInsetEnd = (int) 0x1bd;
    public static final int dividerInsetStart = (int) 0x1be;
    public static final int dividerPadding = (int) 0x1bf;
    public static final int dividerThickness = (int) 0x1c0;
    public static final int dividerVertical = (int) 0x1c1;
    public static final int divisionLineColor = (int) 0x1c2;
    public static final int divisionLineSize = (int) 0x1c3;
    public static final int divisionPickerType = (int) 0x1c4;
    public static final int dragDirection = (int) 0x1c5;
    public static final int dragScale = (int) 0x1c6;
    public static final int dragThreshold = (int) 0x1c7;
    public static final int drawPath = (int) 0x1c8;
    public static final int drawableBottomCompat = (int) 0x1c9;
    public static final int drawableEndCompat = (int) 0x1ca;
    public static final int drawableLeftCompat = (int) 0x1cb;
    public static final int drawableRightCompat = (int) 0x1cc;
    public static final int drawableSize = (int) 0x1cd;
    public static final int drawableStartCompat = (int) 0x1ce;
    public static final int drawableTint = (int) 0x1cf;
    public static final int drawableTintMode = (int) 0x1d0;
    public static final int drawableTopCompat = (int) 0x1d1;
    public static final int drawerArrowStyle = (int) 0x1d2;
    public static final int drawerLayoutCornerSize = (int) 0x1d3;
    public static final int drawerLayoutStyle = (int) 0x1d4;
    public static final int dropDownBackgroundTint = (int) 0x1d5;
    public static final int dropDownListViewStyle = (int) 0x1d6;
    public static final int dropdownListPreferredItemHeight = (int) 0x1d7;
    public static final int duration = (int) 0x1d8;
    public static final int dynamicColorThemeOverlay = (int) 0x1d9;
    public static final int editTextBackground = (int) 0x1da;
    public static final int editTextColor = (int) 0x1db;
    public static final int editTextStyle = (int) 0x1dc;
    public static final int elevation = (int) 0x1dd;
    public static final int elevationOverlayAccentColor = (int) 0x1de;
    public static final int elevationOverlayColor = (int) 0x1df;
    public static final int elevationOverlayEnabled = (int) 0x1e0;
    public static final int emojiCompatEnabled = (int) 0x1e1;
    public static final int enableEdgeToEdge = (int) 0x1e2;
    public static final int endIconCheckable = (int) 0x1e3;
    public static final int endIconContentDescription = (int) 0x1e4;
    public static final int endIconDrawable = (int) 0x1e5;
    public static final int endIconMinSize = (int) 0x1e6;
    public static final int endIconMode = (int) 0x1e7;
    public static final int endIconScaleType = (int) 0x1e8;
    public static final int endIconTint = (int) 0x1e9;
    public static final int endIconTintMode = (int) 0x1ea;
    public static final int enforceMaterialTheme = (int) 0x1eb;
    public static final int enforceTextAppearance = (int) 0x1ec;
    public static final int ensureMinTouchTargetSize = (int) 0x1ed;
    public static final int errorAccessibilityLabel = (int) 0x1ee;
    public static final int errorAccessibilityLiveRegion = (int) 0x1ef;
    public static final int errorContentDescription = (int) 0x1f0;
    public static final int errorEnabled = (int) 0x1f1;
    public static final int errorIconDrawable = (int) 0x1f2;
    public static final int errorIconTint = (int) 0x1f3;
    public static final int errorIconTintMode = (int) 0x1f4;
    public static final int errorShown = (int) 0x1f5;
    public static final int errorTextAppearance = (int) 0x1f6;
    public static final int errorTextColor = (int) 0x1f7;
    public static final int expandActivityOverflowButtonDrawable = (int) 0x1f8;
    public static final int expanded = (int) 0x1f9;
    public static final int expandedHintEnabled = (int) 0x1fa;
    public static final int expandedTitleGravity = (int) 0x1fb;
    public static final int expandedTitleMargin = (int) 0x1fc;
    public static final int expandedTitleMarginBottom = (int) 0x1fd;
    public static final int expandedTitleMarginEnd = (int) 0x1fe;
    public static final int expandedTitleMarginStart = (int) 0x1ff;
    public static final int expandedTitleMarginTop = (int) 0x200;
    public static final int expandedTitleTextAppearance = (int) 0x201;
    public static final int expandedTitleTextColor = (int) 0x202;
    public static final int extendMotionSpec = (int) 0x203;
    public static final int extendStrategy = (int) 0x204;
    public static final int extendedFloatingActionButtonPrimaryStyle = (int) 0x205;
    public static final int extendedFloatingActionButtonSecondaryStyle = (int) 0x206;
    public static final int extendedFloatingActionButtonStyle = (int) 0x207;
    public static final int extendedFloatingActionButtonSurfaceStyle = (int) 0x208;
    public static final int extendedFloatingActionButtonTertiaryStyle = (int) 0x209;
    public static final int extraMultilineHeightEnabled = (int) 0x20a;
    public static final int fabAlignmentMode = (int) 0x20b;
    public static final int fabAlignmentModeEndMargin = (int) 0x20c;
    public static final int fabAnchorMode = (int) 0x20d;
    public static final int fabAnimationMode = (int) 0x20e;
    public static final int fabCradleMargin = (int) 0x20f;
    public static final int fabCradleRoundedCornerRadius = (int) 0x210;
    /**
     * This is the highest value in this holder, 0x211. A new attr field given the next number,
     * 0x212, would still stay below 0x568, where the bool holder starts, so it would not collide
     * with anything shown.
     */
    public static final int fabCradleVerticalOffset = (int) 0x211;
  }

  /**
   * The values in this holder run from 0x568 to 0x570, nine consecutive numbers. They do not
   * overlap the attr range (0x45 to 0x211) or the color range (0x96c to 0x97a). A single int
   * therefore cannot be read as both an attr and a bool from this class.
   */
  public static final class bool {
    /**
     * The first value here is 0x568. Each later field adds one, following the alphabetical order
     * of the names, as in the attr holder.
     */
    public static final int abc_action_bar_embed_tabs = (int) 0x568;
    public static final int abc_action_bar_embed_tabs_pre_jb = (int) 0x569;
    public static final int abc_action_bar_expanded_action_views_exclusive = (int) 0x56a;
    public static final int abc_allow_stacked_button_bar = (int) 0x56b;
    public static final int abc_config_actionMenuItemAllCaps = (int) 0x56c;
    public static final int abc_config_allowActionMenuItemTextWithIcon = (int) 0x56d;
    public static final int abc_config_closeDialogWhenTouchOutside = (int) 0x56e;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = (int) 0x56f;
    /**
     * This is the last bool value, 0x570. The next free number below the color holder is 0x571,
     * and there is plenty of room before 0x96c.
     */
    public static final int mtrl_btn_textappearance_all_caps = (int) 0x570;
  }

  /**
   * The values in this holder run from 0x96c to 0x97a, fifteen consecutive numbers. They sit above
   * both other holders, so every value in this class is unique across all three holders and not
   * just within one.
   */
  public static final class color {
    /**
     * These fields follow the same rule as the other holders: each is a compile-time constant that
     * is copied into any class reading it. Changing a number here takes effect in a reader only
     * after that reader is recompiled.
     */
    public static final int yellow = (int) 0x96c;
    public static final int yellow_bg = (int) 0x96d;
    public static final int yellow_property = (int) 0x96e;
    public static final int yellower = (int) 0x96f;
    public static final int zg_card_text = (int) 0x970;
    public static final int zxing_custom_possible_result_points = (int) 0x971;
    public static final int zxing_custom_result_view = (int) 0x972;
    public static final int zxing_custom_viewfinder_laser = (int) 0x973;
    public static final int zxing_custom_viewfinder_mask = (int) 0x974;
    public static final int zxing_possible_result_points = (int) 0x975;
    public static final int zxing_result_view = (int) 0x976;
    public static final int zxing_status_text = (int) 0x977;
    public static final int zxing_transparent = (int) 0x978;
    public static final int zxing_viewfinder_laser = (int) 0x979;
    /**
     * This is the highest value in the class, 0x97a. The fields are in alphabetical order, so a
     * name sorting after this one would take 0x97b. A name sorting earlier would force every later
     * color field to be renumbered.
     */
    public static final int zxing_viewfinder_mask = (int) 0x97a;
  }
}
