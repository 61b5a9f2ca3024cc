package com.norvino.xcbstudent;

/**
 * Every field below is a static final int set from a literal, so Java treats it as a constant
 * expression and copies the number into each class that reads it when that class is compiled.
 * Changing a value here has no effect on those callers until they are recompiled. Code that stored
 * one of these numbers earlier will read a different meaning after a renumbering.
 */
public final class R2 {
    /**
     * Because they are constant expressions, these fields can be used where Java requires
     * compile-time constants, such as annotation arguments and switch case labels. No two fields
     * here share a value. If two did, using both as case labels in one switch would fail to
     * compile as a duplicate label.
     */
    public static final class style {
        /**
         * The order of the listing and the order of the numbers differ. The ThemeOverlay_ entries
         * are listed first but are numbered 5002 to 5014, above the Theme_ entries that follow,
         * which run from 4946 to 4995. Do not work out a value from a field's position in the
         * listing.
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
        public static final int Theme_AppCompat = 4946;
        public static final int Theme_AppCompat_CompactMenu = 4947;
        public static final int Theme_AppCompat_DayNight = 4948;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 4949;
        public static final int Theme_AppCompat_DayNight_Dialog = 4950;
        /**
         * DialogWhenLarge is listed before Dialog_Alert and Dialog_MinWidth but is numbered after
         * them: 4953 against 4951 and 4952. A new entry placed by its position in the listing
         * would not land at the matching point in the numbering.
         */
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
         * The Theme_ run ends at 4995 with Theme_UMDefault. No field in this class uses 4996 to
         * 5001, so the next value is ThemeOverlay_AppCompat_Light at 5002.
         */
        public static final int Theme_PageIndicatorDefaults = 4994;
        public static final int Theme_UMDefault = 4995;
        /**
         * The count continues from the last ThemeOverlay_ value without a gap: 5014, then Widget
         * at 5015.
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
        public static final int Widget_AppCompat_Button = 5027;
        /**
         * ButtonBar (5033) and ButtonBar_AlertDialog (5034) are listed before Button_Borderless
         * but are numbered after every Button_ entry, which ends with Button_Small at 5032. This
         * is the same mismatch between listing and numbering as in the Theme_ entries.
         */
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
        public static final int XCBDialogStyleBottom = 5140;
        /**
         * The names starting in lowercase continue the count directly after XCBDialogStyleBottom
         * at 5140, from 5141 to the last entry at 5149. From here on, listing order and numeric
         * order agree.
         */
        public static final int about_big_text = 5141;
        public static final int about_normal_text = 5142;
        public static final int about_normal_text_thank_left = 5143;
        public static final int about_normal_text_thank_right = 5144;
        public static final int dialogstyle = 5145;
        public static final int hot_city = 5146;
        public static final int roomRatingBar = 5147;
        public static final int roomRatingBarEva = 5148;
        public static final int umeng_socialize_popup_dialog = 5149;
    }
}
