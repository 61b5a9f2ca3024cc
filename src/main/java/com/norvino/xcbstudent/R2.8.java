package com.norvino.xcbstudent;

/**
 * Resource-constant class. It holds the nested id and drawable constant
 * groups, which map resource names to their numeric identifiers.
 */
public final class R2 {
	/**
	 * Every constant here is a static final int with a literal value, which makes it a
	 * compile-time constant. Java copies such values into each class that reads them, so a
	 * renumbered constant only takes effect in classes recompiled against this file. Because they
	 * are constant expressions, these fields can also serve as switch case labels and annotation
	 * arguments. Case labels in one switch must be distinct, so two names in a group must never
	 * share a value.
	 */
	public static final class drawable {
		/**
		 * The drawable group runs from 1621 to 1979 with no gaps, which gives 359 entries (1979 -
		 * 1621 + 1). Names are in ascending character-code order, and each value is one more than
		 * the one before it. Inserting a name in the middle while keeping both orders would shift
		 * every later value by one.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha = 1621;
		public static final int abc_action_bar_item_background_material = 1622;
		public static final int abc_btn_borderless_material = 1623;
		public static final int abc_btn_check_material = 1624;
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
		/**
		 * The abc_ run ends at 1704 with 84 entries (1621 to 1704). The next name is aboutapp
		 * because "abc" sorts before "abo", since 'c' comes before 'o'.
		 */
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
		public static final int backgroud_circle_erroranswer_textgray = 1723;
		public static final int backgroud_circle_gray = 1724;
		public static final int backgroud_circle_hatgreen = 1725;
		public static final int backgroud_circle_hatgreen_solid = 1726;
		public static final int backgroud_circle_rightanswer_textgray = 1727;
		public static final int backgroud_circle_selected = 1728;
		public static final int backgroud_circle_textgray = 1729;
		/**
		 * This name comes after backgroud_circle_textgray because '_' (95) sorts before 'r' (114).
		 * It comes before background_circle_toast_bg because 'd' sorts before 'n' at the ninth
		 * character. The order is by character code, not by a dictionary spelling.
		 */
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
		 * The names from here through common_google_signin_btn_text_light_normal_background hold
		 * the unbroken values 1805 to 1822, which is 18 entries.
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
		 * The twelve loading_ frames take the consecutive values 1884 to 1895, so loading_01 + k
		 * equals loading_ frame k + 1 for k from 0 to 11. Any code that steps through the frames
		 * by arithmetic depends on this run staying unbroken and in this order.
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
		 * Each menu_tab_ name is followed directly by its _y twin, so the two values of a pair
		 * always differ by exactly 1. For example, menu_tab_bookcar is 1910 and menu_tab_bookcar_y
		 * is 1911. Only the _y form sorts second, because the plain name is a prefix of it.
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
		public static final int no_auth_student = 1930;
		public static final int no_banner = 1931;
		public static final int no_error_question = 1932;
		public static final int no_message = 1933;
		public static final int no_order_time = 1934;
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
		public static final int owner_message = 1956;
		public static final int owner_setting = 1957;
		public static final int page_icon_empty = 1958;
		public static final int pagefailed_bg = 1959;
		public static final int pay_finish = 1960;
		public static final int phone = 1961;
		/**
		 * plubin_camera_del_focused is placed before every plugin_camera_ name because "plub"
		 * sorts before "plug". Its value of 1962 therefore comes ahead of the 1963 to 1979
		 * plugin_camera_ run.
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
		/**
		 * This is the highest drawable value. A name that sorts after this one would take 1980 if
		 * the no-gap rule is kept.
		 */
		public static final int plugin_camera_preview_pressed = 1979;
	}

	/**
	 * The id group runs from 3743 to 3844 with no gaps, which gives 102 entries (3844 - 3743 + 1).
	 * It follows the same ascending character-code order as the drawable group. Its range does not
	 * overlap 1621 to 1979, so among these two groups a value alone shows which group it belongs
	 * to.
	 */
	public static final class id {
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
		/**
		 * txtcontent comes after every txt_ name because '_' (95) sorts before 'c' (99). Adding a
		 * txt_ name without breaking the order would push this value and all later ones up by one.
		 */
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
		/**
		 * useLogo sorts before user_container because uppercase 'L' (76) comes before 'r' (114).
		 * Mixed-case names are ordered by raw character code, not case-insensitively.
		 */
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
		public static final int view = 3813;
		/**
		 * The viewPager names come before view_dot because 'P' (80) sorts before '_' (95). Within
		 * the viewPager run, the bare name sorts first because it is a prefix of the others. The
		 * values for that run are 3814 to 3817.
		 */
		public static final int viewPager = 3814;
		public static final int viewPager_exam = 3815;
		public static final int viewPager_examactivity = 3816;
		public static final int viewPager_simulateExam = 3817;
		public static final int view_dot = 3818;
		public static final int view_line_bottom = 3819;
		public static final int view_line_top = 3820;
		public static final int view_offset_helper = 3821;
		/**
		 * viewpager_instruction comes after view_offset_helper because '_' (95) sorts before 'p'
		 * (112). It differs from viewPager only in letter case, and both are kept as separate ids
		 * with different values.
		 */
		public static final int viewpager_instruction = 3822;
		public static final int viewpager_jx = 3823;
		/**
		 * visible, wide and wrap_content are plain id values in this group, 3824, 3834 and 3836.
		 * They are not the visibility or layout-size constants that share these names. Passing
		 * R2.id.wrap_content where a size is expected would send 3836, not a size flag.
		 */
		public static final int visible = 3824;
		public static final int visitor_items_layout = 3825;
		public static final int wait_evalute_error_status = 3826;
		public static final int wait_evalute_list_container = 3827;
		public static final int wait_evalute_pinned_list = 3828;
		public static final int wait_evalute_title_container = 3829;
		public static final int wait_teacher_confirm_img = 3830;
		/**
		 * webView sorts before webView_layout, which sorts before web_view, because 'V' (86) comes
		 * before '_' (95). The two names webView and web_view differ only by case and an
		 * underscore, yet they hold distinct values, 3831 and 3833.
		 */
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
		 * This is the highest id value. A name that sorts after this one would take 3845 if the
		 * no-gap rule is kept.
		 */
		public static final int yuekao_layout_title = 3844;
	}
}
