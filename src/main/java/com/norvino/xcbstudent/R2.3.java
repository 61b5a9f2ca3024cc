package com.norvino.xcbstudent;

/**
 * Resource identifier constants for styleable and style entries.
 */
public final class R2 {
    /**
     * Every field in this class is a static final int set from a literal, so each is a
     * compile-time constant. javac copies the value into every class that references it, and the
     * constant may be used in switch case labels and annotation arguments. A changed value reaches
     * referencing classes only when they are recompiled as well.
     */
    public static final class styleable {
        /**
         * Constants are listed in ASCII order of their full names, but values are assigned group
         * by group. RecyclerViewPager_ sorts ahead of RecyclerView_ because 'P' (0x50) is below
         * '_' (0x5F). Its value 0x16cf is still above every RecyclerView_ value (0x16c2–0x16cc),
         * because "RecyclerView" is a prefix of "RecyclerViewPager" and that group is numbered
         * first.
         */
        public static final int RecyclerViewPager_rvp_triggerOffset = 0x16cf;
        /**
         * Within each group the android_ attributes take the lowest values, and their order is not
         * alphabetical. Here orientation is 0x16c2 and descendantFocusability is 0x16c3, and the
         * group's own attributes continue from 0x16c4.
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
        /**
         * The next constant in the class, RecyclerViewPager_rvp_triggerOffset, is 0x16cf, not
         * 0x16cd. Values are not contiguous across groups, so never derive one constant by adding
         * an offset to another.
         */
        public static final int RecyclerView_stackFromEnd = 0x16cc;
        public static final int RoundCornerIndicaor_rci_cornerRadius = 0x16d0;
        public static final int RoundCornerIndicaor_rci_gap = 0x16d1;
        public static final int RoundCornerIndicaor_rci_height = 0x16d2;
        public static final int RoundCornerIndicaor_rci_isSnap = 0x16d3;
        public static final int RoundCornerIndicaor_rci_selectColor = 0x16d4;
        public static final int RoundCornerIndicaor_rci_strokeColor = 0x16d5;
        public static final int RoundCornerIndicaor_rci_strokeWidth = 0x16d6;
        
        public static final int RoundCornerIndicaor_rci_unselectColor = 0x16d7;
        public static final int RoundCornerIndicaor_rci_width = 0x16d8;
        public static final int RoundProgressBar_max = 0x16d9;
        public static final int RoundProgressBar_roundColor = 0x16da;
        public static final int RoundProgressBar_roundProgressColor = 0x16db;
        public static final int RoundProgressBar_roundWidth = 0x16dc;
        public static final int ScaleImageView_porterduffMode = 0x16dd;
        public static final int ScrimInsetsFrameLayout_insetForeground = 0x16de;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x16df;
        /**
         * SearchView's android_ attributes are valued focusable 0x16e0, maxWidth 0x16e1, inputType
         * 0x16e2, imeOptions 0x16e3. Declaration order here is not value order, so anything that
         * walks these by value must sort by value.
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
         * SectionFeature_featureType (0x16f8) is listed before the Section_ entries
         * (0x16f1–0x16f7) for the same ASCII reason as RecyclerViewPager. Its group is numbered
         * after Section's.
         */
        public static final int SectionFeature_featureType = 0x16f8;
        public static final int Section_indexPrefixes = 0x16f1;
        public static final int Section_noIndex = 0x16f2;
        public static final int Section_schemaOrgProperty = 0x16f3;
        public static final int Section_sectionFormat = 0x16f4;
        public static final int Section_sectionId = 0x16f5;
        public static final int Section_sectionWeight = 0x16f6;
        public static final int Section_subsectionSeparator = 0x16f7;
        public static final int SelectableRoundedImageView_android_scaleType = 0x16f9;
        public static final int SelectableRoundedImageView_sriv_border_color = 0x16fa;
        public static final int SelectableRoundedImageView_sriv_border_width = 0x16fb;
        
        public static final int SelectableRoundedImageView_sriv_left_bottom_corner_radius = 0x16fc;
        public static final int SelectableRoundedImageView_sriv_left_top_corner_radius = 0x16fd;
        public static final int SelectableRoundedImageView_sriv_oval = 0x16fe;
        public static final int SelectableRoundedImageView_sriv_right_bottom_corner_radius = 0x16ff;
        public static final int SelectableRoundedImageView_sriv_right_top_corner_radius = 0x1700;
        public static final int SignInButton_buttonSize = 0x1701;
        public static final int SignInButton_colorScheme = 0x1702;
        public static final int SignInButton_scopeUris = 0x1703;
        public static final int SimpleDraweeView_actualImageUri = 0x1704;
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
         * SnackbarLayout (0x1713–0x1715) is listed before Snackbar (0x1711–0x1712), but it follows
         * Snackbar in value.
         */
        public static final int SnackbarLayout_android_maxWidth = 0x1713;
        public static final int SnackbarLayout_elevation = 0x1714;
        public static final int SnackbarLayout_maxActionInlineWidth = 0x1715;
        public static final int Snackbar_snackbarButtonStyle = 0x1711;
        public static final int Snackbar_snackbarStyle = 0x1712;
        
        /**
         * In value order Spinner runs entries 0x1716, popupBackground 0x1717, prompt 0x1718,
         * dropDownWidth 0x1719, then popupTheme 0x171a.
         */
        public static final int Spinner_android_dropDownWidth = 0x1719;
        public static final int Spinner_android_entries = 0x1716;
        public static final int Spinner_android_popupBackground = 0x1717;
        public static final int Spinner_android_prompt = 0x1718;
        public static final int Spinner_popupTheme = 0x171a;
        
        /**
         * StateListDrawableItem_android_drawable is 0x1721, one past the last StateListDrawable
         * value (exitFadeDuration, 0x1720), even though it is listed first.
         */
        public static final int StateListDrawableItem_android_drawable = 0x1721;
        public static final int StateListDrawable_android_constantSize = 0x171e;
        public static final int StateListDrawable_android_dither = 0x171b;
        public static final int StateListDrawable_android_enterFadeDuration = 0x171f;
        public static final int StateListDrawable_android_exitFadeDuration = 0x1720;
        public static final int StateListDrawable_android_variablePadding = 0x171d;
        public static final int StateListDrawable_android_visible = 0x171c;
        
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
         * textOn (0x174c) has a lower value than textOff (0x174d), even though textOff is listed
         * first.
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
        public static final int TabItem_android_icon = 0x175a;
        public static final int TabItem_android_layout = 0x175b;
        public static final int TabItem_android_text = 0x175c;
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
         * TextAppearance values run from android_textSize 0x1776 to android_fontFamily 0x1780 in a
         * fixed non-alphabetical order. The group's own fontFamily (0x1781) and textAllCaps
         * (0x1782) come after. The two fontFamily constants are distinct entries and cannot be
         * swapped for each other.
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
        public static final int TextAppearance_fontFamily = 0x1781;
        public static final int TextAppearance_textAllCaps = 0x1782;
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
        public static final int ThemeEnforcement_android_textAppearance = 0x179f;
        public static final int ThemeEnforcement_enforceMaterialTheme = 0x17a0;
        public static final int ThemeEnforcement_enforceTextAppearance = 0x17a1;
        
        /**
         * These are listed as background, textColor, textSize, but valued in reverse: textSize
         * 0x17a2, textColor 0x17a3, background 0x17a4.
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
        public static final int UnderlinePageIndicator_android_background = 0x17ce;
        public static final int UnderlinePageIndicator_fadeDelay = 0x17cf;
        
        public static final int UnderlinePageIndicator_fadeLength = 0x17d0;
        public static final int UnderlinePageIndicator_fades = 0x17d1;
        public static final int UnderlinePageIndicator_selectedColor = 0x17d2;
        /**
         * ViewBackgroundHelper (0x17d8–0x17da) sorts before View_ (0x17d3–0x17d7) by name but
         * follows it by value, because "View" is a prefix of "ViewBackgroundHelper".
         */
        public static final int ViewBackgroundHelper_android_background = 0x17d8;
        public static final int ViewBackgroundHelper_backgroundTint = 0x17d9;
        public static final int ViewBackgroundHelper_backgroundTintMode = 0x17da;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0x17db;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 0x17dc;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 0x17dd;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 0x17de;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 0x17df;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 0x17e0;
        /**
         * inflatedId (0x17e3) is above layout (0x17e2) although it is listed before it.
         */
        public static final int ViewStubCompat_android_id = 0x17e1;
        public static final int ViewStubCompat_android_inflatedId = 0x17e3;
        public static final int ViewStubCompat_android_layout = 0x17e2;
        /**
         * View_android_theme (0x17d3) is lower than View_android_focusable (0x17d4), the reverse
         * of listing order.
         */
        public static final int View_android_focusable = 0x17d4;
        
        public static final int View_android_theme = 0x17d3;
        public static final int View_paddingEnd = 0x17d5;
        public static final int View_paddingStart = 0x17d6;
        public static final int View_theme = 0x17d7;
        /**
         * This sorts last because lowercase 'l' (0x6C) is above every uppercase letter in ASCII.
         * Its value, 0x17e4, is also the highest among the styleable constants.
         */
        public static final int loadingbar_progressColor = 0x17e4;
    }
    /**
     * Style constants follow the same ASCII name order. Their values start at 0x1203 with
     * AlertDialog_AppCompat and rise by one per entry, except where name order and value order
     * part, as noted below.
     */
    public static final class style {
        public static final int AlertDialog_AppCompat = 0x1203;
        public static final int AlertDialog_AppCompat_Light = 0x1204;
        public static final int AnimBottom = 0x1205;
        public static final int Animation_AppCompat_Dialog = 0x1206;
        public static final int Animation_AppCompat_DropDownUp = 0x1207;
        public static final int Animation_AppCompat_Tooltip = 0x1208;
        public static final int Animation_Design_BottomSheetDialog = 0x1209;
        public static final int AppBaseTheme = 0x120a;
        public static final int AppTheme = 0x120b;
        public static final int AppTheme_AppBarOverlay = 0x120c;
        public static final int AppTheme_NoActionBar = 0x120d;
        public static final int AppTheme_PopupOverlay = 0x120e;
        public static final int Base_AlertDialog_AppCompat = 0x120f;
        
        public static final int Base_AlertDialog_AppCompat_Light = 0x1210;
        public static final int Base_Animation_AppCompat_Dialog = 0x1211;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x1212;
        public static final int Base_Animation_AppCompat_Tooltip = 0x1213;
        public static final int Base_CardView = 0x1214;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (0x1216) is listed before
         * Base_DialogWindowTitle_AppCompat (0x1215) because 'B' sorts below '_'. The values follow
         * the opposite order.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x1216;
        public static final int Base_DialogWindowTitle_AppCompat = 0x1215;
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

    }
}
