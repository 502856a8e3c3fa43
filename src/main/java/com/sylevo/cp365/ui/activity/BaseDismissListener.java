/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed; the activity
 * reference is not used.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

class BaseDismissListener implements DialogInterface.OnClickListener {

  final BaseActivity activity;

  BaseDismissListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
