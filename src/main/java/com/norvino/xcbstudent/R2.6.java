package com.norvino.xcbstudent;

/**
 * Holds only int constants grouped into nested classes. Every field is static final with a literal
 * value, so each is a compile-time constant. Classes that read one get the number copied into
 * their own compiled code. After changing a value here, recompile every class that uses it, or it
 * keeps the old number. The same property lets these fields serve as switch case labels and
 * annotation arguments.
 */
public final class R2 {

    /**
     * Values run from 2111 to 2168 without gaps, one per field, 58 fields in all. They rise by one
     * in the order the names are listed. Two fields in this class never share a value.
     */
    public static final class id {
        /**
         * The upper-case names come first and take the lowest numbers, 2111 to 2117, ahead of
         * every lower-case name. The numbering follows plain character order, where capital
         * letters sort before small ones.
         */
        public static final int ALT = 2111;

        public static final int CTRL = 2112;

        public static final int FUNCTION = 2113;

        public static final int META = 2114;

        /**
         * This name sits between FUNCTION and SHIFT because its leading capital M falls between F
         * and S. Moving it would break the one-step rise in values.
         */
        public static final int MyLetterListView01 = 2115;

        public static final int SHIFT = 2116;

        public static final int SYM = 2117;

        /**
         * The first lower-case name follows SYM at 2117, so the sequence continues at 2118 with no
         * gap.
         */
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
         * The same name appears in the layout class with the value 4013. The two are separate
         * fields with different numbers, so always qualify them as id.ah_drawer or
         * layout.ah_drawer.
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
         * This is the highest id value. A new id appended after it would take 2169 to keep the run
         * unbroken. The integer class starts at 3845, so these ranges do not touch.
         */
        public static final int area_item_image = 2168;
    }

    /**
     * The values 3845 to 3866 hold 22 fields in name order. The range ends one below the first
     * layout value, 3867, so the integer and layout numbers form one unbroken block. Adding a
     * field here while keeping both runs gap-free would push every layout value up by one.
     */
    public static final class integer {
        /**
         * The lowest value in this class. Each later field adds one: for example,
         * config_tooltipAnimTime is 3845 plus 6, which gives 3851.
         */
        public static final int abc_config_activityDefaultDur = 3845;

        public static final int abc_config_activityShortDur = 3846;

        public static final int app_bar_elevation_anim_duration = 3847;

        public static final int block_canary_max_stored_count = 3848;

        public static final int bottom_sheet_slide_duration = 3849;

        public static final int cancel_button_image_alpha = 3850;

        public static final int config_tooltipAnimTime = 3851;

        public static final int default_circle_indicator_orientation = 3852;

        public static final int default_title_indicator_footer_indicator_style = 3853;

        public static final int default_title_indicator_line_position = 3854;

        public static final int default_underline_indicator_fade_delay = 3855;

        public static final int default_underline_indicator_fade_length = 3856;

        public static final int design_snackbar_text_max_lines = 3857;

        public static final int design_tab_indicator_anim_duration_ms = 3858;

        /**
         * Like every field here, this holds only its own position in the sequence, 3859. It is not
         * the quantity its name describes.
         */
        public static final int google_play_services_version = 3859;

        public static final int hide_password_duration = 3860;

        public static final int mtrl_btn_anim_delay_ms = 3861;

        public static final int mtrl_btn_anim_duration_ms = 3862;

        public static final int mtrl_chip_anim_duration = 3863;

        public static final int mtrl_tab_indicator_anim_duration_ms = 3864;

        public static final int show_password_duration = 3865;

        /**
         * The last integer value, 3866. The next number, 3867, already belongs to
         * layout.abc_action_bar_title_item, so a field added after this one would collide unless
         * the layout values moved too.
         */
        public static final int status_bar_notification_info_maxnum = 3866;
    }

    /**
     * This is the largest group, with 400 fields numbered from 3867 to 4266. That follows from
     * 4266 minus 3867 plus 1. Values rise by one in name order, and no two fields in this class
     * share one.
     */
    public static final class layout {
        /**
         * The first layout value is directly after integer.status_bar_notification_info_maxnum at
         * 3866. Changing this number without the rest would open a gap or create an overlap with
         * the integer class.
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
         * The names starting with activity_ run from here at 3895 to activity_yuekao at 4006,
         * which is 112 consecutive values.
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

        /**
         * The name is used exactly as spelled. Any code that refers to it must match this
         * spelling, or it will not compile.
         */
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

        /**
         * As with the field above, code must use this exact spelling to refer to it.
         */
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

        /**
         * The first name after the activity_ run takes 4007, one past activity_yuekao.
         */
        public static final int ad_common_bar = 4007;

        public static final int ad_dialog_content_layout = 4008;

        public static final int ad_image_view = 4009;

        public static final int addbonus = 4010;

        public static final int ah_child_drawer = 4011;

        public static final int ah_comment = 4012;

        /**
         * This shares its name with id.ah_drawer at 2156 but is a different field with a different
         * value. A static import of both nested classes would make the bare name ambiguous.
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
         * The names starting with design_ occupy 4043 to 4056 in a single run. The run is not
         * interrupted because no other name sorts between them.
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
         * The names starting with notification_ run from 4160 to 4175, which is 16 values. Of
         * these, notification_inc at 4162 sorts into the middle because of plain character order.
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

        public static final int owner_message = 4186;

        public static final int owner_message_item = 4187;

        public static final int photo_option_item = 4188;

        public static final int photo_up_drawer = 4189;

        public static final int picture_content = 4190;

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

        public static final int rvp_fragment_container = 4220;

        public static final int school_chengji_main = 4221;

        public static final int school_detail_info_item = 4222;

        public static final int school_info_function_list = 4223;

        public static final int select_dialog_item_material = 4224;

        public static final int select_dialog_multichoice_material = 4225;

        public static final int select_dialog_singlechoice_material = 4226;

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

        /**
         * Lower-case names keep sorting letter by letter even across underscores. This is why
         * support_simple_spinner_dropdown_item lands right after splash at 4238.
         */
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

        /**
         * This is the highest value in the whole class, 4266. A new layout field appended after it
         * would take 4267, which is clear of every value in the id and integer classes.
         */
        public static final int waiting_car_list_sub_item = 4266;
    }
}
