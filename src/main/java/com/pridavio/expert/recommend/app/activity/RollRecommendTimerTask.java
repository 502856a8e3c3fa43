/*
 * Timer task that posts a message with what set to 1 to the owner's mHandler. This moves the
 * reload off the Timer thread and onto the thread of the handler's looper.
 */
package com.pridavio.expert.recommend.app.activity;

import android.os.Message;

import java.util.TimerTask;

class RollRecommendTimerTask extends TimerTask {
    final RollRecommendActivity owner;

    RollRecommendTimerTask(RollRecommendActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        owner.mHandler.sendMessage(msg);
    }
}
