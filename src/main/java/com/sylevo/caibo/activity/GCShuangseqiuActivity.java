package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ScrollView;

import android.os.Message;

public class GCShuangseqiuActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    View[] tabViews;
    ViewPager pager;
    Object contentHeight;
    View contentView;
    ScrollView scrollView;
    View contentContainer;
    Handler uiHandler;
    static Intent createIntent(Context arg0, String arg1, boolean arg2) { return null; }
    Object getRedBallsA() { return null; }
    Object getAllBalls() { return null; }
    BaseAdapter redAdapter;
    View headerView;
    Object redBallView;
    Object redLayout;
    Object getRedSelection() { return null; }
    Object blueBallView;
    Object blueLayout;
    Object getBlueSelection() { return null; }
    Object dataView;
    Object dataLayout;
    Object getDataSelection() { return null; }
    Object lotteryId;
    Object getRedBallsC() { return null; }
    BaseAdapter dataAdapter;
    boolean syncAdapters;
    BaseAdapter blueAdapter;
    Object getBlueList() { return null; }
    int getPlayMode() { return 0; }
    Object getDataList() { return null; }
    void refreshSummary() {}
    Object getRedBallsB() { return null; }
}
