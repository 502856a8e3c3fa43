package com.sylevo.caibo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import com.sylevo.caibo.activity.BasketballForcastActivity;

import android.os.Message;

public class LeagueRankActivity extends BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    static Object createIntent(BasketballForcastActivity arg0, String arg1) { return null; }
    Object homeTeamId;
    Object guestTeamId;
    Object tabWidth;
    View tabGroup;
    Object onTabWidthMeasured() { return null; }
    ViewPager viewPager;
}
