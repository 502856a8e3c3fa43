package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ScrollView;

import android.os.Message;

public class GCBigLotteryActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    int getPlayType() { return 0; }
    BaseAdapter tabTwoAdapter;
    Object getTabTwoHistory() { return null; }
    BaseAdapter tabFourAdapter;
    Object getTabFourHistory() { return null; }
    BaseAdapter tabThreeAdapter;
    Object getTabThreeHistory() { return null; }
    BaseAdapter tabOneAdapter;
    Object getTabOneHistory() { return null; }
    Object getCurrentItems() { return null; }
    void refreshSummary() {}
    Object lotteryId;
    Object getTabThreeItems() { return null; }
    boolean showHistory;
    static Intent createIntent(Activity arg0, String arg1, boolean arg2) { return null; }
    ViewPager viewPager;
    ScrollView scrollView;
    View anchorView;
    Object redItemView;
    Object redLayoutHelper;
    Object getRedItems() { return null; }
    Object blueItemView;
    Object blueLayoutHelper;
    Object getBlueItems() { return null; }
    Object dataItemView;
    Object dataLayoutHelper;
    Object getDataItems() { return null; }
    Object getTabOneItems() { return null; }
    Object getTabTwoItems() { return null; }
    Object headerHeight;
    View headerView;
    View contentView;
    Handler messageHandler;
    Object getTabFourItems() { return null; }
    View[] tabButtons;
}
