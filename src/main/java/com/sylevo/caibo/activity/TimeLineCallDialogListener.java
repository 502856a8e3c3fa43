/*
 * Handles the call dialog's choices. Only item 0 starts a direct ACTION_CALL to a fixed number,
 * which needs the CALL_PHONE permission. Every choice dismisses the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class TimeLineCallDialogListener implements
    android.content.DialogInterface.OnClickListener {
  final TimeLineAdapter adapter;

  TimeLineCallDialogListener(TimeLineAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (which == 0) {
      @SuppressWarnings("unused")
      Intent i = new Intent();
      i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
      this.adapter.activity.startActivity(i);
    }
    dialog.dismiss();
  }
}
