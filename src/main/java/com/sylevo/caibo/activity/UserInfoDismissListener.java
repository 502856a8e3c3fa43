/*
 * OK-button listener for the user info dialog built in BlogDetailsHandler; it only dismisses the
 * dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

class UserInfoDismissListener implements DialogInterface.OnClickListener {

  final BlogDetailsHandler owner;

  UserInfoDismissListener(final BlogDetailsHandler handler) {
    this.owner = handler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
