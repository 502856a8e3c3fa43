/*
 * Shows the service agreement page in a WebView, choosing which page to load by comparing the
 * app's package name with package-name string resources. The back icon closes the screen through
 * ServiceAgreementCloseListener. initData needs the webView found in initView.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.base.BaseActivity;

public class ServiceAgreement extends BaseActivity {

    private WebView webView;
    private TextView titleView;

    @Override
    protected void initData() {
        // The win and forecast package names share one page, the know package name gets a second,
        // and any other package falls back to a third.
        if(getString(R.string.str_packageName_win).equals(getPackageName())
                || getString(R.string.str_packageName_forecast).equals(getPackageName())) {
            webView.loadUrl("http://www.lottery-site-a.example/xieyi/zjfw.html");
        } else if(getString(R.string.str_packageName_know).equals(getPackageName())) {
            webView.loadUrl("http://www.lottery-site-b.example/xieyi/zjfw.html");
        } else {
            webView.loadUrl("http://public.lottery-portal.example/module/zjtj/zjxy.shtml");
        }
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.title_name_tv);
        titleView.setText(R.string.str_service_agreement_title);

        setBackClickListener();
        webView = (WebView) findViewById(R.id.service_agreement_webView);
    }

    private void setBackClickListener() {
        View exit = findViewById(R.id.title_return_iv);
        exit.setOnClickListener(new ServiceAgreementCloseListener(this));
    }

    /**
     * Empty because the only click, on the back icon, goes to its own listener.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_service_agreement;
    }

    @Override
    protected void setListener() {

    }
}
