/*
 * Dialog button listener whose onClick is empty, so the button does nothing from this code.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

class NeutralDialogListener implements DialogInterface.OnClickListener {
    final BlogDetailsActivity activity;

    NeutralDialogListener(BlogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
