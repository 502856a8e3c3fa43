package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

/**
 * 启动内部浏览器
 */
class TimeLineWebClickListener implements View.OnClickListener {
  final TimeLineAdapter adapter;

  TimeLineWebClickListener(TimeLineAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    // Opens CustomWebActivity on its default page; no URL is passed from here.
    Intent intent = CustomWebActivity.createIntent(adapter.activity);
    adapter.activity.startActivity(intent);
  }
}
