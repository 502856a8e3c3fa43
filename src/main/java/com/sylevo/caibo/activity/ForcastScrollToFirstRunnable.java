package com.sylevo.caibo.activity;

/**
 * Opens the first page once the pager is attached.
 */
class ForcastScrollToFirstRunnable implements Runnable {
    final ForcastActivity activity;

    ForcastScrollToFirstRunnable(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewPager.setCurrentItem(0);
    }
}
