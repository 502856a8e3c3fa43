/*
 * Click listener for a two-item dialog that places a phone call. Item 0 dials the first number and
 * item 1 the second, each through an ACTION_CALL intent started from the bet record fragment.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DialPhoneListener implements DialogInterface.OnClickListener {
    final BetRecordInfoFragment fragment;
    final String firstPhone;
    final String secondPhone;

    DialPhoneListener(BetRecordInfoFragment fragment, String firstPhone, String secondPhone) {
        this.fragment = fragment;
        this.firstPhone = firstPhone;
        this.secondPhone = secondPhone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.firstPhone));
            this.fragment.startActivity(intent);
        } else if (which == 1) {
            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.secondPhone));
            this.fragment.startActivity(intent);
        }
        // Any other index dials nothing but still closes the dialog, so every click ends the
        // dialog.
        dialog.dismiss();
    }
}
