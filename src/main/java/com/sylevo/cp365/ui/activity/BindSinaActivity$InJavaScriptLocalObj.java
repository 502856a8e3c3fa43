package com.sylevo.cp365.ui.activity;

import android.webkit.JavascriptInterface;

import com.zentarex.common.util.log.Logger;

public class BindSinaActivity$InJavaScriptLocalObj {
    final BindSinaActivity activity;

    public BindSinaActivity$InJavaScriptLocalObj(BindSinaActivity activity) {
        this.activity = activity;
    }
    /**
     * Called from page script off the UI thread. Any HTML containing "502 Bad Gateway" closes the
     * activity.
     */
    @JavascriptInterface
    public void showSource(String html) {
        Logger.debug("HTML", html);
        if(html.contains("502 Bad Gateway")){
            activity.finish();
        }
    }
}
