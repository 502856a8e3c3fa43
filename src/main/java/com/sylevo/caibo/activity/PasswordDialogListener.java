/*
 * Button handler for the password prompt. An empty password only shows a reminder toast and sends
 * nothing. With type stateNormal it requests the tweet author's user info using the password, with
 * detailsHandler as the reply target. Any other type passes the password and value to
 * showDeleteConfirmDialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sylevo.caibo.service.RequestSender;

class PasswordDialogListener implements DialogInterface.OnClickListener {

  final BlogDetailsActivity activity;
  final EditText input;
  final byte type;
  final String value;

  PasswordDialogListener(final BlogDetailsActivity activity, final EditText input, final byte type, final String value) {
    this.activity = activity;
    this.input = input;
    this.type = type;
    this.value = value;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    String pwd = input.getText().toString();
    // The empty check is exact, so a password made only of spaces still counts.
    if(!pwd.equals("")) {
      if(type == activity.stateNormal) {
        activity.showDialog(activity, "正在获取用户信息，wait...please！");
        RequestSender.getInstance().sendTextTripleListenerE(activity.tweet.mAuthorID, activity.getUserName(), pwd, activity.detailsHandler);
      } else {
        activity.showDeleteConfirmDialog(type, pwd, value);
      }
      
    } else {
      activity.showToast("有密码的~亲！");
    }
  }
  
}
