package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import android.os.Message;

public class LotteryRankFiveActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    Object selectedItems() { return null; }
    Object refreshSummary() { return null; }
    Object thirdGroupItems() { return null; }
    BaseAdapter adapterThird;
    Object lotteryType;
    Object fifthGroupItems() { return null; }
    BaseAdapter adapterFifth;
    Object secondGroupItems() { return null; }
    BaseAdapter adapterSecond;
    static Intent createIntent(Activity arg0, String arg1, boolean arg2) { return null; }
    Object firstGroupItems() { return null; }
    BaseAdapter adapterFirst;
    Object fourthGroupItems() { return null; }
    BaseAdapter adapterFourth;
    Object rankHeaderHeight;
    View rankHeaderView;
    View rankFooterView;
    View rankContainer;
}
