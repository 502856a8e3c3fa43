package com.sylevo.caibo.activity;

/**
 * Runs after the bet area is laid out: the header range grows by its height.
 */
class ForcastLayoutAdjustRunnable implements Runnable {
    final ForcastActivity activity;

    ForcastLayoutAdjustRunnable(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.minTranslation = -activity.headerView.getHeight();
    }
}
