/*
 * Shows the rules page whose path arrives in the "url" extra, resolved by ServerConfig.host and
 * loaded into a WebView driven by HelpWebViewClient. lotteryType and lotteryName come from the
 * same intent. They are kept in fields for WebWanFaClickListener, which receives this activity.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;

import com.sylevo.caibo.ServerConfig;
import com.sylevo.caibowin.R;

/**
 * Play rules of one lottery as a web page, with the way on to its betting tips. A link in the page
 * leads to the recommended applications (or to login first).
 */
public class HelptWebviewActivity extends BaseActivity {
	int lotteryType;
	String lotteryName;
	WebView webView;

	/**
	 * The extra keys written here must match the keys onCreate reads.
	 */
	public static Intent createIntent(Context context, String url, int lotteryType, String lotteryName) {
		Intent intent = new Intent(context, HelptWebviewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("lotteryType", lotteryType);
		intent.putExtra("lotteryName", lotteryName);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_webview);
		// A missing extra gives type 0.
		lotteryType = getIntent().getIntExtra("lotteryType", 0);
		lotteryName = getIntent().getStringExtra("lotteryName");
		setTitle("玩法说明");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		webView = (WebView) findViewById(R.id.help_webview);
		webView.setWebViewClient(new HelpWebViewClient(this));
		findViewById(R.id.help_wanfajiqiao_btn).setOnClickListener(new WebWanFaClickListener(this));
		// The wait dialog is set up before loadUrl starts the request.
		initLogoWaitDialog(true);
		// The stored path goes through ServerConfig.host before loading.
		webView.loadUrl(ServerConfig.host(getIntent().getStringExtra("url")));
	}

	@Override
	public void NeedResend(int requestId, Message message) {
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
	}
}
