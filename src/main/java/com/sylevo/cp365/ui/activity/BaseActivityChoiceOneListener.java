/*
 * Dialog button handler that reports tab 1 to the given OrderTabListener and then dismisses the
 * dialog; the stored activity reference is kept but not read.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

import com.sylevo.cp365.util.OrderTabListener;

class BaseActivityChoiceOneListener implements DialogInterface.OnClickListener {

  final BaseActivity activity;
  final OrderTabListener listener;

  BaseActivityChoiceOneListener(BaseActivity activity, OrderTabListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    listener.onTabSelected(1);
    dialog.dismiss();
  }
}
