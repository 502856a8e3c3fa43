/*
 * Closes the adapter's shared attenDialog without sending any request.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class TimeLineDismissClickListener implements android.view.View.OnClickListener {
  final TimeLineAdapter adapter;

  TimeLineDismissClickListener(TimeLineAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    this.adapter.attenDialog.dismiss();

  }
}
