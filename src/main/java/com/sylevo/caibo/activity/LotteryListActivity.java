package com.sylevo.caibo.activity;

import android.os.Message;

public class LotteryListActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    Object backToHome;
    Object buildIntent(boolean arg0) { return null; }
    Object refreshList() { return null; }
    Object lotteryListView;
    String lotteryId;
    Object extraText;
    Object loadMoreList() { return null; }
}
