/*
 * Dialog button listener for the blog details screen; it dismisses the clicked dialog and does
 * nothing else.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
  final BlogDetailsActivity activity;
  CloseDialogListener(final BlogDetailsActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
  
}
