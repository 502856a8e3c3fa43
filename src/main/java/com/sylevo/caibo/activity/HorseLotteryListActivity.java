package com.sylevo.caibo.activity;

import com.sylevo.horse.HorseActivity;

import android.os.Message;

public class HorseLotteryListActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    boolean backToKaiJiang;
    void refreshLotteries() {}
    void loadMoreLotteries() {}
    Object footerController;
    String lotteryId;
    Object gameType;
    static Object newIntent(HorseActivity arg0, String arg1, String arg2) { return null; }
}
