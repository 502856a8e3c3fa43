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

public class ShiShiCaiActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    Object drawBarHeight;
    View drawBar;
    View bottomBar;
    View selectArea;
    Handler uiHandler;
    Object getTabData(int arg0) { return null; }
    void refreshSummary(int arg0) {}
    BaseAdapter secondAdapter;
    boolean syncSelection;
    BaseAdapter firstAdapter;
    Object dataForFirstAdapter() { return null; }
    void prepareRefresh() {}
    void refreshIssue(int arg0, int arg1) {}
    Timer refreshTimer;
    static Timer sharedTimer;
    Object dataForSecondAdapter() { return null; }
    int remainingSeconds;
    String countdownText;
    void updateCountdownView() {}
    Object lotteryCode;
    BaseAdapter fifthAdapter;
    Object getResultType(int arg0) { return null; }
    void setDrawState(int arg0) {}
    BaseAdapter listAdapter;
    static Intent createIntent(Context arg0, String arg1, boolean arg2) { return null; }
    BaseAdapter thirdAdapter;
    String drawState;
    int leftTime;
    static Timer countdownTimer;
    Dialog previousTimer;
    int animationStep;
    BaseAdapter fourthAdapter;
    int getPlayType() { return 0; }
    Object firstSelector;
    Object getFirstSelection() { return null; }
    Object secondSelector;
    Object getSecondSelection() { return null; }
    void showSelectionTip() {}
    void requestMissing(int arg0, byte arg1) {}
    void updateBetInfo() {}
    TextView issueStatusText;
    BaseAdapter sixthAdapter;
    int overtimeCount;
    boolean nextIssueRequested;
    String serverTime;
    boolean silentRefresh;
    Object lotteryType;
    Object awardData;
    Object delaySeconds;
    Handler issueHandler;
    Object refreshIssueInfo() { return null; }
    Handler timeHandler;
    Object animationData;
    Object animationView;
    Object animationStart;
    boolean stopRefresh;
}
