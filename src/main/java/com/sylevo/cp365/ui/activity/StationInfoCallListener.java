/*
 * Dialog item handler that dials the stored phone number with ACTION_CALL when item 0 is chosen;
 * ACTION_CALL needs the CALL_PHONE permission. Any choice dismisses the dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class StationInfoCallListener implements DialogInterface.OnClickListener {

  final StationInfoActivity activity;
  final String phone;

  StationInfoCallListener(StationInfoActivity activity, String phone) {
    this.activity = activity;
    this.phone = phone;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    if (which == 0) {
      Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
      activity.startActivity(intent);
    }
    dialog.dismiss();
  }
}
