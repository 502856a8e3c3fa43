/*
 * Posted by the non-zhixuan path of PaiLieThreeLayoutUpdater. It reaches the activity through the
 * updater and scrolls so that the content plus the header ends at the bottom of the viewport.
 */
package com.sylevo.caibo.activity;

class PaiLieThreeFirstScrollRunnable implements Runnable {
    final PaiLieThreeLayoutUpdater activity;

    PaiLieThreeFirstScrollRunnable(PaiLieThreeLayoutUpdater activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Scrolls only when the content is taller than the scroll view. For example, content 1200,
        // header 100 and scroll view 800 give scrollTo(0, 500).
        if (this.activity.activity.contentLayout.getMeasuredHeight() > this.activity.activity.scrollView.getMeasuredHeight()) {
            this.activity.activity.scrollView.scrollTo(0, (this.activity.activity.contentLayout.getMeasuredHeight() + this.activity.activity.headerView.getMeasuredHeight()) - this.activity.activity.scrollView.getMeasuredHeight());
        }
    }
}
