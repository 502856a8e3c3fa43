package com.sylevo.caibo.activity;

import java.util.TimerTask;

/**
 * On each timer tick, cancels the shared static timer once the activity is stopped; otherwise
 * requests mission data with arguments 1 and 1.
 */
class KuaiSanRefreshTimerTask extends TimerTask {

    final KuaiSanActivity activity;

    KuaiSanRefreshTimerTask(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.stopped && KuaiSanActivity.refreshTimer != null) {
            KuaiSanActivity.refreshTimer.cancel();
        } else {
            activity.requestMissionData(1, 1);
        }
    }

}
