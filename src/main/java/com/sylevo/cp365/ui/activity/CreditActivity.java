package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sylevo.caibowin.R;

/**
 * The score shop (积分商城) page in a web view under a title bar coloured by the caller
 * ("navColor", "titleColor"; the page is "url"). A host that sets {@link #callback} is told the
 * page titles and can take the share button's action.
 */
public class CreditActivity extends Activity {

    /** Set by the host before the shop opens; null when nobody listens. */
    public static CreditWebCallback callback;

    WebView webView;
    TextView titleView;
    TextView submitView;
    /** Page action of the share button: page url, image url, title and subtitle (the shop page gives no image or subtitle). */
    String firstParam;
    String secondParam;
    String thirdParam;
    String fourthParam;

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        Intent intent = getIntent();
        View titleBar = findViewById(R.id.credit_titlebar);
        titleView = (TextView) findViewById(R.id.credit_tv_title);
        TextView backView = (TextView) findViewById(R.id.credit_tv_back);
        submitView = (TextView) findViewById(R.id.credit_tv_submit);
        String navColor = intent.getStringExtra("navColor");
        String titleColor = intent.getStringExtra("titleColor");
        if (navColor != null) {
            titleBar.setBackgroundColor(Color.parseColor(navColor));
        }
        if (titleColor != null) {
            titleView.setTextColor(Color.parseColor(titleColor));
            backView.setTextColor(Color.parseColor(titleColor));
            submitView.setTextColor(Color.parseColor(titleColor));
        }
        backView.setOnClickListener(new CreditBackClickListener(this));
        submitView.setOnClickListener(new CreditSubmitClickListener(this));
        // Sharing needs a host that takes the action.
        submitView.setVisibility(callback == null ? View.GONE : View.VISIBLE);

        webView = (WebView) findViewById(R.id.credit_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CreditWebViewClient(this));
        webView.setWebChromeClient(new CreditWebChromeClient(this));
        webView.loadUrl(intent.getStringExtra("url"));
    }

    /** Steps back in the page history; leaves the shop from its first page. */
    void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /** Shows the page title and keeps it, with the page url, as the share action's text. */
    void handleReceivedTitle(WebView view, String title) {
        titleView.setText(title);
        firstParam = view.getUrl();
        thirdParam = title;
        if (callback != null) {
            view.post(new CreditLoadUrlRunnable(this));
        }
    }

    /** Shop links stay in this web view; "tel:" and other app links go to the system. */
    boolean shouldOverrideUrl(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            view.loadUrl(url);
            return true;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (android.content.ActivityNotFoundException e) {
            // no app for this link: stay on the page
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
