/*
 * Shows a web page in a `WebView` under a title bar. `initView` reads the URL from the "linkUrl"
 * extra and the title from the "titleNmae" extra and finds the views. `initData` then sets the
 * title, wires the back arrow and loads the URL, so it depends on `initView` having filled those
 * fields.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.base.BaseActivity;

public class BannerH5Activity extends BaseActivity {
    
    private TextView titleTv;
    private WebView webView;
    private String linkUrl;
    private String pageTitle;
    
    @Override
    public void onClick(View v) {
        
    }
    
    @Override
    protected void setListener() {
        
    }
    
    @Override
    protected void initData() {
        titleTv.setText(pageTitle);
        findViewById(R.id.title_return_iv).setOnClickListener(
                new BannerBackClickListener(this));
        webView.loadUrl(linkUrl);
    }
    
    @Override
    protected void initView() {
        linkUrl = getIntent().getStringExtra("linkUrl");
        pageTitle = getIntent().getStringExtra("titleNmae");
        titleTv = (TextView) findViewById(R.id.title_name_tv);
        webView = (WebView) findViewById(R.id.webview);
    }
    
    @Override
    protected int setContentView() {
        return R.layout.comment_problem_layout;
    }
}
