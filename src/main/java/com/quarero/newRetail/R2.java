package com.quarero.newRetail;

/**
 * Holds int keys for styleable attributes, grouped by widget in nested classes. Every field is a
 * static final int with a constant initializer, so the value is inlined into any class that reads
 * it. Changing a value here has no effect on already compiled callers until they are rebuilt too.
 */
public final class R2 {
    /**
     * Fields are public static final compile-time constants, so they can be used where Java
     * demands a constant expression, such as switch case labels and annotation arguments. That is
     * not possible with non-final fields.
     */
    public static final class styleable {
        /**
         * The numbers rise by exactly one per field within each run, for example 0x1d2c, 0x1d2d,
         * 0x1d2e. Two fields sharing a value would make any switch over them fail to compile with
         * a duplicate case label.
         */
        public static final int BottomSheetBehavior_Layout_behavior_draggable      = 0x00001d2c;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 0x00001d2d;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents  = 0x00001d2e;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio =
            0x00001d2f;
        public static final int BottomSheetBehavior_Layout_behavior_hideable  = 0x00001d30;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0x00001d31;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags  = 0x00001d32;
        public static final int BottomSheetBehavior_Layout_behavior_significantVelocityThreshold =
            0x00001d33;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed =
            0x00001d34;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored =
            0x00001d35;
        public static final int BottomSheetBehavior_Layout_marginLeftSystemWindowInsets =
            0x00001d36;
        public static final int BottomSheetBehavior_Layout_marginRightSystemWindowInsets =
            0x00001d37;
        public static final int BottomSheetBehavior_Layout_marginTopSystemWindowInsets =
            0x00001d38;
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets =
            0x00001d39;
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets =
            0x00001d3a;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets =
            0x00001d3b;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets =
            0x00001d3c;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 0x00001d3d;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 0x00001d3e;
        public static final int BottomSheetBehavior_Layout_shouldRemoveExpandedCorners =
            0x00001d3f;
        /**
         * Numbering carries straight on from the previous widget group, 0x1d3f then 0x1d40. Ids
         * therefore say nothing about which widget an attribute belongs to. Only the field name
         * carries that.
         */
        public static final int ButtonBarLayout_allowStacking               = 0x00001d40;
        public static final int Capability_queryPatterns                    = 0x00001d41;
        public static final int Capability_shortcutMatchRequired            = 0x00001d42;
        public static final int CardView_android_minHeight                  = 0x00001d43;
        public static final int CardView_android_minWidth                   = 0x00001d44;
        public static final int CardView_cardBackgroundColor                = 0x00001d45;
        public static final int CardView_cardCornerRadius                   = 0x00001d46;
        public static final int CardView_cardElevation                      = 0x00001d47;
        public static final int CardView_cardMaxElevation                   = 0x00001d48;
        public static final int CardView_cardPreventCornerOverlap           = 0x00001d49;
        public static final int CardView_cardUseCompatPadding               = 0x00001d4a;
        public static final int CardView_contentPadding                     = 0x00001d4b;
        public static final int CardView_contentPaddingBottom                = 0x00001d4c;
        public static final int CardView_contentPaddingLeft                 = 0x00001d4d;
        public static final int CardView_contentPaddingRight                = 0x00001d4e;
        public static final int CardView_contentPaddingTop                  = 0x00001d4f;
        public static final int CheckedTextView_android_checkMark           = 0x00001d50;
        public static final int CheckedTextView_checkMarkCompat             = 0x00001d51;
        public static final int CheckedTextView_checkMarkTint               = 0x00001d52;
        public static final int CheckedTextView_checkMarkTintMode           = 0x00001d53;
        public static final int Chip_android_checkable                      = 0x00001d54;
        public static final int Chip_android_ellipsize                      = 0x00001d55;
        public static final int Chip_android_maxWidth                       = 0x00001d56;
        public static final int Chip_android_text                           = 0x00001d57;
        public static final int Chip_android_textAppearance                 = 0x00001d58;
        public static final int Chip_android_textColor                      = 0x00001d59;
        public static final int Chip_android_textSize                       = 0x00001d5a;
        public static final int Chip_checkedIcon                            = 0x00001d5b;
        public static final int Chip_checkedIconEnabled                     = 0x00001d5c;
        public static final int Chip_checkedIconTint                        = 0x00001d5d;
        public static final int Chip_checkedIconVisible                     = 0x00001d5e;
        public static final int Chip_chipBackgroundColor                    = 0x00001d5f;
        public static final int Chip_chipCornerRadius                       = 0x00001d60;
        public static final int Chip_chipEndPadding                         = 0x00001d61;
        public static final int Chip_chipIcon                               = 0x00001d62;
        public static final int Chip_chipIconEnabled                        = 0x00001d63;
        public static final int Chip_chipIconSize                           = 0x00001d64;
        public static final int Chip_chipIconTint                           = 0x00001d65;
        public static final int Chip_chipIconVisible                        = 0x00001d66;
        public static final int Chip_chipMinHeight                          = 0x00001d67;
        public static final int Chip_chipMinTouchTargetSize                 = 0x00001d68;
        public static final int Chip_chipStartPadding                       = 0x00001d69;
        public static final int Chip_chipStrokeColor                        = 0x00001d6a;
        public static final int Chip_chipStrokeWidth                        = 0x00001d6b;
        public static final int Chip_chipSurfaceColor                       = 0x00001d6c;
        public static final int Chip_closeIcon                              = 0x00001d6d;
        public static final int Chip_closeIconEnabled                       = 0x00001d6e;
        public static final int Chip_closeIconEndPadding                    = 0x00001d6f;
        public static final int Chip_closeIconSize                          = 0x00001d70;
        public static final int Chip_closeIconStartPadding                  = 0x00001d71;
        public static final int Chip_closeIconTint                          = 0x00001d72;
        public static final int Chip_closeIconVisible                       = 0x00001d73;
        public static final int Chip_ensureMinTouchTargetSize               = 0x00001d74;
        public static final int Chip_hideMotionSpec                         = 0x00001d75;
        public static final int Chip_iconEndPadding                         = 0x00001d76;
        public static final int Chip_iconStartPadding                       = 0x00001d77;
        public static final int Chip_rippleColor                            = 0x00001d78;
        public static final int Chip_shapeAppearance                        = 0x00001d79;
        public static final int Chip_shapeAppearanceOverlay                 = 0x00001d7a;
        public static final int Chip_showMotionSpec                         = 0x00001d7b;
        public static final int Chip_textEndPadding                         = 0x00001d7c;
        public static final int Chip_textStartPadding                       = 0x00001d7d;
        public static final int ChipGroup_checkedChip                       = 0x00001d7e;
        public static final int ChipGroup_chipSpacing                       = 0x00001d7f;
        public static final int ChipGroup_chipSpacingHorizontal             = 0x00001d80;
        public static final int ChipGroup_chipSpacingVertical               = 0x00001d81;
        public static final int ChipGroup_selectionRequired                 = 0x00001d82;
        public static final int ChipGroup_singleLine                        = 0x00001d83;
        public static final int ChipGroup_singleSelection                   = 0x00001d84;
        /**
         * The suffix in this name is kept as it stands. Callers refer to the field by this exact
         * identifier.
         */
        public static final int CircleImageView_radius_m                    = 0x00001d85;
        public static final int CircularProgressIndicator_indicatorDirectionCircular =
            0x00001d86;
        public static final int CircularProgressIndicator_indicatorInset     = 0x00001d87;
        public static final int CircularProgressIndicator_indicatorSize      = 0x00001d88;
        public static final int ClassicsFooter_srlAccentColor                = 0x00001d89;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle       = 0x00001d8a;
        public static final int ClassicsFooter_srlDrawableArrow              = 0x00001d8b;
        public static final int ClassicsFooter_srlDrawableArrowSize          = 0x00001d8c;
        public static final int ClassicsFooter_srlDrawableMarginRight        = 0x00001d8d;
        public static final int ClassicsFooter_srlDrawableProgress           = 0x00001d8e;
        public static final int ClassicsFooter_srlDrawableProgressSize       = 0x00001d8f;
        public static final int ClassicsFooter_srlDrawableSize               = 0x00001d90;
        public static final int ClassicsFooter_srlFinishDuration             = 0x00001d91;
        public static final int ClassicsFooter_srlPrimaryColor               = 0x00001d92;
        public static final int ClassicsFooter_srlTextFailed                 = 0x00001d93;
        public static final int ClassicsFooter_srlTextFinish                 = 0x00001d94;
        public static final int ClassicsFooter_srlTextLoading                = 0x00001d95;
        public static final int ClassicsFooter_srlTextNothing                = 0x00001d96;
        public static final int ClassicsFooter_srlTextPulling                = 0x00001d97;
        public static final int ClassicsFooter_srlTextRefreshing             = 0x00001d98;
        public static final int ClassicsFooter_srlTextRelease                = 0x00001d99;
        public static final int ClassicsFooter_srlTextSizeTitle              = 0x00001d9a;
        public static final int ClassicsHeader_srlAccentColor                = 0x00001d9b;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle       = 0x00001d9c;
        public static final int ClassicsHeader_srlDrawableArrow              = 0x00001d9d;
        public static final int ClassicsHeader_srlDrawableArrowSize          = 0x00001d9e;
        public static final int ClassicsHeader_srlDrawableMarginRight        = 0x00001d9f;
        public static final int ClassicsHeader_srlDrawableProgress           = 0x00001da0;
        public static final int ClassicsHeader_srlDrawableProgressSize       = 0x00001da1;
        public static final int ClassicsHeader_srlDrawableSize               = 0x00001da2;
        public static final int ClassicsHeader_srlEnableLastTime             = 0x00001da3;
        public static final int ClassicsHeader_srlFinishDuration             = 0x00001da4;
        public static final int ClassicsHeader_srlPrimaryColor               = 0x00001da5;
        public static final int ClassicsHeader_srlTextFailed                 = 0x00001da6;
        public static final int ClassicsHeader_srlTextFinish                 = 0x00001da7;
        public static final int ClassicsHeader_srlTextLoading                = 0x00001da8;
        public static final int ClassicsHeader_srlTextPulling                = 0x00001da9;
        public static final int ClassicsHeader_srlTextRefreshing             = 0x00001daa;
        public static final int ClassicsHeader_srlTextRelease                = 0x00001dab;
        public static final int ClassicsHeader_srlTextSecondary              = 0x00001dac;
        public static final int ClassicsHeader_srlTextSizeTime               = 0x00001dad;
        public static final int ClassicsHeader_srlTextSizeTitle              = 0x00001dae;
        public static final int ClassicsHeader_srlTextTimeMarginTop          = 0x00001daf;
        public static final int ClassicsHeader_srlTextUpdate                 = 0x00001db0;
        public static final int ClockFaceView_clockFaceBackgroundColor       = 0x00001db1;
        public static final int ClockFaceView_clockNumberTextColor           = 0x00001db2;
        public static final int ClockHandView_clockHandColor                 = 0x00001db3;
        public static final int ClockHandView_materialCircleRadius           = 0x00001db4;
        public static final int ClockHandView_selectorSize                   = 0x00001db5;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 0x00001db6;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance =
            0x00001db7;
        public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 0x00001db8;
        public static final int CollapsingToolbarLayout_contentScrim            = 0x00001db9;
        public static final int CollapsingToolbarLayout_expandedTitleGravity    = 0x00001dba;
        public static final int CollapsingToolbarLayout_expandedTitleMargin     = 0x00001dbb;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom =
            0x00001dbc;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd  = 0x00001dbd;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 0x00001dbe;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop  = 0x00001dbf;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance =
            0x00001dc0;
        public static final int CollapsingToolbarLayout_expandedTitleTextColor  = 0x00001dc1;
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled =
            0x00001dc2;
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop =
            0x00001dc3;
        public static final int CollapsingToolbarLayout_maxLines               = 0x00001dc4;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration =
            0x00001dc5;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger =
            0x00001dc6;
        public static final int CollapsingToolbarLayout_statusBarScrim         = 0x00001dc7;
        public static final int CollapsingToolbarLayout_title                  = 0x00001dc8;
        public static final int CollapsingToolbarLayout_titleCollapseMode      = 0x00001dc9;
        public static final int CollapsingToolbarLayout_titleEnabled           = 0x00001dca;
        public static final int CollapsingToolbarLayout_titlePositionInterpolator =
            0x00001dcb;
        public static final int CollapsingToolbarLayout_titleTextEllipsize     = 0x00001dcc;
        public static final int CollapsingToolbarLayout_toolbarId              = 0x00001dcd;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode =
            0x00001dce;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier =
            0x00001dcf;
        /**
         * Within each group the order is alphabetical by attribute name, so "alpha" sorts before
         * "android_alpha". A new field must be placed by name, and the values of the following
         * fields must shift to keep the run ordered.
         */
        public static final int ColorStateListItem_alpha        = 0x00001dd0;
        public static final int ColorStateListItem_android_alpha = 0x00001dd1;
        public static final int ColorStateListItem_android_color = 0x00001dd2;
        public static final int ColorStateListItem_android_lStar = 0x00001dd3;
        public static final int ColorStateListItem_lStar        = 0x00001dd4;
        public static final int CompoundButton_android_button   = 0x00001dd5;
        public static final int CompoundButton_buttonCompat     = 0x00001dd6;
        public static final int CompoundButton_buttonTint       = 0x00001dd7;
        public static final int CompoundButton_buttonTintMode   = 0x00001dd8;
        /**
         * The sequence jumps here from 0x1dd8 to 0x1e46, a gap of 0x6d (109) values. Nothing may
         * compute one id from another by adding an offset across groups. Only the values within a
         * contiguous run are adjacent.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 0x00001e46;
        public static final int ConstraintLayout_Layout_android_maxHeight  = 0x00001e47;
        public static final int ConstraintLayout_Layout_android_maxWidth   = 0x00001e48;
        public static final int ConstraintLayout_Layout_android_minHeight  = 0x00001e49;
        public static final int ConstraintLayout_Layout_android_minWidth   = 0x00001e4a;
        public static final int ConstraintLayout_Layout_android_orientation = 0x00001e4b;
        public static final int ConstraintLayout_Layout_android_padding    = 0x00001e4c;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 0x00001e4d;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 0x00001e4e;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 0x00001e4f;
        public static final int ConstraintLayout_Layout_android_paddingRight = 0x00001e50;
        public static final int ConstraintLayout_Layout_android_paddingStart = 0x00001e51;
        public static final int ConstraintLayout_Layout_android_paddingTop  = 0x00001e52;
        public static final int ConstraintLayout_Layout_android_visibility   = 0x00001e53;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets =
            0x00001e54;
        public static final int ConstraintLayout_Layout_barrierDirection     = 0x00001e55;
        public static final int ConstraintLayout_Layout_barrierMargin        = 0x00001e56;
        public static final int ConstraintLayout_Layout_chainUseRtl          = 0x00001e57;
        public static final int ConstraintLayout_Layout_constraintSet        = 0x00001e58;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids =
            0x00001e59;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias =
            0x00001e5a;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle =
            0x00001e5b;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 0x00001e5c;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle =
            0x00001e5d;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign   = 0x00001e5e;
        public static final int ConstraintLayout_Layout_flow_horizontalBias    = 0x00001e5f;
        public static final int ConstraintLayout_Layout_flow_horizontalGap     = 0x00001e60;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle   = 0x00001e61;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias =
            0x00001e62;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle =
            0x00001e63;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias  = 0x00001e64;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 0x00001e65;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap   = 0x00001e66;
        public static final int ConstraintLayout_Layout_flow_verticalAlign     = 0x00001e67;
        public static final int ConstraintLayout_Layout_flow_verticalBias      = 0x00001e68;
        public static final int ConstraintLayout_Layout_flow_verticalGap       = 0x00001e69;
        public static final int ConstraintLayout_Layout_flow_verticalStyle     = 0x00001e6a;
        public static final int ConstraintLayout_Layout_flow_wrapMode          = 0x00001e6b;
        public static final int ConstraintLayout_Layout_layoutDescription      = 0x00001e6c;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight =
            0x00001e6d;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth  =
            0x00001e6e;
        /**
         * Several names here run too long for one line and wrap their initializer onto the next
         * line. The layout has no meaning. The value is still a single int literal.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator =
            0x00001e6f;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf =
            0x00001e70;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator =
            0x00001e71;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf =
            0x00001e72;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf =
            0x00001e73;
        public static final int ConstraintLayout_Layout_layout_constraintCircle =
            0x00001e74;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle =
            0x00001e75;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius =
            0x00001e76;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio =
            0x00001e77;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf =
            0x00001e78;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf =
            0x00001e79;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin =
            0x00001e7a;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end =
            0x00001e7b;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent =
            0x00001e7c;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default =
            0x00001e7d;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max =
            0x00001e7e;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min =
            0x00001e7f;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent =
            0x00001e80;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias =
            0x00001e81;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle =
            0x00001e82;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight =
            0x00001e83;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator =
            0x00001e84;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf =
            0x00001e85;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf =
            0x00001e86;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator =
            0x00001e87;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf =
            0x00001e88;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf =
            0x00001e89;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf =
            0x00001e8a;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf =
            0x00001e8b;
        public static final int ConstraintLayout_Layout_layout_constraintTag =
            0x00001e8c;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator =
            0x00001e8d;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf =
            0x00001e8e;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf =
            0x00001e8f;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias =
            0x00001e90;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle =
            0x00001e91;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight =
            0x00001e92;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default =
            0x00001e93;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max =
            0x00001e94;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min =
            0x00001e95;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent =
            0x00001e96;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX =
            0x00001e97;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY =
            0x00001e98;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom =
            0x00001e99;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 0x00001e9a;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 0x00001e9b;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 0x00001e9c;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 0x00001e9d;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 0x00001e9e;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel =
            0x00001e9f;
        /**
         * Placeholder attributes follow straight after the Layout group, 0x1e9f then 0x1ea0. Any
         * code that treats a range of ids as one group must not extend that range past 0x1e9f.
         */
        public static final int ConstraintLayout_placeholder_content    = 0x00001ea0;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility =
            0x00001ea1;
        /**
         * The ConstraintSet group repeats many attribute names found in ConstraintLayout_Layout,
         * such as barrierDirection and flow_horizontalGap. They have different values (0x1ec1
         * versus 0x1e55), so a constant from one group cannot stand in for the other.
         */
        public static final int ConstraintSet_android_alpha             = 0x00001ea2;
        public static final int ConstraintSet_android_elevation         = 0x00001ea3;
        public static final int ConstraintSet_android_id                = 0x00001ea4;
        public static final int ConstraintSet_android_layout_height     = 0x00001ea5;
        public static final int ConstraintSet_android_layout_marginBottom = 0x00001ea6;
        public static final int ConstraintSet_android_layout_marginEnd  = 0x00001ea7;
        public static final int ConstraintSet_android_layout_marginLeft = 0x00001ea8;
        public static final int ConstraintSet_android_layout_marginRight = 0x00001ea9;
        public static final int ConstraintSet_android_layout_marginStart = 0x00001eaa;
        public static final int ConstraintSet_android_layout_marginTop  = 0x00001eab;
        public static final int ConstraintSet_android_layout_width      = 0x00001eac;
        public static final int ConstraintSet_android_maxHeight         = 0x00001ead;
        public static final int ConstraintSet_android_maxWidth          = 0x00001eae;
        public static final int ConstraintSet_android_minHeight         = 0x00001eaf;
        public static final int ConstraintSet_android_minWidth          = 0x00001eb0;
        public static final int ConstraintSet_android_orientation       = 0x00001eb1;
        public static final int ConstraintSet_android_pivotX            = 0x00001eb2;
        public static final int ConstraintSet_android_pivotY            = 0x00001eb3;
        public static final int ConstraintSet_android_rotation          = 0x00001eb4;
        public static final int ConstraintSet_android_rotationX         = 0x00001eb5;
        public static final int ConstraintSet_android_rotationY         = 0x00001eb6;
        public static final int ConstraintSet_android_scaleX            = 0x00001eb7;
        public static final int ConstraintSet_android_scaleY            = 0x00001eb8;
        public static final int ConstraintSet_android_transformPivotX   = 0x00001eb9;
        public static final int ConstraintSet_android_transformPivotY   = 0x00001eba;
        public static final int ConstraintSet_android_translationX      = 0x00001ebb;
        public static final int ConstraintSet_android_translationY      = 0x00001ebc;
        public static final int ConstraintSet_android_translationZ      = 0x00001ebd;
        public static final int ConstraintSet_android_visibility        = 0x00001ebe;
        public static final int ConstraintSet_animate_relativeTo        = 0x00001ebf;
        public static final int ConstraintSet_barrierAllowsGoneWidgets  = 0x00001ec0;
        public static final int ConstraintSet_barrierDirection          = 0x00001ec1;
        public static final int ConstraintSet_barrierMargin             = 0x00001ec2;
        public static final int ConstraintSet_chainUseRtl               = 0x00001ec3;
        public static final int ConstraintSet_constraint_referenced_ids = 0x00001ec4;
        public static final int ConstraintSet_deriveConstraintsFrom     = 0x00001ec5;
        public static final int ConstraintSet_drawPath                  = 0x00001ec6;
        public static final int ConstraintSet_flow_firstHorizontalBias  = 0x00001ec7;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 0x00001ec8;
        public static final int ConstraintSet_flow_firstVerticalBias    = 0x00001ec9;
        public static final int ConstraintSet_flow_firstVerticalStyle   = 0x00001eca;
        public static final int ConstraintSet_flow_horizontalAlign      = 0x00001ecb;
        public static final int ConstraintSet_flow_horizontalBias       = 0x00001ecc;
        public static final int ConstraintSet_flow_horizontalGap        = 0x00001ecd;
        /**
         * This is the last field shown. Values in this class stay within 0x1d2c to 0x1ece, well
         * inside the positive int range, so none of them is negative.
         */
        public static final int ConstraintSet_flow_horizontalStyle      = 0x00001ece;
    }
}
