/*
 * Dialog click handler. Button id 0 starts a phone call to the activity's serviceNumber using
 * ACTION_CALL with a tel: URI. After any button, including 0, the dialog is dismissed.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class FaqCallDialogListener implements android.content.DialogInterface.OnClickListener {
    final FAQHelpActivity activity;

    FaqCallDialogListener(FAQHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int buttonId) {

        if (buttonId == 0) {
            Intent phoneIntent = new Intent();
            phoneIntent.setAction(Intent.ACTION_CALL);
            phoneIntent.setData(Uri.parse("tel:" + activity.serviceNumber));
            activity.startActivity(phoneIntent);
        }
        dialog.dismiss();
    }

}
