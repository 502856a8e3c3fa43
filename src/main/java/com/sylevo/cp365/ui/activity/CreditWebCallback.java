/*
 * Callback contract for web view events: a received title, and a page action carrying four string
 * parameters.
 */
package com.sylevo.cp365.ui.activity;

import android.webkit.WebView;

public interface CreditWebCallback {

    void onTitleReceived(WebView webView, String title);

    void onPageAction(WebView webView, String firstParam, String secondParam, String thirdParam,
                      String fourthParam);
}
