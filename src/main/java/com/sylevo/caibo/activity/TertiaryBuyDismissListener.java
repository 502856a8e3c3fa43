/*
 * Click handler that simply dismisses its dialog; the stored activity reference plays no part in
 * onClick.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

class TertiaryBuyDismissListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;
    final Dialog dialog;

    TertiaryBuyDismissListener(JingcaiZuQiuNewAcitivity acitivity, Dialog dialog) {
        activity = acitivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
