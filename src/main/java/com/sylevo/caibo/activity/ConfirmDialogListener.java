/*
 * Dialog button listener for the details screen whose onClick does nothing, so a press has no
 * effect from this code.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final BlogDetailsActivity activity;

    ConfirmDialogListener(BlogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
