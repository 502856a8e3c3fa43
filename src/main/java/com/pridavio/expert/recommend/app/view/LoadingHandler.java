/*
 * Handler for LoadingIndicator. Message 1 posts a StartAnimRunnable onto the indicator's root view
 * so the animations start from that view's queue, and other message codes are ignored.
 */
package com.pridavio.expert.recommend.app.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

/**
 * Loading 动画效果
 */
@SuppressLint("HandlerLeak")
class LoadingHandler extends Handler{

    final LoadingIndicator indicator;

    LoadingHandler(LoadingIndicator l){
        indicator = l;
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg.what == 1) {
            indicator.rootView.post(new StartAnimRunnable(this));
        }
    }
}
