/*
 * Web view client that leaves the choice of whether to intercept a URL load to the
 * CreditActivity's shouldOverrideUrl method.
 */
package com.sylevo.cp365.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CreditWebViewClient extends WebViewClient {
    final CreditActivity activity;

    CreditWebViewClient(final CreditActivity activity) {this.activity = activity;}

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL itself; false lets the WebView
        // load it as usual.
        return this.activity.shouldOverrideUrl(view, url);
    }
}
