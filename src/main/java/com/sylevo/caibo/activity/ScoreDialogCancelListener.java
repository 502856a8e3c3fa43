package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

class ScoreDialogCancelListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;
    final Dialog dialog;

    ScoreDialogCancelListener(JingcaiZuQiuNewAcitivity acitivity, Dialog dialog1) {
        activity = acitivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses the dialog; no option, summary or button changes here.
        dialog.dismiss();
    }
}
