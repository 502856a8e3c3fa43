package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog without copying selections or firing a callback, whatever isCurrent is.
 */
class ForcastDismissClickListener implements View.OnClickListener
{
    final ForcastActivity activity;
    final Dialog dialog;
    
    ForcastDismissClickListener(final ForcastActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View v) {
        this.dialog.dismiss();
    }
}
