/*
 * Scrolls the activity's sv view back to its origin (0, 0) when run.
 */
package com.pridavio.expert.recommend.app.activity;

class ScrollToTopRunnable implements Runnable {
    final ReleaseNumberFirActivity activity;

    ScrollToTopRunnable(ReleaseNumberFirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sv.scrollTo(0, 0);
    }
}
