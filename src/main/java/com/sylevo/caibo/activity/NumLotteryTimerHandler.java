/*
 * Handler that, on any message, replaces the activity's requestTask with a new ElapsedTimer. The
 * timer is built from 0, 5000 and dataCallback and started at once.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.widget.ElapsedTimer;

class NumLotteryTimerHandler extends Handler {

    final NumLotteryActivity activity;

    NumLotteryTimerHandler(NumLotteryActivity numLotteryActivity) {
        super();
        activity = numLotteryActivity;
    }

    @Override
    public void handleMessage(Message message) {
        activity.requestTask = new ElapsedTimer(0, 5000, activity.dataCallback);
        activity.requestTask.start();
    }
}
