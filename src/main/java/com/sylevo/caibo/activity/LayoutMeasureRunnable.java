/*
 * Runnable that records the header height and sets the content layout's minimum height to header
 * plus footer height, then sends message 2 to layoutHandler. It must run after layout, because
 * getHeight returns 0 before it.
 */
package com.sylevo.caibo.activity;

class LayoutMeasureRunnable implements Runnable {

    final ChongQingShiShiCaiActivity activity;

    LayoutMeasureRunnable(ChongQingShiShiCaiActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void run() {
        // 获取组件的高度
        activity.headerHeight = activity.headerView.getHeight();

        activity.contentLayout.setMinimumHeight(
                activity.headerView.getHeight() +
                activity.footerView.getHeight() );

        activity.layoutHandler.sendEmptyMessage(2);
    }
}
