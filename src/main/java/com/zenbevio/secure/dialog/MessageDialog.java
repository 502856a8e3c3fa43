/*
 * Shows an LLDialog with a fixed message title, the given text and up to two footer buttons. Each
 * button is created only when its listener is non-null and is wrapped in a gray or bright button
 * listener. showConfirmDialog fills in cancel and ok labels.
 */
package com.zenbevio.secure.dialog;

import android.content.Context;
import android.view.View;

import com.zenbevio.secure.R;

public class MessageDialog {

    public static LLDialog showDialog(final Context context, final String msg, final View.OnClickListener negListener, final int negText, final View.OnClickListener posListener, final int posText) {
        final LLDialog dialog = new LLDialog(context);

        if (negListener != null) {
            // The negative button is queued first, so it appears before the positive one; its
            // label is ignored when its listener is null.
            dialog.createFootButton(new GrayButtonListener(negListener), negText, R.layout.ll_dialog_btn_gray);
        }
        if (posListener != null) {
            dialog.createFootButton(new BrightButtonListener(posListener), posText, R.layout.ll_dialog_btn_bright);
        }
        // Without either listener no footer is shown and the dialog only displays the message.
        if (posListener != null || negListener != null) {
            dialog.showFootButtons();
        }

        dialog.setMessage(msg);
        dialog.setHeaderTitle(R.string.ll_dialog_msg);
        dialog.show();

        return dialog;
    }

    public static LLDialog showConfirmDialog(final Context context, final String msg, final View.OnClickListener negListener, final View.OnClickListener posListener) {
        return showDialog(context, msg, negListener, R.string.ll_cancel, posListener, R.string.ll_ok);
    }
}
