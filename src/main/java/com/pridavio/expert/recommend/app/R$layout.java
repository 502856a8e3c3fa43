/*
 * Maps layout names to fixed int resource IDs that other code passes wherever a layout ID is
 * expected. The class has only public static final int fields, with no methods or shared state, so
 * there is no call order to follow. Each field is a compile-time constant, so Java copies its
 * value into every class that reads it, and a changed number here reaches those classes only when
 * they are recompiled too. Values rise with field order from 2130968576 to 2130969492 but have
 * gaps, so no ID can be worked out from a neighbour.
 */
package com.pridavio.expert.recommend.app;

/**
 * The class has only static fields and nothing that acts on them. Each value is strictly greater
 * than the one above it, so no two names share an ID and a lookup by value finds at most one name.
 */
public final class R$layout {
  /**
   * This is the smallest value in the table. From here to abc_simple_dropdown_hint the values run
   * without a gap, from 2130968576 up to 2130968600, which is 25 fields for 25 numbers.
   */
  public static final int abc_action_bar_title_item = 2130968576;
  public static final int abc_action_bar_up_container = 2130968577;
  public static final int abc_action_bar_view_list_nav_layout = 2130968578;
  public static final int abc_action_menu_item_layout = 2130968579;
  public static final int abc_action_menu_layout = 2130968580;
  public static final int abc_action_mode_bar = 2130968581;
  public static final int abc_action_mode_close_item_material = 2130968582;
  public static final int abc_activity_chooser_view = 2130968583;
  public static final int abc_activity_chooser_view_list_item = 2130968584;
  public static final int abc_alert_dialog_material = 2130968585;
  public static final int abc_dialog_title_material = 2130968586;
  public static final int abc_expanded_menu_layout = 2130968587;
  public static final int abc_list_menu_item_checkbox = 2130968588;
  public static final int abc_list_menu_item_icon = 2130968589;
  public static final int abc_list_menu_item_layout = 2130968590;
  public static final int abc_list_menu_item_radio = 2130968591;
  public static final int abc_popup_menu_item_layout = 2130968592;
  public static final int abc_screen_content_include = 2130968593;
  public static final int abc_screen_simple = 2130968594;
  public static final int abc_screen_simple_overlay_action_mode = 2130968595;
  public static final int abc_screen_toolbar = 2130968596;
  public static final int abc_search_dropdown_item_icons_2line = 2130968597;
  public static final int abc_search_view = 2130968598;
  public static final int abc_select_dialog_material = 2130968599;
  public static final int abc_simple_dropdown_hint = 2130968600;
  /**
   * The sequence jumps here: 2130968600 plus 3 gives 2130968603. Two names that sit next to each
   * other need not hold numbers one apart.
   */
  public static final int act_choose_lottery_type = 2130968603;
  public static final int act_competition_scheme = 2130968604;
  public static final int act_index = 2130968605;
  public static final int act_release_athletics = 2130968606;
  public static final int act_release_number_fir = 2130968607;
  public static final int act_release_number_sec = 2130968608;
  public static final int act_scheme_details = 2130968609;
  /**
   * Another jump follows, from 2130968609 to 2130968613. The activity_ names after it keep rising
   * but skip values more than once, for example from 2130968618 straight to 2130968622.
   */
  public static final int activity_already_betting_three = 2130968613;
  public static final int activity_already_released = 2130968614;
  public static final int activity_apply_for_specialist = 2130968615;
  public static final int activity_bought_scheme_three = 2130968618;
  public static final int activity_figure_detail_fragment = 2130968622;
  public static final int activity_more_attention = 2130968633;
  public static final int activity_my_attention = 2130968634;
  public static final int activity_phone_number = 2130968636;
  public static final int activity_professor_detail = 2130968637;
  public static final int activity_roll_bought = 2130968639;
  public static final int activity_roll_expert = 2130968640;
  public static final int activity_roll_recommend = 2130968641;
  public static final int activity_roll_scheme_detail = 2130968642;
  public static final int activity_sale_num = 2130968643;
  public static final int activity_search = 2130968644;
  public static final int activity_search_history_item = 2130968645;
  public static final int activity_search_specialist_item = 2130968646;
  public static final int activity_service_agreement = 2130968647;
  public static final int activity_specialist_customize = 2130968651;
  public static final int activity_specialist_customize_gridview_item = 2130968652;
  /**
   * This is the widest step in this part of the list: 2130968783 minus 2130968652 is 131. The
   * numbering is therefore not the field's position in this class.
   */
  public static final int comment_problem_layout = 2130968783;
  public static final int cube_ptr_classic_default_header = 2130968842;
  public static final int cube_ptr_simple_loading = 2130968843;
  public static final int customize_load_footer_layout = 2130968844;
  /**
   * The dia_ and dialog_ names run from 2130968851 to 2130968863 with several skips, such as from
   * 2130968854 to 2130968857.
   */
  public static final int dia_release_scheme_success_later = 2130968851;
  public static final int dialog_applyfor_layout = 2130968852;
  public static final int dialog_goto_yuecai_layout = 2130968854;
  public static final int dialog_loading = 2130968857;
  public static final int dialog_prodetail_pay = 2130968858;
  public static final int dialog_share = 2130968860;
  public static final int dialog_superior_filter_layout = 2130968861;
  public static final int dialog_win_goto_layout = 2130968863;
  public static final int empty_attention_layout = 2130968896;
  public static final int empty_scheme_layout = 2130968897;
  public static final int expert_float_head_layout = 2130968904;
  public static final int expert_middle_head_layout = 2130968905;
  public static final int fliter_bought_layout = 2130968920;
  public static final int fliter_bought_number_layout = 2130968921;
  /**
   * These fields are constant expressions, so any of them can be a case label in a switch over a
   * layout ID. Two such labels can never clash, because every value here is distinct.
   */
  public static final int fr_mine = 2130968958;
  public static final int fr_mine_win = 2130968959;
  public static final int fr_ranking = 2130968960;
  public static final int fragment_already_betting_child = 2130968961;
  public static final int fragment_bought_scheme_child = 2130968963;
  public static final int fragment_competition_child = 2130968964;
  public static final int fragment_competition_three = 2130968965;
  public static final int fragment_ranking_child = 2130968967;
  public static final int fragment_ranking_three = 2130968968;
  public static final int fragment_roll_bought = 2130968969;
  public static final int fragment_specialist_head = 2130968972;
  public static final int fragment_specialist_head_banner_img = 2130968973;
  public static final int fragment_specialist_head_gridview_item = 2130968974;
  public static final int fragment_specialist_head_use = 2130968975;
  public static final int fragment_specialist_lottery = 2130968976;
  public static final int fragment_specialist_numbers_item = 2130968977;
  public static final int fragment_superior_child = 2130968978;
  public static final int fragment_superior_three = 2130968979;
  public static final int header_competition_scheme = 2130969008;
  /**
   * There is a step of 14 here, from 2130969008 to 2130969022. The include_ names then rise by one
   * from 2130969029 to 2130969037 before skipping to 2130969039.
   */
  public static final int include_head_userinfo = 2130969022;
  public static final int include_release_item_result_asia = 2130969029;
  public static final int include_release_scheme_item_play_result = 2130969030;
  public static final int include_release_scheme_item_title = 2130969031;
  public static final int include_release_scheme_item_title_reason = 2130969032;
  public static final int include_release_scheme_item_tv = 2130969033;
  public static final int include_release_scheme_refund = 2130969034;
  public static final int include_scheme_detail_asia = 2130969035;
  public static final int include_scheme_details_athletics = 2130969036;
  public static final int include_scheme_details_number = 2130969037;
  public static final int include_two_tv = 2130969039;
  /**
   * Renaming any field, such as these item_ names, breaks every reference to it at compile time.
   * Changing only its number compiles silently and leaves readers that were already built with the
   * old value.
   */
  public static final int item_competition_lv = 2130969050;
  public static final int item_competition_lv_asia = 2130969051;
  public static final int item_condition = 2130969052;
  public static final int item_detail_figure_newrecomment = 2130969053;
  public static final int item_exp_sales_child = 2130969054;
  public static final int item_lottery_athletics_lv = 2130969056;
  public static final int item_lv_detail_betting_new = 2130969057;
  public static final int item_lv_detail_figure_new = 2130969058;
  public static final int item_lv_figure_detail = 2130969059;
  public static final int item_more_attention_expert = 2130969061;
  public static final int item_my_attention = 2130969062;
  public static final int item_number_form_lv = 2130969063;
  public static final int item_number_form_release_lv = 2130969064;
  public static final int item_parent_expandable = 2130969066;
  public static final int item_personal_betting_new = 2130969067;
  public static final int item_professor_detail_ranking = 2130969068;
  public static final int item_ranking = 2130969069;
  public static final int item_release_scheme_choose_num_gv = 2130969070;
  public static final int item_released_firure = 2130969071;
  public static final int item_search_betting = 2130969074;
  public static final int item_tv_loc_left_or_center_lv = 2130969076;
  public static final int list_prodetail_item = 2130969148;
  public static final int loading_wait_layout = 2130969176;
  /**
   * The notification_ group is not contiguous either: 2130969278 is followed by 2130969280, and no
   * field holds 2130969279.
   */
  public static final int notification_media_action = 2130969277;
  public static final int notification_media_cancel_action = 2130969278;
  public static final int notification_template_big_media = 2130969280;
  public static final int notification_template_big_media_narrow = 2130969281;
  public static final int notification_template_lines = 2130969282;
  public static final int notification_template_media = 2130969283;
  public static final int notification_template_part_chronometer = 2130969284;
  public static final int notification_template_part_time = 2130969285;
  public static final int picker_time_sale_layout = 2130969300;
  public static final int pop_applyfor_upload_photo = 2130969324;
  public static final int pop_choose_number = 2130969325;
  public static final int pop_ranking_condition_select = 2130969326;
  public static final int pop_show_tv = 2130969327;
  /**
   * ptr_load_footer_layout and customize_load_footer_layout are separate fields with different
   * numbers, 2130969333 and 2130968844. Code that picks one must name it explicitly.
   */
  public static final int ptr_load_footer_layout = 2130969333;
  /**
   * Field names are the identifiers callers use, so their spelling, as in
   * pullretofreshheader_layout_lib, is part of the contract and cannot be tidied without changing
   * every use.
   */
  public static final int pullretofreshheader_layout_lib = 2130969336;
  public static final int release_number_fir_pop_item = 2130969353;
  public static final int released_head_view_figure = 2130969354;
  public static final int reward_header_view = 2130969358;
  public static final int roll_bought_item_layout = 2130969359;
  public static final int roll_expert_item_layout = 2130969360;
  public static final int roll_recommend_item_layout = 2130969361;
  public static final int roll_recommend_title_before = 2130969362;
  public static final int roll_recommend_title_ing = 2130969363;
  public static final int superior_number_all_select_layout = 2130969462;
  public static final int support_simple_spinner_dropdown_item = 2130969463;
  public static final int title_common_layout = 2130969476;
  /**
   * This is the largest value in the table, 2130969492. Every layout ID here lies between
   * 2130968576 and this number, below the raw ID 2131099655 and the menu ID 2131689474, so no
   * layout value equals either of those.
   */
  public static final int view_title_layout = 2130969492;
}
