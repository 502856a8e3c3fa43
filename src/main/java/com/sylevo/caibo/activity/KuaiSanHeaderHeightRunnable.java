package com.sylevo.caibo.activity;

/**
 * Records the top layout's height in pendingCount and makes the content at least as tall as the
 * main scroll view.
 */
class KuaiSanHeaderHeightRunnable implements Runnable {

    final KuaiSanActivity activity;

    KuaiSanHeaderHeightRunnable(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pendingCount = activity.topLayout.getHeight();
        activity.contentLayout.setMinimumHeight(activity.mainScrollView.getHeight());
    }

}
