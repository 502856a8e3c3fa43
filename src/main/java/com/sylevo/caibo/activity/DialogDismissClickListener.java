/*
 * View click handler that dismisses the dialog it was built with, whichever view was clicked.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final BlogDetailsActivity activity;
    final Dialog dialog;

    DialogDismissClickListener(BlogDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
