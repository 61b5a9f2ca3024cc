package com.norvino.xcbstudent;

/**
 * Holds named int constants grouped into nested classes. Every field is a compile-time constant,
 * so javac copies the number into each class that reads it. After changing a value here, every
 * class that uses it must be recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * This class has a single entry, 4267, which is one below the first value in string. The two
     * groups share one number range, so a second menu entry numbered 4268 would equal
     * abc_action_bar_home_description.
     */
    public static final class menu {
        /**
         * Both this value and the string values are plain int. The compiler will not stop a menu
         * value being passed where a string value is expected. Only the distinct numbers tell them
         * apart.
         */
        public static final int menu_discovery_page = 4267;
    }

    /**
     * The entries run from 4268 to 4610 with no gaps or repeats, 343 values in all. Together with
     * the menu entry, no two fields in this file share a number.
     */
    public static final class string {
        /**
         * This is the lowest value in the group. If entries are renumbered, it must stay above
         * 4267 so it does not meet menu_discovery_page.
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
        /**
         * A name that is a prefix of another sorts first. So authphonetip (4347) comes just before
         * authphonetips (4348), and the same rule places ks_count before ks_count_minutes.
         */
        public static final int authphonetip = 4347;
        public static final int authphonetips = 4348;
        public static final int bind_alipay = 4349;
        public static final int bind_alipay_exit = 4350;
        public static final int bind_email = 4351;
        public static final int bind_phone_tip = 4352;
        /**
         * The bonus entries carry two-digit numbers in their names. These keep them in 01 to 22
         * order under character sorting, which gives consecutive values 4353 to 4374. Without the
         * zero padding, bonus_10 would sort before bonus_2.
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
         * disclaimer_00 to disclaimer_06 hold consecutive values 4445 to 4451. A value in this run
         * can be found from the first by adding the suffix, for example 4445 + 3 = 4448 for
         * disclaimer_03. That holds only while no name sorts between them.
         */
        public static final int disclaimer_00 = 4445;
        public static final int disclaimer_01 = 4446;
        public static final int disclaimer_02 = 4447;
        public static final int disclaimer_03 = 4448;
        public static final int disclaimer_04 = 4449;
        public static final int disclaimer_05 = 4450;
        public static final int disclaimer_06 = 4451;
        public static final int disclaimer_title = 4452;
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
        /**
         * invalidSD sorts after income_detail_enroll because c (income) precedes v (invalid). Its
         * capitals do not move it, since the difference is decided at the third character.
         */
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
         * The camel-case progressActivity names sort after preview because o follows e at the
         * third character. Mixed naming styles do not change the ordering rule.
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
         * redpacket_detail_info_01 to _06 are consecutive, 4569 to 4574, with redpacket_title
         * right after at 4575. The suffix number plus 4568 gives each value.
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
        /**
         * This is the highest value in the file. The next unused number is 4611.
         */
        public static final int with_to_alipay = 4610;
    }
}
