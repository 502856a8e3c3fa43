/*
 * Holds int identifiers for color resources as static constants; nothing here computes or stores
 * state, so code reads them straight through the class name.
 */
package com.zenbevio.secure;

public final class R$color
{

    public R$color()
    {
    }

    /**
     * These two values sit well above the run declared below, 2131558742 to 2131558755, so
     * alphabetical order here does not imply numeric order.
     */
    public static final int ll_bankcardinfo = 2131558983;
    public static final int ll_bankcardmanager_info = 2131558984;
    public static final int ll_bg_activity = 2131558742;
    public static final int ll_btn_back_disable = 2131558743;
    public static final int ll_btn_back_normal = 2131558744;
    public static final int ll_btn_back_pressed = 2131558745;
    public static final int ll_button_bright = 2131558746;
    public static final int ll_button_normal = 2131558747;
    public static final int ll_dialog_bg_color = 2131558748;
    public static final int ll_dialog_btn_bg = 2131558749;
    public static final int ll_dialog_btn_bright = 2131558750;
    public static final int ll_dialog_btn_gray = 2131558751;
    public static final int ll_dialog_title_text_color = 2131558752;
    public static final int ll_edittext_bg = 2131558753;
    public static final int ll_title_bg = 2131558754;
    public static final int ll_title_text_color = 2131558755;
}
