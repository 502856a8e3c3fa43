/*
 * Handles a choice in the call dialog built by CommentActivity.callService, starting the dial
 * through that activity with the number it was given.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CommentCallDialogListener implements DialogInterface.OnClickListener {

    final CommentActivity activity;

    final String phoneNumber;
    CommentCallDialogListener(CommentActivity targetActivity, String number) {
        activity = targetActivity;
        phoneNumber = number;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only item 0 places the call; ACTION_CALL needs the CALL_PHONE permission. Every choice
        // dismisses the dialog.
        if (which==0) {
            Intent telIntent = new Intent();
            telIntent.setAction(Intent.ACTION_CALL);
            // The number is appended unchanged after "tel:", e.g. "123" becomes tel:123.
            telIntent.setData(Uri.parse("tel:"+ phoneNumber));
            activity.startActivity(telIntent);
        }
        dialog.dismiss();
    }
}
