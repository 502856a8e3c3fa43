/*
 * Shows a web page for third-party union login. onCreate reads whether the flow comes from sharing
 * and which login source to use, enables JavaScript, zoom and no-cache loading, and registers a
 * script bridge named local_obj. It then shows the loading dialog and builds and loads the login
 * address. Page events are left to BindSinaWebViewClient, which the many package-visible fields
 * serve. onDestroy clears session cookies so the next visit starts without a login session.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.util.LogUtil;
import com.zentarex.common.util.log.Logger;

public class BindSinaActivity extends BaseActivity {
    static final String TAG = LogUtil.getTag(BindSinaActivity.class);
    WebView webView;
    String wbName;
    String partnerId;
    String unionId;
    String nickName;
    String trueName;
    String idCard;
    String mobile;
    String bankNo;
    String bankName;
    String bankStatus;
    String bankAddress;
    String sessionId;
    int loginFlag = 2;
    int maxRetry = 5;
    String loginSource = "1";

    String code = "";
    /** Values of the union-login callback address (see BindSinaWebViewClient). */
    String digest;
    String randomNumber;
    String userId;
    String midImage;
    String unionStatus;
    String userName;
    String isBindMobile;
    String errInfo;
    String msg;
    String accessToken;
    int resultCode;
    String extra = "";
    String extraTwo = "";
    boolean fromShare = false;

    /**
     * getStringExtra yields null when the extra is missing, so the source falls back to "1". A
     * share flow also adds type=1 and the current account's user id, which requires a logged-in
     * account. Source, client type and app id are added in every case.
     */
    private void loadBindUrl() {
        if (loginSource == null) {
            loginSource = "1";
        }

        StringBuilder buffer = new StringBuilder(com.sylevo.caibo.ServerConfig.host("https://api.service.example/api/unionLogin/postLogin.action?"));
        buffer.append("&loginSource=").append(loginSource);
	    buffer.append("&source=").append("72");
        if (fromShare) {
            buffer.append("&type=1");
            buffer.append("&userId=").append(CaiboApp.getInstance().getCurrentAccount().userId);
        }
        buffer.append("&clientType=yucedi");
        buffer.append("&sid=").append(CaiboApp.getInstance().getAppId());
        webView.loadUrl(buffer.toString());
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.bind_sina);
        fromShare = getIntent().getBooleanExtra("key_fromshare", false);
        loginSource = getIntent().getStringExtra("key_loginsource");
        this.setTitle(this.getResources().getString(R.string.app_name));

        webView = (WebView) this.findViewById(R.id.bind_sina_webview);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.addJavascriptInterface(new InJavaScriptLocalObj(this), "local_obj");
        showLoadingDialog("加载中...");
        // The client is attached before loadBindUrl so it sees the first navigation.
        webView.setWebViewClient(new BindSinaWebViewClient(this));
        loadBindUrl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // createInstance must run before getInstance. Clearing happens after super.onDestroy, so
        // BaseActivity's cleanup has already run.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();

        CookieManager.getInstance().removeSessionCookie();
    }

    public static class InJavaScriptLocalObj {
        final BindSinaActivity activity;

        public InJavaScriptLocalObj(BindSinaActivity activity) {
            this.activity = activity;
        }
        /**
         * The annotation exposes this method to page scripts. When the reported HTML contains a
         * 502 gateway error, the page cannot be used and the activity finishes.
         */
        @JavascriptInterface
        public void showSource(String html) {
            Logger.debug("HTML", html);
            if(html.contains("502 Bad Gateway")){
                activity.finish();
            }
        }
    }
}
