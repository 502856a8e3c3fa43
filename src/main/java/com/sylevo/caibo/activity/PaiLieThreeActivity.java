package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ScrollView;

import android.os.Message;

public class PaiLieThreeActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    Object topHeight;
    View topLayout;
    View listLayout;
    ScrollView scrollView;
    Handler uiHandler;
    Object getTypeThreeItems() { return null; }
    BaseAdapter typeThreeAdapter;
    Object getTypeOneItems() { return null; }
    BaseAdapter typeOneAdapter;
    Object lotteryId;
    View contentLayout;
    View headerView;
    Object isZhixuan;
    Object otherOneMission;
    Object otherOneTable;
    Object getOtherOneData() { return null; }
    Object otherTwoMission;
    Object otherTwoTable;
    Object getOtherTwoData() { return null; }
    Object otherThreeMission;
    Object otherThreeTable;
    Object getOtherThreeData() { return null; }
    Object geMission;
    Object geTable;
    Object getGeData() { return null; }
    Object shiMission;
    Object shiTable;
    Object getShiData() { return null; }
    Object baiMission;
    Object baiTable;
    Object getBaiData() { return null; }
    Object getTypeSixItems() { return null; }
    BaseAdapter typeSixAdapter;
    static Intent createIntent(Context arg0, String arg1, boolean arg2) { return null; }
    Object getTypeFourItems() { return null; }
    BaseAdapter typeFourAdapter;
    int getPlayType() { return 0; }
    Object countBets(byte arg0, byte arg1) { return null; }
    Object refreshBetInfo() { return null; }
    Object getTypeTwoItems() { return null; }
    BaseAdapter typeTwoAdapter;
    Object getTypeFiveItems() { return null; }
    BaseAdapter typeFiveAdapter;
}
