/*
 * Dialog button listener that opens the device's messaging app with the given text already filled
 * in.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class SmsShareDialogListener implements DialogInterface.OnClickListener {
    final BlogDetailsActivity activity;
    final String text;

    SmsShareDialogListener(BlogDetailsActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The base layout is prepared first, before control passes to another app.
        activity.prepareBaseLayoutFor(activity.baseLayout);
        // A bare "smsto:" URI with ACTION_SENDTO names no recipient, so the user chooses one. The
        // "sms_body" extra fills in the message text.
        Uri smsToUri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        sendIntent.putExtra("sms_body", text);
        activity.startActivity(sendIntent);
    }
}
