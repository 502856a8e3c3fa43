/*
 * Shows the agreement page in a WebView, loading the address returned by ServerConfig.host once
 * JavaScript is enabled.
 */
package com.zenbevio.secure.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.zenbevio.secure.R;

public class Agreement extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ll_webview);

        this.setHeaderIcon(0);
        this.setTitle(R.string.ll_title_agreement);

        webView = (WebView) this.findViewById(R.id.ll_webview);
        // JavaScript is switched on before loadUrl so the page's scripts run from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(com.sylevo.caibo.ServerConfig.host("https://m.paysdk.example/agreement.html"));
    }
}
