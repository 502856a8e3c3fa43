/*
 * Click listener that only dismisses its dialog; the stored activity reference is not used when
 * clicked.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;
    final Dialog dialog;

    CloseDialogClickListener(JingcaiZuQiuNewAcitivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
