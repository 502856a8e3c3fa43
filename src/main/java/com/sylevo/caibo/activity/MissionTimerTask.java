/*
 * Each run either cancels missionTimer once hasMissionData is set, which ends the polling, or
 * calls updateMissionState(1, 1) again.
 */
package com.sylevo.caibo.activity;

import java.util.TimerTask;

class MissionTimerTask extends TimerTask {
    final HappyTenActivity activity;


    MissionTimerTask(HappyTenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.hasMissionData && this.activity.missionTimer != null) {
            this.activity.missionTimer.cancel();
        } else {
            this.activity.updateMissionState(1, 1);
        }
    }
}
