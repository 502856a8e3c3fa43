/*
 * Dialog button handler that cancels the dialog, which, unlike a plain dismiss, also fires any
 * cancel listener.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

class StationInfoCancelListener implements DialogInterface.OnClickListener {

  final StationInfoActivity activity;

  StationInfoCancelListener(StationInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
