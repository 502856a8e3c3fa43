/*
 * WebView client for HelptWebviewActivity that closes the activity's logo wait dialog when a page
 * finishes or fails to load. It also turns every link navigation into an app screen instead of
 * loading the link.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylevo.cp365.ui.activity.LoginActivity;

class HelpWebViewClient extends WebViewClient {
	final HelptWebviewActivity activity;
	
	HelpWebViewClient( HelptWebviewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override 
    public void onPageFinished( WebView view, String url )    
    {   
		// Calling super first keeps the default WebViewClient behaviour before the dialog is
		// closed.
		super.onPageFinished( view , url );
		
		activity.closeLogoWaitDialog();
    }
	
	@Override
	public void onReceivedError( WebView view , int errorCode , String description , String failingUrl ) {
		super.onReceivedError( view , errorCode , description , failingUrl );
		
		activity.closeLogoWaitDialog();
	}
	
	@Override
	public boolean shouldOverrideUrlLoading( WebView view , String url ) {

		// The url is never inspected: login state alone picks ApplicationListActivity or
		// LoginActivity.
		try {
			if( activity.isLogin() ){

				Intent intent = new Intent( activity , ApplicationListActivity.class );
				activity.startActivity( intent );// 跳转到应用列表
			}
			else{
				
				// 登录
				Intent intent = new Intent( activity , LoginActivity.class );
				activity.startActivity( intent );
			}
		}
		catch( Exception e ) {

			// A failure to start the activity is printed and ignored, and the url is still
			// blocked.
			e.printStackTrace();
		}
		// Returning true stops the WebView from loading the url itself.
		return true;
	}
}
