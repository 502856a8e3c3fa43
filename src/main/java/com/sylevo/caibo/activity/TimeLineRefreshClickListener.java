/*
 * A click only asks the adapter to show its service dialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class TimeLineRefreshClickListener implements View.OnClickListener {
  final TimeLineAdapter adapter;

  TimeLineRefreshClickListener(TimeLineAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    adapter.showServiceDialog();
  }
}
