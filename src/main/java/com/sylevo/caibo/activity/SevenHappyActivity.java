package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;

import android.os.Message;

public class SevenHappyActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    Object randomBack() { return null; }
    Object countBets() { return null; }
    BaseAdapter backAdapter;
    boolean syncAdapters;
    BaseAdapter frontAdapter;
    Object getFrontItems() { return null; }
    static Intent createIntent(Activity arg0, String arg1, boolean arg2) { return null; }
    Object lotteryCode;
    Object randomFront() { return null; }
    Object getBackItems() { return null; }
    Object topLayoutHeight;
    View topLayout;
    View contentLayout;
    View bottomLayout;
    Handler layoutHandler;
    int getPlayType() { return 0; }
    void updateBottomInfo() {}
}
