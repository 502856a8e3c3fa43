/*
 * Declares string resource identifiers as int constants, one per name, with literal initializers.
 * The values rise by exactly one in declaration order, from 2131165715 for ll_agreement to
 * 2131165791 for ll_verifypattern_msg, which makes 77 consecutive identifiers. Because they are
 * compile-time constants, any class using them holds its own copy of the number after compiling,
 * so editing a value here without rebuilding those users leaves them with the old identifier.
 */
package com.zenbevio.secure;

public final class R$string
{

    /**
     * Fields are static, so this constructor only yields an object with no state of its own.
     */
    public R$string()
    {
    }

    /**
     * ll_agreement here names a string, whereas R$id has its own ll_agreement, 2131627489; the two
     * numbers are not interchangeable even though the names match.
     */
    public static final int ll_agreement = 2131165715;
    public static final int ll_auth_code = 2131165716;
    public static final int ll_auth_code_6_hint = 2131165717;
    public static final int ll_auth_code_count_down = 2131165718;
    public static final int ll_auth_code_hint = 2131165719;
    public static final int ll_auth_info = 2131165720;
    public static final int ll_authidcard_msg = 2131165721;
    public static final int ll_back_business = 2131165722;
    public static final int ll_bankcard_credit = 2131165723;
    public static final int ll_bankcard_debit = 2131165724;
    public static final int ll_bankcard_idcard = 2131165725;
    public static final int ll_bankcard_idcard_hint = 2131165726;
    public static final int ll_bankcard_info = 2131165727;
    public static final int ll_bankcard_name = 2131165728;
    public static final int ll_bankcard_name_hint = 2131165729;
    public static final int ll_bankcard_number = 2131165730;
    public static final int ll_bankcard_number_hint = 2131165731;
    public static final int ll_bankcard_select = 2131165732;
    public static final int ll_bankcard_selectother = 2131165733;
    public static final int ll_bankcard_status_suspend = 2131165734;
    public static final int ll_bankcard_status_vdate = 2131165735;
    public static final int ll_bankcard_suspend = 2131165736;
    public static final int ll_bankcardmanager_info = 2131165737;
    public static final int ll_button_obtain = 2131165738;
    public static final int ll_call_service = 2131165739;
    public static final int ll_cancel = 2131165740;
    public static final int ll_choose_bankcard_type = 2131165741;
    public static final int ll_confirm_pay = 2131165742;
    public static final int ll_credit_cvv2 = 2131165743;
    public static final int ll_credit_cvv2_hint = 2131165744;
    public static final int ll_credit_valid_time = 2131165745;
    public static final int ll_date = 2131165746;
    public static final int ll_date_month = 2131165747;
    public static final int ll_date_select = 2131165748;
    public static final int ll_dialog_msg = 2131165749;
    public static final int ll_dialog_textview_show = 2131165750;
    /**
     * The six ll_error_ names sit together, 2131165751 to 2131165756, forming one contiguous
     * block.
     */
    public static final int ll_error_cardlength = 2131165751;
    public static final int ll_error_cvv2 = 2131165752;
    public static final int ll_error_idcard = 2131165753;
    public static final int ll_error_phone = 2131165754;
    public static final int ll_error_sms = 2131165755;
    public static final int ll_error_username = 2131165756;
    public static final int ll_exit = 2131165757;
    public static final int ll_googds_info = 2131165758;
    public static final int ll_idcard_number_hint = 2131165759;
    public static final int ll_next = 2131165760;
    public static final int ll_ok = 2131165761;
    /**
     * Seven pattern names follow in a block, 2131165762 through 2131165768, counting
     * ll_patternlock_short_desc and ll_patternlock_title.
     */
    public static final int ll_pattern_authPattern = 2131165762;
    public static final int ll_pattern_confirmPattern = 2131165763;
    public static final int ll_pattern_confirmPattern_incorrect = 2131165764;
    public static final int ll_pattern_forgetPattern = 2131165765;
    public static final int ll_pattern_setPattern = 2131165766;
    public static final int ll_patternlock_short_desc = 2131165767;
    public static final int ll_patternlock_title = 2131165768;
    public static final int ll_pay_again = 2131165769;
    public static final int ll_pay_failure_text = 2131165770;
    public static final int ll_pay_init = 2131165771;
    public static final int ll_pay_msg = 2131165772;
    public static final int ll_pay_sms_phone_show = 2131165773;
    public static final int ll_phone_number = 2131165774;
    public static final int ll_phone_numer_hint = 2131165775;
    public static final int ll_rmb_symbol = 2131165776;
    public static final int ll_setpattern_msg = 2131165777;
    public static final int ll_setpattern_success_msg = 2131165778;
    public static final int ll_setting = 2131165779;
    public static final int ll_signcode_msg = 2131165780;
    public static final int ll_sms_send_info = 2131165781;
    /**
     * ll_title at 2131165782 is followed by four ll_title_ names, 2131165783 to 2131165786.
     */
    public static final int ll_title = 2131165782;
    public static final int ll_title_agreement = 2131165783;
    public static final int ll_title_bankcardmanager = 2131165784;
    public static final int ll_title_dialog = 2131165785;
    public static final int ll_title_pay_confirm = 2131165786;
    /**
     * The three ll_unbind_ names take 2131165787 to 2131165789.
     */
    public static final int ll_unbind_action = 2131165787;
    public static final int ll_unbind_msg = 2131165788;
    public static final int ll_unbind_msg_confirm = 2131165789;
    public static final int ll_use_bankcard = 2131165790;
    /**
     * ll_verifypattern_msg closes the run at 2131165791, the largest value here.
     */
    public static final int ll_verifypattern_msg = 2131165791;
}
