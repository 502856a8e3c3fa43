/*
 * Dialog button listener whose only effect is to dismiss the clicked dialog, whichever button was
 * pressed.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

class ChongQingDismissListener implements DialogInterface.OnClickListener {

    final ChongQingShiShiCaiActivity activity;

    ChongQingDismissListener(ChongQingShiShiCaiActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
