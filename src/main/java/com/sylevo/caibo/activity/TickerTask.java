/*
 * Timer task that counts its runs in BaseActivity.addTime; on the 3600th run it sets timeLocked
 * and restarts the count from 0.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

class TickerTask extends TimerTask {
    final BaseActivity activity;

    TickerTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void run() {
        BaseActivity.addTime = 1 + BaseActivity.addTime;
        if (BaseActivity.addTime % 3600 == 0) {
            BaseActivity.timeLocked = true;
            BaseActivity.addTime = 0;
        }
    }
}
