/*
 * Lists layout resource identifiers as static int constants, so screens and dialogs can be
 * referred to by name.
 */
package com.zenbevio.secure;

public final class R$layout
{

    public R$layout()
    {
    }

    /**
     * Values climb by one from 2130969151 to 2130969172 through ll_paymain.
     */
    public static final int ll_bankcardmanager = 2130969151;
    public static final int ll_bankcardmanager_item = 2130969152;
    public static final int ll_bankcardmanager_text = 2130969153;
    public static final int ll_comm_title = 2130969154;
    public static final int ll_dialog_bank_item = 2130969155;
    public static final int ll_dialog_bank_list = 2130969156;
    public static final int ll_dialog_bankcard_item = 2130969157;
    public static final int ll_dialog_bankcard_list = 2130969158;
    public static final int ll_dialog_base = 2130969159;
    public static final int ll_dialog_btn_bright = 2130969160;
    public static final int ll_dialog_btn_gray = 2130969161;
    public static final int ll_dialog_date = 2130969162;
    public static final int ll_dialog_message = 2130969163;
    public static final int ll_dialog_select = 2130969164;
    public static final int ll_dialog_select_sms = 2130969165;
    public static final int ll_dialog_sms = 2130969166;
    public static final int ll_loading = 2130969167;
    public static final int ll_patternlock = 2130969168;
    /**
     * ll_pay_failure shares its name with a drawable constant but not its value.
     */
    public static final int ll_pay_failure = 2130969169;
    public static final int ll_payauth = 2130969170;
    public static final int ll_payauth_sms = 2130969171;
    public static final int ll_paymain = 2130969172;
    /**
     * ll_webview takes 2130969174, one past the next step, so no constant in this class holds
     * 2130969173; each value is a literal, so that gap changes nothing else.
     */
    public static final int ll_webview = 2130969174;
}
