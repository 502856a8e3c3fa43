package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ScrollView;

import android.os.Message;

public class FuCai3DActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    Object panel5Balls() { return null; }
    Object updateBetCount(int arg0) { return null; }
    BaseAdapter panel5Adapter;
    Object panel3Balls() { return null; }
    BaseAdapter panel3Adapter;
    Object panel4Balls() { return null; }
    BaseAdapter panel4Adapter;
    Object splitWinNumber(String arg0) { return null; }
    Object getStatusText(String arg0) { return null; }
    Object lotteryId;
    View viewPager;
    ScrollView scrollView;
    View anchorView;
    boolean zhixuanMode;
    Object itemViewOne;
    Object layoutHelperOne;
    Object getOneItems() { return null; }
    Object itemViewTwo;
    Object layoutHelperTwo;
    Object getTwoItems() { return null; }
    Object itemViewThree;
    Object layoutHelperThree;
    Object getThreeItems() { return null; }
    Object itemViewGe;
    Object layoutHelperGe;
    Object getGeItems() { return null; }
    Object itemViewShi;
    Object layoutHelperShi;
    Object getShiItems() { return null; }
    Object itemViewBai;
    Object layoutHelperBai;
    Object getBaiItems() { return null; }
    static Intent createIntent(Context arg0, String arg1, boolean arg2) { return null; }
    Object getHistoryItems() { return null; }
    void setPage(int arg0) {}
    BaseAdapter historyAdapter;
    Object panel2Balls() { return null; }
    BaseAdapter panel2Adapter;
    int playType() { return 0; }
    int redCount(int arg0) { return 0; }
    int blueCount(int arg0) { return 0; }
    boolean isRedBlueDistinct() { return false; }
    Object computeCount(byte arg0, byte arg1) { return null; }
    Object refreshTotal() { return null; }
    Object panel1Balls() { return null; }
    BaseAdapter panel1Adapter;
    Object layoutHeight;
    View topLayout;
    View contentLayout;
    View bottomLayout;
    Handler layoutHandler;
}
