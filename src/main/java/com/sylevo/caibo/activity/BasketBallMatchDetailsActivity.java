package com.sylevo.caibo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import android.os.Message;

public class BasketBallMatchDetailsActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    Object refresh() { return null; }
    View hostLogoView;
    View guestLogoView;
    Object matchId;
    Object matchTime;
    Object matchInfo;
    TextView firstValueView;
    TextView secondValueView;
    TextView thirdValueView;
    TextView fourthValueView;
    TextView handicapView;
    TextView sixthValueView;
    String getOddsName(String arg0) { return null; }
    Object getEuropName(String arg0) { return null; }
    ViewPager viewPager;
}
