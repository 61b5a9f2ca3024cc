package com.norvino.xcbstudent;

// Index constants for the styleable attribute groups of a range of custom views and widgets.
public final class R2 {
    /**
     * Each field is a static final int set from a literal, so Java treats it as a compile-time
     * constant. Code that reads it gets the number copied in when that code is compiled, and the
     * field can serve as a case label in a switch. A changed value reaches callers only after they
     * are recompiled. Two fields used as labels in one switch must differ, or that switch will not
     * compile.
     */
    public static final class styleable {
        /**
         * Fields are listed by name, not by value. This one is 5508, while the rest of the
         * CollapsingToolbarLayout group runs 5491 to 5506. A field's position in the list says
         * nothing about its number.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5508;
        /**
         * The main CollapsingToolbarLayout block runs 5491 through 5506, which is 16 fields with
         * one value each. Giving a new field a value already held by another would make the two
         * names indistinguishable wherever only the number is seen.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5491;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5492;
        public static final int CollapsingToolbarLayout_contentScrim = 5493;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 5494;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 5495;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 5496;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 5497;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 5498;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 5499;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 5500;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 5501;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5502;
        public static final int CollapsingToolbarLayout_statusBarScrim = 5503;
        public static final int CollapsingToolbarLayout_title = 5504;
        public static final int CollapsingToolbarLayout_titleEnabled = 5505;
        public static final int CollapsingToolbarLayout_toolbarId = 5506;
        /**
         * ColorStateListItem runs 5509 to 5511. It begins right after the CollapsingToolbarLayout
         * entries, which end at 5508.
         */
        public static final int ColorStateListItem_android_color = 5509;
        public static final int ColorStateListItem_android_alpha = 5510;
        public static final int ColorStateListItem_alpha = 5511;
        public static final int CompoundButton_android_button = 5512;
        public static final int CompoundButton_buttonTint = 5513;
        public static final int CompoundButton_buttonTintMode = 5514;
        public static final int ConvenientBanner_canLoop = 5515;
        /**
         * The CoordinatorLayout_Layout fields (5518 to 5524) are listed before
         * CoordinatorLayout_keylines and statusBarBackground (5516, 5517), yet they have the
         * higher numbers. A later line does not imply a larger value.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 5518;
        public static final int CoordinatorLayout_Layout_layout_anchor = 5519;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5520;
        public static final int CoordinatorLayout_Layout_layout_behavior = 5521;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5522;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5523;
        public static final int CoordinatorLayout_Layout_layout_keyline = 5524;
        /**
         * These two come after the Layout entries in the list but before them by value: 5516 and
         * 5517 against 5518 onward.
         */
        public static final int CoordinatorLayout_keylines = 5516;
        public static final int CoordinatorLayout_statusBarBackground = 5517;
        public static final int Corpus_contentProviderUri = 5525;
        public static final int Corpus_corpusId = 5526;
        public static final int Corpus_corpusVersion = 5527;
        public static final int Corpus_documentMaxAgeSecs = 5528;
        public static final int Corpus_perAccountTemplate = 5529;
        public static final int Corpus_schemaOrgType = 5530;
        public static final int Corpus_semanticallySearchable = 5531;
        public static final int Corpus_trimmable = 5532;
        /**
         * DesignTheme_bottomSheetDialogTheme is 5533, while
         * MaterialComponentsTheme_bottomSheetDialogTheme is 5723. The group prefix, not the
         * attribute suffix, decides the number, so the two cannot stand in for each other.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 5533;
        public static final int DesignTheme_bottomSheetStyle = 5534;
        public static final int DrawerArrowToggle_arrowHeadLength = 5535;
        public static final int DrawerArrowToggle_arrowShaftLength = 5536;
        public static final int DrawerArrowToggle_barLength = 5537;
        public static final int DrawerArrowToggle_color = 5538;
        public static final int DrawerArrowToggle_drawableSize = 5539;
        public static final int DrawerArrowToggle_gapBetweenBars = 5540;
        public static final int DrawerArrowToggle_spinBars = 5541;
        public static final int DrawerArrowToggle_thickness = 5542;
        public static final int FeatureParam_paramName = 5543;
        public static final int FeatureParam_paramValue = 5544;
        /**
         * This follows the same pattern as CoordinatorLayout. The Behavior_Layout field is 5565,
         * one past the last plain FloatingActionButton field at 5564, even though it is listed
         * first.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5565;
        /**
         * The FloatingActionButton block spans 5545 to 5564, which is 20 fields. fabSize (5550)
         * and fab_size (5555) are separate names with separate values.
         */
        public static final int FloatingActionButton_backgroundTint = 5545;
        public static final int FloatingActionButton_backgroundTintMode = 5546;
        public static final int FloatingActionButton_borderWidth = 5547;
        public static final int FloatingActionButton_elevation = 5548;
        public static final int FloatingActionButton_fabCustomSize = 5549;
        public static final int FloatingActionButton_fabSize = 5550;
        public static final int FloatingActionButton_fab_colorDisabled = 5551;
        public static final int FloatingActionButton_fab_colorNormal = 5552;
        public static final int FloatingActionButton_fab_colorPressed = 5553;
        public static final int FloatingActionButton_fab_icon = 5554;
        public static final int FloatingActionButton_fab_size = 5555;
        public static final int FloatingActionButton_fab_stroke_visible = 5556;
        public static final int FloatingActionButton_fab_title = 5557;
        public static final int FloatingActionButton_hideMotionSpec = 5558;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 5559;
        public static final int FloatingActionButton_maxImageSize = 5560;
        public static final int FloatingActionButton_pressedTranslationZ = 5561;
        public static final int FloatingActionButton_rippleColor = 5562;
        public static final int FloatingActionButton_showMotionSpec = 5563;
        public static final int FloatingActionButton_useCompatPadding = 5564;
        /**
         * FloatingActionsMenu (5566 to 5573) continues straight on from the FloatingActionButton
         * Behavior_Layout value 5565.
         */
        public static final int FloatingActionsMenu_fab_addButtonColorNormal = 5566;
        public static final int FloatingActionsMenu_fab_addButtonColorPressed = 5567;
        public static final int FloatingActionsMenu_fab_addButtonPlusIconColor = 5568;
        public static final int FloatingActionsMenu_fab_addButtonSize = 5569;
        public static final int FloatingActionsMenu_fab_addButtonStrokeVisible = 5570;
        public static final int FloatingActionsMenu_fab_expandDirection = 5571;
        public static final int FloatingActionsMenu_fab_labelStyle = 5572;
        public static final int FloatingActionsMenu_fab_labelsPosition = 5573;
        public static final int FlowLayout_itemSpacing = 5574;
        public static final int FlowLayout_lineSpacing = 5575;
        public static final int FlycoPageIndicaor_fpi_cornerRadius = 5576;
        public static final int FlycoPageIndicaor_fpi_gap = 5577;
        public static final int FlycoPageIndicaor_fpi_height = 5578;
        public static final int FlycoPageIndicaor_fpi_isSnap = 5579;
        public static final int FlycoPageIndicaor_fpi_selectColor = 5580;
        public static final int FlycoPageIndicaor_fpi_selectRes = 5581;
        public static final int FlycoPageIndicaor_fpi_strokeColor = 5582;
        public static final int FlycoPageIndicaor_fpi_strokeWidth = 5583;
        public static final int FlycoPageIndicaor_fpi_unselectColor = 5584;
        public static final int FlycoPageIndicaor_fpi_unselectRes = 5585;
        public static final int FlycoPageIndicaor_fpi_width = 5586;
        /**
         * Inside FontFamilyFont, the android_ values do not follow list order: font 5593,
         * fontWeight 5594, fontStyle 5595, ttcIndex 5596, fontVariationSettings 5597. Read each
         * value from its own line rather than counting positions.
         */
        public static final int FontFamilyFont_android_font = 5593;
        public static final int FontFamilyFont_android_fontStyle = 5595;
        public static final int FontFamilyFont_android_fontVariationSettings = 5597;
        public static final int FontFamilyFont_android_fontWeight = 5594;
        public static final int FontFamilyFont_android_ttcIndex = 5596;
        /**
         * The unprefixed fields (5598 to 5602) are distinct from their android_ namesakes. For
         * example, FontFamilyFont_fontWeight is 5601 while FontFamilyFont_android_fontWeight is
         * 5594, so swapping one for the other selects a different entry.
         */
        public static final int FontFamilyFont_font = 5598;
        public static final int FontFamilyFont_fontStyle = 5599;
        public static final int FontFamilyFont_fontVariationSettings = 5600;
        public static final int FontFamilyFont_fontWeight = 5601;
        public static final int FontFamilyFont_ttcIndex = 5602;
        /**
         * FontFamily (5587 to 5592) sorts after FontFamilyFont by name but comes before it by
         * value.
         */
        public static final int FontFamily_fontProviderAuthority = 5587;
        public static final int FontFamily_fontProviderCerts = 5588;
        public static final int FontFamily_fontProviderFetchStrategy = 5589;
        public static final int FontFamily_fontProviderFetchTimeout = 5590;
        public static final int FontFamily_fontProviderPackage = 5591;
        public static final int FontFamily_fontProviderQuery = 5592;
        public static final int ForegroundLinearLayout_android_foreground = 5603;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 5604;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 5605;
        public static final int FreshDownloadView_circular_color = 5606;
        public static final int FreshDownloadView_circular_progress_color = 5607;
        public static final int FreshDownloadView_circular_radius = 5608;
        public static final int FreshDownloadView_circular_width = 5609;
        public static final int FreshDownloadView_progress_text_size = 5610;
        /**
         * GenericDraweeHierarchy occupies 5611 to 5635, which is 25 consecutive values.
         */
        public static final int GenericDraweeHierarchy_actualImageScaleType = 5611;
        public static final int GenericDraweeHierarchy_backgroundImage = 5612;
        public static final int GenericDraweeHierarchy_fadeDuration = 5613;
        public static final int GenericDraweeHierarchy_failureImage = 5614;
        public static final int GenericDraweeHierarchy_failureImageScaleType = 5615;
        public static final int GenericDraweeHierarchy_overlayImage = 5616;
        public static final int GenericDraweeHierarchy_placeholderImage = 5617;
        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 5618;
        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 5619;
        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 5620;
        public static final int GenericDraweeHierarchy_progressBarImage = 5621;
        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 5622;
        public static final int GenericDraweeHierarchy_retryImage = 5623;
        public static final int GenericDraweeHierarchy_retryImageScaleType = 5624;
        public static final int GenericDraweeHierarchy_roundAsCircle = 5625;
        public static final int GenericDraweeHierarchy_roundBottomLeft = 5626;
        public static final int GenericDraweeHierarchy_roundBottomRight = 5627;
        public static final int GenericDraweeHierarchy_roundTopLeft = 5628;
        public static final int GenericDraweeHierarchy_roundTopRight = 5629;
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 5630;
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 5631;
        public static final int GenericDraweeHierarchy_roundingBorderColor = 5632;
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 5633;
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 5634;
        public static final int GenericDraweeHierarchy_viewAspectRatio = 5635;
        public static final int GlobalSearch_defaultIntentAction = 5636;
        public static final int GlobalSearch_defaultIntentActivity = 5637;
        public static final int GlobalSearch_defaultIntentData = 5638;
        public static final int GlobalSearch_searchEnabled = 5639;
        public static final int GlobalSearch_searchLabel = 5640;
        public static final int GlobalSearch_settingsDescription = 5641;
        public static final int GlobalSearchCorpus_allowShortcuts = 5642;
        public static final int GlobalSearchSection_sectionContent = 5643;
        public static final int GlobalSearchSection_sectionType = 5644;
        public static final int GoogleCircleProgressView_gcp_arrow_height = 5645;
        public static final int GoogleCircleProgressView_gcp_arrow_width = 5646;
        public static final int GoogleCircleProgressView_gcp_background_color = 5647;
        public static final int GoogleCircleProgressView_gcp_enable_circle_background = 5648;
        public static final int GoogleCircleProgressView_gcp_inner_radius = 5649;
        public static final int GoogleCircleProgressView_gcp_max = 5650;
        public static final int GoogleCircleProgressView_gcp_progress = 5651;
        public static final int GoogleCircleProgressView_gcp_progress_color = 5652;
        public static final int GoogleCircleProgressView_gcp_progress_stoke_width = 5653;
        public static final int GoogleCircleProgressView_gcp_progress_text_color = 5654;
        public static final int GoogleCircleProgressView_gcp_progress_text_size = 5655;
        public static final int GoogleCircleProgressView_gcp_progress_text_visibility = 5656;
        public static final int GoogleCircleProgressView_gcp_show_arrow = 5657;
        public static final int GradientColor_android_startColor = 5658;
        public static final int GradientColor_android_endColor = 5659;
        public static final int GradientColor_android_type = 5660;
        public static final int GradientColor_android_centerX = 5661;
        public static final int GradientColor_android_centerY = 5662;
        public static final int GradientColor_android_gradientRadius = 5663;
        public static final int GradientColor_android_tileMode = 5664;
        public static final int GradientColor_android_centerColor = 5665;
        public static final int GradientColor_android_startX = 5666;
        public static final int GradientColor_android_startY = 5667;
        public static final int GradientColor_android_endX = 5668;
        public static final int GradientColor_android_endY = 5669;
        public static final int GradientColorItem_android_color = 5670;
        public static final int GradientColorItem_android_offset = 5671;
        /**
         * IconButton and IconTextView (5678, 5679) are listed ahead of IMECorpus but follow it
         * numerically, since IMECorpus holds 5672 to 5677.
         */
        public static final int IconButton_hacky_preview = 5678;
        public static final int IconTextView_hacky_preview = 5679;
        public static final int IMECorpus_inputEnabled = 5672;
        public static final int IMECorpus_sourceClass = 5673;
        public static final int IMECorpus_toAddressesSection = 5674;
        public static final int IMECorpus_userInputSection = 5675;
        public static final int IMECorpus_userInputTag = 5676;
        public static final int IMECorpus_userInputValue = 5677;
        public static final int LinePageIndicator_android_background = 5680;
        public static final int LinePageIndicator_centered = 5681;
        public static final int LinePageIndicator_gapWidth = 5682;
        public static final int LinePageIndicator_lineWidth = 5683;
        public static final int LinePageIndicator_selectedColor = 5684;
        public static final int LinePageIndicator_strokeWidth = 5685;
        public static final int LinePageIndicator_unselectedColor = 5686;
        public static final int LinearLayoutCompat_android_gravity = 5687;
        public static final int LinearLayoutCompat_android_orientation = 5688;
        public static final int LinearLayoutCompat_android_baselineAligned = 5689;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5690;
        public static final int LinearLayoutCompat_android_weightSum = 5691;
        public static final int LinearLayoutCompat_divider = 5692;
        public static final int LinearLayoutCompat_dividerPadding = 5693;
        public static final int LinearLayoutCompat_measureWithLargestChild = 5694;
        public static final int LinearLayoutCompat_showDividers = 5695;
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5696;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 5697;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 5698;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5699;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5700;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 5701;
        public static final int LoadingImageView_circleCrop = 5702;
        public static final int LoadingImageView_imageAspectRatio = 5703;
        public static final int LoadingImageView_imageAspectRatioAdjust = 5704;
        public static final int MaterialButton_android_insetLeft = 5705;
        public static final int MaterialButton_android_insetRight = 5706;
        public static final int MaterialButton_android_insetTop = 5707;
        public static final int MaterialButton_android_insetBottom = 5708;
        /**
         * MaterialButton_backgroundTint (5709) and FloatingActionButton_backgroundTint (5545)
         * share a suffix but not a value. The same holds for MaterialButton_strokeColor (5719) and
         * MaterialCardView_strokeColor (5721).
         */
        public static final int MaterialButton_backgroundTint = 5709;
        public static final int MaterialButton_backgroundTintMode = 5710;
        public static final int MaterialButton_cornerRadius = 5711;
        public static final int MaterialButton_icon = 5712;
        public static final int MaterialButton_iconGravity = 5713;
        public static final int MaterialButton_iconPadding = 5714;
        public static final int MaterialButton_iconSize = 5715;
        public static final int MaterialButton_iconTint = 5716;
        public static final int MaterialButton_iconTintMode = 5717;
        public static final int MaterialButton_rippleColor = 5718;
        public static final int MaterialButton_strokeColor = 5719;
        public static final int MaterialButton_strokeWidth = 5720;
        public static final int MaterialCardView_strokeColor = 5721;
        public static final int MaterialCardView_strokeWidth = 5722;
        /**
         * MaterialComponentsTheme runs 5723 to 5754. That is 32 fields, the largest single group
         * listed here.
         */
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 5723;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 5724;
        public static final int MaterialComponentsTheme_chipGroupStyle = 5725;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 5726;
        public static final int MaterialComponentsTheme_chipStyle = 5727;
        public static final int MaterialComponentsTheme_colorAccent = 5728;
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 5729;
        public static final int MaterialComponentsTheme_colorPrimary = 5730;
        public static final int MaterialComponentsTheme_colorPrimaryDark = 5731;
        public static final int MaterialComponentsTheme_colorSecondary = 5732;
        public static final int MaterialComponentsTheme_editTextStyle = 5733;
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 5734;
        public static final int MaterialComponentsTheme_materialButtonStyle = 5735;
        public static final int MaterialComponentsTheme_materialCardViewStyle = 5736;
        public static final int MaterialComponentsTheme_navigationViewStyle = 5737;
        public static final int MaterialComponentsTheme_scrimBackground = 5738;
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 5739;
        public static final int MaterialComponentsTheme_tabStyle = 5740;
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 5741;
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 5742;
        public static final int MaterialComponentsTheme_textAppearanceButton = 5743;
        public static final int MaterialComponentsTheme_textAppearanceCaption = 5744;
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 5745;
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 5746;
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 5747;
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 5748;
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 5749;
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 5750;
        public static final int MaterialComponentsTheme_textAppearanceOverline = 5751;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 5752;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 5753;
        public static final int MaterialComponentsTheme_textInputStyle = 5754;
        /**
         * MenuGroup_android_id is 5756 and MenuItem_android_id is 5763. Identical suffixes in
         * different groups never share a number in this list.
         */
        public static final int MenuGroup_android_enabled = 5755;
        public static final int MenuGroup_android_id = 5756;
        public static final int MenuGroup_android_visible = 5757;
        public static final int MenuGroup_android_menuCategory = 5758;
        public static final int MenuGroup_android_orderInCategory = 5759;
        public static final int MenuGroup_android_checkableBehavior = 5760;
        /**
         * MenuItem spans 5761 to 5783. Its android_ fields take the lower values (5761 to 5773)
         * and the unprefixed ones follow (5774 to 5783).
         */
        public static final int MenuItem_android_icon = 5761;
        public static final int MenuItem_android_enabled = 5762;
        public static final int MenuItem_android_id = 5763;
        public static final int MenuItem_android_checked = 5764;
        public static final int MenuItem_android_visible = 5765;
        public static final int MenuItem_android_menuCategory = 5766;
        public static final int MenuItem_android_orderInCategory = 5767;
        public static final int MenuItem_android_title = 5768;
        public static final int MenuItem_android_titleCondensed = 5769;
        public static final int MenuItem_android_alphabeticShortcut = 5770;
        public static final int MenuItem_android_numericShortcut = 5771;
        public static final int MenuItem_android_checkable = 5772;
        public static final int MenuItem_android_onClick = 5773;
        public static final int MenuItem_actionLayout = 5774;
        public static final int MenuItem_actionProviderClass = 5775;
        public static final int MenuItem_actionViewClass = 5776;
        public static final int MenuItem_alphabeticModifiers = 5777;
        public static final int MenuItem_contentDescription = 5778;
        public static final int MenuItem_iconTint = 5779;
        public static final int MenuItem_iconTintMode = 5780;
        public static final int MenuItem_numericModifiers = 5781;
        public static final int MenuItem_showAsAction = 5782;
        public static final int MenuItem_tooltipText = 5783;
        public static final int MenuView_android_windowAnimationStyle = 5784;
        public static final int MenuView_android_itemTextAppearance = 5785;
        public static final int MenuView_android_horizontalDivider = 5786;
        public static final int MenuView_android_verticalDivider = 5787;
        public static final int MenuView_android_headerBackground = 5788;
        public static final int MenuView_android_itemBackground = 5789;
        public static final int MenuView_android_itemIconDisabledAlpha = 5790;
        public static final int MenuView_preserveIconSpacing = 5791;
        public static final int MenuView_subMenuArrow = 5792;
        public static final int NavigationView_android_background = 5793;
        public static final int NavigationView_android_fitsSystemWindows = 5794;
        public static final int NavigationView_android_maxWidth = 5795;
        public static final int NavigationView_elevation = 5796;
        public static final int NavigationView_headerLayout = 5797;
        public static final int NavigationView_itemBackground = 5798;
        public static final int NavigationView_itemHorizontalPadding = 5799;
        public static final int NavigationView_itemIconPadding = 5800;
        public static final int NavigationView_itemIconTint = 5801;
        public static final int NavigationView_itemTextAppearance = 5802;
        public static final int NavigationView_itemTextColor = 5803;
        public static final int NavigationView_menu = 5804;
        /**
         * NumberAddSubView_maxValue (5807) is listed before minValue (5808). The names give no
         * ordering guarantee beyond the literal values shown.
         */
        public static final int NumberAddSubView_btnAddBackground = 5805;
        public static final int NumberAddSubView_btnSubBackground = 5806;
        public static final int NumberAddSubView_maxValue = 5807;
        public static final int NumberAddSubView_minValue = 5808;
        public static final int NumberAddSubView_textViewBackground = 5809;
        public static final int NumberAddSubView_value = 5810;
        public static final int PopupWindow_android_popupBackground = 5811;
        public static final int PopupWindow_android_popupAnimationStyle = 5812;
        public static final int PopupWindow_overlapAnchor = 5813;
        public static final int PopupWindowBackgroundState_state_above_anchor = 5814;
        public static final int ProgressLayout_progressEmptyStateBackgroundColor = 5815;
        public static final int ProgressLayout_progressErrorStateBackgroundColor = 5816;
        public static final int ProgressLayout_progressLoadingStateBackgroundColor = 5817;
        public static final int RatingBar_clickable = 5818;
        public static final int RatingBar_starCount = 5819;
        public static final int RatingBar_starEmpty = 5820;
        public static final int RatingBar_starFill = 5821;
        public static final int RatingBar_starHalf = 5822;
        public static final int RatingBar_starImageSize = 5823;
        public static final int RecycleListView_paddingBottomNoButtons = 5824;
        public static final int RecycleListView_paddingTopNoTitle = 5825;
        /**
         * Values jump from 5825 to 5837 here, so the numbering is not dense across groups. Never
         * derive one constant by adding an offset to a field from another group; refer to the
         * named field instead.
         */
        public static final int RecyclerViewPager_rvp_flingFactor = 5837;
        public static final int RecyclerViewPager_rvp_singlePageFling = 5838;
    }
}
