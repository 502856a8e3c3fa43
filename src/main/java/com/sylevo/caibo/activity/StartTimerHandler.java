/*
 * Handler that acts only on message 1. It resets the countdown, requests issue data at once, and
 * starts a new refreshTimer that runs RefreshTimerTask every 30 seconds after a 30-second delay.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

class StartTimerHandler extends Handler {

    final ChongQingShiShiCaiActivity activity;

    StartTimerHandler(ChongQingShiShiCaiActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what==1)
        {
            activity.resetCountdown();
            activity.requestIssue(1, 1);
            activity.refreshTimer = new Timer();
            activity.refreshTimer.schedule(new RefreshTimerTask(activity), 30000, 30000);
        }
    }
}
