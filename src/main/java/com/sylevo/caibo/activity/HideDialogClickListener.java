/*
 * Click listener whose only effect is to dismiss its dialog; the activity field is kept but never
 * read.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

class HideDialogClickListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;
    final Dialog dialog;

    HideDialogClickListener(JingcaiZuQiuNewAcitivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
