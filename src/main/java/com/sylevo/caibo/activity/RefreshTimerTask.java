/*
 * Timer task that requests issue data on each run, or cancels refreshTimer instead once the
 * activity is marked cancelled.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {

    final ChongQingShiShiCaiActivity activity;

    RefreshTimerTask(ChongQingShiShiCaiActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void run() {
        if (activity.cancelled && activity.refreshTimer != null) {
            activity.refreshTimer.cancel();
        } else {
            activity.requestIssue(1, 1);
        }
    }
}
