package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;
import java.util.Timer;

import android.os.Message;

public class ChongQingShiShiCaiActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    Object getRowData(int arg0) { return null; }
    void refreshSelection(int arg0) {}
    BaseAdapter secondRowAdapter;
    int remainingSeconds;
    int timeoutTicks;
    boolean issueRequested;
    String currentIssue;
    boolean countdownFinished;
    Object requestManager;
    Object lotteryCode;
    Object lotteryData;
    Object offsetSeconds;
    Handler issueHandler;
    Object refreshIssue() { return null; }
    Handler timeHandler;
    static Timer countdownTimer;
    Dialog lastTimer;
    int getPlayMode() { return 0; }
    void updateBetView() {}
    void placeBet(int arg0, byte arg1) {}
    void updateSubmitView() {}
    Object selectedNumber;
    Object lotteryId;
    static Intent createIntent(Context arg0, String arg1, boolean arg2) { return null; }
    void resetCountdown() {}
    void requestIssue(int arg0, int arg1) {}
    static Timer sharedTimer;
    BaseAdapter fifthRowAdapter;
    BaseAdapter thirdRowAdapter;
    Object headerHeight;
    View headerView;
    View footerView;
    View contentLayout;
    Handler layoutHandler;
    TextView lastResultTipTv;
    BaseAdapter firstRowAdapter;
    Object rollData;
    View rollLayout;
    Object rollStart;
    BaseAdapter sixthRowAdapter;
    boolean cancelled;
    BaseAdapter seventhRowAdapter;
    BaseAdapter fourthRowAdapter;
    int rollIndex;
    int countdownSeconds;
    String countdownText;
    void updateCountdownText() {}
}
