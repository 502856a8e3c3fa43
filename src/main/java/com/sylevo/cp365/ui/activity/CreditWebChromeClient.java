/*
 * Chrome client that sends every page title the web view reports to the CreditActivity's
 * handleReceivedTitle, together with the reporting view.
 */
package com.sylevo.cp365.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CreditWebChromeClient extends WebChromeClient {
    final CreditActivity activity;

    CreditWebChromeClient(final CreditActivity activity) {this.activity = activity;}

    @Override
    public void onReceivedTitle(WebView view, String title) {
        this.activity.handleReceivedTitle(view, title);
    }
}
