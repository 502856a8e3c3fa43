package com.sylevo.caibo.activity;

import android.os.Message;

public class JingcaiQRActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    Object context;
    boolean pendingBet;
    boolean isSingleBet() { return false; }
    void showAddictWarning() {}
    void startRealOrderBet(byte arg0) {}
    String payType;
    Object betCount;
    int totalAmount;
    Object multiple;
    String buildBetContent() { return null; }
    String storeBetInfo(String arg0, String arg1, String arg2, String arg3, boolean arg4, boolean arg5) { return null; }
    Object extraOne;
    Object extraTwo;
    Object getMatchIds() { return null; }
    Object getOptionText() { return null; }
}
