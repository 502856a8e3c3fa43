/*
 * When run, passes the activity web view's current URL to the static callback's onTitleReceived,
 * in the title argument's place.
 */
package com.sylevo.cp365.ui.activity;

class CreditLoadUrlRunnable implements Runnable {
    final CreditActivity activity;
    CreditLoadUrlRunnable(final CreditActivity activity) {this.activity = activity;}

    @Override
    public void run() {
        CreditActivity.callback.onTitleReceived(this.activity.webView, this.activity.webView.getUrl());
    }
}
