/*
 * Shows the app's user service agreement on a portrait-only screen: a WebView built in code is
 * added to webview_layout and loaded with an address chosen from the package name. The three
 * network reply callbacks have empty bodies.
 */
package com.sylevo.caibo.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.sylevo.caibowin.R;

public class CP365UseProAgreeActivity extends BaseActivity {

	String agreementUrl="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userproagree);
		// 竖屏显示
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		String titleText = getResources().getString(R.string.app_name)
				+ "用户服务协议";
		setTitle(titleText);
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton((byte) 2, -1, null);
		
		// Built with the application context rather than the activity and placed in the layout at
		// runtime.
		WebView webView=new WebView(getApplicationContext());
		webView.setVerticalScrollBarEnabled(false);
		LinearLayout ll=(LinearLayout) findViewById(R.id.webview_layout);
		ll.addView(webView);
		
		// Two package names share one address and a third uses another; any other package leaves
		// agreementUrl empty.
		if("com.sylevo.caibowin".equals(getPackageName())||"com.sylevo.forecast".equals(getPackageName())){
			agreementUrl="http://www.site-one.example/xieyi/agreement.html";
		}else if("com.sylevo.know".equals(getPackageName())){
			agreementUrl="http://www.site-two.example/xieyi/agreement.html";
		}
		// Any exception from loadUrl is printed and the screen stays open.
		try {
			webView.loadUrl(agreementUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void NeedResend(int tag, Message msg) {

	}

	@Override
	public void ResponseError(int tag, Message msg, boolean hasMessage) {

	}

	@Override
	public void ResponseSuccess(int tag, Message msg) {

	}
}
