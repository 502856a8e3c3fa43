/*
 * Dialog button handler that calls setDefaultPrize with "update" and then cancels the dialog, in
 * that order.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

class StationInfoUpdateListener implements DialogInterface.OnClickListener {

  final StationInfoActivity activity;

  StationInfoUpdateListener(StationInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.setDefaultPrize("update");
    dialog.cancel();
  }
}
