package com.sylevo.caibo.activity;

/**
 * Runs once the header is laid out: the tabs and pages move below it.
 */
class ForcastLayoutRunnable implements Runnable {
    final ForcastActivity activity;

    ForcastLayoutRunnable(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.minTranslation = -activity.headerView.getHeight();
    }
}
