/*
 * Maps drawable resource names to int identifiers through static final fields with literal values.
 * Because each initializer is a constant expression, Java inlines these numbers into code that
 * uses them. No field depends on another, so adding or removing one never shifts the rest.
 */
package com.zenbevio.secure;

public final class R$drawable
{

    /**
     * Every member is static, so reading an identifier needs no instance of this class.
     */
    public R$drawable()
    {
    }

    /**
     * From here through ll_tab_textcolor the values rise by one per line, 2130838735 to
     * 2130838779.
     */
    public static final int ll_bg_btn = 2130838735;
    public static final int ll_bg_dialog = 2130838736;
    public static final int ll_bg_dialog_bank_item = 2130838737;
    public static final int ll_bg_dialog_date_item = 2130838738;
    public static final int ll_bg_dialog_date_text = 2130838739;
    public static final int ll_bg_loading_msg = 2130838740;
    public static final int ll_call_normal = 2130838741;
    public static final int ll_call_pressed = 2130838742;
    public static final int ll_call_selector = 2130838743;
    public static final int ll_choose = 2130838744;
    public static final int ll_choose_normal = 2130838745;
    public static final int ll_choose_pressed = 2130838746;
    public static final int ll_clear_normal = 2130838747;
    public static final int ll_clear_pressed = 2130838748;
    public static final int ll_dialog_logo = 2130838749;
    public static final int ll_edittext_border = 2130838750;
    public static final int ll_edittext_border_focused = 2130838751;
    public static final int ll_edittext_border_selector = 2130838752;
    public static final int ll_icon_back = 2130838753;
    public static final int ll_icon_bankcard_select = 2130838754;
    public static final int ll_icon_bg_loading = 2130838755;
    public static final int ll_icon_loading = 2130838756;
    public static final int ll_icon_menu = 2130838757;
    public static final int ll_icon_more = 2130838758;
    public static final int ll_icon_more_normal = 2130838759;
    public static final int ll_icon_more_pressed = 2130838760;
    public static final int ll_icon_plus = 2130838761;
    public static final int ll_icon_reduce = 2130838762;
    public static final int ll_info_bright = 2130838763;
    public static final int ll_info_normal = 2130838764;
    public static final int ll_info_sign_selector = 2130838765;
    public static final int ll_input_clear_selector = 2130838766;
    public static final int ll_pay_failure = 2130838767;
    public static final int ll_pay_plus_normal = 2130838768;
    public static final int ll_pay_plus_pressed = 2130838769;
    public static final int ll_pay_reduce_normal = 2130838770;
    public static final int ll_pay_reduce_pressed = 2130838771;
    public static final int ll_stand_pattern_grid_normal = 2130838772;
    public static final int ll_stand_pattern_grid_touch = 2130838773;
    public static final int ll_stand_patternindicator_grid_focused = 2130838774;
    public static final int ll_stand_patternindicator_grid_normal = 2130838775;
    public static final int ll_tab_bg = 2130838776;
    public static final int ll_tab_bg_checked = 2130838777;
    public static final int ll_tab_bg_unchecked = 2130838778;
    public static final int ll_tab_textcolor = 2130838779;
    /**
     * ll_title_back and ll_title_menu break that run at 2130840129 and 2130840130, while
     * ll_title_logo and ll_title_more resume it at 2130838780 and 2130838781. R$id also declares
     * an ll_title_back, with 2131627430, so a name shared across these classes does not share a
     * value.
     */
    public static final int ll_title_back = 2130840129;
    public static final int ll_title_logo = 2130838780;
    public static final int ll_title_menu = 2130840130;
    public static final int ll_title_more = 2130838781;
}
