/*
 * Cancel listener for a dialog: clicking only dismisses it, and the activity reference is stored
 * but unused.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

class ScoreDialogCancelListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;
    final Dialog dialog;

    ScoreDialogCancelListener(JingcaiZuQiuNewAcitivity acitivity, Dialog dialog) {
        activity = acitivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
