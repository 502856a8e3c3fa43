/*
 * Runs on the Timer's own thread, so each run only posts HorseActivity.tick to the UI thread,
 * where the countdown views may be changed.
 */
package com.sylevo.horse;

import java.util.TimerTask;

/**
 * 每秒一次：在界面线程上让倒计时减一秒
 */
class CountdownTask extends TimerTask {
    final HorseActivity activity;

    CountdownTask(HorseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.tick();
            }
        });
    }
}
