/*
 * Holds a flat table of named int constants, each standing for one string entry, so that other
 * code can refer to an entry by a symbolic name rather than by a bare number. The class is final
 * and declares only static final fields, so there is no instance state and nothing to call in any
 * order; the fields are only read. Their values are not a single unbroken run and do not follow
 * the order the fields are declared in, so each value is best treated as an opaque key.
 */
package com.pridavio.expert.recommend.app;

/**
 * Every field is a static final int set from a literal, which makes it a compile-time constant in
 * Java. Classes that use one get the number copied into their own compiled code, so changing a
 * value here has no effect on already-compiled users until they are rebuilt too. Because lookups
 * go by the int alone, two fields given the same value could not be told apart by anything that
 * receives them.
 */
public final class R$string {
	/**
	 * Declaration order is alphabetical by name, not numeric. This field is 2131165184, the next
	 * one is 2131165213, and the one after that drops back to 2131165185. Code should never assume
	 * that a later field has a larger value or sits right after its neighbour.
	 */
	public static final int abc_action_bar_home_description = 2131165184;
	public static final int abc_action_bar_home_description_format = 2131165213;
	public static final int abc_action_bar_home_subtitle_description_format = 2131165214;
	public static final int abc_action_bar_up_description = 2131165185;
	public static final int abc_action_menu_overflow_description = 2131165186;
	public static final int abc_action_mode_done = 2131165187;
	public static final int abc_activity_chooser_view_see_all = 2131165188;
	public static final int abc_activitychooserview_choose_application = 2131165189;
	/**
	 * 2131165215 here and 2131165216 on abc_toolbar_collapse_description continue the short run
	 * that abc_action_bar_home_description_format (2131165213) started. The other abc_ fields fill
	 * 2131165184 to 2131165196, so this group is split into two separate number ranges.
	 */
	public static final int abc_search_hint = 2131165215;
	public static final int abc_searchview_description_clear = 2131165190;
	public static final int abc_searchview_description_query = 2131165191;
	public static final int abc_searchview_description_search = 2131165192;
	public static final int abc_searchview_description_submit = 2131165193;
	public static final int abc_searchview_description_voice = 2131165194;
	public static final int abc_shareactionprovider_share_with = 2131165195;
	public static final int abc_shareactionprovider_share_with_application = 2131165196;
	public static final int abc_toolbar_collapse_description = 2131165216;
	/**
	 * Between abc_toolbar_collapse_description (2131165216) and this field (2131165224), no field
	 * in this table takes the seven values 2131165217 to 2131165223. That gap is one reason a loop
	 * over a numeric range would land on values with no name here.
	 */
	public static final int action_settings = 2131165224;
	public static final int app_name = 2131165237;
	/**
	 * The nine cube_ptr_ fields take consecutive values 2131165203 through 2131165211, in the same
	 * order as their names. Numerically they fall between
	 * abc_shareactionprovider_share_with_application (2131165196) and
	 * abc_action_bar_home_description_format (2131165213). So in number order they sit inside the
	 * abc_ group even though they are declared after it.
	 */
	public static final int cube_ptr_hours_ago = 2131165203;
	public static final int cube_ptr_last_update = 2131165204;
	public static final int cube_ptr_minutes_ago = 2131165205;
	public static final int cube_ptr_pull_down = 2131165206;
	public static final int cube_ptr_pull_down_to_refresh = 2131165207;
	public static final int cube_ptr_refresh_complete = 2131165208;
	public static final int cube_ptr_refreshing = 2131165209;
	public static final int cube_ptr_release_to_refresh = 2131165210;
	public static final int cube_ptr_seconds_ago = 2131165211;
	/**
	 * This value and hello_world's 2131165588 sit far above app_name's 2131165237. The space in
	 * between holds no field of this table, so the numbering here is sparse.
	 */
	public static final int hello_blank_fragment = 2131165587;
	public static final int hello_world = 2131165588;
	/**
	 * At 2131165999 this is one below the first str_ field. The str_ fields that follow count
	 * upward one by one from 2131166000, with only the breaks noted further down.
	 */
	public static final int status_bar_notification_info_overflow = 2131165999;
	/**
	 * From here the consecutive numbering holds through str_comprehensive. For example,
	 * str_act_bought_havearest is 2131166000, and str_comprehensive, seventy-two fields later, is
	 * 2131166072.
	 */
	public static final int str_act_bought_havearest = 2131166000;
	public static final int str_act_bought_title_name = 2131166001;
	public static final int str_act_choose_lottery_type_hint = 2131166002;
	public static final int str_act_delete = 2131166003;
	public static final int str_act_delete_success = 2131166004;
	public static final int str_act_prodetail_figure_3D = 2131166005;
	public static final int str_act_prodetail_figure_big = 2131166006;
	public static final int str_act_prodetail_figure_double_color = 2131166007;
	public static final int str_act_prodetail_figure_three = 2131166008;
	public static final int str_act_prodetail_history = 2131166009;
	public static final int str_act_prodetail_hit_events = 2131166010;
	public static final int str_act_prodetail_look_project = 2131166011;
	public static final int str_act_prodetail_new_recomment = 2131166012;
	public static final int str_act_prodetail_personal_honor = 2131166013;
	public static final int str_act_prodetail_recommend_events = 2131166014;
	public static final int str_act_prodetail_recommend_win = 2131166015;
	public static final int str_act_prodetail_refund = 2131166016;
	public static final int str_act_prodetail_title_name = 2131166017;
	public static final int str_act_release_scheme_title = 2131166018;
	public static final int str_act_release_scheme_title_num = 2131166019;
	public static final int str_act_release_title_competition = 2131166020;
	public static final int str_act_release_title_date = 2131166021;
	public static final int str_act_release_title_discount = 2131166022;
	public static final int str_act_release_title_game = 2131166023;
	public static final int str_act_release_title_kind = 2131166024;
	public static final int str_act_release_title_play_method = 2131166025;
	public static final int str_act_release_title_price = 2131166026;
	public static final int str_act_release_title_recommend_reasoon = 2131166027;
	public static final int str_act_release_title_recommend_result = 2131166028;
	public static final int str_act_release_title_scheme_title = 2131166029;
	public static final int str_act_sales_money = 2131166030;
	public static final int str_act_sales_project = 2131166031;
	public static final int str_act_sales_sale_money = 2131166032;
	public static final int str_act_sales_sales_num = 2131166033;
	public static final int str_act_sales_title_name = 2131166034;
	public static final int str_act_scheme_details_recommend_reason = 2131166035;
	public static final int str_act_scheme_details_special_suggestion = 2131166036;
	public static final int str_act_scheme_details_title = 2131166037;
	public static final int str_act_scheme_details_ts_dlt = 2131166038;
	public static final int str_act_scheme_details_ts_fc3d = 2131166039;
	public static final int str_act_scheme_details_ts_pl3 = 2131166040;
	public static final int str_act_scheme_details_ts_ssq = 2131166041;
	public static final int str_add_focus = 2131166042;
	public static final int str_already_btn_release = 2131166043;
	public static final int str_already_no_history = 2131166044;
	public static final int str_already_released_title = 2131166045;
	public static final int str_apply_for_specialist_btn = 2131166046;
	public static final int str_apply_for_specialist_title = 2131166047;
	public static final int str_asia = 2131166048;
	public static final int str_asia_result_lost = 2131166049;
	public static final int str_asia_result_way = 2131166050;
	public static final int str_asia_result_win = 2131166051;
	public static final int str_athletics = 2131166052;
	public static final int str_attention_change = 2131166053;
	public static final int str_attention_follow_all = 2131166054;
	public static final int str_betting = 2131166055;
	public static final int str_betting_single = 2131166056;
	public static final int str_btn_bet_scheme = 2131166057;
	public static final int str_btn_cancel = 2131166058;
	public static final int str_btn_next_step = 2131166059;
	public static final int str_btn_release_scheme = 2131166060;
	public static final int str_btn_submit_scheme = 2131166061;
	public static final int str_btn_sure = 2131166062;
	public static final int str_btn_to_bet_scheme = 2131166063;
	public static final int str_btn_to_bet_scheme_recommend = 2131166064;
	public static final int str_btn_to_edit_scheme_recommend = 2131166065;
	public static final int str_btn_to_scheme_load = 2131166066;
	public static final int str_cancel_focus = 2131166067;
	public static final int str_ckbox_recommend_gamemethod_deuce = 2131166068;
	public static final int str_ckbox_recommend_gamemethod_lost = 2131166069;
	public static final int str_ckbox_recommend_gamemethod_win = 2131166070;
	public static final int str_comma = 2131166071;
	public static final int str_comprehensive = 2131166072;
	/**
	 * No field takes 2131166073, so str_deuce is 2131166074, two above str_comprehensive. From
	 * here the sequence again rises by one per field up to str_service_agreement_title.
	 */
	public static final int str_deuce = 2131166074;
	public static final int str_dia_btn_later_speak = 2131166075;
	public static final int str_dia_btn_ok = 2131166076;
	public static final int str_dia_btn_rerelease_one = 2131166077;
	public static final int str_dia_not_pay = 2131166078;
	public static final int str_dia_release_scheme_later_content = 2131166079;
	public static final int str_dia_release_scheme_latter_content_expert = 2131166080;
	public static final int str_dialog_loading_show_text = 2131166081;
	public static final int str_dlt = 2131166082;
	public static final int str_empty_hint_match = 2131166083;
	public static final int str_empty_hint_rank = 2131166084;
	public static final int str_empty_hint_scheme = 2131166085;
	public static final int str_fc3d = 2131166086;
	public static final int str_filter_comprehensive = 2131166087;
	public static final int str_filter_high = 2131166088;
	public static final int str_filter_hit_rate = 2131166089;
	public static final int str_filter_low = 2131166090;
	public static final int str_filter_star = 2131166091;
	public static final int str_filter_tv_asia = 2131166092;
	public static final int str_fliter_tv_state_checking = 2131166093;
	public static final int str_fliter_tv_state_no_open = 2131166094;
	public static final int str_fliter_tv_state_no_pass = 2131166095;
	public static final int str_fliter_tv_state_right = 2131166096;
	public static final int str_fliter_tv_state_saleing = 2131166097;
	public static final int str_fliter_tv_state_wrong = 2131166098;
	public static final int str_flitre_tv_state_stop_sale = 2131166099;
	public static final int str_focus = 2131166100;
	public static final int str_focus_success = 2131166101;
	public static final int str_format_datetime_start = 2131166102;
	public static final int str_fr_competition_vs = 2131166103;
	public static final int str_fr_mine_checking = 2131166104;
	public static final int str_fr_mine_logout = 2131166105;
	public static final int str_fr_mine_my_attention = 2131166106;
	public static final int str_fr_mine_my_sales = 2131166107;
	public static final int str_fr_mine_problem_common = 2131166108;
	public static final int str_fr_mine_recharge = 2131166109;
	public static final int str_fr_mine_release_already_betting = 2131166110;
	public static final int str_fr_mine_release_already_betting_sec = 2131166111;
	public static final int str_fr_mine_release_already_buy = 2131166112;
	public static final int str_fr_mine_release_already_figure = 2131166113;
	public static final int str_fr_mine_release_cant_project = 2131166114;
	public static final int str_fr_mine_release_project = 2131166115;
	public static final int str_fr_mine_roll_bought = 2131166116;
	public static final int str_fr_mine_title_name = 2131166117;
	public static final int str_fr_mine_withdraw = 2131166118;
	public static final int str_free = 2131166119;
	public static final int str_have_focus = 2131166120;
	public static final int str_hint_recommend_reason = 2131166121;
	public static final int str_hint_release_scheme_reaseon = 2131166122;
	public static final int str_hint_release_scheme_title = 2131166123;
	public static final int str_hint_special_suggestion = 2131166124;
	public static final int str_hit = 2131166125;
	public static final int str_if_join_refund = 2131166126;
	public static final int str_lost = 2131166127;
	public static final int str_lottery = 2131166128;
	public static final int str_match_before = 2131166129;
	public static final int str_match_finish = 2131166130;
	public static final int str_match_new = 2131166131;
	/**
	 * The value says nothing about the text it stands for, or whether that text has placeholders.
	 * Code that formats with it must look up the entry through this key.
	 */
	public static final int str_money_format = 2131166132;
	public static final int str_more_focus = 2131166133;
	public static final int str_no_match = 2131166134;
	public static final int str_not_have_scheme = 2131166135;
	public static final int str_number = 2131166136;
	public static final int str_number_lottery_no = 2131166137;
	public static final int str_numbers = 2131166138;
	public static final int str_packageName_cp365 = 2131166139;
	public static final int str_packageName_forecast = 2131166140;
	public static final int str_packageName_know = 2131166141;
	public static final int str_packageName_win = 2131166142;
	public static final int str_packageName_yue = 2131166143;
	public static final int str_phone_number = 2131166144;
	public static final int str_phone_number_tip = 2131166145;
	public static final int str_pl3 = 2131166146;
	public static final int str_popularity_degree = 2131166147;
	public static final int str_price = 2131166148;
	public static final int str_ranking_all = 2131166149;
	public static final int str_ranking_highest_odds = 2131166150;
	public static final int str_ranking_hit = 2131166151;
	public static final int str_ranking_recommend_number = 2131166152;
	public static final int str_ranking_shots = 2131166153;
	public static final int str_ranking_single_hit_rate = 2131166154;
	public static final int str_ranking_single_recommend_number = 2131166155;
	public static final int str_ranking_tab_return_rate = 2131166156;
	public static final int str_ranking_week = 2131166157;
	public static final int str_rbtn_recommend_playmethod_one = 2131166158;
	public static final int str_rbtn_recommend_playmethod_rqspf = 2131166159;
	public static final int str_rbtn_recommend_playmethod_two = 2131166160;
	public static final int str_recommendContent = 2131166161;
	public static final int str_recommendContent_rq = 2131166162;
	public static final int str_release_asia = 2131166163;
	public static final int str_release_asia_three = 2131166164;
	public static final int str_release_betting = 2131166165;
	public static final int str_release_betting_three = 2131166166;
	public static final int str_release_remind_number = 2131166167;
	/**
	 * Its value, 2131166168, continues the same one-per-field sequence as its neighbours, so it is
	 * a key to an entry like every other field here. It is not a literal result code, and
	 * comparing some other number against it only tests for this key.
	 */
	public static final int str_result_success_code = 2131166168;
	public static final int str_result_success_str = 2131166169;
	public static final int str_roll_bought_finish = 2131166170;
	public static final int str_roll_bought_ing = 2131166171;
	public static final int str_roll_expert_list = 2131166172;
	public static final int str_roll_match_before = 2131166173;
	public static final int str_roll_match_ing = 2131166174;
	public static final int str_roll_odds_before = 2131166175;
	public static final int str_roll_odds_new = 2131166176;
	public static final int str_roll_odds_release = 2131166177;
	public static final int str_roll_pay_hint = 2131166178;
	public static final int str_roll_recommend = 2131166179;
	public static final int str_roll_release_time = 2131166180;
	public static final int str_roll_scheme_detail = 2131166181;
	public static final int str_roll_start_time = 2131166182;
	public static final int str_search = 2131166183;
	public static final int str_search_content_not_null = 2131166184;
	public static final int str_search_edit_hint = 2131166185;
	public static final int str_search_history_clear = 2131166186;
	public static final int str_search_history_tip_one = 2131166187;
	public static final int str_search_history_tip_two = 2131166188;
	public static final int str_search_scheme = 2131166189;
	public static final int str_search_specialist = 2131166190;
	/**
	 * At 2131166191 this field closes a consecutive run. The next field, str_specialist, is
	 * 2131166201, so the nine values 2131166192 to 2131166200 have no name in this table.
	 */
	public static final int str_service_agreement_title = 2131166191;
	/**
	 * From 2131166201 the numbering again rises by exactly one per declared field, through
	 * str_write_phone at 2131166259. That is fifty-nine fields with no gaps.
	 */
	public static final int str_specialist = 2131166201;
	public static final int str_specialist_customize = 2131166202;
	public static final int str_specialist_head_more = 2131166203;
	public static final int str_specialist_invite = 2131166204;
	public static final int str_ssq = 2131166205;
	public static final int str_star = 2131166206;
	public static final int str_submit = 2131166207;
	public static final int str_superior_all = 2131166208;
	public static final int str_superior_title = 2131166209;
	public static final int str_tab_hit_rate = 2131166210;
	public static final int str_tab_hot = 2131166211;
	public static final int str_tab_index_competition = 2131166212;
	public static final int str_tab_index_expert = 2131166213;
	public static final int str_tab_index_mine = 2131166214;
	public static final int str_tab_index_ranking_List = 2131166215;
	public static final int str_tab_index_schedule = 2131166216;
	public static final int str_tab_index_superior = 2131166217;
	public static final int str_tab_return_rate = 2131166218;
	public static final int str_title_hfive_banner = 2131166219;
	public static final int str_title_name_act_competition_scheme = 2131166220;
	public static final int str_title_name_act_release_scheme = 2131166221;
	public static final int str_title_name_fr_competition = 2131166222;
	public static final int str_title_name_scheme_details = 2131166223;
	/**
	 * The str_toast_ fields continue the unbroken run, from 2131166224 here to
	 * str_toast_ssq_red_s6c at 2131166251. A name's position in the list still gives its value
	 * only because no gap falls inside this span.
	 */
	public static final int str_toast_auth_user_not_release = 2131166224;
	public static final int str_toast_auth_user_num_not_release_asia = 2131166225;
	public static final int str_toast_auth_user_num_not_release_ath = 2131166226;
	public static final int str_toast_can_not_release_athletics = 2131166227;
	public static final int str_toast_choose_single_more = 2131166228;
	public static final int str_toast_not_internet = 2131166229;
	public static final int str_toast_not_more_datas = 2131166230;
	public static final int str_toast_please_choose_league = 2131166231;
	public static final int str_toast_please_login = 2131166232;
	public static final int str_toast_price_free_discount_choose = 2131166233;
	public static final int str_toast_recommend_best = 2131166234;
	public static final int str_toast_recommend_more = 2131166235;
	public static final int str_toast_recommend_subtract = 2131166236;
	public static final int str_toast_release_choose_not = 2131166237;
	public static final int str_toast_release_issuenum_null = 2131166238;
	public static final int str_toast_release_scheme_doing = 2131166239;
	public static final int str_toast_release_scheme_is_not = 2131166240;
	public static final int str_toast_release_scheme_one = 2131166241;
	public static final int str_toast_release_success = 2131166242;
	public static final int str_toast_ssq_blue_2c = 2131166243;
	public static final int str_toast_ssq_blue_4c = 2131166244;
	public static final int str_toast_ssq_blue_s3c = 2131166245;
	public static final int str_toast_ssq_red_12c = 2131166246;
	public static final int str_toast_ssq_red_20c = 2131166247;
	public static final int str_toast_ssq_red_25c = 2131166248;
	public static final int str_toast_ssq_red_3d = 2131166249;
	public static final int str_toast_ssq_red_s3c = 2131166250;
	public static final int str_toast_ssq_red_s6c = 2131166251;
	public static final int str_tv_dlt = 2131166252;
	public static final int str_tv_fc3d = 2131166253;
	public static final int str_tv_pl3 = 2131166254;
	public static final int str_tv_recommend_scheme = 2131166255;
	public static final int str_tv_ssq = 2131166256;
	public static final int str_vs = 2131166257;
	public static final int str_win = 2131166258;
	public static final int str_write_phone = 2131166259;
	/**
	 * 2131166270 skips the ten values 2131166260 to 2131166269 after str_write_phone. This is the
	 * highest value in the table, so a new field given a fresh number would not clash with any
	 * value already used here.
	 */
	public static final int title_activity_banner_h5 = 2131166270;
}
