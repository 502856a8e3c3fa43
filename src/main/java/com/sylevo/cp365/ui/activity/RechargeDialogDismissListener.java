/*
 * Dialog button handler that just dismisses the dialog whose button was pressed, whichever button
 * it was.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

class RechargeDialogDismissListener implements DialogInterface.OnClickListener {
    final RechargeActivity activity;

    RechargeDialogDismissListener(RechargeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
