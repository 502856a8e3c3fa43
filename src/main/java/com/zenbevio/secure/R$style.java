/*
 * Provides six style resource identifiers, 2131296443 to 2131296448, as static int constants
 * rising in the order they are declared.
 */
package com.zenbevio.secure;

public final class R$style
{

    public R$style()
    {
    }

    public static final int LLActivity = 2131296443;
    public static final int LLEditText = 2131296444;
    public static final int LLPopupAnimation = 2131296445;
    public static final int LLSDKDialog = 2131296446;
    public static final int LLSDKDialogFullscreen = 2131296447;
    public static final int LLTranslucentActivity = 2131296448;
}
