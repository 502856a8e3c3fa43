/*
 * Dismisses its dialog on click and does nothing else; the activity passed in is stored but not
 * used.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

class SecondaryBuyDismissListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;
    final Dialog dialog;

    SecondaryBuyDismissListener(JingcaiZuQiuNewAcitivity acitivity, Dialog dialog) {
        activity = acitivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
