/*
 * Starts the one-second countdown when message 1 arrives, but only while time remains and no
 * countdown timer exists yet.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;

class HappyTenCountdownStartHandler extends Handler {
    final HappyTenActivity activity;

    HappyTenCountdownStartHandler(HappyTenActivity activity) {
        this.activity = activity;
    }

    @Override
    public synchronized void handleMessage(Message msg) {
        // countdownTimer is static, so while any timer is set, later start messages do nothing.
        if (msg.what == 1 && this.activity.remainingSeconds > 0 && HappyTenActivity.countdownTimer == null) {
            HappyTenActivity.countdownTimer = new Timer();
            // Any older task is cancelled before a new HappyTenCountdownTask is scheduled with no
            // delay and a 1000 ms period.
            if (this.activity.countdownTask != null) {
                this.activity.countdownTask.cancel();
            }
            this.activity.countdownTask = null;
            this.activity.countdownTask = new HappyTenCountdownTask(this);
            HappyTenActivity.countdownTimer.schedule(this.activity.countdownTask, 0, 1000);
        }
    }
}
