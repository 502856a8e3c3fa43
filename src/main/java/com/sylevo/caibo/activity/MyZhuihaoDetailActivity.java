package com.sylevo.caibo.activity;

import android.os.Message;

public class MyZhuihaoDetailActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    Object loadData(boolean arg0) { return null; }
}
