package com.sylevo.caibo.activity;

class BaseViewPagerRunnable implements Runnable {

  final IndicatorLayoutRunnable task;

  BaseViewPagerRunnable(IndicatorLayoutRunnable task) {
    this.task = task;
  }

  @Override
  public void run() {

    // Views are set up before data is loaded into them.
    task.baseActivity.initViews();

    task.baseActivity.initData();
  }
}
