package com.norvino.xcbstudent;

/**
 * Every field in this class is a public static final int with a constant initializer, so Java
 * treats it as a compile-time constant and copies the number into each class that reads it. A
 * changed value reaches those readers only when they are compiled again.
 */
public final class R2 {
  /**
   * Like every field in this file, these fields are ints. The class name only groups them and says
   * nothing about their Java type.
   */
  public static final class bool {
    
    /**
     * This is the lowest bool value, 0x321. Adding a name that sorts before it shifts all nine
     * values up by one.
     */
    public static final int abc_action_bar_embed_tabs=0x321;
    
    public static final int abc_allow_stacked_button_bar=0x322;
    
    public static final int abc_config_actionMenuItemAllCaps=0x323;
    
    public static final int default_circle_indicator_centered=0x324;
    
    public static final int default_circle_indicator_snap=0x325;
    
    public static final int default_line_indicator_centered=0x326;
    
    public static final int default_title_indicator_selected_bold=0x327;
    
    public static final int default_underline_indicator_fades=0x328;
    
    /**
     * This is the highest bool value. A name added after it would take 0x32a, which is still well
     * below color's first value, 0x505.
     */
    public static final int mtrl_btn_textappearance_all_caps=0x329;
  }
  /**
   * This class runs from 0x34 to 0x1fc, which is 508 - 52 + 1 = 457 names with no gaps. Inserting
   * a name in sorted position moves every later attr value up by one, and every reader of those
   * names must then be recompiled.
   */
  public static final class attr {
    
    public static final int actionBarDivider=0x34;
    
    public static final int actionBarItemBackground=0x35;
    
    public static final int actionBarPopupTheme=0x36;
    
    public static final int actionBarSize=0x37;
    
    public static final int actionBarSplitStyle=0x38;
    
    public static final int actionBarStyle=0x39;
    
    public static final int actionBarTabBarStyle=0x3a;
    
    public static final int actionBarTabStyle=0x3b;
    
    public static final int actionBarTabTextStyle=0x3c;
    
    public static final int actionBarTheme=0x3d;
    
    public static final int actionBarWidgetTheme=0x3e;
    
    public static final int actionButtonStyle=0x3f;
    
    public static final int actionDropDownStyle=0x40;
    
    public static final int actionLayout=0x41;
    
    public static final int actionMenuTextAppearance=0x42;
    
    public static final int actionMenuTextColor=0x43;
    
    public static final int actionModeBackground=0x44;
    
    public static final int actionModeCloseButtonStyle=0x45;
    
    public static final int actionModeCloseDrawable=0x46;
    
    public static final int actionModeCopyDrawable=0x47;
    
    public static final int actionModeCutDrawable=0x48;
    
    public static final int actionModeFindDrawable=0x49;
    
    public static final int actionModePasteDrawable=0x4a;
    
    public static final int actionModePopupWindowStyle=0x4b;
    
    public static final int actionModeSelectAllDrawable=0x4c;
    
    public static final int actionModeShareDrawable=0x4d;
    
    public static final int actionModeSplitBackground=0x4e;
    
    public static final int actionModeStyle=0x4f;
    
    public static final int actionModeWebSearchDrawable=0x50;
    
    public static final int actionOverflowButtonStyle=0x51;
    
    public static final int actionOverflowMenuStyle=0x52;
    
    public static final int actionProviderClass=0x53;
    
    public static final int actionViewClass=0x54;
    
    public static final int activeColor=0x55;
    
    public static final int activeType=0x56;
    
    public static final int activityChooserViewStyle=0x57;
    
    public static final int actualImageScaleType=0x58;
    
    public static final int actualImageUri=0x59;
    
    public static final int alertDialogButtonGroupStyle=0x5a;
    
    public static final int alertDialogCenterButtons=0x5b;
    
    public static final int alertDialogStyle=0x5c;
    
    public static final int alertDialogTheme=0x5d;
    
    public static final int allowShortcuts=0x5e;
    
    public static final int allowStacking=0x5f;
    
    public static final int alpha=0x60;
    
    public static final int alphabeticModifiers=0x61;
    
    public static final int arrowHeadLength=0x62;
    
    public static final int arrowShaftLength=0x63;
    
    public static final int autoCompleteTextViewStyle=0x64;
    
    public static final int autoSizeMaxTextSize=0x65;
    
    public static final int autoSizeMinTextSize=0x66;
    
    public static final int autoSizePresetSizes=0x67;
    
    public static final int autoSizeStepGranularity=0x68;
    
    public static final int autoSizeTextType=0x69;
    
    public static final int background=0x6a;
    
    public static final int backgroundImage=0x6b;
    
    public static final int backgroundSplit=0x6c;
    
    public static final int backgroundStacked=0x6d;
    
    public static final int backgroundTint=0x6e;
    
    public static final int backgroundTintMode=0x6f;
    
    public static final int banner_default_image=0x70;
    
    public static final int banner_layout=0x71;
    
    public static final int barLength=0x72;
    
    public static final int behavior_autoHide=0x73;
    
    public static final int behavior_fitToContents=0x74;
    
    public static final int behavior_hideable=0x75;
    
    public static final int behavior_overlapTop=0x76;
    
    public static final int behavior_peekHeight=0x77;
    
    public static final int behavior_skipCollapsed=0x78;
    
    public static final int borderWidth=0x79;
    
    public static final int borderlessButtonStyle=0x7a;
    
    public static final int bottomAppBarStyle=0x7b;
    
    public static final int bottomNavigationStyle=0x7c;
    
    public static final int bottomSheetDialogTheme=0x7d;
    
    public static final int bottomSheetStyle=0x7e;
    
    public static final int boxBackgroundColor=0x7f;
    
    public static final int boxBackgroundMode=0x80;
    
    public static final int boxCollapsedPaddingTop=0x81;
    
    public static final int boxCornerRadiusBottomEnd=0x82;
    
    public static final int boxCornerRadiusBottomStart=0x83;
    
    public static final int boxCornerRadiusTopEnd=0x84;
    
    public static final int boxCornerRadiusTopStart=0x85;
    
    public static final int boxStrokeColor=0x86;
    
    public static final int boxStrokeWidth=0x87;
    
    public static final int btnAddBackground=0x88;
    
    public static final int btnSubBackground=0x89;
    
    public static final int buttonBarButtonStyle=0x8a;
    
    public static final int buttonBarNegativeButtonStyle=0x8b;
    
    public static final int buttonBarNeutralButtonStyle=0x8c;
    
    public static final int buttonBarPositiveButtonStyle=0x8d;
    
    public static final int buttonBarStyle=0x8e;
    
    public static final int buttonGravity=0x8f;
    
    public static final int buttonIconDimen=0x90;
    
    public static final int buttonPanelSideLayout=0x91;
    
    public static final int buttonSize=0x92;
    
    public static final int buttonStyle=0x93;
    
    public static final int buttonStyleSmall=0x94;
    
    public static final int buttonTint=0x95;
    
    public static final int buttonTintMode=0x96;
    
    public static final int canLoop=0x97;
    
    public static final int cardBackgroundColor=0x98;
    
    public static final int cardCornerRadius=0x99;
    
    public static final int cardElevation=0x9a;
    
    public static final int cardMaxElevation=0x9b;
    
    public static final int cardPreventCornerOverlap=0x9c;
    
    public static final int cardUseCompatPadding=0x9d;
    
    public static final int cardViewStyle=0x9e;
    
    public static final int centered=0x9f;
    
    public static final int checkboxStyle=0xa0;
    
    public static final int checkedChip=0xa1;
    
    public static final int checkedIcon=0xa2;
    
    public static final int checkedIconEnabled=0xa3;
    
    public static final int checkedIconVisible=0xa4;
    
    public static final int checkedTextViewStyle=0xa5;
    
    public static final int chipBackgroundColor=0xa6;
    
    public static final int chipCornerRadius=0xa7;
    
    public static final int chipEndPadding=0xa8;
    
    public static final int chipGroupStyle=0xa9;
    
    public static final int chipIcon=0xaa;
    
    public static final int chipIconEnabled=0xab;
    
    public static final int chipIconSize=0xac;
    
    public static final int chipIconTint=0xad;
    
    public static final int chipIconVisible=0xae;
    
    public static final int chipMinHeight=0xaf;
    
    public static final int chipSpacing=0xb0;
    
    public static final int chipSpacingHorizontal=0xb1;
    
    public static final int chipSpacingVertical=0xb2;
    
    public static final int chipStandaloneStyle=0xb3;
    
    public static final int chipStartPadding=0xb4;
    
    public static final int chipStrokeColor=0xb5;
    
    public static final int chipStrokeWidth=0xb6;
    
    public static final int chipStyle=0xb7;
    
    public static final int circleCrop=0xb8;
    
    public static final int circular_color=0xb9;
    
    public static final int circular_progress_color=0xba;
    
    public static final int circular_radius=0xbb;
    
    public static final int circular_width=0xbc;
    
    public static final int civ_border_color=0xbd;
    
    public static final int civ_border_overlay=0xbe;
    
    public static final int civ_border_width=0xbf;
    
    public static final int civ_fill_color=0xc0;
    
    public static final int clickable=0xc1;
    
    public static final int clipPadding=0xc2;
    
    public static final int closeIcon=0xc3;
    
    public static final int closeIconEnabled=0xc4;
    
    public static final int closeIconEndPadding=0xc5;
    
    public static final int closeIconSize=0xc6;
    
    public static final int closeIconStartPadding=0xc7;
    
    public static final int closeIconTint=0xc8;
    
    public static final int closeIconVisible=0xc9;
    
    public static final int closeItemLayout=0xca;
    
    public static final int collapseContentDescription=0xcb;
    
    public static final int collapseIcon=0xcc;
    
    public static final int collapsedTitleGravity=0xcd;
    
    public static final int collapsedTitleTextAppearance=0xce;
    
    public static final int color=0xcf;
    
    public static final int colorAccent=0xd0;
    
    public static final int colorBackgroundFloating=0xd1;
    
    public static final int colorButtonNormal=0xd2;
    
    public static final int colorControlActivated=0xd3;
    
    public static final int colorControlHighlight=0xd4;
    
    public static final int colorControlNormal=0xd5;
    
    public static final int colorError=0xd6;
    
    public static final int colorPrimary=0xd7;
    
    public static final int colorPrimaryDark=0xd8;
    
    public static final int colorScheme=0xd9;
    
    public static final int colorSecondary=0xda;
    
    public static final int colorSwitchThumbNormal=0xdb;
    
    public static final int commitIcon=0xdc;
    
    public static final int contentDescription=0xdd;
    
    public static final int contentInsetEnd=0xde;
    
    public static final int contentInsetEndWithActions=0xdf;
    
    public static final int contentInsetLeft=0xe0;
    
    public static final int contentInsetRight=0xe1;
    
    public static final int contentInsetStart=0xe2;
    
    public static final int contentInsetStartWithNavigation=0xe3;
    
    public static final int contentPadding=0xe4;
    
    public static final int contentPaddingBottom=0xe5;
    
    public static final int contentPaddingLeft=0xe6;
    
    public static final int contentPaddingRight=0xe7;
    
    public static final int contentPaddingTop=0xe8;
    
    public static final int contentProviderUri=0xe9;
    
    public static final int contentScrim=0xea;
    
    public static final int controlBackground=0xeb;
    
    public static final int coordinatorLayoutStyle=0xec;
    
    public static final int cornerRadius=0xed;
    
    public static final int corpusId=0xee;
    
    public static final int corpusVersion=0xef;
    
    public static final int counterEnabled=0xf0;
    
    public static final int counterMaxLength=0xf1;
    
    public static final int counterOverflowTextAppearance=0xf2;
    
    public static final int counterTextAppearance=0xf3;
    
    public static final int customNavigationLayout=0xf4;
    
    public static final int defaultIntentAction=0xf5;
    
    public static final int defaultIntentActivity=0xf6;
    
    public static final int defaultIntentData=0xf7;
    
    public static final int defaultQueryHint=0xf8;
    
    public static final int default_to_loading_more_scrolling_duration=0xf9;
    
    public static final int default_to_refreshing_scrolling_duration=0xfa;
    
    public static final int delay_time=0xfb;
    
    public static final int dialogCornerRadius=0xfc;
    
    public static final int dialogPreferredPadding=0xfd;
    
    public static final int dialogTheme=0xfe;
    
    public static final int displayOptions=0xff;
    
    /**
     * From here on, attr values exceed 0xff. divider is 0x100 = 256, so these values no longer fit
     * in one unsigned byte.
     */
    public static final int divider=0x100;
    
    public static final int dividerHorizontal=0x101;
    
    public static final int dividerPadding=0x102;
    
    public static final int dividerVertical=0x103;
    
    public static final int documentMaxAgeSecs=0x104;
    
    public static final int drag_ratio=0x105;
    
    public static final int drawableSize=0x106;
    
    public static final int drawerArrowStyle=0x107;
    
    public static final int dropDownListViewStyle=0x108;
    
    public static final int dropdownListPreferredItemHeight=0x109;
    
    public static final int editTextBackground=0x10a;
    
    public static final int editTextColor=0x10b;
    
    public static final int editTextStyle=0x10c;
    
    public static final int elevation=0x10d;
    
    public static final int enforceMaterialTheme=0x10e;
    
    public static final int enforceTextAppearance=0x10f;
    
    public static final int errorEnabled=0x110;
    
    public static final int errorTextAppearance=0x111;
    
    public static final int expandActivityOverflowButtonDrawable=0x112;
    
    public static final int expanded=0x113;
    
    public static final int expandedTitleGravity=0x114;
    
    public static final int expandedTitleMargin=0x115;
    
    public static final int expandedTitleMarginBottom=0x116;
    
    public static final int expandedTitleMarginEnd=0x117;
    
    public static final int expandedTitleMarginStart=0x118;
    
    public static final int expandedTitleMarginTop=0x119;
    
    public static final int expandedTitleTextAppearance=0x11a;
    
    public static final int fabAlignmentMode=0x11b;
    
    public static final int fabCradleMargin=0x11c;
    
    public static final int fabCradleRoundedCornerRadius=0x11d;
    
    public static final int fabCradleVerticalOffset=0x11e;
    
    public static final int fabCustomSize=0x11f;
    
    public static final int fabSize=0x120;
    
    /**
     * This shows the character-code rule. fabSize (0x120) comes before fab_addButtonColorNormal
     * (0x121) because 'S' sorts before '_'.
     */
    public static final int fab_addButtonColorNormal=0x121;
    
    public static final int fab_addButtonColorPressed=0x122;
    
    public static final int fab_addButtonPlusIconColor=0x123;
    
    public static final int fab_addButtonSize=0x124;
    
    public static final int fab_addButtonStrokeVisible=0x125;
    
    public static final int fab_colorDisabled=0x126;
    
    public static final int fab_colorNormal=0x127;
    
    public static final int fab_colorPressed=0x128;
    
    public static final int fab_expandDirection=0x129;
    
    public static final int fab_icon=0x12a;
    
    public static final int fab_labelStyle=0x12b;
    
    public static final int fab_labelsPosition=0x12c;
    
    public static final int fab_plusIconColor=0x12d;
    
    public static final int fab_size=0x12e;
    
    public static final int fab_stroke_visible=0x12f;
    
    public static final int fab_title=0x130;
    
    public static final int fadeDelay=0x131;
    
    public static final int fadeDuration=0x132;
    
    public static final int fadeLength=0x133;
    
    public static final int fadeOut=0x134;
    
    public static final int fades=0x135;
    
    public static final int failureImage=0x136;
    
    public static final int failureImageScaleType=0x137;
    
    public static final int fastScrollEnabled=0x138;
    
    public static final int fastScrollHorizontalThumbDrawable=0x139;
    
    public static final int fastScrollHorizontalTrackDrawable=0x13a;
    
    public static final int fastScrollVerticalThumbDrawable=0x13b;
    
    public static final int fastScrollVerticalTrackDrawable=0x13c;
    
    public static final int featureType=0x13d;
    
    public static final int fillColor=0x13e;
    
    public static final int firstBaselineToTopHeight=0x13f;
    
    public static final int floatingActionButtonStyle=0x140;
    
    public static final int font=0x141;
    
    public static final int fontFamily=0x142;
    
    public static final int fontProviderAuthority=0x143;
    
    public static final int fontProviderCerts=0x144;
    
    public static final int fontProviderFetchStrategy=0x145;
    
    public static final int fontProviderFetchTimeout=0x146;
    
    public static final int fontProviderPackage=0x147;
    
    public static final int fontProviderQuery=0x148;
    
    public static final int fontStyle=0x149;
    
    public static final int fontVariationSettings=0x14a;
    
    public static final int fontWeight=0x14b;
    
    public static final int footerColor=0x14c;
    
    public static final int footerIndicatorHeight=0x14d;
    
    public static final int footerIndicatorStyle=0x14e;
    
    public static final int footerIndicatorUnderlinePadding=0x14f;
    
    public static final int footerLineHeight=0x150;
    
    public static final int footerPadding=0x151;
    
    public static final int foregroundInsidePadding=0x152;
    
    public static final int fpi_cornerRadius=0x153;
    
    public static final int fpi_gap=0x154;
    
    public static final int fpi_height=0x155;
    
    public static final int fpi_isSnap=0x156;
    
    public static final int fpi_selectColor=0x157;
    
    public static final int fpi_selectRes=0x158;
    
    public static final int fpi_strokeColor=0x159;
    
    public static final int fpi_strokeWidth=0x15a;
    
    public static final int fpi_unselectColor=0x15b;
    
    public static final int fpi_unselectRes=0x15c;
    
    public static final int fpi_width=0x15d;
    
    public static final int gapBetweenBars=0x15e;
    
    public static final int gapWidth=0x15f;
    
    /**
     * The same thirteen suffixes appear under gcp_ (0x160–0x16c) and under mlpb_ (0x1ec–0x1f8).
     * Matching suffixes differ by 0x8c; for example, gcp_max is 0x165 and mlpb_max is 0x1f1. A
     * value read under one prefix never equals its counterpart under the other.
     */
    public static final int gcp_arrow_height=0x160;
    
    public static final int gcp_arrow_width=0x161;
    
    public static final int gcp_background_color=0x162;
    
    public static final int gcp_enable_circle_background=0x163;
    
    public static final int gcp_inner_radius=0x164;
    
    public static final int gcp_max=0x165;
    
    public static final int gcp_progress=0x166;
    
    public static final int gcp_progress_color=0x167;
    
    public static final int gcp_progress_stoke_width=0x168;
    
    public static final int gcp_progress_text_color=0x169;
    
    public static final int gcp_progress_text_size=0x16a;
    
    public static final int gcp_progress_text_visibility=0x16b;
    
    public static final int gcp_show_arrow=0x16c;
    
    public static final int goIcon=0x16d;
    
    public static final int hacky_preview=0x16e;
    
    public static final int headerLayout=0x16f;
    
    public static final int height=0x170;
    
    public static final int helperText=0x171;
    
    public static final int helperTextEnabled=0x172;
    
    public static final int helperTextTextAppearance=0x173;
    
    public static final int hideMotionSpec=0x174;
    
    public static final int hideOnContentScroll=0x175;
    
    public static final int hideOnScroll=0x176;
    
    public static final int hintAnimationEnabled=0x177;
    
    public static final int hintEnabled=0x178;
    
    public static final int hintTextAppearance=0x179;
    
    public static final int homeAsUpIndicator=0x17a;
    
    public static final int homeLayout=0x17b;
    
    public static final int hoveredFocusedTranslationZ=0x17c;
    
    public static final int icon=0x17d;
    
    public static final int iconEndPadding=0x17e;
    
    public static final int iconGravity=0x17f;
    
    public static final int iconPadding=0x180;
    
    public static final int iconSize=0x181;
    
    public static final int iconStartPadding=0x182;
    
    public static final int iconTint=0x183;
    
    public static final int iconTintMode=0x184;
    
    public static final int iconifiedByDefault=0x185;
    
    public static final int imageAspectRatio=0x186;
    
    public static final int imageAspectRatioAdjust=0x187;
    
    public static final int imageButtonStyle=0x188;
    
    public static final int image_scale_type=0x189;
    
    public static final int inactiveColor=0x18a;
    
    public static final int inactiveType=0x18b;
    
    public static final int indeterminateProgressStyle=0x18c;
    
    public static final int indexPrefixes=0x18d;
    
    public static final int indicator_drawable_selected=0x18e;
    
    public static final int indicator_drawable_unselected=0x18f;
    
    public static final int indicator_height=0x190;
    
    public static final int indicator_margin=0x191;
    
    public static final int indicator_width=0x192;
    
    public static final int initialActivityCount=0x193;
    
    public static final int inputEnabled=0x194;
    
    public static final int insetForeground=0x195;
    
    public static final int isLightTheme=0x196;
    
    public static final int is_auto_play=0x197;
    
    public static final int itemBackground=0x198;
    
    public static final int itemHorizontalPadding=0x199;
    
    public static final int itemHorizontalTranslationEnabled=0x19a;
    
    public static final int itemIconPadding=0x19b;
    
    public static final int itemIconSize=0x19c;
    
    public static final int itemIconTint=0x19d;
    
    public static final int itemPadding=0x19e;
    
    public static final int itemSpacing=0x19f;
    
    public static final int itemTextAppearance=0x1a0;
    
    public static final int itemTextAppearanceActive=0x1a1;
    
    public static final int itemTextAppearanceInactive=0x1a2;
    
    public static final int itemTextColor=0x1a3;
    
    public static final int keylines=0x1a4;
    
    public static final int kswAnimationDuration=0x1a5;
    
    public static final int kswBackColor=0x1a6;
    
    public static final int kswBackDrawable=0x1a7;
    
    public static final int kswBackMeasureRatio=0x1a8;
    
    public static final int kswBackRadius=0x1a9;
    
    public static final int kswFadeBack=0x1aa;
    
    public static final int kswTextAdjust=0x1ab;
    
    public static final int kswTextExtra=0x1ac;
    
    public static final int kswTextMarginH=0x1ad;
    
    public static final int kswTextOff=0x1ae;
    
    public static final int kswTextOn=0x1af;
    
    public static final int kswTextThumbInset=0x1b0;
    
    public static final int kswThumbColor=0x1b1;
    
    public static final int kswThumbDrawable=0x1b2;
    
    public static final int kswThumbHeight=0x1b3;
    
    public static final int kswThumbMargin=0x1b4;
    
    public static final int kswThumbMarginBottom=0x1b5;
    
    public static final int kswThumbMarginLeft=0x1b6;
    
    public static final int kswThumbMarginRight=0x1b7;
    
    public static final int kswThumbMarginTop=0x1b8;
    
    public static final int kswThumbRadius=0x1b9;
    
    public static final int kswThumbRangeRatio=0x1ba;
    
    public static final int kswThumbWidth=0x1bb;
    
    public static final int kswTintColor=0x1bc;
    
    public static final int labelVisibilityMode=0x1bd;
    
    public static final int lastBaselineToBottomHeight=0x1be;
    
    public static final int layout=0x1bf;
    
    public static final int layoutManager=0x1c0;
    
    /**
     * By the same rule, layout (0x1bf), layoutManager (0x1c0) and layout_anchor (0x1c1) are in the
     * right order. A name is placed before every longer name that starts with it, and 'M' comes
     * before '_'.
     */
    public static final int layout_anchor=0x1c1;
    
    public static final int layout_anchorGravity=0x1c2;
    
    public static final int layout_behavior=0x1c3;
    
    public static final int layout_collapseMode=0x1c4;
    
    public static final int layout_collapseParallaxMultiplier=0x1c5;
    
    public static final int layout_dodgeInsetEdges=0x1c6;
    
    public static final int layout_insetEdge=0x1c7;
    
    public static final int layout_keyline=0x1c8;
    
    public static final int layout_scrollFlags=0x1c9;
    
    public static final int layout_scrollInterpolator=0x1ca;
    
    public static final int liftOnScroll=0x1cb;
    
    public static final int lineHeight=0x1cc;
    
    public static final int linePosition=0x1cd;
    
    public static final int lineSpacing=0x1ce;
    
    public static final int lineWidth=0x1cf;
    
    public static final int listChoiceBackgroundIndicator=0x1d0;
    
    public static final int listDividerAlertDialog=0x1d1;
    
    public static final int listItemLayout=0x1d2;
    
    public static final int listLayout=0x1d3;
    
    public static final int listMenuViewStyle=0x1d4;
    
    public static final int listPopupWindowStyle=0x1d5;
    
    public static final int listPreferredItemHeight=0x1d6;
    
    public static final int listPreferredItemHeightLarge=0x1d7;
    
    public static final int listPreferredItemHeightSmall=0x1d8;
    
    public static final int listPreferredItemPaddingLeft=0x1d9;
    
    public static final int listPreferredItemPaddingRight=0x1da;
    
    public static final int load_more_complete_delay_duration=0x1db;
    
    public static final int load_more_complete_to_default_scrolling_duration=0x1dc;
    
    public static final int load_more_enabled=0x1dd;
    
    public static final int load_more_final_drag_offset=0x1de;
    
    public static final int load_more_trigger_offset=0x1df;
    
    public static final int logo=0x1e0;
    
    public static final int logoDescription=0x1e1;
    
    public static final int materialButtonStyle=0x1e2;
    
    public static final int materialCardViewStyle=0x1e3;
    
    public static final int max=0x1e4;
    
    public static final int maxActionInlineWidth=0x1e5;
    
    public static final int maxButtonHeight=0x1e6;
    
    public static final int maxImageSize=0x1e7;
    
    public static final int maxValue=0x1e8;
    
    public static final int measureWithLargestChild=0x1e9;
    
    public static final int menu=0x1ea;
    
    public static final int minValue=0x1eb;
    
    /**
     * These thirteen names mirror the gcp_ block. Their values are offset by 0x8c from it, so the
     * two sets cannot be swapped.
     */
    public static final int mlpb_arrow_height=0x1ec;
    
    public static final int mlpb_arrow_width=0x1ed;
    
    public static final int mlpb_background_color=0x1ee;
    
    public static final int mlpb_enable_circle_background=0x1ef;
    
    public static final int mlpb_inner_radius=0x1f0;
    
    public static final int mlpb_max=0x1f1;
    
    public static final int mlpb_progress=0x1f2;
    
    public static final int mlpb_progress_color=0x1f3;
    
    public static final int mlpb_progress_stoke_width=0x1f4;
    
    public static final int mlpb_progress_text_color=0x1f5;
    
    public static final int mlpb_progress_text_size=0x1f6;
    
    public static final int mlpb_progress_text_visibility=0x1f7;
    
    public static final int mlpb_show_arrow=0x1f8;
    
    public static final int multiChoiceItemLayout=0x1f9;
    
    public static final int navigationContentDescription=0x1fa;
    
    public static final int navigationIcon=0x1fb;
    
    /**
     * This is the highest attr value, 0x1fc. attr can grow from 0x1fd up to 0x320, which is 801 -
     * 509 = 292 more names, before it would collide with bool's 0x321.
     */
    public static final int navigationMode=0x1fc;
  }
  /**
   * This class runs from 0x505 to 0x529, which is 1321 - 1285 + 1 = 37 names with no gaps. It
   * follows the same ordering and numbering rules as attr and bool.
   */
  public static final class color {
    
    public static final int switch_thumb_disabled_material_light=0x505;
    
    public static final int switch_thumb_material_dark=0x506;
    
    public static final int switch_thumb_material_light=0x507;
    
    public static final int switch_thumb_normal_material_dark=0x508;
    
    public static final int switch_thumb_normal_material_light=0x509;
    
    public static final int text_black=0x50a;
    
    public static final int text_gray=0x50b;
    
    /**
     * The two-digit suffixes keep character order equal to numeric order. textcolor09 (0x514)
     * sorts before textcolor10 (0x515), which would not hold if the numbers had single digits.
     */
    public static final int textcolor01=0x50c;
    
    public static final int textcolor02=0x50d;
    
    public static final int textcolor03=0x50e;
    
    public static final int textcolor04=0x50f;
    
    public static final int textcolor05=0x510;
    
    public static final int textcolor06=0x511;
    
    public static final int textcolor07=0x512;
    
    public static final int textcolor08=0x513;
    
    public static final int textcolor09=0x514;
    
    public static final int textcolor10=0x515;
    
    public static final int toast_back_color=0x516;
    
    public static final int toast_hint_bg_color=0x517;
    
    public static final int toolbarcolor=0x518;
    
    public static final int tooltip_background_dark=0x519;
    
    public static final int tooltip_background_light=0x51a;
    
    public static final int transparent_almost=0x51b;
    
    public static final int transparent_background=0x51c;
    
    public static final int version_gray=0x51d;
    
    /**
     * The double underscore is part of the name as written. These entries sort after version_gray
     * because 'p' comes after 'e'.
     */
    public static final int vpi__background_holo_dark=0x51e;
    
    public static final int vpi__background_holo_light=0x51f;
    
    public static final int vpi__bright_foreground_disabled_holo_dark=0x520;
    
    public static final int vpi__bright_foreground_disabled_holo_light=0x521;
    
    public static final int vpi__bright_foreground_holo_dark=0x522;
    
    public static final int vpi__bright_foreground_holo_light=0x523;
    
    public static final int vpi__bright_foreground_inverse_holo_dark=0x524;
    
    public static final int vpi__bright_foreground_inverse_holo_light=0x525;
    
    public static final int white=0x526;
    
    public static final int yalantis_eggplant=0x527;
    
    public static final int yalantis_saffron=0x528;
    
    /**
     * This is the highest color value, 0x529. It is the largest number anywhere in this file, so a
     * name added after it would take 0x52a.
     */
    public static final int yalantis_sienna=0x529;
  }
}
