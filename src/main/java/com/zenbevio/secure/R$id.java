/*
 * Gives each view identifier an int constant, fixed at compile time and read statically. Values
 * here follow no order tied to the declaration sequence: card_list is 2131627440 while
 * card_tab_rg, declared after it, is 2131627437. These fields are constant expressions, so they
 * can serve as switch case labels, and any match by identifier compares exact numbers, not names.
 */
package com.zenbevio.secure;

public final class R$id
{

    public R$id()
    {
    }

    public static final int card_list = 2131627440;
    public static final int card_tab_rg = 2131627437;
    public static final int credit_card_rbtn = 2131627438;
    public static final int debit_card_rbtn = 2131627439;
    public static final int ll_agreement = 2131627489;
    public static final int ll_auth_code = 2131627458;
    public static final int ll_auth_info = 2131627471;
    public static final int ll_bankcard_name = 2131627433;
    public static final int ll_bankcard_number = 2131627476;
    public static final int ll_bankcard_select = 2131627435;
    public static final int ll_bankcard_state = 2131627434;
    public static final int ll_bankcard_status = 2131627442;
    public static final int ll_bankcardinfo = 2131627441;
    public static final int ll_bankcardmanager_bankcard = 2131627426;
    public static final int ll_bankcardmanager_bankcardno = 2131627427;
    public static final int ll_bankcardmanager_status = 2131627428;
    public static final int ll_bankcardmanager_text = 2131627429;
    public static final int ll_bottom_tip = 2131627465;
    public static final int ll_card_list = 2131627425;
    public static final int ll_card_list_container = 2131627443;
    public static final int ll_choose_bank = 2131627457;
    public static final int ll_credit_cvv2 = 2131627487;
    public static final int ll_credit_valid_time = 2131627485;
    /**
     * The six date controls take 2131627448 to 2131627453 in the order month plus, text, reduce,
     * then year plus, text, reduce, not in the alphabetical order of these lines.
     */
    public static final int ll_date_month_plus = 2131627448;
    public static final int ll_date_month_reduce = 2131627450;
    public static final int ll_date_month_text = 2131627449;
    public static final int ll_date_year_plus = 2131627451;
    public static final int ll_date_year_reduce = 2131627453;
    public static final int ll_date_year_text = 2131627452;
    /**
     * The dialog head, title_right, body and foot identifiers run 2131627444 to 2131627447, but
     * ll_dialog_title_text sits apart at 2131627436.
     */
    public static final int ll_dialog_body = 2131627446;
    public static final int ll_dialog_foot = 2131627447;
    public static final int ll_dialog_head = 2131627444;
    public static final int ll_dialog_title_right = 2131627445;
    public static final int ll_dialog_title_text = 2131627436;
    public static final int ll_failure_back_business = 2131627468;
    public static final int ll_failure_call_service = 2131627469;
    public static final int ll_failure_imageview = 2131627470;
    public static final int ll_failure_pay_again = 2131627467;
    public static final int ll_failure_reason = 2131627466;
    public static final int ll_goods_info = 2131627455;
    public static final int ll_goods_name = 2131627474;
    public static final int ll_goods_price = 2131627475;
    public static final int ll_idcard_number = 2131627472;
    public static final int ll_idcard_state = 2131627483;
    public static final int ll_layout_bank_info = 2131627478;
    public static final int ll_layout_bankcard_type = 2131627477;
    public static final int ll_layout_choose_bankcard = 2131627456;
    public static final int ll_layout_credit_cvv2 = 2131627486;
    public static final int ll_layout_credit_validtime = 2131627484;
    public static final int ll_layout_username = 2131627479;
    public static final int ll_loading_msg = 2131627461;
    public static final int ll_lockView = 2131627464;
    public static final int ll_lockindocator = 2131627462;
    public static final int ll_next_button = 2131627473;
    public static final int ll_phone_number = 2131627488;
    public static final int ll_resend_button = 2131627459;
    public static final int ll_sms_send_info = 2131627460;
    public static final int ll_tip = 2131627463;
    /**
     * ll_title_back here is 2131627430, a different value from the field of the same name in
     * R$drawable; identically named constants in separate classes are unrelated numbers.
     */
    public static final int ll_title_back = 2131627430;
    public static final int ll_title_menu = 2131627432;
    public static final int ll_title_text = 2131627431;
    public static final int ll_user_idcard = 2131627482;
    public static final int ll_username = 2131627480;
    public static final int ll_username_state = 2131627481;
    /**
     * ll_webview holds the highest value in this class, 2131627496, and shares its name with a
     * layout constant of another value.
     */
    public static final int ll_webview = 2131627496;
    /**
     * message is one of five names here without the ll_ prefix, alongside card_list, card_tab_rg,
     * credit_card_rbtn and debit_card_rbtn; its value 2131627454 sits between the date controls
     * and ll_goods_info.
     */
    public static final int message = 2131627454;
}
