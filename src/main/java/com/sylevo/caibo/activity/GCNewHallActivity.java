package com.sylevo.caibo.activity;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import com.sylevo.core.list.HallListItem;

import android.os.Message;

public class GCNewHallActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    static Object createIntent(Context arg0, byte arg1) { return null; }
    Object countdownTimer;
    boolean isBusy() { return false; }
    Object refreshData(boolean arg0) { return null; }
    Object getPendingTimes() { return null; }
    Object updateViews() { return null; }
    View hallView;
    Object msgShowAnim;
    Object animIn;
    View animView;
    Object msgHideAnim;
    Object animOut;
    int gameType;
    void showShuzicaiPage() {}
    void showZucaiPage() {}
    View lastResultTv;
    int hallMode;
    Object locationClient;
    Handler animHandler;
    void setLoadingVisible(boolean arg0) {}
    void setPendingData(String arg0) {}
    void handleTypedMessage(byte arg0, boolean arg1) {}
    Object lottery4Name;
    Object lottery5Name;
    HallListItem getItems(int arg0) { return null; }
}
