/*
 * Declares two int constants naming animation resources by identifier, read statically.
 */
package com.zenbevio.secure;

public final class R$anim
{

    public static final int ll_popup_alpha = 2131034144;
    public static final int ll_popup_translate = 2131034145;

    public R$anim()
    {
    }
}
