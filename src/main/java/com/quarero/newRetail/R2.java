/*
 * Named int constants, grouped by kind into static nested classes: styleable, id, integer,
 * drawable, dimen, attr, bool, color, anim and array. Other code can then write R2.id.tv_title
 * instead of a bare number. Every field is public static final int with a constant initializer, so
 * the class has no state, no methods and no required call order, and the compiler copies each
 * value into any class that reads it. By value the nested classes run anim, array, attr, bool,
 * color, dimen, drawable, id, integer, styleable, which is the alphabetical order of their names.
 * The source, however, lists styleable first. Inside a class the numbers mostly follow the
 * character order of the field names rather than the order of the lines, so where a line sits
 * tells little about its value.
 */
package com.quarero.newRetail;

/**
 * R2 is final and declares no constructor, so it has only the implicit no-argument one, and an
 * instance would hold nothing. All use goes through the class name, as in
 * R2.styleable.Chip_chipIcon. The nested classes are static, so R2.id or R2.attr can be named
 * without any R2 object. Each value is a compile-time constant, so it can serve as a switch case
 * label or an annotation element value.
 */
public final class R2 {
    /**
     * Values here are written mostly in hex and run from 0x1d2c (7468) up to 8450 at
     * MenuItem_contentDescription, the largest number anywhere in R2. Text order and numeric order
     * part ways in places: the Constraint_ fields (7641 to 7749) are written after ConstraintSet_,
     * yet by value they fall between CompoundButton_buttonTintMode (7640) and
     * ConstraintLayout_Layout_android_elevation (7750). Each field is one int, not an int array,
     * so callers get a single number per name.
     */
    public static final class styleable {
        /**
         * The BottomSheetBehavior_Layout_ names take 0x1d2c through 0x1d3f, that is 7468 through
         * 7487, twenty fields stepping by one. The nine behavior_ names come first, then
         * gestureInsetBottomIgnored, the margin and padding inset names and the shape names. This
         * matches the character order of the part after the prefix, because b sorts before g, m, p
         * and s.
         */
        public static final int BottomSheetBehavior_Layout_behavior_draggable      = 0x00001d2c;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 0x00001d2d;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents  = 0x00001d2e;
        /**
         * The leading zeros in 0x00001d2f change nothing: the literal equals 7471, an int like
         * every other value here. Wrapping the value onto the next line is only layout and has no
         * effect on the constant.
         */
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio =
            0x00001d2f;
        public static final int BottomSheetBehavior_Layout_behavior_hideable  = 0x00001d30;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0x00001d31;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags  = 0x00001d32;
        /**
         * significantVelocityThreshold is 0x1d33 (7475) and sits between saveFlags (0x1d32) and
         * skipCollapsed (0x1d34). After the shared behavior_ prefix, "sa" sorts before "si" and
         * "si" before "sk".
         */
        public static final int BottomSheetBehavior_Layout_behavior_significantVelocityThreshold =
            0x00001d33;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed =
            0x00001d34;
        /**
         * gestureInsetBottomIgnored takes 0x1d35 (7477), right after the last behavior_ field at
         * 0x1d34. The seven margin and padding inset names follow at 0x1d36 to 0x1d3c, with the
         * three margin names (Left, Right, Top) before the four padding ones.
         */
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored =
            0x00001d35;
        /**
         * marginLeftSystemWindowInsets here is 0x1d36 (7478), while
         * Insets_marginLeftSystemWindowInsets further down is 8084. The same attribute suffix
         * under two group prefixes gives two unrelated numbers, so one cannot stand in for the
         * other.
         */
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
        /**
         * shapeAppearance (0x1d3d, 7485) precedes shapeAppearanceOverlay (0x1d3e, 7486) because a
         * name that is a prefix of another sorts first. The same rule puts Chip_shapeAppearance at
         * 0x1d79 just before its Overlay at 0x1d7a.
         */
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 0x00001d3d;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 0x00001d3e;
        /**
         * shouldRemoveExpandedCorners at 0x1d3f (7487) is the last BottomSheetBehavior_Layout_
         * value. The next group starts at 0x1d40, so in this stretch the groups abut without any
         * unused numbers between them.
         */
        public static final int BottomSheetBehavior_Layout_shouldRemoveExpandedCorners =
            0x00001d3f;
        /**
         * ButtonBarLayout_allowStacking is 0x1d40, i.e. 7488, a one-field group immediately after
         * the bottom-sheet run. attr.allowStacking is 0x72 (114), a separate number for the same
         * attribute word.
         */
        public static final int ButtonBarLayout_allowStacking               = 0x00001d40;
        /**
         * The two Capability_ fields are 0x1d41 (7489) and 0x1d42 (7490). queryPatterns sorts
         * before shortcutMatchRequired by first letter.
         */
        public static final int Capability_queryPatterns                    = 0x00001d41;
        public static final int Capability_shortcutMatchRequired            = 0x00001d42;
        /**
         * The CardView_ group spans 0x1d43 to 0x1d4f (7491 to 7503), thirteen fields.
         * android_minHeight and android_minWidth lead because "android" sorts before "card" and
         * "content". CardView_cardCornerRadius is 0x1d46 (7494) while attr.cardCornerRadius is
         * 0xe9 (233), so the two nested classes are not interchangeable.
         */
        public static final int CardView_android_minHeight                  = 0x00001d43;
        public static final int CardView_android_minWidth                   = 0x00001d44;
        public static final int CardView_cardBackgroundColor                = 0x00001d45;
        public static final int CardView_cardCornerRadius                   = 0x00001d46;
        public static final int CardView_cardElevation                      = 0x00001d47;
        public static final int CardView_cardMaxElevation                   = 0x00001d48;
        public static final int CardView_cardPreventCornerOverlap           = 0x00001d49;
        public static final int CardView_cardUseCompatPadding               = 0x00001d4a;
        /**
         * contentPadding (0x1d4b, 7499) comes before the four side-specific names by the prefix
         * rule. Those four, Bottom (0x1d4c), Left (0x1d4d), Right (0x1d4e) and Top (0x1d4f),
         * follow letter order, not the order of the sides.
         */
        public static final int CardView_contentPadding                     = 0x00001d4b;
        public static final int CardView_contentPaddingBottom                = 0x00001d4c;
        public static final int CardView_contentPaddingLeft                 = 0x00001d4d;
        public static final int CardView_contentPaddingRight                = 0x00001d4e;
        public static final int CardView_contentPaddingTop                  = 0x00001d4f;
        /**
         * The four CheckedTextView_ fields take 0x1d50 to 0x1d53 (7504 to 7507). The
         * android_checkMark entry sorts ahead of checkMarkCompat, checkMarkTint and
         * checkMarkTintMode.
         */
        public static final int CheckedTextView_android_checkMark           = 0x00001d50;
        public static final int CheckedTextView_checkMarkCompat             = 0x00001d51;
        public static final int CheckedTextView_checkMarkTint               = 0x00001d52;
        public static final int CheckedTextView_checkMarkTintMode           = 0x00001d53;
        /**
         * The Chip_ group runs from 0x1d54 to 0x1d7d, i.e. 7508 to 7549, forty-two fields stepping
         * by one. The seven android_ names come first (0x1d54 to 0x1d5a), then the remaining names
         * in letter order.
         */
        public static final int Chip_android_checkable                      = 0x00001d54;
        public static final int Chip_android_ellipsize                      = 0x00001d55;
        public static final int Chip_android_maxWidth                       = 0x00001d56;
        public static final int Chip_android_text                           = 0x00001d57;
        public static final int Chip_android_textAppearance                 = 0x00001d58;
        public static final int Chip_android_textColor                      = 0x00001d59;
        public static final int Chip_android_textSize                       = 0x00001d5a;
        /**
         * checkedIcon (0x1d5b, 7515) precedes checkedIconEnabled, checkedIconTint and
         * checkedIconVisible (0x1d5c to 0x1d5e). A shorter name that prefixes a longer one sorts
         * first, and Enabled, Tint and Visible then follow by letter.
         */
        public static final int Chip_checkedIcon                            = 0x00001d5b;
        public static final int Chip_checkedIconEnabled                     = 0x00001d5c;
        public static final int Chip_checkedIconTint                        = 0x00001d5d;
        public static final int Chip_checkedIconVisible                     = 0x00001d5e;
        /**
         * The chip-prefixed attributes start at chipBackgroundColor, 0x1d5f (7519), and end at
         * chipSurfaceColor, 0x1d6c (7532). That is fourteen values, including chipMinHeight and
         * chipMinTouchTargetSize at 0x1d67 and 0x1d68.
         */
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
        /**
         * The closeIcon names take 0x1d6d through 0x1d73 (7533 to 7539). The bare closeIcon comes
         * first; EndPadding, Size, StartPadding, Tint and Visible follow it by letter after
         * Enabled.
         */
        public static final int Chip_closeIcon                              = 0x00001d6d;
        public static final int Chip_closeIconEnabled                       = 0x00001d6e;
        public static final int Chip_closeIconEndPadding                    = 0x00001d6f;
        public static final int Chip_closeIconSize                          = 0x00001d70;
        public static final int Chip_closeIconStartPadding                  = 0x00001d71;
        public static final int Chip_closeIconTint                          = 0x00001d72;
        public static final int Chip_closeIconVisible                       = 0x00001d73;
        /**
         * ensureMinTouchTargetSize here is 0x1d74 (7540).
         * FloatingActionButton_ensureMinTouchTargetSize is 8021 and attr.ensureMinTouchTargetSize
         * is 0x1ed (493): three fields share the suffix and have three different numbers.
         */
        public static final int Chip_ensureMinTouchTargetSize               = 0x00001d74;
        public static final int Chip_hideMotionSpec                         = 0x00001d75;
        public static final int Chip_iconEndPadding                         = 0x00001d76;
        public static final int Chip_iconStartPadding                       = 0x00001d77;
        /**
         * Chip_rippleColor is 0x1d78 (7544). The other rippleColor fields in this class are
         * FloatingActionButton (8028), MaterialButton (8290) and MaterialCardView (8346), and
         * attr.rippleColor is 1005.
         */
        public static final int Chip_rippleColor                            = 0x00001d78;
        public static final int Chip_shapeAppearance                        = 0x00001d79;
        public static final int Chip_shapeAppearanceOverlay                 = 0x00001d7a;
        public static final int Chip_showMotionSpec                         = 0x00001d7b;
        public static final int Chip_textEndPadding                         = 0x00001d7c;
        public static final int Chip_textStartPadding                       = 0x00001d7d;
        /**
         * The ChipGroup_ fields follow directly at 0x1d7e to 0x1d84 (7550 to 7556). In plain
         * character order ChipGroup_ would sort before Chip_, because G (71) precedes _ (95). Yet
         * the values put the whole Chip_ group first, so numbering here goes by the complete group
         * name Chip before ChipGroup.
         */
        public static final int ChipGroup_checkedChip                       = 0x00001d7e;
        public static final int ChipGroup_chipSpacing                       = 0x00001d7f;
        public static final int ChipGroup_chipSpacingHorizontal             = 0x00001d80;
        public static final int ChipGroup_chipSpacingVertical               = 0x00001d81;
        /**
         * selectionRequired (0x1d82, 7554) and singleSelection (0x1d84, 7556) have counterparts in
         * MaterialButtonToggleGroup_ at 8298 and 8299. The names line up but the values do not.
         */
        public static final int ChipGroup_selectionRequired                 = 0x00001d82;
        public static final int ChipGroup_singleLine                        = 0x00001d83;
        public static final int ChipGroup_singleSelection                   = 0x00001d84;
        /**
         * CircleImageView_radius_m is a lone field at 0x1d85 (7557), between
         * ChipGroup_singleSelection (7556) and the CircularProgressIndicator_ group.
         */
        public static final int CircleImageView_radius_m                    = 0x00001d85;
        /**
         * The CircularProgressIndicator_ group is 0x1d86 to 0x1d88 (7558 to 7560).
         * indicatorDirectionCircular, indicatorInset and indicatorSize are in letter order.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular =
            0x00001d86;
        public static final int CircularProgressIndicator_indicatorInset     = 0x00001d87;
        public static final int CircularProgressIndicator_indicatorSize      = 0x00001d88;
        /**
         * The ClassicsFooter_ group covers 0x1d89 to 0x1d9a, i.e. 7561 to 7578, eighteen fields.
         * Every name carries the srl prefix, and ordering goes by what follows it.
         */
        public static final int ClassicsFooter_srlAccentColor                = 0x00001d89;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle       = 0x00001d8a;
        public static final int ClassicsFooter_srlDrawableArrow              = 0x00001d8b;
        public static final int ClassicsFooter_srlDrawableArrowSize          = 0x00001d8c;
        public static final int ClassicsFooter_srlDrawableMarginRight        = 0x00001d8d;
        public static final int ClassicsFooter_srlDrawableProgress           = 0x00001d8e;
        public static final int ClassicsFooter_srlDrawableProgressSize       = 0x00001d8f;
        public static final int ClassicsFooter_srlDrawableSize               = 0x00001d90;
        /**
         * ClassicsFooter_srlFinishDuration is 0x1d91 (7569). Its ClassicsHeader_ namesake is
         * 0x1da4 (7588), nineteen higher, although the two groups' first fields differ by
         * eighteen.
         */
        public static final int ClassicsFooter_srlFinishDuration             = 0x00001d91;
        public static final int ClassicsFooter_srlPrimaryColor               = 0x00001d92;
        public static final int ClassicsFooter_srlTextFailed                 = 0x00001d93;
        public static final int ClassicsFooter_srlTextFinish                 = 0x00001d94;
        public static final int ClassicsFooter_srlTextLoading                = 0x00001d95;
        /**
         * srlTextNothing (0x1d96, 7574) appears in the footer group only. As a result,
         * srlTextPulling is 0x1d97 (7575) here but 0x1da9 (7593) in the header group, a difference
         * of eighteen again after the header's extra srlEnableLastTime.
         */
        public static final int ClassicsFooter_srlTextNothing                = 0x00001d96;
        public static final int ClassicsFooter_srlTextPulling                = 0x00001d97;
        public static final int ClassicsFooter_srlTextRefreshing             = 0x00001d98;
        public static final int ClassicsFooter_srlTextRelease                = 0x00001d99;
        public static final int ClassicsFooter_srlTextSizeTitle              = 0x00001d9a;
        /**
         * The ClassicsHeader_ group spans 0x1d9b to 0x1db0 (7579 to 7600), twenty-two fields.
         * srlAccentColor is 7561 in the footer and 7579 here, a gap of 18. srlFinishDuration has a
         * gap of 19 because of the header-only srlEnableLastTime. A header value therefore cannot
         * be computed from the footer value by one fixed offset.
         */
        public static final int ClassicsHeader_srlAccentColor                = 0x00001d9b;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle       = 0x00001d9c;
        public static final int ClassicsHeader_srlDrawableArrow              = 0x00001d9d;
        public static final int ClassicsHeader_srlDrawableArrowSize          = 0x00001d9e;
        public static final int ClassicsHeader_srlDrawableMarginRight        = 0x00001d9f;
        public static final int ClassicsHeader_srlDrawableProgress           = 0x00001da0;
        public static final int ClassicsHeader_srlDrawableProgressSize       = 0x00001da1;
        public static final int ClassicsHeader_srlDrawableSize               = 0x00001da2;
        /**
         * srlEnableLastTime at 0x1da3 (7587) exists in the header group and not the footer. It
         * sits between srlDrawableSize (0x1da2) and srlFinishDuration (0x1da4) by letter order.
         */
        public static final int ClassicsHeader_srlEnableLastTime             = 0x00001da3;
        public static final int ClassicsHeader_srlFinishDuration             = 0x00001da4;
        public static final int ClassicsHeader_srlPrimaryColor               = 0x00001da5;
        public static final int ClassicsHeader_srlTextFailed                 = 0x00001da6;
        public static final int ClassicsHeader_srlTextFinish                 = 0x00001da7;
        public static final int ClassicsHeader_srlTextLoading                = 0x00001da8;
        public static final int ClassicsHeader_srlTextPulling                = 0x00001da9;
        public static final int ClassicsHeader_srlTextRefreshing             = 0x00001daa;
        public static final int ClassicsHeader_srlTextRelease                = 0x00001dab;
        /**
         * srlTextSecondary (0x1dac), srlTextSizeTime (0x1dad), srlTextSizeTitle (0x1dae),
         * srlTextTimeMarginTop (0x1daf) and srlTextUpdate (0x1db0, 7600) close the header group.
         * In the footer, srlTextSizeTitle is the last field at 0x1d9a.
         */
        public static final int ClassicsHeader_srlTextSecondary              = 0x00001dac;
        public static final int ClassicsHeader_srlTextSizeTime               = 0x00001dad;
        public static final int ClassicsHeader_srlTextSizeTitle              = 0x00001dae;
        public static final int ClassicsHeader_srlTextTimeMarginTop          = 0x00001daf;
        public static final int ClassicsHeader_srlTextUpdate                 = 0x00001db0;
        /**
         * ClockFaceView_ takes 0x1db1 and 0x1db2 (7601, 7602). ClockHandView_ follows at 0x1db3 to
         * 0x1db5 (7603 to 7605), the same attributes as attr.clockFaceBackgroundColor (0x118) and
         * friends but with other numbers.
         */
        public static final int ClockFaceView_clockFaceBackgroundColor       = 0x00001db1;
        public static final int ClockFaceView_clockNumberTextColor           = 0x00001db2;
        public static final int ClockHandView_clockHandColor                 = 0x00001db3;
        public static final int ClockHandView_materialCircleRadius           = 0x00001db4;
        public static final int ClockHandView_selectorSize                   = 0x00001db5;
        /**
         * The CollapsingToolbarLayout_ fields span 0x1db6 to 0x1dcd (7606 to 7629), twenty-four
         * values. Its nested _Layout_ pair follows at 0x1dce and 0x1dcf. Capital L would sort
         * before lower-case names in plain character order, so the nested group is numbered after
         * the whole owner group, not by raw characters.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 0x00001db6;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance =
            0x00001db7;
        public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 0x00001db8;
        public static final int CollapsingToolbarLayout_contentScrim            = 0x00001db9;
        public static final int CollapsingToolbarLayout_expandedTitleGravity    = 0x00001dba;
        /**
         * expandedTitleMargin (0x1dbb, 7611) comes before its Bottom, End, Start and Top variants
         * (0x1dbc to 0x1dbf). The sides are ordered by letter, not by where they lie on screen.
         */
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
        /**
         * maxLines is 0x1dc4 (7620). It sorts after forceApplySystemWindowInsetTop (0x1dc3) and
         * before scrimAnimationDuration (0x1dc5), plain first-letter order f, m, s.
         */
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
        /**
         * CollapsingToolbarLayout_Layout_layout_collapseMode is 0x1dce (7630), one past toolbarId
         * at 0x1dcd, even though the line order above it would suggest nothing special.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode =
            0x00001dce;
        /**
         * layout_collapseParallaxMultiplier at 0x1dcf (7631) is the last value before
         * ColorStateListItem_ begins at 0x1dd0.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier =
            0x00001dcf;
        /**
         * The ColorStateListItem_ fields take 0x1dd0 to 0x1dd4 (7632 to 7636). alpha comes before
         * android_alpha because l (108) sorts before n (110), and lStar comes last after
         * android_lStar. So alpha and android_alpha are distinct fields, 7632 and 7633.
         */
        public static final int ColorStateListItem_alpha        = 0x00001dd0;
        public static final int ColorStateListItem_android_alpha = 0x00001dd1;
        public static final int ColorStateListItem_android_color = 0x00001dd2;
        public static final int ColorStateListItem_android_lStar = 0x00001dd3;
        public static final int ColorStateListItem_lStar        = 0x00001dd4;
        /**
         * The four CompoundButton_ fields take 0x1dd5 to 0x1dd8 (7637 to 7640). buttonTintMode at
         * 7640 is the last value before the Constraint_ fields, which start at 7641 further down.
         */
        public static final int CompoundButton_android_button   = 0x00001dd5;
        public static final int CompoundButton_buttonCompat     = 0x00001dd6;
        public static final int CompoundButton_buttonTint       = 0x00001dd7;
        public static final int CompoundButton_buttonTintMode   = 0x00001dd8;
        /**
         * ConstraintLayout_Layout_ starts at 0x1e46 (7750), 110 above the previous hex line's
         * 0x1dd8 (7640). The 109 numbers in between belong to the Constraint_ fields written
         * later, from Constraint_android_alpha (7641) to Constraint_visibilityMode (7749).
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
        /**
         * barrierAllowsGoneWidgets at 0x1e54 (7764) follows the fourteen android_ entries (0x1e46
         * to 0x1e53). Then barrierDirection and barrierMargin follow at 0x1e55 and 0x1e56.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets =
            0x00001e54;
        public static final int ConstraintLayout_Layout_barrierDirection     = 0x00001e55;
        public static final int ConstraintLayout_Layout_barrierMargin        = 0x00001e56;
        public static final int ConstraintLayout_Layout_chainUseRtl          = 0x00001e57;
        /**
         * constraintSet here is 0x1e58 (7768). attr.constraintSet is 0x16e (366): the attribute
         * word is shared and the numbers are not.
         */
        public static final int ConstraintLayout_Layout_constraintSet        = 0x00001e58;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids =
            0x00001e59;
        /**
         * The flow_ attributes occupy 0x1e5a to 0x1e6b (7770 to 7787), eighteen fields. first*,
         * horizontal*, last*, maxElementsWrap and vertical* come in letter order, ending with
         * wrapMode.
         */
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
        /**
         * layoutDescription (0x1e6c, 7788) sorts before the layout_ names because D (68) precedes
         * _ (95) in character order. The first layout_ field, layout_constrainedHeight, therefore
         * gets 0x1e6d.
         */
        public static final int ConstraintLayout_Layout_layoutDescription      = 0x00001e6c;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight =
            0x00001e6d;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth  =
            0x00001e6e;
        /**
         * From layout_constraintBaseline_creator (0x1e6f, 7791) to layout_constraintWidth_percent
         * (0x1e96, 7830), the constraint names step by one in letter order of their side or kind:
         * Baseline, Bottom, Circle, Dimension, End, Guide, Height, Horizontal, Left, Right, Start,
         * Tag, Top, Vertical, Width.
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
        /**
         * constraintCircle, constraintCircleAngle and constraintCircleRadius are 0x1e74, 0x1e75
         * and 0x1e76 (7796 to 7798). The bare name comes first, as with the other prefix cases.
         */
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
        /**
         * Guide_begin, Guide_end and Guide_percent are 0x1e7a to 0x1e7c (7802 to 7804), ordered by
         * letter b, e, p.
         */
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
        /**
         * Horizontal_bias is 0x1e81 (7809). Horizontal_chainStyle and Horizontal_weight follow at
         * 0x1e82 and 0x1e83, matching the Vertical_ trio at 0x1e90 to 0x1e92.
         */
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
        /**
         * layout_editor_absoluteX and layout_editor_absoluteY are 0x1e97 and 0x1e98 (7831, 7832).
         * The editor_ names sort after all the constraint names because e follows c.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX =
            0x00001e97;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY =
            0x00001e98;
        /**
         * The six goneMargin names run 0x1e99 to 0x1e9e (7833 to 7838), ordered Bottom, End, Left,
         * Right, Start, Top by letter.
         */
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom =
            0x00001e99;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 0x00001e9a;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 0x00001e9b;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 0x00001e9c;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 0x00001e9d;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 0x00001e9e;
        /**
         * layout_optimizationLevel at 0x1e9f (7839) ends ConstraintLayout_Layout_, which spans
         * 7750 to 7839, ninety fields.
         */
        public static final int ConstraintLayout_Layout_layout_optimizationLevel =
            0x00001e9f;
        /**
         * ConstraintLayout_placeholder_content (0x1ea0, 7840) and placeholder_emptyVisibility
         * (0x1ea1, 7841) form their own two-field group after ConstraintLayout_Layout_.
         */
        public static final int ConstraintLayout_placeholder_content    = 0x00001ea0;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility =
            0x00001ea1;
        /**
         * ConstraintSet_ begins at 0x1ea2 (7842) and, after the notation change below, ends at
         * 7952. That makes 111 fields.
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
        /**
         * ConstraintSet has android_pivotX and android_pivotY at 0x1eb2 and 0x1eb3 (7858, 7859),
         * names that the Constraint_ list lacks. Because of them, ConstraintSet_android_rotation
         * is 0x1eb4 (7860) while Constraint_android_rotation is 7657: 203 apart, where
         * android_alpha is only 201 apart.
         */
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
        /**
         * animate_relativeTo is 0x1ebf (7871), after android_visibility, because "and" sorts
         * before "ani". The Constraint_ twin is 7668, still 203 lower.
         */
        public static final int ConstraintSet_animate_relativeTo        = 0x00001ebf;
        public static final int ConstraintSet_barrierAllowsGoneWidgets  = 0x00001ec0;
        public static final int ConstraintSet_barrierDirection          = 0x00001ec1;
        public static final int ConstraintSet_barrierMargin             = 0x00001ec2;
        public static final int ConstraintSet_chainUseRtl               = 0x00001ec3;
        public static final int ConstraintSet_constraint_referenced_ids = 0x00001ec4;
        /**
         * deriveConstraintsFrom at 0x1ec5 (7877) is another name found in ConstraintSet_ and not
         * in Constraint_. From here the gap between the two groups' namesakes grows to 204, as
         * drawPath shows: 0x1ec6 (7878) against 7674.
         */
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
         * flow_horizontalStyle at 0x1ece (7886) is the last value written in hex in this class.
         * The next line continues with decimal 7887.
         */
        public static final int ConstraintSet_flow_horizontalStyle      = 0x00001ece;

        /**
         * From here the values are plain decimal. 7887 equals 0x1ecf, so numbering simply goes on
         * from 0x1ece, one step up. Anyone checking for clashes has to compare across both
         * notations, since 0x1ece and 7886 are the same int.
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
        /**
         * layout_constrainedHeight (7897) and layout_constrainedWidth (7898) come right after
         * flow_wrapMode (7896). The same two names in ConstraintLayout_Layout_ are 0x1e6d and
         * 0x1e6e.
         */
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
        /**
         * layout_constraintTag is 7928. It sorts between Start_toStartOf (7927) and Top_creator
         * (7929) because "Tag" precedes "Top".
         */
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
        /**
         * motionProgress (7947) through transitionPathRotate (7952) close ConstraintSet_. The last
         * value, 7952, is one below CoordinatorLayout_keylines (7953).
         */
        public static final int ConstraintSet_motionProgress = 7947;
        public static final int ConstraintSet_motionStagger = 7948;
        public static final int ConstraintSet_pathMotionArc = 7949;
        public static final int ConstraintSet_pivotAnchor = 7950;
        public static final int ConstraintSet_transitionEasing = 7951;
        public static final int ConstraintSet_transitionPathRotate = 7952;
        /**
         * The Constraint_ group is written after ConstraintSet_ but numbered 7641 to 7749, 109
         * fields, just above CompoundButton_buttonTintMode (7640). In value order it comes before
         * ConstraintLayout_Layout_ because Constraint is the shorter group name.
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
        /**
         * Constraint_android_rotation (7657) comes directly after android_orientation (7656). No
         * pivotX or pivotY entries lie between them here, unlike in ConstraintSet_.
         */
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
        /**
         * Constraint_animate_relativeTo is 7668, against ConstraintSet's 0x1ebf (7871), a
         * difference of 203.
         */
        public static final int Constraint_animate_relativeTo = 7668;
        public static final int Constraint_barrierAllowsGoneWidgets = 7669;
        public static final int Constraint_barrierDirection = 7670;
        public static final int Constraint_barrierMargin = 7671;
        public static final int Constraint_chainUseRtl = 7672;
        public static final int Constraint_constraint_referenced_ids = 7673;
        /**
         * Constraint_drawPath (7674) follows constraint_referenced_ids (7673) directly, with no
         * deriveConstraintsFrom between. The offset to ConstraintSet_drawPath (7878) is therefore
         * 204.
         */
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
        /**
         * Constraint_visibilityMode (7749) exists in this group only. It is the last value before
         * ConstraintLayout_Layout_android_elevation at 7750.
         */
        public static final int Constraint_visibilityMode = 7749;
        /**
         * The seven CoordinatorLayout_Layout_ fields (7955 to 7961) are written before
         * CoordinatorLayout_keylines (7953) and statusBarBackground (7954) but numbered after
         * them. As with the other nested _Layout_ groups, the owner's own fields get the lower
         * values.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 7955;
        public static final int CoordinatorLayout_Layout_layout_anchor = 7956;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 7957;
        public static final int CoordinatorLayout_Layout_layout_behavior = 7958;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 7959;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 7960;
        public static final int CoordinatorLayout_Layout_layout_keyline = 7961;
        /**
         * keylines at 7953 continues directly from ConstraintSet_transitionPathRotate (7952). In
         * this class the numbering is unbroken across group boundaries here.
         */
        public static final int CoordinatorLayout_keylines = 7953;
        public static final int CoordinatorLayout_statusBarBackground = 7954;
        /**
         * The nine CustomAttribute_ fields take 7962 to 7970. attr.customBoolean and its siblings
         * are 0x19e to 0x1a6 (414 to 422), with customNavigationLayout mixed in at 0x1a4.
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
        /**
         * DateTimePickerView_minutesInterval is 7971 and DateTimePickerView_type is 7972.
         * attr.type is 1339, another shared word with a different number.
         */
        public static final int DateTimePickerView_minutesInterval = 7971;
        public static final int DateTimePickerView_type = 7972;
        /**
         * DesignTheme_ is 7973 to 7975. MaterialComponentsTheme_bottomSheetDialogTheme (8365) and
         * attr.bottomSheetDialogTheme (0xc8, 200) share the last part of the name but not the
         * value.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 7973;
        public static final int DesignTheme_bottomSheetStyle = 7974;
        public static final int DesignTheme_textColorError = 7975;
        /**
         * DivisionPickerView_divisionPickerType is the single value 7976. attr.divisionPickerType
         * is 0x1c4 (452).
         */
        public static final int DivisionPickerView_divisionPickerType = 7976;
        /**
         * The DrawerArrowToggle_ group is 7977 to 7984, eight fields. DrawerArrowToggle_color is
         * 7980, while attr.color is 0x12f (303).
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 7977;
        public static final int DrawerArrowToggle_arrowShaftLength = 7978;
        public static final int DrawerArrowToggle_barLength = 7979;
        public static final int DrawerArrowToggle_color = 7980;
        public static final int DrawerArrowToggle_drawableSize = 7981;
        public static final int DrawerArrowToggle_gapBetweenBars = 7982;
        public static final int DrawerArrowToggle_spinBars = 7983;
        public static final int DrawerArrowToggle_thickness = 7984;
        /**
         * DrawerLayout_elevation is 7985. Other elevation fields include
         * ExtendedFloatingActionButton_elevation 7987, FloatingActionButton_elevation 8020,
         * MaterialButton_elevation 8283 and attr.elevation 0x1dd (477).
         */
        public static final int DrawerLayout_elevation = 7985;
        /**
         * The two ExtendedFloatingActionButton_Behavior_Layout_ fields are written first but
         * numbered 7993 and 7994, after the seven plain ExtendedFloatingActionButton_ fields (7986
         * to 7992). Plain character order would put Behavior first because B (66) precedes c (99).
         * The values do not follow that order.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 7993;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 7994;
        /**
         * ExtendedFloatingActionButton_collapsedSize at 7986 is the group's lowest value, one past
         * DrawerLayout_elevation (7985).
         */
        public static final int ExtendedFloatingActionButton_collapsedSize = 7986;
        public static final int ExtendedFloatingActionButton_elevation = 7987;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 7988;
        public static final int ExtendedFloatingActionButton_extendStrategy = 7989;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 7990;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 7991;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 7992;
        /**
         * The ten FlexboxLayout_Layout_ fields (8006 to 8015) are written before FlexboxLayout_
         * (7995 to 8005), but again the nested group carries the higher numbers.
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
        /**
         * FlexboxLayout_alignContent is 7995, the start of eleven FlexboxLayout_ values.
         * attr.alignContent is 0x70 (112).
         */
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
         * FloatingActionButton_Behavior_Layout_behavior_autoHide is written first but is 8033, the
         * value after FloatingActionButton_useCompatPadding (8032).
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 8033;
        /**
         * The plain FloatingActionButton_ group runs 8016 to 8032, seventeen fields, starting with
         * android_enabled because "and" sorts before "bac".
         */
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
        /**
         * FlowLayout_itemSpacing (8034) and FlowLayout_lineSpacing (8035) form a two-field group
         * between the FloatingActionButton values and FontFamily_.
         */
        public static final int FlowLayout_itemSpacing = 8034;
        public static final int FlowLayout_lineSpacing = 8035;
        /**
         * FontFamilyFont_ (8043 to 8052) is written before FontFamily_ (8036 to 8042). Plain
         * character order puts FontFamilyFont_ first because F (70) precedes _ (95), but the
         * numbers go by group name, and FontFamily is the shorter name.
         */
        public static final int FontFamilyFont_android_font = 8043;
        public static final int FontFamilyFont_android_fontStyle = 8044;
        public static final int FontFamilyFont_android_fontVariationSettings = 8045;
        public static final int FontFamilyFont_android_fontWeight = 8046;
        public static final int FontFamilyFont_android_ttcIndex = 8047;
        /**
         * FontFamilyFont_ holds android_ and plain forms of the same five words. android_fontStyle
         * (8044) and fontStyle (8049) are five apart, as are android_font (8043) and font (8048).
         */
        public static final int FontFamilyFont_font = 8048;
        public static final int FontFamilyFont_fontStyle = 8049;
        public static final int FontFamilyFont_fontVariationSettings = 8050;
        public static final int FontFamilyFont_fontWeight = 8051;
        public static final int FontFamilyFont_ttcIndex = 8052;
        /**
         * FontFamily_fontProviderAuthority at 8036 opens seven fontProvider names, ending with
         * fontProviderSystemFontFamily at 8042.
         */
        public static final int FontFamily_fontProviderAuthority = 8036;
        public static final int FontFamily_fontProviderCerts = 8037;
        public static final int FontFamily_fontProviderFetchStrategy = 8038;
        public static final int FontFamily_fontProviderFetchTimeout = 8039;
        public static final int FontFamily_fontProviderPackage = 8040;
        public static final int FontFamily_fontProviderQuery = 8041;
        public static final int FontFamily_fontProviderSystemFontFamily = 8042;
        /**
         * ForegroundLinearLayout_ is 8053 to 8055. android_foreground precedes
         * android_foregroundGravity by the prefix rule, then foregroundInsidePadding follows.
         */
        public static final int ForegroundLinearLayout_android_foreground = 8053;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 8054;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 8055;
        /**
         * Fragment_ takes 8056 to 8058 and FragmentContainerView_ 8059 to 8060. The shorter group
         * name comes first.
         */
        public static final int Fragment_android_id = 8056;
        public static final int Fragment_android_name = 8057;
        public static final int Fragment_android_tag = 8058;
        public static final int FragmentContainerView_android_name = 8059;
        public static final int FragmentContainerView_android_tag = 8060;
        /**
         * The twelve GradientColor_ fields are 8061 to 8072, all android_ names in letter order.
         * GradientColorItem_ follows at 8073 and 8074.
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
        /**
         * ImageFilterView_ covers 8075 to 8083, nine fields. ImageFilterView_brightness is 8076
         * while attr.brightness is 0xd6 (214).
         */
        public static final int ImageFilterView_altSrc = 8075;
        public static final int ImageFilterView_brightness = 8076;
        public static final int ImageFilterView_contrast = 8077;
        public static final int ImageFilterView_crossfade = 8078;
        public static final int ImageFilterView_overlay = 8079;
        public static final int ImageFilterView_round = 8080;
        public static final int ImageFilterView_roundPercent = 8081;
        public static final int ImageFilterView_saturation = 8082;
        public static final int ImageFilterView_warmth = 8083;
        /**
         * The eight Insets_ fields are 8084 to 8091. This group has paddingStartSystemWindowInsets
         * (8090), which the bottom-sheet group lacks, so the two groups' inset names are not
         * parallel by position.
         */
        public static final int Insets_marginLeftSystemWindowInsets = 8084;
        public static final int Insets_marginRightSystemWindowInsets = 8085;
        public static final int Insets_marginTopSystemWindowInsets = 8086;
        public static final int Insets_paddingBottomSystemWindowInsets = 8087;
        public static final int Insets_paddingLeftSystemWindowInsets = 8088;
        public static final int Insets_paddingRightSystemWindowInsets = 8089;
        public static final int Insets_paddingStartSystemWindowInsets = 8090;
        public static final int Insets_paddingTopSystemWindowInsets = 8091;
        /**
         * KeyAttribute_ runs 8092 to 8109, eighteen fields: twelve android_ names first, then
         * curveFit to transitionPathRotate.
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
         * KeyCycle_ runs 8110 to 8129, twenty fields. It has no transformPivotX or
         * transformPivotY, so KeyCycle_android_translationX is 8117, right after scaleY (8116). In
         * KeyAttribute_, the two pivot names sit at that spot (8099, 8100).
         */
        public static final int KeyCycle_android_alpha = 8110;
        public static final int KeyCycle_android_elevation = 8111;
        public static final int KeyCycle_android_rotation = 8112;
        public static final int KeyCycle_android_rotationX = 8113;
        public static final int KeyCycle_android_rotationY = 8114;
        public static final int KeyCycle_android_scaleX = 8115;
        public static final int KeyCycle_android_scaleY = 8116;

        /**
         * The blank line above has no effect: translationX continues at 8117, one past
         * KeyCycle_android_scaleY.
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
        /**
         * waveOffset, wavePeriod, waveShape and waveVariesBy (8126 to 8129) end KeyCycle_.
         * waveVariesBy is the group's last value.
         */
        public static final int KeyCycle_waveOffset = 8126;
        public static final int KeyCycle_wavePeriod = 8127;
        public static final int KeyCycle_waveShape = 8128;
        public static final int KeyCycle_waveVariesBy = 8129;
        /**
         * KeyPosition_ takes 8130 to 8141, twelve fields, from curveFit to transitionEasing, with
         * the percent names at 8136 to 8139.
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
         * KeyTimeCycle_ runs 8142 to 8161, twenty fields. It has waveDecay (8158), which KeyCycle_
         * lacks, and no waveVariesBy, so the two cycle groups line up only in their first part.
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
         * KeyTrigger_ is 8162 to 8171, ten fields. KeyTrigger_triggerId is 8169 while
         * attr.triggerId is 1335.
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
         * The Layout_ group runs 8172 to 8238, sixty-seven fields. It ends with maxHeight,
         * maxWidth, minHeight and minWidth (8235 to 8238), which sort after every layout_ name
         * because m follows l.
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
        /**
         * Layout_maxHeight (8235) is a separate field from Layout_layout_constraintHeight_max
         * (8203). The two have similar wording and different numbers.
         */
        public static final int Layout_maxHeight = 8235;
        public static final int Layout_maxWidth = 8236;
        public static final int Layout_minHeight = 8237;
        public static final int Layout_minWidth = 8238;
        /**
         * LinearLayoutCompat_ (8239 to 8247) and LinearLayoutCompat_Layout_ (8248 to 8251) are
         * written in numeric order. This differs from the Coordinator, Flexbox and
         * FloatingActionButton groups, whose nested group is written first.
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
         * LinearProgressIndicator_ takes 8252 and 8253, and ListPopupWindow_ 8254 and 8255.
         * "Linear" sorts before "List" because n precedes s.
         */
        public static final int LinearProgressIndicator_indeterminateAnimationType = 8252;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 8253;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 8254;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 8255;
        /**
         * MaterialAlertDialog_ is 8256 to 8260 and MaterialAlertDialogTheme_ 8261 to 8266. The
         * shorter group name again gets the lower numbers.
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
        /**
         * MaterialAutoCompleteTextView_ covers 8267 to 8273, seven fields, from android_inputType
         * to simpleItems.
         */
        public static final int MaterialAutoCompleteTextView_android_inputType = 8267;
        public static final int MaterialAutoCompleteTextView_android_popupElevation = 8268;
        public static final int MaterialAutoCompleteTextView_dropDownBackgroundTint = 8269;
        public static final int MaterialAutoCompleteTextView_simpleItemLayout = 8270;
        public static final int MaterialAutoCompleteTextView_simpleItemSelectedColor = 8271;
        public static final int MaterialAutoCompleteTextView_simpleItemSelectedRippleColor = 8272;
        public static final int MaterialAutoCompleteTextView_simpleItems = 8273;
        /**
         * MaterialButton_ runs 8274 to 8295, twenty-two fields. Its four android_inset names (8276
         * to 8279) are ordered Bottom, Left, Right, Top by letter.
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
        /**
         * MaterialButtonToggleGroup_ is 8296 to 8299. selectionRequired (8298) and singleSelection
         * (8299) repeat ChipGroup_ words under different values.
         */
        public static final int MaterialButtonToggleGroup_android_enabled = 8296;
        public static final int MaterialButtonToggleGroup_checkedButton = 8297;
        public static final int MaterialButtonToggleGroup_selectionRequired = 8298;
        public static final int MaterialButtonToggleGroup_singleSelection = 8299;
        /**
         * The three calendar groups follow each other. MaterialCalendar_ is 8300 to 8310,
         * MaterialCalendarItem_ 8311 to 8320 and MaterialCalendarView_ 8321 to 8338, so the group
         * names decide the order.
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
        /**
         * MaterialCalendarView_ has eighteen fields, 8321 to 8338, each named with the mcv_ prefix
         * and ordered by what follows it.
         */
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
         * MaterialCardView_ is 8339 to 8351, thirteen fields. MaterialCardView_rippleColor (8346)
         * is one more rippleColor with its own value.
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
         * MaterialCheckBox_ takes 8352 to 8362 and MaterialCheckBoxStates_ 8363 to 8364.
         * state_error and state_indeterminate there pair with attr values 1144 and 1145.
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
         * MaterialComponentsTheme_ is the largest late group, 8365 to 8396, thirty-two fields. The
         * text appearance names cluster at 8383 to 8395.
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
        /**
         * MaterialComponentsTheme_textAppearanceBody1 is 8383. attr.textAppearanceBody1 is 1208,
         * so theme lookups and attribute lookups use different numbers for the same word.
         */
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
        /**
         * MaterialDivider_ covers 8397 to 8401, dividerColor to lastItemDecorated.
         * attr.dividerColor is 0x1b8 (440).
         */
        public static final int MaterialDivider_dividerColor = 8397;
        public static final int MaterialDivider_dividerInsetEnd = 8398;
        public static final int MaterialDivider_dividerInsetStart = 8399;
        public static final int MaterialDivider_dividerThickness = 8400;
        public static final int MaterialDivider_lastItemDecorated = 8401;
        /**
         * MaterialRadioButton_ is 8402 to 8403, and MaterialShape_ 8404 to 8405. Radio sorts
         * before Shape by first letter.
         */
        public static final int MaterialRadioButton_buttonTint = 8402;
        public static final int MaterialRadioButton_useMaterialThemeColors = 8403;
        public static final int MaterialShape_shapeAppearance = 8404;
        public static final int MaterialShape_shapeAppearanceOverlay = 8405;
        /**
         * MaterialSwitch_ takes 8406 to 8412, seven fields. The thumbIcon names come before the
         * trackDecoration names.
         */
        public static final int MaterialSwitch_thumbIcon = 8406;
        public static final int MaterialSwitch_thumbIconSize = 8407;
        public static final int MaterialSwitch_thumbIconTint = 8408;
        public static final int MaterialSwitch_thumbIconTintMode = 8409;
        public static final int MaterialSwitch_trackDecoration = 8410;
        public static final int MaterialSwitch_trackDecorationTint = 8411;
        public static final int MaterialSwitch_trackDecorationTintMode = 8412;
        /**
         * MaterialTextAppearance_ (8413 to 8415) and MaterialTextView_ (8416 to 8418) each have
         * both android_lineHeight and a plain lineHeight as separate values.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 8413;
        public static final int MaterialTextAppearance_android_lineHeight = 8414;
        public static final int MaterialTextAppearance_lineHeight = 8415;
        public static final int MaterialTextView_android_lineHeight = 8416;
        public static final int MaterialTextView_android_textAppearance = 8417;
        public static final int MaterialTextView_lineHeight = 8418;
        /**
         * MaterialTimePicker_ is 8419 to 8421, and MaterialToolbar_ 8422 to 8426.
         */
        public static final int MaterialTimePicker_backgroundTint = 8419;
        public static final int MaterialTimePicker_clockIcon = 8420;
        public static final int MaterialTimePicker_keyboardIcon = 8421;
        public static final int MaterialToolbar_logoAdjustViewBounds = 8422;
        public static final int MaterialToolbar_logoScaleType = 8423;
        public static final int MaterialToolbar_navigationIconTint = 8424;
        public static final int MaterialToolbar_subtitleCentered = 8425;
        public static final int MaterialToolbar_titleCentered = 8426;
        /**
         * MenuGroup_ is 8427 to 8432, six android_ names in letter order, checkableBehavior to
         * visible.
         */
        public static final int MenuGroup_android_checkableBehavior = 8427;
        public static final int MenuGroup_android_enabled = 8428;
        public static final int MenuGroup_android_id = 8429;
        public static final int MenuGroup_android_menuCategory = 8430;
        public static final int MenuGroup_android_orderInCategory = 8431;
        public static final int MenuGroup_android_visible = 8432;
        /**
         * MenuItem_ runs 8433 to 8450, eighteen fields. The four names without the android_ prefix
         * that sort before it come first, then the android_ entries, then contentDescription last,
         * because "c" follows "a".
         */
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
         * MenuItem_contentDescription at 8450 is the largest value in R2. attr.contentDescription
         * is 0x174 (372).
         */
        public static final int MenuItem_contentDescription = 8450;

    }

    /**
     * The id values run from 4023 to 5124. BOTTOM_END (4023) is one past drawable.wxlogo (4022),
     * and zxing_viewfinder_view (5124) is one below integer.abc_config_activityDefaultDur (5125).
     * Capitalised names, BOTTOM_END through WXappid (4023 to 4042), come before the lower-case
     * accelerate (4043), because capital letters precede lower-case ones in character order.
     */
    public static final class id {
        public static final int BOTTOM_END = 4023;

        /**
         * BOTTOM_START (4024) comes before BaseQuickAdapter_databinding_support (4025) because O
         * (79) sorts before a (97). The comparison is by character code, not by dictionary order
         * that ignores case.
         */
        public static final int BOTTOM_START = 4024;

        /**
         * The four BaseQuickAdapter_ ids take 4025 to 4028: databinding, dragging, swiping and
         * viewholder, in letter order.
         */
        public static final int BaseQuickAdapter_databinding_support = 4025;

        public static final int BaseQuickAdapter_dragging_support = 4026;

        public static final int BaseQuickAdapter_swiping_support = 4027;

        public static final int BaseQuickAdapter_viewholder_support = 4028;

        /**
         * FixedBehind (4029) and FixedFront (4030) are adjacent, since B precedes F.
         */
        public static final int FixedBehind = 4029;

        public static final int FixedFront = 4030;

        public static final int MatchLayout = 4031;

        /**
         * MerCert (4032) and MerSignMsg (4033) are separate from edit_MerCert (4272) and
         * edit_MerSignMsg (4273). Adding a prefix to a name moves it to a far-off value.
         */
        public static final int MerCert = 4032;

        public static final int MerSignMsg = 4033;

        /**
         * NO_DEBUG, SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 4034 to 4037. Underscores inside
         * these names sort after capital letters, so SHOW_ALL precedes Scale (4038).
         */
        public static final int NO_DEBUG = 4034;

        public static final int SHOW_ALL = 4035;

        public static final int SHOW_PATH = 4036;

        public static final int SHOW_PROGRESS = 4037;

        public static final int Scale = 4038;

        public static final int TOP_END = 4039;

        public static final int TOP_START = 4040;

        public static final int Translate = 4041;

        /**
         * WXappid at 4042 is the last capitalised id. edit_WXappid is 4274.
         */
        public static final int WXappid = 4042;

        public static final int accelerate = 4043;

        /**
         * accessibility_action_clickable_span is 4044, just before the
         * accessibility_custom_action_ run, because "action" sorts before "custom".
         */
        public static final int accessibility_action_clickable_span = 4044;

        /**
         * The thirty-two accessibility_custom_action_ ids take 4045 to 4076, ordered by the
         * characters of the suffix, not its number. So _0 is 4045, _1 is 4046, _10 is 4047 through
         * _19 at 4056, and only then _2 at 4057.
         */
        public static final int accessibility_custom_action_0 = 4045;

        public static final int accessibility_custom_action_1 = 4046;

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
         * accessibility_custom_action_2 is 4057. Adding 2 to action_0's 4045 gives 4047, which is
         * action_10, so the number in the name cannot be turned into a value by adding it to 4045.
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

        /**
         * accessibility_custom_action_3 is 4068, between _29 (4067) and _30 (4069), which shows
         * the same character-order rule again.
         */
        public static final int accessibility_custom_action_3 = 4068;

        public static final int accessibility_custom_action_30 = 4069;

        public static final int accessibility_custom_action_31 = 4070;

        public static final int accessibility_custom_action_4 = 4071;

        public static final int accessibility_custom_action_5 = 4072;

        public static final int accessibility_custom_action_6 = 4073;

        public static final int accessibility_custom_action_7 = 4074;

        public static final int accessibility_custom_action_8 = 4075;

        /**
         * accessibility_custom_action_9 at 4076 ends the run. The suffixes 4 through 9 take 4071
         * to 4076 because they come after _31.
         */
        public static final int accessibility_custom_action_9 = 4076;

        /**
         * account_cancel_button is 4077, right after the accessibility ids, since "acco" sorts
         * after "acce".
         */
        public static final int account_cancel_button = 4077;

        public static final int action = 4078;

        /**
         * action0 (4079) follows the bare action (4078) and precedes action_bar (4080), because
         * the digit 0 (48) sorts before _ (95).
         */
        public static final int action0 = 4079;

        /**
         * The action_bar ids span 4080 to 4086: the bare name, then activity_content, container,
         * root, spinner, subtitle and title.
         */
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

        /**
         * action_settings is 4096, followed by action_text (4097) and actions (4098). The plural
         * sorts after every action_ name because s (115) follows _ (95).
         */
        public static final int action_settings = 4096;

        public static final int action_text = 4097;

        public static final int actions = 4098;

        public static final int activity_chooser_view_content = 4099;

        /**
         * actv_location_name is 4100, placed after activity_chooser_view_content (4099) because
         * "acti" precedes "actv".
         */
        public static final int actv_location_name = 4100;

        public static final int add = 4101;

        public static final int adress = 4102;

        public static final int agree_radio_btn = 4103;

        public static final int alertTitle = 4104;

        public static final int aligned = 4105;

        public static final int all = 4106;

        public static final int allsize_textview = 4107;

        public static final int always = 4108;

        /**
         * animateToEnd (4109) and animateToStart (4110) are ids. Unlike the attr class, id has no
         * animate_relativeTo entry here.
         */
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

        /**
         * avatar is 4120. The background_style_ ids default, ripple and static follow at 4121 to
         * 4123.
         */
        public static final int avatar = 4120;

        public static final int background_style_default = 4121;

        public static final int background_style_ripple = 4122;

        public static final int background_style_static = 4123;

        public static final int barrier = 4124;

        public static final int baseline = 4125;

        /**
         * beauty_seekbar is 4126. The other seekbar ids sit far apart by first letter:
         * bigeye_seekbar 4128, facelift_seekbar 4314 and whiten_seekbar 5100.
         */
        public static final int beauty_seekbar = 4126;

        public static final int beginning = 4127;

        public static final int bigeye_seekbar = 4128;

        public static final int blocking = 4129;

        /**
         * blueConnect, blueDownKey and blueKey (4130 to 4132) come before bottom (4133) because l
         * precedes o. The capital letters inside them decide their order among themselves: C, D,
         * K.
         */
        public static final int blueConnect = 4130;

        public static final int blueDownKey = 4131;

        public static final int blueKey = 4132;

        public static final int bottom = 4133;

        /**
         * id.bottom_logo is 4134 and drawable.bottom_logo is 3583. The nested class must always be
         * written out, since a static import of both would make the bare name ambiguous.
         */
        public static final int bottom_logo = 4134;

        /**
         * The three bottom_navigation_bar_ ids take 4135 to 4137: container, item_container and
         * overLay.
         */
        public static final int bottom_navigation_bar_container = 4135;

        public static final int bottom_navigation_bar_item_container = 4136;

        public static final int bottom_navigation_bar_overLay = 4137;

        public static final int bounce = 4138;

        /**
         * btNumber (4139) precedes bt_create (4140) because N (78) sorts before _ (95). Then
         * bt_navigation, bt_negtive, bt_positive and bt_scan follow to 4144.
         */
        public static final int btNumber = 4139;

        public static final int bt_create = 4140;

        public static final int bt_navigation = 4141;

        public static final int bt_negtive = 4142;

        public static final int bt_positive = 4143;

        public static final int bt_scan = 4144;

        /**
         * btnCancel, btnEmoticon and btnSubmit (4145 to 4147) come before btn_add (4148). Capital
         * letters after "btn" sort ahead of the underscore.
         */
        public static final int btnCancel = 4145;

        public static final int btnEmoticon = 4146;

        public static final int btnSubmit = 4147;

        public static final int btn_add = 4148;

        public static final int btn_add_authorization = 4149;

        public static final int btn_back = 4150;

        /**
         * The btn_blue_ ids are 4151 to 4155: auth, ble_status, exist, refresh and select_car.
         */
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

        /**
         * btn_select_baidu (4165), btn_select_car (4166) and btn_select_gaode (4167) are
         * consecutive, followed by btn_select_pic_cancel and the two btn_select_time_ ids up to
         * 4170.
         */
        public static final int btn_select_baidu = 4165;

        public static final int btn_select_car = 4166;

        public static final int btn_select_gaode = 4167;

        public static final int btn_select_pic_cancel = 4168;

        public static final int btn_select_time_end = 4169;

        public static final int btn_select_time_start = 4170;

        public static final int btn_selected_car = 4171;

        /**
         * id.btn_send is 4172, while drawable.btn_send is 3601. The same name in two nested
         * classes carries two values.
         */
        public static final int btn_send = 4172;

        public static final int btn_start = 4173;

        public static final int btn_start_time = 4174;

        public static final int btn_submit = 4175;

        public static final int btn_sure_auth = 4176;

        public static final int btn_tip_active = 4177;

        public static final int btn_tip_close = 4178;

        public static final int btn_video = 4179;

        public static final int btn_voice = 4180;

        /**
         * buttonPanel is 4181, after btn_voice (4180), since "btn" sorts before "but".
         */
        public static final int buttonPanel = 4181;

        /**
         * camera_permission_layout and camera_permission_tv are 4182 and 4183. The matching
         * file_permission_ pair is 4317 and 4318.
         */
        public static final int camera_permission_layout = 4182;

        public static final int camera_permission_tv = 4183;

        public static final int cancel_action = 4184;

        public static final int cancel_bg = 4185;

        public static final int cancel_button = 4186;

        public static final int cancel_imageview = 4187;

        public static final int cancel_tv = 4188;

        /**
         * carVin (4189) is followed by category_btn (4190). The capital V sorts before the e of
         * "cate" and after "car" as a shorter prefix.
         */
        public static final int carVin = 4189;

        public static final int category_btn = 4190;

        /**
         * cbRe (4191) precedes cb_alipay, cb_epay and cb_wxpay (4192 to 4194), again because the
         * capital R sorts before the underscore.
         */
        public static final int cbRe = 4191;

        public static final int cb_alipay = 4192;

        public static final int cb_epay = 4193;

        public static final int cb_wxpay = 4194;

        /**
         * center (4195), centerCrop (4196), centerInside (4197), center_horizontal (4198) and
         * center_vertical (4199) show the full rule: shortest first, then capitals, then
         * underscore names.
         */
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

        /**
         * circle_center is 4205. clear_text, clip_horizontal and clip_vertical follow at 4206 to
         * 4208.
         */
        public static final int circle_center = 4205;

        public static final int clear_text = 4206;

        public static final int clip_horizontal = 4207;

        public static final int clip_vertical = 4208;

        public static final int clockwise = 4209;

        public static final int collapseActionView = 4210;

        /**
         * column (4211) comes before column_line (4212) and column_reverse (4213).
         */
        public static final int column = 4211;

        public static final int column_line = 4212;

        public static final int column_reverse = 4213;

        public static final int commit = 4214;

        public static final int compress = 4215;

        public static final int confirm_button = 4216;

        public static final int confirm_tv = 4217;

        /**
         * container is 4218, content 4219, contentPanel 4220 and content_container 4221.
         * id.content (4219) differs from attr.content (0x173, 371).
         */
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

        /**
         * dateHourMinute (4235), datePickerView (4236) and dateTime (4237) come before
         * date_picker_actions (4238), which capital-before-underscore order requires.
         */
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

        /**
         * The design_ ids run 4246 to 4250, from design_bottom_sheet to design_navigation_view.
         */
        public static final int design_bottom_sheet = 4246;

        public static final int design_menu_item_action_area = 4247;

        public static final int design_menu_item_action_area_stub = 4248;

        public static final int design_menu_item_text = 4249;

        public static final int design_navigation_view = 4250;

        /**
         * The five dialog_ ids take 4251 to 4255: button, cancel, left_txt, line and right_txt.
         */
        public static final int dialog_button = 4251;

        public static final int dialog_cancel = 4252;

        public static final int dialog_left_txt = 4253;

        public static final int dialog_line = 4254;

        public static final int dialog_right_txt = 4255;

        public static final int dis_agree_radio_btn = 4256;

        public static final int disableHome = 4257;

        public static final int disjoint = 4258;

        /**
         * id.divider is 4259 and attr.divider is 0x1b7 (439).
         */
        public static final int divider = 4259;

        public static final int download_info_progress = 4260;

        /**
         * dragDown, dragEnd, dragLeft, dragRight, dragStart and dragUp are 4261 to 4266, in letter
         * order of the direction word.
         */
        public static final int dragDown = 4261;

        public static final int dragEnd = 4262;

        public static final int dragLeft = 4263;

        public static final int dragRight = 4264;

        public static final int dragStart = 4265;

        public static final int dragUp = 4266;

        public static final int dropdown_menu = 4267;

        /**
         * easeIn (4268), easeInOut (4269) and easeOut (4270) are consecutive, with the prefix name
         * easeIn before easeInOut.
         */
        public static final int easeIn = 4268;

        public static final int easeInOut = 4269;

        public static final int easeOut = 4270;

        public static final int edge = 4271;

        /**
         * The edit_ ids take 4272 to 4278. Their capitalised targets edit_MerCert, edit_MerSignMsg
         * and edit_WXappid come first, then interfaceName, interfaceVersion, query and tranData.
         */
        public static final int edit_MerCert = 4272;

        public static final int edit_MerSignMsg = 4273;

        public static final int edit_WXappid = 4274;

        public static final int edit_interfaceName = 4275;

        public static final int edit_interfaceVersion = 4276;

        public static final int edit_query = 4277;

        public static final int edit_tranData = 4278;

        /**
         * edittext1 and edittext2 are 4279 and 4280. They sort after edit_tranData because t (116)
         * follows _ (95).
         */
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

        /**
         * The two-letter id et is 4291, one below et_code (4292).
         */
        public static final int et = 4291;

        /**
         * The et_ ids take 4292 to 4309, eighteen values, from et_code to et_userpwd.
         */
        public static final int et_code = 4292;

        public static final int et_end_time = 4293;

        public static final int et_id = 4294;

        public static final int et_imgCode = 4295;

        public static final int et_img_code = 4296;

        public static final int et_name = 4297;

        public static final int et_nickName = 4298;

        public static final int et_phone = 4299;

        /**
         * et_pwd (4300), et_pwd_new (4301), et_pwd_new_repeat (4302) and et_pwd_ok (4303) follow
         * the prefix-first rule at each level.
         */
        public static final int et_pwd = 4300;

        public static final int et_pwd_new = 4301;

        public static final int et_pwd_new_repeat = 4302;

        public static final int et_pwd_ok = 4303;

        /**
         * et_setting (4304) and et_setting0 (4305) are adjacent, the digit suffix placing the
         * second directly after the first.
         */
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

        /**
         * fifteen is 4316 and five is 4330. A number word in an id name has no bearing on its
         * value. twenty, further down, is 5064.
         */
        public static final int fifteen = 4316;

        public static final int file_permission_layout = 4317;

        public static final int file_permission_tv = 4318;

        /**
         * fill (4319), fill_horizontal (4320), fill_vertical (4321) and filled (4322) show the
         * underscore names before the e of "filled".
         */
        public static final int fill = 4319;

        public static final int fill_horizontal = 4320;

        public static final int fill_vertical = 4321;

        public static final int filled = 4322;

        /**
         * filterPicker (4323) precedes filter_image (4324) and filter_image_tint (4325).
         */
        public static final int filterPicker = 4323;

        public static final int filter_image = 4324;

        public static final int filter_image_tint = 4325;

        public static final int fitCenter = 4326;

        public static final int fitEnd = 4327;

        public static final int fitStart = 4328;

        public static final int fitXY = 4329;

        public static final int five = 4330;

        public static final int fixed = 4331;

        /**
         * The fixed_bottom_navigation_ ids are 4332 to 4336: badge, container, icon,
         * icon_container and title.
         */
        public static final int fixed_bottom_navigation_badge = 4332;

        public static final int fixed_bottom_navigation_container = 4333;

        public static final int fixed_bottom_navigation_icon = 4334;

        public static final int fixed_bottom_navigation_icon_container = 4335;

        public static final int fixed_bottom_navigation_title = 4336;

        /**
         * fl_browser, fl_container, fl_main and fl_web take 4337 to 4340. The flex_ ids follow at
         * 4341 and 4342 because "fl_" sorts before "fle".
         */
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

        /**
         * fragment_container_view_tag is 4347. It is one of the ids used as view tags, alongside
         * glide_custom_view_target_tag (4356) and visible_removing_fragment_view_tag (5094).
         */
        public static final int fragment_container_view_tag = 4347;

        public static final int framelayout = 4348;

        /**
         * friday is 4349 and wednesday is 5098. The weekday ids are spread across the range by
         * first letter, not grouped.
         */
        public static final int friday = 4349;

        public static final int fullscreen_header = 4350;

        public static final int functionEnd = 4351;

        public static final int functionStart = 4352;

        /**
         * ghost_view (4353) and ghost_view_holder (4354) are adjacent by the prefix rule.
         */
        public static final int ghost_view = 4353;

        public static final int ghost_view_holder = 4354;

        /**
         * The two-letter id gl holds 4355.
         */
        public static final int gl = 4355;

        public static final int glide_custom_view_target_tag = 4356;

        public static final int gone = 4357;

        public static final int grid = 4358;

        public static final int group_divider = 4359;

        /**
         * id.gui1, gui2 and gui3 are 4360 to 4362. The drawable class also has gui1, gui2 and gui3
         * at 3666, 3669 and 3672, three apart there because the _003 and _004 variants sit between
         * them.
         */
        public static final int gui1 = 4360;

        public static final int gui2 = 4361;

        public static final int gui3 = 4362;

        /**
         * gv_pass is 4363. head_view (4364) and header_title (4365) follow.
         */
        public static final int gv_pass = 4363;

        public static final int head_view = 4364;

        public static final int header_title = 4365;

        public static final int height = 4366;

        /**
         * The three hms_ ids take 4367 to 4369: message_text, progress_bar and progress_text.
         */
        public static final int hms_message_text = 4367;

        public static final int hms_progress_bar = 4368;

        public static final int hms_progress_text = 4369;

        public static final int home = 4370;

        public static final int homeAsUp = 4371;

        /**
         * honorRequest is 4372 and ignoreRequest is 4386.
         */
        public static final int honorRequest = 4372;

        public static final int horizontal = 4373;

        public static final int hour = 4374;

        public static final int icbcpay = 4375;

        public static final int icon = 4376;

        public static final int icon_group = 4377;

        /**
         * The id_ ids span 4378 to 4383. The three id_tag_autolayout_ entries (margin, padding,
         * size) close the run.
         */
        public static final int id_exist = 4378;

        public static final int id_recyclerView = 4379;

        public static final int id_share = 4380;

        public static final int id_tag_autolayout_margin = 4381;

        public static final int id_tag_autolayout_padding = 4382;

        public static final int id_tag_autolayout_size = 4383;

        public static final int ifRoom = 4384;

        public static final int ignore = 4385;

        public static final int ignoreRequest = 4386;

        /**
         * image (4387), imagePreviewTitle (4388), image_grid (4389) and image_tag (4390) again put
         * the capital letter before the underscore.
         */
        public static final int image = 4387;

        public static final int imagePreviewTitle = 4388;

        public static final int image_grid = 4389;

        public static final int image_tag = 4390;

        /**
         * img is 4391, followed by img_attention, img_location_guide and img_more (4392 to 4394).
         */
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

        /**
         * interfaceVersion is 4402 and edit_interfaceVersion is 4276, two ids with related names
         * and unrelated numbers.
         */
        public static final int interfaceVersion = 4402;

        public static final int invisible = 4403;

        public static final int inward = 4404;

        public static final int isOri = 4405;

        public static final int italic = 4406;

        /**
         * item1 to item4 take 4407 to 4410. item_blue_num_key_layout (4411) and item_number (4412)
         * follow after the digit names.
         */
        public static final int item1 = 4407;

        public static final int item2 = 4408;

        public static final int item3 = 4409;

        public static final int item4 = 4410;

        public static final int item_blue_num_key_layout = 4411;

        public static final int item_number = 4412;

        public static final int item_touch_helper_previous_elevation = 4413;

        /**
         * The two-letter id iv is 4414. The iv_ ids continue from 4415 to iv_refresh at 4455.
         */
        public static final int iv = 4414;

        public static final int iv_add_end = 4415;

        public static final int iv_add_head = 4416;

        public static final int iv_alilogo = 4417;

        /**
         * iv_alipay_checked and iv_alipay_unchecked are 4418 and 4419. The icbcpay pair is 4436
         * and 4437.
         */
        public static final int iv_alipay_checked = 4418;

        public static final int iv_alipay_unchecked = 4419;

        public static final int iv_back = 4420;

        public static final int iv_blue_auth = 4421;

        public static final int iv_blue_car = 4422;

        public static final int iv_blue_engine_state = 4423;

        /**
         * The iv_blue_num_ ids take 4424 to 4429: four door ids, then key_car and key_car_light.
         * The similarly named v_blue_num_ door ids are 5078 to 5081.
         */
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

        /**
         * iv_negative (4447), iv_negative_car (4448) and iv_negative_id (4449) pair with
         * iv_postive (4451), iv_postive_car (4452) and iv_postive_id (4453). iv_person (4450) sits
         * between them by letter order.
         */
        public static final int iv_negative = 4447;

        public static final int iv_negative_car = 4448;

        public static final int iv_negative_id = 4449;

        public static final int iv_person = 4450;

        public static final int iv_postive = 4451;

        public static final int iv_postive_car = 4452;

        public static final int iv_postive_id = 4453;

        public static final int iv_qq = 4454;

        /**
         * iv_refresh at 4455 is followed by actionbar at 4456, even though "a" sorts before "i".
         * Character order therefore stops predicting values from this point.
         */
        public static final int iv_refresh = 4455;

        /**
         * The home screen's ids (MainActivity binds them), in the gap after iv_refresh.
         */
        public static final int actionbar = 4456;

        /**
         * lly_navi (4457) through rg_navi (4464) are in letter order among themselves, so only
         * actionbar at 4456 breaks the sorting in this nine-value run.
         */
        public static final int lly_navi = 4457;

        /**
         * The five rb_ ids are 4458 to 4462: discover, favorite_car, friend, my and surprise.
         */
        public static final int rb_discover = 4458;

        public static final int rb_favorite_car = 4459;

        public static final int rb_friend = 4460;

        public static final int rb_my = 4461;

        public static final int rb_surprise = 4462;

        /**
         * rel_content is 4463 and rg_navi 4464, the highest value before the id numbering resumes.
         */
        public static final int rel_content = 4463;

        public static final int rg_navi = 4464;


        /**
         * tv_car_model_title is 4983, 519 above rg_navi (4464). From here the tv_ names step by
         * one again in letter order.
         */
        public static final int tv_car_model_title = 4983;

        /**
         * tv_car_no (4984), tv_car_no_title (4985) and tv_car_num (4986) follow character order:
         * "no" precedes "no_title" as a prefix, and o sorts before u.
         */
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

        /**
         * tv_date is 4994, followed by tv_desc (4995) and tv_disconnect (4996), in plain letter
         * order.
         */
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

        /**
         * tv_firstline is 5005, tv_secondline 5044 and tv_thirdline 5051. The ordinal words
         * scatter the three across the range.
         */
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
         * tv_pass1 to tv_pass6 are 5030 to 5035, and tv_passText (5036) follows, since T (84)
         * sorts after the digit 6 (54).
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

        /**
         * tv_right (5041) and tv_right_text (5042) are adjacent by the prefix rule.
         */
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

        /**
         * tv_user_agreement_f and tv_user_agreement_y are 5061 and 5062. tvbar (5063) comes next
         * because _ (95) precedes b (98).
         */
        public static final int tv_user_agreement_f = 5061;

        public static final int tv_user_agreement_y = 5062;

        public static final int tvbar = 5063;

        /**
         * twenty is 5064, not 20.
         */
        public static final int twenty = 5064;

        public static final int txt_back = 5065;

        public static final int txt_more = 5066;

        public static final int unchecked = 5067;

        public static final int uniform = 5068;

        public static final int unlabeled = 5069;

        public static final int unread_num = 5070;

        public static final int up = 5071;

        public static final int useLogo = 5072;

        /**
         * The four utv*IconView ids take 5073 to 5076, ordered Bottom, Left, Right, Top.
         */
        public static final int utvBottomIconView = 5073;

        public static final int utvLeftIconView = 5074;

        public static final int utvRightIconView = 5075;

        public static final int utvTopIconView = 5076;

        /**
         * v_all (5077) starts the v_ ids, which run to v_toolbar (5082).
         */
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

        /**
         * The view_tree_ ids are 5089 to 5092: lifecycle_owner, on_back_pressed_dispatcher_owner,
         * saved_state_registry_owner and view_model_store_owner.
         */
        public static final int view_tree_lifecycle_owner = 5089;

        public static final int view_tree_on_back_pressed_dispatcher_owner = 5090;

        public static final int view_tree_saved_state_registry_owner = 5091;

        public static final int view_tree_view_model_store_owner = 5092;

        public static final int visible = 5093;

        public static final int visible_removing_fragment_view_tag = 5094;

        public static final int voice_panel = 5095;

        /**
         * webview (5096) and webview_entity (5097) are adjacent by the prefix rule.
         */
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

        /**
         * wxpay is 5108. The drawable class has wxlogo at 4022, a different name and value.
         */
        public static final int wxpay = 5108;

        /**
         * year (5109), yearMonthDay (5110) and yearMonthDayHourMinute (5111) nest by prefix.
         */
        public static final int year = 5109;

        public static final int yearMonthDay = 5110;

        public static final int yearMonthDayHourMinute = 5111;

        /**
         * The thirteen zxing_ ids take 5112 to 5124. zxing_possible_result_points here is 5120,
         * while attr and color have fields of the same name at 1377 and 0x975 (2421).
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

        /**
         * zxing_viewfinder_view at 5124 is the last id. integer.abc_config_activityDefaultDur
         * continues at 5125.
         */
        public static final int zxing_viewfinder_view = 5124;
    }

    /**
     * The integer values run 5125 to 5194, seventy fields stepping by one in name order. What is
     * stored is that number itself: reading abc_max_action_buttons as a button count gives 5127,
     * and animation_default_duration yields 5128, not a time.
     */
    public static final class integer {
        /**
         * abc_config_activityDefaultDur (5125) precedes abc_config_activityShortDur (5126) because
         * D sorts before S.
         */
        public static final int abc_config_activityDefaultDur = 5125;

        public static final int abc_config_activityShortDur = 5126;

        public static final int abc_max_action_buttons = 5127;

        /**
         * animation_default_duration holds 5128. The value comes from the position of its name in
         * the sort, not from any duration.
         */
        public static final int animation_default_duration = 5128;

        public static final int app_bar_elevation_anim_duration = 5129;

        public static final int bottom_sheet_slide_duration = 5130;

        public static final int cancel_button_image_alpha = 5131;

        public static final int config_tooltipAnimTime = 5132;

        public static final int design_snackbar_text_max_lines = 5133;

        public static final int design_tab_indicator_anim_duration_ms = 5134;

        public static final int hide_password_duration = 5135;

        /**
         * m3_badge_max_number is 5136, while mtrl_badge_max_character_count is 5172. The two
         * prefixes keep their own stretches.
         */
        public static final int m3_badge_max_number = 5136;

        /**
         * m3_btn_anim_delay_ms and m3_btn_anim_duration_ms are 5137 and 5138. The mtrl_btn_ pair
         * with the same endings is 5173 and 5174.
         */
        public static final int m3_btn_anim_delay_ms = 5137;

        public static final int m3_btn_anim_duration_ms = 5138;

        public static final int m3_card_anim_delay_ms = 5139;

        public static final int m3_card_anim_duration_ms = 5140;

        public static final int m3_chip_anim_duration = 5141;

        /**
         * The m3_sys_motion_duration_ ids run 5142 to 5157 in four blocks: extra_long1 to 4, long1
         * to 4, medium1 to 4 and short1 to 4. extra_long comes first by letter, not by length.
         */
        public static final int m3_sys_motion_duration_extra_long1 = 5142;

        public static final int m3_sys_motion_duration_extra_long2 = 5143;

        public static final int m3_sys_motion_duration_extra_long3 = 5144;

        public static final int m3_sys_motion_duration_extra_long4 = 5145;

        /**
         * m3_sys_motion_duration_long1 is 5146, four above extra_long1 (5142), because the four
         * extra_long entries sit in between.
         */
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

        /**
         * m3_sys_motion_path is 5158, after all the duration ids, since p follows d.
         */
        public static final int m3_sys_motion_path = 5158;

        /**
         * The six m3_sys_shape_corner_ ids are 5159 to 5164, ordered extra_large, extra_small,
         * full, large, medium, small.
         */
        public static final int m3_sys_shape_corner_extra_large_corner_family = 5159;

        public static final int m3_sys_shape_corner_extra_small_corner_family = 5160;

        public static final int m3_sys_shape_corner_full_corner_family = 5161;

        public static final int m3_sys_shape_corner_large_corner_family = 5162;

        public static final int m3_sys_shape_corner_medium_corner_family = 5163;

        public static final int m3_sys_shape_corner_small_corner_family = 5164;

        /**
         * material_motion_ takes 5165 to 5171: two long, two medium, two short durations, then
         * material_motion_path.
         */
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

        /**
         * mtrl_calendar_header_orientation, mtrl_calendar_selection_text_lines and
         * mtrl_calendar_year_selector_span are 5175 to 5177.
         */
        public static final int mtrl_calendar_header_orientation = 5175;

        public static final int mtrl_calendar_selection_text_lines = 5176;

        public static final int mtrl_calendar_year_selector_span = 5177;

        public static final int mtrl_card_anim_delay_ms = 5178;

        public static final int mtrl_card_anim_duration_ms = 5179;

        public static final int mtrl_chip_anim_duration = 5180;

        /**
         * The mtrl_switch_ ids take 5181 to 5188: four thumb durations, then viewport center
         * coordinate, viewport size and the two track viewport values.
         */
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
         * mtrl_view_gone, mtrl_view_invisible and mtrl_view_visible hold 5190, 5191 and 5192.
         * These are not the platform View.GONE, View.INVISIBLE and View.VISIBLE values (8, 4, 0).
         */
        public static final int mtrl_view_gone = 5190;

        public static final int mtrl_view_invisible = 5191;

        public static final int mtrl_view_visible = 5192;

        /**
         * show_password_duration is 5193 and hide_password_duration is 5135; the pair is split by
         * letter order.
         */
        public static final int show_password_duration = 5193;

        /**
         * status_bar_notification_info_maxnum at 5194 is the last integer value. Read as a maximum
         * it would be 5194.
         */
        public static final int status_bar_notification_info_maxnum = 5194;
    }

    /**
     * The drawable values run from 3421 to 4022, ending one below id.BOTTOM_END (4023). Source
     * order follows the values except for top_defaults_view_pickerview_selected_item, which is
     * written among the ic_ entries but holds 4008.
     */
    public static final class drawable {

        /**
         * The abc_ drawables run from abc_ab_share_pack_mtrl_alpha (3421) to abc_vector_test
         * (3522).
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 3421;

        public static final int abc_action_bar_item_background_material = 3422;

        public static final int abc_btn_borderless_material = 3423;

        public static final int abc_btn_check_material = 3424;

        public static final int abc_btn_check_material_anim = 3425;

        /**
         * abc_btn_check_to_on_mtrl_000 and abc_btn_check_to_on_mtrl_015 are 3426 and 3427.
         * Zero-padded digits sort the same as their numbers only because both suffixes have the
         * same length.
         */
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

        /**
         * abc_btn_switch_to_on_mtrl_00001 (3436) and abc_btn_switch_to_on_mtrl_00012 (3437) are
         * again ordered character by character. 00001 precedes 00012 at the fourth digit.
         */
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

        /**
         * abc_ic_star_black_16dp, 36dp and 48dp are 3463 to 3465, followed by the three star_half_
         * sizes at 3466 to 3468.
         */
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

        /**
         * abc_list_selector_background_transition_holo_dark (3479) and its light twin (3480)
         * precede abc_list_selector_disabled_ (3481, 3482), because b sorts before d.
         */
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

        /**
         * The nine abc_text_select_handle_ drawables take 3508 to 3516. Each of left, middle and
         * right comes first in its bare form, then the _dark and _light variants.
         */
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

        /**
         * abc_vector_test at 3522 is the last abc_ value. alilogo follows at 3523.
         */
        public static final int abc_vector_test = 3522;

        public static final int alilogo = 3523;

        /**
         * The amap_ drawables run 3524 to 3535, from amap_bus to amap_through.
         */
        public static final int amap_bus = 3524;

        public static final int amap_car = 3525;

        public static final int amap_end = 3526;

        public static final int amap_man = 3527;

        /**
         * The six amap_route_color_texture_ drawables for 0, 2, 3, 4, 6 and 9 take consecutive
         * values 3528 to 3533. Skipped digits in the names leave no gaps in the numbers.
         */
        public static final int amap_route_color_texture_0_arrow = 3528;

        public static final int amap_route_color_texture_2_arrow = 3529;

        public static final int amap_route_color_texture_3_arrow = 3530;

        public static final int amap_route_color_texture_4_arrow = 3531;

        public static final int amap_route_color_texture_6_arrow = 3532;

        public static final int amap_route_color_texture_9_arrow = 3533;

        public static final int amap_start = 3534;

        public static final int amap_through = 3535;

        public static final int animation_voice = 3536;

        /**
         * avd_hide_password (3537) and its _1 to _3 variants (3538 to 3540) come before
         * avd_show_password (3541) and its variants up to 3544.
         */
        public static final int avd_hide_password = 3537;

        public static final int avd_hide_password_1 = 3538;

        public static final int avd_hide_password_2 = 3539;

        public static final int avd_hide_password_3 = 3540;

        public static final int avd_show_password = 3541;

        public static final int avd_show_password_1 = 3542;

        public static final int avd_show_password_2 = 3543;

        public static final int avd_show_password_3 = 3544;

        /**
         * beautiful is 3545 and beautiful_press 3546. The bg_ drawables follow from 3547 to 3557.
         */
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

        /**
         * The blue_ drawables span 3558 to 3581. The blue_num_key_ ones take 3561 to 3571.
         */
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

        /**
         * drawable.blue_radar_gif is 3572, while id.iv_blue_radar_gif is 4430.
         */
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

        /**
         * bluetooth_authorization_btn (3582) sorts after every blue_ name because _ (95) precedes
         * t (116).
         */
        public static final int bluetooth_authorization_btn = 3582;

        /**
         * bottom_logo, bottom_logo_003 and bottom_logo_004 are 3583 to 3585. Several other bases
         * in this class carry the same _003 and _004 pattern.
         */
        public static final int bottom_logo = 3583;

        public static final int bottom_logo_003 = 3584;

        public static final int bottom_logo_004 = 3585;

        /**
         * brvah_sample_footer_loading (3586) precedes brvah_sample_footer_loading_progress (3587)
         * by the prefix rule.
         */
        public static final int brvah_sample_footer_loading = 3586;

        public static final int brvah_sample_footer_loading_progress = 3587;

        public static final int bt_plus = 3588;

        public static final int btn_bg = 3589;

        /**
         * The four btn_checkbox_ drawables are 3590 to 3593, checked, checked_to_unchecked,
         * unchecked and unchecked_to_checked, in letter order.
         */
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

        /**
         * drawable.btn_send is 3601; the id of the same name is 4172.
         */
        public static final int btn_send = 3601;

        public static final int btn_shape = 3602;

        public static final int btn_time_bg = 3603;

        public static final int btn_voice_normal = 3604;

        public static final int btn_voice_pressed = 3605;

        /**
         * bubble_blue, bubble_blue_hover, bubble_gray and bubble_gray_hover take 3606 to 3609.
         */
        public static final int bubble_blue = 3606;

        public static final int bubble_blue_hover = 3607;

        public static final int bubble_gray = 3608;

        public static final int bubble_gray_hover = 3609;

        /**
         * button_action and its colour and state variants run 3610 to 3621. button_sub_action and
         * its variants follow at 3622 to 3627.
         */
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
         * car (3628), car002 (3629), car_selected (3630) and car_selected002 (3631) show digits
         * sorting before the underscore, since 0 (48) precedes _ (95).
         */
        public static final int car = 3628;

        public static final int car002 = 3629;

        public static final int car_selected = 3630;

        public static final int car_selected002 = 3631;

        public static final int car_selectedold002 = 3632;

        /**
         * The three corner_white_ drawables are 3633 to 3635: background, top_background and
         * top_bg.
         */
        public static final int corner_white_background = 3633;

        public static final int corner_white_top_background = 3634;

        public static final int corner_white_top_bg = 3635;

        /**
         * The design_ drawables are 3636 to 3641, from design_bottom_navigation_item_background to
         * design_snackbar_background.
         */
        public static final int design_bottom_navigation_item_background = 3636;

        public static final int design_fab_background = 3637;

        public static final int design_ic_visibility = 3638;

        public static final int design_ic_visibility_off = 3639;

        public static final int design_password_eye = 3640;

        public static final int design_snackbar_background = 3641;

        public static final int dialog_bg = 3642;

        /**
         * discovery (3643) through discovery_selectold002 (3647) repeat the car, intelligent, mine
         * and surprise pattern of five related names.
         */
        public static final int discovery = 3643;

        public static final int discovery002 = 3644;

        public static final int discovery_select = 3645;

        public static final int discovery_select002 = 3646;

        public static final int discovery_selectold002 = 3647;

        /**
         * drawable_face_beauty, drawable_face_filter and drawable_face_move are 3648 to 3650. The
         * id class has tv_face_beauty and tv_face_filter at 5003 and 5004.
         */
        public static final int drawable_face_beauty = 3648;

        public static final int drawable_face_filter = 3649;

        public static final int drawable_face_move = 3650;

        /**
         * fennen (3651), filter (3652) and filter_fennen (3653) show a bare name sorting before
         * its underscore extensions.
         */
        public static final int fennen = 3651;

        public static final int filter = 3652;

        public static final int filter_fennen = 3653;

        public static final int filter_huaijiu = 3654;

        public static final int filter_landiao = 3655;

        public static final int filter_langman = 3656;

        /**
         * filter_press (3657) falls between filter_langman (3656) and filter_qingliang (3658) by
         * letter, not with the other press drawables.
         */
        public static final int filter_press = 3657;

        public static final int filter_qingliang = 3658;

        public static final int filter_qingxin = 3659;

        public static final int filter_rixi = 3660;

        public static final int filter_selected = 3661;

        public static final int filter_weimei = 3662;

        public static final int friends_orange = 3663;

        public static final int get_identify_bg = 3664;

        public static final int get_identify_bg_normal = 3665;

        /**
         * gui1, gui1_003, gui1_004, then gui2 and gui3 with the same suffixes, fill 3666 to 3674.
         */
        public static final int gui1 = 3666;

        public static final int gui1_003 = 3667;

        public static final int gui1_004 = 3668;

        public static final int gui2 = 3669;

        public static final int gui2_003 = 3670;

        public static final int gui2_004 = 3671;

        public static final int gui3 = 3672;

        public static final int gui3_003 = 3673;

        public static final int gui3_004 = 3674;

        /**
         * head_group, head_me and head_other are 3675 to 3677.
         */
        public static final int head_group = 3675;

        public static final int head_me = 3676;

        public static final int head_other = 3677;

        /**
         * hisihao, hisihao_003 and hisihao_004 are 3678 to 3680.
         */
        public static final int hisihao = 3678;

        public static final int hisihao_003 = 3679;

        public static final int hisihao_004 = 3680;

        public static final int huaijiu = 3681;

        /**
         * The ic_action_ drawables take 3682 to 3700, with each _light variant directly after its
         * base.
         */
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

        /**
         * ic_launcher (3717) and ic_launcher_background (3718) are adjacent by the prefix rule.
         */
        public static final int ic_launcher = 3717;

        public static final int ic_launcher_background = 3718;

        /**
         * ic_m3_chip_check, ic_m3_chip_checked_circle and ic_m3_chip_close are 3719 to 3721.
         */
        public static final int ic_m3_chip_check = 3719;

        public static final int ic_m3_chip_checked_circle = 3720;

        public static final int ic_m3_chip_close = 3721;

        public static final int ic_more = 3722;

        public static final int ic_more_hover = 3723;

        /**
         * The ic_mtrl_ drawables are 3724 to 3727, between ic_more_hover (3723) and ic_news
         * (3728).
         */
        public static final int ic_mtrl_checked_circle = 3724;

        public static final int ic_mtrl_chip_checked_black = 3725;

        public static final int ic_mtrl_chip_checked_circle = 3726;

        public static final int ic_mtrl_chip_close_circle = 3727;

        public static final int ic_news = 3728;

        /**
         * ic_person (3729) and ic_person_hover (3730) are followed in value by ic_photography
         * (3731). The line written between them holds 4008.
         */
        public static final int ic_person = 3729;

        public static final int ic_person_hover = 3730;

        /**
         * top_defaults_view_pickerview_selected_item holds 4008, between tooltip_frame_light
         * (4007) and upsdk_btn_emphasis_normal_layer (4009). Its place among the ic_ lines does
         * not reflect its value: "top_" sorts after "tooltip_" because p follows o.
         */
        public static final int top_defaults_view_pickerview_selected_item = 4008;

        /**
         * ic_photography at 3731 picks up directly from ic_person_hover (3730).
         */
        public static final int ic_photography = 3731;
        /**
         * ic_register, ic_register_003 and ic_register_004 are 3732 to 3734. The same
         * base-plus-suffix pattern repeats for ic_submit at 3737 to 3739.
         */
        public static final int ic_register = 3732;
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
        /**
         * icbcdesp (3744) and icbclogo (3745) sort after every ic_ name because _ (95) precedes b
         * (98).
         */
        public static final int icbcdesp = 3744;
        public static final int icbclogo = 3745;
        /**
         * The icon_ drawables run 3746 to 3755. The record ones (3747 to 3752) sit between
         * icon_arrow_right and icon_share.
         */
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
        /**
         * identify (3756) through identify_selected (3764) include the _2 variants and their _003
         * and _004 forms.
         */
        public static final int identify = 3756;
        public static final int identify_bg = 3757;
        public static final int identify_bg_2 = 3758;
        public static final int identify_bg_2_003 = 3759;
        public static final int identify_bg_2_004 = 3760;
        public static final int identify_bg_normal_2 = 3761;
        public static final int identify_bg_normal_2_003 = 3762;
        public static final int identify_bg_normal_2_004 = 3763;
        public static final int identify_selected = 3764;
        /**
         * intelligent, intelligent002, intelligent_selected, intelligent_selected002 and
         * intelligent_selectedold002 are 3765 to 3769.
         */
        public static final int intelligent = 3765;
        public static final int intelligent002 = 3766;
        public static final int intelligent_selected = 3767;
        public static final int intelligent_selected002 = 3768;
        public static final int intelligent_selectedold002 = 3769;
        public static final int item_bg_selector = 3770;
        public static final int landiao = 3771;
        public static final int langman = 3772;
        public static final int launch = 3773;
        /**
         * left_voice is 3774 and left_voice1 to left_voice3 follow at 3775 to 3777. right_voice
         * and its three variants are 3940 to 3943.
         */
        public static final int left_voice = 3774;
        public static final int left_voice1 = 3775;
        public static final int left_voice2 = 3776;
        public static final int left_voice3 = 3777;
        /**
         * load_progress_bar (3778) precedes loading (3779) because _ (95) sorts before i (105).
         * loading_0 to loading_7 then take 3780 to 3787, and loading_dialog_bg ends at 3788.
         */
        public static final int load_progress_bar = 3778;
        public static final int loading = 3779;
        public static final int loading_0 = 3780;
        public static final int loading_1 = 3781;
        public static final int loading_2 = 3782;
        public static final int loading_3 = 3783;
        public static final int loading_4 = 3784;
        public static final int loading_5 = 3785;
        public static final int loading_6 = 3786;
        public static final int loading_7 = 3787;
        public static final int loading_dialog_bg = 3788;
        /**
         * The m3_ drawables take 3789 to 3800, from m3_appbar_background to
         * m3_tabs_transparent_background.
         */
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
        /**
         * The six map_ drawables are 3801 to 3806. map_amim_loading comes first because "am" sorts
         * before "bi".
         */
        public static final int map_amim_loading = 3801;
        public static final int map_bike = 3802;
        public static final int map_car = 3803;
        public static final int map_drive = 3804;
        public static final int map_ic_loading_normal = 3805;
        public static final int map_run = 3806;
        /**
         * The material_ drawables span 3807 to 3816: a cursor drawable and nine black icons.
         */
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
        /**
         * mcv_action_next (3817) and mcv_action_previous (3818) follow the material_ run.
         */
        public static final int mcv_action_next = 3817;
        public static final int mcv_action_previous = 3818;
        /**
         * microphone1 to microphone5 take 3819 to 3823.
         */
        public static final int microphone1 = 3819;
        public static final int microphone2 = 3820;
        public static final int microphone3 = 3821;
        public static final int microphone4 = 3822;
        public static final int microphone5 = 3823;
        /**
         * mine, mine002, mine_selected, mine_selected002 and mine_selectedold002 are 3824 to 3828.
         */
        public static final int mine = 3824;
        public static final int mine002 = 3825;
        public static final int mine_selected = 3826;
        public static final int mine_selected002 = 3827;
        public static final int mine_selectedold002 = 3828;

        /**
         * The twelve mis_ drawables are 3829 to 3840.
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
        /**
         * The mtrl_ drawables run 3843 to 3880, thirty-eight values, from
         * mtrl_bottomsheet_drag_handle to mtrl_tabs_default_indicator.
         */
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
        /**
         * The ten mtrl_switch_thumb drawables are 3868 to 3877. Each suffix ordering, such as
         * checked before checked_pressed, follows the prefix rule.
         */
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
        /**
         * navbar_btn_arrow (3881) and navbar_btn_arrow_press (3882) are adjacent.
         * selector_navbar_btn_arrow is 3948.
         */
        public static final int navbar_btn_arrow = 3881;
        public static final int navbar_btn_arrow_press = 3882;
        public static final int navigation_empty_icon = 3883;
        /**
         * new_bg_round_disable_et, new_bg_round_et and new_selector_red_btn are 3884 to 3886.
         */
        public static final int new_bg_round_disable_et = 3884;
        public static final int new_bg_round_et = 3885;
        public static final int new_selector_red_btn = 3886;
        public static final int nfc = 3887;
        /**
         * The notification_ drawables are 3888 to 3898, and notify_panel_notification_icon_bg
         * (3899) follows since "notif" precedes "notify".
         */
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
        /**
         * point1 (3904), point2 (3905), point_off (3906), point_on (3907), point_on_003 and
         * point_on_004 (3908, 3909) put the digits ahead of the underscore names.
         */
        public static final int point1 = 3904;
        public static final int point2 = 3905;
        public static final int point_off = 3906;
        public static final int point_on = 3907;
        public static final int point_on_003 = 3908;
        public static final int point_on_004 = 3909;
        /**
         * The progress_ drawables are 3910 to 3913.
         */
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
        /**
         * radioselected (3921) and radiounselected (3922) are ordered by their s and u.
         */
        public static final int radioselected = 3921;
        public static final int radiounselected = 3922;
        public static final int rb_ic5_map_select = 3923;
        /**
         * The record_ drawables run 3924 to 3939, each base followed by its _press variant.
         */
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
        /**
         * send (3951), send_add_bg (3952) and send_hover (3953) keep the bare name first.
         */
        public static final int send = 3951;
        public static final int send_add_bg = 3952;
        public static final int send_hover = 3953;
        /**
         * The shape_ drawables are 3954 to 3962, including shape_login_btn and its _003 and _004
         * forms at 3958 to 3960.
         */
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
        /**
         * splash, splash_003 and splash_004 take 3964 to 3966.
         */
        public static final int splash = 3964;
        public static final int splash_003 = 3965;
        public static final int splash_004 = 3966;
        /**
         * start_record (3967) and stop_record (3969) have stat_sys_third_app_notify (3968) between
         * them, since "stat" sorts between "star" and "stop".
         */
        public static final int start_record = 3967;
        public static final int stat_sys_third_app_notify = 3968;
        public static final int stop_record = 3969;
        /**
         * surprise through surprise_selectedold002 are 3970 to 3974.
         */
        public static final int surprise = 3970;
        public static final int surprise002 = 3971;
        public static final int surprise_selected = 3972;
        public static final int surprise_selected002 = 3973;
        public static final int surprise_selectedold002 = 3974;
        /**
         * The tab_ drawables take 3975 to 3994: five bases (car, contact, discovery, mine,
         * suprise), each followed by _002, _003 and _004.
         */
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
        public static final int tab_suprise = 3991;
        public static final int tab_suprise_002 = 3992;
        public static final int tab_suprise_003 = 3993;
        public static final int tab_suprise_004 = 3994;
        public static final int test_level_drawable = 3995;
        public static final int text_accent_gray_color = 3996;
        /**
         * The tima_ drawables are 3997 to 4004, from tima_dialog_chat_white to tima_tab_line_bg.
         */
        public static final int tima_dialog_chat_white = 3997;
        public static final int tima_dialog_corners_bule_bg = 3998;
        public static final int tima_dialog_corners_gray_bg = 3999;
        public static final int tima_dialog_corners_white_8_bg = 4000;
        public static final int tima_dialog_corners_white_bg = 4001;
        public static final int tima_dialog_corners_white_blue_bg = 4002;
        public static final int tima_dialog_corners_white_gray_bg = 4003;
        public static final int tima_tab_line_bg = 4004;
        public static final int tipdialog_bg = 4005;
        /**
         * tooltip_frame_dark (4006) and tooltip_frame_light (4007) are followed in value by the
         * top_defaults_ drawable at 4008.
         */
        public static final int tooltip_frame_dark = 4006;
        public static final int tooltip_frame_light = 4007;
        /**
         * The upsdk_ drawables are 4009 to 4014, continuing after 4008.
         */
        public static final int upsdk_btn_emphasis_normal_layer = 4009;
        public static final int upsdk_cancel_bg = 4010;
        public static final int upsdk_cancel_normal = 4011;
        public static final int upsdk_cancel_pressed_bg = 4012;
        public static final int upsdk_third_download_bg = 4013;
        public static final int upsdk_update_all_button = 4014;
        /**
         * The user_shape_ drawables take 4015 to 4018, and utils_toast_bg is 4019.
         */
        public static final int user_shape_bg_border_gray = 4015;
        public static final int user_shape_bg_dialog_button = 4016;
        public static final int user_shape_bg_grey_button = 4017;
        public static final int user_shape_login_button_bg = 4018;
        public static final int utils_toast_bg = 4019;
        public static final int wechat = 4020;
        public static final int weimei = 4021;
        /**
         * wxlogo at 4022 is the largest drawable value; id.BOTTOM_END is 4023.
         */
        public static final int wxlogo = 4022;
    }

    /**
     * The dimen values run from 2427 to 2577, one past color.zxing_viewfinder_mask (2426), but the
     * lines are not in numeric order. They are numbers, not sizes: common_dimen_spacing_50 holds
     * 2547, not 50.
     */
    public static final class dimen {
        /**
         * common_dimen_spacing_50, _30 and _10 are written in descending order but hold 2547, 2546
         * and 2545, because the suffix characters 1, 3 and 5 sort upward.
         */
        public static final int common_dimen_spacing_50                 = 2547;
        public static final int common_dimen_spacing_30                 = 2546;
        public static final int common_dimen_spacing_10                 = 2545;
        /**
         * commen_title_size (2544) sorts before every common_ name, because "comme" precedes
         * "commo".
         */
        public static final int commen_title_size                 = 2544;

        /**
         * common_item_height is 2552 and common_title_height is 2558. The five common_spacing_
         * values (2553 to 2557) lie between them.
         */
        public static final int common_item_height                 = 2552;
        public static final int common_title_height                 = 2558;

        /**
         * def_height (2567) is one above def_drawer_elevation (2566) and one below
         * design_appbar_elevation (2568).
         */
        public static final int def_height                 = 2567;

        /**
         * car_with_default (2539) and car_height_default (2536) are three apart.
         * car_operation_dialog_height (2537) and _width (2538) fall between them by letter.
         */
        public static final int car_with_default                 = 2539;
        public static final int car_height_default                 = 2536;


        public static final int def_drawer_elevation                 = 2566;
        /**
         * The common_spacing_ values follow letter order, not size: huge 2553, large 2554, normal
         * 2555, small 2556, tiny 2557. The huge entry gets the lowest number.
         */
        public static final int common_spacing_small                 = 2556;
        public static final int common_spacing_tiny                  = 2557;
        public static final int common_spacing_normal                 = 2555;
        public static final int common_spacing_large                 = 2554;
        public static final int common_spacing_huge                 = 2553;

        /**
         * common_font_large, common_font_larger, common_font_normal and common_font_small are 2548
         * to 2551. larger follows large by the prefix rule.
         */
        public static final int common_font_large                 = 2548;
        public static final int common_font_larger                 = 2549;
        public static final int common_font_normal                 = 2550;
        public static final int common_font_small                 = 2551;
        /**
         * button_confirm_height is 2535, one below car_height_default (2536).
         */
        public static final int button_confirm_height                 = 2535;

        /**
         * car_operation_dialog_width is 2538 and car_operation_dialog_height is 2537. They are
         * written width first but numbered height first.
         */
        public static final int car_operation_dialog_width       = 2538;
        public static final int car_operation_dialog_height      = 2537;
        /**
         * The blue_ dimens take 2525 to 2530: behind_window_margin, car_margin_top,
         * front_window_margin, guide_line_width, then the two sub_action_button values.
         */
        public static final int blue_guide_line_width            = 2528;
        public static final int blue_car_margin_top              = 2526;
        public static final int blue_front_window_margin         = 2527;
        public static final int blue_behind_window_margin        = 2525;
        public static final int blue_sub_action_button_content_margin = 2529;
        public static final int blue_sub_action_button_size      = 2530;
        /**
         * action_menu_radius is 2514, after action_button_size (2513). activity_horizontal_margin
         * (2515) and activity_vertical_margin (2516) follow.
         */
        public static final int action_menu_radius = 2514;
        public static final int activity_vertical_margin = 2516;
        public static final int activity_horizontal_margin = 2515;

        /**
         * big (2523) and big_more (2524) come after the badge_ values and before the blue_ ones.
         */
        public static final int big = 2523;
        public static final int big_more = 2524;

        /**
         * The abc_ dimens cover 2427 to 2510 but appear in scattered order. This first line holds
         * 2432, and the lowest, abc_action_bar_content_inset_material (2427), is written much
         * further down.
         */
        public static final int abc_action_bar_elevation_material = 2432;
        public static final int abc_action_bar_progress_bar_size = 2436;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2439;
        public static final int abc_action_bar_subtitle_top_margin_material = 2440;
        public static final int abc_action_button_min_width_material = 2442;
        public static final int abc_action_bar_stacked_max_height = 2437;
        /**
         * abc_action_bar_default_height_material is 2429. The two default_padding entries are 2430
         * and 2431, written a few lines later.
         */
        public static final int abc_action_bar_default_height_material = 2429;
        public static final int abc_edit_text_inset_bottom_material = 2473;
        public static final int abc_action_bar_icon_vertical_padding_material = 2433;
        public static final int abc_action_bar_stacked_tab_max_width = 2438;
        public static final int abc_action_button_min_height_material = 2441;
        public static final int abc_action_bar_default_padding_end_material = 2430;
        public static final int abc_action_bar_default_padding_start_material = 2431;
        public static final int abc_action_button_min_width_overflow_material = 2443;
        /**
         * The abc_dialog_ values span 2455 to 2467, from corner_radius to title_divider, spread
         * over the lines that follow.
         */
        public static final int abc_dialog_corner_radius_material = 2455;
        public static final int abc_dialog_title_divider_material = 2467;
        public static final int abc_dropdownitem_icon_width = 2470;
        public static final int abc_dialog_fixed_width_major = 2458;
        public static final int abc_dialog_padding_material = 2465;
        /**
         * abc_dropdownitem_icon_width, text_padding_left and text_padding_right are 2470 to 2472.
         */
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
        /**
         * abc_disabled_alpha_material_dark and _light are 2468 and 2469.
         */
        public static final int abc_disabled_alpha_material_dark = 2468;
        public static final int abc_dialog_min_width_major = 2463;
        public static final int abc_disabled_alpha_material_light = 2469;
        public static final int abc_dialog_list_padding_top_no_title = 2461;

        /**
         * abc_cascading_menus_min_smallest_width is 2450, just after the abc_button_ values (2446
         * to 2449).
         */
        public static final int abc_cascading_menus_min_smallest_width = 2450;
        public static final int abc_search_view_text_min_width = 2485;
        public static final int abc_control_padding_material = 2454;
        public static final int abc_config_prefDialogWidth = 2451;
        public static final int abc_control_inset_material = 2453;
        public static final int abc_seekbar_track_progress_height_material = 2487;
        public static final int abc_list_item_height_small_material = 2479;
        public static final int abc_control_corner_material = 2452;
        /**
         * The abc_text_size_ values run 2493 to 2510. They sort as body_1, body_2, button,
         * caption, display_1 to display_4, headline, large, medium, menu_header, menu, small,
         * subhead, the two subtitle and title variants.
         */
        public static final int abc_text_size_subhead_material = 2507;
        public static final int abc_text_size_subtitle_material_toolbar = 2508;
        public static final int abc_text_size_title_material = 2509;
        public static final int abc_text_size_title_material_toolbar = 2510;


        /**
         * abc_select_dialog_padding_start_material is 2488, between the seekbar values (2486,
         * 2487) and the star values (2489 to 2491).
         */
        public static final int abc_select_dialog_padding_start_material = 2488;
        public static final int abc_panel_menu_list_width = 2481;
        public static final int abc_list_item_height_material = 2478;

        public static final int abc_seekbar_track_background_height_material = 2486;
        public static final int abc_progress_bar_height_material = 2482;
        public static final int abc_text_size_medium_material = 2503;
        public static final int abc_switch_padding = 2492;
        /**
         * abc_star_big is 2489, abc_star_medium 2490 and abc_star_small 2491, in letter order b,
         * m, s.
         */
        public static final int abc_star_big = 2489;
        public static final int abc_text_size_large_material = 2502;
        public static final int abc_text_size_display_2_material = 2498;
        public static final int abc_search_view_preferred_height = 2483;
        public static final int abc_text_size_display_1_material = 2497;
        public static final int abc_text_size_display_4_material = 2500;

        /**
         * abc_text_size_menu_header_material (2504) is lower than abc_text_size_menu_material
         * (2505), because h (104) sorts before m (109).
         */
        public static final int abc_text_size_menu_material = 2505;
        public static final int abc_text_size_menu_header_material = 2504;
        public static final int abc_text_size_caption_material = 2496;
        /**
         * action_button_content_margin (2511) is above every abc_ value because "ac" sorts after
         * "ab". action_button_margin and action_button_size follow at 2512 and 2513.
         */
        public static final int action_button_content_margin = 2511;
        public static final int abc_text_size_button_material = 2495;
        public static final int abc_text_size_headline_material = 2501;
        public static final int abc_search_view_preferred_width = 2484;
        public static final int abc_star_small = 2491;

        public static final int abc_star_medium = 2490;
        public static final int abc_list_item_padding_horizontal_material = 2480;
        public static final int abc_text_size_display_3_material = 2499;
        /**
         * appcompat_dialog_background_inset is 2517, between activity_vertical_margin (2516) and
         * badge_corner_radius (2518).
         */
        public static final int appcompat_dialog_background_inset = 2517;
        public static final int action_button_margin = 2512;
        public static final int action_button_size = 2513;
        /**
         * clock_face_margin_start is 2543, directly after the cardview_ values and before
         * commen_title_size (2544).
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
        /**
         * abc_action_bar_content_inset_material at 2427 is the lowest dimen, and
         * abc_action_bar_content_inset_with_nav is 2428.
         */
        public static final int abc_action_bar_content_inset_material = 2427;

        public static final int abc_action_bar_content_inset_with_nav = 2428;
        public static final int abc_text_size_body_1_material = 2493;
        public static final int abc_button_padding_vertical_material = 2449;
        public static final int abc_alert_dialog_button_bar_height = 2444;
        /**
         * compat_notification_large_icon_max_height (2564) and max_width (2565) close the compat_
         * values, which start at 2559.
         */
        public static final int compat_notification_large_icon_max_height = 2564;

        /**
         * design_appbar_elevation is 2568. The design_bottom_navigation_ values follow from 2569
         * to 2577, the largest dimen.
         */
        public static final int design_appbar_elevation = 2568;
        public static final int design_bottom_navigation_height = 2573;
        public static final int compat_notification_large_icon_max_width = 2565;
        public static final int design_bottom_navigation_item_min_width = 2576;
        public static final int design_bottom_navigation_item_max_width = 2575;
        public static final int design_bottom_navigation_icon_size = 2574;
        public static final int design_bottom_navigation_active_item_max_width = 2569;
        public static final int design_bottom_navigation_active_item_min_width = 2570;
        public static final int design_bottom_navigation_label_padding = 2577;


        /**
         * design_bottom_navigation_active_text_size is 2571. The three active_ names take 2569 to
         * 2571 before elevation (2572).
         */
        public static final int design_bottom_navigation_active_text_size = 2571;
        public static final int compat_button_padding_vertical_material = 2562;
        public static final int compat_button_padding_horizontal_material = 2561;
        public static final int design_bottom_navigation_elevation = 2572;
        /**
         * The compat_button_ values are 2559 to 2562, inset before padding and horizontal before
         * vertical. compat_control_corner_material is 2563.
         */
        public static final int compat_button_inset_horizontal_material = 2559;
        public static final int compat_control_corner_material = 2563;
        public static final int compat_button_inset_vertical_material = 2560;

        /**
         * bottom_navigation_elevation, height, padded_height and top_margin_correction are 2531 to
         * 2534. They are separate from design_bottom_navigation_elevation (2572) and height
         * (2573).
         */
        public static final int bottom_navigation_elevation = 2531;
        public static final int bottom_navigation_height = 2532;
        public static final int bottom_navigation_padded_height = 2533;
        public static final int bottom_navigation_top_margin_correction = 2534;

        /**
         * The badge_ values are 2518 to 2522: corner_radius, height_padding, text_size, top_margin
         * and width_padding, in letter order, although the lines list them differently.
         */
        public static final int badge_corner_radius = 2518;

        public static final int badge_text_size = 2520;
        public static final int badge_top_margin = 2521;
        public static final int badge_height_padding = 2519;
        public static final int badge_width_padding = 2522;

        /**
         * cardview_compat_inset_shadow is 2540, cardview_default_elevation 2541 and
         * cardview_default_radius 2542. The compat entry is written last but is lowest by letter.
         */
        public static final int cardview_default_elevation = 2541;
        public static final int cardview_default_radius = 2542;
        public static final int cardview_compat_inset_shadow = 2540;
    }

    /**
     * The attr values are written in hex from 0x45 (69) to 0x211 (529), then in decimal from 998
     * to 1383. 69 is one past array.permissions (68), and 1383 is one below bool's first value
     * 0x568 (1384). The (int) cast on an int literal changes nothing.
     */
    public static final class attr {
        /**
         * The action attributes take 0x45 to 0x68, that is 69 to 104, thirty-six fields from
         * actionBarDivider to actionViewClass.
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
        /**
         * actionTextColorAlpha (0x67, 103) falls between actionProviderClass (0x66) and
         * actionViewClass (0x68), because T sorts before V.
         */
        public static final int actionTextColorAlpha = (int) 0x67;
        public static final int actionViewClass = (int) 0x68;
        /**
         * activeIndicatorLabelPadding is 0x69 (105), and activityChooserViewStyle follows at 0x6a.
         */
        public static final int activeIndicatorLabelPadding = (int) 0x69;
        public static final int activityChooserViewStyle = (int) 0x6a;
        public static final int addElevationShadow = (int) 0x6b;
        /**
         * The four alertDialog attributes are 0x6c to 0x6f (108 to 111).
         */
        public static final int alertDialogButtonGroupStyle = (int) 0x6c;
        public static final int alertDialogCenterButtons = (int) 0x6d;
        public static final int alertDialogStyle = (int) 0x6e;
        public static final int alertDialogTheme = (int) 0x6f;
        /**
         * alignContent and alignItems are 0x70 and 0x71 (112, 113). FlexboxLayout_alignContent and
         * FlexboxLayout_alignItems in styleable are 7995 and 7996.
         */
        public static final int alignContent = (int) 0x70;
        public static final int alignItems = (int) 0x71;
        public static final int allowStacking = (int) 0x72;
        /**
         * alpha here is 0x73 (115); ColorStateListItem_alpha in styleable is 0x1dd0 (7632).
         */
        public static final int alpha = (int) 0x73;
        public static final int alphabeticModifiers = (int) 0x74;
        public static final int altSrc = (int) 0x75;
        public static final int animateMenuItems = (int) 0x76;
        public static final int animateNavigationIcon = (int) 0x77;
        /**
         * animate_relativeTo is 0x78 (120), after animateNavigationIcon at 0x77, because N (78)
         * precedes _ (95).
         */
        public static final int animate_relativeTo = (int) 0x78;
        public static final int animationMode = (int) 0x79;
        public static final int appBarLayoutStyle = (int) 0x7a;
        public static final int applyMotionScene = (int) 0x7b;
        public static final int arcMode = (int) 0x7c;
        public static final int arrowHeadLength = (int) 0x7d;
        public static final int arrowShaftLength = (int) 0x7e;
        /**
         * attributeName is 0x7f (127) and autoAdjustToWithinGrandparentBounds is 0x80 (128). The
         * change from two to three significant hex digits further on is only notation.
         */
        public static final int attributeName = (int) 0x7f;
        public static final int autoAdjustToWithinGrandparentBounds = (int) 0x80;
        public static final int autoCompleteTextViewStyle = (int) 0x81;
        public static final int autoFitSize = (int) 0x82;
        public static final int autoShowKeyboard = (int) 0x83;
        /**
         * The five autoSize attributes are 0x84 to 0x88 (132 to 136), MaxTextSize to TextType.
         */
        public static final int autoSizeMaxTextSize = (int) 0x84;
        public static final int autoSizeMinTextSize = (int) 0x85;
        public static final int autoSizePresetSizes = (int) 0x86;
        public static final int autoSizeStepGranularity = (int) 0x87;
        public static final int autoSizeTextType = (int) 0x88;
        public static final int autoTransition = (int) 0x89;
        public static final int backHandlingEnabled = (int) 0x8a;
        public static final int backText = (int) 0x8b;
        /**
         * background and its variants span 0x8c to 0x96 (140 to 150), ending with
         * backgroundTintMode.
         */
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
        /**
         * The badge attributes run 0x97 to 0xa7 (151 to 167), seventeen fields.
         */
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
        /**
         * barLength is 0xa8 (168). barrierAllowsGoneWidgets, barrierDirection and barrierMargin
         * follow at 0xa9 to 0xab.
         */
        public static final int barLength = (int) 0xa8;
        public static final int barrierAllowsGoneWidgets = (int) 0xa9;
        public static final int barrierDirection = (int) 0xaa;
        public static final int barrierMargin = (int) 0xab;
        /**
         * The twelve behavior_ attributes are 0xac to 0xb7 (172 to 183). They include
         * behavior_autoHide, behavior_autoShrink and behavior_overlapTop, which the
         * BottomSheetBehavior_Layout_ styleable group does not list.
         */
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
        /**
         * bgColor, bgCorner and bgSize are 0xb8 to 0xba (184 to 186).
         */
        public static final int bgColor = (int) 0xb8;
        public static final int bgCorner = (int) 0xb9;
        public static final int bgSize = (int) 0xba;
        /**
         * The eight bnb attributes take 0xbb to 0xc2 (187 to 194).
         */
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
        /**
         * The box attributes run 0xcb to 0xd5 (203 to 213), from boxBackgroundColor to
         * boxStrokeWidthFocused.
         */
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
        /**
         * brightness is 0xd6 (214); ImageFilterView_brightness is 8076.
         */
        public static final int brightness = (int) 0xd6;
        /**
         * The button attributes span 0xd7 to 0xe6 (215 to 230), from buttonBarButtonStyle to
         * buttonTintMode.
         */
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
        /**
         * canBack is 0xe7 (231), just before the card attributes.
         */
        public static final int canBack = (int) 0xe7;
        /**
         * The card attributes are 0xe8 to 0xef (232 to 239). cardCornerRadius here is 0xe9 (233)
         * while CardView_cardCornerRadius is 7494.
         */
        public static final int cardBackgroundColor = (int) 0xe8;
        public static final int cardCornerRadius = (int) 0xe9;
        public static final int cardElevation = (int) 0xea;
        public static final int cardForegroundColor = (int) 0xeb;
        public static final int cardMaxElevation = (int) 0xec;
        public static final int cardPreventCornerOverlap = (int) 0xed;
        public static final int cardUseCompatPadding = (int) 0xee;
        public static final int cardViewStyle = (int) 0xef;
        /**
         * centerIfNoTextEnabled is 0xf0 (240), followed by chainUseRtl (0xf1) and the checkMark
         * trio (0xf2 to 0xf4).
         */
        public static final int centerIfNoTextEnabled = (int) 0xf0;
        public static final int chainUseRtl = (int) 0xf1;
        public static final int checkMarkCompat = (int) 0xf2;
        public static final int checkMarkTint = (int) 0xf3;
        public static final int checkMarkTintMode = (int) 0xf4;
        public static final int checkboxStyle = (int) 0xf5;
        /**
         * The checked attributes take 0xf6 to 0xff (246 to 255), and checkedTextViewStyle
         * continues at 0x100 (256).
         */
        public static final int checkedButton = (int) 0xf6;
        public static final int checkedChip = (int) 0xf7;
        public static final int checkedIcon = (int) 0xf8;
        public static final int checkedIconEnabled = (int) 0xf9;
        public static final int checkedIconGravity = (int) 0xfa;
        public static final int checkedIconMargin = (int) 0xfb;
        public static final int checkedIconSize = (int) 0xfc;
        public static final int checkedIconTint = (int) 0xfd;
        public static final int checkedIconVisible = (int) 0xfe;
        public static final int checkedState = (int) 0xff;
        public static final int checkedTextViewStyle = (int) 0x100;
        /**
         * The chip attributes are 0x101 to 0x114 (257 to 276), twenty fields from
         * chipBackgroundColor to chipSurfaceColor.
         */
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
        /**
         * circleRadius is 0x115 (277), and circularProgressIndicatorStyle is 0x116.
         */
        public static final int circleRadius = (int) 0x115;
        public static final int circularProgressIndicatorStyle = (int) 0x116;
        public static final int clickAction = (int) 0x117;
        public static final int clockFaceBackgroundColor = (int) 0x118;
        public static final int clockHandColor = (int) 0x119;
        public static final int clockIcon = (int) 0x11a;
        public static final int clockNumberTextColor = (int) 0x11b;
        /**
         * The closeIcon attributes take 0x11c to 0x122 (284 to 290). The Chip_closeIcon styleable
         * fields with the same endings are 7533 to 7539.
         */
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
        /**
         * collapsedTitleGravity, collapsedTitleTextAppearance and collapsedTitleTextColor are
         * 0x127 to 0x129. The collapsingToolbarLayout attributes follow at 0x12a to 0x12e.
         */
        public static final int collapsedTitleGravity = (int) 0x127;
        public static final int collapsedTitleTextAppearance = (int) 0x128;
        public static final int collapsedTitleTextColor = (int) 0x129;
        public static final int collapsingToolbarLayoutLargeSize = (int) 0x12a;
        public static final int collapsingToolbarLayoutLargeStyle = (int) 0x12b;
        public static final int collapsingToolbarLayoutMediumSize = (int) 0x12c;
        public static final int collapsingToolbarLayoutMediumStyle = (int) 0x12d;
        public static final int collapsingToolbarLayoutStyle = (int) 0x12e;
        /**
         * color itself is 0x12f (303). The color-prefixed attributes follow from colorAccent at
         * 0x130 (304) to colorTertiaryFixedDim at 0x16b (363).
         */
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
        /**
         * colorPrimary is 0x150 (336); MaterialComponentsTheme_colorPrimary in styleable is 8372.
         */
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
        /**
         * commitIcon is 0x16c (364), after the last color attribute. compatShadowEnabled is 0x16d.
         */
        public static final int commitIcon = (int) 0x16c;
        public static final int compatShadowEnabled = (int) 0x16d;
        /**
         * constraintSet here is 0x16e (366), constraintSetEnd 0x16f and constraintSetStart 0x170.
         */
        public static final int constraintSet = (int) 0x16e;
        public static final int constraintSetEnd = (int) 0x16f;
        public static final int constraintSetStart = (int) 0x170;
        public static final int constraint_referenced_ids = (int) 0x171;
        public static final int constraints = (int) 0x172;
        /**
         * content is 0x173 (371) and contentDescription 0x174 (372), the same words as id.content
         * (4219) and MenuItem_contentDescription (8450).
         */
        public static final int content = (int) 0x173;
        public static final int contentDescription = (int) 0x174;
        /**
         * The contentInset attributes are 0x175 to 0x17a (373 to 378). The contentPadding ones
         * follow at 0x17b to 0x181 (379 to 385).
         */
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
        /**
         * The corner attributes run 0x187 to 0x191 (391 to 401): cornerFamily and its four
         * corners, cornerRadius, then cornerSize and its four corners.
         */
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
        /**
         * The counter attributes are 0x192 to 0x197 (402 to 407).
         */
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
        /**
         * dayInvalidStyle to dayTodayStyle are 0x1a7 to 0x1aa (423 to 426), followed by the
         * default attributes at 0x1ab to 0x1af.
         */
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
        /**
         * divider is 0x1b7 (439), and the divider attributes continue to dividerVertical at 0x1c1
         * (449).
         */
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
        /**
         * divisionLineColor, divisionLineSize and divisionPickerType are 0x1c2 to 0x1c4 (450 to
         * 452).
         */
        public static final int divisionLineColor = (int) 0x1c2;
        public static final int divisionLineSize = (int) 0x1c3;
        public static final int divisionPickerType = (int) 0x1c4;
        public static final int dragDirection = (int) 0x1c5;
        public static final int dragScale = (int) 0x1c6;
        public static final int dragThreshold = (int) 0x1c7;
        public static final int drawPath = (int) 0x1c8;
        /**
         * The drawable...Compat attributes are 0x1c9 to 0x1d1 (457 to 465), with drawableSize,
         * drawableTint and drawableTintMode mixed in by letter.
         */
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
        /**
         * duration is 0x1d8 (472).
         */
        public static final int duration = (int) 0x1d8;
        public static final int dynamicColorThemeOverlay = (int) 0x1d9;
        public static final int editTextBackground = (int) 0x1da;
        public static final int editTextColor = (int) 0x1db;
        public static final int editTextStyle = (int) 0x1dc;
        /**
         * elevation is 0x1dd (477), the attribute counterpart of the several styleable elevation
         * fields at 7985 and above.
         */
        public static final int elevation = (int) 0x1dd;
        public static final int elevationOverlayAccentColor = (int) 0x1de;
        public static final int elevationOverlayColor = (int) 0x1df;
        public static final int elevationOverlayEnabled = (int) 0x1e0;
        public static final int emojiCompatEnabled = (int) 0x1e1;
        public static final int enableEdgeToEdge = (int) 0x1e2;
        /**
         * The endIcon attributes take 0x1e3 to 0x1ea (483 to 490).
         */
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
        /**
         * The error attributes run 0x1ee to 0x1f7 (494 to 503).
         */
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
        /**
         * expanded is 0x1f9 (505), and the expanded attributes reach expandedTitleTextColor at
         * 0x202 (514).
         */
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
        /**
         * extendMotionSpec and extendStrategy are 0x203 and 0x204. The five
         * extendedFloatingActionButton styles follow at 0x205 to 0x209.
         */
        public static final int extendMotionSpec = (int) 0x203;
        public static final int extendStrategy = (int) 0x204;
        public static final int extendedFloatingActionButtonPrimaryStyle = (int) 0x205;
        public static final int extendedFloatingActionButtonSecondaryStyle = (int) 0x206;
        public static final int extendedFloatingActionButtonStyle = (int) 0x207;
        public static final int extendedFloatingActionButtonSurfaceStyle = (int) 0x208;
        public static final int extendedFloatingActionButtonTertiaryStyle = (int) 0x209;
        public static final int extraMultilineHeightEnabled = (int) 0x20a;
        /**
         * The fab attributes take 0x20b to 0x211 (523 to 529).
         */
        public static final int fabAlignmentMode = (int) 0x20b;
        public static final int fabAlignmentModeEndMargin = (int) 0x20c;
        public static final int fabAnchorMode = (int) 0x20d;
        public static final int fabAnimationMode = (int) 0x20e;
        public static final int fabCradleMargin = (int) 0x20f;
        public static final int fabCradleRoundedCornerRadius = (int) 0x210;
        /**
         * fabCradleVerticalOffset at 0x211 (529) is the last hex value in attr; the next line
         * holds 998.
         */
        public static final int fabCradleVerticalOffset = (int) 0x211;

        /**
         * recyclerViewStyle is 998, a step of 469 from 0x211 (529). From here the attr values are
         * written in decimal and step by one up to 1383.
         */
        public static final int recyclerViewStyle = 998;
        public static final int region_heightLessThan = 999;
        public static final int region_heightMoreThan = 1000;
        public static final int region_widthLessThan = 1001;
        public static final int region_widthMoreThan = 1002;
        public static final int removeEmbeddedFabElevation = 1003;
        public static final int reverseLayout = 1004;
        /**
         * rippleColor here is 1005. The styleable rippleColor fields are 7544, 8028, 8290 and
         * 8346.
         */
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
        /**
         * The shapeAppearance attributes are 1021 to 1030. The Corner and Component variants sort
         * around shapeAppearanceOverlay (1029) by letter.
         */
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
         * The srl attributes run 1066 to 1130, sixty-five fields.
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
        /**
         * srlEnableLastTime here is 1086; ClassicsHeader_srlEnableLastTime in styleable is 0x1da3
         * (7587).
         */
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
        /**
         * srlFinishDuration is 1099. The two styleable fields of that name are 7569 and 7588.
         */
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
        /**
         * The nine state_ attributes are 1140 to 1148, from state_above_anchor to state_with_icon.
         */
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
        /**
         * strokeColor and strokeWidth are 1152 and 1153. MaterialButton_strokeColor (8293) and
         * MaterialCardView_strokeColor (8350) share the word.
         */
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
        /**
         * The tab attributes take 1173 to 1201, twenty-nine fields.
         */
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
        /**
         * textAllCaps is 1207. The textAppearance attributes follow from 1208 to 1244,
         * thirty-seven fields.
         */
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
        /**
         * textAppearanceHeadline1 to Headline6 are 1218 to 1223, and HeadlineLarge follows at
         * 1224, because digits sort before letters.
         */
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
        /**
         * The textInput attributes are 1251 to 1258, the textInputStyle entry last since "S" sorts
         * after "O".
         */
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
        /**
         * The thumb attributes take 1265 to 1276. The tick attributes follow at 1277 to 1285.
         */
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
        /**
         * tint (1286), tintMode (1287) and tintNavigationIcon (1288) keep the prefix-first rule.
         */
        public static final int tint = 1286;
        public static final int tintMode = 1287;
        public static final int tintNavigationIcon = 1288;
        /**
         * title is 1289 and the title attributes run to titleTextStyle at 1304.
         */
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
        /**
         * track is 1318, and the track attributes continue to trackTintMode at 1329.
         */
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
        /**
         * triggerId, triggerReceiver and triggerSlack are 1335 to 1337. The KeyTrigger_ styleable
         * twins are 8169 to 8171.
         */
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
        /**
         * The wave attributes are 1350 to 1354, followed by the seven wheelview_ ones at 1355 to
         * 1361.
         */
        public static final int waveDecay = 1350;
        public static final int waveOffset = 1351;
        public static final int wavePeriod = 1352;
        public static final int waveShape = 1353;
        public static final int waveVariesBy = 1354;
        public static final int wheelview_dividerColor = 1355;
        public static final int wheelview_dividerWidth = 1356;
        public static final int wheelview_gravity = 1357;
        public static final int wheelview_lineSpacingMultiplier = 1358;
        public static final int wheelview_textColorCenter = 1359;
        public static final int wheelview_textColorOut = 1360;
        public static final int wheelview_textSize = 1361;
        /**
         * The ten window attributes are 1362 to 1371.
         */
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
         * The zxing_ attributes take 1375 to 1383. zxing_scanner_layout and zxing_use_texture_view
         * close the hex-free run just before bool begins at 1384.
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

    /**
     * The nine bool fields are ints, 0x568 to 0x570, that is 1384 to 1392. They are not true/false
     * values: using R2.bool.mtrl_btn_textappearance_all_caps as an if condition does not compile,
     * because Java does not convert int to boolean.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = (int) 0x568;
        public static final int abc_action_bar_embed_tabs_pre_jb = (int) 0x569;
        public static final int abc_action_bar_expanded_action_views_exclusive = (int) 0x56a;
        public static final int abc_allow_stacked_button_bar = (int) 0x56b;
        public static final int abc_config_actionMenuItemAllCaps = (int) 0x56c;
        public static final int abc_config_allowActionMenuItemTextWithIcon = (int) 0x56d;
        public static final int abc_config_closeDialogWhenTouchOutside = (int) 0x56e;
        /**
         * abc_config_showMenuShortcutsWhenKeyboardPresent is 0x56f (1391), the last abc_ bool.
         */
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = (int) 0x56f;
        /**
         * mtrl_btn_textappearance_all_caps at 0x570 (1392) is the highest bool value.
         */
        public static final int mtrl_btn_textappearance_all_caps = (int) 0x570;
    }

    /**
     * The fifteen color fields are 0x96c to 0x97a, that is 2412 to 2426, stepping by one in name
     * order. dimen picks up at 2427.
     */
    public static final class color {
        /**
         * yellow (2412), yellow_bg (2413) and yellow_property (2414) precede yellower (2415),
         * because _ (95) sorts before e (101).
         */
        public static final int yellow = (int) 0x96c;
        public static final int yellow_bg = (int) 0x96d;
        public static final int yellow_property = (int) 0x96e;
        public static final int yellower = (int) 0x96f;
        /**
         * zg_card_text is 0x970 (2416), between yellower and the zxing colours.
         */
        public static final int zg_card_text = (int) 0x970;
        /**
         * The zxing_custom_ colours (2417 to 2420) come before zxing_possible_result_points
         * (0x975, 2421), because c sorts before p.
         */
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
         * zxing_viewfinder_mask at 0x97a (2426) is the last colour. It shares its name with
         * attr.zxing_viewfinder_mask (1383) but not its value.
         */
        public static final int zxing_viewfinder_mask = (int) 0x97a;
    }

    /**
     * The anim values are 1 to 67, the lowest in R2, stepping by one in name order. The extra
     * spaces before some values are layout only.
     */
    public static final class anim {
        public static final int abc_fade_in =   1;
        public static final int abc_fade_out =  2;
        public static final int abc_grow_fade_in_from_bottom =  3;
        public static final int abc_popup_enter =   4;
        public static final int abc_popup_exit =    5;
        public static final int abc_shrink_fade_out_from_bottom =   6;
        public static final int abc_slide_in_bottom =   7;
        public static final int abc_slide_in_top =  8;
        public static final int abc_slide_out_bottom =  9;
        public static final int abc_slide_out_top =     10;
        public static final int abc_tooltip_enter =     11;
        public static final int abc_tooltip_exit =  12;
        /**
         * anim_dialog_down_out (13) and anim_dialog_up_in (14) come right after the abc_
         * animations (1 to 12).
         */
        public static final int anim_dialog_down_out =  13;
        public static final int anim_dialog_up_in =     14;
        /**
         * The btn_checkbox_ animations are 15 to 20 and the btn_radio_ animations 21 to 26.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation =    15;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation =    16;
        public static final int btn_checkbox_to_checked_icon_null_animation =   17;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation =  18;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation =     19;
        public static final int btn_checkbox_to_unchecked_icon_null_animation =     20;
        public static final int btn_radio_to_off_mtrl_dot_group_animation =     21;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation =    22;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation =   23;
        public static final int btn_radio_to_on_mtrl_dot_group_animation =  24;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation =     25;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation =    26;
        /**
         * The design_ animations take 27 to 32: bottom sheet slide in and out, fab in and out,
         * snackbar in and out.
         */
        public static final int design_bottom_sheet_slide_in =  27;
        public static final int design_bottom_sheet_slide_out =     28;
        public static final int design_fab_in =     29;
        public static final int design_fab_out =    30;
        public static final int design_snackbar_in =    31;
        public static final int design_snackbar_out =   32;
        /**
         * The dialog_ animations are 33 to 38. dialog_pwdview_in and dialog_pwdview_out end the
         * run.
         */
        public static final int dialog_enter =  33;
        public static final int dialog_exit =   34;
        public static final int dialog_in_anim =    35;
        public static final int dialog_out_anim =   36;
        public static final int dialog_pwdview_in =     37;
        public static final int dialog_pwdview_out =    38;
        public static final int fragment_fast_out_extra_slow_in =   39;
        /**
         * k_accelerate_decelerate_interpolator is 40, between fragment_fast_out_extra_slow_in (39)
         * and the linear_ interpolators (41 to 44).
         */
        public static final int k_accelerate_decelerate_interpolator =  40;
        public static final int linear_indeterminate_line1_head_interpolator =  41;
        public static final int linear_indeterminate_line1_tail_interpolator =  42;
        public static final int linear_indeterminate_line2_head_interpolator =  43;
        public static final int linear_indeterminate_line2_tail_interpolator =  44;
        /**
         * The m3_ animations take 45 to 52, and the mtrl_ ones follow at 53 to 55.
         */
        public static final int m3_bottom_sheet_slide_in =  45;
        public static final int m3_bottom_sheet_slide_out =     46;
        public static final int m3_motion_fade_enter =  47;
        public static final int m3_motion_fade_exit =   48;
        public static final int m3_side_sheet_enter_from_left =     49;
        public static final int m3_side_sheet_enter_from_right =    50;
        public static final int m3_side_sheet_exit_to_left =    51;
        public static final int m3_side_sheet_exit_to_right =   52;
        public static final int mtrl_bottom_sheet_slide_in =    53;
        public static final int mtrl_bottom_sheet_slide_out =   54;
        public static final int mtrl_card_lowers_interpolator =     55;
        /**
         * The pickerview_ animations are 56 to 59. pop_hidden and pop_show follow at 60 and 61.
         */
        public static final int pickerview_dialog_scale_in =    56;
        public static final int pickerview_dialog_scale_out =   57;
        public static final int pickerview_slide_in_bottom =    58;
        public static final int pickerview_slide_out_bottom =   59;
        public static final int pop_hidden =    60;
        public static final int pop_show =  61;
        /**
         * The slide_ animations are 62 to 65, and tooltip_enter and tooltip_exit close anim at 66
         * and 67. abc_tooltip_enter, by contrast, is 11.
         */
        public static final int slide_in_from_left =    62;
        public static final int slide_in_from_right =   63;
        public static final int slide_out_to_left =     64;
        public static final int slide_out_to_right =    65;
        public static final int tooltip_enter =     66;
        public static final int tooltip_exit =  67;
    }

    /**
     * The array class holds a single field, permissions, equal to 68. That value is one past
     * anim's last (67) and one below attr's first (0x45, 69).
     */
    public static final class array {
        public static final int permissions = 68;
    }
}
