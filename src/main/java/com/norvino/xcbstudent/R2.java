/*
 * Declares int constants grouped into eleven nested classes by resource kind (styleable, style,
 * menu, string, id, integer, layout, drawable, bool, attr, color); there are no methods, no
 * mutable state and no call order to keep. Every field is a static final int set from a literal,
 * so each is a compile-time constant: javac copies the number into any class that reads it, a
 * changed literal reaches callers only after they are recompiled, and any of them can serve as a
 * switch case label. The value ranges of the nested classes do not overlap: attr 52 to 508, bool
 * 801 to 809, color 1285 to 1321, drawable 1621 to 1979, id 2111 to 3844, integer 3845 to 3866,
 * layout 3867 to 4266, menu 4267, string 4268 to 4610, style 4611 to 5149 and styleable 5150 to
 * 6116. Names repeat across classes (ah_drawer is 2156 in id and 4013 in layout), so every
 * reference must be qualified by its nested class.
 */
package com.norvino.xcbstudent;

public final class R2 {
    // Index constants for the styleable attribute groups of a range of custom views and widgets.
    /**
     * Resource identifier constants for styleable and style entries.
     */
    public static final class styleable {
        /**
         * Declared first, yet its value 5179 comes after the whole ActionBar_ group (5150 to
         * 5178). Declaration order compares characters, and 'L' (76) sorts before '_' (95), while
         * the values place the ActionBar group ahead of ActionBarLayout. Moving a line changes
         * nothing at run time because each constant keeps its own literal; only editing a literal
         * changes what callers see.
         */
        public static final int ActionBarLayout_android_layout_gravity = 5179;
        /**
         * The 29 ActionBar_ constants rise by one per entry from 5150, the lowest value in this
         * class, to 5178 at titleTextStyle. The Nth entry is 5149 + N, so contentInsetStart, the
         * eighth, is 5157. ActionBar_elevation (5162) is a different number from the elevation
         * constants of AppBarLayout (5213), BottomNavigationView (5390), FloatingActionButton
         * (5548) and NavigationView (5796), so the prefix decides the value.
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
         * ActionMenuItemView has one constant, 5180, directly after ActionBarLayout's 5179. The
         * six ActionMode_ constants that follow take 5181 to 5186 in declaration order.
         * ActionMode_background (5181) and ActionBar_background (5150) share a suffix but not a
         * number.
         */
        public static final int ActionMenuItemView_android_minWidth = 5180;
        public static final int ActionMode_background = 5181;
        public static final int ActionMode_backgroundSplit = 5182;
        public static final int ActionMode_closeItemLayout = 5183;
        public static final int ActionMode_height = 5184;
        public static final int ActionMode_subtitleTextStyle = 5185;
        public static final int ActionMode_titleTextStyle = 5186;
        /**
         * ActivityChooserView takes 5187 and 5188, and the single AddFloatingActionButton constant
         * is 5189, the next number. Both groups are declared and numbered in the same order.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5187;
        public static final int ActivityChooserView_initialActivityCount = 5188;
        public static final int AddFloatingActionButton_fab_plusIconColor = 5189;
        /**
         * android_layout (5190) heads the eight AlertDialog_ values. The seven un-prefixed names
         * then follow alphabetically from buttonIconDimen (5191) to singleChoiceItemLayout (5197),
         * so here declaration order and value order agree.
         */
        public static final int AlertDialog_android_layout = 5190;
        public static final int AlertDialog_buttonIconDimen = 5191;
        public static final int AlertDialog_buttonPanelSideLayout = 5192;
        public static final int AlertDialog_listItemLayout = 5193;
        public static final int AlertDialog_listLayout = 5194;
        public static final int AlertDialog_multiChoiceItemLayout = 5195;
        public static final int AlertDialog_showTitle = 5196;
        public static final int AlertDialog_singleChoiceItemLayout = 5197;
        /**
         * The six android_ constants are declared alphabetically but numbered in another order:
         * dither 5198, visible 5199, variablePadding 5200, constantSize 5201, enterFadeDuration
         * 5202, exitFadeDuration 5203. An entry's position in the alphabet gives no hint of its
         * value. StateListDrawable later uses the same relative order at 0x171b to 0x1720 (5915 to
         * 5920).
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5201;
        public static final int AnimatedStateListDrawableCompat_android_dither = 5198;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5202;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5203;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5200;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5199;
        /**
         * android_id is 5204 and android_drawable 5205, the reverse of their declaration order.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 5205;
        public static final int AnimatedStateListDrawableItem_android_id = 5204;
        /**
         * The values run drawable 5206, toId 5207, fromId 5208, reversible 5209, so toId precedes
         * fromId in value order even though it is declared after it. This group's android_drawable
         * (5206) is one above AnimatedStateListDrawableItem_android_drawable (5205); the two are
         * separate constants.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5206;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5208;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5209;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5207;
        /**
         * AppBarLayoutStates (5216 to 5219) and AppBarLayout_Layout (5220, 5221) are declared
         * before the plain AppBarLayout_ constants but carry higher values. Those plain constants
         * start at 5210 further down. The four state names resolve to collapsed 5216, collapsible
         * 5217, liftable 5218 and lifted 5219.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5216;
        public static final int AppBarLayoutStates_state_collapsible = 5217;
        public static final int AppBarLayoutStates_state_liftable = 5218;
        public static final int AppBarLayoutStates_state_lifted = 5219;
        /**
         * layout_scrollFlags is 5220 and layout_scrollInterpolator 5221, one and two above
         * AppBarLayoutStates_state_lifted (5219).
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5220;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5221;
        /**
         * AppBarLayout_ values start at 5210 with android_background. touchscreenBlocksFocus
         * (5211) comes before keyboardNavigationCluster (5212), the reverse of declaration order.
         * The un-prefixed elevation, expanded and liftOnScroll take 5213 to 5215, and 5216 is the
         * first AppBarLayoutStates value declared above.
         */
        public static final int AppBarLayout_android_background = 5210;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5212;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5211;
        public static final int AppBarLayout_elevation = 5213;
        public static final int AppBarLayout_expanded = 5214;
        public static final int AppBarLayout_liftOnScroll = 5215;
        /**
         * AppCompatImageView spans 5222 to 5225 with android_src first, then srcCompat, tint and
         * tintMode in declaration order.
         */
        public static final int AppCompatImageView_android_src = 5222;
        public static final int AppCompatImageView_srcCompat = 5223;
        public static final int AppCompatImageView_tint = 5224;
        public static final int AppCompatImageView_tintMode = 5225;
        /**
         * AppCompatSeekBar spans 5226 to 5229: android_thumb, then tickMark, tickMarkTint and
         * tickMarkTintMode. These are separate numbers from SwitchCompat_android_thumb (0x174e,
         * 5966).
         */
        public static final int AppCompatSeekBar_android_thumb = 5226;
        public static final int AppCompatSeekBar_tickMark = 5227;
        public static final int AppCompatSeekBar_tickMarkTint = 5228;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5229;
        /**
         * Declared alphabetically, numbered differently: textAppearance 5230, drawableTop 5231,
         * drawableBottom 5232, drawableLeft 5233, drawableRight 5234, drawableStart 5235,
         * drawableEnd 5236. Inferring drawableEnd from the entries around it would give the wrong
         * number, so read each literal.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 5232;
        public static final int AppCompatTextHelper_android_drawableEnd = 5236;
        public static final int AppCompatTextHelper_android_drawableLeft = 5233;
        public static final int AppCompatTextHelper_android_drawableRight = 5234;
        public static final int AppCompatTextHelper_android_drawableStart = 5235;
        public static final int AppCompatTextHelper_android_drawableTop = 5231;
        public static final int AppCompatTextHelper_android_textAppearance = 5230;
        /**
         * android_textAppearance is 5237, one more than AppCompatTextHelper_android_drawableEnd
         * (5236). The ten un-prefixed names follow alphabetically from autoSizeMaxTextSize (5238)
         * to textAllCaps (5247). AppCompatTextView_fontFamily (5244) is not
         * TextAppearance_fontFamily (0x1781, that is 6017).
         */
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
         * AppCompatTheme_ holds 121 constants from 5248 to 5368. From actionBarDivider (5250) down
         * to alertDialogTheme (5284) each entry is one above the previous. The two android_
         * entries declared in the middle of the alphabet hold the group's lowest values, 5248 and
         * 5249.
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
         * These two android_ constants are numbered below every other AppCompatTheme_ entry:
         * windowIsFloating 5248, then windowAnimationStyle 5249, the reverse of declaration order.
         * The un-prefixed run resumes at autoCompleteTextViewStyle with 5285, one after
         * alertDialogTheme (5284), so the pair sits outside the count.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 5249;
        public static final int AppCompatTheme_android_windowIsFloating = 5248;
        /**
         * From autoCompleteTextViewStyle (5285) to windowNoTitle (5368) the 84 values rise by one
         * per entry with no gap. For example buttonStyle, the eighth of them, is 5292.
         */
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
        /**
         * colorAccent (5296) through colorSwitchThumbNormal (5305) are ten adjacent values.
         * MaterialComponentsTheme declares its own colorAccent, colorPrimary and colorPrimaryDark
         * at 5728, 5730 and 5731, so the same suffix under another prefix is another number.
         */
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
        /**
         * windowActionBar (5359) through windowNoTitle (5368) close the group. 5368 is the largest
         * AppCompatTheme_ value, and Banner_ continues at 5369.
         */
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
         * Banner_ uses 15 values, 5369 (banner_default_image) to 5383 (title_textsize), one per
         * entry in declaration order. is_auto_play is the tenth, 5378.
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
        /**
         * BottomAppBar spans 5384 to 5389. Its backgroundTint (5384) is distinct from
         * FloatingActionButton_backgroundTint (5545), MaterialButton_backgroundTint (5709) and
         * ViewBackgroundHelper_backgroundTint (0x17d9, 6105).
         */
        public static final int BottomAppBar_backgroundTint = 5384;
        public static final int BottomAppBar_fabAlignmentMode = 5385;
        public static final int BottomAppBar_fabCradleMargin = 5386;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5387;
        public static final int BottomAppBar_fabCradleVerticalOffset = 5388;
        public static final int BottomAppBar_hideOnScroll = 5389;
        /**
         * BottomNavigationView spans 5390 (elevation) to 5399 (menu). Its menu constant is not
         * NavigationView_menu (5804).
         */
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
        /**
         * Four BottomSheetBehavior_Layout constants take 5400 to 5403 in alphabetical order.
         */
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5400;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 5401;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5402;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5403;
        /**
         * A single constant, 5404, between BottomSheetBehavior_Layout's last value (5403) and
         * CardView's first (5405).
         */
        public static final int ButtonBarLayout_allowStacking = 5404;
        /**
         * android_minWidth is 5405 and android_minHeight 5406, the reverse of their declaration
         * order. The eleven card and content constants then run 5407 to 5417 alphabetically, with
         * contentPadding (5413) before its Bottom, Left, Right and Top variants (5414 to 5417).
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
         * Five android_ constants open Chip_ in a value order unrelated to the alphabet:
         * textAppearance 5418, ellipsize 5419, maxWidth 5420, text 5421, checkable 5422. The 29
         * un-prefixed names then follow alphabetically from checkedIcon (5423) to textStartPadding
         * (5451).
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
         * ChipGroup_ takes 5452 to 5457, right after Chip_textStartPadding (5451). Declaration and
         * value order agree here even though character order would put "ChipG" before "Chip_".
         */
        public static final int ChipGroup_checkedChip = 5452;
        public static final int ChipGroup_chipSpacing = 5453;
        public static final int ChipGroup_chipSpacingHorizontal = 5454;
        public static final int ChipGroup_chipSpacingVertical = 5455;
        public static final int ChipGroup_singleLine = 5456;
        public static final int ChipGroup_singleSelection = 5457;
        /**
         * CircleFlowIndicator spans 5458 to 5464. Its radius (5464) is a different number from
         * CirclePageIndicator_radius (5474).
         */
        public static final int CircleFlowIndicator_activeColor = 5458;
        public static final int CircleFlowIndicator_activeType = 5459;
        public static final int CircleFlowIndicator_centered = 5460;
        public static final int CircleFlowIndicator_fadeOut = 5461;
        public static final int CircleFlowIndicator_inactiveColor = 5462;
        public static final int CircleFlowIndicator_inactiveType = 5463;
        public static final int CircleFlowIndicator_radius = 5464;
        /**
         * The four civ_ constants take 5465 to 5468. attr declares the same four names at 0xbd to
         * 0xc0 (189 to 192), exactly 5276 lower.
         */
        public static final int CircleImageView_civ_border_color = 5465;
        public static final int CircleImageView_civ_border_overlay = 5466;
        public static final int CircleImageView_civ_border_width = 5467;
        public static final int CircleImageView_civ_fill_color = 5468;
        /**
         * android_orientation (5469) precedes android_background (5470) despite being declared
         * second. centered through strokeWidth follow alphabetically at 5471 to 5477.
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
         * The 13 mlpb_ constants (5478 to 5490) use the same suffixes in the same order as the 13
         * gcp_ constants further down (5645 to 5657). Each matching pair differs by exactly 167:
         * mlpb_max is 5483 and gcp_max is 5650. attr's mlpb_ names are 0x1ec to 0x1f8 (492 to
         * 504), 4986 lower than these.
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
         * Declared ahead of the main CollapsingToolbarLayout_ constants but numbered after them:
         * layout_collapseMode is 5507 and layout_collapseParallaxMultiplier 5508, following
         * toolbarId at 5506.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5507;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5508;
        /**
         * Sixteen constants, collapsedTitleGravity (5491) to toolbarId (5506), alphabetical and
         * consecutive. The expandedTitleMargin family takes 5495 to 5499, with the plain margin
         * first. This group's title (5504) is not ActionBar_title (5177) or Toolbar_title (0x17c5,
         * 6085).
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
         * android_color is 5509 and android_alpha 5510, then a separate un-prefixed alpha is 5511.
         * Two constants end in alpha and sit one apart, so picking the wrong one yields a
         * different number.
         */
        public static final int ColorStateListItem_android_color = 5509;
        public static final int ColorStateListItem_android_alpha = 5510;
        public static final int ColorStateListItem_alpha = 5511;
        /**
         * CompoundButton spans 5512 to 5514, and ConvenientBanner's single constant is 5515.
         */
        public static final int CompoundButton_android_button = 5512;
        public static final int CompoundButton_buttonTint = 5513;
        public static final int CompoundButton_buttonTintMode = 5514;
        public static final int ConvenientBanner_canLoop = 5515;
        /**
         * The seven Layout constants (5518 to 5524) are declared before keylines (5516) and
         * statusBarBackground (5517) but numbered after them. android_layout_gravity here is 5518,
         * not ActionBarLayout's 5179 or LinearLayoutCompat_Layout's 5696.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 5518;
        public static final int CoordinatorLayout_Layout_layout_anchor = 5519;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5520;
        public static final int CoordinatorLayout_Layout_layout_behavior = 5521;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5522;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5523;
        public static final int CoordinatorLayout_Layout_layout_keyline = 5524;
        public static final int CoordinatorLayout_keylines = 5516;
        public static final int CoordinatorLayout_statusBarBackground = 5517;
        /**
         * Eight Corpus_ constants, 5525 to 5532, are in the same order alphabetically and by
         * value. documentMaxAgeSecs is the fourth, 5528.
         */
        public static final int Corpus_contentProviderUri = 5525;
        public static final int Corpus_corpusId = 5526;
        public static final int Corpus_corpusVersion = 5527;
        public static final int Corpus_documentMaxAgeSecs = 5528;
        public static final int Corpus_perAccountTemplate = 5529;
        public static final int Corpus_schemaOrgType = 5530;
        public static final int Corpus_semanticallySearchable = 5531;
        public static final int Corpus_trimmable = 5532;
        /**
         * DesignTheme has bottomSheetDialogTheme 5533 and bottomSheetStyle 5534.
         * MaterialComponentsTheme declares both names again at 5723 and 5724.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 5533;
        public static final int DesignTheme_bottomSheetStyle = 5534;
        /**
         * Eight DrawerArrowToggle_ constants, 5535 (arrowHeadLength) to 5542 (thickness), in
         * alphabetical order.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 5535;
        public static final int DrawerArrowToggle_arrowShaftLength = 5536;
        public static final int DrawerArrowToggle_barLength = 5537;
        public static final int DrawerArrowToggle_color = 5538;
        public static final int DrawerArrowToggle_drawableSize = 5539;
        public static final int DrawerArrowToggle_gapBetweenBars = 5540;
        public static final int DrawerArrowToggle_spinBars = 5541;
        public static final int DrawerArrowToggle_thickness = 5542;
        /**
         * FeatureParam takes 5543 and 5544, the last values below FloatingActionButton's 5545.
         */
        public static final int FeatureParam_paramName = 5543;
        public static final int FeatureParam_paramValue = 5544;
        /**
         * Declared first among the FloatingActionButton names, but 5565 comes after all 20
         * FloatingActionButton_ constants (5545 to 5564).
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5565;
        /**
         * fabSize (5550) and fab_size (5555) are separate constants whose names differ only by an
         * underscore and letter case. fabCustomSize (5549) likewise sits apart from the fab_ names
         * at 5551 to 5557, so each must be chosen by exact spelling.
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
         * FloatingActionsMenu spans 5566 to 5573 with eight fab_ names. They are different numbers
         * from FloatingActionButton's fab_ constants (5551 to 5557).
         */
        public static final int FloatingActionsMenu_fab_addButtonColorNormal = 5566;
        public static final int FloatingActionsMenu_fab_addButtonColorPressed = 5567;
        public static final int FloatingActionsMenu_fab_addButtonPlusIconColor = 5568;
        public static final int FloatingActionsMenu_fab_addButtonSize = 5569;
        public static final int FloatingActionsMenu_fab_addButtonStrokeVisible = 5570;
        public static final int FloatingActionsMenu_fab_expandDirection = 5571;
        public static final int FloatingActionsMenu_fab_labelStyle = 5572;
        public static final int FloatingActionsMenu_fab_labelsPosition = 5573;
        /**
         * FlowLayout takes 5574 (itemSpacing) and 5575 (lineSpacing).
         */
        public static final int FlowLayout_itemSpacing = 5574;
        public static final int FlowLayout_lineSpacing = 5575;
        /**
         * The FlycoPageIndicaor group (spelled as declared) has eleven fpi_ constants, 5576 to
         * 5586. RoundCornerIndicaor further down repeats nine of those suffixes with rci_ at
         * 0x16d0 to 0x16d8 (5840 to 5848) but has no selectRes or unselectRes, so the groups do
         * not line up by position: fpi_strokeColor is the seventh entry (5582) while
         * rci_strokeColor is the sixth (0x16d5, 5845).
         */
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
         * FontFamilyFont_ is declared before FontFamily_ yet numbered after it (5593 to 5602
         * against 5587 to 5592). Its android_ entries run font 5593, fontWeight 5594, fontStyle
         * 5595, ttcIndex 5596, fontVariationSettings 5597. The un-prefixed font, fontStyle,
         * fontVariationSettings, fontWeight and ttcIndex then take 5598 to 5602 alphabetically, so
         * each of these attribute names has two constants.
         */
        public static final int FontFamilyFont_android_font = 5593;
        public static final int FontFamilyFont_android_fontStyle = 5595;
        public static final int FontFamilyFont_android_fontVariationSettings = 5597;
        public static final int FontFamilyFont_android_fontWeight = 5594;
        public static final int FontFamilyFont_android_ttcIndex = 5596;
        public static final int FontFamilyFont_font = 5598;
        public static final int FontFamilyFont_fontStyle = 5599;
        public static final int FontFamilyFont_fontVariationSettings = 5600;
        public static final int FontFamilyFont_fontWeight = 5601;
        public static final int FontFamilyFont_ttcIndex = 5602;
        /**
         * The six fontProvider constants take 5587 to 5592 alphabetically, starting right after
         * FlycoPageIndicaor_fpi_width (5586).
         */
        public static final int FontFamily_fontProviderAuthority = 5587;
        public static final int FontFamily_fontProviderCerts = 5588;
        public static final int FontFamily_fontProviderFetchStrategy = 5589;
        public static final int FontFamily_fontProviderFetchTimeout = 5590;
        public static final int FontFamily_fontProviderPackage = 5591;
        public static final int FontFamily_fontProviderQuery = 5592;
        /**
         * ForegroundLinearLayout takes 5603 to 5605. Its two android_ entries come before the
         * un-prefixed foregroundInsidePadding.
         */
        public static final int ForegroundLinearLayout_android_foreground = 5603;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 5604;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 5605;
        /**
         * FreshDownloadView spans 5606 to 5610: four circular_ values, then progress_text_size.
         */
        public static final int FreshDownloadView_circular_color = 5606;
        public static final int FreshDownloadView_circular_progress_color = 5607;
        public static final int FreshDownloadView_circular_radius = 5608;
        public static final int FreshDownloadView_circular_width = 5609;
        public static final int FreshDownloadView_progress_text_size = 5610;
        /**
         * 25 constants, actualImageScaleType (5611) to viewAspectRatio (5635), alphabetical and
         * consecutive. The four roundX corner flags are 5626 to 5629, and the three roundingBorder
         * values are 5632 to 5634. SimpleDraweeView_actualImageUri (0x1704, 5892) is a separate
         * group.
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
        /**
         * GlobalSearch_ takes 5636 to 5641, GlobalSearchCorpus_allowShortcuts 5642, and
         * GlobalSearchSection 5643 and 5644. Declaration order and value order match across all
         * three groups.
         */
        public static final int GlobalSearch_defaultIntentAction = 5636;
        public static final int GlobalSearch_defaultIntentActivity = 5637;
        public static final int GlobalSearch_defaultIntentData = 5638;
        public static final int GlobalSearch_searchEnabled = 5639;
        public static final int GlobalSearch_searchLabel = 5640;
        public static final int GlobalSearch_settingsDescription = 5641;
        public static final int GlobalSearchCorpus_allowShortcuts = 5642;
        public static final int GlobalSearchSection_sectionContent = 5643;
        public static final int GlobalSearchSection_sectionType = 5644;
        /**
         * The gcp_ group repeats the mlpb_ suffix list at 5645 to 5657, 167 above its counterpart.
         * attr declares the same gcp_ names at 0x160 to 0x16c (352 to 364), 5293 lower.
         */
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
        /**
         * Not alphabetical: the twelve constants are declared and numbered in the same order,
         * startColor 5658, endColor 5659, type 5660, centerX 5661, centerY 5662, gradientRadius
         * 5663, tileMode 5664, centerColor 5665, startX 5666, startY 5667, endX 5668, endY 5669.
         */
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
        /**
         * GradientColorItem has android_color 5670 and android_offset 5671. Its color constant is
         * a different number from ColorStateListItem_android_color (5509).
         */
        public static final int GradientColorItem_android_color = 5670;
        public static final int GradientColorItem_android_offset = 5671;
        /**
         * IconButton_hacky_preview (5678) and IconTextView_hacky_preview (5679) are declared
         * before IMECorpus but carry higher values than all six of its constants (5672 to 5677).
         */
        public static final int IconButton_hacky_preview = 5678;
        public static final int IconTextView_hacky_preview = 5679;
        /**
         * The six IMECorpus_ constants run 5672 to 5677 alphabetically, filling the numbers just
         * below the two hacky_preview entries.
         */
        public static final int IMECorpus_inputEnabled = 5672;
        public static final int IMECorpus_sourceClass = 5673;
        public static final int IMECorpus_toAddressesSection = 5674;
        public static final int IMECorpus_userInputSection = 5675;
        public static final int IMECorpus_userInputTag = 5676;
        public static final int IMECorpus_userInputValue = 5677;
        /**
         * LinePageIndicator spans 5680 to 5686. Its selectedColor (5684) is not
         * TitlePageIndicator_selectedColor (0x17ae, 6062) or UnderlinePageIndicator_selectedColor
         * (0x17d2, 6098).
         */
        public static final int LinePageIndicator_android_background = 5680;
        public static final int LinePageIndicator_centered = 5681;
        public static final int LinePageIndicator_gapWidth = 5682;
        public static final int LinePageIndicator_lineWidth = 5683;
        public static final int LinePageIndicator_selectedColor = 5684;
        public static final int LinePageIndicator_strokeWidth = 5685;
        public static final int LinePageIndicator_unselectedColor = 5686;
        /**
         * Five android_ entries lead in a non-alphabetical order that matches value order: gravity
         * 5687, orientation 5688, baselineAligned 5689, baselineAlignedChildIndex 5690, weightSum
         * 5691. divider through showDividers then take 5692 to 5695.
         */
        public static final int LinearLayoutCompat_android_gravity = 5687;
        public static final int LinearLayoutCompat_android_orientation = 5688;
        public static final int LinearLayoutCompat_android_baselineAligned = 5689;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5690;
        public static final int LinearLayoutCompat_android_weightSum = 5691;
        public static final int LinearLayoutCompat_divider = 5692;
        public static final int LinearLayoutCompat_dividerPadding = 5693;
        public static final int LinearLayoutCompat_measureWithLargestChild = 5694;
        public static final int LinearLayoutCompat_showDividers = 5695;
        /**
         * The Layout constants continue directly at 5696 to 5699: layout_gravity, layout_width,
         * layout_height, layout_weight.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5696;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 5697;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 5698;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5699;
        /**
         * ListPopupWindow takes 5700 and 5701, horizontal offset first. LoadingImageView follows
         * at 5702 to 5704.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5700;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 5701;
        public static final int LoadingImageView_circleCrop = 5702;
        public static final int LoadingImageView_imageAspectRatio = 5703;
        public static final int LoadingImageView_imageAspectRatioAdjust = 5704;
        /**
         * The insets are declared and numbered left 5705, right 5706, top 5707, bottom 5708. The
         * twelve un-prefixed constants follow alphabetically from backgroundTint (5709) to
         * strokeWidth (5720).
         */
        public static final int MaterialButton_android_insetLeft = 5705;
        public static final int MaterialButton_android_insetRight = 5706;
        public static final int MaterialButton_android_insetTop = 5707;
        public static final int MaterialButton_android_insetBottom = 5708;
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
        /**
         * MaterialCardView's strokeColor (5721) and strokeWidth (5722) are one step past
         * MaterialButton's own pair (5719, 5720) and far from CirclePageIndicator's (5476, 5477).
         */
        public static final int MaterialCardView_strokeColor = 5721;
        public static final int MaterialCardView_strokeWidth = 5722;
        /**
         * 32 MaterialComponentsTheme_ constants run 5723 to 5754 alphabetically, so the Nth is
         * 5722 + N. colorSecondary, the tenth, is 5732.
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
        /**
         * Headline1 to Headline6 are 5745 to 5750, so HeadlineN is 5744 + N. Body1 and Body2 are
         * 5741 and 5742, and Subtitle1 and Subtitle2 are 5752 and 5753.
         */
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
         * Six android_ constants, 5755 to 5760, declared in value order rather than
         * alphabetically: enabled, id, visible, menuCategory, orderInCategory, checkableBehavior.
         * MenuItem repeats enabled, id, visible, menuCategory and orderInCategory at 5762, 5763,
         * 5765, 5766 and 5767.
         */
        public static final int MenuGroup_android_enabled = 5755;
        public static final int MenuGroup_android_id = 5756;
        public static final int MenuGroup_android_visible = 5757;
        public static final int MenuGroup_android_menuCategory = 5758;
        public static final int MenuGroup_android_orderInCategory = 5759;
        public static final int MenuGroup_android_checkableBehavior = 5760;
        /**
         * 23 constants from 5761 to 5783. The thirteen android_ entries take 5761 to 5773 in a
         * fixed non-alphabetical order starting with icon. Ten un-prefixed ones follow
         * alphabetically from actionLayout (5774) to tooltipText (5783).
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
        /**
         * MenuView's seven android_ entries take 5784 to 5790 in declaration order.
         * preserveIconSpacing (5791) and subMenuArrow (5792) follow.
         */
        public static final int MenuView_android_windowAnimationStyle = 5784;
        public static final int MenuView_android_itemTextAppearance = 5785;
        public static final int MenuView_android_horizontalDivider = 5786;
        public static final int MenuView_android_verticalDivider = 5787;
        public static final int MenuView_android_headerBackground = 5788;
        public static final int MenuView_android_itemBackground = 5789;
        public static final int MenuView_android_itemIconDisabledAlpha = 5790;
        public static final int MenuView_preserveIconSpacing = 5791;
        public static final int MenuView_subMenuArrow = 5792;
        /**
         * NavigationView spans 5793 to 5804: three android_ entries, then nine un-prefixed names
         * alphabetically, ending with menu.
         */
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
         * NumberAddSubView spans 5805 to 5810. maxValue (5807) precedes minValue (5808) because
         * the names sort that way, and value is last at 5810.
         */
        public static final int NumberAddSubView_btnAddBackground = 5805;
        public static final int NumberAddSubView_btnSubBackground = 5806;
        public static final int NumberAddSubView_maxValue = 5807;
        public static final int NumberAddSubView_minValue = 5808;
        public static final int NumberAddSubView_textViewBackground = 5809;
        public static final int NumberAddSubView_value = 5810;
        /**
         * PopupWindow takes 5811 to 5813, and PopupWindowBackgroundState's single state constant
         * is 5814.
         */
        public static final int PopupWindow_android_popupBackground = 5811;
        public static final int PopupWindow_android_popupAnimationStyle = 5812;
        public static final int PopupWindow_overlapAnchor = 5813;
        public static final int PopupWindowBackgroundState_state_above_anchor = 5814;
        /**
         * ProgressLayout's three background colour constants are 5815 (empty), 5816 (error) and
         * 5817 (loading).
         */
        public static final int ProgressLayout_progressEmptyStateBackgroundColor = 5815;
        public static final int ProgressLayout_progressErrorStateBackgroundColor = 5816;
        public static final int ProgressLayout_progressLoadingStateBackgroundColor = 5817;
        /**
         * RatingBar spans 5818 to 5823. Its clickable and starCount entries are separate from the
         * attr constants of similar names.
         */
        public static final int RatingBar_clickable = 5818;
        public static final int RatingBar_starCount = 5819;
        public static final int RatingBar_starEmpty = 5820;
        public static final int RatingBar_starFill = 5821;
        public static final int RatingBar_starHalf = 5822;
        public static final int RatingBar_starImageSize = 5823;
        /**
         * RecycleListView takes 5824 and 5825. RecyclerView's hexadecimal values continue at
         * 0x16c2, which is 5826.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 5824;
        public static final int RecycleListView_paddingTopNoTitle = 5825;
        /**
         * The literals switch from decimal to hexadecimal inside this group: flingFactor 5837,
         * singlePageFling 5838, then triggerOffset 0x16cf, which is 5839. The compiler treats both
         * forms alike, but neighbours written in different bases must be converted before checking
         * for gaps or clashes.
         */
        public static final int RecyclerViewPager_rvp_flingFactor = 5837;
        public static final int RecyclerViewPager_rvp_singlePageFling = 5838;
        public static final int RecyclerViewPager_rvp_triggerOffset = 0x16cf;
        /**
         * Declared after RecyclerViewPager but numbered before it. android_orientation 0x16c2
         * (5826) and android_descendantFocusability 0x16c3 (5827) are swapped relative to
         * declaration. fastScrollEnabled 0x16c4 through stackFromEnd 0x16cc (5828 to 5836) follow,
         * and stackFromEnd meets RecyclerViewPager at 5837.
         */
        public static final int RecyclerView_android_descendantFocusability = 0x16c3;
        public static final int RecyclerView_android_orientation = 0x16c2;
        public static final int RecyclerView_fastScrollEnabled = 0x16c4;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x16c5;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x16c6;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x16c7;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x16c8;
        public static final int RecyclerView_layoutManager = 0x16c9;
        public static final int RecyclerView_reverseLayout = 0x16ca;
        public static final int RecyclerView_spanCount = 0x16cb;
        public static final int RecyclerView_stackFromEnd = 0x16cc;
        /**
         * Nine rci_ constants from 0x16d0 (5840) to 0x16d8 (5848), in the same order as the
         * matching fpi_ names but without the two Res entries.
         */
        public static final int RoundCornerIndicaor_rci_cornerRadius = 0x16d0;
        public static final int RoundCornerIndicaor_rci_gap = 0x16d1;
        public static final int RoundCornerIndicaor_rci_height = 0x16d2;
        public static final int RoundCornerIndicaor_rci_isSnap = 0x16d3;
        public static final int RoundCornerIndicaor_rci_selectColor = 0x16d4;
        public static final int RoundCornerIndicaor_rci_strokeColor = 0x16d5;
        public static final int RoundCornerIndicaor_rci_strokeWidth = 0x16d6;

        public static final int RoundCornerIndicaor_rci_unselectColor = 0x16d7;
        public static final int RoundCornerIndicaor_rci_width = 0x16d8;
        /**
         * RoundProgressBar spans 0x16d9 to 0x16dc (5849 to 5852). Its max is a different number
         * from CircleProgressBar_mlpb_max (5483) and gcp_max (5650).
         */
        public static final int RoundProgressBar_max = 0x16d9;
        public static final int RoundProgressBar_roundColor = 0x16da;
        public static final int RoundProgressBar_roundProgressColor = 0x16db;
        public static final int RoundProgressBar_roundWidth = 0x16dc;
        /**
         * Three single-constant groups follow in turn: ScaleImageView 0x16dd (5853),
         * ScrimInsetsFrameLayout 0x16de (5854) and ScrollingViewBehavior_Layout 0x16df (5855).
         */
        public static final int ScaleImageView_porterduffMode = 0x16dd;
        public static final int ScrimInsetsFrameLayout_insetForeground = 0x16de;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x16df;
        /**
         * Four android_ entries are numbered focusable 0x16e0 (5856), maxWidth 0x16e1, inputType
         * 0x16e2, imeOptions 0x16e3 but declared in a different order. The thirteen un-prefixed
         * names run alphabetically from closeIcon 0x16e4 to voiceIcon 0x16f0 (5872).
         */
        public static final int SearchView_android_focusable = 0x16e0;
        public static final int SearchView_android_imeOptions = 0x16e3;
        public static final int SearchView_android_inputType = 0x16e2;

        public static final int SearchView_android_maxWidth = 0x16e1;
        public static final int SearchView_closeIcon = 0x16e4;
        public static final int SearchView_commitIcon = 0x16e5;
        public static final int SearchView_defaultQueryHint = 0x16e6;
        public static final int SearchView_goIcon = 0x16e7;
        public static final int SearchView_iconifiedByDefault = 0x16e8;
        public static final int SearchView_layout = 0x16e9;
        public static final int SearchView_queryBackground = 0x16ea;
        public static final int SearchView_queryHint = 0x16eb;
        public static final int SearchView_searchHintIcon = 0x16ec;
        public static final int SearchView_searchIcon = 0x16ed;
        public static final int SearchView_submitBackground = 0x16ee;
        public static final int SearchView_suggestionRowLayout = 0x16ef;
        public static final int SearchView_voiceIcon = 0x16f0;
        /**
         * SectionFeature_featureType is declared first but is 0x16f8 (5880), after the seven
         * Section_ constants 0x16f1 to 0x16f7 (5873 to 5879).
         */
        public static final int SectionFeature_featureType = 0x16f8;
        public static final int Section_indexPrefixes = 0x16f1;
        public static final int Section_noIndex = 0x16f2;
        public static final int Section_schemaOrgProperty = 0x16f3;
        public static final int Section_sectionFormat = 0x16f4;
        public static final int Section_sectionId = 0x16f5;
        public static final int Section_sectionWeight = 0x16f6;
        public static final int Section_subsectionSeparator = 0x16f7;
        /**
         * SelectableRoundedImageView spans 0x16f9 (5881) to 0x1700 (5888). The step from 0x16ff to
         * 0x1700 is a plain increment, 5887 to 5888, even though more hex digits change.
         */
        public static final int SelectableRoundedImageView_android_scaleType = 0x16f9;
        public static final int SelectableRoundedImageView_sriv_border_color = 0x16fa;
        public static final int SelectableRoundedImageView_sriv_border_width = 0x16fb;

        public static final int SelectableRoundedImageView_sriv_left_bottom_corner_radius = 0x16fc;
        public static final int SelectableRoundedImageView_sriv_left_top_corner_radius = 0x16fd;
        public static final int SelectableRoundedImageView_sriv_oval = 0x16fe;
        public static final int SelectableRoundedImageView_sriv_right_bottom_corner_radius = 0x16ff;
        public static final int SelectableRoundedImageView_sriv_right_top_corner_radius = 0x1700;
        /**
         * SignInButton takes 0x1701 to 0x1703 (5889 to 5891): buttonSize, colorScheme, scopeUris.
         */
        public static final int SignInButton_buttonSize = 0x1701;
        public static final int SignInButton_colorScheme = 0x1702;
        public static final int SignInButton_scopeUris = 0x1703;
        /**
         * SimpleDraweeView's single constant is 0x1704 (5892). The GenericDraweeHierarchy names
         * start back at 5611.
         */
        public static final int SimpleDraweeView_actualImageUri = 0x1704;
        /**
         * Twelve umano constants from 0x1705 (5893) to 0x1710 (5904) follow alphabetically, anchor
         * point first and shadow height last.
         */
        public static final int SlidingUpPanelLayout_umanoAnchorPoint = 0x1705;
        public static final int SlidingUpPanelLayout_umanoClipPanel = 0x1706;
        public static final int SlidingUpPanelLayout_umanoDragView = 0x1707;
        public static final int SlidingUpPanelLayout_umanoFadeColor = 0x1708;
        public static final int SlidingUpPanelLayout_umanoFlingVelocity = 0x1709;
        public static final int SlidingUpPanelLayout_umanoInitialState = 0x170a;
        public static final int SlidingUpPanelLayout_umanoOverlay = 0x170b;
        public static final int SlidingUpPanelLayout_umanoPanelHeight = 0x170c;

        public static final int SlidingUpPanelLayout_umanoParallaxOffset = 0x170d;
        public static final int SlidingUpPanelLayout_umanoScrollInterpolator = 0x170e;
        public static final int SlidingUpPanelLayout_umanoScrollableView = 0x170f;
        public static final int SlidingUpPanelLayout_umanoShadowHeight = 0x1710;
        /**
         * SnackbarLayout (0x1713 to 0x1715, 5907 to 5909) is declared before Snackbar_ (0x1711,
         * 0x1712) but numbered after it. SnackbarLayout_android_maxWidth differs from SearchView's
         * (0x16e1), NavigationView's (5795) and Chip's (5420).
         */
        public static final int SnackbarLayout_android_maxWidth = 0x1713;
        public static final int SnackbarLayout_elevation = 0x1714;
        public static final int SnackbarLayout_maxActionInlineWidth = 0x1715;
        public static final int Snackbar_snackbarButtonStyle = 0x1711;
        public static final int Snackbar_snackbarStyle = 0x1712;

        /**
         * android_dropDownWidth is declared first but is 0x1719 (5913). entries 0x1716,
         * popupBackground 0x1717 and prompt 0x1718 come before it, and popupTheme ends the group
         * at 0x171a (5914).
         */
        public static final int Spinner_android_dropDownWidth = 0x1719;
        public static final int Spinner_android_entries = 0x1716;
        public static final int Spinner_android_popupBackground = 0x1717;
        public static final int Spinner_android_prompt = 0x1718;
        public static final int Spinner_popupTheme = 0x171a;

        /**
         * StateListDrawableItem_android_drawable is declared first but is 0x1721 (5921), after the
         * six StateListDrawable_ values. Those six, 0x171b to 0x1720, follow the same dither,
         * visible, variablePadding, constantSize, enterFadeDuration, exitFadeDuration order as the
         * animated group's 5198 to 5203.
         */
        public static final int StateListDrawableItem_android_drawable = 0x1721;
        public static final int StateListDrawable_android_constantSize = 0x171e;
        public static final int StateListDrawable_android_dither = 0x171b;
        public static final int StateListDrawable_android_enterFadeDuration = 0x171f;
        public static final int StateListDrawable_android_exitFadeDuration = 0x1720;
        public static final int StateListDrawable_android_variablePadding = 0x171d;
        public static final int StateListDrawable_android_visible = 0x171c;

        /**
         * Eighteen constants from 0x1722 (5922) to 0x1733 (5939), alphabetical and consecutive.
         * The load_more_ and refresh_ families each hold five entries.
         */
        public static final int SwipeToLoadLayout_default_to_loading_more_scrolling_duration = 0x1722;
        public static final int SwipeToLoadLayout_default_to_refreshing_scrolling_duration = 0x1723;
        public static final int SwipeToLoadLayout_drag_ratio = 0x1724;
        public static final int SwipeToLoadLayout_load_more_complete_delay_duration = 0x1725;
        public static final int SwipeToLoadLayout_load_more_complete_to_default_scrolling_duration = 0x1726;
        public static final int SwipeToLoadLayout_load_more_enabled = 0x1727;
        public static final int SwipeToLoadLayout_load_more_final_drag_offset = 0x1728;
        public static final int SwipeToLoadLayout_load_more_trigger_offset = 0x1729;
        public static final int SwipeToLoadLayout_refresh_complete_delay_duration = 0x172a;

        public static final int SwipeToLoadLayout_refresh_complete_to_default_scrolling_duration = 0x172b;
        public static final int SwipeToLoadLayout_refresh_enabled = 0x172c;
        public static final int SwipeToLoadLayout_refresh_final_drag_offset = 0x172d;
        public static final int SwipeToLoadLayout_refresh_trigger_offset = 0x172e;
        public static final int SwipeToLoadLayout_release_to_loading_more_scrolling_duration = 0x172f;
        public static final int SwipeToLoadLayout_release_to_refreshing_scrolling_duration = 0x1730;
        public static final int SwipeToLoadLayout_swipe_style = 0x1731;
        public static final int SwipeToLoadLayout_swiping_to_load_more_to_default_scrolling_duration = 0x1732;
        public static final int SwipeToLoadLayout_swiping_to_refresh_to_default_scrolling_duration = 0x1733;
        /**
         * Twenty-four ksw constants from 0x1734 (5940) to 0x174b (5963), alphabetical and
         * consecutive. attr declares the same names at 0x1a5 to 0x1bc (421 to 444), 5519 lower, so
         * kswTintColor is 444 there and 5963 here.
         */
        public static final int SwitchButton_kswAnimationDuration = 0x1734;
        public static final int SwitchButton_kswBackColor = 0x1735;
        public static final int SwitchButton_kswBackDrawable = 0x1736;
        public static final int SwitchButton_kswBackMeasureRatio = 0x1737;
        public static final int SwitchButton_kswBackRadius = 0x1738;
        public static final int SwitchButton_kswFadeBack = 0x1739;
        public static final int SwitchButton_kswTextAdjust = 0x173a;
        public static final int SwitchButton_kswTextExtra = 0x173b;

        public static final int SwitchButton_kswTextMarginH = 0x173c;
        public static final int SwitchButton_kswTextOff = 0x173d;
        public static final int SwitchButton_kswTextOn = 0x173e;
        public static final int SwitchButton_kswTextThumbInset = 0x173f;
        public static final int SwitchButton_kswThumbColor = 0x1740;
        public static final int SwitchButton_kswThumbDrawable = 0x1741;
        public static final int SwitchButton_kswThumbHeight = 0x1742;
        public static final int SwitchButton_kswThumbMargin = 0x1743;
        public static final int SwitchButton_kswThumbMarginBottom = 0x1744;
        public static final int SwitchButton_kswThumbMarginLeft = 0x1745;

        public static final int SwitchButton_kswThumbMarginRight = 0x1746;
        public static final int SwitchButton_kswThumbMarginTop = 0x1747;
        public static final int SwitchButton_kswThumbRadius = 0x1748;
        public static final int SwitchButton_kswThumbRangeRatio = 0x1749;
        public static final int SwitchButton_kswThumbWidth = 0x174a;
        public static final int SwitchButton_kswTintColor = 0x174b;
        /**
         * android_textOff is declared first but is 0x174d (5965). android_textOn is 0x174c (5964)
         * and android_thumb 0x174e (5966). The eleven un-prefixed names then run alphabetically
         * from showText 0x174f to trackTintMode 0x1759 (5977).
         */
        public static final int SwitchCompat_android_textOff = 0x174d;
        public static final int SwitchCompat_android_textOn = 0x174c;
        public static final int SwitchCompat_android_thumb = 0x174e;
        public static final int SwitchCompat_showText = 0x174f;
        public static final int SwitchCompat_splitTrack = 0x1750;
        public static final int SwitchCompat_switchMinWidth = 0x1751;
        public static final int SwitchCompat_switchPadding = 0x1752;

        public static final int SwitchCompat_switchTextAppearance = 0x1753;
        public static final int SwitchCompat_thumbTextPadding = 0x1754;
        public static final int SwitchCompat_thumbTint = 0x1755;
        public static final int SwitchCompat_thumbTintMode = 0x1756;
        public static final int SwitchCompat_track = 0x1757;
        public static final int SwitchCompat_trackTint = 0x1758;
        public static final int SwitchCompat_trackTintMode = 0x1759;
        /**
         * TabItem takes 0x175a to 0x175c (5978 to 5980): android_icon, android_layout,
         * android_text.
         */
        public static final int TabItem_android_icon = 0x175a;
        public static final int TabItem_android_layout = 0x175b;
        public static final int TabItem_android_text = 0x175c;
        /**
         * Twenty-five TabLayout_ constants from tabBackground 0x175d (5981) to tabUnboundedRipple
         * 0x1775 (6005), alphabetical and consecutive.
         */
        public static final int TabLayout_tabBackground = 0x175d;

        public static final int TabLayout_tabContentStart = 0x175e;
        public static final int TabLayout_tabGravity = 0x175f;
        public static final int TabLayout_tabIconTint = 0x1760;
        public static final int TabLayout_tabIconTintMode = 0x1761;
        public static final int TabLayout_tabIndicator = 0x1762;
        public static final int TabLayout_tabIndicatorAnimationDuration = 0x1763;
        public static final int TabLayout_tabIndicatorColor = 0x1764;
        public static final int TabLayout_tabIndicatorFullWidth = 0x1765;
        public static final int TabLayout_tabIndicatorGravity = 0x1766;
        public static final int TabLayout_tabIndicatorHeight = 0x1767;
        public static final int TabLayout_tabInlineLabel = 0x1768;
        public static final int TabLayout_tabMaxWidth = 0x1769;
        public static final int TabLayout_tabMinWidth = 0x176a;
        public static final int TabLayout_tabMode = 0x176b;
        public static final int TabLayout_tabPadding = 0x176c;

        public static final int TabLayout_tabPaddingBottom = 0x176d;
        public static final int TabLayout_tabPaddingEnd = 0x176e;
        public static final int TabLayout_tabPaddingStart = 0x176f;
        public static final int TabLayout_tabPaddingTop = 0x1770;
        public static final int TabLayout_tabRippleColor = 0x1771;
        public static final int TabLayout_tabSelectedTextColor = 0x1772;
        public static final int TabLayout_tabTextAppearance = 0x1773;
        public static final int TabLayout_tabTextColor = 0x1774;
        public static final int TabLayout_tabUnboundedRipple = 0x1775;
        /**
         * Eleven android_ constants are numbered textSize 0x1776 (6006), typeface, textStyle,
         * textColor, textColorHint, textColorLink, shadowColor, shadowDx, shadowDy, shadowRadius,
         * fontFamily 0x1780 (6016) but declared alphabetically. android_fontFamily is first in the
         * text but last in value.
         */
        public static final int TextAppearance_android_fontFamily = 0x1780;
        public static final int TextAppearance_android_shadowColor = 0x177c;
        public static final int TextAppearance_android_shadowDx = 0x177d;

        public static final int TextAppearance_android_shadowDy = 0x177e;
        public static final int TextAppearance_android_shadowRadius = 0x177f;
        public static final int TextAppearance_android_textColor = 0x1779;
        public static final int TextAppearance_android_textColorHint = 0x177a;
        public static final int TextAppearance_android_textColorLink = 0x177b;
        public static final int TextAppearance_android_textSize = 0x1776;
        public static final int TextAppearance_android_textStyle = 0x1778;
        public static final int TextAppearance_android_typeface = 0x1777;
        /**
         * The un-prefixed fontFamily is 0x1781 (6017), one above android_fontFamily, and
         * textAllCaps 0x1782 (6018) closes the group.
         */
        public static final int TextAppearance_fontFamily = 0x1781;
        public static final int TextAppearance_textAllCaps = 0x1782;
        /**
         * android_hint is 0x1784 and android_textColorHint 0x1783, reversed against declaration.
         * The twenty-six un-prefixed names then run alphabetically from boxBackgroundColor 0x1785
         * (6021) to passwordToggleTintMode 0x179e (6046).
         */
        public static final int TextInputLayout_android_hint = 0x1784;
        public static final int TextInputLayout_android_textColorHint = 0x1783;
        public static final int TextInputLayout_boxBackgroundColor = 0x1785;
        public static final int TextInputLayout_boxBackgroundMode = 0x1786;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 0x1787;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 0x1788;

        public static final int TextInputLayout_boxCornerRadiusBottomStart = 0x1789;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 0x178a;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 0x178b;
        public static final int TextInputLayout_boxStrokeColor = 0x178c;
        public static final int TextInputLayout_boxStrokeWidth = 0x178d;
        public static final int TextInputLayout_counterEnabled = 0x178e;
        public static final int TextInputLayout_counterMaxLength = 0x178f;
        public static final int TextInputLayout_counterOverflowTextAppearance = 0x1790;
        public static final int TextInputLayout_counterTextAppearance = 0x1791;
        public static final int TextInputLayout_errorEnabled = 0x1792;

        public static final int TextInputLayout_errorTextAppearance = 0x1793;
        public static final int TextInputLayout_helperText = 0x1794;
        public static final int TextInputLayout_helperTextEnabled = 0x1795;
        public static final int TextInputLayout_helperTextTextAppearance = 0x1796;
        public static final int TextInputLayout_hintAnimationEnabled = 0x1797;
        public static final int TextInputLayout_hintEnabled = 0x1798;
        public static final int TextInputLayout_hintTextAppearance = 0x1799;
        public static final int TextInputLayout_passwordToggleContentDescription = 0x179a;
        public static final int TextInputLayout_passwordToggleDrawable = 0x179b;
        public static final int TextInputLayout_passwordToggleEnabled = 0x179c;
        public static final int TextInputLayout_passwordToggleTint = 0x179d;
        public static final int TextInputLayout_passwordToggleTintMode = 0x179e;
        /**
         * ThemeEnforcement takes 0x179f to 0x17a1 (6047 to 6049), with android_textAppearance
         * first.
         */
        public static final int ThemeEnforcement_android_textAppearance = 0x179f;
        public static final int ThemeEnforcement_enforceMaterialTheme = 0x17a0;
        public static final int ThemeEnforcement_enforceTextAppearance = 0x17a1;

        /**
         * The android_ entries are numbered textSize 0x17a2 (6050), textColor 0x17a3, background
         * 0x17a4, the reverse of declaration. clipPadding 0x17a5 to topPadding 0x17b0 (6064)
         * follow alphabetically.
         */
        public static final int TitlePageIndicator_android_background = 0x17a4;
        public static final int TitlePageIndicator_android_textColor = 0x17a3;
        public static final int TitlePageIndicator_android_textSize = 0x17a2;
        public static final int TitlePageIndicator_clipPadding = 0x17a5;
        public static final int TitlePageIndicator_footerColor = 0x17a6;
        public static final int TitlePageIndicator_footerIndicatorHeight = 0x17a7;
        public static final int TitlePageIndicator_footerIndicatorStyle = 0x17a8;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 0x17a9;
        public static final int TitlePageIndicator_footerLineHeight = 0x17aa;
        public static final int TitlePageIndicator_footerPadding = 0x17ab;
        public static final int TitlePageIndicator_linePosition = 0x17ac;
        public static final int TitlePageIndicator_selectedBold = 0x17ad;
        public static final int TitlePageIndicator_selectedColor = 0x17ae;
        public static final int TitlePageIndicator_titlePadding = 0x17af;
        public static final int TitlePageIndicator_topPadding = 0x17b0;
        /**
         * Twenty-nine Toolbar_ constants from 0x17b1 (6065) to 0x17cd (6093). titleMargin (0x17c6)
         * and titleMargins (0x17cb) are different constants five apart.
         */
        public static final int Toolbar_android_gravity = 0x17b1;

        public static final int Toolbar_android_minHeight = 0x17b2;
        public static final int Toolbar_buttonGravity = 0x17b3;
        public static final int Toolbar_collapseContentDescription = 0x17b4;
        public static final int Toolbar_collapseIcon = 0x17b5;
        public static final int Toolbar_contentInsetEnd = 0x17b6;
        public static final int Toolbar_contentInsetEndWithActions = 0x17b7;
        public static final int Toolbar_contentInsetLeft = 0x17b8;
        public static final int Toolbar_contentInsetRight = 0x17b9;
        public static final int Toolbar_contentInsetStart = 0x17ba;
        public static final int Toolbar_contentInsetStartWithNavigation = 0x17bb;
        public static final int Toolbar_logo = 0x17bc;
        public static final int Toolbar_logoDescription = 0x17bd;
        public static final int Toolbar_maxButtonHeight = 0x17be;
        public static final int Toolbar_navigationContentDescription = 0x17bf;
        public static final int Toolbar_navigationIcon = 0x17c0;

        public static final int Toolbar_popupTheme = 0x17c1;
        public static final int Toolbar_subtitle = 0x17c2;
        public static final int Toolbar_subtitleTextAppearance = 0x17c3;
        public static final int Toolbar_subtitleTextColor = 0x17c4;
        public static final int Toolbar_title = 0x17c5;
        public static final int Toolbar_titleMargin = 0x17c6;
        public static final int Toolbar_titleMarginBottom = 0x17c7;
        public static final int Toolbar_titleMarginEnd = 0x17c8;
        public static final int Toolbar_titleMarginStart = 0x17c9;
        public static final int Toolbar_titleMarginTop = 0x17ca;
        public static final int Toolbar_titleMargins = 0x17cb;
        public static final int Toolbar_titleTextAppearance = 0x17cc;
        public static final int Toolbar_titleTextColor = 0x17cd;
        /**
         * UnderlinePageIndicator spans 0x17ce (6094) to 0x17d2 (6098). fadeDelay and fadeLength
         * are not the attr constants of the same names (0x131, 0x133).
         */
        public static final int UnderlinePageIndicator_android_background = 0x17ce;
        public static final int UnderlinePageIndicator_fadeDelay = 0x17cf;

        public static final int UnderlinePageIndicator_fadeLength = 0x17d0;
        public static final int UnderlinePageIndicator_fades = 0x17d1;
        public static final int UnderlinePageIndicator_selectedColor = 0x17d2;
        /**
         * ViewBackgroundHelper (0x17d8 to 0x17da, 6104 to 6106) is declared before View_ but
         * numbered after it.
         */
        public static final int ViewBackgroundHelper_android_background = 0x17d8;
        public static final int ViewBackgroundHelper_backgroundTint = 0x17d9;
        public static final int ViewBackgroundHelper_backgroundTintMode = 0x17da;
        /**
         * The six vpi constants take 0x17db (6107) to 0x17e0 (6112) alphabetically.
         */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0x17db;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 0x17dc;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 0x17dd;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 0x17de;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 0x17df;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 0x17e0;
        /**
         * android_id is 0x17e1 (6113), android_layout 0x17e2 and android_inflatedId 0x17e3 (6115),
         * so inflatedId is declared second but numbered last.
         */
        public static final int ViewStubCompat_android_id = 0x17e1;
        public static final int ViewStubCompat_android_inflatedId = 0x17e3;
        public static final int ViewStubCompat_android_layout = 0x17e2;
        /**
         * Declared after ViewStubCompat but numbered before ViewBackgroundHelper: android_theme
         * 0x17d3 (6099), android_focusable 0x17d4, paddingEnd 0x17d5, paddingStart 0x17d6, theme
         * 0x17d7 (6103). View_android_theme and View_theme are two constants four apart.
         */
        public static final int View_android_focusable = 0x17d4;

        public static final int View_android_theme = 0x17d3;
        public static final int View_paddingEnd = 0x17d5;
        public static final int View_paddingStart = 0x17d6;
        public static final int View_theme = 0x17d7;
        /**
         * 0x17e4, which is 6116, is the highest value in this class. Its all-lowercase name is
         * declared after every capitalised group name.
         */
        public static final int loadingbar_progressColor = 0x17e4;
    }

    /**
     * Style values do not form one run. The first 51 literals are hexadecimal from 0x1203 (4611)
     * to 0x1235 (4661), the next group starts at 5002, and the Theme_ group declared after that
     * drops back to 4946. The lowest value, 4611, is one above string's highest (4610), and the
     * highest, 5149, is one below styleable's lowest (5150).
     */
    public static final class style {
        public static final int AlertDialog_AppCompat = 0x1203;
        public static final int AlertDialog_AppCompat_Light = 0x1204;
        /**
         * AnimBottom (0x1205, 4613) sits between the AlertDialog pair and
         * Animation_AppCompat_Dialog, because 'B' (66) sorts before 'a' (97).
         */
        public static final int AnimBottom = 0x1205;
        public static final int Animation_AppCompat_Dialog = 0x1206;
        public static final int Animation_AppCompat_DropDownUp = 0x1207;
        public static final int Animation_AppCompat_Tooltip = 0x1208;
        public static final int Animation_Design_BottomSheetDialog = 0x1209;
        /**
         * AppBaseTheme is 0x120a (4618) and AppTheme 0x120b. The three AppTheme_ variants take
         * 0x120c to 0x120e.
         */
        public static final int AppBaseTheme = 0x120a;
        public static final int AppTheme = 0x120b;
        public static final int AppTheme_AppBarOverlay = 0x120c;
        public static final int AppTheme_NoActionBar = 0x120d;
        public static final int AppTheme_PopupOverlay = 0x120e;
        /**
         * Base_ styles start at 0x120f (4623). Base_DialogWindowTitleBackground_AppCompat is
         * 0x1216 while Base_DialogWindowTitle_AppCompat, declared after it, is 0x1215, so these
         * two are numbered against declaration order.
         */
        public static final int Base_AlertDialog_AppCompat = 0x120f;

        public static final int Base_AlertDialog_AppCompat_Light = 0x1210;
        public static final int Base_Animation_AppCompat_Dialog = 0x1211;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x1212;
        public static final int Base_Animation_AppCompat_Tooltip = 0x1213;
        public static final int Base_CardView = 0x1214;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x1216;
        public static final int Base_DialogWindowTitle_AppCompat = 0x1215;
        /**
         * Base_TextAppearance_AppCompat is 0x1217 (4631). Its variants run one per entry to
         * Widget_ActionBar_Subtitle_Inverse at 0x1235 (4661), the last hexadecimal style value.
         */
        public static final int Base_TextAppearance_AppCompat = 0x1217;
        public static final int Base_TextAppearance_AppCompat_Body1 = 0x1218;
        public static final int Base_TextAppearance_AppCompat_Body2 = 0x1219;
        public static final int Base_TextAppearance_AppCompat_Button = 0x121a;
        public static final int Base_TextAppearance_AppCompat_Caption = 0x121b;

        public static final int Base_TextAppearance_AppCompat_Display1 = 0x121c;
        public static final int Base_TextAppearance_AppCompat_Display2 = 0x121d;
        public static final int Base_TextAppearance_AppCompat_Display3 = 0x121e;
        public static final int Base_TextAppearance_AppCompat_Display4 = 0x121f;
        public static final int Base_TextAppearance_AppCompat_Headline = 0x1220;
        public static final int Base_TextAppearance_AppCompat_Inverse = 0x1221;
        public static final int Base_TextAppearance_AppCompat_Large = 0x1222;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x1223;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x1224;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x1225;

        public static final int Base_TextAppearance_AppCompat_Medium = 0x1226;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x1227;
        public static final int Base_TextAppearance_AppCompat_Menu = 0x1228;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x1229;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x122a;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x122b;
        public static final int Base_TextAppearance_AppCompat_Small = 0x122c;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x122d;
        public static final int Base_TextAppearance_AppCompat_Subhead = 0x122e;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x122f;

        public static final int Base_TextAppearance_AppCompat_Title = 0x1230;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x1231;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 0x1232;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x1233;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x1234;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x1235;
        /**
         * Values jump here from 0x1235 (4661) to 5002. The thirteen ThemeOverlay_ entries take
         * 5002 to 5014, and every later literal in this class is decimal.
         */
        public static final int ThemeOverlay_AppCompat_Light = 5002;
        public static final int ThemeOverlay_MaterialComponents = 5003;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 5004;
        public static final int ThemeOverlay_MaterialComponents_Dark = 5005;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 5006;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 5007;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 5008;
        public static final int ThemeOverlay_MaterialComponents_Light = 5009;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 5010;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 5011;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 5012;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 5013;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 5014;
        /**
         * Declared after ThemeOverlay_ but numbered lower, from 4946 to 4995. In each Dialog
         * family the DialogWhenLarge variant gets the number after MinWidth: DayNight_Dialog 4950,
         * Dialog_Alert 4951, Dialog_MinWidth 4952, DialogWhenLarge 4953, even though
         * DialogWhenLarge is declared before Dialog_Alert.
         */
        public static final int Theme_AppCompat = 4946;
        public static final int Theme_AppCompat_CompactMenu = 4947;
        public static final int Theme_AppCompat_DayNight = 4948;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 4949;
        public static final int Theme_AppCompat_DayNight_Dialog = 4950;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 4953;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 4951;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 4952;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 4954;
        public static final int Theme_AppCompat_Dialog = 4955;
        public static final int Theme_AppCompat_DialogWhenLarge = 4958;
        public static final int Theme_AppCompat_Dialog_Alert = 4956;
        public static final int Theme_AppCompat_Dialog_MinWidth = 4957;
        public static final int Theme_AppCompat_Light = 4959;
        public static final int Theme_AppCompat_Light_DarkActionBar = 4960;
        public static final int Theme_AppCompat_Light_Dialog = 4961;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 4964;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 4962;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 4963;
        public static final int Theme_AppCompat_Light_NoActionBar = 4965;
        public static final int Theme_AppCompat_NoActionBar = 4966;
        public static final int Theme_Design = 4967;
        public static final int Theme_Design_BottomSheetDialog = 4968;
        public static final int Theme_Design_Light = 4969;
        public static final int Theme_Design_Light_BottomSheetDialog = 4970;
        public static final int Theme_Design_Light_NoActionBar = 4971;
        public static final int Theme_Design_NoActionBar = 4972;
        /**
         * Theme_MaterialComponents spans 4973 to 4993. Each _Bridge variant follows its base by
         * one, for example Light_NoActionBar 4990 and Light_NoActionBar_Bridge 4991.
         */
        public static final int Theme_MaterialComponents = 4973;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 4974;
        public static final int Theme_MaterialComponents_Bridge = 4975;
        public static final int Theme_MaterialComponents_CompactMenu = 4976;
        public static final int Theme_MaterialComponents_Dialog = 4977;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 4980;
        public static final int Theme_MaterialComponents_Dialog_Alert = 4978;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 4979;
        public static final int Theme_MaterialComponents_Light = 4981;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 4982;
        public static final int Theme_MaterialComponents_Light_Bridge = 4983;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 4984;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4985;
        public static final int Theme_MaterialComponents_Light_Dialog = 4986;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 4989;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 4987;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 4988;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 4990;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 4991;
        public static final int Theme_MaterialComponents_NoActionBar = 4992;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 4993;
        /**
         * The last two Theme_ entries are 4994 and 4995. The next style value in numeric order is
         * ThemeOverlay's 5002, so 4996 to 5001 belong to no constant here.
         */
        public static final int Theme_PageIndicatorDefaults = 4994;
        public static final int Theme_UMDefault = 4995;
        /**
         * Widget is 5015, one after ThemeOverlay's last value (5014). The Widget_ names continue
         * by one per entry through 5139.
         */
        public static final int Widget = 5015;
        public static final int Widget_AppCompat_ActionBar = 5016;
        public static final int Widget_AppCompat_ActionBar_Solid = 5017;
        public static final int Widget_AppCompat_ActionBar_TabBar = 5018;
        public static final int Widget_AppCompat_ActionBar_TabText = 5019;
        public static final int Widget_AppCompat_ActionBar_TabView = 5020;
        public static final int Widget_AppCompat_ActionButton = 5021;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 5022;
        public static final int Widget_AppCompat_ActionButton_Overflow = 5023;
        public static final int Widget_AppCompat_ActionMode = 5024;
        public static final int Widget_AppCompat_ActivityChooserView = 5025;
        public static final int Widget_AppCompat_AutoCompleteTextView = 5026;
        /**
         * Widget_AppCompat_Button is 5027 and its five Button_ variants take 5028 to 5032.
         * Widget_AppCompat_ButtonBar (5033) and ButtonBar_AlertDialog (5034) are declared between
         * them, so value order puts every Button_ variant before ButtonBar.
         */
        public static final int Widget_AppCompat_Button = 5027;
        public static final int Widget_AppCompat_ButtonBar = 5033;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 5034;
        public static final int Widget_AppCompat_Button_Borderless = 5028;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 5029;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 5030;
        public static final int Widget_AppCompat_Button_Colored = 5031;
        public static final int Widget_AppCompat_Button_Small = 5032;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 5035;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 5036;
        public static final int Widget_AppCompat_CompoundButton_Switch = 5037;
        public static final int Widget_AppCompat_DrawerArrowToggle = 5038;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 5039;
        public static final int Widget_AppCompat_EditText = 5040;
        public static final int Widget_AppCompat_ImageButton = 5041;
        /**
         * The Light_ widget styles take 5042 to 5063. Each Inverse variant is one above the style
         * it modifies, as with ActionBar_Solid 5043 and ActionBar_Solid_Inverse 5044.
         */
        public static final int Widget_AppCompat_Light_ActionBar = 5042;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 5043;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 5044;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 5045;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 5046;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 5047;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 5048;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 5049;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 5050;
        public static final int Widget_AppCompat_Light_ActionButton = 5051;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 5052;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 5053;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 5054;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 5055;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 5056;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 5057;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 5058;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 5059;
        public static final int Widget_AppCompat_Light_PopupMenu = 5060;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 5061;
        public static final int Widget_AppCompat_Light_SearchView = 5062;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 5063;
        public static final int Widget_AppCompat_ListMenuView = 5064;
        public static final int Widget_AppCompat_ListPopupWindow = 5065;
        public static final int Widget_AppCompat_ListView = 5066;
        public static final int Widget_AppCompat_ListView_DropDown = 5067;
        public static final int Widget_AppCompat_ListView_Menu = 5068;
        public static final int Widget_AppCompat_PopupMenu = 5069;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 5070;
        public static final int Widget_AppCompat_PopupWindow = 5071;
        public static final int Widget_AppCompat_ProgressBar = 5072;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 5073;
        public static final int Widget_AppCompat_RatingBar = 5074;
        public static final int Widget_AppCompat_RatingBar_Indicator = 5075;
        public static final int Widget_AppCompat_RatingBar_Small = 5076;
        public static final int Widget_AppCompat_SearchView = 5077;
        public static final int Widget_AppCompat_SearchView_ActionBar = 5078;
        public static final int Widget_AppCompat_SeekBar = 5079;
        public static final int Widget_AppCompat_SeekBar_Discrete = 5080;
        public static final int Widget_AppCompat_Spinner = 5081;
        public static final int Widget_AppCompat_Spinner_DropDown = 5082;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 5083;
        public static final int Widget_AppCompat_Spinner_Underlined = 5084;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 5085;
        public static final int Widget_AppCompat_Toolbar = 5086;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 5087;
        /**
         * The Compat pair (5088, 5089) and the ten Design widget styles (5090 to 5099) sit between
         * the AppCompat and MaterialComponents widgets.
         */
        public static final int Widget_Compat_NotificationActionContainer = 5088;
        public static final int Widget_Compat_NotificationActionText = 5089;
        public static final int Widget_Design_AppBarLayout = 5090;
        public static final int Widget_Design_BottomNavigationView = 5091;
        public static final int Widget_Design_BottomSheet_Modal = 5092;
        public static final int Widget_Design_CollapsingToolbar = 5093;
        public static final int Widget_Design_FloatingActionButton = 5094;
        public static final int Widget_Design_NavigationView = 5095;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 5096;
        public static final int Widget_Design_Snackbar = 5097;
        public static final int Widget_Design_TabLayout = 5098;
        public static final int Widget_Design_TextInputLayout = 5099;
        public static final int Widget_IconPageIndicator = 5100;
        /**
         * MaterialComponents widget styles span 5101 to 5136. Each _Dense variant follows its box
         * style by one: TextInputLayout_OutlinedBox 5134, OutlinedBox_Dense 5135.
         */
        public static final int Widget_MaterialComponents_BottomAppBar = 5101;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 5102;
        public static final int Widget_MaterialComponents_BottomNavigationView = 5103;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 5104;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 5105;
        public static final int Widget_MaterialComponents_Button = 5106;
        public static final int Widget_MaterialComponents_Button_Icon = 5107;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 5108;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 5109;
        public static final int Widget_MaterialComponents_Button_TextButton = 5110;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 5111;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 5112;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 5113;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 5114;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 5115;
        public static final int Widget_MaterialComponents_CardView = 5116;
        public static final int Widget_MaterialComponents_Chip_Action = 5117;
        public static final int Widget_MaterialComponents_Chip_Choice = 5118;
        public static final int Widget_MaterialComponents_Chip_Entry = 5119;
        public static final int Widget_MaterialComponents_Chip_Filter = 5120;
        public static final int Widget_MaterialComponents_ChipGroup = 5121;
        public static final int Widget_MaterialComponents_FloatingActionButton = 5122;
        public static final int Widget_MaterialComponents_NavigationView = 5123;
        public static final int Widget_MaterialComponents_Snackbar = 5124;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 5125;
        public static final int Widget_MaterialComponents_TabLayout = 5126;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 5127;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 5128;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 5129;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 5130;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 5131;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 5132;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 5133;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 5134;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 5135;
        public static final int Widget_MaterialComponents_Toolbar = 5136;
        public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal = 5137;
        public static final int Widget_Support_CoordinatorLayout = 5138;
        public static final int Widget_TabPageIndicator = 5139;
        /**
         * The ten app styles from XCBDialogStyleBottom (5140) to the last entry (5149) follow
         * Widget_TabPageIndicator (5139) without a gap.
         */
        public static final int XCBDialogStyleBottom = 5140;
        public static final int about_big_text = 5141;
        public static final int about_normal_text = 5142;
        public static final int about_normal_text_thank_left = 5143;
        public static final int about_normal_text_thank_right = 5144;
        public static final int dialogstyle = 5145;
        public static final int hot_city = 5146;
        /**
         * roomRatingBar (5147) and roomRatingBarEva (5148) are adjacent numbers.
         */
        public static final int roomRatingBar = 5147;
        public static final int roomRatingBarEva = 5148;
        public static final int umeng_socialize_popup_dialog = 5149;
    }

    /**
     * A single constant, 4267, one above layout's highest value (4266) and one below string's
     * lowest (4268).
     */
    public static final class menu {
        public static final int menu_discovery_page = 4267;
    }

    /**
     * 343 constants numbered 4268 to 4610 with no gap, in declaration order, so the Nth entry is
     * 4267 + N; about_company, the 59th, is 4326. Renumbering to insert a name alphabetically
     * would shift every later literal, and classes compiled against the old numbers keep them
     * until rebuilt.
     */
    public static final class string {
        /**
         * The 39 abc_ strings take 4268 to 4306. The font family group runs 4276 to 4287 and the
         * shortcut label group 4288 to 4297.
         */
        public static final int abc_action_bar_home_description = 4268;
        public static final int abc_action_bar_up_description = 4269;
        public static final int abc_action_menu_overflow_description = 4270;
        public static final int abc_action_mode_done = 4271;
        public static final int abc_activity_chooser_view_see_all = 4272;
        public static final int abc_activitychooserview_choose_application = 4273;
        public static final int abc_capital_off = 4274;
        public static final int abc_capital_on = 4275;
        public static final int abc_font_family_body_1_material = 4276;
        public static final int abc_font_family_body_2_material = 4277;
        public static final int abc_font_family_button_material = 4278;
        public static final int abc_font_family_caption_material = 4279;
        public static final int abc_font_family_display_1_material = 4280;
        public static final int abc_font_family_display_2_material = 4281;
        public static final int abc_font_family_display_3_material = 4282;
        public static final int abc_font_family_display_4_material = 4283;
        public static final int abc_font_family_headline_material = 4284;
        public static final int abc_font_family_menu_material = 4285;
        public static final int abc_font_family_subhead_material = 4286;
        public static final int abc_font_family_title_material = 4287;
        public static final int abc_menu_alt_shortcut_label = 4288;
        public static final int abc_menu_ctrl_shortcut_label = 4289;
        public static final int abc_menu_delete_shortcut_label = 4290;
        public static final int abc_menu_enter_shortcut_label = 4291;
        public static final int abc_menu_function_shortcut_label = 4292;
        public static final int abc_menu_meta_shortcut_label = 4293;
        public static final int abc_menu_shift_shortcut_label = 4294;
        public static final int abc_menu_space_shortcut_label = 4295;
        public static final int abc_menu_sym_shortcut_label = 4296;
        public static final int abc_prepend_shortcut_label = 4297;
        public static final int abc_search_hint = 4298;
        public static final int abc_searchview_description_clear = 4299;
        public static final int abc_searchview_description_query = 4300;
        public static final int abc_searchview_description_search = 4301;
        public static final int abc_searchview_description_submit = 4302;
        public static final int abc_searchview_description_voice = 4303;
        public static final int abc_shareactionprovider_share_with = 4304;
        public static final int abc_shareactionprovider_share_with_application = 4305;
        public static final int abc_toolbar_collapse_description = 4306;
        /**
         * The about_ role strings come in sets of three, except the IOS set, which has four (4319
         * to 4322). about_Android01 is 4307, and the set ends with about_url at 4340.
         */
        public static final int about_Android01 = 4307;
        public static final int about_Android02 = 4308;
        public static final int about_Android03 = 4309;
        public static final int about_CDO01 = 4310;
        public static final int about_CDO02 = 4311;
        public static final int about_CDO03 = 4312;
        public static final int about_CEO01 = 4313;
        public static final int about_CEO02 = 4314;
        public static final int about_CEO03 = 4315;
        public static final int about_CTO01 = 4316;
        public static final int about_CTO02 = 4317;
        public static final int about_CTO03 = 4318;
        public static final int about_IOS01 = 4319;
        public static final int about_IOS02 = 4320;
        public static final int about_IOS03 = 4321;
        public static final int about_IOS04 = 4322;
        public static final int about_business_manager01 = 4323;
        public static final int about_business_manager02 = 4324;
        public static final int about_business_manager03 = 4325;
        public static final int about_company = 4326;
        public static final int about_email = 4327;
        public static final int about_operation_manager01 = 4328;
        public static final int about_operation_manager02 = 4329;
        public static final int about_operation_manager03 = 4330;
        public static final int about_product_manager01 = 4331;
        public static final int about_product_manager02 = 4332;
        public static final int about_product_manager03 = 4333;
        public static final int about_team = 4334;
        public static final int about_tel = 4335;
        public static final int about_test01 = 4336;
        public static final int about_test02 = 4337;
        public static final int about_test03 = 4338;
        public static final int about_tip1 = 4339;
        public static final int about_url = 4340;
        public static final int addbanktip = 4341;
        public static final int album = 4342;
        public static final int app_name = 4343;
        public static final int appbar_scrolling_view_behavior = 4344;
        public static final int article_detail_recommand_hint = 4345;
        public static final int article_detail_recommand_share = 4346;
        public static final int authphonetip = 4347;
        public static final int authphonetips = 4348;
        public static final int bind_alipay = 4349;
        public static final int bind_alipay_exit = 4350;
        public static final int bind_email = 4351;
        public static final int bind_phone_tip = 4352;
        /**
         * bonus_01 to bonus_22 take 4353 to 4374, so bonus_NN is 4352 + NN; bonus_15_exam_km1 is
         * 4367. The numeric part of each name therefore predicts its value inside this run.
         */
        public static final int bonus_01_order_car = 4353;
        public static final int bonus_02_stu_eva_tea = 4354;
        public static final int bonus_03_tea_eva_stu = 4355;
        public static final int bonus_04_headurl_first = 4356;
        public static final int bonus_05_nickname_first = 4357;
        public static final int bonus_06_signature_first = 4358;
        public static final int bonus_07_area_first = 4359;
        public static final int bonus_08_email_first = 4360;
        public static final int bonus_09_phone_first = 4361;
        public static final int bonus_10_company_msg_board = 4362;
        public static final int bonus_11_share_personpage = 4363;
        public static final int bonus_12_share_redpacket = 4364;
        public static final int bonus_13_publish_happy_inpression = 4365;
        public static final int bonus_14_introduce_one_stu_sucess = 4366;
        public static final int bonus_15_exam_km1 = 4367;
        public static final int bonus_16_exam_km4 = 4368;
        public static final int bonus_17_recomment_test = 4369;
        public static final int bonus_18_read_paper = 4370;
        public static final int bonus_19_like_paper = 4371;
        public static final int bonus_20_collect_paper = 4372;
        public static final int bonus_21_click_ads = 4373;
        public static final int bonus_22_update_status = 4374;
        /**
         * The book_car_ strings take 4375 to 4392. Each _button variant follows its base by one,
         * as with book_car_applyed_wait_verify 4375 and its _button 4376.
         */
        public static final int book_car_applyed_wait_verify = 4375;
        public static final int book_car_applyed_wait_verify_button = 4376;
        public static final int book_car_change_coach_wait_verify = 4377;
        public static final int book_car_change_coach_wait_verify_button = 4378;
        public static final int book_car_coach_init_choice = 4379;
        public static final int book_car_coach_leave = 4380;
        public static final int book_car_coach_rechoice = 4381;
        public static final int book_car_coach_rechoice_button = 4382;
        public static final int book_car_grade_one_limited_hint = 4383;
        public static final int book_car_grade_one_limited_hint_button = 4384;
        public static final int book_car_has_evaluate = 4385;
        public static final int book_car_identification_student = 4386;
        public static final int book_car_identification_student_button = 4387;
        public static final int book_car_max_duration = 4388;
        public static final int book_car_min_duration = 4389;
        public static final int book_car_permission_duration = 4390;
        public static final int book_car_relogin_hint = 4391;
        public static final int book_car_should_evaluate_text = 4392;
        public static final int book_time_range_everyday = 4393;
        public static final int bottom_sheet_behavior = 4394;
        public static final int buy_study_time_after_comment = 4395;
        public static final int buy_time_unit_and_money = 4396;
        public static final int buytime_count = 4397;
        public static final int camera_cancel = 4398;
        public static final int cancel_order_time_dialog_message = 4399;
        public static final int cancel_order_time_dialog_title = 4400;
        public static final int card_tip1 = 4401;
        public static final int card_tip2 = 4402;
        public static final int card_validity_time = 4403;
        public static final int character_counter_content_description = 4404;
        public static final int character_counter_pattern = 4405;
        public static final int check_pwd_message = 4406;
        public static final int check_pwd_title = 4407;
        public static final int choice_teacher_txt = 4408;
        /**
         * Nine city_ strings take 4409 to 4417 alphabetically.
         */
        public static final int city_beijing = 4409;
        public static final int city_chongqing = 4410;
        public static final int city_guangzhou = 4411;
        public static final int city_hangzhou = 4412;
        public static final int city_nanjing = 4413;
        public static final int city_shanghai = 4414;
        public static final int city_shenzhen = 4415;
        public static final int city_tianjin = 4416;
        public static final int city_wuhan = 4417;
        public static final int coach_car_card = 4418;
        public static final int coach_year_for_teacher = 4419;
        /**
         * The seventeen common_ strings take 4420 to 4436. The nine update, enable and install
         * entries are grouped by action, then by button, text or title.
         */
        public static final int common_google_play_services_enable_button = 4420;
        public static final int common_google_play_services_enable_text = 4421;
        public static final int common_google_play_services_enable_title = 4422;
        public static final int common_google_play_services_install_button = 4423;
        public static final int common_google_play_services_install_text = 4424;
        public static final int common_google_play_services_install_title = 4425;
        public static final int common_google_play_services_notification_ticker = 4426;
        public static final int common_google_play_services_unknown_issue = 4427;
        public static final int common_google_play_services_unsupported_text = 4428;
        public static final int common_google_play_services_update_button = 4429;
        public static final int common_google_play_services_update_text = 4430;
        public static final int common_google_play_services_update_title = 4431;
        public static final int common_google_play_services_updating_text = 4432;
        public static final int common_google_play_services_wear_update_text = 4433;
        public static final int common_open_on_phone = 4434;
        public static final int common_signin_button_text = 4435;
        public static final int common_signin_button_text_long = 4436;
        public static final int confirm_order_time_dialog_message = 4437;
        public static final int confirm_order_time_dialog_title = 4438;
        public static final int confirm_paper_message = 4439;
        public static final int confirm_student_login_button = 4440;
        public static final int confirm_teacher_txt = 4441;
        public static final int contact_coach = 4442;
        public static final int contact_teacher_txt = 4443;
        public static final int continue_register_button = 4444;
        /**
         * disclaimer_00 to disclaimer_06 are 4445 to 4451, so disclaimer_NN is 4445 + NN, and
         * disclaimer_title follows at 4452.
         */
        public static final int disclaimer_00 = 4445;
        public static final int disclaimer_01 = 4446;
        public static final int disclaimer_02 = 4447;
        public static final int disclaimer_03 = 4448;
        public static final int disclaimer_04 = 4449;
        public static final int disclaimer_05 = 4450;
        public static final int disclaimer_06 = 4451;
        public static final int disclaimer_title = 4452;
        /**
         * The discover_ and discovery_ strings share 4453 to 4475. discover_ (4453 to 4457) comes
         * first because 'r' sorts before 'y'.
         */
        public static final int discover_buycar_subtitle = 4453;
        public static final int discover_days = 4454;
        public static final int discover_discount_content = 4455;
        public static final int discover_localdealer_subtitle = 4456;
        public static final int discover_trycar_subtitle = 4457;
        public static final int discovery_button = 4458;
        public static final int discovery_detail_activity_duration = 4459;
        public static final int discovery_detail_expire = 4460;
        public static final int discovery_detail_favorite = 4461;
        public static final int discovery_detail_product_label = 4462;
        public static final int discovery_detail_share = 4463;
        public static final int discovery_detail_trydrive = 4464;
        public static final int discovery_detail_trydrive_title = 4465;
        public static final int discovery_detail_use_credit = 4466;
        public static final int discovery_local_share_sub_title = 4467;
        public static final int discovery_trydrive_button = 4468;
        public static final int discovery_trydrive_choice_dealer = 4469;
        public static final int discovery_trydrive_dealer = 4470;
        public static final int discovery_trydrive_item_city = 4471;
        public static final int discovery_trydrive_item_dealer = 4472;
        public static final int discovery_trydrive_item_name = 4473;
        public static final int discovery_trydrive_item_phone = 4474;
        public static final int discovery_trydrive_item_sex = 4475;
        public static final int empty_listview_text = 4476;
        public static final int evaluationtip = 4477;
        public static final int fab_transformation_scrim_behavior = 4478;
        public static final int fab_transformation_sheet_behavior = 4479;
        /**
         * Ten feedback_ strings take 4480 to 4489, with feedback_action first and
         * feedback_user_reply_title last.
         */
        public static final int feedback_action = 4480;
        public static final int feedback_contact_hint = 4481;
        public static final int feedback_content_contact = 4482;
        public static final int feedback_content_empty = 4483;
        public static final int feedback_content_hint = 4484;
        public static final int feedback_content_title = 4485;
        public static final int feedback_history_action = 4486;
        public static final int feedback_system_reply_title = 4487;
        public static final int feedback_title = 4488;
        public static final int feedback_user_reply_title = 4489;
        public static final int find_pwd_by_email = 4490;
        public static final int find_pwd_by_phone = 4491;
        public static final int finish = 4492;
        public static final int good_for_teacher = 4493;
        public static final int grade2_class_time_name = 4494;
        public static final int grade3_class_time_name = 4495;
        public static final int hide_bottom_view_on_scroll_behavior = 4496;
        public static final int hint_info = 4497;
        public static final int idcard_tip = 4498;
        public static final int identify_student_hint = 4499;
        public static final int improve_information_tip = 4500;
        public static final int income_detail_cashback = 4501;
        public static final int income_detail_enroll = 4502;
        public static final int invalidSD = 4503;
        public static final int jx_binding_list_prompt = 4504;
        public static final int km1_score_tip1_content = 4505;
        public static final int km4_score_tip1_content = 4506;
        public static final int ks_count = 4507;
        public static final int ks_count_minutes = 4508;
        public static final int ks_money_pay = 4509;
        public static final int login_exist_account_hint = 4510;
        public static final int main_discover = 4511;
        public static final int main_exam = 4512;
        public static final int main_me = 4513;
        public static final int main_order_car = 4514;
        public static final int main_tabloid = 4515;
        public static final int mtrl_chip_close_icon_content_description = 4516;
        public static final int name_tip = 4517;
        public static final int net_error = 4518;
        public static final int nickname_tip = 4519;
        public static final int no_auth_student = 4520;
        public static final int no_comment_count = 4521;
        public static final int no_photo = 4522;
        public static final int not_student_hint = 4523;
        public static final int online_pay_order_detail = 4524;
        public static final int online_pay_order_name = 4525;
        public static final int only_choose_num = 4526;
        public static final int order_money = 4527;
        public static final int owner_driving_class = 4528;
        public static final int owner_header = 4529;
        public static final int owner_idcard = 4530;
        public static final int owner_jx_name = 4531;
        public static final int owner_jx_product = 4532;
        public static final int owner_name = 4533;
        public static final int owner_nickname = 4534;
        public static final int owner_phoneNum = 4535;
        public static final int owner_profession = 4536;
        public static final int owner_sex = 4537;
        public static final int owner_signature = 4538;
        public static final int owner_study_progress = 4539;
        public static final int password_toggle_content_description = 4540;
        public static final int path_password_eye = 4541;
        public static final int path_password_eye_mask_strike_through = 4542;
        public static final int path_password_eye_mask_visible = 4543;
        public static final int path_password_strike_through = 4544;
        public static final int pay_money = 4545;
        public static final int photo = 4546;
        public static final int preview = 4547;
        /**
         * The five camelCase progressActivity strings take 4548 to 4552, between preview (4547)
         * and project_choice_txt (4553).
         */
        public static final int progressActivityEmptyContentPlaceholder = 4548;
        public static final int progressActivityEmptyTitlePlaceholder = 4549;
        public static final int progressActivityErrorButton = 4550;
        public static final int progressActivityErrorContentPlaceholder = 4551;
        public static final int progressActivityErrorTitlePlaceholder = 4552;
        public static final int project_choice_txt = 4553;
        public static final int property_balance = 4554;
        public static final int propertyfour = 4555;
        public static final int propertyone = 4556;
        public static final int propertythree = 4557;
        public static final int propertytwo = 4558;
        public static final int publish_txt_hint = 4559;
        public static final int pwd_hint_rulue = 4560;
        public static final int rationale_ask = 4561;
        public static final int rationale_ask_again = 4562;
        public static final int record_book_txt = 4563;
        public static final int record_car_list_title = 4564;
        public static final int record_must_evaluate = 4565;
        public static final int record_remain_time = 4566;
        public static final int record_should_evaluate_title = 4567;
        public static final int record_total_time = 4568;
        /**
         * redpacket_detail_info_01 to _06 are 4569 to 4574, so _NN is 4568 + NN, and
         * redpacket_title follows at 4575.
         */
        public static final int redpacket_detail_info_01 = 4569;
        public static final int redpacket_detail_info_02 = 4570;
        public static final int redpacket_detail_info_03 = 4571;
        public static final int redpacket_detail_info_04 = 4572;
        public static final int redpacket_detail_info_05 = 4573;
        public static final int redpacket_detail_info_06 = 4574;
        public static final int redpacket_title = 4575;
        public static final int register_one_tip = 4576;
        public static final int register_two_tip = 4577;
        public static final int register_verifycode_security_hint = 4578;
        public static final int role_tips = 4579;
        public static final int score_tip2_content = 4580;
        public static final int search_menu_title = 4581;
        public static final int select_teacher_dailog_message = 4582;
        public static final int select_teacher_dialog_title = 4583;
        public static final int select_teacher_page_no_data = 4584;
        public static final int send_contact = 4585;
        public static final int share_active_content = 4586;
        public static final int share_active_title = 4587;
        public static final int share_content = 4588;
        /**
         * The ten simulate_ strings take 4589 to 4598.
         */
        public static final int simulate_no_student_hint = 4589;
        public static final int simulate_pass_count_hint = 4590;
        public static final int simulate_subject1_pass_hint = 4591;
        public static final int simulate_subject4_pass_hint = 4592;
        public static final int simulate_test_count = 4593;
        public static final int simulate_test_count_hint = 4594;
        public static final int simulate_test_datetime = 4595;
        public static final int simulate_test_hint = 4596;
        public static final int simulate_test_jiaojuan_hint = 4597;
        public static final int simulate_test_wifi_hint = 4598;
        public static final int status_bar_notification_info_overflow = 4599;
        public static final int student_role_confirming_text = 4600;
        public static final int student_role_text = 4601;
        public static final int tabsub_main_return = 4602;
        public static final int title_settings_dialog = 4603;
        public static final int top_tips = 4604;
        public static final int unfinished = 4605;
        public static final int user_car_grader = 4606;
        public static final int user_nickName_label = 4607;
        public static final int user_role_text = 4608;
        public static final int waiting_pay_money_order = 4609;
        public static final int with_to_alipay = 4610;
    }

    /**
     * Id values form three literal runs: decimal 2111 to 2168 for the first 58 names, hexadecimal
     * 0x0c8e (3214) to 0x0e9e (3742), then decimal again from 3743 to 3844. The step from
     * area_item_image (2168) to radiobutton_view (3214) is 1046, so the ids are not one unbroken
     * sequence. The highest id, 3844, is one below integer's lowest, 3845.
     */
    public static final class id {
        /**
         * Uppercase names come first in character order: ALT 2111, CTRL 2112, FUNCTION 2113, META
         * 2114, MyLetterListView01 2115, SHIFT 2116, SYM 2117. MyLetterListView01 lands after META
         * because 'y' (121) follows 'E' (69), and before SHIFT because 'M' precedes 'S'. The
         * lowercase names start at above, 2118.
         */
        public static final int ALT = 2111;

        public static final int CTRL = 2112;

        public static final int FUNCTION = 2113;

        public static final int META = 2114;

        public static final int MyLetterListView01 = 2115;

        public static final int SHIFT = 2116;

        public static final int SYM = 2117;

        public static final int above = 2118;

        public static final int action0 = 2119;

        public static final int action_bar = 2120;

        public static final int action_bar_activity_content = 2121;

        public static final int action_bar_container = 2122;

        public static final int action_bar_root = 2123;

        public static final int action_bar_spinner = 2124;

        public static final int action_bar_subtitle = 2125;

        public static final int action_bar_title = 2126;

        public static final int action_container = 2127;

        public static final int action_context_bar = 2128;

        public static final int action_divider = 2129;

        public static final int action_favorite = 2130;

        public static final int action_image = 2131;

        public static final int action_menu_divider = 2132;

        public static final int action_menu_presenter = 2133;

        public static final int action_mode_bar = 2134;

        public static final int action_mode_bar_stub = 2135;

        public static final int action_mode_close_button = 2136;

        public static final int action_share = 2137;

        public static final int action_text = 2138;

        public static final int actions = 2139;

        public static final int activity_chooser_view_content = 2140;

        public static final int activity_explain = 2141;

        /**
         * adWebView is 2142 and ad_common_bar_layout 2143, because 'W' (87) sorts before '_' (95);
         * the lowercase adwebvew_ entry comes later at 2153.
         */
        public static final int adWebView = 2142;

        public static final int ad_common_bar_layout = 2143;

        public static final int ad_hint = 2144;

        public static final int ad_image = 2145;

        public static final int ad_root_content = 2146;

        public static final int add = 2147;

        public static final int adjust_height = 2148;

        public static final int adjust_width = 2149;

        public static final int ads_carouse = 2150;

        public static final int ads_carouse_layout = 2151;

        public static final int ads_view_container = 2152;

        public static final int adwebvew_with_share_title_bar = 2153;

        public static final int ah_comment_before_line = 2154;

        public static final int ah_comment_line = 2155;

        /**
         * This ah_drawer (2156) shares its name with layout.ah_drawer (4013), so the two are told
         * apart only by the nested class named in the reference.
         */
        public static final int ah_drawer = 2156;

        public static final int ah_empty_listview_layer_imageview = 2157;

        public static final int album_back = 2158;

        public static final int alertTitle = 2159;

        public static final int all = 2160;

        public static final int always = 2161;

        public static final int anchored = 2162;

        public static final int animProgress = 2163;

        public static final int anim_back_view = 2164;

        public static final int anim_container = 2165;

        public static final int appbar = 2166;

        public static final int appbar_layout = 2167;

        /**
         * area_item_image, 2168, is the last value of the first decimal run.
         */
        public static final int area_item_image = 2168;
        /**
         * radiobutton_view opens the hexadecimal run at 0x0c8e, which is 3214. From here each
         * entry adds one, so the Nth entry of this run is 3213 + N; title, the 276th, is 3489,
         * written 0x0da1.
         */
        public static final int radiobutton_view=0x0c8e;
        public static final int range_time_txt=0x0c8f;
        public static final int ratingbar=0x0c90;
        public static final int ratingbar1=0x0c91;
        public static final int ratingbar2=0x0c92;
        public static final int ratingbar3=0x0c93;
        public static final int readerViewPager=0x0c94;
        public static final int recommend_article_container=0x0c95;
        public static final int recommend_article_list=0x0c96;
        public static final int record_book_car_list_container=0x0c97;
        public static final int record_car_ads_container=0x0c98;
        public static final int record_car_ads_layout=0x0c99;
        public static final int record_car_error_status=0x0c9a;
        public static final int record_evaluate_error_status=0x0c9b;
        public static final int record_evaluate_title_layout=0x0c9c;
        public static final int record_should_evaluate_list_container=0x0c9d;
        public static final int record_time_layout=0x0c9e;
        public static final int record_title_layout=0x0c9f;
        public static final int recordlistview=0x0ca0;
        public static final int recyclerView=0x0ca1;
        public static final int red_packed_detail_all_money=0x0ca2;
        public static final int red_packet_detail_container=0x0ca3;
        public static final int red_packet_detail_logo=0x0ca4;
        public static final int red_packet_detail_share=0x0ca5;
        public static final int red_packet_detail_topic_text=0x0ca6;
        public static final int red_packet_list=0x0ca7;
        public static final int red_packet_main_container=0x0ca8;
        public static final int register=0x0ca9;
        public static final int register_auth_code=0x0caa;
        public static final int register_class_name=0x0cab;
        public static final int register_code_layout=0x0cac;
        public static final int register_idcard=0x0cad;
        public static final int register_input_verifycode=0x0cae;
        public static final int register_lisence_type=0x0caf;
        public static final int register_mobile_layout=0x0cb0;
        public static final int register_mobile_number=0x0cb1;
        public static final int register_name=0x0cb2;
        public static final int register_next_step=0x0cb3;
        public static final int register_pwd=0x0cb4;
        public static final int register_pwd_layout=0x0cb5;
        public static final int register_title_container=0x0cb6;
        public static final int register_verifycode_btn=0x0cb7;
        public static final int regitster_school_name=0x0cb8;
        public static final int reimg_ads=0x0cb9;
        public static final int relativelayout_historytitle=0x0cba;
        public static final int relativelayout_score_title=0x0cbb;
        public static final int repay_button=0x0cbc;
        public static final int replay_content=0x0cbd;
        public static final int replay_edit_text=0x0cbe;
        public static final int replay_label=0x0cbf;
        public static final int replay_send_btn=0x0cc0;
        public static final int replay_time=0x0cc1;
        public static final int rfc822=0x0cc2;
        public static final int right=0x0cc3;
        public static final int right_icon=0x0cc4;
        public static final int right_side=0x0cc5;
        public static final int root=0x0cc6;
        /**
         * This rvp_fragment_container is 0x0cc7 (3271), while layout.rvp_fragment_container is
         * 4220. The same name maps to two numbers depending on the class.
         */
        public static final int rvp_fragment_container=0x0cc7;
        public static final int save_image_matrix=0x0cc8;
        public static final int save_non_transition_alpha=0x0cc9;
        public static final int save_scale_type=0x0cca;
        public static final int scale=0x0ccb;
        public static final int scan_qr_code=0x0ccc;
        public static final int scan_result_status=0x0ccd;
        public static final int scan_success_layout=0x0cce;
        public static final int scan_success_page_finish=0x0ccf;
        public static final int scan_success_qr_code=0x0cd0;
        public static final int scan_title_layout=0x0cd1;
        /**
         * The 40 school_ ids run from 0x0cd2 (3282) to 0x0cf9 (3321). Most features come as a
         * container, icon and text triple in that order.
         */
        public static final int school_article_title_container=0x0cd2;
        public static final int school_call_container=0x0cd3;
        public static final int school_call_icon=0x0cd4;
        public static final int school_call_text=0x0cd5;
        public static final int school_car_container=0x0cd6;
        public static final int school_car_icon=0x0cd7;
        public static final int school_car_text=0x0cd8;
        public static final int school_chengji_container=0x0cd9;
        public static final int school_chengji_icon=0x0cda;
        public static final int school_chengji_layout_title=0x0cdb;
        public static final int school_chengji_text=0x0cdc;
        public static final int school_content_container=0x0cdd;
        public static final int school_detail_name=0x0cde;
        public static final int school_focus_pic_list=0x0cdf;
        public static final int school_food_container=0x0ce0;
        public static final int school_food_icon=0x0ce1;
        public static final int school_food_text=0x0ce2;
        public static final int school_introduction=0x0ce3;
        public static final int school_introduction_container=0x0ce4;
        public static final int school_item_icon=0x0ce5;
        public static final int school_item_text=0x0ce6;
        public static final int school_location_container=0x0ce7;
        public static final int school_location_icon=0x0ce8;
        public static final int school_location_text=0x0ce9;
        public static final int school_message_container=0x0cea;
        public static final int school_message_icon=0x0ceb;
        public static final int school_message_text=0x0cec;
        public static final int school_name=0x0ced;
        public static final int school_nm=0x0cee;
        public static final int school_nm_split=0x0cef;
        public static final int school_pic_list=0x0cf0;
        public static final int school_redbag_container=0x0cf1;
        public static final int school_redbag_text=0x0cf2;
        public static final int school_regbag_icon=0x0cf3;
        public static final int school_tousu_container=0x0cf4;
        public static final int school_tousu_icon=0x0cf5;
        public static final int school_tousu_text=0x0cf6;
        public static final int school_yuekao_container=0x0cf7;
        public static final int school_yuekao_icon=0x0cf8;
        public static final int school_yuekao_text=0x0cf9;
        public static final int screen=0x0cfa;
        public static final int scroll=0x0cfb;
        public static final int scrollIndicatorDown=0x0cfc;
        public static final int scrollIndicatorUp=0x0cfd;
        public static final int scrollView=0x0cfe;
        public static final int scrollView_evaluation=0x0cff;
        public static final int scrollView_for_owner_info=0x0d00;
        public static final int scrollView_tabloid=0x0d01;
        public static final int scrollable=0x0d02;
        public static final int search_badge=0x0d03;
        public static final int search_bar=0x0d04;
        public static final int search_button=0x0d05;
        public static final int search_close_btn=0x0d06;
        public static final int search_edit_frame=0x0d07;
        public static final int search_go_btn=0x0d08;
        public static final int search_mag_icon=0x0d09;
        public static final int search_plate=0x0d0a;
        public static final int search_src_text=0x0d0b;
        public static final int search_voice_btn=0x0d0c;
        public static final int select_dialog_listview=0x0d0d;
        public static final int select_teacher_listview=0x0d0e;
        public static final int selected=0x0d0f;
        /**
         * The setting_ ids run from 0x0d10 (3344) to 0x0d2f (3375).
         * setting_account_security_layout (0x0d17, 3351) and setting_edit_pwd (0x0d1e, 3358) reuse
         * names that layout numbers 4227 and 4231.
         */
        public static final int setting_about_app=0x0d10;
        public static final int setting_about_layout=0x0d11;
        public static final int setting_account_layout_title=0x0d12;
        public static final int setting_account_line0=0x0d13;
        public static final int setting_account_line1=0x0d14;
        public static final int setting_account_line2=0x0d15;
        public static final int setting_account_line3=0x0d16;
        public static final int setting_account_security_layout=0x0d17;
        public static final int setting_base_person_info=0x0d18;
        public static final int setting_bind_email_layout=0x0d19;
        public static final int setting_bind_idcard_layout=0x0d1a;
        public static final int setting_bind_phone_layout=0x0d1b;
        public static final int setting_book_car_hint_layout=0x0d1c;
        public static final int setting_clear_cache_layout=0x0d1d;
        public static final int setting_edit_pwd=0x0d1e;
        public static final int setting_exit_line6=0x0d1f;
        public static final int setting_help_feed_layout=0x0d20;
        public static final int setting_jx_bind_layout=0x0d21;
        public static final int setting_layout_title=0x0d22;
        public static final int setting_line0=0x0d23;
        public static final int setting_line1=0x0d24;
        public static final int setting_line2=0x0d25;
        public static final int setting_line3=0x0d26;
        public static final int setting_line4=0x0d27;
        public static final int setting_line8=0x0d28;
        public static final int setting_mobile_bind_layout=0x0d29;
        public static final int setting_modify_idcard_edit=0x0d2a;
        public static final int setting_modify_phone_line1=0x0d2b;
        public static final int setting_modify_phone_line11=0x0d2c;
        public static final int setting_modify_pwd_layout=0x0d2d;
        public static final int setting_notification_layout=0x0d2e;
        public static final int setting_weixin_bind_layout=0x0d2f;
        public static final int sex_layout_female=0x0d30;
        public static final int sex_layout_male=0x0d31;
        public static final int sex_layout_title=0x0d32;
        public static final int sex_man=0x0d33;
        public static final int sex_women=0x0d34;
        public static final int shadowView=0x0d35;
        public static final int share_option_container=0x0d36;
        public static final int share_wechat=0x0d37;
        public static final int share_wechatfriends=0x0d38;
        public static final int shortcut=0x0d39;
        public static final int should_evaluate_listview=0x0d3a;
        public static final int showCustom=0x0d3b;
        public static final int showHome=0x0d3c;
        public static final int showTitle=0x0d3d;
        public static final int show_setting=0x0d3e;
        public static final int show_waiting_for_pratice=0x0d3f;
        public static final int showallphoto_back=0x0d40;
        public static final int showallphoto_bottom_layout=0x0d41;
        public static final int showallphoto_cancel=0x0d42;
        public static final int showallphoto_headtitle=0x0d43;
        public static final int showallphoto_headview=0x0d44;
        public static final int showallphoto_myGrid=0x0d45;
        public static final int showallphoto_ok_button=0x0d46;
        public static final int showallphoto_preview=0x0d47;
        public static final int showallphoto_progressbar=0x0d48;
        public static final int siderview_city=0x0d49;
        public static final int siderview_jxname=0x0d4a;
        public static final int signature_layout=0x0d4b;
        public static final int signature_layout_title=0x0d4c;
        public static final int simpleDraweeView=0x0d4d;
        public static final int sliding_layout=0x0d4e;
        public static final int smallLabel=0x0d4f;
        public static final int snackbar_action=0x0d50;
        public static final int snackbar_text=0x0d51;
        public static final int snap=0x0d52;
        public static final int snapMargins=0x0d53;
        public static final int socialize_image_view=0x0d54;
        public static final int socialize_text_view=0x0d55;
        public static final int spacer=0x0d56;
        public static final int split_action_bar=0x0d57;
        public static final int src_atop=0x0d58;
        public static final int src_in=0x0d59;
        public static final int src_over=0x0d5a;
        public static final int standard=0x0d5b;
        public static final int start=0x0d5c;
        public static final int start_time_layout=0x0d5d;
        public static final int status=0x0d5e;
        public static final int status_bar_latest_event_content=0x0d5f;
        public static final int stretch=0x0d60;
        public static final int stroke=0x0d61;
        public static final int student_info_card_container=0x0d62;
        public static final int student_sex=0x0d63;
        public static final int study_time_price=0x0d64;
        public static final int study_time_price_label=0x0d65;
        public static final int studycar_provider_radiogroup=0x0d66;
        public static final int sub_drawer=0x0d67;
        public static final int subdrawer_content=0x0d68;
        public static final int submenuarrow=0x0d69;
        public static final int submit_area=0x0d6a;
        public static final int swipeToLoadLayout=0x0d6b;
        public static final int swipe_load_more_footer=0x0d6c;
        public static final int swipe_myget=0x0d6d;
        public static final int swipe_myshare=0x0d6e;
        public static final int swipe_person_propert=0x0d6f;
        public static final int swipe_refresh_header=0x0d70;
        public static final int swipe_target=0x0d71;
        public static final int tabMode=0x0d72;
        public static final int tab_img=0x0d73;
        public static final int tab_indicator=0x0d74;
        public static final int tab_item_examfour=0x0d75;
        public static final int tab_item_examfour_color=0x0d76;
        public static final int tab_item_examone=0x0d77;
        public static final int tab_item_examone_color=0x0d78;
        public static final int tab_lable=0x0d79;
        public static final int tab_main_layout=0x0d7a;
        public static final int tab_me_line9=0x0d7b;
        public static final int tablayout=0x0d7c;
        public static final int tabs=0x0d7d;
        /**
         * The three tag_ ids take 0x0d7e to 0x0d80 (3454 to 3456).
         */
        public static final int tag_transition_group=0x0d7e;
        public static final int tag_unhandled_key_event_manager=0x0d7f;
        public static final int tag_unhandled_key_listeners=0x0d80;
        public static final int teacher_comment_hint=0x0d81;
        public static final int teacher_info_container=0x0d82;
        public static final int teacher_info_layout=0x0d83;
        public static final int teacher_info_layout_line=0x0d84;
        public static final int teacher_level=0x0d85;
        public static final int test_time=0x0d86;
        public static final int text=0x0d87;
        public static final int text1=0x0d88;
        public static final int text2=0x0d89;
        public static final int textSpacerNoButtons=0x0d8a;
        public static final int textSpacerNoTitle=0x0d8b;
        public static final int textStart=0x0d8c;
        public static final int textView=0x0d8d;
        public static final int text_input_password_toggle=0x0d8e;
        public static final int text_tip=0x0d8f;
        public static final int textinput_counter=0x0d90;
        public static final int textinput_error=0x0d91;
        public static final int textinput_helper_text=0x0d92;
        public static final int thing_proto=0x0d93;
        public static final int third_drawer=0x0d94;
        public static final int third_login_line_container=0x0d95;
        public static final int til_idcard=0x0d96;
        public static final int til_mobile=0x0d97;
        public static final int til_name=0x0d98;
        public static final int til_password=0x0d99;
        public static final int til_password_confirm=0x0d9a;
        public static final int til_verifycode=0x0d9b;
        public static final int time=0x0d9c;
        public static final int time_setting=0x0d9d;
        public static final int time_setting_layout=0x0d9e;
        public static final int timebutton=0x0d9f;
        public static final int timebutton_auth=0x0da0;
        public static final int title=0x0da1;
        public static final int titleDividerNoCustom=0x0da2;
        public static final int titleView=0x0da3;
        public static final int title_area=0x0da4;
        public static final int title_area_province=0x0da5;
        public static final int title_buy_time_confirm=0x0da6;
        public static final int title_buy_time_online_pay=0x0da7;
        public static final int title_confirm_login_register=0x0da8;
        public static final int title_edit_pwd=0x0da9;
        public static final int title_layout=0x0daa;
        public static final int title_order_list=0x0dab;
        public static final int title_template=0x0dac;
        public static final int title_tip=0x0dad;
        public static final int toggle=0x0dae;
        public static final int toggle_button=0x0daf;
        public static final int toolbar=0x0db0;
        public static final int toolbar_title=0x0db1;
        public static final int top=0x0db2;
        public static final int topPanel=0x0db3;
        public static final int top_line=0x0db4;
        public static final int touch_outside=0x0db5;
        /**
         * The five transition_ ids take 0x0db6 to 0x0dba (3510 to 3514).
         */
        public static final int transition_current_scene=0x0db6;
        public static final int transition_layout_save=0x0db7;
        public static final int transition_position=0x0db8;
        public static final int transition_scene_layoutid_cache=0x0db9;
        public static final int transition_transform=0x0dba;
        public static final int trends_detail_list=0x0dbb;
        public static final int trends_items_container=0x0dbc;
        public static final int trends_line1=0x0dbd;
        public static final int trends_line2=0x0dbe;
        public static final int trends_line3=0x0dbf;
        public static final int trends_line4=0x0dc0;
        public static final int trends_line6=0x0dc1;
        public static final int trends_line7=0x0dc2;
        public static final int trends_line8=0x0dc3;
        public static final int triangle=0x0dc4;
        public static final int trydrive_city=0x0dc5;
        public static final int trydrive_dealerUpdrawer=0x0dc6;
        public static final int trydrive_detail_scrollview=0x0dc7;
        public static final int trydrive_img_1=0x0dc8;
        public static final int trydrive_img_2=0x0dc9;
        public static final int trydrive_item_layout=0x0dca;
        public static final int trydrive_lv_discover=0x0dcb;
        public static final int trydrive_name_edit=0x0dcc;
        public static final int trydrive_phone_edit=0x0dcd;
        public static final int trydrive_product_layout=0x0dce;
        public static final int trydrive_project_logo=0x0dcf;
        public static final int trydrive_sex_radiogroup=0x0dd0;
        public static final int tv_back=0x0dd1;
        public static final int tv_close=0x0dd2;
        public static final int tv_delete_option_item=0x0dd3;
        public static final int tv_error_layout=0x0dd4;
        public static final int tv_id=0x0dd5;
        public static final int tv_news_title=0x0dd6;
        public static final int tv_num=0x0dd7;
        public static final int tv_pass=0x0dd8;
        public static final int tv_photo_option_item=0x0dd9;
        public static final int tv_sticky_header_view=0x0dda;
        public static final int tv_title=0x0ddb;
        /**
         * These two camelCase txt names take 0x0ddc and 0x0ddd and precede every txt_ name,
         * because an uppercase letter sorts before '_'.
         */
        public static final int txtWechat=0x0ddc;
        public static final int txtWechatfriends=0x0ddd;
        /**
         * The txt_ ids start at 0x0dde (3550) and continue through the rest of the hexadecimal run
         * into the decimal literals below, ending at txt_year, 3787.
         */
        public static final int txt_active_introduce=0x0dde;
        public static final int txt_active_name=0x0ddf;
        public static final int txt_active_time=0x0de0;
        public static final int txt_ads_tip=0x0de1;
        public static final int txt_ads_title=0x0de2;
        public static final int txt_alipay_account=0x0de3;
        public static final int txt_alipay_num=0x0de4;
        public static final int txt_all_money=0x0de5;
        public static final int txt_all_withdraw=0x0de6;
        public static final int txt_answer=0x0de7;
        public static final int txt_authphone_tip=0x0de8;
        public static final int txt_balance=0x0de9;
        public static final int txt_bankname=0x0dea;
        public static final int txt_banknumend=0x0deb;
        public static final int txt_banktype=0x0dec;
        public static final int txt_binding_wx_status=0x0ded;
        public static final int txt_bonus=0x0dee;
        public static final int txt_bonus_detail=0x0def;
        public static final int txt_bonus_one=0x0df0;
        public static final int txt_bonus_three=0x0df1;
        public static final int txt_bonus_two=0x0df2;
        public static final int txt_bouns=0x0df3;
        public static final int txt_btn=0x0df4;
        public static final int txt_busname=0x0df5;
        public static final int txt_buy=0x0df6;
        public static final int txt_buy_content=0x0df7;
        public static final int txt_buy_count=0x0df8;
        public static final int txt_buy_detail=0x0df9;
        public static final int txt_buy_money=0x0dfa;
        public static final int txt_buy_time=0x0dfb;
        public static final int txt_buycar_info=0x0dfc;
        public static final int txt_can_tea_sub=0x0dfd;
        public static final int txt_cancel=0x0dfe;
        public static final int txt_cancel_order=0x0dff;
        public static final int txt_car_card=0x0e00;
        public static final int txt_card_count=0x0e01;
        public static final int txt_cardstyle=0x0e02;
        public static final int txt_city=0x0e03;
        public static final int txt_class=0x0e04;
        public static final int txt_classname=0x0e05;
        public static final int txt_close=0x0e06;
        public static final int txt_comment=0x0e07;
        public static final int txt_comment_bad=0x0e08;
        public static final int txt_comment_count=0x0e09;
        public static final int txt_comment_good=0x0e0a;
        public static final int txt_comment_normal=0x0e0b;
        public static final int txt_comment_total=0x0e0c;
        public static final int txt_comments=0x0e0d;
        public static final int txt_comments_tips=0x0e0e;
        public static final int txt_common_save_btn=0x0e0f;
        public static final int txt_common_title=0x0e10;
        public static final int txt_content=0x0e11;
        public static final int txt_content_comments=0x0e12;
        public static final int txt_content_teacher=0x0e13;
        public static final int txt_count=0x0e14;
        public static final int txt_count_label=0x0e15;
        public static final int txt_credit=0x0e16;
        public static final int txt_date=0x0e17;
        public static final int txt_delete=0x0e18;
        public static final int txt_deposit=0x0e19;
        public static final int txt_detail=0x0e1a;
        public static final int txt_distance=0x0e1b;
        public static final int txt_email=0x0e1c;
        public static final int txt_end_time=0x0e1d;
        public static final int txt_error=0x0e1e;
        public static final int txt_error_num=0x0e1f;
        public static final int txt_eva_content=0x0e20;
        public static final int txt_eva_count=0x0e21;
        public static final int txt_eva_status=0x0e22;
        public static final int txt_eva_teacher=0x0e23;
        public static final int txt_exam_name=0x0e24;
        public static final int txt_exam_num=0x0e25;
        public static final int txt_exam_time=0x0e26;
        public static final int txt_examactivity_done=0x0e27;
        public static final int txt_examactivity_time=0x0e28;
        public static final int txt_explain=0x0e29;
        public static final int txt_get_state=0x0e2a;
        public static final int txt_gettime=0x0e2b;
        public static final int txt_goto_role=0x0e2c;
        public static final int txt_has_done=0x0e2d;
        public static final int txt_history=0x0e2e;
        public static final int txt_idcard=0x0e2f;
        public static final int txt_index=0x0e30;
        public static final int txt_item_money=0x0e31;
        public static final int txt_item_more=0x0e32;
        public static final int txt_item_phone=0x0e33;
        public static final int txt_item_time=0x0e34;
        public static final int txt_jx_brief=0x0e35;
        public static final int txt_jx_detail=0x0e36;
        public static final int txt_jx_msg_indicate=0x0e37;
        public static final int txt_jx_name=0x0e38;
        public static final int txt_jx_new_msg=0x0e39;
        public static final int txt_jx_place=0x0e3a;
        public static final int txt_jx_tel=0x0e3b;
        public static final int txt_jx_time_msg=0x0e3c;
        public static final int txt_jx_tip_tip=0x0e3d;
        public static final int txt_jxnet_name=0x0e3e;
        public static final int txt_kemu2=0x0e3f;
        public static final int txt_kemu3=0x0e40;
        public static final int txt_know=0x0e41;
        public static final int txt_left=0x0e42;
        public static final int txt_letter=0x0e43;
        public static final int txt_like=0x0e44;
        public static final int txt_linedetail=0x0e45;
        public static final int txt_linename=0x0e46;
        public static final int txt_location=0x0e47;
        public static final int txt_me_bonus=0x0e48;
        public static final int txt_me_index=0x0e49;
        public static final int txt_me_name=0x0e4a;
        public static final int txt_medal=0x0e4b;
        public static final int txt_medal_introuce=0x0e4c;
        public static final int txt_medal_name=0x0e4d;
        public static final int txt_medal_obtain_time=0x0e4e;
        public static final int txt_messmenu=0x0e4f;
        public static final int txt_money=0x0e50;
        public static final int txt_money_style=0x0e51;
        public static final int txt_month=0x0e52;
        public static final int txt_more=0x0e53;
        public static final int txt_msg_count=0x0e54;
        public static final int txt_name=0x0e55;
        public static final int txt_name_one=0x0e56;
        public static final int txt_name_three=0x0e57;
        public static final int txt_name_two=0x0e58;
        public static final int txt_net_name=0x0e59;
        public static final int txt_nickname=0x0e5a;
        public static final int txt_nodata=0x0e5b;
        public static final int txt_nodata_layout=0x0e5c;
        public static final int txt_ok=0x0e5d;
        public static final int txt_ok_num=0x0e5e;
        public static final int txt_option=0x0e5f;
        public static final int txt_order_all_detail=0x0e60;
        public static final int txt_order_count=0x0e61;
        public static final int txt_order_detail=0x0e62;
        public static final int txt_order_jxname=0x0e63;
        public static final int txt_order_kemu=0x0e64;
        public static final int txt_order_money=0x0e65;
        public static final int txt_order_no=0x0e66;
        public static final int txt_order_status=0x0e67;
        public static final int txt_order_time=0x0e68;
        public static final int txt_order_time_tip=0x0e69;
        public static final int txt_pass_time=0x0e6a;
        public static final int txt_phone=0x0e6b;
        public static final int txt_place=0x0e6c;
        public static final int txt_point=0x0e6d;
        public static final int txt_profession=0x0e6e;
        public static final int txt_progress=0x0e6f;
        public static final int txt_progress_time=0x0e70;
        public static final int txt_project_digest=0x0e71;
        public static final int txt_project_timeduration=0x0e72;
        public static final int txt_property=0x0e73;
        public static final int txt_property_introduce=0x0e74;
        public static final int txt_property_money=0x0e75;
        public static final int txt_pwd_tip=0x0e76;
        public static final int txt_question_name=0x0e77;
        public static final int txt_question_type=0x0e78;
        public static final int txt_real_name=0x0e79;
        public static final int txt_real_score=0x0e7a;
        public static final int txt_red_bus=0x0e7b;
        public static final int txt_red_class=0x0e7c;
        public static final int txt_red_from=0x0e7d;
        public static final int txt_red_money=0x0e7e;
        public static final int txt_red_status=0x0e7f;
        public static final int txt_redname=0x0e80;
        public static final int txt_redpacket_name=0x0e81;
        public static final int txt_remark=0x0e82;
        public static final int txt_right=0x0e83;
        public static final int txt_role=0x0e84;
        public static final int txt_save=0x0e85;
        public static final int txt_score=0x0e86;
        public static final int txt_score_examtype=0x0e87;
        public static final int txt_score_result=0x0e88;
        public static final int txt_score_school=0x0e89;
        public static final int txt_score_time_long=0x0e8a;
        public static final int txt_score_tip=0x0e8b;
        public static final int txt_score_username=0x0e8c;
        public static final int txt_select_teacher=0x0e8d;
        public static final int txt_sex=0x0e8e;
        public static final int txt_share_money=0x0e8f;
        public static final int txt_share_phone=0x0e90;
        public static final int txt_share_state=0x0e91;
        public static final int txt_share_time=0x0e92;
        public static final int txt_sharetime=0x0e93;
        public static final int txt_signature=0x0e94;
        public static final int txt_single_time=0x0e95;
        public static final int txt_sinle_money=0x0e96;
        public static final int txt_start_time=0x0e97;
        public static final int txt_state=0x0e98;
        public static final int txt_state_change=0x0e99;
        public static final int txt_statistics=0x0e9a;
        public static final int txt_status=0x0e9b;
        public static final int txt_stu_from=0x0e9c;
        public static final int txt_stu_progress=0x0e9d;
        public static final int txt_student=0x0e9e;
        /**
         * The literals return to decimal partway through the txt_ names. txt_student above is
         * 0x0e9e (3742) and txt_study_status is 3743, so the count continues by one across the
         * change of notation.
         */
        public static final int txt_study_status = 3743;
        public static final int txt_study_time = 3744;
        public static final int txt_style = 3745;
        public static final int txt_submit = 3746;
        public static final int txt_surplus_time = 3747;
        public static final int txt_sys_new_msg = 3748;
        public static final int txt_system_msg_indicate = 3749;
        public static final int txt_system_time_msg = 3750;
        public static final int txt_tea_name = 3751;
        public static final int txt_teacher_age = 3752;
        public static final int txt_teacher_count = 3753;
        public static final int txt_teacher_good = 3754;
        public static final int txt_teacher_history_comment = 3755;
        public static final int txt_teacher_must_evaluate = 3756;
        public static final int txt_teacher_name = 3757;
        public static final int txt_teacher_select = 3758;
        public static final int txt_teacher_teayear = 3759;
        public static final int txt_teacher_tel = 3760;
        public static final int txt_teayear = 3761;
        public static final int txt_tel = 3762;
        public static final int txt_tel_content = 3763;
        public static final int txt_test_count = 3764;
        public static final int txt_test_time = 3765;
        public static final int txt_test_timelength = 3766;
        public static final int txt_time = 3767;
        public static final int txt_time_comments = 3768;
        public static final int txt_time_eva = 3769;
        public static final int txt_tip01 = 3770;
        public static final int txt_tip02 = 3771;
        public static final int txt_tip03 = 3772;
        public static final int txt_tip_before_bind = 3773;
        public static final int txt_tip_no_role = 3774;
        public static final int txt_tip_role = 3775;
        public static final int txt_tips = 3776;
        public static final int txt_title = 3777;
        public static final int txt_top_bonus = 3778;
        public static final int txt_top_tips = 3779;
        public static final int txt_un_account = 3780;
        public static final int txt_upload_invoice = 3781;
        public static final int txt_validity = 3782;
        public static final int txt_validity_time = 3783;
        public static final int txt_version = 3784;
        public static final int txt_week = 3785;
        public static final int txt_withdraw = 3786;
        public static final int txt_year = 3787;
        public static final int txtcontent = 3788;
        public static final int type_name_layout = 3789;
        public static final int type_name_or_discount_layout = 3790;
        public static final int underline = 3791;
        public static final int underline_indicator = 3792;
        public static final int unifiedcomment_cancel = 3793;
        public static final int unifiedcomment_edit = 3794;
        public static final int unifiedcomment_submit = 3795;
        public static final int unifiedcomment_tip = 3796;
        public static final int uniform = 3797;
        public static final int unlabeled = 3798;
        public static final int up = 3799;
        public static final int url = 3800;
        public static final int useLogo = 3801;
        public static final int user_container = 3802;
        public static final int user_container_line2 = 3803;
        public static final int user_header_layout = 3804;
        public static final int user_info_ad_layout = 3805;
        public static final int user_info_header_layout = 3806;
        public static final int user_info_layout_title = 3807;
        public static final int user_info_refresh_layout = 3808;
        public static final int user_info_unlogin_layout = 3809;
        public static final int user_layout = 3810;
        public static final int user_page_bar_title = 3811;
        public static final int user_page_swipe_container = 3812;
        /**
         * view is 3813, and the viewPager ids follow at 3814 to 3817 with the plain name first.
         */
        public static final int view = 3813;
        public static final int viewPager = 3814;
        public static final int viewPager_exam = 3815;
        public static final int viewPager_examactivity = 3816;
        public static final int viewPager_simulateExam = 3817;
        public static final int view_dot = 3818;
        public static final int view_line_bottom = 3819;
        public static final int view_line_top = 3820;
        public static final int view_offset_helper = 3821;
        public static final int viewpager_instruction = 3822;
        public static final int viewpager_jx = 3823;
        public static final int visible = 3824;
        public static final int visitor_items_layout = 3825;
        public static final int wait_evalute_error_status = 3826;
        public static final int wait_evalute_list_container = 3827;
        public static final int wait_evalute_pinned_list = 3828;
        public static final int wait_evalute_title_container = 3829;
        public static final int wait_teacher_confirm_img = 3830;
        public static final int webView = 3831;
        public static final int webView_layout = 3832;
        public static final int web_view = 3833;
        public static final int wide = 3834;
        public static final int withText = 3835;
        public static final int wrap_content = 3836;
        public static final int wx_input_verifycode = 3837;
        public static final int wx_login_and_register = 3838;
        public static final int wx_login_btn = 3839;
        public static final int wx_login_register = 3840;
        public static final int yesView = 3841;
        public static final int yszc = 3842;
        public static final int yuekao_content_container = 3843;
        /**
         * 3844 is the highest id, one below integer's first value.
         */
        public static final int yuekao_layout_title = 3844;
    }

    /**
     * 22 constants from 3845 to 3866 in declaration order. The lowest continues from id's highest
     * (3844), and the highest is one below layout's lowest (3867).
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 3845;

        public static final int abc_config_activityShortDur = 3846;

        public static final int app_bar_elevation_anim_duration = 3847;

        public static final int block_canary_max_stored_count = 3848;

        public static final int bottom_sheet_slide_duration = 3849;

        public static final int cancel_button_image_alpha = 3850;

        public static final int config_tooltipAnimTime = 3851;

        /**
         * The five default_ indicator integers take 3852 to 3856. bool declares different default_
         * indicator flags at 0x324 to 0x328 (804 to 808).
         */
        public static final int default_circle_indicator_orientation = 3852;

        public static final int default_title_indicator_footer_indicator_style = 3853;

        public static final int default_title_indicator_line_position = 3854;

        public static final int default_underline_indicator_fade_delay = 3855;

        public static final int default_underline_indicator_fade_length = 3856;

        public static final int design_snackbar_text_max_lines = 3857;

        public static final int design_tab_indicator_anim_duration_ms = 3858;

        public static final int google_play_services_version = 3859;

        /**
         * hide_password_duration (3860) and show_password_duration (3865) are five apart, with the
         * mtrl_ durations between them.
         */
        public static final int hide_password_duration = 3860;

        public static final int mtrl_btn_anim_delay_ms = 3861;

        public static final int mtrl_btn_anim_duration_ms = 3862;

        public static final int mtrl_chip_anim_duration = 3863;

        public static final int mtrl_tab_indicator_anim_duration_ms = 3864;

        public static final int show_password_duration = 3865;

        public static final int status_bar_notification_info_maxnum = 3866;
    }

    /**
     * 400 constants from 3867 to 4266 with no gap, so the Nth declared is 3866 + N; activity_main,
     * the 83rd, is 3949. The highest, 4266, is one below menu's single value (4267).
     */
    public static final class layout {
        /**
         * The 28 abc_ layouts take 3867 to 3894.
         */
        public static final int abc_action_bar_title_item = 3867;

        public static final int abc_action_bar_up_container = 3868;

        public static final int abc_action_menu_item_layout = 3869;

        public static final int abc_action_menu_layout = 3870;

        public static final int abc_action_mode_bar = 3871;

        public static final int abc_action_mode_close_item_material = 3872;

        public static final int abc_activity_chooser_view = 3873;

        public static final int abc_activity_chooser_view_list_item = 3874;

        public static final int abc_alert_dialog_button_bar_material = 3875;

        public static final int abc_alert_dialog_material = 3876;

        public static final int abc_alert_dialog_title_material = 3877;

        public static final int abc_cascading_menu_item_layout = 3878;

        public static final int abc_dialog_title_material = 3879;

        public static final int abc_expanded_menu_layout = 3880;

        public static final int abc_list_menu_item_checkbox = 3881;

        public static final int abc_list_menu_item_icon = 3882;

        public static final int abc_list_menu_item_layout = 3883;

        public static final int abc_list_menu_item_radio = 3884;

        public static final int abc_popup_menu_header_item_layout = 3885;

        public static final int abc_popup_menu_item_layout = 3886;

        public static final int abc_screen_content_include = 3887;

        public static final int abc_screen_simple = 3888;

        public static final int abc_screen_simple_overlay_action_mode = 3889;

        public static final int abc_screen_toolbar = 3890;

        public static final int abc_search_dropdown_item_icons_2line = 3891;

        public static final int abc_search_view = 3892;

        public static final int abc_select_dialog_material = 3893;

        public static final int abc_tooltip = 3894;

        /**
         * The activity_ layouts run from activity_about (3895) to activity_yuekao (4006), 112
         * values in alphabetical order.
         */
        public static final int activity_about = 3895;

        public static final int activity_account_detail = 3896;

        public static final int activity_account_detail_info = 3897;

        public static final int activity_active_webview = 3898;

        public static final int activity_ad_active = 3899;

        public static final int activity_add_bankcard = 3900;

        public static final int activity_addisp = 3901;

        public static final int activity_adwebview = 3902;

        public static final int activity_adwebview_with_share = 3903;

        public static final int activity_auth_phone = 3904;

        public static final int activity_bankcard = 3905;

        public static final int activity_bankcard_detail = 3906;

        public static final int activity_bind_alipay = 3907;

        public static final int activity_binding_jx_list = 3908;

        public static final int activity_bonus_introduce = 3909;

        public static final int activity_book_rule = 3910;

        public static final int activity_bookcar_notification = 3911;

        public static final int activity_bus_info = 3912;

        public static final int activity_buy_study_time = 3913;

        public static final int activity_buycar_duration = 3914;

        public static final int activity_cards = 3915;

        public static final int activity_collect_article_list = 3916;

        public static final int activity_collect_driving_tabloid = 3917;

        public static final int activity_common_title = 3918;

        public static final int activity_common_title_layout = 3919;

        public static final int activity_common_white_title_layout = 3920;

        public static final int activity_confirm_login_register = 3921;

        public static final int activity_disclaimer = 3922;

        public static final int activity_discover_detail = 3923;

        public static final int activity_discovery_detail_buycar = 3924;

        public static final int activity_discovery_detail_local_carmarket = 3925;

        public static final int activity_discovery_detail_trydrive = 3926;

        public static final int activity_download = 3927;

        public static final int activity_driving_msg_board = 3928;

        public static final int activity_driving_tabloid_detail = 3929;

        public static final int activity_email = 3930;

        public static final int activity_evaluation_dialog = 3931;

        public static final int activity_evaluation_to = 3932;

        public static final int activity_evalustion_show = 3933;

        public static final int activity_exam = 3934;

        public static final int activity_exam_detail = 3935;

        public static final int activity_feedback_history = 3936;

        public static final int activity_forget_password = 3937;

        public static final int activity_generate_qr_code = 3938;

        public static final int activity_history_score = 3939;

        public static final int activity_honor = 3940;

        public static final int activity_idcard = 3941;

        public static final int activity_identify_main = 3942;

        public static final int activity_improve_information = 3943;

        public static final int activity_jx_binding_input = 3944;

        public static final int activity_jx_class = 3945;

        public static final int activity_jx_name = 3946;

        public static final int activity_jxbrief = 3947;

        public static final int activity_jxplace_detail = 3948;

        public static final int activity_main = 3949;

        public static final int activity_medal = 3950;

        public static final int activity_medal_big = 3951;

        public static final int activity_message = 3952;

        public static final int activity_my_bonus = 3953;

        public static final int activity_my_bonus_detail = 3954;

        public static final int activity_my_error = 3955;

        public static final int activity_my_error_page = 3956;

        public static final int activity_my_error_test = 3957;

        public static final int activity_my_jx_bonus_top = 3958;

        public static final int activity_my_order_list = 3959;

        public static final int activity_my_school = 3960;

        public static final int activity_mysharedetail = 3961;

        public static final int activity_name = 3962;

        public static final int activity_nick_name = 3963;

        public static final int activity_order_list = 3964;

        public static final int activity_order_self = 3965;

        public static final int activity_order_to_buy = 3966;

        public static final int activity_pay_success = 3967;

        public static final int activity_person_perperty = 3968;

        public static final int activity_practice_car_remind = 3969;

        public static final int activity_profession = 3970;

        public static final int activity_qr_code_scan_main = 3971;

        public static final int activity_qr_code_scan_success = 3972;

        public static final int activity_record_header_layout = 3973;

        public static final int activity_red_packet_main = 3974;

        public static final int activity_register = 3975;

        public static final int activity_register_identify = 3976;

        public static final int activity_register_input = 3977;

        public static final int activity_register_main = 3978;

        public static final int activity_register_setting_pwd = 3979;

        public static final int activity_register_student = 3980;

        public static final int activity_register_visitor = 3981;

        public static final int activity_restaurant_menu = 3982;

        public static final int activity_school_article_list = 3983;

        public static final int activity_score = 3984;

        public static final int activity_select_card_type = 3985;

        public static final int activity_select_teacher = 3986;

        public static final int activity_set_new_pwd = 3987;

        public static final int activity_sex = 3988;

        public static final int activity_signature = 3989;

        public static final int activity_stu_progress = 3990;

        public static final int activity_student_role = 3991;

        public static final int activity_stufrom = 3992;

        public static final int activity_teacher = 3993;

        public static final int activity_teacher_history_comment = 3994;

        public static final int activity_test_error = 3995;

        public static final int activity_trends_detail = 3996;

        public static final int activity_upload_invoice = 3997;

        public static final int activity_use_new_card = 3998;

        public static final int activity_user_info = 3999;

        public static final int activity_user_page_main = 4000;

        public static final int activity_wait_evalute_list = 4001;

        public static final int activity_withdraw = 4002;

        public static final int activity_withdraw_detail = 4003;

        public static final int activity_wx_bing_register = 4004;

        public static final int activity_xydetail = 4005;

        public static final int activity_yuekao = 4006;

        public static final int ad_common_bar = 4007;

        public static final int ad_dialog_content_layout = 4008;

        public static final int ad_image_view = 4009;

        public static final int addbonus = 4010;

        public static final int ah_child_drawer = 4011;

        public static final int ah_comment = 4012;

        /**
         * This layout ah_drawer (4013) and id.ah_drawer (2156) share a name but not a number.
         */
        public static final int ah_drawer = 4013;

        public static final int ah_empty_lisview_layer = 4014;

        public static final int ah_error_layout = 4015;

        public static final int ah_money_error_layout = 4016;

        public static final int ah_options_up_drawer = 4017;

        public static final int ah_quickindex_main_base_item = 4018;

        public static final int ah_up_drawer = 4019;

        public static final int anim_dialog_layout = 4020;

        public static final int area_content_item = 4021;

        public static final int area_layout = 4022;

        public static final int area_province_layout = 4023;

        public static final int banner = 4024;

        public static final int base_activity_layout = 4025;

        public static final int bigimage_item3 = 4026;

        public static final int book_car_error_layout = 4027;

        public static final int book_record_list_item_header = 4028;

        public static final int book_record_list_sub_item = 4029;

        public static final int book_record_main = 4030;

        public static final int buy_car_time_layout = 4031;

        public static final int buy_time_confirm_layout = 4032;

        public static final int buy_time_list_item = 4033;

        public static final int buy_time_onlinepay_layout = 4034;

        public static final int buytime_grade_fragment = 4035;

        public static final int car_loan_main = 4036;

        public static final int comm_title_layout = 4037;

        public static final int common_title = 4038;

        public static final int confirm_owner_info = 4039;

        public static final int dealer_picker_item = 4040;

        public static final int delete_option_item = 4041;

        public static final int delete_up_drawer = 4042;

        /**
         * The fourteen design_ layouts take 4043 to 4056.
         */
        public static final int design_bottom_navigation_item = 4043;

        public static final int design_bottom_sheet_dialog = 4044;

        public static final int design_layout_snackbar = 4045;

        public static final int design_layout_snackbar_include = 4046;

        public static final int design_layout_tab_icon = 4047;

        public static final int design_layout_tab_text = 4048;

        public static final int design_menu_item_action_area = 4049;

        public static final int design_navigation_item = 4050;

        public static final int design_navigation_item_header = 4051;

        public static final int design_navigation_item_separator = 4052;

        public static final int design_navigation_item_subheader = 4053;

        public static final int design_navigation_menu = 4054;

        public static final int design_navigation_menu_item = 4055;

        public static final int design_text_input_password_icon = 4056;

        public static final int dialog_xy = 4057;

        public static final int discover_focus_bar = 4058;

        public static final int driving_tabloid = 4059;

        public static final int examfragment = 4060;

        public static final int f_item_list = 4061;

        public static final int feedback_history_question_item = 4062;

        public static final int feedback_history_reply_item = 4063;

        public static final int feedback_history_send_item = 4064;

        public static final int five_stars = 4065;

        public static final int focus_pic_list_bar = 4066;

        public static final int fragment_article_list = 4067;

        public static final int fragment_base_nav_pager = 4068;

        public static final int fragment_buycar_discover = 4069;

        public static final int fragment_discover = 4070;

        public static final int fragment_found_pwd_email = 4071;

        public static final int fragment_found_pwd_phone = 4072;

        public static final int fragment_localmarket_discover = 4073;

        public static final int fragment_order_car_detail = 4074;

        public static final int fragment_practice_finish = 4075;

        public static final int fragment_question_detail = 4076;

        public static final int fragment_recommend_discover = 4077;

        public static final int fragment_record_list_for_book = 4078;

        public static final int fragment_record_list_for_practice_driving = 4079;

        public static final int fragment_record_list_for_waiting = 4080;

        public static final int fragment_register_stu_one = 4081;

        public static final int fragment_register_stu_two = 4082;

        public static final int fragment_sub_exam = 4083;

        public static final int fragment_tab_simulate_main = 4084;

        public static final int fragment_trydrive_discover = 4085;

        public static final int fragment_wx_login_input = 4086;

        public static final int fragment_wx_register_input = 4087;

        public static final int getui_notification = 4088;

        public static final int gridview_order_detail = 4089;

        public static final int help_feed_back = 4090;

        public static final int help_feed_main = 4091;

        public static final int history_score_item = 4092;

        public static final int identify_student_base_info = 4093;

        public static final int identify_student_buycar_info = 4094;

        public static final int identify_student_studycar_info = 4095;

        public static final int include_viewpager = 4096;

        public static final int increment_popup_dialog = 4097;

        public static final int indicator_tab_view = 4098;

        public static final int internal_time_do = 4099;

        public static final int introduction = 4100;

        public static final int introduction_item_layout = 4101;

        public static final int item_buycar_duration = 4102;

        public static final int item_gv_medal = 4103;

        public static final int item_jx_class = 4104;

        public static final int item_jxnet_name = 4105;

        public static final int item_listview_bankcard = 4106;

        public static final int item_listview_businfo = 4107;

        public static final int item_listview_myget = 4108;

        public static final int item_listview_myshare = 4109;

        public static final int item_listview_myshareaccount = 4110;

        public static final int item_listview_mysharedetail = 4111;

        public static final int item_listview_select_teacher = 4112;

        public static final int item_listview_trends = 4113;

        public static final int item_listview_trendsdetail = 4114;

        public static final int item_lv_account_detail = 4115;

        public static final int item_lv_active = 4116;

        public static final int item_lv_article_list = 4117;

        public static final int item_lv_bonus_detail = 4118;

        public static final int item_lv_bonus_top = 4119;

        public static final int item_lv_cards = 4120;

        public static final int item_lv_city_item = 4121;

        public static final int item_lv_city_parent = 4122;

        public static final int item_lv_discover = 4123;

        public static final int item_lv_driving_ad = 4124;

        public static final int item_lv_driving_tabloid = 4125;

        public static final int item_lv_eva_show = 4126;

        public static final int item_lv_header_city = 4127;

        public static final int item_lv_honor = 4128;

        public static final int item_lv_jxinfo_list = 4129;

        public static final int item_lv_order_list = 4130;

        public static final int item_lv_recommend_discover = 4131;

        public static final int item_lv_red_detail = 4132;

        public static final int item_lv_select_net_near = 4133;

        public static final int item_lv_subtitle_discover = 4134;

        public static final int item_published_grida = 4135;

        public static final int item_question_multi = 4136;

        public static final int item_question_single = 4137;

        public static final int item_teacher_eva = 4138;

        public static final int item_topic = 4139;

        public static final int item_trends_gridview = 4140;

        public static final int item_trends_gridview2 = 4141;

        public static final int layout_google_footer = 4142;

        public static final int layout_google_header = 4143;

        public static final int layout_google_hook_footer = 4144;

        public static final int layout_google_hook_header = 4145;

        public static final int layout_order_book_action = 4146;

        public static final int layout_reg_and_role = 4147;

        public static final int location_main_row = 4148;

        public static final int login_main = 4149;

        public static final int menu_item_content = 4150;

        public static final int menu_type_popupwindow = 4151;

        public static final int menu_type_popupwindow_item = 4152;

        public static final int msg_view = 4153;

        public static final int mtrl_layout_snackbar = 4154;

        public static final int mtrl_layout_snackbar_include = 4155;

        public static final int my_jxcompany = 4156;

        public static final int my_medal_item = 4157;

        public static final int myget = 4158;

        public static final int myshare = 4159;

        /**
         * The sixteen notification_ layouts take 4160 to 4175.
         */
        public static final int notification_action = 4160;

        public static final int notification_action_tombstone = 4161;

        public static final int notification_inc = 4162;

        public static final int notification_media_action = 4163;

        public static final int notification_media_cancel_action = 4164;

        public static final int notification_template_big_media = 4165;

        public static final int notification_template_big_media_custom = 4166;

        public static final int notification_template_big_media_narrow = 4167;

        public static final int notification_template_big_media_narrow_custom = 4168;

        public static final int notification_template_custom_big = 4169;

        public static final int notification_template_icon_group = 4170;

        public static final int notification_template_lines_media = 4171;

        public static final int notification_template_media = 4172;

        public static final int notification_template_media_custom = 4173;

        public static final int notification_template_part_chronometer = 4174;

        public static final int notification_template_part_time = 4175;

        public static final int number_add_sub_view = 4176;

        public static final int number_picker_item = 4177;

        public static final int number_up_drawer = 4178;

        public static final int order_car_main = 4179;

        public static final int order_car_timebean_item = 4180;

        public static final int order_date_item = 4181;

        public static final int order_date_view = 4182;

        public static final int ordertime_checkbox = 4183;

        public static final int owner_info_container = 4184;

        public static final int owner_info_flipper_view = 4185;

        /**
         * This owner_message (4186) shares its name with drawable.owner_message (1956).
         */
        public static final int owner_message = 4186;

        public static final int owner_message_item = 4187;

        public static final int photo_option_item = 4188;

        public static final int photo_up_drawer = 4189;

        public static final int picture_content = 4190;

        /**
         * The seven plugin_camera_ layouts take 4191 to 4197.
         */
        public static final int plugin_camera_album = 4191;

        public static final int plugin_camera_gallery = 4192;

        public static final int plugin_camera_image_file = 4193;

        public static final int plugin_camera_no_image_file = 4194;

        public static final int plugin_camera_select_folder = 4195;

        public static final int plugin_camera_select_imageview = 4196;

        public static final int plugin_camera_show_all_photo = 4197;

        public static final int pop_window_jxplace = 4198;

        public static final int practice_driving_list_sub_item = 4199;

        public static final int practice_finish_item_header = 4200;

        public static final int practice_finish_sub_item = 4201;

        public static final int progress_empty_custom_view = 4202;

        public static final int progress_empty_view = 4203;

        public static final int progress_error_view = 4204;

        public static final int progress_error_view_small = 4205;

        public static final int progress_loading_view = 4206;

        public static final int publish_image_txt = 4207;

        public static final int pw_select_net = 4208;

        public static final int question_detail = 4209;

        public static final int quick_index_list_view_layout = 4210;

        public static final int quickindex_overlay = 4211;

        public static final int record_book_car = 4212;

        public static final int record_car_group = 4213;

        public static final int record_car_item = 4214;

        public static final int record_should_evalute_main = 4215;

        public static final int red_packet_detail = 4216;

        public static final int red_packet_item_content = 4217;

        public static final int red_packet_main_fragment = 4218;

        public static final int red_packet_menu_type_popupwindow_item = 4219;

        /**
         * This rvp_fragment_container is 4220; the id of the same name is 0x0cc7 (3271).
         */
        public static final int rvp_fragment_container = 4220;

        public static final int school_chengji_main = 4221;

        public static final int school_detail_info_item = 4222;

        public static final int school_info_function_list = 4223;

        public static final int select_dialog_item_material = 4224;

        public static final int select_dialog_multichoice_material = 4225;

        public static final int select_dialog_singlechoice_material = 4226;

        /**
         * setting_account_security_layout (4227) and setting_edit_pwd (4231) here are different
         * numbers from the ids of the same names (3351 and 3358).
         */
        public static final int setting_account_security_layout = 4227;

        public static final int setting_bind_email = 4228;

        public static final int setting_bind_phone = 4229;

        public static final int setting_book_car_hint = 4230;

        public static final int setting_edit_pwd = 4231;

        public static final int setting_main_layout = 4232;

        public static final int setting_menu_main_layout = 4233;

        public static final int setting_modify_idcard = 4234;

        public static final int share_options_layout = 4235;

        public static final int simulation_test = 4236;

        public static final int socialize_share_menu_item = 4237;

        public static final int splash = 4238;

        public static final int support_simple_spinner_dropdown_item = 4239;

        public static final int tab_book_car_main = 4240;

        public static final int tab_discover_fragment = 4241;

        public static final int tab_fragment_discover = 4242;

        public static final int tab_me_fragment = 4243;

        public static final int tab_me_page_fragment = 4244;

        public static final int tab_view = 4245;

        public static final int teacher_base_evaluations = 4246;

        public static final int teacher_evaluated_item = 4247;

        public static final int teacher_info_item = 4248;

        public static final int test_layout = 4249;

        public static final int toast_popup = 4250;

        public static final int toast_popup_item = 4251;

        public static final int toast_show_medal = 4252;

        public static final int toast_show_text = 4253;

        public static final int trends_item_layout = 4254;

        public static final int trydrive_list_child = 4255;

        public static final int trydrive_list_group = 4256;

        public static final int user_info_detail = 4257;

        public static final int user_page_action_bar = 4258;

        public static final int user_page_flexible_header_layout = 4259;

        public static final int view_loading = 4260;

        public static final int view_recommend_focus_bar = 4261;

        public static final int view_web_progress = 4262;

        public static final int viewpager_item = 4263;

        public static final int wait_evalute_item_header = 4264;

        public static final int wait_evalute_sub_item = 4265;

        public static final int waiting_car_list_sub_item = 4266;
    }

    /**
     * Resource-constant class. It holds the nested id and drawable constant
     * groups, which map resource names to their numeric identifiers.
     */
    public static final class drawable {
        /**
         * 359 constants from 1621 to 1979 with no gap, so the Nth declared is 1620 + N; logo, the
         * 283rd, is 1903. The abc_ drawables take the first 84 values, 1621 to 1704.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 1621;
        public static final int abc_action_bar_item_background_material = 1622;
        public static final int abc_btn_borderless_material = 1623;
        public static final int abc_btn_check_material = 1624;
        /**
         * The numeric suffixes 000 and 015 belong to the names and do not match the values 1625
         * and 1626; the same holds for the radio, switch and scrubber entries nearby.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 1625;
        public static final int abc_btn_check_to_on_mtrl_015 = 1626;
        public static final int abc_btn_colored_material = 1627;
        public static final int abc_btn_default_mtrl_shape = 1628;
        public static final int abc_btn_radio_material = 1629;
        public static final int abc_btn_radio_to_on_mtrl_000 = 1630;
        public static final int abc_btn_radio_to_on_mtrl_015 = 1631;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 1632;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 1633;
        public static final int abc_cab_background_internal_bg = 1634;
        public static final int abc_cab_background_top_material = 1635;
        public static final int abc_cab_background_top_mtrl_alpha = 1636;
        public static final int abc_control_background_material = 1637;
        public static final int abc_dialog_material_background = 1638;
        public static final int abc_edit_text_material = 1639;
        public static final int abc_ic_ab_back_material = 1640;
        public static final int abc_ic_arrow_drop_right_black_24dp = 1641;
        public static final int abc_ic_clear_material = 1642;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 1643;
        public static final int abc_ic_go_search_api_material = 1644;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 1645;
        public static final int abc_ic_menu_cut_mtrl_alpha = 1646;
        public static final int abc_ic_menu_overflow_material = 1647;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 1648;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 1649;
        public static final int abc_ic_menu_share_mtrl_alpha = 1650;
        public static final int abc_ic_search_api_material = 1651;
        /**
         * The star drawables come in three sizes each: full stars at 16, 36 and 48 are 1652 to
         * 1654, half stars 1655 to 1657.
         */
        public static final int abc_ic_star_black_16dp = 1652;
        public static final int abc_ic_star_black_36dp = 1653;
        public static final int abc_ic_star_black_48dp = 1654;
        public static final int abc_ic_star_half_black_16dp = 1655;
        public static final int abc_ic_star_half_black_36dp = 1656;
        public static final int abc_ic_star_half_black_48dp = 1657;
        public static final int abc_ic_voice_search_api_material = 1658;
        public static final int abc_item_background_holo_dark = 1659;
        public static final int abc_item_background_holo_light = 1660;
        public static final int abc_list_divider_material = 1661;
        public static final int abc_list_divider_mtrl_alpha = 1662;
        public static final int abc_list_focused_holo = 1663;
        public static final int abc_list_longpressed_holo = 1664;
        public static final int abc_list_pressed_holo_dark = 1665;
        public static final int abc_list_pressed_holo_light = 1666;
        public static final int abc_list_selector_background_transition_holo_dark = 1667;
        public static final int abc_list_selector_background_transition_holo_light = 1668;
        public static final int abc_list_selector_disabled_holo_dark = 1669;
        public static final int abc_list_selector_disabled_holo_light = 1670;
        public static final int abc_list_selector_holo_dark = 1671;
        public static final int abc_list_selector_holo_light = 1672;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 1673;
        public static final int abc_popup_background_mtrl_mult = 1674;
        public static final int abc_ratingbar_indicator_material = 1675;
        public static final int abc_ratingbar_material = 1676;
        public static final int abc_ratingbar_small_material = 1677;
        public static final int abc_scrubber_control_off_mtrl_alpha = 1678;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1679;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1680;
        public static final int abc_scrubber_primary_mtrl_alpha = 1681;
        public static final int abc_scrubber_track_mtrl_alpha = 1682;
        public static final int abc_seekbar_thumb_material = 1683;
        public static final int abc_seekbar_tick_mark_material = 1684;
        public static final int abc_seekbar_track_material = 1685;
        public static final int abc_spinner_mtrl_am_alpha = 1686;
        public static final int abc_spinner_textfield_background_material = 1687;
        public static final int abc_switch_thumb_material = 1688;
        public static final int abc_switch_track_mtrl_alpha = 1689;
        public static final int abc_tab_indicator_material = 1690;
        public static final int abc_tab_indicator_mtrl_alpha = 1691;
        public static final int abc_text_cursor_material = 1692;
        public static final int abc_text_select_handle_left_mtrl_dark = 1693;
        public static final int abc_text_select_handle_left_mtrl_light = 1694;
        public static final int abc_text_select_handle_middle_mtrl_dark = 1695;
        public static final int abc_text_select_handle_middle_mtrl_light = 1696;
        public static final int abc_text_select_handle_right_mtrl_dark = 1697;
        public static final int abc_text_select_handle_right_mtrl_light = 1698;
        public static final int abc_textfield_activated_mtrl_alpha = 1699;
        public static final int abc_textfield_default_mtrl_alpha = 1700;
        public static final int abc_textfield_search_activated_mtrl_alpha = 1701;
        public static final int abc_textfield_search_default_mtrl_alpha = 1702;
        public static final int abc_textfield_search_material = 1703;
        public static final int abc_vector_test = 1704;
        public static final int aboutapp = 1705;
        public static final int above_shadow = 1706;
        public static final int absence_icon = 1707;
        public static final int addbankcard = 1708;
        public static final int aim = 1709;
        public static final int alipay = 1710;
        public static final int animdraw = 1711;
        public static final int animdraw_money = 1712;
        public static final int app_icon = 1713;
        public static final int arrange_warning = 1714;
        public static final int arrow_down = 1715;
        public static final int avd_hide_password = 1716;
        public static final int avd_show_password = 1717;
        public static final int back_bigmedal = 1718;
        public static final int back_grey = 1719;
        public static final int back_hatgreen = 1720;
        public static final int back_rect_dashgap_gray = 1721;
        public static final int back_white = 1722;
        /**
         * The backgroud_ entries (spelled as declared) take 1723 to 1730, so they sort apart from
         * the background_ entries at 1733 to 1744.
         */
        public static final int backgroud_circle_erroranswer_textgray = 1723;
        public static final int backgroud_circle_gray = 1724;
        public static final int backgroud_circle_hatgreen = 1725;
        public static final int backgroud_circle_hatgreen_solid = 1726;
        public static final int backgroud_circle_rightanswer_textgray = 1727;
        public static final int backgroud_circle_selected = 1728;
        public static final int backgroud_circle_textgray = 1729;
        public static final int backgroudradius_gray = 1730;
        public static final int backgroudradius_white = 1731;
        public static final int backgroudradius_yellow = 1732;
        public static final int background_circle_toast_bg = 1733;
        public static final int background_rect_blue = 1734;
        public static final int background_rect_gray = 1735;
        public static final int background_rect_gray_t = 1736;
        public static final int background_rect_green = 1737;
        public static final int background_rect_hatgreen = 1738;
        public static final int background_rect_red = 1739;
        public static final int background_rect_red_light = 1740;
        public static final int background_rect_textcolor04 = 1741;
        public static final int background_rect_white = 1742;
        public static final int background_ring_hatgreen = 1743;
        public static final int background_ring_textcolor04 = 1744;
        public static final int background_toast = 1745;
        public static final int backgroundradius_hatgreen = 1746;
        public static final int backgroundradius_hatgreen_left = 1747;
        public static final int backgroundradius_hatgreen_right = 1748;
        public static final int badge_view_bg = 1749;
        public static final int bar_btn_icon_return_white = 1750;
        public static final int below_shadow = 1751;
        public static final int bg_btn_style_white = 1752;
        public static final int bg_list_item = 1753;
        public static final int bg_money_loading = 1754;
        public static final int bg_money_loading02 = 1755;
        public static final int bg_rectangle_blue = 1756;
        public static final int bg_rectangle_gray = 1757;
        public static final int bg_rectangle_green = 1758;
        public static final int bg_rectangle_orange = 1759;
        public static final int bg_rectangle_red = 1760;
        public static final int bg_rectangle_violet = 1761;
        public static final int bg_shadow = 1762;
        public static final int bg_topic = 1763;
        public static final int bg_topic_error = 1764;
        public static final int bg_topic_no = 1765;
        public static final int bg_topic_ok = 1766;
        public static final int bg_topic_right = 1767;
        public static final int black_background = 1768;
        public static final int bonus = 1769;
        public static final int bonus_detail = 1770;
        public static final int bonus_introduce = 1771;
        public static final int bookcar_error_icon = 1772;
        public static final int border_cancel_box_background = 1773;
        public static final int border_header = 1774;
        public static final int bottom_more = 1775;
        public static final int btn_background_round = 1776;
        public static final int btn_icon_approval = 1777;
        public static final int btn_icon_approvaled = 1778;
        public static final int businfo = 1779;
        public static final int businfoitem = 1780;
        public static final int button = 1781;
        public static final int buy_class = 1782;
        public static final int buycaractivity_img = 1783;
        /**
         * calendar_ drawables take 1784 to 1786 and the five car_date_ states 1788 to 1792.
         */
        public static final int calendar_hasbook = 1784;
        public static final int calendar_hasfull = 1785;
        public static final int calendar_select = 1786;
        public static final int call_phone = 1787;
        public static final int car_date_already_dated = 1788;
        public static final int car_date_can_not_select = 1789;
        public static final int car_date_can_select = 1790;
        public static final int car_date_full = 1791;
        public static final int car_date_selected = 1792;
        public static final int card_pass = 1793;
        public static final int change_coach = 1794;
        public static final int checkbox_off = 1795;
        public static final int checkbox_on = 1796;
        public static final int checkbox_selector = 1797;
        public static final int checkboxstyle = 1798;
        public static final int classtime = 1799;
        public static final int close_ad2 = 1800;
        public static final int close_bigmedal = 1801;
        public static final int code = 1802;
        public static final int color_cursor = 1803;
        public static final int common_full_open_on_phone = 1804;
        /**
         * The eighteen common_ sign-in button drawables take 1805 to 1822. Each of the icon and
         * text sets has a dark family, a disabled entry and a light family.
         */
        public static final int common_google_signin_btn_icon_dark = 1805;
        public static final int common_google_signin_btn_icon_dark_focused = 1806;
        public static final int common_google_signin_btn_icon_dark_normal = 1807;
        public static final int common_google_signin_btn_icon_dark_normal_background = 1808;
        public static final int common_google_signin_btn_icon_disabled = 1809;
        public static final int common_google_signin_btn_icon_light = 1810;
        public static final int common_google_signin_btn_icon_light_focused = 1811;
        public static final int common_google_signin_btn_icon_light_normal = 1812;
        public static final int common_google_signin_btn_icon_light_normal_background = 1813;
        public static final int common_google_signin_btn_text_dark = 1814;
        public static final int common_google_signin_btn_text_dark_focused = 1815;
        public static final int common_google_signin_btn_text_dark_normal = 1816;
        public static final int common_google_signin_btn_text_dark_normal_background = 1817;
        public static final int common_google_signin_btn_text_disabled = 1818;
        public static final int common_google_signin_btn_text_light = 1819;
        public static final int common_google_signin_btn_text_light_focused = 1820;
        public static final int common_google_signin_btn_text_light_normal = 1821;
        public static final int common_google_signin_btn_text_light_normal_background = 1822;
        public static final int custom_tab_indicator_divider = 1823;
        public static final int da = 1824;
        public static final int default_header = 1825;
        public static final int default_medal = 1826;
        public static final int default_pic = 1827;
        public static final int default_send_pic = 1828;
        public static final int design_bottom_navigation_item_background = 1829;
        public static final int design_fab_background = 1830;
        public static final int design_ic_visibility = 1831;
        public static final int design_ic_visibility_off = 1832;
        public static final int design_password_eye = 1833;
        public static final int design_snackbar_background = 1834;
        public static final int dialog_redpacket = 1835;
        public static final int drawable_webview_progress = 1836;
        public static final int email = 1837;
        public static final int empty_icon_sigh = 1838;
        public static final int exam_done = 1839;
        public static final int exam_stop_time = 1840;
        public static final int exchanged = 1841;
        public static final int fab_bg_mini = 1842;
        public static final int fab_bg_normal = 1843;
        public static final int favorited = 1844;
        public static final int forms_icon_select = 1845;
        public static final int forms_icon_select_a = 1846;
        public static final int forms_icon_select_off = 1847;
        public static final int forms_icon_select_selector = 1848;
        public static final int friend_money = 1849;
        public static final int gift = 1850;
        public static final int go_to_exchange = 1851;
        public static final int googleg_disabled_color_18 = 1852;
        public static final int googleg_standard_color_18 = 1853;
        public static final int gray_radius = 1854;
        public static final int history_score = 1855;
        public static final int history_score_pass = 1856;
        public static final int honour = 1857;
        public static final int ic_km_ctj = 1858;
        public static final int ic_km_ksjl = 1859;
        public static final int ic_mtrl_chip_checked_black = 1860;
        public static final int ic_mtrl_chip_checked_circle = 1861;
        public static final int ic_mtrl_chip_close_circle = 1862;
        public static final int ic_page_indicator = 1863;
        public static final int ic_page_indicator_focused = 1864;
        public static final int ic_right = 1865;
        public static final int ic_wrong = 1866;
        public static final int icon_addpic_unfocused = 1867;
        public static final int image_disable = 1868;
        public static final int input_delete_btn = 1869;
        public static final int introduce_01_bg = 1870;
        public static final int introduce_02_bg = 1871;
        public static final int introduce_03_bg = 1872;
        public static final int introduce_start_btn = 1873;
        public static final int ios_back_drawable = 1874;
        public static final int ios_thumb = 1875;
        public static final int jx_location = 1876;
        public static final int jxboard = 1877;
        public static final int jxcompanyplace = 1878;
        public static final int jxplacetext = 1879;
        public static final int jxtel = 1880;
        public static final int ksw_md_thumb = 1881;
        public static final int lessiondateicon = 1882;
        public static final int lessiondateicongray = 1883;
        /**
         * loading_01 to loading_12 are 1884 to 1895, so loading_NN is 1883 + NN.
         */
        public static final int loading_01 = 1884;
        public static final int loading_02 = 1885;
        public static final int loading_03 = 1886;
        public static final int loading_04 = 1887;
        public static final int loading_05 = 1888;
        public static final int loading_06 = 1889;
        public static final int loading_07 = 1890;
        public static final int loading_08 = 1891;
        public static final int loading_09 = 1892;
        public static final int loading_10 = 1893;
        public static final int loading_11 = 1894;
        public static final int loading_12 = 1895;
        public static final int loadingpage_bg = 1896;
        public static final int loadingpage_light = 1897;
        public static final int loc_city = 1898;
        public static final int login_input_delete_btn_f = 1899;
        public static final int login_input_delete_btn_p = 1900;
        public static final int login_pwd = 1901;
        public static final int login_user = 1902;
        public static final int logo = 1903;
        public static final int logo_144_144 = 1904;
        public static final int look_error = 1905;
        public static final int medal_icon = 1906;
        public static final int menu_bookcar = 1907;
        public static final int menu_msg = 1908;
        public static final int menu_msg_green = 1909;
        /**
         * Each menu_tab_ drawable is followed by its _y variant: bookcar 1910/1911, discover
         * 1912/1913, exam 1914/1915, me 1916/1917, tabloid 1918/1919.
         */
        public static final int menu_tab_bookcar = 1910;
        public static final int menu_tab_bookcar_y = 1911;
        public static final int menu_tab_discover = 1912;
        public static final int menu_tab_discover_y = 1913;
        public static final int menu_tab_exam = 1914;
        public static final int menu_tab_exam_y = 1915;
        public static final int menu_tab_me = 1916;
        public static final int menu_tab_me_y = 1917;
        public static final int menu_tab_tabloid = 1918;
        public static final int menu_tab_tabloid_y = 1919;
        public static final int menu_type_popup_bg = 1920;
        public static final int message_jxcompany = 1921;
        public static final int message_system = 1922;
        public static final int messageredpoint = 1923;
        public static final int messmenu = 1924;
        public static final int modify_info_green = 1925;
        public static final int msgback = 1926;
        public static final int mtrl_snackbar_background = 1927;
        public static final int mtrl_tabs_default_indicator = 1928;
        public static final int navigation_empty_icon = 1929;
        /**
         * This no_auth_student (1930) shares its name with string.no_auth_student (4520).
         */
        public static final int no_auth_student = 1930;
        public static final int no_banner = 1931;
        public static final int no_error_question = 1932;
        public static final int no_message = 1933;
        public static final int no_order_time = 1934;
        /**
         * The twelve notification_ drawables take 1935 to 1946.
         */
        public static final int notification_action_background = 1935;
        public static final int notification_bg = 1936;
        public static final int notification_bg_low = 1937;
        public static final int notification_bg_low_normal = 1938;
        public static final int notification_bg_low_pressed = 1939;
        public static final int notification_bg_normal = 1940;
        public static final int notification_bg_normal_pressed = 1941;
        public static final int notification_icon_background = 1942;
        public static final int notification_template_icon_bg = 1943;
        public static final int notification_template_icon_low_bg = 1944;
        public static final int notification_tile_bg = 1945;
        public static final int notify_panel_notification_icon_bg = 1946;
        public static final int obtain_medal = 1947;
        public static final int orange = 1948;
        public static final int orange_button = 1949;
        public static final int order_car_disenble_bg = 1950;
        public static final int order_car_full_bg = 1951;
        public static final int ordered_time_bg = 1952;
        public static final int orderself = 1953;
        public static final int owner_collect = 1954;
        public static final int owner_company = 1955;
        /**
         * This owner_message (1956) is a different number from layout.owner_message (4186).
         */
        public static final int owner_message = 1956;
        public static final int owner_setting = 1957;
        public static final int page_icon_empty = 1958;
        public static final int pagefailed_bg = 1959;
        public static final int pay_finish = 1960;
        public static final int phone = 1961;
        /**
         * plubin_camera_del_focused (1962) sorts ahead of the plugin_camera_ names because 'b'
         * precedes 'g'. The plugin_camera_ entries then run 1963 to 1979, the highest drawable
         * value.
         */
        public static final int plubin_camera_del_focused = 1962;
        public static final int plugin_camera_album_back = 1963;
        public static final int plugin_camera_albumbackground = 1964;
        public static final int plugin_camera_back_btn = 1965;
        public static final int plugin_camera_back_btn_pressed = 1966;
        public static final int plugin_camera_bottom_bar = 1967;
        public static final int plugin_camera_cancel = 1968;
        public static final int plugin_camera_cancel_pressed = 1969;
        public static final int plugin_camera_choose_back = 1970;
        public static final int plugin_camera_choosed = 1971;
        public static final int plugin_camera_del_state = 1972;
        public static final int plugin_camera_del_unfocused = 1973;
        public static final int plugin_camera_filenum = 1974;
        public static final int plugin_camera_no_pictures = 1975;
        public static final int plugin_camera_ok_btn_state = 1976;
        public static final int plugin_camera_pic_choose_selector = 1977;
        public static final int plugin_camera_preview_focused = 1978;
        public static final int plugin_camera_preview_pressed = 1979;
    }

    /**
     * Nine hexadecimal constants from 0x321 (801) to 0x329 (809). 801 lies above attr's highest
     * (508) and below color's lowest (1285).
     */
    public static final class bool {

        public static final int abc_action_bar_embed_tabs=0x321;

        public static final int abc_allow_stacked_button_bar=0x322;

        public static final int abc_config_actionMenuItemAllCaps=0x323;

        /**
         * The five default_ indicator flags take 0x324 to 0x328 (804 to 808).
         */
        public static final int default_circle_indicator_centered=0x324;

        public static final int default_circle_indicator_snap=0x325;

        public static final int default_line_indicator_centered=0x326;

        public static final int default_title_indicator_selected_bold=0x327;

        public static final int default_underline_indicator_fades=0x328;

        public static final int mtrl_btn_textappearance_all_caps=0x329;
    }

    /**
     * 457 constants from 0x34 (52) to 0x1fc (508) with no gap, so the Nth declared is 51 + N;
     * layout, the 396th, is 0x1bf (447). The attr names match suffixes of styleable constants, but
     * the numbers are much lower, so the two classes' values are not interchangeable.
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

        /**
         * civ_ names here are 0xbd to 0xc0 (189 to 192), while the styleable civ_ constants are
         * 5465 to 5468.
         */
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
         * divider is 0x100 (256), where the literals grow from two to three hex digits; the count
         * still steps by one from displayOptions 0xff (255).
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

        /**
         * attr.elevation is 0x10d (269), while styleable entries ending in elevation carry values
         * such as 5162 and 5213.
         */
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

        /**
         * The eleven fpi_ attrs take 0x153 to 0x15d (339 to 349). The styleable fpi_ constants are
         * 5237 higher.
         */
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
         * The thirteen gcp_ attrs take 0x160 to 0x16c (352 to 364). Adding 5293 gives the
         * styleable gcp_ values.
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

        /**
         * The twenty-four ksw attrs take 0x1a5 to 0x1bc (421 to 444). Adding 5519 gives the
         * styleable SwitchButton_ksw values: kswAnimationDuration 421 becomes 0x1734 (5940).
         */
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

        /**
         * attr.logo is 0x1e0 (480), drawable.logo is 1903, and ActionBar_logo and Toolbar_logo are
         * 5170 and 0x17bc (6076).
         */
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

        /**
         * This field named menu is an int inside attr and does not clash with the nested class
         * menu, because each is reached through a different qualifier.
         */
        public static final int menu=0x1ea;

        public static final int minValue=0x1eb;

        /**
         * The thirteen mlpb_ attrs take 0x1ec to 0x1f8 (492 to 504), 4986 below the styleable
         * mlpb_ constants.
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
         * navigationMode, 0x1fc (508), is the highest attr value.
         */
        public static final int navigationMode=0x1fc;
    }

    /**
     * 37 hexadecimal constants from 0x505 (1285) to 0x529 (1321) with no gap. The lowest is above
     * bool's 809 and the highest below drawable's 1621.
     */
    public static final class color {

        /**
         * The five switch_thumb_ colours take 0x505 to 0x509 (1285 to 1289).
         */
        public static final int switch_thumb_disabled_material_light=0x505;

        public static final int switch_thumb_material_dark=0x506;

        public static final int switch_thumb_material_light=0x507;

        public static final int switch_thumb_normal_material_dark=0x508;

        public static final int switch_thumb_normal_material_light=0x509;

        public static final int text_black=0x50a;

        public static final int text_gray=0x50b;

        /**
         * textcolor01 to textcolor10 are 0x50c (1292) to 0x515 (1301), so textcolorNN is 1291 +
         * NN.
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
         * The eight vpi__ colours take 0x51e to 0x525 (1310 to 1317) as dark and light pairs, dark
         * first.
         */
        public static final int vpi__background_holo_dark=0x51e;

        public static final int vpi__background_holo_light=0x51f;

        public static final int vpi__bright_foreground_disabled_holo_dark=0x520;

        public static final int vpi__bright_foreground_disabled_holo_light=0x521;

        public static final int vpi__bright_foreground_holo_dark=0x522;

        public static final int vpi__bright_foreground_holo_light=0x523;

        public static final int vpi__bright_foreground_inverse_holo_dark=0x524;

        public static final int vpi__bright_foreground_inverse_holo_light=0x525;

        /**
         * white is 0x526 (1318), and the last three colours take 0x527 to 0x529, ending at 1321.
         */
        public static final int white=0x526;

        public static final int yalantis_eggplant=0x527;

        public static final int yalantis_saffron=0x528;

        public static final int yalantis_sienna=0x529;
    }
}
