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
    /** The chase records shown (ZhuihaoAdapter reads them by position). */
    final java.util.ArrayList<BetRecord> items = new java.util.ArrayList<BetRecord>();
    java.util.ArrayList<BetRecord> getItems() { return items; }
    void loadData(boolean arg0) {}
}
