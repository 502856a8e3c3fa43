package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;

import android.os.Message;

public class MoFaActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    Dialog periodDialog;
    Object selectedPeriod;
    TextView periodTextView;
    void rollNumbers() {}
    void refreshNumberViews() {}
    static View[] periodItems;
    View[] redNumbers;
    Object inflater;
    Object lotteryId;
    View[] blueNumbers;
    int pressCount;
    void stopRolling() {}
    void showResultDialog() {}
    Dialog optionDialog;
    Object selectedOption;
    TextView optionTextView;
    Handler refreshHandler;
    Object resetRunnable;
    View rollingView;
    View rollingTipView;
    View idleView;
    Object context;
    Object shakeStreamId;
    Object soundId;
    Object soundPool;
    Object resultStreamId;
    Dialog resultDialog;
    Object lotteryType;
    ArrayList<Object> issueMap;
    Object getBetIntent() { return null; }
    static View[] optionItems;
}
