package com.sylevo.caibo.activity;

class BaseViewPagerRunnable implements Runnable {

  final IndicatorLayoutRunnable task;

  BaseViewPagerRunnable(IndicatorLayoutRunnable task) {
    this.task = task;
  }

  @Override
  public void run() {

    // The cursor is placed under the first tab (the group is measured by now), then the data
    // is loaded.
    task.baseActivity.initCursor();

    task.baseActivity.initData();
  }
}
