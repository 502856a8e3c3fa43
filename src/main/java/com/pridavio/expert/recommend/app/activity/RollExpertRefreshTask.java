/*
 * Timer task that, on the timer's thread, sends message code 1 to the activity's handler, which
 * runs the reload on its own thread.
 */
package com.pridavio.expert.recommend.app.activity;

import android.os.Message;

import java.util.TimerTask;

class RollExpertRefreshTask extends TimerTask {

    final RollExpertActivity activity;

    RollExpertRefreshTask(RollExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        activity.mHandler.sendMessage(message);
    }
}
