/*
 * Scrolls scrollView so the footer's bottom is visible, but only when the content is taller than
 * the view. Example: content 1500, footer 100 and view 1000 scroll to y 600.
 */
package com.sylevo.caibo.activity;

class ScrollRunnable implements Runnable {
    final HappyTenActivity activity;

    ScrollRunnable(HappyTenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.contentLayout.getMeasuredHeight() > this.activity.scrollView.getMeasuredHeight()) {
            this.activity.scrollView.scrollTo(0,
                    (this.activity.contentLayout.getMeasuredHeight() + this.activity.footerView.getMeasuredHeight()) - this.activity.scrollView.getMeasuredHeight());
        }
    }
}
