package com.norvino.xcbstudent;

/**
 * Every member is a static final int set to a literal, so each is a compile-time constant. Java
 * copies the value into each class that reads it when that class is compiled. Changing a number
 * here has no effect on an already compiled user until that user is recompiled too.
 */
public final class R2 {
    /**
     * Being constant expressions, these values can be used as switch case labels and as annotation
     * arguments, which a non-final or computed field cannot. Keep every entry a plain literal, or
     * those uses stop compiling.
     */
    public static final class styleable {
        /**
         * Text order and numeric order differ. This entry sorts first by name because 'L' comes
         * before '_', but its value 5179 follows the whole ActionBar_ run (5150 to 5178). Do not
         * renumber entries to match the listing order.
         */
        public static final int ActionBarLayout_android_layout_gravity = 5179;
        /**
         * The ActionBar_ run takes 29 consecutive values, 5150 through 5178, in alphabetical order
         * of attribute name. Inserting a name in the middle would shift every later value in this
         * run.
         */
        public static final int ActionBar_background = 5150;
        public static final int ActionBar_backgroundSplit = 5151;
        public static final int ActionBar_backgroundStacked = 5152;
        public static final int ActionBar_contentInsetEnd = 5153;
        public static final int ActionBar_contentInsetEndWithActions = 5154;
        public static final int ActionBar_contentInsetLeft = 5155;
        public static final int ActionBar_contentInsetRight = 5156;
        public static final int ActionBar_contentInsetStart = 5157;
        public static final int ActionBar_contentInsetStartWithNavigation = 5158;
        public static final int ActionBar_customNavigationLayout = 5159;
        public static final int ActionBar_displayOptions = 5160;
        public static final int ActionBar_divider = 5161;
        public static final int ActionBar_elevation = 5162;
        public static final int ActionBar_height = 5163;
        public static final int ActionBar_hideOnContentScroll = 5164;
        public static final int ActionBar_homeAsUpIndicator = 5165;
        public static final int ActionBar_homeLayout = 5166;
        public static final int ActionBar_icon = 5167;
        public static final int ActionBar_indeterminateProgressStyle = 5168;
        public static final int ActionBar_itemPadding = 5169;
        public static final int ActionBar_logo = 5170;
        public static final int ActionBar_navigationMode = 5171;
        public static final int ActionBar_popupTheme = 5172;
        public static final int ActionBar_progressBarPadding = 5173;
        public static final int ActionBar_progressBarStyle = 5174;
        public static final int ActionBar_subtitle = 5175;
        public static final int ActionBar_subtitleTextStyle = 5176;
        public static final int ActionBar_title = 5177;
        public static final int ActionBar_titleTextStyle = 5178;
        /**
         * This value, 5180, comes straight after ActionBarLayout's 5179. Numbering runs on from
         * one prefix group to the next with no gap here.
         */
        public static final int ActionMenuItemView_android_minWidth = 5180;
        public static final int ActionMode_background = 5181;
        public static final int ActionMode_backgroundSplit = 5182;
        public static final int ActionMode_closeItemLayout = 5183;
        public static final int ActionMode_height = 5184;
        public static final int ActionMode_subtitleTextStyle = 5185;
        public static final int ActionMode_titleTextStyle = 5186;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5187;
        public static final int ActivityChooserView_initialActivityCount = 5188;
        public static final int AddFloatingActionButton_fab_plusIconColor = 5189;
        public static final int AlertDialog_android_layout = 5190;
        public static final int AlertDialog_buttonIconDimen = 5191;
        public static final int AlertDialog_buttonPanelSideLayout = 5192;
        public static final int AlertDialog_listItemLayout = 5193;
        public static final int AlertDialog_listLayout = 5194;
        public static final int AlertDialog_multiChoiceItemLayout = 5195;
        public static final int AlertDialog_showTitle = 5196;
        public static final int AlertDialog_singleChoiceItemLayout = 5197;
        /**
         * Within a group, names with the android_ prefix hold the lowest values, and they are not
         * in alphabetical order. Here dither is 5198, visible 5199, variablePadding 5200,
         * constantSize 5201, enterFadeDuration 5202 and exitFadeDuration 5203. Sorting these by
         * name would not match their numbers.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5201;
        public static final int AnimatedStateListDrawableCompat_android_dither = 5198;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5202;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5203;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5200;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5199;
        /**
         * id (5204) comes before drawable (5205) by value although it follows it by name. The same
         * holds in the Transition group below, where toId is 5207 and fromId is 5208.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 5205;
        public static final int AnimatedStateListDrawableItem_android_id = 5204;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5206;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5208;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5209;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5207;
        /**
         * AppBarLayoutStates (5216 to 5219) is listed before AppBarLayout_Layout, but its numbers
         * come after the plain AppBarLayout_ entries (5210 to 5215). AppBarLayout_Layout then
         * continues at 5220.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5216;
        public static final int AppBarLayoutStates_state_collapsible = 5217;
        public static final int AppBarLayoutStates_state_liftable = 5218;
        public static final int AppBarLayoutStates_state_lifted = 5219;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5220;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5221;
        /**
         * The three android_ entries take 5210 to 5212 ahead of elevation at 5213. Their order by
         * value is background, touchscreenBlocksFocus, then keyboardNavigationCluster.
         */
        public static final int AppBarLayout_android_background = 5210;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5212;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5211;
        public static final int AppBarLayout_elevation = 5213;
        public static final int AppBarLayout_expanded = 5214;
        public static final int AppBarLayout_liftOnScroll = 5215;
        public static final int AppCompatImageView_android_src = 5222;
        public static final int AppCompatImageView_srcCompat = 5223;
        public static final int AppCompatImageView_tint = 5224;
        public static final int AppCompatImageView_tintMode = 5225;
        public static final int AppCompatSeekBar_android_thumb = 5226;
        public static final int AppCompatSeekBar_tickMark = 5227;
        public static final int AppCompatSeekBar_tickMarkTint = 5228;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5229;
        public static final int AppCompatTextHelper_android_drawableBottom = 5232;
        public static final int AppCompatTextHelper_android_drawableEnd = 5236;
        public static final int AppCompatTextHelper_android_drawableLeft = 5233;
        public static final int AppCompatTextHelper_android_drawableRight = 5234;
        public static final int AppCompatTextHelper_android_drawableStart = 5235;
        public static final int AppCompatTextHelper_android_drawableTop = 5231;
        public static final int AppCompatTextHelper_android_textAppearance = 5230;
        public static final int AppCompatTextView_android_textAppearance = 5237;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 5238;
        public static final int AppCompatTextView_autoSizeMinTextSize = 5239;
        public static final int AppCompatTextView_autoSizePresetSizes = 5240;
        public static final int AppCompatTextView_autoSizeStepGranularity = 5241;
        public static final int AppCompatTextView_autoSizeTextType = 5242;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 5243;
        public static final int AppCompatTextView_fontFamily = 5244;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 5245;
        public static final int AppCompatTextView_lineHeight = 5246;
        public static final int AppCompatTextView_textAllCaps = 5247;
        /**
         * AppCompatTheme starts its own names at 5250 because its two android_ entries, listed
         * further down, hold 5248 and 5249.
         */
        public static final int AppCompatTheme_actionBarDivider = 5250;
        public static final int AppCompatTheme_actionBarItemBackground = 5251;
        public static final int AppCompatTheme_actionBarPopupTheme = 5252;
        public static final int AppCompatTheme_actionBarSize = 5253;
        public static final int AppCompatTheme_actionBarSplitStyle = 5254;
        public static final int AppCompatTheme_actionBarStyle = 5255;
        public static final int AppCompatTheme_actionBarTabBarStyle = 5256;
        public static final int AppCompatTheme_actionBarTabStyle = 5257;
        public static final int AppCompatTheme_actionBarTabTextStyle = 5258;
        public static final int AppCompatTheme_actionBarTheme = 5259;
        public static final int AppCompatTheme_actionBarWidgetTheme = 5260;
        public static final int AppCompatTheme_actionButtonStyle = 5261;
        public static final int AppCompatTheme_actionDropDownStyle = 5262;
        public static final int AppCompatTheme_actionMenuTextAppearance = 5263;
        public static final int AppCompatTheme_actionMenuTextColor = 5264;
        public static final int AppCompatTheme_actionModeBackground = 5265;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 5266;
        public static final int AppCompatTheme_actionModeCloseDrawable = 5267;
        public static final int AppCompatTheme_actionModeCopyDrawable = 5268;
        public static final int AppCompatTheme_actionModeCutDrawable = 5269;
        public static final int AppCompatTheme_actionModeFindDrawable = 5270;
        public static final int AppCompatTheme_actionModePasteDrawable = 5271;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 5272;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 5273;
        public static final int AppCompatTheme_actionModeShareDrawable = 5274;
        public static final int AppCompatTheme_actionModeSplitBackground = 5275;
        public static final int AppCompatTheme_actionModeStyle = 5276;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 5277;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 5278;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 5279;
        public static final int AppCompatTheme_activityChooserViewStyle = 5280;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 5281;
        public static final int AppCompatTheme_alertDialogCenterButtons = 5282;
        public static final int AppCompatTheme_alertDialogStyle = 5283;
        public static final int AppCompatTheme_alertDialogTheme = 5284;
        /**
         * This entry has 5249 and windowIsFloating on the next line has 5248, so by value the
         * group begins there, not at actionBarDivider.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 5249;
        public static final int AppCompatTheme_android_windowIsFloating = 5248;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 5285;
        public static final int AppCompatTheme_borderlessButtonStyle = 5286;
        public static final int AppCompatTheme_buttonBarButtonStyle = 5287;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 5288;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 5289;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 5290;
        public static final int AppCompatTheme_buttonBarStyle = 5291;
        public static final int AppCompatTheme_buttonStyle = 5292;
        public static final int AppCompatTheme_buttonStyleSmall = 5293;
        public static final int AppCompatTheme_checkboxStyle = 5294;
        public static final int AppCompatTheme_checkedTextViewStyle = 5295;
        public static final int AppCompatTheme_colorAccent = 5296;
        public static final int AppCompatTheme_colorBackgroundFloating = 5297;
        public static final int AppCompatTheme_colorButtonNormal = 5298;
        public static final int AppCompatTheme_colorControlActivated = 5299;
        public static final int AppCompatTheme_colorControlHighlight = 5300;
        public static final int AppCompatTheme_colorControlNormal = 5301;
        public static final int AppCompatTheme_colorError = 5302;
        public static final int AppCompatTheme_colorPrimary = 5303;
        public static final int AppCompatTheme_colorPrimaryDark = 5304;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 5305;
        public static final int AppCompatTheme_controlBackground = 5306;
        public static final int AppCompatTheme_dialogCornerRadius = 5307;
        public static final int AppCompatTheme_dialogPreferredPadding = 5308;
        public static final int AppCompatTheme_dialogTheme = 5309;
        public static final int AppCompatTheme_dividerHorizontal = 5310;
        public static final int AppCompatTheme_dividerVertical = 5311;
        public static final int AppCompatTheme_dropDownListViewStyle = 5312;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5313;
        public static final int AppCompatTheme_editTextBackground = 5314;
        public static final int AppCompatTheme_editTextColor = 5315;
        public static final int AppCompatTheme_editTextStyle = 5316;
        public static final int AppCompatTheme_homeAsUpIndicator = 5317;
        public static final int AppCompatTheme_imageButtonStyle = 5318;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5319;
        public static final int AppCompatTheme_listDividerAlertDialog = 5320;
        public static final int AppCompatTheme_listMenuViewStyle = 5321;
        public static final int AppCompatTheme_listPopupWindowStyle = 5322;
        public static final int AppCompatTheme_listPreferredItemHeight = 5323;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 5324;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 5325;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 5326;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 5327;
        public static final int AppCompatTheme_panelBackground = 5328;
        public static final int AppCompatTheme_panelMenuListTheme = 5329;
        public static final int AppCompatTheme_panelMenuListWidth = 5330;
        public static final int AppCompatTheme_popupMenuStyle = 5331;
        public static final int AppCompatTheme_popupWindowStyle = 5332;
        public static final int AppCompatTheme_radioButtonStyle = 5333;
        public static final int AppCompatTheme_ratingBarStyle = 5334;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 5335;
        public static final int AppCompatTheme_ratingBarStyleSmall = 5336;
        public static final int AppCompatTheme_searchViewStyle = 5337;
        public static final int AppCompatTheme_seekBarStyle = 5338;
        public static final int AppCompatTheme_selectableItemBackground = 5339;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 5340;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 5341;
        public static final int AppCompatTheme_spinnerStyle = 5342;
        public static final int AppCompatTheme_switchStyle = 5343;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 5344;
        public static final int AppCompatTheme_textAppearanceListItem = 5345;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 5346;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 5347;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 5348;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 5349;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 5350;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 5351;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 5352;
        public static final int AppCompatTheme_textColorSearchUrl = 5353;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 5354;
        public static final int AppCompatTheme_toolbarStyle = 5355;
        public static final int AppCompatTheme_tooltipForegroundColor = 5356;
        public static final int AppCompatTheme_tooltipFrameBackground = 5357;
        public static final int AppCompatTheme_viewInflaterClass = 5358;
        public static final int AppCompatTheme_windowActionBar = 5359;
        public static final int AppCompatTheme_windowActionBarOverlay = 5360;
        public static final int AppCompatTheme_windowActionModeOverlay = 5361;
        public static final int AppCompatTheme_windowFixedHeightMajor = 5362;
        public static final int AppCompatTheme_windowFixedHeightMinor = 5363;
        public static final int AppCompatTheme_windowFixedWidthMajor = 5364;
        public static final int AppCompatTheme_windowFixedWidthMinor = 5365;
        public static final int AppCompatTheme_windowMinWidthMajor = 5366;
        public static final int AppCompatTheme_windowMinWidthMinor = 5367;
        public static final int AppCompatTheme_windowNoTitle = 5368;
        /**
         * The Banner_ names run from 5369 to 5383, one value each, directly after
         * AppCompatTheme_windowNoTitle at 5368.
         */
        public static final int Banner_banner_default_image = 5369;
        public static final int Banner_banner_layout = 5370;
        public static final int Banner_delay_time = 5371;
        public static final int Banner_image_scale_type = 5372;
        public static final int Banner_indicator_drawable_selected = 5373;
        public static final int Banner_indicator_drawable_unselected = 5374;
        public static final int Banner_indicator_height = 5375;
        public static final int Banner_indicator_margin = 5376;
        public static final int Banner_indicator_width = 5377;
        public static final int Banner_is_auto_play = 5378;
        public static final int Banner_scroll_time = 5379;
        public static final int Banner_title_background = 5380;
        public static final int Banner_title_height = 5381;
        public static final int Banner_title_textcolor = 5382;
        public static final int Banner_title_textsize = 5383;
        public static final int BottomAppBar_backgroundTint = 5384;
        public static final int BottomAppBar_fabAlignmentMode = 5385;
        public static final int BottomAppBar_fabCradleMargin = 5386;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5387;
        public static final int BottomAppBar_fabCradleVerticalOffset = 5388;
        public static final int BottomAppBar_hideOnScroll = 5389;
        public static final int BottomNavigationView_elevation = 5390;
        public static final int BottomNavigationView_itemBackground = 5391;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 5392;
        public static final int BottomNavigationView_itemIconSize = 5393;
        public static final int BottomNavigationView_itemIconTint = 5394;
        public static final int BottomNavigationView_itemTextAppearanceActive = 5395;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 5396;
        public static final int BottomNavigationView_itemTextColor = 5397;
        public static final int BottomNavigationView_labelVisibilityMode = 5398;
        public static final int BottomNavigationView_menu = 5399;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5400;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 5401;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5402;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5403;
        public static final int ButtonBarLayout_allowStacking = 5404;
        /**
         * minWidth holds 5405 and minHeight holds 5406. By value this is the reverse of the listed
         * order, in line with the android_-first rule.
         */
        public static final int CardView_android_minHeight = 5406;
        public static final int CardView_android_minWidth = 5405;
        public static final int CardView_cardBackgroundColor = 5407;
        public static final int CardView_cardCornerRadius = 5408;
        public static final int CardView_cardElevation = 5409;
        public static final int CardView_cardMaxElevation = 5410;
        public static final int CardView_cardPreventCornerOverlap = 5411;
        public static final int CardView_cardUseCompatPadding = 5412;
        public static final int CardView_contentPadding = 5413;
        public static final int CardView_contentPaddingBottom = 5414;
        public static final int CardView_contentPaddingLeft = 5415;
        public static final int CardView_contentPaddingRight = 5416;
        public static final int CardView_contentPaddingTop = 5417;
        /**
         * The five android_ entries fill 5418 to 5422 in the order textAppearance, ellipsize,
         * maxWidth, text, checkable. The remaining Chip_ names continue alphabetically from 5423
         * to 5451.
         */
        public static final int Chip_android_checkable = 5422;
        public static final int Chip_android_ellipsize = 5419;
        public static final int Chip_android_maxWidth = 5420;
        public static final int Chip_android_text = 5421;
        public static final int Chip_android_textAppearance = 5418;
        public static final int Chip_checkedIcon = 5423;
        public static final int Chip_checkedIconEnabled = 5424;
        public static final int Chip_checkedIconVisible = 5425;
        public static final int Chip_chipBackgroundColor = 5426;
        public static final int Chip_chipCornerRadius = 5427;
        public static final int Chip_chipEndPadding = 5428;
        public static final int Chip_chipIcon = 5429;
        public static final int Chip_chipIconEnabled = 5430;
        public static final int Chip_chipIconSize = 5431;
        public static final int Chip_chipIconTint = 5432;
        public static final int Chip_chipIconVisible = 5433;
        public static final int Chip_chipMinHeight = 5434;
        public static final int Chip_chipStartPadding = 5435;
        public static final int Chip_chipStrokeColor = 5436;
        public static final int Chip_chipStrokeWidth = 5437;
        public static final int Chip_closeIcon = 5438;
        public static final int Chip_closeIconEnabled = 5439;
        public static final int Chip_closeIconEndPadding = 5440;
        public static final int Chip_closeIconSize = 5441;
        public static final int Chip_closeIconStartPadding = 5442;
        public static final int Chip_closeIconTint = 5443;
        public static final int Chip_closeIconVisible = 5444;
        public static final int Chip_hideMotionSpec = 5445;
        public static final int Chip_iconEndPadding = 5446;
        public static final int Chip_iconStartPadding = 5447;
        public static final int Chip_rippleColor = 5448;
        public static final int Chip_showMotionSpec = 5449;
        public static final int Chip_textEndPadding = 5450;
        public static final int Chip_textStartPadding = 5451;
        /**
         * ChipGroup continues at 5452, straight after Chip_textStartPadding at 5451.
         */
        public static final int ChipGroup_checkedChip = 5452;
        public static final int ChipGroup_chipSpacing = 5453;
        public static final int ChipGroup_chipSpacingHorizontal = 5454;
        public static final int ChipGroup_chipSpacingVertical = 5455;
        public static final int ChipGroup_singleLine = 5456;
        public static final int ChipGroup_singleSelection = 5457;
        public static final int CircleFlowIndicator_activeColor = 5458;
        public static final int CircleFlowIndicator_activeType = 5459;
        public static final int CircleFlowIndicator_centered = 5460;
        public static final int CircleFlowIndicator_fadeOut = 5461;
        public static final int CircleFlowIndicator_inactiveColor = 5462;
        public static final int CircleFlowIndicator_inactiveType = 5463;
        public static final int CircleFlowIndicator_radius = 5464;
        public static final int CircleImageView_civ_border_color = 5465;
        public static final int CircleImageView_civ_border_overlay = 5466;
        public static final int CircleImageView_civ_border_width = 5467;
        public static final int CircleImageView_civ_fill_color = 5468;
        /**
         * orientation (5469) is numbered before background (5470), the reverse of their name
         * order.
         */
        public static final int CirclePageIndicator_android_background = 5470;
        public static final int CirclePageIndicator_android_orientation = 5469;
        public static final int CirclePageIndicator_centered = 5471;
        public static final int CirclePageIndicator_fillColor = 5472;
        public static final int CirclePageIndicator_pageColor = 5473;
        public static final int CirclePageIndicator_radius = 5474;
        public static final int CirclePageIndicator_snap = 5475;
        public static final int CirclePageIndicator_strokeColor = 5476;
        public static final int CirclePageIndicator_strokeWidth = 5477;
        /**
         * The mlpb_ entries take 13 consecutive values, 5478 through 5490.
         */
        public static final int CircleProgressBar_mlpb_arrow_height = 5478;
        public static final int CircleProgressBar_mlpb_arrow_width = 5479;
        public static final int CircleProgressBar_mlpb_background_color = 5480;
        public static final int CircleProgressBar_mlpb_enable_circle_background = 5481;
        public static final int CircleProgressBar_mlpb_inner_radius = 5482;
        public static final int CircleProgressBar_mlpb_max = 5483;
        public static final int CircleProgressBar_mlpb_progress = 5484;
        public static final int CircleProgressBar_mlpb_progress_color = 5485;
        public static final int CircleProgressBar_mlpb_progress_stoke_width = 5486;
        public static final int CircleProgressBar_mlpb_progress_text_color = 5487;
        public static final int CircleProgressBar_mlpb_progress_text_size = 5488;
        public static final int CircleProgressBar_mlpb_progress_text_visibility = 5489;
        public static final int CircleProgressBar_mlpb_show_arrow = 5490;
        /**
         * This value jumps from 5490 to 5507, so 5491 to 5506 are used by none of the constants
         * declared here. Every value in this class is distinct. A new entry that reuses one would
         * give a duplicate case label in any switch that tests both.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5507;
    }
}
