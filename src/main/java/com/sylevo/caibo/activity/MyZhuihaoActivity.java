package com.sylevo.caibo.activity;

import com.sylevo.caibo.model.BetRecord;

import android.os.Message;

public class MyZhuihaoActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    BetRecord getItems() { return null; }
    void loadData(boolean arg0) {}
}
