package com.sylevo.caibo.activity;

import android.os.Message;

public class JingCaiBasketBallQRActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    String planStatus;
    Object multiple;
    int planAmount;
    Object unitCount;
    Object getSelectedMatches() { return null; }
    Object lotteryCode;
    boolean fromSavedPlan;
    boolean isSingleMode() { return false; }
    void showAddictionWarning() {}
    void doCommitAction(byte arg0) {}
    Object hasHandicap;
    Object hasTotal;
    Object getBetType() { return null; }
    Object getOptions() { return null; }
}
