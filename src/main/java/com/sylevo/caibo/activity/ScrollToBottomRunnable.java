/*
 * Does the same bottom scroll as ScrollRunnable, reaching the activity through the
 * PopupLayoutRunnable that posted it. When contentLayout is no taller than scrollView nothing
 * moves. Example: content 900 and view 1000 give no scroll.
 */
package com.sylevo.caibo.activity;

class ScrollToBottomRunnable implements Runnable {
    final PopupLayoutRunnable outerRunnable;

    ScrollToBottomRunnable(PopupLayoutRunnable outerRunnable) {
        this.outerRunnable = outerRunnable;
    }

    @Override
    public void run() {
        if (this.outerRunnable.activity.contentLayout.getMeasuredHeight() > this.outerRunnable.activity.scrollView.getMeasuredHeight()) {
            this.outerRunnable.activity.scrollView.scrollTo(0,
                    (this.outerRunnable.activity.contentLayout.getMeasuredHeight() + this.outerRunnable.activity.footerView.getMeasuredHeight()) - this.outerRunnable.activity.scrollView.getMeasuredHeight());
        }
    }
}
