package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;
    final Dialog dialog;

    CloseDialogClickListener(JingcaiZuQiuNewAcitivity acitivity, Dialog dialog1) {
        activity = acitivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog and does nothing else; selection state stays as it was.
        dialog.dismiss();
    }
}
