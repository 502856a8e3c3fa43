/*
 * Reacts to the order page's WebView events on behalf of FlowRechargeActivity.
 */
package net.weldara.sdk.flow.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.weldara.android.util.NetworkUtils;

class RechargeWebViewClient extends WebViewClient {
    final FlowRechargeActivity activity;

    RechargeWebViewClient(final FlowRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        boolean state = NetworkUtils.isNetworkAvailable(activity);
        if (state) {
            if (!activity.destroyed) {
                activity.showMainFragment();
            }
            activity.webView.setVisibility(View.VISIBLE);
        } else {
            activity.replaceNetworkFragment();
        }
    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode,
            final String description, final String failingUrl) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        activity.openBrowser(url);
        return true;
    }
}
