/*
 * Must run after layout. It stores the header height, sets minHeightLayout's minimum to header
 * plus scroll view height, and then sends heightHandler empty message 2.
 */
package com.sylevo.caibo.activity;

class HeightUpdateRunnable implements Runnable {
    final HappyTenActivity activity;

    HeightUpdateRunnable(HappyTenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.headerHeight = this.activity.headerView.getHeight();
        this.activity.minHeightLayout.setMinimumHeight(this.activity.headerView.getHeight() + this.activity.scrollView.getHeight());
        this.activity.heightHandler.sendEmptyMessage(2);
    }
}
