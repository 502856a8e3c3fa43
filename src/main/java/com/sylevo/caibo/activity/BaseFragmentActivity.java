package com.sylevo.caibo.activity;

import android.os.Message;

public class BaseFragmentActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    boolean isForeground;
    Object getRequestOwner() { return null; }
    void onRequestSuccess(int arg0, Message arg1) {}
    void closeLoading() {}
    void showErrorMessage(String arg0) {}
    void onRequestFailed(int arg0, Message arg1, boolean arg2) {}
    void onRequestProgress(int arg0, Message arg1) {}
}
