package com.sylevo.horse;

import android.view.View;
import android.widget.LinearLayout;
import com.sylevo.caibo.db.LotteryDetails.RankInfo;

import android.os.Message;

public class HorseLotteryDetailsActivity extends com.sylevo.caibo.activity.BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    int shotHeight;
    LinearLayout contentLayout;
    View winNumberLayout;
    View priceLayout;
    View shareLayout;
    void prepareShot() {}
    View shotView;
    String lotteryType;
    String lotteryName;
    String issue;
    Object lotteryDetails;
    Object finishShot() { return null; }
    Object shareHelper;
    void lotteryRuleDialog(RankInfo arg0) {}
    Object followUserName;
    Object followNickName;
    View shareContainer;
    int contentHeight;
    Object issueNo;
    Object lotteryResult;
    Object dismissShareMenu() { return null; }
    Object headerView;
    Object footerView;
    Object bottomView;
    void prepareShare() {}
    Object weixinUtil;
}
