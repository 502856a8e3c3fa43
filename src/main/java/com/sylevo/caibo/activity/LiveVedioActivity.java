package com.sylevo.caibo.activity;

import android.view.View;
import java.io.InputStream;

import android.os.Message;

public class LiveVedioActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    View loadingView;
    boolean loading;
    boolean playing;
    Object liveUrl;
    Object playUrl;
    Object readStream(InputStream arg0) { return null; }
    Object videoView;
    Object context;
    boolean fullScreen;
    View retryButton;
    void exitFullScreen() {}
    void enterFullScreen() {}
    Object paused;
    Object audioManager;
    View retryTip;
}
