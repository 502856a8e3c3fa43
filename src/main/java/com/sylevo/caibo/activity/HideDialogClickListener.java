package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

class HideDialogClickListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;
    final Dialog dialog;

    HideDialogClickListener(JingcaiZuQiuNewAcitivity acitivity, Dialog dialog1) {
        activity = acitivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        // Just closes the dialog; selections and buttons are left untouched.
        dialog.dismiss();
    }
}
