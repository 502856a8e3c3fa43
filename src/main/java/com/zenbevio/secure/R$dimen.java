/*
 * Holds int identifiers for dimension resources as compile-time constants that referring code
 * copies in when compiled, so a changed value takes effect only after those callers are rebuilt.
 */
package com.zenbevio.secure;

public final class R$dimen
{

    public R$dimen()
    {
    }

    public static final int ll_dialog_title_height = 2131230967;
    public static final int ll_dialog_title_text_size = 2131230968;
    public static final int ll_dialog_width = 2131230969;
    public static final int ll_ed_height = 2131230970;
    public static final int ll_ed_margin_around = 2131230971;
    public static final int ll_ed_margin_top = 2131230972;
    public static final int ll_ed_textsize = 2131230973;
    /**
     * The keyboard pair falls outside the run around it, jumping back from 2131230973 to
     * 2131230742 and 2131230743 before ll_layout_margin_around resumes at 2131230974.
     */
    public static final int ll_keyboard_double_height = 2131230742;
    public static final int ll_keyboard_height = 2131230743;
    public static final int ll_layout_margin_around = 2131230974;
    public static final int ll_textview_size = 2131230975;
    public static final int ll_title_height = 2131230976;
    public static final int ll_title_text_size = 2131230977;
}
