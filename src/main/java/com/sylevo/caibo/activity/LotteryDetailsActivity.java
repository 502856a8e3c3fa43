package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.LinearLayout;

import android.os.Message;

public class LotteryDetailsActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    Object switchTab(String arg0) { return null; }
    int contentHeight;
    LinearLayout contentLayout;
    View headerView;
    View footerView;
    View tabView;
    Object prepareShare() { return null; }
    View shareView;
    Object shareLottery(String arg0) { return null; }
    View menuView;
    View maskView;
    boolean pendingShare;
    String lotteryId;
    String lotteryName;
    String issueNo;
    Object lotteryDetail;
    void dismissLoading() {}
    Object hideShareMenu() { return null; }
    Object shareHelper;
    Object startUserInfo(RankInfo arg0) { return null; }
}
