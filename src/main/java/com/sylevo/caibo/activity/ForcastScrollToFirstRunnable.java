package com.sylevo.caibo.activity;

/**
 * Opens the first page once the pager is laid out, and loads it.
 */
class ForcastScrollToFirstRunnable implements Runnable {
    final ForcastActivity activity;

    ForcastScrollToFirstRunnable(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewPager.setCurrentItem(0);
        // the pager starts on page 0 and reports no selection for it: the page loads as a selected one
        activity.onPageSelected(0);
    }
}
