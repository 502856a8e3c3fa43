package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import android.os.Message;

public class LotterySevenStartActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    Object randomThirdColumn() { return null; }
    BaseAdapter thirdColumnAdapter;
    Object calculateBets() { return null; }
    void refreshBetInfo() {}
    Object lotteryType;
    static Intent createIntent(Activity arg0, String arg1, boolean arg2) { return null; }
    Object rankHeaderHeight;
    View rankHeaderView;
    View rankFooterView;
    View rankContainer;
    Object secondGroupItems() { return null; }
    BaseAdapter adapterSecond;
    Object selectedItems() { return null; }
    Object randomFourthColumn() { return null; }
    BaseAdapter fourthColumnAdapter;
    Object firstGroupItems() { return null; }
    BaseAdapter adapterFirst;
    Object randomFirstColumn() { return null; }
    BaseAdapter firstColumnAdapter;
    Object randomFifthColumn() { return null; }
    BaseAdapter fifthColumnAdapter;
    Object randomSecondColumn() { return null; }
    BaseAdapter secondColumnAdapter;
}
