/*
 * Scrolls PaiLieThreeActivity's scroll view so that contentLayout plus the header ends at the
 * bottom of the viewport. It does nothing when the content is not taller than the viewport.
 */
package com.sylevo.caibo.activity;

class PaiLieThreeScrollRunnable implements Runnable {
    final PaiLieThreeActivity activity;

    PaiLieThreeScrollRunnable(PaiLieThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.contentLayout.getMeasuredHeight() > this.activity.scrollView.getMeasuredHeight()) {
            this.activity.scrollView.scrollTo(0, (this.activity.contentLayout.getMeasuredHeight() + this.activity.headerView.getMeasuredHeight()) - this.activity.scrollView.getMeasuredHeight());
        }
    }
}
