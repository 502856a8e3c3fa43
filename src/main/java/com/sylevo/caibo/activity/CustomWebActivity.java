package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylevo.caibo.ServerConfig;
import com.sylevo.caibowin.R;

/**
 * In-app browser: shows one web page (help, notices, banners, online recharge pages) under the
 * app's title bar. Back steps through the page history before closing the screen.
 */
public class CustomWebActivity extends BaseActivity {

	/** The common-questions page, opened when a caller names no page. */
	static final String DEFAULT_URL = "http://www.site-one.example/xieyi/cjwt.html";

	WebView webView;
	String url;
	String title;

	public static Intent createIntent(Context context, String url, String title) {
		Intent intent = new Intent(context, CustomWebActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		return intent;
	}

	public static Intent createIntent(Context context, String url) {
		return createIntent(context, url, "");
	}

	public static Intent createIntent(Context context) {
		return createIntent(context, DEFAULT_URL, "常见问题");
	}

	/**
	 * A topic page of the timeline: its title, its page address, and the talk and activity item it
	 * belongs to.
	 */
	public static Intent createIntent(Context context, String title, String url, String talking,
			String activityItemId) {
		Intent intent = createIntent(context, url, title);
		intent.putExtra("talking", talking);
		intent.putExtra("activityItemId", activityItemId);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customweb);
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		if (url == null || url.length() == 0) {
			url = DEFAULT_URL;
		}
		setTitle(title == null ? "" : title);
		setTitleLeftImageButton(R.drawable.title_btn_back, new CustomWebBackListener(this));

		webView = (WebView) findViewById(R.id.customweb_webview);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		webView.setWebViewClient(new CustomWebViewClient(this));
		webView.loadUrl(ServerConfig.host(url));
		initLogoWaitDialog(true);
	}

	/** Steps back in the page history, or closes the screen on the first page. */
	void goBack() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		webView.destroy();
		super.onDestroy();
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

	static class CustomWebBackListener implements View.OnClickListener {
		final CustomWebActivity activity;

		CustomWebBackListener(CustomWebActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.goBack();
		}
	}

	/**
	 * Keeps web links inside the page; a tel: or other app link goes to the system.
	 */
	static class CustomWebViewClient extends WebViewClient {
		final CustomWebActivity activity;

		CustomWebViewClient(CustomWebActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("http://") || url.startsWith("https://")) {
				return false;
			}
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			activity.closeLogoWaitDialog();
		}
	}
}
