package com.sylevo.horse;

import android.view.View;
import android.widget.ScrollView;
import com.sylevo.horse.MatchActivity;

import android.os.Message;

public class MatchActivity extends com.sylevo.caibo.activity.BaseActivity {

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
    Object kaijiangTwo;
    Object kaijiangOne;
    View kaijiangTwoUp;
    void resetAnimations() {}
    Object kaijianganimOne;
    Object animatorList;
    Object xPositions;
    int curX;
    Object nextX;
    View horseView;
    ScrollView kaijiangThree;
    Object kaijianganimThree;
    int frameCount;
    void startCountAnimation(MatchActivity arg0) {}
}
